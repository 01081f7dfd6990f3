/*
 * On a successful evaluation, ignores the payload, dismisses the activity's dialog and its
 * evaluation view if one exists, then toasts a success message.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui

import android.widget.Toast

class EvaluateSuccessCallback(private val activity: ReceiveOrderDetails3Activity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        activity.disMissDalog()
        activity.evaluateView?.dismiss()
        Toast.makeText(activity, "评价成功", Toast.LENGTH_SHORT).show()
    }
}
