/*
 * Carries a driver's consume-account figures as a plain data class: balances and amounts are
 * Double, the two discount fields are Int, and the creation and modification times are Long.
 */
package com.renmeria.liumayunli.module.ShoppingMall.bean

data class Info(
    val availableConsumeAmount: Double,
    val consumeAccountNo: String,
    val consumeBalance: Double,
    val consumeBanlanceResult: Double,
    val consumeDiscountAmount: Int,
    val consumeDiscountFeeAmount: Int,
    val consumeFrozenAmount: Double,
    val consumeIncomeAmount: Double,
    val consumeUsedAmount: Double,
    val createTime: Long,
    val driverUserId: Int,
    val modifyTime: Long
)
