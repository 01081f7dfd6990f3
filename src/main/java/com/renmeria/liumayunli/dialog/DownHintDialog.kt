/*
 * Centered install-notice dialog. Its confirm button uses the base class's debounced click to pass
 * the stored APK index to the registered listener, then closes the dialog.
 */
package com.renmeria.liumayunli.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.renmeria.liumayunli.R
import org.kodein.di.DI

/**
 * 下载安装通知弹窗
 */
class DownHintDialog : BaseDialogFragment() {
    private var listener: OnSaveListerner? = null // 保持监听器对象
    /**
     * The index stays -1 until setIndex is called, and it is passed unchanged to onSave.
     */
    private var index: Int = -1
    override fun getLayoutId() = R.layout.dialog_down_hint

    override fun setGravity() {
        super.setGravity()
        // This runs after super, so CENTER replaces the base class's BOTTOM.
        this.gravity = Gravity.CENTER
    }

    override val di: DI
        get() = TODO("Not yet implemented")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
    override fun initClicks() {
        super.initClicks()

        view?.findViewById<View>(R.id.tv_confirm)!!.setOnceClick {
            // With no listener, the tap does nothing and the dialog stays open.
            listener?.run {
                onSave(index)
                dismiss()
            }
        }

    }

    // 更新方法
    fun setOnSaveListerner(listener: OnSaveListerner) {
        this.listener = listener
    }

    /**
     * 设置需要安装的APK的下标
     */
    fun setIndex(index: Int){
        this.index = index
    }

    // 监听器
    interface OnSaveListerner{
        fun onSave(postion: Int)
    }
}
