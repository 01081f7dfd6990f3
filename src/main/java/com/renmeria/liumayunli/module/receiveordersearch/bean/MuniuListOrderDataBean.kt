/*
 * One page of MuniuOrderList entries, with its page index, page size and total count.
 */
package com.renmeria.liumayunli.module.receiveordersearch.bean

data class MuniuListOrderDataBean(
        val list: List<MuniuOrderList>,
        val pageIndex: Int,
        val pageSize: Int,
        val total: Int
)
