/*
 * Invoked with a message, stores it, null included, in viewModel.mErrorMsg.value.
 */
package com.renmeria.liumayunli.network

class GetInviteCodeError(private val viewModel: ViewModel):(String?)->Unit{
    override fun invoke(message: String?) {
        viewModel.mErrorMsg.value=message
    }
}
