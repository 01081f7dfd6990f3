/*
 * Puts the given message into mErrorMsg, shared with the other error callbacks.
 */
package com.renmeria.liumayunli.network

class GetDriverInviteListError(private val viewModel: ViewModel):(String?)->Unit{
    override fun invoke(message: String?) {
        viewModel.mErrorMsg.value=message
    }
}
