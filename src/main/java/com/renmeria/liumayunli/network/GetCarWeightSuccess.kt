/*
 * Callback that stores a nullable ListStringBean in the view model's _getCarWeightResult, passing
 * null through unchanged.
 */
package com.renmeria.liumayunli.network

import com.renmeria.liumayunli.module.home.bean.ListStringBean

class GetCarWeightSuccess(private val viewModel: ViewModel) : (ListStringBean?) -> Unit {
    override operator fun invoke(it: ListStringBean?) {
        viewModel._getCarWeightResult.value = it
    }
}
