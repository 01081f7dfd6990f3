/*
 * Invoked with a list of evaluate label entries, stores it unchanged, null included, in the view
 * model's _getEvaluateLabelListResult value.
 */
package com.renmeria.liumayunli.network

import com.renmeria.liumayunli.module.receiveordersearch.bean.EvaluateLabelBean

class GetEvaluateLabelListSuccess(private val viewModel:ViewModel):((List<EvaluateLabelBean.DataEntity.ListEntity>?) -> Unit){
    override fun invoke(data: List<EvaluateLabelBean.DataEntity.ListEntity>?) {
        viewModel._getEvaluateLabelListResult.value=data
    }
}
