/*
 * Holds a gate's ids, type, address, contact, appointment time and nested entry list; only remarks
 * may be null.
 */
package com.renmeria.liumayunli.module.receiveordersearch.bean

data class OrderGate(
    val enterOrderInfoRightVo: List<EnterOrderInfoRightVo>,
    val gateAddress:String,

    val gateId:Int,

    val gateType:Int,

    val id:Int,

    val gateAddressAbbr:String,

    val contactName:String,
    val contactPhoneNo:String,
    val appointTime:String,
    val remarks:String?
)
