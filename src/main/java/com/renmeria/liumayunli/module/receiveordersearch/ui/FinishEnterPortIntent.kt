/*
 * Builds the Intent for the "完成进港" step via getCommonIntent, targeting ElectricFenceActivity, the
 * same screen that the "完成提箱" step opens.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui

import android.content.Intent

/**
 * 完成进港
 */
internal fun UploadWorkOnTheWayActivity3.finishEnterPortIntent(
    orderIndex: Int, gateId: Int
): Intent {
    val BusinessTypeCode = viewModel.getOrderInfoResult.value?.let {
        it[orderIndex].enterOrderInfoLeftVo.businessTypeCode
    }

    return getCommonIntent(orderIndex, gateId, "完成进港", ElectricFenceActivity::class.java)
}
