/*
 * Splits the entries into those with business type code 3 and the rest, stores the rest's count on
 * the activity and adds a tab for each group that is not empty.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui

import com.renmeria.liumayunli.module.receiveordersearch.bean.MuniuOrderInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun initTab(
    activity: ReceiveOrderDetails3Activity,
    entityList: List<MuniuOrderInfoBean>
) {
    val orderTotal = entityList.size
    // Counting runs on the IO dispatcher, and the tab calls below resume on the caller's context.
    val expressTotal = withContext(Dispatchers.IO) {
        countExpress(entityList)
    }
    // With 5 entries, 2 of them code 3, orderCount is 3 and both tabs are added; an empty list
    // adds no tab.
    activity.orderCount = orderTotal - expressTotal
    if (activity.orderCount > 0) {
        activity.addTab("订单", activity.orderCount)
    }
    if (expressTotal > 0) {
        activity.addTab("带货", expressTotal)
    }
}
