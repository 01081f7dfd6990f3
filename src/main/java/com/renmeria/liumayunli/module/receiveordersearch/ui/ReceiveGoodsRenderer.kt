/*
 * Appends one receive-goods panel for each order gate whose gateType is 2, filling address,
 * contact name, phone and appointment time, in list order. Gates of any other type are skipped, so
 * an empty list or one without type-2 gates adds nothing. The container is not cleared here, so
 * each call adds to whatever panels it already holds.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui

import android.widget.LinearLayout
import android.widget.TextView
import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.module.receiveordersearch.bean.MuniuOrderInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 渲染收货门点（gateType == 2）。 */
suspend fun ReceiveOrderDetails3Activity.renderReceiveGoods(info: MuniuOrderInfoBean) {
    for (orderGate in info.orderGateList) {
        if (orderGate.gateType == 2) {
            val view = layoutInflater
                .inflate(R.layout.include_order_detail_receive_goods_info, null)
            val tv_send_receive_goods_point =
                view.findViewById<TextView>(R.id.tv_send_receive_goods_point)
            tv_send_receive_goods_point.text = orderGate.gateAddress
            val tv_receive_goods_people =
                view.findViewById<TextView>(R.id.tv_receive_goods_people)
            tv_receive_goods_people.text = orderGate.contactName
            val tv_receive_goods_phone =
                view.findViewById<TextView>(R.id.tv_receive_goods_phone)
            tv_receive_goods_phone.text = orderGate.contactPhoneNo
            val tv_send_goods_time = view.findViewById<TextView>(R.id.tv_send_goods_time)
            tv_send_goods_time.text = orderGate.appointTime
            // Each panel is attached in its own switch to the main dispatcher, straight after it
            // is built.
            withContext(Dispatchers.Main) {
                findViewById<LinearLayout>(R.id.ll_send_receive_goods_point).addView(view)
            }
        }
    }
}
