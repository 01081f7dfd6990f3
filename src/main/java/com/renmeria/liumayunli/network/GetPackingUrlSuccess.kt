/*
 * Invoked with a URL string, stores it, null included, in _getPackingUrlResult.
 */
package com.renmeria.liumayunli.network

class GetPackingUrlSuccess(private val viewModel: ViewModel):((String?) -> Unit){
    override fun invoke(data: String?) {
        viewModel._getPackingUrlResult.value=data
    }
}
