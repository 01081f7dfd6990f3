/*
 * Callback that stores a nullable error message in the view model's mErrorMsg.
 */
package com.renmeria.liumayunli.network

class GetCarWeightError(private val viewModel: ViewModel) : (String?) -> Unit {
    override operator fun invoke(it: String?) {
        viewModel.mErrorMsg.value = it
    }
}
