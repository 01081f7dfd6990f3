/*
 * Shows a centered confirmation dialog for the account-cancellation agreement. initView fills the
 * content text with a colored, clickable span that opens BaseWebViewActivity on URL with a fixed
 * title. initClicks wires cancel to dismiss, and confirm to store a true "privacy_agree" flag
 * through SPUtils and then call the registered OnConfirmListener. onResume gives the root view
 * focus and swallows back-key releases, so the dialog stays open until a button is used.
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
import com.renmeria.liumayunli.module.mine.ui.BaseWebViewActivity
import com.renmeria.liumayunli.utils.SPUtils
import com.renmeria.liumayunli.view.spanner.MyClickableSpan
import kotlinx.android.synthetic.main.dialog_log_out.*
import org.kodein.di.DI

/**
 * 用户注销协议确认框
 */
class LogOutDialog : BaseDialogFragment() {

    private var exist = false
    private var listener: OnConfirmListener? = null

    override val di: DI
        get() = TODO("Not yet implemented")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        // Outside taps are ignored; with the back-key handler in onResume, this leaves the two
        // buttons as the only way to act on the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        super.initView()
        val str = "点击【确认】即表示您同意《用户注销协议》"
        val stringBuilder = SpannableString(str)
        // Indices 12 up to but not including 19 cover the opening bracket and the six title
        // characters, so the closing bracket stays uncolored.
        stringBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor("#1575FD")),
            12,
            19,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val llSpannable = stringBuilder
        llSpannable.setSpan(object : MyClickableSpan() {
            override fun onClick(v: View) {
                //跳注销协议
                val intent = android.content.Intent()
                intent.setClass(requireContext(), BaseWebViewActivity::class.java)
                intent.putExtra(BaseWebViewActivity.KEY_URL, URL)
                intent.putExtra(BaseWebViewActivity.KEY_TITLE,"用户注销协议")
                startActivity(intent)


            }
        }, 12, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        view!!.findViewById<TextView>(R.id.tv_content).text = llSpannable
        view!!.findViewById<TextView>(R.id.tv_content).movementMethod = LinkMovementMethod.getInstance()




    }

    override fun getLayoutId(): Int
        = R.layout.dialog_log_out

    override fun initClicks() {
        super.initClicks()

        this.setOnceClick(cancel1) {
            dismiss()
        }

        // Confirm saves the flag before notifying the listener and does not dismiss the dialog
        // itself.
        this.setOnceClick(confirm1) {
            SPUtils.put(requireContext(),
                "privacy_agree",
                true)
            // With no listener set, confirm only writes the flag.
            if (listener != null) {
                listener!!.onClick()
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
            // The view must be focusable and focused for the key listener below to receive events.
            isFocusableInTouchMode = true
            requestFocus()
            // 拦截返回键，不允许关闭弹窗
            setOnKeyListener { _, i, keyEvent ->
                i == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP
            }
        }
    }

    /**
     * Builds a long, centered toast whose view is a padded white-on-black TextView.
     */
    private fun showToast() {
        val toast = Toast(requireContext())
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.duration = Toast.LENGTH_LONG
        val textView = TextView(requireContext())
        textView.setBackgroundColor(Color.BLACK)
        textView.setTextColor(Color.WHITE)
        textView.text = "为了保证正常使用，请认真阅读并理解我们的注册协议和隐私协议，如不同意APP将无法正常运行。确认不使用请再次点击暂不使用"
        textView.setPadding(10, 10, 10, 10)
        toast.view = textView
        toast.show()
    }


    interface OnConfirmListener {
        fun onClick()
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnConfirmListener(listener: OnConfirmListener) {
        this.listener = listener
    }

    companion object {
        val PRIVACY_CONFIRM = "privacy_confirm"

        val URL = "https://www.shipping-app.example/oitFile/privacy/privacy_cancel.html" //用户注销协议

    }
}
