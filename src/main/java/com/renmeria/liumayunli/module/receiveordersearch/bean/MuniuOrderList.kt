package com.renmeria.liumayunli.module.receiveordersearch.bean

/**
 * 订单列表
 */
data class MuniuOrderList(
    val billNo: String?,
    val boxNumber: String?,
    val businessTypeCode: Int,
    val businessTypeName: String,
    val carType: Any?,
    val closeTime: String?,
    val containerSize: String?,
    val driverId: Int?,
    val driverLicensePlateNo: String,
    val driverName: String?,
    val driverPhoneNo: String?,
    val enterpriseId: Int,
    val enterpriseName: String?,
    val id: Int,
    val logisticsEnterpriseId: Int,
    val logisticsEnterpriseName: String,
    val makeBoxTime: String,
    val openTime: String,
    val orderNo: String,
    val price: Int,
    val returnAddress: String?,
    val sealNumber: String?,
    val statusCode: Int,
    val statusName: String,
    val suitcaseAddress: String,
    val vesselName: String,
    val voyageNo: String,
    val waybillNo: String,
    val gateList: List<GateBean>?,
    val link: MuniuOrderList?,
    val priceRemark: String?,
    val planCargoWeight: String?,
    val orderLabelList: List<String>?,
    val expressList: List<MuniuOrderList>,

)
