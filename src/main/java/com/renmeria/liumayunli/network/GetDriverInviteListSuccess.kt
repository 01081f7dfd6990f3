/*
 * Invoked with a list of inviter info, stores it, null included, in the view model's
 * _getDriverInviteListResult value.
 */
package com.renmeria.liumayunli.network

import com.renmeria.liumayunli.module.mine.bean.InviterDriverInfo

class GetDriverInviteListSuccess(private val viewModel:ViewModel):((List<InviterDriverInfo>?) -> Unit){
    override fun invoke(data: List<InviterDriverInfo>?) {
        viewModel._getDriverInviteListResult.value=data
    }
}
