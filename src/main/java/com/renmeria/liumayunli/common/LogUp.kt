/*
 * Wraps the Logan logging library: both w overloads call Logan.w, the one-argument form with type
 * 3, and f calls Logan.f. Upload gathers the user's phone number and a device token, then calls
 * Logan.s with the requested date and a RealSendLogRunnable that carries the send.
 */
package com.renmeria.liumayunli.common

import android.content.Context
import com.dianping.logan.Logan
import com.renmeria.liumayunli.module.mine.bean.UserBean
import com.renmeria.liumayunli.utils.ConstantPool
import com.renmeria.liumayunli.utils.SPUtils
import com.renmeria.liumayunli.utils.UserUtil

class LogUp {
    companion object {
        const val DEBUG = 2
        // The environment screen (AppConfigActivity) points it at the chosen server with the other hosts.
        var URL = "http://logserver.example/logan/logan/upload.json"


        fun w(log: String) {
            w(log, 3)
        }

        fun w(log: String, type: Int) {
            Logan.w(log, type)
        }

        fun f() {
            Logan.f()
        }

        /**
         * 上传当天日志
         * @param context Context
         */
        fun upload(context: Context) {
            // The date key is today's date formatted as yyyy-MM-dd, so it must match the form in
            // which Logan stores its days.
            upload(context, Common.getCurrentDate("yyyy-MM-dd"))
        }

        fun upload(context: Context, date: String) {
            val phoneNo: String
            val device: UserBean? = UserUtil.getUserBean(context)
            // An empty phone number is used when there is no user bean or when any step of
            // data.authUser.phoneNo is null.
            phoneNo = if(device != null) {
                device?.data?.authUser?.phoneNo ?: ""
            }else {
                ""
            }
            // ConstantPool.DEVICE_TOKEN takes priority, and the saved "deviceToken" preference is
            // read only when it is null or empty, with "" as its default.
            val deviceToken: String = if(ConstantPool.DEVICE_TOKEN.isNullOrEmpty()) {
                SPUtils.get(context, "deviceToken", "") as String
            }else {
                ConstantPool.DEVICE_TOKEN
            }
            // The application context goes to the runnable, so it does not hold on to the calling
            // screen's context.
            Logan.s(arrayOf(date), RealSendLogRunnable(context.applicationContext, phoneNo, deviceToken))
        }
    }
}
