/*
 * Writes the given message, possibly null, into viewModel.mErrorMsg.value.
 */
package com.renmeria.liumayunli.network

class GetMyInfoError(private val viewModel: ViewModel):(String?)->Unit{
    override fun invoke(message: String?) {
        viewModel.mErrorMsg.value=message
    }
}
