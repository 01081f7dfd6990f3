package com.renmeria.liumayunli.module.mine.bean

/**
 * The driver's balances (getAllBanlance). The "Banlance" spelling is the server's.
 */
data class UserInfoBean(
    val userInfo: UserInfo
) {
    data class UserInfo(
        val totalBanlance: Double,
        val cashBanlance: Double,
        val totalIncomeBanlance: Double,
        val consumeBalanceTotal: Double,
        val unsettledBanlance: Double,
        val consumeCashRate: Int
    )
}
