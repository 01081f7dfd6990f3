/*
 * Builds one arrive/leave row per gate of an order, then attaches click handlers and appends the
 * rows to the address container. Inflating and binding the rows run in the caller's coroutine
 * context. Clearing and filling the container happen inside withContext(Dispatchers.Main). Each
 * button stores its gate id and order index as view tags, and its click handler reads them back to
 * choose a location request. A type of 3 selects the pickup-point request codes, and any other
 * type selects REQUEST_LOCATION_2 or REQUEST_LOCATION_3.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.deadline.statebutton.StateButton
import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.module.receiveordersearch.bean.OrderGate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.renmeria.liumayunli.module.receiveordersearch.ui.UploadWorkOnTheWayActivity3.Companion.ARRIVE_PICKUP_POINT
import com.renmeria.liumayunli.module.receiveordersearch.ui.UploadWorkOnTheWayActivity3.Companion.LEAVE_PICKUP_POINT
import com.renmeria.liumayunli.module.receiveordersearch.ui.UploadWorkOnTheWayActivity3.Companion.REQUEST_LOCATION_2
import com.renmeria.liumayunli.module.receiveordersearch.ui.UploadWorkOnTheWayActivity3.Companion.REQUEST_LOCATION_3

suspend fun UploadWorkOnTheWayActivity3.addGateViews(orderGateList: List<OrderGate>, index: Int, needRemove: Boolean, type: Int) {
    val views = ArrayList<View>()

    for (i in orderGateList.indices) {
        val orderGate = orderGateList[i]
        @SuppressLint("InflateParams") val childView: View = layoutInflater
            .inflate(R.layout.include_gate_upload_work_on_the_way, null)

        val arriveTime: TextView = childView.findViewById<TextView>(R.id.tv_arrive_factory_time)
        val arriveAddress: TextView = childView.findViewById<TextView>(R.id.txt_arrive_gate_address)
        val arriveButton: StateButton = childView.findViewById<StateButton>(R.id.btn_arrive_factory)
        arriveAddress.text = orderGate.gateAddress
        val awayTime: TextView = childView.findViewById<TextView>(R.id.tv_away_factory_time)
        val awayAddress: TextView = childView.findViewById<TextView>(R.id.txt_away_gate_address)
        val awayButton: StateButton = childView.findViewById<StateButton>(R.id.btn_away_factory)
        // Only the first gate's labels have no suffix; for example, i = 2 gives "到厂2" and "离厂2".
        var gateName: String? = i.toString()
        if (i == 0) {
            gateName = ""
        }

        // The click handlers read these tags back from the clicked view instead of capturing loop
        // variables.
        arriveButton.setTag(R.id.tag_gate_id, orderGate.gateId)
        arriveButton.setTag(R.id.tag_order_index, index)
        // Every button starts blue and turns grey below only if its node has a recorded time.
        arriveButton.setNormalBackgroundColor(blueColor);

        awayButton.setTag(R.id.tag_gate_id, orderGate.gateId)
        awayButton.setTag(R.id.tag_order_index, index)
        awayButton.setNormalBackgroundColor(blueColor);

        arriveButton.text = "到厂$gateName"
        awayButton.text = "离厂$gateName"

        awayAddress.text = orderGate.gateAddress

        // Nodes already reached show their time and grey out the button
        if (!orderGate.enterOrderInfoRightVo.isNullOrEmpty()) {
            for (enterOrder in orderGate.enterOrderInfoRightVo) {
                // Node type 5 fills the arrive side and 6 fills the leave side; other types are
                // ignored, and when a type repeats, the last entry's time wins.
                when (enterOrder.nodeType) {
                    5 -> {
                        arriveTime.text = enterOrder.nodeTime

                        arriveButton.setNormalBackgroundColor(greyColor);
                    }
                    6 -> {
                        awayTime.text = enterOrder.nodeTime

                        awayButton.setNormalBackgroundColor(greyColor);
                    }
                }
            }
        }
        views.add(childView)
    }
    withContext(Dispatchers.Main) {
        // Without this clear, the new rows are added after any rows already in the container.
        if (needRemove) {
            findViewById<LinearLayout>(R.id.llayout_address_container).removeAllViews()
        }
        for (view in views) {
            view.findViewById<View>(R.id.btn_arrive_factory).setOnceClick() {
                val gateId: Int = it.getTag(R.id.tag_gate_id) as Int
                val orderIndex: Int = it.getTag(R.id.tag_order_index) as Int


                // Type 3 maps arrive to ARRIVE_PICKUP_POINT; every other type maps it to
                // REQUEST_LOCATION_2.
                if (type == 3) {
                    requestLocation(ARRIVE_PICKUP_POINT, orderIndex, gateId)
                } else {
                    requestLocation(REQUEST_LOCATION_2, orderIndex, gateId)
                }
            }

            view.findViewById<View>(R.id.btn_away_factory).setOnceClick() {
                val gateId: Int = it.getTag(R.id.tag_gate_id) as Int
                val orderIndex: Int = it.getTag(R.id.tag_order_index) as Int

                // This branch mirrors the arrive handler, mapping to LEAVE_PICKUP_POINT or
                // REQUEST_LOCATION_3.
                if (type == 3) {
                    requestLocation(LEAVE_PICKUP_POINT, orderIndex, gateId)
                } else {
                    requestLocation(REQUEST_LOCATION_3, orderIndex, gateId)
                }

            }
            // Rows are appended in the same order as orderGateList.
            findViewById<LinearLayout>(R.id.llayout_address_container).addView(view)
        }
    }
}
