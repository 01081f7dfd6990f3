/*
 * Holds one invited driver's record as an immutable value. The audit and certification states are
 * Int codes, and the names, phone, plates, port and vehicle type are non-null strings.
 */
package com.renmeria.liumayunli.module.mine.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InviterDriverInfo(
    val auditStatus: Int,
    val authUserId: Int,
    val certificateApplyId: Int,
    val certificationAuditStatus: Int,
    val certificationStatus: Int,
    val commercialAuditStatus: Int,
    val compulsoryAuditStatus: Int,
    val createTime: String,
    val currentVipLevel: Int,
    val drivingAuditStatus: Int,
    val inviterName: String,
    val inviterReward: Int,
    val motorTractorRegistrationAuditStatus: Int,
    val motorTractorTradingAuditStatus: Int,
    val name: String,
    val phoneNo: String,
    val regularPort: String,
    val tractorPlateNumber: String,
    val trailerPlateNumber: String,
    val twoWheelsRegistrationAuditStatus: Int,
    val twoWheelsTradingAuditStatus: Int,
    val vehicleType: String
) : Parcelable
