/*
 * Parcelable wrapper holding one nullable Vo, so it can travel in an Intent or Bundle.
 */
package com.renmeria.liumayunli.module.mine.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VipInfo (
        val vo: Vo?
) : Parcelable
