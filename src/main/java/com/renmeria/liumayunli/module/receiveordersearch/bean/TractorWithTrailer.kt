/*
 * Pairs one tractor id and plate with one trailer id and plate.
 */
package com.renmeria.liumayunli.module.receiveordersearch.bean

data class TractorWithTrailer(
    val dispatchTractorId:Int,
    val dispatchTrailerId:Int,
    val tractorLicensePlateNo:String,
    val trailerLicensePlateNo:String
)
