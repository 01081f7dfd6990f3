/*
 * Wraps a non-null list of tractor-trailer pairs, each a TractorWithTrailer.
 */
package com.renmeria.liumayunli.module.receiveordersearch.bean

data class TruckInfo(
    val list:List<TractorWithTrailer>
)
