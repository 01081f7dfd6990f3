/*
 * Describes one file by its numeric fileType, name, url and subBizId.
 */
package com.renmeria.liumayunli.module.receiveordersearch.bean

data class AttachmentVo(
    val fileType: Int,
    val name: String,
    val subBizId: Int,
    val url: String
)
