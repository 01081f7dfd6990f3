/*
 * Counts the entries whose left info business type code equals 3; an empty list gives 0.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui

import com.renmeria.liumayunli.module.receiveordersearch.bean.MuniuOrderInfoBean

fun countExpress(entityList: List<MuniuOrderInfoBean>): Int {
    var total = 0
    entityList.forEach {
        // Only code 3 counts, so codes [1, 3, 3] give 2.
        if (it.enterOrderInfoLeftVo.businessTypeCode == 3) {
            total++
        }
    }
    return total
}
