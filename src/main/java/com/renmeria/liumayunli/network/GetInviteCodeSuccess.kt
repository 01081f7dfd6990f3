/*
 * Invoked with an InviteBean, stores it, null included, in _getInviteCodeResult.
 */
package com.renmeria.liumayunli.network

import com.renmeria.liumayunli.module.mine.bean.InviteBean

class GetInviteCodeSuccess(private val viewModel: ViewModel):(InviteBean?)->Unit{
    override fun invoke(data: InviteBean?) {
        viewModel._getInviteCodeResult.value=data
    }
}
