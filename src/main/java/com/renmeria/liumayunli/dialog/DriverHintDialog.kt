/*
 * Shows a centered hint dialog with a single OK button that closes it, whose title and body text
 * are filled in after the dialog exists. Its DI container extends the parent one, and the
 * overrides supply gravity, click handling and the layout id to BaseDialogFragment. The layout
 * must contain tv_ok, tv_title and tv_content.
 */
package com.renmeria.liumayunli.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.renmeria.liumayunli.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.kodein.di.DI

class DriverHintDialog : BaseDialogFragment() {

    override val di: DI = DI.lazy {
        extend(parentDI)
    }

    override fun setGravity() {
        super.setGravity()
        setGravity(Gravity.CENTER)
    }

    override fun initClicks() {
        super.initClicks()
        // The !! throws if the view is not yet created or lacks tv_ok, so this must run after the
        // layout is inflated.
        setOnceClick(view?.findViewById<View>(R.id.tv_ok)!!) {
            dismiss()
        }
    }

    fun setContent(title: String?, content: String?) {
        // Text is written 100 ms later inside a coroutine launched from this fragment. If the view
        // is null by then, the !! lookups throw. A null title or content leaves that field's
        // layout text unchanged.
        launch {
            delay(100)
            title?.let {
                view?.findViewById<TextView>(R.id.tv_title)!!.text = it
            }
            content?.let {
                view?.findViewById<TextView>(R.id.tv_content)!!.text = it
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
            delay(100)
            title?.let {
                view?.findViewById<TextView>(R.id.tv_title)!!.text = it
            }
            content?.let {
                val ss = SpannableString(content)
                // The whole content is bold, and only [start, end) gets the tips color. For
                // example, "Pay 50 now" with start 4 and end 6 colors "50". An end past the length
                // throws, and so does a tips value that Color.parseColor rejects, such as
                // "orange2".
                ss.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    content.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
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

    override fun getLayoutId(): Int {
        return R.layout.dialog_driver_hint
    }
}
