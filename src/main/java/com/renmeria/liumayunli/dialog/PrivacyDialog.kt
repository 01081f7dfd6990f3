/*
 * Shows a privacy consent dialog whose body text has two blue, tappable spans: one opens
 * ProtocalActivity, the other opens BaseWebViewActivity with a fixed page address under
 * BaseWebViewActivity.KEY_URL. Either button saves the user's choice as a boolean under
 * "privacy_agree" through SPUtils, then calls the registered OnConfirmListener and dismisses.
 * initView turns off closing on outside taps, and onResume swallows the back key's release. Call
 * setOnConfirmListener before the user answers, because the dialog dismisses itself only when a
 * listener is set.
 */
package com.renmeria.liumayunli.dialog

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.module.login.ui.ProtocalActivity
import com.renmeria.liumayunli.module.mine.ui.BaseWebViewActivity
import com.renmeria.liumayunli.utils.SPUtils
import com.renmeria.liumayunli.view.spanner.MyClickableSpan
import kotlinx.android.synthetic.main.dialog_user_privacy.*
import org.kodein.di.DI

class PrivacyDialog : BaseDialogFragment() {
    /**
     * Set by setOnConfirmListener. While it is null, both buttons still save the choice, but
     * neither calls back nor dismisses.
     */
    private var listener: OnConfirmListener? = null

    override fun getLayoutId() = R.layout.dialog_user_privacy

    override val di: DI
        get() = TODO("Not yet implemented")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private var exist = false

    override fun initView() {
        dialog?.setCanceledOnTouchOutside(false)
        super.initView()
        // Span offsets are UTF-16 indices with an exclusive end. 17 to 23 covers the six
        // characters of the bracketed agreement title, and 24 to 30 covers the bracketed privacy
        // policy title. Editing this text means shifting every range below.
        val spanner = SpannableString("4、在使用骝马运力之前，请认真阅读《注册协议》和《隐私政策》了解我们申请使用的相关权限的情况，以及对您个人隐私的保护措施，点击同意即表示您已阅读并同意全部条款。")
        //设置局部文字颜色
        spanner.setSpan(ForegroundColorSpan(Color.parseColor("#1575FD")), 17, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // These colour ranges match the click ranges below, so the words a user can tap are
        // exactly the blue ones.
        spanner.setSpan(ForegroundColorSpan(Color.parseColor("#1575FD")), 24, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        //可点击的文字
        spanner.setSpan(object : MyClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent()
                intent.setClass(requireContext(), ProtocalActivity::class.java)
                startActivity(intent)
            }
        }, 17, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        //可点击的文字
        spanner.setSpan(object : MyClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(requireContext(), BaseWebViewActivity::class.java)
                intent.putExtra(BaseWebViewActivity.KEY_URL, "https://privacy.example/oitFile/privacy/privacy1.html")
                startActivity(intent)
            }
        }, 24, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_content.text = spanner
        // Without LinkMovementMethod the TextView does not pass taps to the clickable spans.
        tv_content.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initClicks() {
        super.initClicks()
        cancel1.setOnceClick {
            // The flag is written before the listener runs. Cancel stores false, and confirm
            // stores true.
            SPUtils.put(requireContext(), "privacy_agree", false)
            listener?.apply {
                onClick()
                dismiss()
            }
        }
        confirm1.setOnceClick {
            SPUtils.put(requireContext(), "privacy_agree", true)
            listener?.apply {
                onClick()
                dismiss()
            }
        }
    }

    override fun setGravity() {
        super.setGravity()
        setGravity(Gravity.CENTER)
    }

    override fun onResume() {
        super.onResume()
        view?.apply {
            isFocusableInTouchMode = true
            requestFocus()
            // Returns true only for the back key's up event, which consumes it. The down event and
            // every other key return false and get default handling.
            setOnKeyListener { _, i, event ->
                //拦截返回键抬起事件，防止对话框被关闭
                return@setOnKeyListener i == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
            }
        }
    }


    private fun showToast() {
        Toast(requireContext()).apply {
            this.setGravity(Gravity.CENTER, 0, 0)
            this.duration = Toast.LENGTH_LONG
            val view = TextView(requireContext())
            view.setBackgroundColor(Color.BLACK)
            view.setTextColor(Color.WHITE)
            view.text = "为了保证正常使用，请认真阅读并理解我们的注册协议和隐私协议，如不同意APP将无法正常运行。确认不使用请再次点击暂不使用"
            view.setPadding(10, 10, 10, 10)
            this.view = view
            this.show()
        }
    }

    companion object {
        val PRIVACY_CONFIRM = "privacy_confirm"
    }

    /**
     * Replaces any earlier listener, because only one is held.
     */
    fun setOnConfirmListener(listener: OnConfirmListener) {
        this.listener = listener
    }

    interface OnConfirmListener {
        fun onClick()
    }
}
