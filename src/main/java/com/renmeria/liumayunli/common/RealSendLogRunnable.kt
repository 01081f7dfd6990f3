package com.renmeria.liumayunli.common

import android.content.Context
import com.dianping.logan.SendLogRunnable
import com.renmeria.liumayunli.utils.LogUtil
import com.renmeria.liumayunli.utils.SPUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.IOException

class RealSendLogRunnable(private val context: Context, private val phoneNo: String, private val deviceToken: String): SendLogRunnable() {

    override fun sendLog(logFile: File) {
        // The day's file goes to LogUp.URL with the phone number and device token; a sent log
        // records today as the upload date (Common.KEY_UPLOAD_DATE).
        try {
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("phoneNo", phoneNo)
                    .addFormDataPart("deviceToken", deviceToken)
                    .addFormDataPart("date", logFile.name.removeSuffix(".copy"))
                    .addFormDataPart("file", logFile.name, logFile.asRequestBody("application/octet-stream".toMediaType()))
                    .build()
            OkHttpClient().newCall(Request.Builder().url(LogUp.URL).post(body).build()).execute().use {
                if (it.isSuccessful) SPUtils.put(context, Common.KEY_UPLOAD_DATE, Common.getCurrentDate("yyyy-MM-dd"))
            }
        } catch (e: IOException) {
            LogUtil.e("Logan", "upload failed: " + e.message)
        }
        finish()

        logFile.run {
            // Copies of the log file are no longer needed once handled
            if (name.contains(".copy")){
                delete();
            }
        }
    }

}
