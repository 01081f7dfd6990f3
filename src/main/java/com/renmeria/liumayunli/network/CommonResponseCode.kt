/*
 * Envelope variant using code and msg fields, with nullable data of type T.
 */
package com.renmeria.liumayunli.network

data class CommonResponseCode<T>(
    val code: Int,
    val msg: String?,
    val data: T?
)
