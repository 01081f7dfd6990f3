/*
 * Appends one prepared view to the unloading-point container. It removes nothing, so repeated
 * calls accumulate views, and it must be called on the main thread.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui

import android.view.View
import android.widget.LinearLayout

import com.renmeria.liumayunli.R

/**
 * 在卸货点容器中添加指定的视图
 * @param activity 所在页面
 * @param receiveGoodsView 要添加的卸货点视图
 */
internal class ReceiveGoodsViewAdder(
    private val activity: ReceiveOrderDetails2Activity,
    private val receiveGoodsView: View
) {
    /**
     * 添加视图
     */
    fun add() {
        // addView needs a view with no parent, which holds because the builder inflates with a
        // null root.
        activity.findViewById<LinearLayout>(R.id.ll_send_receive_goods_point)
            .addView(receiveGoodsView)
    }
}
