/*
 * Wraps a nullable payload in a field named list, nested inside CommonResponse data.
 */
package com.renmeria.liumayunli.network

data class ListResponse<T>(val list: T?)
