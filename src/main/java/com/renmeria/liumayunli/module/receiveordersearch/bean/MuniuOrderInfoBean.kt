/*
 * Groups attachments, one left-side info record, a list of right-side records and order gates.
 */
package com.renmeria.liumayunli.module.receiveordersearch.bean

data class MuniuOrderInfoBean(
    val attachmentVos: List<AttachmentVo>,
    val enterOrderInfoLeftVo: EnterOrderInfoLeftVo,
    val enterOrderInfoRightVo: List<EnterOrderInfoRightVo>,
    val orderGateList: List<OrderGate>
)
