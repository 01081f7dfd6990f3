/*
 * Callback that stores a nullable UserBean.DataEntity in the view model's _allProfileResult,
 * passing null through unchanged.
 */
package com.renmeria.liumayunli.network

import com.renmeria.liumayunli.module.mine.bean.UserBean

class GetAllProfileSuccess(private val viewModel: ViewModel) : (UserBean.DataEntity?) -> Unit {
    override operator fun invoke(it: UserBean.DataEntity?) {
        viewModel._allProfileResult.value = it
    }

}
