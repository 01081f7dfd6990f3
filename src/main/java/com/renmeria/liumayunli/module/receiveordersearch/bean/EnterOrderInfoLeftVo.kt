package com.renmeria.liumayunli.module.receiveordersearch.bean

/**
 * Only closeTime, openTime, priceRemark and receiveSourceFlag may be null; every other field must
 * be set. grossWeight is a String, while tareWeight and planCargoWeight are Double.
 */
data class EnterOrderInfoLeftVo(
    val billNo: String, // Bill of lading No.
    val boxNumber: String, // Container No.
    val businessTypeCode: Int,
    val businessTypeName: String,
    val driverLicensePlateNo: String, // Car No.
    val driverName: String, // Driver
    val driverPhoneNo: String, // Phone
    val id: Int,
    val makeBoxTime: String,
    val orderNo: String, // Order No.
    val returnAddress: String, // Return address
    val sealNumber: String, // Seal No.
    val suitcaseAddress: String, // Location
    val tareWeight: Double, // Container weight
    val waybillNo: String, // Waybill No.
    val closeTime: String?,
    val openTime: String?,
    val type: Int,
    val containerSize: String, // Container size and type
    val packagesPacking: Int,
    val packing: String, // Packaging
    val priceRemark: String?,
    val measurements: String, // Size
    val grossWeight: String, // Weight
    val goodsDescription: String, // Goods name
    val planCargoWeight: Double,
    val receiveSourceFlag: Int?
)
