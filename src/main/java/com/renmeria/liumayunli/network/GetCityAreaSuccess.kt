/*
 * Callback that stores a nullable ProvinceBean.DataEntity in the view model's _getCityAreaResult,
 * passing null through unchanged.
 */
package com.renmeria.liumayunli.network

import com.renmeria.liumayunli.module.wallet.bean.ProvinceBean

class GetCityAreaSuccess(private val viewModel: ViewModel) : (ProvinceBean.DataEntity?) -> Unit {
    override operator fun invoke(it: ProvinceBean.DataEntity?) {
        viewModel._getCityAreaResult.value = it
    }

}
