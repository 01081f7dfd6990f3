/*
 * Invoked with certification DataBean, stores it, null included, in _getMyInfoResult;
 * GetMyInfoSuccess2 writes the same value.
 */
package com.renmeria.liumayunli.network

import com.renmeria.liumayunli.module.mine.bean.MyCertificationInfoBean

class GetMyInfoSuccess(private val viewModel:ViewModel):((MyCertificationInfoBean.DataBean?) -> Unit){
    override fun invoke(data: MyCertificationInfoBean.DataBean?) {
        viewModel._getMyInfoResult.value=data
    }
}
