/*
 * Callback that stores a nullable result of any type in the view model's _appointSubDriverResult.
 */
package com.renmeria.liumayunli.network

class AppointSubDriverSuccess(private val viewModel: ViewModel) : (Any?) -> Unit {
    override operator fun invoke(it: Any?) {
        viewModel._appointSubDriverResult.value = it
    }

}
