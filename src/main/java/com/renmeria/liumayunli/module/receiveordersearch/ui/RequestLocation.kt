package com.renmeria.liumayunli.module.receiveordersearch.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * index is both the branch key and the request code passed to startActivityForResult, so results
 * come back under the same number. Any other value does nothing.
 */
suspend fun UploadWorkOnTheWayActivity3.requestLocationCoroutine(index: Int, position: Int, currentPoint: Int) {
    when (index) {
        1122 -> {
            // The intent is built on the IO dispatcher. startActivityForResult runs after resuming
            // on the caller's context, so the caller must be on the main thread.
            val intent = withContext(Dispatchers.IO) { finishPickUpIntent(position, currentPoint) }
            // The address is added only once order info has loaded. position must index into that
            // list or this throws.
            viewModel.getOrderInfoResult.value?.let { orderInfo ->
                intent.putExtra("address", orderInfo[position].enterOrderInfoLeftVo.suitcaseAddress)
            }
            startActivityForResult(
                intent,
                1122
            )
        }
        1133 -> {
            val intent = withContext(Dispatchers.IO) { arriveFactoryIntent(position, currentPoint) }
            startActivityForResult(
                intent,
                1133
            )
        }
        1144 -> {
            val intent = withContext(Dispatchers.IO) { leaveFactoryIntent(position, currentPoint) }
            startActivityForResult(
                intent,
                1144
            )
        }
        1155 -> {
            val intent = withContext(Dispatchers.IO) { finishEnterPortIntent(position, currentPoint) }
            startActivityForResult(
                intent,
                1155
            )
        }
        2000 -> {
            val intent = withContext(Dispatchers.IO) { arriveBringGoodsIntent(position, currentPoint) }
            // nodeTypes 15, 16 and 17 are the ones setBringGoodsGateCoroutine reads back for
            // arrive, leave and unload times.
            intent.putExtra("nodeType",15)
            startActivityForResult(
                intent,
                2000
            )
        }
        2001 -> {
            val intent = withContext(Dispatchers.IO) { leaveBringGoodsIntent(position, currentPoint) }
            intent.putExtra("nodeType",16)
            startActivityForResult(
                intent,
                2001
            )
        }
        2002 -> {
            val intent = withContext(Dispatchers.IO) { finishUnloadIntent(position, currentPoint) }
            intent.putExtra("nodeType",17)
            startActivityForResult(
                intent,
                2002
            )
        }
    }
}
