/*
 * Callback that writes a nullable list of strings into the view model's
 * _getBonusPacketIsShowResult.
 */
package com.renmeria.liumayunli.network

private class GetBonusPacketIsShowSuccess(private val viewModel: ViewModel) : (List<String>?) -> Unit {
    override operator fun invoke(it: List<String>?) {
        viewModel._getBonusPacketIsShowResult.value = it
    }
}
