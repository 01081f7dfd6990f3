/*
 * Shows a centered dialog with a title, a body text and an OK button that dismisses it. Callers
 * fill the text through one of the two setContent overloads. Each overload launches a coroutine
 * that waits briefly before writing to tv_title and tv_content, so the text appears only after the
 * call has returned. The plain overload falls back to built-in strings when its input is empty.
 * The styled overload bolds the whole body and colours a chosen range.
 */
package com.renmeria.liumayunli.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import com.renmeria.liumayunli.R
import kotlinx.android.synthetic.main.dialog_tips_hint.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.kodein.di.DI

     class  TipsHintDialog : BaseDialogFragment() {

         /**
          * Child DI container extending parentDI, created on first access.
          */
         override val di: DI by DI.lazy {
             extend(parentDI)
         }
        override  fun getLayoutId(): Int {
            return R.layout.dialog_tips_hint
        }

        override fun setGravity() {
            super.setGravity()
            setGravity(Gravity.CENTER)
        }

    override fun initClicks() {
        super.initClicks()
        val ok = tv_ok
        setOnceClick(ok) {
            dismiss()
        }
    }

    fun setContent(title:String?,content:String?) {
        launch {
            delay(100)
            // TextUtils.isEmpty treats null and "" the same, so either one yields the default
            // title; the body is handled likewise below.
            if (TextUtils.isEmpty(title)){
                tv_title.text = "司机抢单个性化"
            }else{
                tv_title.text = title
            }
            if (TextUtils.isEmpty(content)){
                tv_content.text = "系统将通过智能算法，优先推送合适您路线的业务，以此来保证您的产值，您也可以自行设置您的常跑路线。"
            }else{
                tv_content.text = content
            }

        }

    }

    /**
     *  标题、内容（加粗），内容中 start 到 end 区间使用 tips 颜色
     */
    fun setContent(title:String?,content:String?,start:Int,end:Int,normal:String,tips:String,) {
        launch {
            delay(50)
            // A null title or content leaves that view's current text unchanged.
            title?.let {
                tv_title.text = title
            }
            content?.let {
                val ssb = SpannableString(content)
                val boldStyle = StyleSpan(Typeface.BOLD)
                ssb.setSpan(boldStyle, 0, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Color.parseColor throws IllegalArgumentException for an unrecognised colour
                // string, and start and end must lie within 0..content.length. For example,
                // content "abcdef" with start 2 and end 4 colours "cd".
                ssb.setSpan(ForegroundColorSpan(Color.parseColor(tips)),start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tv_content.text = ssb
            }


        }

    }
    }
