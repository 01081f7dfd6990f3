/*
 * Callback that writes a nullable string into the view model's _commonNodeResult, which the
 * carry-box and finish-transit callbacks also set.
 */
package com.renmeria.liumayunli.network

private class ArriveDoorsDriverSuccess(private val viewModel: ViewModel) : (String?) -> Unit {
    override operator fun invoke(it: String?) {
        viewModel._commonNodeResult.value = it
    }
}
