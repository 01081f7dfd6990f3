/*
 * Invoked with a mutable list of MuniuOrderInfoBean, stores it as received, null or empty
 * included, in the view model's _getOrderInfoResult value.
 */
package com.renmeria.liumayunli.network

import com.renmeria.liumayunli.module.receiveordersearch.bean.MuniuOrderInfoBean

class GetOrderInfoSuccess(private val viewModel:ViewModel):((MutableList<MuniuOrderInfoBean>?) -> Unit){
    override fun invoke(data: MutableList<MuniuOrderInfoBean>?) {
        viewModel._getOrderInfoResult.value=data
    }
}
