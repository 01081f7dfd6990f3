/*
 * Stateless singleton that passes each error message, possibly null, unchanged to LogUtil.e.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui

import com.renmeria.liumayunli.utils.LogUtil

object LogErrorCallback : (String?) -> Unit {
    override fun invoke(p1: String?) {
        LogUtil.e(p1)
    }
}
