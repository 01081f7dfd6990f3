/*
 * Callback that stores a nullable CaptainDrivers value in the view model's
 * _getCaptainDriversResult, passing null through unchanged.
 */
package com.renmeria.liumayunli.network

import com.renmeria.liumayunli.module.receiveordersearch.bean.CaptainDrivers

class GetCaptainDriversSuccess(private val viewModel: ViewModel) : (CaptainDrivers?) -> Unit {
    override operator fun invoke(it: CaptainDrivers?) {
        viewModel._getCaptainDriversResult.value = it
    }
}
