/*
 * Builds one row view per address entry of the order and collects them, then hands the whole list
 * to AddressViewsSwap in a single switch to the main dispatcher. Each row gets a label, the
 * address and contact text, and a remark icon. Inflation and text setting run in the caller's
 * coroutine context; only the container swap is forced onto the main thread.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.module.receiveordersearch.bean.ReceiveOrderDetailsBean.DataEntity.OrderReceiveInfoEntity
import com.renmeria.liumayunli.module.receiveordersearch.bean.ReceiveOrderDetailsBean.DataEntity.OrderReceiveInfoEntity.AddressesBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 生成门点列表
 * @param addressList 门点列表
 * @param activity 所在页面
 * @param info 门点所属的接单信息
 */
internal class AddressListBuilder(
    private val addressList: List<AddressesBean>,
    private val activity: ReceiveOrderDetails2Activity,
    private val info: OrderReceiveInfoEntity
) {
    /**
     * 生成门点视图列表
     */
    suspend fun build() {
        // Rows are collected first so that the container is cleared and refilled in one
        // main-thread step, not with one add per address.
        val viewList = ArrayList<View?>()

        val size = addressList.size //门点数量
        for (ii in addressList.indices) {
            // This is a 1-based position for the labels: the third entry gets suffix 3 when there
            // are several entries.
            val num = ii + 1
            @SuppressLint("InflateParams")
            val view = activity.layoutInflater.inflate(R.layout.layout_store_address2, null)
            val tv_store_address_label = view.findViewById<TextView>(R.id.txt_store_address_label)
            val txt_store_address = view.findViewById<TextView>(R.id.txt_store_address)
            val txt_store_name = view.findViewById<TextView>(R.id.txt_store_name)
            val txt_store_name_label = view.findViewById<TextView>(R.id.txt_store_name_label)

            //设置门点前缀
            //只有一个门点时：“门点地址:"、"门点名称:"
            //有多个门点时：“门点地址i:"、"门点名称i:"
            if (size == 1) {
                tv_store_address_label.text = "门点地址:"
                txt_store_name_label.text = "门点名称:"
            } else {
                tv_store_address_label.text = "门点地址${num}:"
                txt_store_name_label.text = "门点名称${num}:"
            }

            //warehouseStatus大于0时，改用仓库前缀
            if (info.warehouseStatus > 0) {
                // These labels overwrite the ones set just above. So when warehouseStatus is above
                // 0, every row gets the same unnumbered warehouse labels, however many entries
                // there are.
                tv_store_address_label.text = "仓库地址:"
                txt_store_name_label.text = "仓库名称:"
            }

            //门点信息
            val it = addressList[ii]
            // The code, staff name and contact are joined with slashes into one line.
            txt_store_address.text =
                "${it.gateAddressCode}/${it.staffName}/${it.staffContactWay}" //设置联系信息
            txt_store_name.text = it.gateAddressName //设置门点名称
            // isNullOrEmpty treats a null remark and an empty one alike, so both hide the icon.
            if (it.remarks.isNullOrEmpty()) {//没有备注时，隐藏备注图标
                view.findViewById<View>(R.id.iv_tips).visibility = View.GONE
            } else {//存在备注时，点击备注图标显示备注信息
                val iv_tips = view.findViewById<View>(R.id.iv_tips)
                // The handler captures this entry, so each icon opens its own entry's remarks.
                activity.setOnceClick(iv_tips, RemarkDialogClick(activity,it))
            }

            viewList.add(view) //添加到视图列表中
        }

        //在主界面替换门点列表
        withContext(Dispatchers.Main) {
            // withContext suspends until replace returns, so build finishes only after the
            // container holds the new rows.
            AddressViewsSwap(activity, viewList).replace()
        }
    }
}
