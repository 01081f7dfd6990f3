/*
 * Generic response envelope pairing a numeric state and optional message with nullable data.
 */
package com.renmeria.liumayunli.network

data class CommonResponse<T>(
    val state: Int,
    val message: String?,
    val data: T?
)
