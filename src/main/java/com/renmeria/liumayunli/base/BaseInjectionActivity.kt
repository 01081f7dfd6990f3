/*
 * Serves as the base activity for injected screens. It gives subclasses a retained DI scope, a
 * main-thread coroutine scope, a fixed setup order, optional EventBus registration and a debounced
 * click helper. onCreate calls initView, initData, observeStatus and initClicks in that order. A
 * subclass must assign baseViewModel in initView or initData, because observeStatus checks it only
 * once. Error messages from the view model are shown as toasts and also close the progress dialog.
 */
package com.renmeria.liumayunli.base

import android.os.Bundle
import android.view.View
import com.renmeria.liumayunli.network.BaseViewModel
import com.renmeria.liumayunli.utils.ProgressDialogUtils
import com.renmeria.liumayunli.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.kodein.di.Copy
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.android.retainedDI

/**
 * 第一步 DI初始化
 * 第二步 给viewModel赋值
 * 第三步 监听错误信息
 * 第四步 加载弹窗
 */
abstract class BaseInjectionActivity : NewBaseActivity(), DIAware, CoroutineScope by MainScope() {

    lateinit var baseViewModel: BaseViewModel
    @JvmName("assignBaseViewModel") fun setBaseViewModel(viewModel: BaseViewModel) { baseViewModel = viewModel }
    protected val parentDi: DI by closestDI()
    /**
     * The container survives configuration changes and copies every binding from the closest
     * parent DI. With silent override off, replacing a binding requires an explicit override.
     */
    override val di: DI by retainedDI(allowSilentOverride = false) {
        extend(parentDi, copy = Copy.All)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is set before the parent's onCreate runs, so views exist for it and for
        // initView.
        setContentView(getLayoutId())
        super.onCreate(savedInstanceState)
        initView()
        initData()
        observeStatus()
        initClicks()
    }

    open fun isHandleErrorMessage(): Boolean {
        return true
    }

    open fun initView() {

    }

    open fun initData() {

    }

    open fun initClicks() {}

    open fun isRegisterEventBus(): Boolean {
        return false;
    }

    private fun observeStatus() {
        if (!isHandleErrorMessage()) return
        if (!::baseViewModel.isInitialized) return
        baseViewModel.mErrorMsg.observe(this) {
            // A null or empty message shows no toast but still dismisses the dialog.
            if (!it.isNullOrEmpty()) ToastUtils.showShortToast(this, it)
            disMissDalog()

        }
    }

    fun showDialog(msg: String) {
        ProgressDialogUtils.showDialog(this, msg)
    }

    override fun onStart() {
        super.onStart()
        if (isRegisterEventBus()) {
            // The isRegistered check prevents a second registration, which EventBus rejects.
            // Events arrive only between onStart and onStop.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (isRegisterEventBus()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the MainScope, which also ends every click actor started in it.
        cancel()
    }


    /**
     * When view is null, this does nothing and returns null.
     */
    @JvmName("setOnceClickOn") fun setOnceClick(view: View?, block: (View) -> Unit) = view?.setOnceClick(block)
    // 防重复点击：处理一次点击后 500ms 内忽略后续点击
    fun View.setOnceClick(block: (View) -> Unit) {
        // The actor handles one click at a time on the main thread, and it does not receive
        // another click while block or the 500ms delay is running.
        val eventActor = actor<View>(Dispatchers.Main) {
            for (event in channel) {
                block(event)
                delay(500)
            }
        }
        // The actor's channel is rendezvous by default, so trySend drops any click that arrives
        // while the actor is busy. For example, taps at 0ms and 300ms run block once, and a tap at
        // 600ms runs it again.
        setOnClickListener { event ->
            eventActor.trySend(event)
        }
    }
}
