/*
 * Holds a driver's preferred cargo weights, gates and return addresses.
 */
package com.renmeria.liumayunli.module.home.bean

data class DriverPreference(
    val cargoWeightList: List<String>,
    val gateList: List<String>,
    val returnAddressList: List<String>
)
