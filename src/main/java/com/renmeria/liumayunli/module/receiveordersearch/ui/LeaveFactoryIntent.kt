/*
 * Builds the Intent for the "离厂" step for ElectricFenceGateActivity; unlike "到厂", it passes an
 * extra true argument to getCommonIntent.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui

import android.content.Intent

/**
 * 离厂
 */
internal fun UploadWorkOnTheWayActivity3.leaveFactoryIntent(
    orderIndex: Int, gateId: Int
): Intent {
    return getCommonIntent(orderIndex, gateId, "离厂", ElectricFenceGateActivity::class.java, true)
}
