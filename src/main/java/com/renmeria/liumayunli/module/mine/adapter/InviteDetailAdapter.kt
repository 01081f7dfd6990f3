/*
 * Fills each invite row with a driver's name, phone number, audit status label and reward label.
 * auditStatus both picks the label from STATES and sets the colors: green text for status 2 and
 * red for every other status.
 */
package com.renmeria.liumayunli.module.mine.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.module.mine.bean.InviterDriverInfo

class InviteDetailAdapter(layoutResId: Int, datas: ArrayList<InviterDriverInfo>?) :
    BaseQuickAdapter<InviterDriverInfo, BaseViewHolder>(layoutResId, datas) {

    override fun convert(helper: BaseViewHolder, item: InviterDriverInfo?) {
        // With a null item the recycled row keeps whatever it showed before.
        if (item == null) return
        helper.setText(R.id.tv_name, item.name)
        helper.setText(R.id.tv_phone, item.phoneNo)
        val tvState = helper.getView<TextView>(R.id.tv_state)
        val colorRed = ContextCompat.getColor(tvState.context, R.color.red_ffed132c)
        val colorGreen = ContextCompat.getColor(tvState.context, R.color.green_ff41b513)
        // auditStatus indexes STATES directly, so it must lie from 0 to 5. For example, status 2
        // shows the third label, the only one drawn in green.
        tvState.text = STATES[item.auditStatus]
        if (item.auditStatus == 2) {
            tvState.setTextColor(colorGreen)
        } else {
            tvState.setTextColor(colorRed)
        }
        val tvBonus = helper.getView<TextView>(R.id.tv_bonus)
        // Only status 2 counts as rewarded. Every other status, including 3 for failed, shows as
        // unrewarded.
        if (item.auditStatus != 2) {
            tvBonus.text = "未奖励"
            tvBonus.setTextColor(colorRed)
        } else {
            tvBonus.text = "已奖励"
            tvBonus.setTextColor(colorGreen)
        }
    }

    companion object {
        /**
         * The label at position i belongs to status i, so reordering the entries changes the
         * meaning of every row.
         */
        val STATES = arrayOf("未认证", "认证中", "已认证", "认证失败", "过期", "部分认证")
    }
}
