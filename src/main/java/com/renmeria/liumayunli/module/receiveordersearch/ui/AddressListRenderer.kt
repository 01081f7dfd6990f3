/*
 * Builds one inflated row per order gate, with labels, a slash-joined contact line, the short name
 * and a remark icon, then swaps the whole set into the address container on the main dispatcher.
 * All rows are built before any is attached, so clearing and refilling happen in one main-thread
 * block.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.module.receiveordersearch.bean.OrderGate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 渲染门点地址列表。 */
suspend fun ReceiveOrderDetails3Activity.renderAddressList(addressList: List<OrderGate>) {
    val viewList: MutableList<View> = ArrayList()
    val addressListSize = addressList.size
    for (i in addressList.indices) {
        val headView = layoutInflater.inflate(R.layout.layout_store_address2, null)
        val address = headView.findViewById<TextView>(R.id.txt_store_address_label)
        val content = headView.findViewById<TextView>(R.id.txt_store_address)
        val storeName = headView.findViewById<TextView>(R.id.txt_store_name)
        val storeNameLabel = headView.findViewById<TextView>(R.id.txt_store_name_label)
        // A single gate gets unnumbered labels; with several, each label carries a 1-based index,
        // so three gates read 门点地址1: through 门点地址3:.
        if (addressListSize == 1) {
            address.text = "门点地址:"
            storeNameLabel.text = "门点名称:"
        } else {
            address.text = "门点地址" + (i + 1) + ":"
            storeNameLabel.text = "门点名称" + (i + 1) + ":"
        }
        val orderGate = addressList[i]
        // Joins address, contact name and phone with slashes, in that order.
        content.text = orderGate.gateAddress + "/" +
            orderGate.contactName + "/" + orderGate.contactPhoneNo
        storeName.text = orderGate.gateAddressAbbr
        val remarks = orderGate.remarks
        // Null or empty remarks hide the tip icon; otherwise the icon's click opens this gate's
        // remarks.
        if (remarks.isNullOrEmpty()) {
            headView.findViewById<View>(R.id.iv_tips).visibility = View.GONE
        } else {
            val iv_tips = headView.findViewById<View>(R.id.iv_tips)
            setOnceClick(iv_tips, GateRemarkClick(this, orderGate))
        }
        viewList.add(headView)
    }
    withContext(Dispatchers.Main) {
        // Clearing first makes a repeat call replace earlier rows rather than append to them.
        findViewById<LinearLayout>(R.id.ll_address_container).removeAllViews()
        for (viewItem in viewList) {
            findViewById<LinearLayout>(R.id.ll_address_container).addView(viewItem)
        }
    }
}
