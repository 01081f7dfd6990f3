/*
 * Callback that writes a nullable UserInfoBean into the view model's _getAllBalanceResult, the
 * same field that GetAllBalanceSuccess sets.
 */
package com.renmeria.liumayunli.network

import com.renmeria.liumayunli.module.mine.bean.UserInfoBean

private class GetAllBalanceAltSuccess(private val viewModel: ViewModel) : (UserInfoBean?) -> Unit {
    override operator fun invoke(it: UserInfoBean?) {
        viewModel._getAllBalanceResult.value = it
    }

}
