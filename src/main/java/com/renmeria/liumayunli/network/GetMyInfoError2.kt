/*
 * Identical to GetMyInfoError: stores the message in viewModel.mErrorMsg.value.
 */
package com.renmeria.liumayunli.network

class GetMyInfoError2(private val viewModel: ViewModel):(String?)->Unit{
    override fun invoke(message: String?) {
        viewModel.mErrorMsg.value=message
    }
}
