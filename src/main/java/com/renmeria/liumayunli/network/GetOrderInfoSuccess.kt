package com.renmeria.liumayunli.network

import com.renmeria.liumayunli.module.receiveordersearch.bean.MuniuOrderInfoBean

/**
 * Stores the MuniuOrderInfoBean list unchanged; null stays null, not an empty list.
 */
class GetOrderInfoSuccess(private val viewModel:ViewModel):((List<MuniuOrderInfoBean>?) -> Unit){
    override fun invoke(data: List<MuniuOrderInfoBean>?) {
        viewModel._getOrderInfoResult.value=data
    }
}
