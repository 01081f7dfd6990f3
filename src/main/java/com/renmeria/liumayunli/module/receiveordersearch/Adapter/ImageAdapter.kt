/*
 * Shows each string in the list as an image in its row by handing the string to Glide as the load
 * source.
 */
package com.renmeria.liumayunli.module.receiveordersearch.Adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renmeria.liumayunli.R

class ImageAdapter(layoutResId: Int, list: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, list) {
    override fun convert(helper: BaseViewHolder, item: String) {
        val view = helper.getView<ImageView>(R.id.iv_image)
        // Glide.with(view) ties the request to the view's lifecycle, and into(view) cancels any
        // earlier load when a row is reused.
        Glide.with(view).load(item).into(view)
    }
}
