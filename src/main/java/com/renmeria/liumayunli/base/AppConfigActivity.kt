/*
 * Provides a screen that rewrites the shared base addresses in RequestHelper, Common and LogUp and
 * then closes. One button restores fixed release addresses. The other builds every address from a
 * host:port typed by the user. These are plain assignments to shared fields, and nothing here
 * stores them.
 */
package com.renmeria.liumayunli.base

import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.common.Common
import com.renmeria.liumayunli.common.LogUp
import com.renmeria.liumayunli.http.RequestHelper

class AppConfigActivity : BaseInjectionActivity() {
    override fun initClicks() {
        super.initClicks()
        // setOnceClick debounces the button, so a fast double tap runs the handler only once.
        findViewById<Button>(R.id.btn_release).setOnceClick {
            RequestHelper.HOST = "https://api.example"
            RequestHelper.ETC_HOST = "http://203.0.113.10:57137"

            Common.API_URL = "https://api.example/"
            Common.MUNIU_API_URL = "https://tonghang.smartebao.com/"
            LogUp.URL = "http://logserver.example/logan/logan/upload.json"
            finish()
        }
        findViewById<Button>(R.id.btn_go).setOnceClick {
            val url = findViewById<EditText>(R.id.et_ev_local).text.toString()
            var input = url.trim()
            // When the input is blank after trimming, a toast is shown and every address stays
            // unchanged.
            if (TextUtils.isEmpty(input)) {
                Toast.makeText(this, "请输入ip端口号！", Toast.LENGTH_SHORT).show()
                return@setOnceClick
            }
            RequestHelper.HOST = "http://$input"
            RequestHelper.ETC_HOST = "http://$input"
            // The Retrofit bases and the URLs built as API_URL + path need the trailing slash.
            Common.API_URL = "http://$input/"
            Common.MUNIU_API_URL = "http://$input/"
            // The log upload address is the typed host followed by a fixed path.
            LogUp.URL = "http://$input/logan/logan/upload.json"
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_app_config
    }

}
