/*
 * Callback that writes a nullable string into the view model's _commonNodeResult, shared with
 * other node callbacks.
 */
package com.renmeria.liumayunli.network

private class CarryBoxSuccess(private val viewModel: ViewModel) : (String?) -> Unit {
    override operator fun invoke(it: String?) {
        viewModel._commonNodeResult.value = it
    }
}
