/*
 * Appends one take-goods panel for each order gate whose gateType is 1, in list order, filling
 * address, contact name, contact phone and appointment time. Other gate types are skipped, so an
 * empty list or one without type-1 gates adds nothing. Nothing is removed from the container
 * first, so repeated calls keep adding panels.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui

import android.widget.LinearLayout
import android.widget.TextView
import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.module.receiveordersearch.bean.MuniuOrderInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 渲染接货门点（gateType == 1）。 */
suspend fun ReceiveOrderDetails3Activity.renderTakeGoods(info: MuniuOrderInfoBean) {
    for (orderGate in info.orderGateList) {
        if (orderGate.gateType == 1) {
            val view = layoutInflater
                .inflate(R.layout.include_order_detail_take_goods_info, null)
            val tv_take_bring_goods_point =
                view.findViewById<TextView>(R.id.tv_take_bring_goods_point)
            tv_take_bring_goods_point.text = orderGate.gateAddress
            val tv_take_goods_people = view.findViewById<TextView>(R.id.tv_take_goods_people)
            tv_take_goods_people.text = orderGate.contactName
            val tv_take_goods_people_phone =
                view.findViewById<TextView>(R.id.tv_take_goods_people_phone)
            tv_take_goods_people_phone.text = orderGate.contactPhoneNo
            val tv_take_goods_time = view.findViewById<TextView>(R.id.tv_take_goods_time)
            tv_take_goods_time.text = orderGate.appointTime
            // Attaches each panel separately on the main dispatcher, right after it is filled.
            withContext(Dispatchers.Main) {
                findViewById<LinearLayout>(R.id.ll_take_bring_goods_point).addView(view)
            }
        }
    }
}
