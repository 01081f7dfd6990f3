/*
 * Immutable gate record with contact details and region codes. Only appointTime, gateAddressAbbr
 * and gateType may be null; every other field is required.
 */
package com.renmeria.liumayunli.module.receiveordersearch.bean

data class GateBean(
    val appointTime: String?,
    val cityCode: String,
    val contactName: String,
    val contactPhoneNo: String,
    val countyCode: String,
    val gateAddress: String,
    val gateAddressAbbr: String?,
    val gateId: Int,
    val gateType: Int?,
    val id: Int,
    val provinceCode: String,
    val restricted: Int,
    val streetCode: String
)
