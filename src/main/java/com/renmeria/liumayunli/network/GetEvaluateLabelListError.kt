/*
 * Stores the message in mErrorMsg; the last error callback invoked wins.
 */
package com.renmeria.liumayunli.network

class GetEvaluateLabelListError(private val viewModel: ViewModel):(String?)->Unit{
    override fun invoke(message: String?) {
        viewModel.mErrorMsg.value=message
    }
}
