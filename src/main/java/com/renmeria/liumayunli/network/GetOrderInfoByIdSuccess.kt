/*
 * Invoked with an OrderDetailsBean.DataBean, stores it as received, null included, in the view
 * model's _getOrderInfoByIdResult value.
 */
package com.renmeria.liumayunli.network

import com.renmeria.liumayunli.module.home.bean.OrderDetailsBean

class GetOrderInfoByIdSuccess(private val viewModel: ViewModel):((OrderDetailsBean.DataBean?) -> Unit){
    override fun invoke(data: OrderDetailsBean.DataBean?) {
        viewModel._getOrderInfoByIdResult.value=data
    }
}
