/*
 * Callback that stores a nullable list of EvaluateBean.DataEntity.ListEntity items in the view
 * model's _getCommentByOrderIdResult, assigning the list as received, null included.
 */
package com.renmeria.liumayunli.network

import com.renmeria.liumayunli.module.receiveordersearch.bean.EvaluateBean

class GetCommentByOrderIdSuccess(private val viewModel: ViewModel) :
    (List<EvaluateBean.DataEntity.ListEntity>?) -> Unit {
    override operator fun invoke(it: List<EvaluateBean.DataEntity.ListEntity>?) {
        viewModel._getCommentByOrderIdResult.value = it
    }
}
