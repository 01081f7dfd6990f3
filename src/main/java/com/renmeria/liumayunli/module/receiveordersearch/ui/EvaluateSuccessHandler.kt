/*
 * Callback for a successful evaluation that ignores its argument, closes the activity's dialogs,
 * then shows a success toast.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui

import android.widget.Toast

/**
 * 评价提交成功：关闭评价框并提示
 */
class EvaluateSuccessHandler(private val activity: ReceiveOrderDetails2Activity) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        activity.disMissDalog()
        // Skipped when evaluateView is null.
        activity.evaluateView?.dismiss()
        Toast.makeText(activity, "评价成功", Toast.LENGTH_SHORT).show()
    }
}
