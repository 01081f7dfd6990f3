/*
 * Maps a location-request code to an intent and launches it with startActivityForResult, reusing
 * that code as the request code so the activity's result handling can tell the seven cases apart.
 * Each intent builder receives the order position and current point and runs inside
 * withContext(Dispatchers.IO). The coroutine then resumes on the caller's dispatcher to start the
 * activity. The three pickup-point cases also add a nodeType extra, and an index matching none of
 * the constants does nothing.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.renmeria.liumayunli.module.receiveordersearch.ui.UploadWorkOnTheWayActivity3.Companion.ARRIVE_PICKUP_POINT
import com.renmeria.liumayunli.module.receiveordersearch.ui.UploadWorkOnTheWayActivity3.Companion.FINISH_UNLOAD_GOODS
import com.renmeria.liumayunli.module.receiveordersearch.ui.UploadWorkOnTheWayActivity3.Companion.LEAVE_PICKUP_POINT
import com.renmeria.liumayunli.module.receiveordersearch.ui.UploadWorkOnTheWayActivity3.Companion.REQUEST_LOCATION_1
import com.renmeria.liumayunli.module.receiveordersearch.ui.UploadWorkOnTheWayActivity3.Companion.REQUEST_LOCATION_2
import com.renmeria.liumayunli.module.receiveordersearch.ui.UploadWorkOnTheWayActivity3.Companion.REQUEST_LOCATION_3
import com.renmeria.liumayunli.module.receiveordersearch.ui.UploadWorkOnTheWayActivity3.Companion.REQUEST_LOCATION_4

suspend fun UploadWorkOnTheWayActivity3.requestLocationCoroutine(index: Int, position: Int, currentPoint: Int) {
    when (index) {
        REQUEST_LOCATION_1 -> {
            val intent = withContext(Dispatchers.IO) { finishPickUpIntent(position, currentPoint) }
            // When getOrderInfoResult holds no value, the intent goes out without an address
            // extra; otherwise position must be a valid index into that list.
            viewModel.getOrderInfoResult.value?.let { orderInfo ->
                intent.putExtra("address", orderInfo[position].enterOrderInfoLeftVo.suitcaseAddress)
            }
            startActivityForResult(
                intent,
                REQUEST_LOCATION_1
            )
        }
        // Cases 2 to 4 launch the built intent without adding any extras here.
        REQUEST_LOCATION_2 -> {
            val intent = withContext(Dispatchers.IO) { arriveFactoryIntent(position, currentPoint) }
            startActivityForResult(
                intent,
                REQUEST_LOCATION_2
            )
        }
        REQUEST_LOCATION_3 -> {
            val intent = withContext(Dispatchers.IO) { leaveFactoryIntent(position, currentPoint) }
            startActivityForResult(
                intent,
                REQUEST_LOCATION_3
            )
        }
        REQUEST_LOCATION_4 -> {
            val intent = withContext(Dispatchers.IO) { finishEnterPortIntent(position, currentPoint) }
            startActivityForResult(
                intent,
                REQUEST_LOCATION_4
            )
        }
        ARRIVE_PICKUP_POINT -> {
            val intent = withContext(Dispatchers.IO) { arriveBringGoodsIntent(position, currentPoint) }
            // 15, 16 and 17 are the same nodeType values that setBringGoodsGateCoroutine reads as
            // the arrive, leave and unload times of a gate.
            intent.putExtra("nodeType",15)
            startActivityForResult(
                intent,
                ARRIVE_PICKUP_POINT
            )
        }
        LEAVE_PICKUP_POINT -> {
            val intent = withContext(Dispatchers.IO) { leaveBringGoodsIntent(position, currentPoint) }
            intent.putExtra("nodeType",16)
            startActivityForResult(
                intent,
                LEAVE_PICKUP_POINT
            )
        }
        FINISH_UNLOAD_GOODS -> {
            val intent = withContext(Dispatchers.IO) { finishUnloadIntent(position, currentPoint) }
            intent.putExtra("nodeType",17)
            startActivityForResult(
                intent,
                FINISH_UNLOAD_GOODS
            )
        }
    }
}
