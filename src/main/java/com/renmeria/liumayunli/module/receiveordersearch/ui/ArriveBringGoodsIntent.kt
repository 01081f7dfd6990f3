/*
 * Builds the Intent for the "到达提货点" step via getCommonIntent, passing the order index and gate id,
 * with ElectricFenceBringGoodsActivity as the target.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui

import android.content.Intent

/**
 * 到达提货点
 */
internal fun UploadWorkOnTheWayActivity3.arriveBringGoodsIntent(
    orderIndex: Int, gateId: Int
): Intent {
    return getCommonIntent(
        orderIndex, gateId, "到达提货点", ElectricFenceBringGoodsActivity::class.java,
    )
}
