/*
 * Invoked with a MuniuListOrderDataBean, stores it as received, null included, in the view model's
 * _getMuniuOrderListResult value.
 */
package com.renmeria.liumayunli.network

import com.renmeria.liumayunli.module.receiveordersearch.bean.MuniuListOrderDataBean

class GetMuniuOrderListSuccess(private val viewModel:ViewModel):((MuniuListOrderDataBean?) -> Unit){
    override fun invoke(data: MuniuListOrderDataBean?) {
        viewModel._getMuniuOrderListResult.value=data
    }
}
