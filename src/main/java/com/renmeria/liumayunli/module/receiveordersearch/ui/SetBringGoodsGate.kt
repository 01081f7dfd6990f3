/*
 * Rebuilds the pickup-gate rows of one container and the box-pickup and port status from a list of
 * order beans. A first pass runs on whatever dispatcher the caller uses. It collects one or two
 * views per gate of each order with businessTypeCode 3, and it reads the nodeType 4 and 7 times of
 * the order at index n. A second pass on the main thread clears the container chosen by flag and
 * wires each row's button to requestLocation with a code picked from the button's type tag. It
 * then adds the rows and sets the two status texts and button colours.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.deadline.statebutton.StateButton
import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.module.receiveordersearch.bean.MuniuOrderInfoBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.renmeria.liumayunli.module.receiveordersearch.ui.UploadWorkOnTheWayActivity3.Companion.ARRIVE_PICKUP_POINT
import com.renmeria.liumayunli.module.receiveordersearch.ui.UploadWorkOnTheWayActivity3.Companion.FINISH_UNLOAD_GOODS
import com.renmeria.liumayunli.module.receiveordersearch.ui.UploadWorkOnTheWayActivity3.Companion.LEAVE_PICKUP_POINT

suspend fun UploadWorkOnTheWayActivity3.setBringGoodsGateCoroutine(
    muniuOrderInfoBeanList: List<MuniuOrderInfoBean>,
    n: Int,
    flag: Int
) {
    // Rows are collected first and attached only inside the main-thread block below.
    val views = mutableListOf<View>()
    // Both texts start empty and change only if order n has nodes of type 4 or 7. If n is outside
    // the list, they stay empty and both buttons turn blue.
    var getBoxText: String? = ""
    var finishBoxText: String? = ""
    for (i in muniuOrderInfoBeanList.indices) {
        val orderGateList = muniuOrderInfoBeanList[i].orderGateList
        if (!orderGateList.isNullOrEmpty()) {
            //有提货点信息
            if (muniuOrderInfoBeanList[i].enterOrderInfoLeftVo.businessTypeCode == 3) {
                muniuOrderInfoBeanList[i].orderGateList?.let {
                    //进出场
                    for (i1 in it.indices) {
                        val enterOrderInfoRightVoList = it[i1].enterOrderInfoRightVo
                        var arriveTime = ""
                        var leaveTime = ""
                        var unloadTime = ""
                        // Times default to empty, and if several nodes share a nodeType, the last
                        // one in the list wins. 15, 16 and 17 match the nodeType extras set for
                        // arrive, leave and unload in requestLocationCoroutine.
                        enterOrderInfoRightVoList?.forEach { it1 ->
                            when (it1.nodeType) {
                                15 -> {
                                    arriveTime = it1.nodeTime
                                }

                                16 -> {
                                    leaveTime = it1.nodeTime
                                }

                                17 -> {
                                    unloadTime = it1.nodeTime
                                }
                            }
                        }
                        // A gate with gateType 2 yields one unload row, and any other gateType
                        // yields an arrive row and a leave row. So one loading gate plus one
                        // unloading gate gives three views. Every row gets the order index i and
                        // the gate id.
                        if (it[i1].gateType == 2) {
                            views.add(
                                getBringGoodView(
                                    3,
                                    "卸货完成",
                                    unloadTime,
                                    it[i1].gateAddress,
                                    i,
                                    it[i1].gateId
                                )
                            )
                        } else {
                            val inView = getBringGoodView(
                                1,
                                "到达提货点",
                                arriveTime,
                                it[i1].gateAddress,
                                i,
                                it[i1].gateId
                            )
                            val outView = getBringGoodView(
                                2,
                                "离开提货点",
                                leaveTime,
                                it[i1].gateAddress,
                                i,
                                it[i1].gateId
                            )
                            views.add(inView)
                            views.add(outView)
                        }
                    }
                }
            }
        }
        // This check runs apart from the gate check, so order n supplies box times even when it
        // has no gates.
        if (i == n) {
            muniuOrderInfoBeanList[i].enterOrderInfoRightVo?.forEach {
                when (it.nodeType) {
                    4 -> {
                        getBoxText = it.nodeTime
                    }

                    7 -> {
                        finishBoxText = it.nodeTime
                    }
                }
            }

        }
    }
    withContext(Dispatchers.Main) {
        if (flag == 1) {
            // Clearing first keeps repeated calls from stacking duplicate rows. Flag 1 targets
            // ll_bring_goods_container2, and any other value targets ll_bring_goods_container.
            findViewById<LinearLayout>(R.id.ll_bring_goods_container2).removeAllViews()
        } else {
            findViewById<LinearLayout>(R.id.ll_bring_goods_container).removeAllViews()
        }
        views.forEach {
            val button = it.findViewById<View>(R.id.btn_arrive_pickup_point)
            button.setOnceClick { it1 ->
                val currentGate = it1.getTag(R.id.tag_gate_id) as Int
                val position = it1.getTag(R.id.tag_order_index) as Int
                val type = it1.getTag(R.id.tag_type) as Int
                // Row type maps to ARRIVE_PICKUP_POINT, LEAVE_PICKUP_POINT and FINISH_UNLOAD_GOODS in that order.
                when (type) {
                    1 -> {
                        requestLocation(ARRIVE_PICKUP_POINT, position, currentGate)
                    }

                    2 -> {
                        requestLocation(LEAVE_PICKUP_POINT, position, currentGate)
                    }
                    3 -> {
                        requestLocation(FINISH_UNLOAD_GOODS, position, currentGate)
                    }
                }
            }
            if (flag == 1) {
                findViewById<LinearLayout>(R.id.ll_bring_goods_container2).addView(it)
            } else {
                findViewById<LinearLayout>(R.id.ll_bring_goods_container).addView(it)
            }
        }

        findViewById<TextView>(R.id.txt_get_box).text = getBoxText
        // Grey marks a step that already has a recorded time, and blue marks one still pending.
        // isNullOrEmpty treats a null nodeTime as pending.
        if (!getBoxText.isNullOrEmpty()) {
            findViewById<StateButton>(R.id.btn_get_box_finish).setNormalBackgroundColor(greyColor)
        } else {
            findViewById<StateButton>(R.id.btn_get_box_finish).setNormalBackgroundColor(blueColor)
        }
        findViewById<TextView>(R.id.txt_in_port).text = finishBoxText
        if (!finishBoxText.isNullOrEmpty()) {
            findViewById<StateButton>(R.id.btn_in_port).setNormalBackgroundColor(greyColor)
        } else {
            findViewById<StateButton>(R.id.btn_in_port).setNormalBackgroundColor(blueColor)
        }
    }
}
