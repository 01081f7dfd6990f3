/*
 * Makes one loading-point view for each pickup address in the express detail. It fills in the
 * address, contact name, phone and appointment time. It then switches to the main dispatcher to
 * append the view through TakeGoodsViewAdder. The container is never cleared here, so repeated
 * calls append more rows after the existing ones.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui

import android.annotation.SuppressLint
import android.widget.TextView

import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.module.home.bean.ExpressDetailBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 生成装货点视图
 * @param expressDetail 单证信息
 * @param activity 所在页面
 */
internal class TakeGoodsBuilder(
    private val expressDetail: ExpressDetailBean, private val activity: ReceiveOrderDetails2Activity
) {
    /**
     * 生成装货点视图
     */
    suspend fun build() {
        // When there are no pickup addresses, nothing is inflated or added.
        for (bean in expressDetail.pickUpAddresses) {
            //生成视图
            @SuppressLint("InflateParams")
            val view = activity.layoutInflater.inflate(
                R.layout.include_order_detail_take_goods_info, null
            )

            //设置装货信息
            view.findViewById<TextView>(R.id.tv_take_bring_goods_point).text = bean.gateAddress
            view.findViewById<TextView>(R.id.tv_take_goods_people).text = bean.contactName
            view.findViewById<TextView>(R.id.tv_take_goods_people_phone).text =
                bean.contactPhoneNo
            view.findViewById<TextView>(R.id.tv_take_goods_time).text = bean.appointTime

            //添加到主界面中
            withContext(Dispatchers.Main) {
                // Each add is awaited on main before the next address is handled, so views appear
                // in the same order as pickUpAddresses.
                TakeGoodsViewAdder(activity, view).add()
            }
        }
    }
}
