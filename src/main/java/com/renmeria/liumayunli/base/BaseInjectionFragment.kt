/*
 * Provides a base fragment that reuses one inflated root view across view recreation and runs the
 * setup hooks initView, initData, error observation and initClicks once per instance. It
 * optionally keeps the fragment on the default EventBus while a view exists. It shows a Toast for
 * view-model error messages. Coroutines run on a main-thread scope that is cancelled in onDestroy,
 * and a click helper drops taps that arrive while an earlier tap is still being handled.
 */
package com.renmeria.liumayunli.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.renmeria.liumayunli.network.BaseViewModel
import com.renmeria.liumayunli.utils.ProgressDialogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import kotlin.coroutines.CoroutineContext

abstract class BaseInjectionFragment : BaseFragment(), DIAware, CoroutineScope {
    protected val parentDI: DI by closestDI()
    private val mainScope = MainScope()
    private var rootView: View? = null
    lateinit var baseViewModel: BaseViewModel
    /**
     * Launches from this fragment use MainScope, so they run on the main dispatcher under a
     * SupervisorJob.
     */
    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext

    fun showLoading(msg: String) {
        ProgressDialogUtils.showDialog(requireContext(),msg)
    }

    fun dismissLoading() {
        disMissDalog()
    }

    private var isFirst = true // 第一次执行
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clearing any earlier registration first leaves exactly one registration per view
        // creation when isRegisterEventBus returns true.
        unRegisterEventBus()
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        if (rootView == null) {
            // The view is inflated without a parent and kept, so a later call detaches and returns
            // the same view instead of inflating again.
            rootView = inflater.inflate(layoutId, null)
        } else {
            (rootView!!.parent as? ViewGroup)?.removeView(rootView)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because the root view and its listeners survive view recreation, the hooks run only on
        // the first onViewCreated.
        if (isFirst) {
            isFirst = false
            initView()
            initData()
            observeStatus()
            initClicks()
        }
    }

    // 绑定出错信息
    private fun observeStatus() {
        // 异常监听
        if (isHandleErrorMessage() && this::baseViewModel.isInitialized) {
            // Runs once per fragment instance because of isFirst, so it binds to the fragment's own
            // lifecycle, which outlives view recreation; baseViewModel must be assigned by initView
            // or initData, otherwise nothing is observed.
            baseViewModel.mErrorMsg.observe(this) { errorMsg ->
                if (errorMsg.isNullOrEmpty()) return@observe
                Toast.makeText(requireActivity(), errorMsg, Toast.LENGTH_SHORT).show()
                error(errorMsg)
            }
        }
    }

    open fun initClicks() {

    }

    open fun initView() {

    }

    open fun initData() {
    }

    abstract val layoutId: Int

    open fun showLoading(isTouch: Boolean) {

    }

    //是否处理异常信息，默认为true
    open fun isHandleErrorMessage(): Boolean {
        return true
    }

    open fun isRegisterEventBus(): Boolean = false

    override fun onDestroy() {
        super.onDestroy()
        // Coroutines launched in this scope, including click actors, stop only when the fragment
        // is destroyed, not with its view.
        cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the registration in onCreateView.
        unRegisterEventBus()
    }

    private fun unRegisterEventBus() {
        if (isRegisterEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Both functions compile to setOnceClick(View, Function1), so this one gets a different JVM
     * name.
     */
    @JvmName("setOnceClickOn") fun setOnceClick(view: View?, block: (view: View) -> Unit) = view?.setOnceClick(block)
    /**
     * 简单的防重复点击 扩展方法
     */
    fun View.setOnceClick(block: (view: View) -> Unit) {
        val eventActor = actor<View>(Dispatchers.Main) {
            // Channel 使用默认容量0，处理期间的点击会被丢弃
            for (view in channel) {
                block.invoke(view)
                delay(500)
            }
        }
        this.setOnClickListener {
            // trySend fails while the actor runs block or waits. With taps at 0 ms and 300 ms, the
            // second is dropped, and a tap at 600 ms is accepted.
            eventActor.trySend(it)
        }
    }
}
