/*
 * Wraps a list of Attachment records in one object.
 */
package com.renmeria.liumayunli.module.receiveordersearch.bean

data class AttachmentBean(
    val list: List<Attachment>
)
