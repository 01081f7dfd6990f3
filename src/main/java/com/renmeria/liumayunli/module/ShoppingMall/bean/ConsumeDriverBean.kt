/*
 * Holds one driver's consume-account entry; @Parcelize generates the Parcelable code, so instances
 * can travel in a Bundle.
 */
package com.renmeria.liumayunli.module.ShoppingMall.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ConsumeDriverBean(
    val captainFlag: Int,
    val consumeBalanceAmount: Double,
    val driverLicensePlate: String,
    val driverName: String?,
    val driverUserId: Int
) : Parcelable
