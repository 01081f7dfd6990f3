/*
 * Binds each string to the tv_tag view of its row, with no selection or click state.
 */
package com.renmeria.liumayunli.module.home.Adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renmeria.liumayunli.R

class TagContentAdapter(layoutResId: Int, datas: MutableList<String>?) :
        BaseQuickAdapter<String, BaseViewHolder>(layoutResId,datas) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.setText(R.id.tv_tag, item)
    }
}
