/*
 * Appends one prepared view to the loading-point container on the main thread. It never removes
 * views, so every call adds a row.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui

import android.view.View
import android.widget.LinearLayout

import com.renmeria.liumayunli.R

/**
 * 在装货点容器中添加指定的视图
 * @param activity 所在页面
 * @param takeGoodsView 待添加的装货点视图
 */
internal class TakeGoodsViewAdder(
    private val activity: ReceiveOrderDetails2Activity,
    private val takeGoodsView: View
) {
    /**
     * 添加视图
     */
    fun add() {
        // The view must not already have a parent, which holds because TakeGoodsBuilder inflates
        // with a null root.
        activity.findViewById<LinearLayout>(R.id.ll_take_bring_goods_point).addView(takeGoodsView)
    }
}
