/*
 * Clears the address container and then adds each prepared view in list order. It touches views,
 * so it runs on the main thread, as AddressListBuilder calls it.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui

import android.view.View
import android.widget.LinearLayout

import com.renmeria.liumayunli.R

/**
 * 把门点视图容器中的原始视图清空，并用门点视图列表来更新它
 * @param activity 所在页面
 * @param viewList 门点视图列表
 */
internal class AddressViewsSwap(
    private val activity: ReceiveOrderDetails2Activity,
    private val viewList: ArrayList<View?>
) {
    /**
     * 把页面的门点视图替换成本类传入的视图列表
     */
    fun replace() {
        // Clearing first means a repeated build replaces the old rows instead of stacking copies
        // of them.
        activity.findViewById<LinearLayout>(R.id.ll_address_container).removeAllViews()
        for (view in viewList) {
            activity.findViewById<LinearLayout>(R.id.ll_address_container).addView(view)
        }
    }
}
