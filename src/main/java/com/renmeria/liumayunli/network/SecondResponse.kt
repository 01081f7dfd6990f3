/*
 * Adds one more nullable data layer, used by nested replies such as checkSign.
 */
package com.renmeria.liumayunli.network

data class SecondResponse<T>(val data: T?)
