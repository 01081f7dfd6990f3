/*
 * Holds one driver's name and phone number, with the tractor and trailer linked by id and plate
 * number.
 */
package com.renmeria.liumayunli.module.receiveordersearch.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code for this class.
 */
@Parcelize
data class Driver (
    val authUserId: Int,
    val dispatchTractorId: Int,
    val dispatchTrailerId: Int,
    val logisticsEnterprisesId: Int,
    val name: String,
    val phoneNo: String,
    val tractorLicensePlateNo: String,
    val trailerLicensePlateNo: String
) : Parcelable
