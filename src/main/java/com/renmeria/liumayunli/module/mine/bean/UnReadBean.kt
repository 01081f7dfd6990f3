package com.renmeria.liumayunli.module.mine.bean

/**
 * Number of unread messages.
 */
data class UnReadBean(
    val total: Int
)
