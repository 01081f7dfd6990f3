/*
 * Shows a centered confirm dialog with OK and cancel buttons, whose title and body can be set
 * after creation. The listener stored by setClick runs only when OK is tapped, just before the
 * dismiss. Cancel only dismisses. The setContent overloads write into the inflated views from
 * coroutines after a short delay, so the view must still exist when they fire.
 */
package com.renmeria.liumayunli.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.renmeria.liumayunli.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.kodein.di.DI

class GoodHintDialog : BaseDialogFragment() {

    /**
     * Stays null until setClick is called; until then OK only dismisses.
     */
    private var listener: View.OnClickListener? = null

    override val di: DI = DI.lazy {
        extend(parentDI)
    }

    override fun setGravity() {
        super.setGravity()
        setGravity(Gravity.CENTER)
    }

    override fun initClicks() {
        super.initClicks()
        setOnceClick(view?.findViewById<View>(R.id.tv_ok)!!) {
            // Passes a freshly looked-up tv_ok view to the listener. This lookup can yield null if
            // the view is gone.
            listener?.onClick(view?.findViewById(R.id.tv_ok))
            dismiss()
        }

        setOnceClick(view?.findViewById<View>(R.id.tv_cacel)!!) {
            dismiss()
        }
    }

    fun setContent(title: String?, content: String?) {
        launch {
            delay(100)
            // TextUtils.isEmpty treats null and "" alike, so either one falls back to the built-in
            // default title or body. The layout text is therefore always replaced.
            if (TextUtils.isEmpty(title)) {
                view?.findViewById<TextView>(R.id.tv_title)!!.text = "司机抢单个性化"
            } else {
                view?.findViewById<TextView>(R.id.tv_title)!!.text = title
            }
            if (TextUtils.isEmpty(content)) {
                view?.findViewById<TextView>(R.id.tv_content)!!.text =
                    "系统将通过智能算法，优先推送合适您路线的业务，以此来保证您的产值，您也可以自行设置您的常跑路线。"
            } else {
                view?.findViewById<TextView>(R.id.tv_content)!!.text = content
            }
        }
    }

    fun setContent(
        title: String?,
        content: String?,
        start: Int,
        end: Int,
        normal: String,
        tips: String,
    ) {
        launch {
            // This overload waits only 50 ms, against 100 ms for the plain overload.
            delay(50)
            title?.let {
                view?.findViewById<TextView>(R.id.tv_title)!!.text = it
            }
            content?.let {
                val ss = SpannableString(content)
                ss.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    content.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Coloring [start, end) throws if end exceeds content.length or tips is not a
                // color string Color.parseColor accepts.
                ss.setSpan(
                    ForegroundColorSpan(Color.parseColor(tips)),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                view?.findViewById<TextView>(R.id.tv_content)!!.text = ss
            }
        }
    }

    /**
     * Replaces any earlier listener; only the latest one is invoked.
     */
    fun setClick(listener: View.OnClickListener) {
        this.listener = listener
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_good_hint
    }
}
