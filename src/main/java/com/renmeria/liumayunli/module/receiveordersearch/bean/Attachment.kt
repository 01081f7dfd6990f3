/*
 * Holds one attachment record: its type, file name, path, creation time and split order number.
 */
package com.renmeria.liumayunli.module.receiveordersearch.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Attachment(
    val attachmentType: String,
    val createTime: String,
    val fileName: String,
    val filePath: String,
    val id: Int,
    val splitOrderNo: String
) : Parcelable
