/*
 * Invoked with an OilAccountInfoBean, stores it, null included, in _getOilAccountResult.
 */
package com.renmeria.liumayunli.network

import com.renmeria.liumayunli.module.ShoppingMall.bean.OilAccountInfoBean

class GetOilAccountSuccess(private val viewModel:ViewModel):((OilAccountInfoBean?) -> Unit){
    override fun invoke(data: OilAccountInfoBean?) {
        viewModel._getOilAccountResult.value=data
    }
}
