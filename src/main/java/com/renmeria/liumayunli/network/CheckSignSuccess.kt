/*
 * Callback that stores a nullable Boolean result, null included, in the view model's
 * _checkSignResult.
 */
package com.renmeria.liumayunli.network

class CheckSignSuccess(private val viewModel: ViewModel) : (Boolean?) -> Unit {
    override operator fun invoke(it: Boolean?) {
        viewModel._checkSignResult.value = it
    }
}
