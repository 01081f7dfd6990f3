/*
 * Shows province area names as a single-selection list. setPosition records one row and redraws
 * the list, convert paints that row gray, and currentItem returns its entry.
 */
package com.renmeria.liumayunli.module.home.Adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.module.wallet.bean.ProvinceBean

class ProvinceContentAdapter(layoutResId: Int, datas: ArrayList<ProvinceBean.DataEntity.ListEntity>?) :
        BaseQuickAdapter<ProvinceBean.DataEntity.ListEntity, BaseViewHolder>(layoutResId, datas) {
    /**
     * -1 means no row is selected, which is also the starting state.
     */
    private var index = -1

    fun setPosition(position: Int) {
        index = position
        // Redraws every row, so the previously highlighted row turns back to white.
        notifyDataSetChanged()
    }


    val currentItem: ProvinceBean.DataEntity.ListEntity?
        get() {
        if (index == -1) return null
        return getItem(index)
    }

    override fun convert(helper: BaseViewHolder, item: ProvinceBean.DataEntity.ListEntity?) {
        val textView = helper.getView<TextView>(R.id.tv_tag)
        textView.text = item?.areaName
        // Rows are matched by layout position, so index must use the same positions.
        if (helper.layoutPosition == index) {
            textView.setBackgroundResource(R.color.gray_dfdcea)
        } else {
            textView.setBackgroundResource(R.color.white)
        }
    }
}
