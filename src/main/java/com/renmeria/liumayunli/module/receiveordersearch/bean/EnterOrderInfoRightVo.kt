/*
 * Immutable record that ties a gate id and address to a typed, timed node.
 */
package com.renmeria.liumayunli.module.receiveordersearch.bean

data class EnterOrderInfoRightVo(
    val attachmentVos: Any,
    val gateAddress: String,
    val gateId: Int,
    val id: Int,
    val nodeTime: String,
    val nodeType: Int
)
