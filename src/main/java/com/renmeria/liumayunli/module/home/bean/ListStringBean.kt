/*
 * Wraps a single list of strings in one object.
 */
package com.renmeria.liumayunli.module.home.bean

data class ListStringBean(
        val list: List<String>
)
