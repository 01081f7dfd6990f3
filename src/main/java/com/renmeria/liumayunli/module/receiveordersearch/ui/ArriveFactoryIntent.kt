/*
 * Builds the Intent for the "到厂" step via getCommonIntent, targeting ElectricFenceGateActivity
 * with the given order index and gate id.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui

import android.content.Intent

/**
 * 到厂
 */
internal fun UploadWorkOnTheWayActivity3.arriveFactoryIntent(
    orderIndex: Int, gateId: Int
): Intent {
    return getCommonIntent(orderIndex, gateId, "到厂", ElectricFenceGateActivity::class.java)
}
