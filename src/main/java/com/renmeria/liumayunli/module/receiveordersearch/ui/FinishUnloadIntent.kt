/*
 * Builds the Intent for the "卸货完成" step via getCommonIntent, targeting
 * ElectricFenceBringGoodsActivity like the pickup-point arrival and departure steps.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui

import android.content.Intent

/**
 * 卸货完成
 */
internal fun UploadWorkOnTheWayActivity3.finishUnloadIntent(
    orderIndex: Int, gateId: Int
): Intent {
    return getCommonIntent(orderIndex, gateId, "卸货完成", ElectricFenceBringGoodsActivity::class.java)
}
