/*
 * Acts as a (View) -> Unit click callback for one address entry. Each time it is invoked, it
 * creates a new DriverHintDialog, shows it through the activity's fragment manager, and sets a
 * fixed title plus that entry's remarks.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui

import android.view.View

import com.renmeria.liumayunli.dialog.DriverHintDialog
import com.renmeria.liumayunli.module.receiveordersearch.bean.ReceiveOrderDetailsBean.DataEntity.OrderReceiveInfoEntity.AddressesBean

/**
 * 显示门点备注的点击处理
 * @param activity 所在页面
 * @param addressesBean 门点信息
 */
internal class RemarkDialogClick(
    private val activity: ReceiveOrderDetails2Activity,
    private val addressesBean: AddressesBean
) : (View) -> Unit {
    /**
     * 点击时显示备注对话框
     */
    override fun invoke(view: View) {
        // A fresh dialog on each click means no dialog state is shared between clicks.
        val driverHintDialog = DriverHintDialog()
        driverHintDialog.show(activity.supportFragmentManager, "")
        driverHintDialog.setContent("门点备注", addressesBean.remarks)
    }
}
