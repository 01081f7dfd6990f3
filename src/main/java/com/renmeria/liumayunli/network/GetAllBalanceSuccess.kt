/*
 * Callback that stores a nullable UserInfoBean in the view model's _getAllBalanceResult, which
 * GetAllBalanceAltSuccess also writes.
 */
package com.renmeria.liumayunli.network

import com.renmeria.liumayunli.module.mine.bean.UserInfoBean

class GetAllBalanceSuccess(private val viewModel: ViewModel) : (UserInfoBean?) -> Unit {
    override operator fun invoke(it: UserInfoBean?) {
        viewModel._getAllBalanceResult.value = it
    }
}
