/*
 * Shows one pre-pulled container's details, taken from intent extras: the box number, seal number,
 * tare weight and yard go into text views. Two JSON extras, each holding a "file" array of image
 * strings, are parsed and merged into a three-column image grid. Tapping an image opens a
 * full-screen numbered preview that starts at that image. The DI container extends the parent's
 * and adds viewDIModule.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui

import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.previewlibrary.GPreviewBuilder
import com.previewlibrary.enitity.IThumbViewInfo
import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.base.BaseInjectionActivity
import com.renmeria.liumayunli.common.Common
import com.renmeria.liumayunli.module.receiveordersearch.Adapter.ImageAdapter
import com.renmeria.liumayunli.module.receiveordersearch.bean.UserViewInfo
import com.renmeria.liumayunli.network.viewDIModule
import com.renmeria.liumayunli.utils.GridSpacingItemDecoration

import kotlinx.android.synthetic.main.activity_pre_box_info.*

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.kodein.di.DI

class PreBoxInfoDetailActivity : BaseInjectionActivity() {

    override val di: DI by DI.lazy {
        extend(parentDi)
        import(viewDIModule)
    }

    override fun initClicks() {
        super.initClicks()
        iv_back.setOnceClick { finish() }
    }

    override fun initView() {
        super.initView()
        // Missing text extras show "无"; missing image extras become an empty string, which Gson
        // parses to null, so the null checks below give an empty list.
        val number = intent.getStringExtra("key_box_number") ?: "无"
        val seal = intent.getStringExtra("key_seal_number") ?: "无"
        val weight = intent.getStringExtra("key_weight") ?: "无"
        val netWeight = intent.getStringExtra("key_box_number_img") ?: ""
        val sealImg = intent.getStringExtra("key_seal_number_img") ?: ""
        var  yard = intent.getStringExtra("key_pre_yard") ?: ""
        tv_box.text = "预提箱号: $number"
        tv_save.text = "预提封号: $seal"
        tv_weight.text = "预提箱皮重: $weight"
        tv_pre_address.text = "预提箱堆场及地址 : $yard"

        //进行图片显示
        val jsonBox = Common.gson.fromJson(netWeight, JsonObject::class.java)
        val jsonSeal = Common.gson.fromJson(sealImg, JsonObject::class.java)

        // The TypeToken keeps the ArrayList<String> element type, which Gson needs to build the
        // generic list.
        val type = object : TypeToken<ArrayList<String>>() {}.type

        // The safe call yields null when "file" is absent, and null != false is true, so a missing
        // key, a JSON null or an unparsed payload all give an empty list.
        val boxImg = if (jsonBox == null || jsonBox.isJsonNull || jsonBox.get("file")?.isJsonNull != false) {
            arrayListOf()
        } else {
            Common.gson.fromJson<ArrayList<String>>(jsonBox.get("file"), type)
        }

        val sealImgList =
            if (jsonSeal == null || jsonSeal.isJsonNull || jsonSeal.get("file")?.isJsonNull != false) {
                arrayListOf()
            } else {
                Common.gson.fromJson<ArrayList<String>>(jsonSeal.get("file"), type)
            }


        //合并数组
        sealImgList.addAll(boxImg)

        //设置列表布局
        recyclerview.layoutManager = GridLayoutManager(this, 3)
        // The adapter shows the merged list: seal images first, then box images. For 2 seal and 3
        // box images, index 2 is the first box image.
        val imgAdapter = ImageAdapter(R.layout.item_image,sealImgList)
        recyclerview.adapter = imgAdapter
        recyclerview.addItemDecoration(
            GridSpacingItemDecoration(3, 10, true)
        )

        imgAdapter.setOnItemClickListener { _, _, index ->
            launch {
                // Preview entries are built on the IO dispatcher, one UserViewInfo per image
                // string, in the same order as the grid.
                val dataList = withContext(Dispatchers.IO) {
                    val data = java.util.ArrayList<IThumbViewInfo>()
                    sealImgList.forEach {
                        data.add(UserViewInfo(it))
                    }
                    data
                }
                // The tapped grid index is used as the start index, so the preview opens on the
                // image the user tapped.
                GPreviewBuilder.from(this@PreBoxInfoDetailActivity)
                    .setData(dataList)
                    .setCurrentIndex(index)
                    .setType(GPreviewBuilder.IndicatorType.Number)
                    .start()
            }
        }

    }

    override fun getLayoutId(): Int = R.layout.activity_pre_box_info

}
