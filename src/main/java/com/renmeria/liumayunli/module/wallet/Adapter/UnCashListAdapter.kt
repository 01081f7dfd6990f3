/*
 * Binds each UnBanlanceListBean in a BaseQuickAdapter list to one item view: a status title built
 * from type and status name, plus fee, payment and apply-time text.
 */
package com.renmeria.liumayunli.module.wallet.Adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.module.wallet.bean.UnBanlanceListBean

class UnCashListAdapter(layoutResId: Int, list: ArrayList<UnBanlanceListBean>?)
    : BaseQuickAdapter<UnBanlanceListBean, BaseViewHolder>(layoutResId, list) {

    override fun convert(helper: BaseViewHolder, item: UnBanlanceListBean) {
        var title = StringBuilder()

        // Only type 1 gets the first label; any other value, including 0, gets the second, and a
        // non-null status name follows with no separator.
        if (item.type == 1) {
            title.append("贴现")
        } else {
            title.append("现金转消费金")
        }
        if (item.dealwithStatusName != null) {
            title.append(item.dealwithStatusName)
        }
        helper.setText(R.id.txt_status, title.toString())

        // Amounts join as raw Double text, so a fee of 3.0 shows as 3.0, not 3.00.
        helper.setText(R.id.txt_discount_fee_amount, "服务费:￥" + item.feeAmount)
        helper.setText(R.id.txt_discount_payment_amount, "-￥" + item.paymentAmount)
        helper.setText(R.id.txt_date, item.applyTime)
    }
}
