/*
 * Holds one shipping note as an immutable value, with start and end coordinates, subdivision codes
 * and location text, order and serial numbers, an ifSubmit integer and receiver details, passable
 * between Android components.
 */
package com.renmeria.liumayunli.module.bill.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShipNoteBean(
    val endCountrySubdivisionCode: String,
    val endLatitude: Double,
    val endLocationText: String,
    val endLongitude: Double,
    val ifSubmit: Int,
    val orderNo: String,
    val serialNumber: String,
    val shippingNoteNumber: String,
    val startCountrySubdivisionCode: String,
    val startLatitude: Double,
    val startLocationText: String,
    val startLongitude: Double,
    val receiveLicensePlate: String,
    val receivePersonName: String
) : Parcelable
