/*
 * A three-level province, city and area picker dialog. Provinces are requested from the view model
 * when data setup starts. Tapping a province or a city requests that entry's children by its code,
 * and a shared tag decides which column the single getCityArea result fills. Each adapter keeps a
 * selected position. Confirming hands the current province, plus a city and area that may be null,
 * to the registered listener and then closes the dialog.
 */
package com.renmeria.liumayunli.dialog

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.module.home.Adapter.ProvinceContentAdapter
import com.renmeria.liumayunli.module.wallet.bean.ProvinceBean
import com.renmeria.liumayunli.network.ViewModel
import com.renmeria.liumayunli.network.viewDIFragmentModule
import org.kodein.di.DI
import org.kodein.di.instance

class ProvinceCityDialog : BaseDialogFragment() {
    companion object {
        const val KEY_CITY = 0x11
        const val KEY_AREA = 0x12
    }

    override fun getLayoutId() = R.layout.dialog_province_city

    /**
     * Extends the parent container and adds the fragment module, so that instance() can resolve
     * viewModel lazily on first use.
     */
    override val di: DI by DI.lazy {
        extend(parentDI)
        import(viewDIFragmentModule)
    }
    private val viewModel: ViewModel by instance()
    /**
     * These are assigned only in initView. Reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var provinceAdapter: ProvinceContentAdapter
    private lateinit var cityAdapter: ProvinceContentAdapter
    private lateinit var areaAdapter: ProvinceContentAdapter

    private var listener: OnCheckListener? = null

    // Which list (city or area) the next getCityArea result is shown in
    private var recyclerTag = 0

    override fun initView() {
        super.initView()
        requireView().findViewById<RecyclerView>(R.id.recycler_province).run {
            layoutManager = LinearLayoutManager(requireContext())
            provinceAdapter = ProvinceContentAdapter(R.layout.item_tag, arrayListOf())
            this@ProvinceCityDialog.requireView().findViewById<RecyclerView>(R.id.recycler_province).adapter =
                provinceAdapter
        }
        requireView().findViewById<RecyclerView>(R.id.recycler_city).run {
            layoutManager = LinearLayoutManager(requireContext())
            cityAdapter = ProvinceContentAdapter(R.layout.item_tag, arrayListOf())
            this@ProvinceCityDialog.requireView().findViewById<RecyclerView>(R.id.recycler_city).adapter = cityAdapter
        }
        requireView().findViewById<RecyclerView>(R.id.recycler_area).run {
            layoutManager = LinearLayoutManager(requireContext())
            areaAdapter = ProvinceContentAdapter(R.layout.item_tag, arrayListOf())
            this@ProvinceCityDialog.requireView().findViewById<RecyclerView>(R.id.recycler_area).adapter = areaAdapter
        }

        // The tag is set before the request so the returned cities go to the city column. The city
        // selection is reset to -1 and the area list is emptied, so lower choices left over from
        // the previous province cannot be confirmed.
        provinceAdapter.setOnItemClickListener { _, _, position ->
            recyclerTag = KEY_CITY
            provinceAdapter.getItem(position)?.let { selectedProvince -> viewModel.getCityArea(selectedProvince.code) }
            provinceAdapter.setPosition(position)
            cityAdapter.setPosition(-1)
            areaAdapter.setNewData(null)
        }
        // Tapping a city routes the next result to the area column and clears the area selection.
        // The province and city lists stay as they are.
        cityAdapter.setOnItemClickListener { _, _, position ->
            recyclerTag = KEY_AREA
            cityAdapter.getItem(position)?.let { selectedCity -> viewModel.getCityArea(selectedCity.code) }
            cityAdapter.setPosition(position)
            areaAdapter.setPosition(-1)
        }
        areaAdapter.setOnItemClickListener { _, _, position ->
            areaAdapter.setPosition(position)
        }
    }

    override fun initData() {
        super.initData()
        viewModel.getProvince()
        viewModel.getProvinceResult.observe(this) {
            if (it != null) {
                provinceAdapter.setNewData(it.list)
            }
        }
        viewModel.getCityAreaResult.observe(this) {
            // Province and city requests report through the same LiveData, so the tag's value when
            // a result is delivered picks the target. While the tag is still 0, before any tap,
            // results are ignored.
            when (recyclerTag) {
                KEY_CITY -> {
                    if (it != null) {
                        cityAdapter.setNewData(it.list)
                    }
                }
                KEY_AREA -> {
                    if (it != null) {
                        areaAdapter.setNewData(it.list)
                    }
                }
            }
        }
    }

    override fun initClicks() {
        super.initClicks()
        requireView().findViewById<View>(R.id.tv_confirm).setOnceClick {
            // With no province chosen, nothing is reported and the dialog just closes.
            val selectedProvince = provinceAdapter.currentItem
            if (selectedProvince != null) {
                val selectedCity = cityAdapter.currentItem
                val selectedArea = areaAdapter.currentItem
                listener?.onCheck(
                    selectedProvince,
                    selectedCity,
                    selectedArea
                )
            }
            // Runs whether or not the listener was called, so every confirm closes the dialog.
            dismiss()
        }
    }

    fun setOnCheckListener(listener: OnCheckListener) {
        this.listener = listener
    }

    /**
     * Receives the confirmed choice. The province is always present, while city and area are null
     * if their columns have no current item.
     */
    interface OnCheckListener {
        fun onCheck(
            province: ProvinceBean.DataEntity.ListEntity,
            city: ProvinceBean.DataEntity.ListEntity?,
            area: ProvinceBean.DataEntity.ListEntity?
        )
    }
}
