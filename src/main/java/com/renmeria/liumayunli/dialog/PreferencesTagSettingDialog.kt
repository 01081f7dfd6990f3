/*
 * A centered dialog where the user picks up to three regular areas, a cargo weight range and a
 * port, then submits them as one JSON object through the injected view model. Each area row opens
 * a ProvinceCityDialog with this dialog as its listener, and areaKey records which row was tapped
 * so that onCheck writes codes under that row's keys. The weight and port rows show a popup list
 * built from view-model results loaded in initData. Confirm adds both texts to the shared json and
 * sends it, and the success observer shows a toast and closes the dialog.
 */
package com.renmeria.liumayunli.dialog

import android.annotation.SuppressLint
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.module.home.Adapter.TagContentAdapter
import com.renmeria.liumayunli.module.wallet.bean.ProvinceBean
import com.renmeria.liumayunli.network.ViewModel
import com.renmeria.liumayunli.network.viewDIFragmentModule
import com.renmeria.liumayunli.utils.LogUtil
import com.renmeria.liumayunli.utils.ToastUtils
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class PreferencesTagSettingDialog : BaseDialogFragment(), DIAware, ProvinceCityDialog.OnCheckListener {
    /**
     * These keys mark which area row opened the province picker, and onCheck branches on them.
     */
    companion object {
        /**
         * 区域设置
         */
        const val KEY_AREA_1 = 16
        const val KEY_AREA_2 = 17
        const val KEY_AREA_3 = 18
    }


    private val layoutId = R.layout.dialog_preference_tag_setting
    override fun getLayoutId(): Int = layoutId

    override fun setGravity() {
        super.setGravity()
        setGravity(Gravity.CENTER)
    }

    @SuppressLint("ResourceType")
    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView() {
        super.initView()
    }

    /**
     * The graph extends the parent DI and adds viewDIFragmentModule, and viewMode is resolved from
     * it.
     */
    override val di by DI.lazy {
        extend(parentDI)
        import(viewDIFragmentModule)
    }

    private val viewMode: ViewModel by instance()

    /**
     * setArea sets this before the picker opens. While it is still zero, onCheck matches no branch
     * and ignores the selection.
     */
    private var areaKey = 0

    override fun initData() {
        super.initData()
        // A successful submit both confirms and closes the dialog, while an error only shows its
        // message and leaves the dialog open.
        viewMode.setDriverOrderPreferenceResult.observe(this) {
            ToastUtils.showLongToast(requireContext(), "设置成功")
            dismiss()
        }
        viewMode.mErrorMsg.observe(this) {
            ToastUtils.showLongToast(requireContext(), it)
        }
        // These loads fill getCarWeightResult and getBackBoxResult. Until they arrive, tapping the
        // weight or port row does nothing because the list is null.
        viewMode.getCarWeight()
        viewMode.getBackBox()
    }

    override fun initClicks() {
        super.initClicks()
        setOnceClick(requireView().findViewById(R.id.tv_area1)) {
            setArea(KEY_AREA_1)
        }
        setOnceClick(requireView().findViewById(R.id.tv_area2)) {
            setArea(KEY_AREA_2)
        }
        setOnceClick(requireView().findViewById(R.id.tv_area3)) {
            setArea(KEY_AREA_3)
        }
        setOnceClick(requireView().findViewById(R.id.tv_area4)) {
            val list = viewMode.getCarWeightResult.value?.list
            list?.let {
                popWindow(it, requireView().findViewById<TextView>(R.id.tv_area4))
            }
        }
        setOnceClick(requireView().findViewById(R.id.tv_area5)) {
            val list = viewMode.getBackBoxResult.value?.list
            list?.let {
                popWindow(list, requireView().findViewById<TextView>(R.id.tv_area5))
            }
        }
        setOnceClick(requireView().findViewById(R.id.cancel)) {
            dismiss()
        }
        setOnceClick(requireView().findViewById(R.id.confirm)) {
            setChoseInfo()
        }

    }

    fun setArea(key: Int) {
        areaKey = key
        // The listener is attached right after show, and the picker's selection then returns
        // through onCheck.
        ProvinceCityDialog().apply {
            show(this@PreferencesTagSettingDialog.childFragmentManager, "")
            this.setOnCheckListener(this@PreferencesTagSettingDialog)
        }
    }

    /**
     * Properties stay across picks and confirms. A later pick overwrites only the keys it sets and
     * removes none.
     */
    private val json = JsonObject()
    fun setChoseInfo() {

        LogUtil.e(json.toString())
        //货重区间
        val weightText = requireView().findViewById<TextView>(R.id.tv_area4).text.toString().trim()

        // An empty field adds no key, so an unchosen weight or port is left out of the request.
        if (weightText.isNotEmpty()) {
            val tv_area4 = requireView().findViewById<TextView>(R.id.tv_area4).text.toString().trim()
            json.addProperty("cargoWeightSection", tv_area4)
        }

        val portText = requireView().findViewById<TextView>(R.id.tv_area5).text.toString().trim()
        if (portText.isNotEmpty()) {
            val tv_area5 = requireView().findViewById<TextView>(R.id.tv_area5).text.toString().trim()
            json.addProperty("harbourPort", tv_area5)
        }

        // The outcome arrives through the observers registered in initData.
        viewMode.setDriverOrderPreference(json)
    }

    fun popWindow(list: List<String>, textView: TextView) {
        val picker = layoutInflater.inflate(R.layout.dialog_recycleview, null)

        val pickerRec = picker.findViewById<RecyclerView>(R.id.rv)
        pickerRec.layoutManager = LinearLayoutManager(requireContext())
        val adapter = TagContentAdapter(R.layout.item_tag, arrayListOf())
        pickerRec.adapter = adapter

        // The final true makes the popup focusable.
        val popupWindow = PopupWindow(picker, WRAP_CONTENT, WRAP_CONTENT, true)
        adapter.setNewData(list)
        // Picking an item copies its text into the anchor field, and setChoseInfo later reads it
        // from there.
        adapter.setOnItemClickListener { _, _, position ->
            textView.text = adapter.getItem(position)
            popupWindow.dismiss()
        }
        // Measuring with UNSPECIFIED gives the content's natural size before it is shown, which
        // the offsets below need.
        popupWindow.contentView.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        //计算X方向偏移
        val offsetX = Math.abs(
                popupWindow.contentView.measuredWidth - textView.width) / 2
        //计算Y方向偏移
        val offsetY = -(textView.height + popupWindow.contentView.measuredHeight)

        //显示
        PopupWindowCompat.showAsDropDown(popupWindow, textView, offsetX, offsetY, Gravity.CENTER)
    }

    override fun onCheck(province: ProvinceBean.DataEntity.ListEntity, city: ProvinceBean.DataEntity.ListEntity?, area: ProvinceBean.DataEntity.ListEntity?) {
        when (areaKey) {
            KEY_AREA_1 -> {
                setAreaData("regularAreaProvinceCode1", "regularAreaCityCode1", "regularAreaDistrictCode1", province, city, area, requireView().findViewById<TextView>(R.id.tv_area1))
            }
            KEY_AREA_2 -> {
                setAreaData("regularAreaProvinceCode2", "regularAreaCityCode2", "regularAreaDistrictCode2", province, city, area, requireView().findViewById<TextView>(R.id.tv_area2))
            }
            KEY_AREA_3 -> {
                setAreaData("regularAreaProvinceCode3", "regularAreaCityCode3", "regularAreaDistrictCode3", province, city, area, requireView().findViewById<TextView>(R.id.tv_area3))
            }
        }

    }

    /**
     * The shown name joins the province, city and area names, skipping any that are null. Each
     * code is stored under its given key, and a null city or area leaves that key's earlier value
     * in place.
     */
    private fun setAreaData(provinceKey: String, cityKey: String, areaCode: String, province: ProvinceBean.DataEntity.ListEntity, city: ProvinceBean.DataEntity.ListEntity?, area: ProvinceBean.DataEntity.ListEntity?, textView: TextView) {
        val str = StringBuilder()
        str.append(province.areaName)
        json.addProperty(provinceKey, province.code)
        if (city != null) {
            str.append(city.areaName)
            json.addProperty(cityKey, city.code)
        }
        if (area != null) {
            str.append(area.areaName)
            json.addProperty(areaCode, area.code)
        }
        textView.text = str.toString()
    }
}
