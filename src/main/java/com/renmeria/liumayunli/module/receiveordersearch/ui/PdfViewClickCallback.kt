/*
 * Handles a request to view a PDF: a null URL shows a data-error toast, while for other URLs a
 * city code decides between opening the file and showing a not-supported notice.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui

import android.widget.Toast
import com.renmeria.liumayunli.utils.ConstantPool
import com.renmeria.liumayunli.utils.SPUtils
import com.renmeria.liumayunli.utils.UserUtil
import android.text.TextUtils

class PdfViewClickCallback(private val activity: ReceiveOrderDetails3Activity) : (String?) -> Unit {
    override fun invoke(urlData: String?) {
        urlData?.let {
            //宁波判断-330200宁波
            var cityCode = SPUtils.get(activity, "key_port_code", "") as String
            // In captain mode the user's enterprise city area code replaces the stored code, but
            // only when the user and its enterprise data are present.
            if (ConstantPool.IS_CAPTAIN) {//船长
                val userBeen =
                    UserUtil.getUserBean(activity)
                if (userBeen != null && userBeen.data.logisticsEnterprises != null) {
                    cityCode = userBeen.data.logisticsEnterprises.cityAreaCode
                }
            }
            // An empty code or 330200 blocks viewing; any other code, for example 310000, opens
            // the PDF.
            if (TextUtils.isEmpty(cityCode) || cityCode == "330200") {
                Toast.makeText(
                    activity,
                    "宁波港司机暂不支持装箱单查看，请按实际序列号中的数据装箱",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                activity.viewPdfFile(urlData)
            }
        } ?: run {
            Toast.makeText(activity, "数据错误，请重试", Toast.LENGTH_SHORT).show()
        }
    }
}
