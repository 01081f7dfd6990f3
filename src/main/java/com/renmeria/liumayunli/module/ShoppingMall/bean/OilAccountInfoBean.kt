/*
 * Pairs an Info record with an integer applingBalance value.
 */
package com.renmeria.liumayunli.module.ShoppingMall.bean

data class OilAccountInfoBean(
    val applingBalance: Int,
    val info: Info
)
