/*
 * Publishes a pickup-trace update result string into _commonNodeResult.
 */
package com.renmeria.liumayunli.network

/**
 * 更新提箱轨迹结果回调
 */
class UpdatePickupTraceResultCallback(private val viewModel: ViewModel):(String?)->Unit{
    override fun invoke(p1: String?) {
        viewModel._commonNodeResult.value = p1
    }
}
