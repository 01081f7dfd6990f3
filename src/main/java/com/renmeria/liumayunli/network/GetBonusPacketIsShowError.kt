/*
 * Callback that writes a nullable error message into the view model's mErrorMsg field.
 */
package com.renmeria.liumayunli.network

private class GetBonusPacketIsShowError(private val viewModel: ViewModel) :
    (String?) -> Unit {
    override operator fun invoke(it: String?) {
        viewModel.mErrorMsg.value = it
    }
}
