/*
 * Builds the Intent for the "完成提箱" step via getCommonIntent, targeting ElectricFenceActivity with
 * the given order index and gate id.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui

import android.content.Intent

/**
 * 完成提箱
 */
internal fun UploadWorkOnTheWayActivity3.finishPickUpIntent(
    orderIndex: Int, gateId: Int
): Intent {
    return getCommonIntent(orderIndex, gateId, "完成提箱", ElectricFenceActivity::class.java)
}
