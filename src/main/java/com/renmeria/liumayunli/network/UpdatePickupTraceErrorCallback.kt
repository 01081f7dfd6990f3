/*
 * Pushes a pickup-trace update error, possibly null, into mErrorMsg.
 */
package com.renmeria.liumayunli.network

/**
 * 更新提箱轨迹错误回调
 */
class UpdatePickupTraceErrorCallback(private val viewModel: ViewModel):(String?)->Unit{
    override fun invoke(p1: String?) {
        viewModel.mErrorMsg.value = p1
    }
}
