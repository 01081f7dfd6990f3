/*
 * Invoked with an AttachmentBean, stores it as received, null included, in the view model's
 * _getOrderAttachmentListResult value.
 */
package com.renmeria.liumayunli.network

import com.renmeria.liumayunli.module.receiveordersearch.bean.AttachmentBean

class GetOrderAttachmentListSuccess(private val viewModel:ViewModel):((AttachmentBean?) -> Unit){
    override fun invoke(data: AttachmentBean?) {
        viewModel._getOrderAttachmentListResult.value=data
    }
}
