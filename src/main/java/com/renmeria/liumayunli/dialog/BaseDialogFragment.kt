/*
 * Base dialog fragment that gets dependencies through Kodein and runs coroutines on a main-thread
 * scope. onCreate runs the style and gravity hooks. onCreateView then drops the title and decor
 * padding, sizes the window to full width and wrap-content height with that gravity, and inflates
 * getLayoutId(). onViewCreated calls initView, initData and initClicks in that order. onDestroy
 * cancels the scope, which also stops any click actors started by setOnceClick.
 */
package com.renmeria.liumayunli.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.utils.ProgressDialogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.actor
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.DIContext
import org.kodein.di.android.x.closestDI
import org.kodein.di.diContext

/**
 * 功能描述：Dialog基类
 */
abstract class BaseDialogFragment : DialogFragment(), DIAware,CoroutineScope by MainScope() {
    protected val parentDI: DI by closestDI()
    /**
     * It stays 0 until setGravity() runs in onCreate, and onCreateView reads it, so subclasses
     * must set it in that hook.
     */
    protected var gravity = 0
    /**
     * The JVM name keeps this function from clashing with the setGravity(int) setter generated for
     * the gravity property.
     */
    @JvmName("setGravityTo") protected fun setGravity(gravity: Int) { this.gravity = gravity }
    abstract fun getLayoutId(): Int
    override val diContext: DIContext<BaseDialogFragment> = diContext(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCurrentStyle()
        setGravity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialog = dialog
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.decorView.setPadding(0, 0, 0, 0)
        val window = dialog.window
        val wlp = window!!.attributes
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        wlp.gravity = gravity
        window.attributes = wlp
        // Inflating with a null parent means the window attributes set above decide the size, not
        // a container.
        return inflater.inflate(getLayoutId(), null)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initClicks()
    }

    /**
     * 设定当前dialog的显示样式
     */
    open fun setCurrentStyle() {
        setStyle(STYLE_NORMAL, R.style.my_dialog)
    }

    /**
     * Dialog弹出的位置为底部
     */
    open fun setGravity() {
        gravity = Gravity.BOTTOM
    }

    open fun initView() {}
    open fun initData() {}
    open fun initClicks() {}

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }


    fun showDialog(msg: String) {
        ProgressDialogUtils.showDialog(requireContext(), msg)
    }

    fun disMissDalog() {
        ProgressDialogUtils.dismissDialog()
    }

    /**
     * Renamed because the extension below compiles to the same JVM signature, setOnceClick(View,
     * Function1).
     */
    @JvmName("setOnceClickOn") protected fun setOnceClick(view: View?, block: (View) -> Unit) = view?.setOnceClick(block)
    /**
     * 设置取消防抖点击
     */
    protected fun View.setOnceClick(block:(View)->Unit) {
        // The actor's channel is a rendezvous channel, so while block or the 500 ms delay runs,
        // trySend fails and the click is dropped. For example, a second tap 200 ms after the first
        // is ignored.
        val eventActor = actor<View>(Dispatchers.Main){
            for (view in channel){
                block(view)
                //使用`delay`防抖
                delay(500)
            }
        }
        setOnClickListener {
            eventActor.trySend(it)
        }
    }
}
