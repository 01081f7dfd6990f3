/*
 * Wraps a list of Driver records in one object.
 */
package com.renmeria.liumayunli.module.receiveordersearch.bean

data class CaptainDrivers(
        val list : List<Driver>
)
