/*
 * Stores a share-consume error string, possibly null, in mErrorMsg.
 */
package com.renmeria.liumayunli.network

/**
 * 共享消费错误回调
 */
class ShareConsumeErrorCallback(private val viewModel:ViewModel):(String?) -> Unit{
    override fun invoke(error:String?) {
        viewModel.mErrorMsg.value = error
    }
}
