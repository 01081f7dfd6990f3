/*
 * Makes one unloading-point view for each delivery address in the express detail. It fills in the
 * address, contact name, phone and appointment time. It then switches to the main dispatcher to
 * append the view through ReceiveGoodsViewAdder. Nothing clears the container, so each call adds
 * its rows after any that are already there.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui

import android.annotation.SuppressLint
import android.widget.TextView

import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.module.home.bean.ExpressDetailBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 生成卸货点视图
 * @param expressDetail 单证信息
 * @param activity 所在页面
 */
internal class ReceiveGoodsBuilder(
    private val expressDetail: ExpressDetailBean,
    private val activity: ReceiveOrderDetails2Activity
) {

    /**
     * 生成卸货点视图
     */
    suspend fun build() {
        // An empty list inflates nothing and leaves the container as it was.
        for (bean in expressDetail.deliveryAddresses) {
            //生成视图
            @SuppressLint("InflateParams")
            val view = activity.layoutInflater.inflate(
                R.layout.include_order_detail_receive_goods_info, null
            )

            //设置卸货点信息
            view.findViewById<TextView>(R.id.tv_send_receive_goods_point).text = bean.gateAddress
            view.findViewById<TextView>(R.id.tv_receive_goods_people).text = bean.contactName
            view.findViewById<TextView>(R.id.tv_receive_goods_phone).text = bean.contactPhoneNo
            view.findViewById<TextView>(R.id.tv_send_goods_time).text = bean.appointTime

            //添加到主界面中
            withContext(Dispatchers.Main) {
                // Each add switches to main and is awaited before the next view is inflated. This
                // keeps the rows in list order, at the cost of one dispatcher switch per address.
                ReceiveGoodsViewAdder(activity, view).add()
            }
        }
    }
}
