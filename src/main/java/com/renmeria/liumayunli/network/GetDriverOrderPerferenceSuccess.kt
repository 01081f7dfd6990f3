/*
 * Invoked with a DriverPreference, stores it, null included, in the view model's
 * _getDriverOrderPerferenceResult value without inspecting it.
 */
package com.renmeria.liumayunli.network

import com.renmeria.liumayunli.module.home.bean.DriverPreference

class GetDriverOrderPerferenceSuccess(private val viewModel:ViewModel):((DriverPreference?) -> Unit){
    override fun invoke(data: DriverPreference?) {
        viewModel._getDriverOrderPerferenceResult.value=data
    }
}
