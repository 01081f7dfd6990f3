/*
 * Invoked with a ReceiveOrderDetailsBean.DataEntity, stores it as received, null included, in the
 * view model's _getOrderInfoDetailResult value, which the order detail result is read from.
 */
package com.renmeria.liumayunli.network

import com.renmeria.liumayunli.module.receiveordersearch.bean.ReceiveOrderDetailsBean

class GetOrderInfoDetailSuccess(private val viewModel:ViewModel):((ReceiveOrderDetailsBean.DataEntity?) -> Unit){
    override fun invoke(data: ReceiveOrderDetailsBean.DataEntity?) {
        viewModel._getOrderInfoDetailResult.value=data
    }
}
