/*
 * Invoked with a consume list, stores it as received, null included, in the view model's
 * _getDriverConsumeInfoList value.
 */
package com.renmeria.liumayunli.network

import com.renmeria.liumayunli.module.ShoppingMall.bean.ConsumeDriverBean

class GetDriverConsumeInfoSuccess(private val viewModel:ViewModel):((List<ConsumeDriverBean>?) -> Unit){
    override fun invoke(data: List<ConsumeDriverBean>?) {
        viewModel._getDriverConsumeInfoList.value=data
    }
}
