/*
 * Parcelable record of nullable string fields plus one required Double value; @Parcelize generates
 * the code that writes and reads it.
 */
package com.renmeria.liumayunli.module.mine.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Vo (
        val auditTime: String?,
        val cutOffDate: String?,
        val licensePlateNumber: String?,
        val totalDistanceFromPickUpToGate: String?,
        val value: Double,
        val workDays: String?
):Parcelable
