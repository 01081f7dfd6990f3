/*
 * Binds each ShoppingMallBean to a row showing its name text and icon image.
 */
package com.renmeria.liumayunli.module.ShoppingMall.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.module.ShoppingMall.bean.ShoppingMallBean

class ShoppingMall2Adapter constructor(layoutResId: Int, data: ArrayList<ShoppingMallBean>?) :
    BaseQuickAdapter<ShoppingMallBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: ShoppingMallBean?) {
        helper.setText(R.id.tv_name, item?.name)
        // icon is used as a drawable resource id, and the !! requires a non-null item, otherwise a
        // NullPointerException is thrown here.
        helper.setImageResource(R.id.img_icon, item!!.icon)



    }
}
