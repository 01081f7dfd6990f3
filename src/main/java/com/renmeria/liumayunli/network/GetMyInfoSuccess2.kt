/*
 * Same body as GetMyInfoSuccess, so whichever of the two runs last sets _getMyInfoResult.
 */
package com.renmeria.liumayunli.network

import com.renmeria.liumayunli.module.mine.bean.MyCertificationInfoBean

class GetMyInfoSuccess2(private val viewModel:ViewModel):((MyCertificationInfoBean.DataBean?)->Unit){
    override fun invoke(data: MyCertificationInfoBean.DataBean?) {
        viewModel._getMyInfoResult.value = data
    }

}
