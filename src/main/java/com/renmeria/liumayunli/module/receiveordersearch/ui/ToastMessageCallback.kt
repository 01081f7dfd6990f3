/*
 * Shows each non-null message as a short toast on the details activity and ignores a null message.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui

import android.widget.Toast

class ToastMessageCallback(private val activity: ReceiveOrderDetails3Activity) : (String?) -> Unit {

    override fun invoke(str: String?) {
        str?.let {
            Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
        }
    }
}
