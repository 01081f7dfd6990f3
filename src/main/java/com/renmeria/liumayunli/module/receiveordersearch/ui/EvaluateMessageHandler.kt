/*
 * Callback that shows each non-null message as a short toast over the given activity.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui

import android.widget.Toast

/**
 * 显示返回的提示信息
 */
class EvaluateMessageHandler(private val activity: ReceiveOrderDetails2Activity) : Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        // A null message shows nothing.
        p1?.let { Toast.makeText(activity, p1, Toast.LENGTH_SHORT).show() }
    }
}
