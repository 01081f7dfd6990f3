/*
 * Shows the splash layout and gates entry on privacy consent. If the stored privacy_agree flag is
 * not true, a PrivacyDialog opens and its confirmation calls onClick, which calls goTo. Otherwise
 * goTo runs at once. goTo waits one second in a coroutine, then finishes the splash screen and
 * starts MainActivity.
 */
package com.renmeria.liumayunli.welcome.ui

import android.content.Intent
import com.renmeria.liumayunli.MainActivity
import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.base.BaseInjectionActivity
import com.renmeria.liumayunli.dialog.PrivacyDialog
import com.renmeria.liumayunli.utils.SPUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseInjectionActivity(),PrivacyDialog.OnConfirmListener {

    override fun initView() {
        super.initView()
        // The default of false means a missing flag counts as not agreed.
        if (!(SPUtils[this@SplashActivity, "privacy_agree", false] as Boolean)) {
            val privacyDialog = PrivacyDialog()
            privacyDialog.show(supportFragmentManager, "")
            privacyDialog.setOnConfirmListener(this@SplashActivity)
        } else {
            goTo()
        }
    }




    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    /**
     * 隐私提醒弹窗
     * 点击同意后跳转到主界面
     */
    override fun onClick() {
        goTo()
    }
    /**
     * 延迟1秒后跳转到主界面
     */
    fun goTo(){
        launch {
            delay(1000)
            // finish() only schedules the close, so the startActivity calls below still run from
            // this context.
            finish()
            val intent: Intent
            if (SPUtils[this@SplashActivity, "token", ""] !== "") {
                intent = Intent(this@SplashActivity, MainActivity::class.java)
                startActivity(intent)
            } else {
                intent = Intent(this@SplashActivity, MainActivity::class.java)
                startActivity(intent)
            }
        }
    }
}
