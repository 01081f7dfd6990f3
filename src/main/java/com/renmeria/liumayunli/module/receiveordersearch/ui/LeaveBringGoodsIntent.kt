/*
 * Builds the Intent for the "离开提货点" step via getCommonIntent, targeting
 * ElectricFenceBringGoodsActivity like the "到达提货点" step.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui

import android.content.Intent

/**
 * 离开提货点
 */
internal fun UploadWorkOnTheWayActivity3.leaveBringGoodsIntent(
    orderIndex: Int, gateId: Int
): Intent {
    return getCommonIntent(orderIndex, gateId, "离开提货点", ElectricFenceBringGoodsActivity::class.java)
}
