/*
 * Parcelable value holding a driver's name, plate and overdue text, each of which may be null.
 */
package com.renmeria.liumayunli.module.mine.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OverDateBean(
    val driverLicensePlate: String?,
    val driverName: String?,
    val overdueInfo: String?
) : Parcelable
