/*
 * Binds each ConsumeDriverBean row to its layout, showing the driver name joined to the licence
 * plate plus the consume balance; a null item leaves the row's views as they are.
 */
package com.renmeria.liumayunli.module.ShoppingMall.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.module.ShoppingMall.bean.ConsumeDriverBean

class ConsumeShareAdapter  constructor(layoutResId: Int, data: ArrayList<ConsumeDriverBean>?) :
    BaseQuickAdapter<ConsumeDriverBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: ConsumeDriverBean?) {
        if(item!=null){
            // The plate gets a leading slash only when present. For example, name "A" and plate
            // "B1" give "A/B1", an empty plate gives "A", and an empty name gives "/B1".
            val proLic = item.driverLicensePlate.let {
                if(it.isNullOrEmpty()){
                    ""
                }else{
                    "/"+it
                }
            }

            helper.setText(R.id.cross_driver_name,(item.driverName.let {
                if(it.isNullOrEmpty()){
                    ""
                }else{
                    it
                }
            })+proLic)

            helper.setText(R.id.tv_blance,"消费金余额: " + item.consumeBalanceAmount)

        }

    }
}
