/*
 * Parcelable record of one balance request, with remarks, status, fee, payment and total amounts,
 * type and order numbers.
 */
package com.renmeria.liumayunli.module.wallet.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UnBanlanceListBean(val applyRemark: String?,
                              val applyTime: String?,
                              val auditRemark: String?,
                              val dealWithStatus: Int,
                              val dealwithStatusName: String?,
                              val feeAmount: Double,
                              val paymentAmount: Double,
                              val totalAmount: Double,
                              val type: Int,
                              val discountNo: String?,
                              val discountOrderNos: String?) : Parcelable
