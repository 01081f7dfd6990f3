/*
 * Implements the view click function type for setOnceClick; each invocation creates a new
 * DriverHintDialog, shows it through the activity's fragment manager, then fills it with the
 * gate's remarks.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui

import android.view.View
import com.renmeria.liumayunli.dialog.DriverHintDialog
import com.renmeria.liumayunli.module.receiveordersearch.bean.OrderGate

/** 点击门点提示图标时弹出门点备注。 */
internal class GateRemarkClick(
    private val activity: ReceiveOrderDetails3Activity,
    private val gate: OrderGate
) : (View) -> Unit {
    override fun invoke(view: View) {
        val driverHintDialog = DriverHintDialog()
        driverHintDialog.show(activity.supportFragmentManager, "")
        driverHintDialog.setContent("门点备注", gate.remarks)
    }
}
