/*
 * Forwards a possibly null error string into the view model's mErrorMsg.
 */
package com.renmeria.liumayunli.network

/**
 * 设置司机接单偏好错误回调
 */
class SetDriverOrderPreferenceErrorCallback(private val viewModel: ViewModel):(String?)->Unit{
    override fun invoke(p1: String?) {
        viewModel.mErrorMsg.value = p1
    }
}
