/*
 * Parcelable holder for applying and settlement balances, an integer cash rate and an optional
 * message.
 */
package com.renmeria.liumayunli.module.wallet.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UnBanlanceBean(
        val applingBanlance: Double,
        val cashRate: Int,
        val message: String?,
        val settelementBalance: Double) : Parcelable
