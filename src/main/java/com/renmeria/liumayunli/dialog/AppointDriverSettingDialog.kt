/*
 * A centered dialog in which the user picks a driver, a tractor and a trailer from fetched lists,
 * then assigns them to one order. initData starts the three list requests and watches the
 * assignment result. Each of the three text fields opens a popup built from its matching list, and
 * a tap in that popup writes the chosen IDs into the dialog's fields. The confirm button checks
 * those fields and sends them with the order number set through setOdrderInfo, and the success
 * observer closes the dialog. popWindow and setDriver share the selection fields, so a later pick
 * can overwrite an earlier one.
 */
package com.renmeria.liumayunli.dialog

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.module.home.Adapter.TagContentAdapter
import com.renmeria.liumayunli.module.receiveordersearch.bean.Driver
import com.renmeria.liumayunli.module.receiveordersearch.bean.TractorWithTrailer
import com.renmeria.liumayunli.network.ViewModel
import com.renmeria.liumayunli.network.viewDIFragmentModule
import kotlinx.android.synthetic.main.dialog_appoint_driver_setting.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class AppointDriverSettingDialog : BaseDialogFragment(), DIAware {
    private var itemKey=0
    private val layoutId = R.layout.dialog_appoint_driver_setting
    /**
     * The container extends the parent's container and adds viewDIFragmentModule; viewMode is
     * resolved from it on first use.
     */
    override val di: DI by DI.lazy {
        extend(parentDI)
        import(viewDIFragmentModule)
    }
    private val viewMode: ViewModel by instance()
    /**
     * The selection fields are filled by popWindow's item clicks and read by setDriver, which
     * treats an empty value as not yet chosen.
     */
    private var authUserId:String="";
    /**
     * This field is only set through setOdrderInfo, and setDriver does not check it, so the caller
     * must set it before the user confirms.
     */
    private var orderNo:String="";
    private var dispatchTrailerId:String="";
    private var dispatchTractorId:String="";
    private var phone:String="";

    /**
     * These keys are passed to popWindow. Each one decides which bean type the list holds and
     * which fields a pick updates.
     */
    companion object{
        const val KEY_DRIVER=16;
        const val KEY_TRACTOR=17;
        const val KEY_TRAILER=18;
    }
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun setGravity() {
        super.setGravity()
        setGravity(Gravity.CENTER)

    }

    override fun initView() {
        super.initView()
    }

    override fun initData() {
        super.initData()
        // The three lists are fetched after a 200 ms wait. Until each result arrives, tapping its
        // field does nothing, because the click handlers only open a popup when the LiveData has a
        // value.
        launch {
            delay(200)
            viewMode.getCaptainDrivers()
            viewMode.getTractorList()
            viewMode.getTrailerList()
        }
        // Success is handled here rather than in setDriver's callback: show a toast, hide the
        // progress dialog, then close this dialog.
        viewMode.appointSubDriverResult.observe(this){
            Toast.makeText(requireActivity(),"分配成功", Toast.LENGTH_SHORT).show()
            disMissDalog()
            dismiss()
        }

    }

    override fun initClicks() {
        super.initClicks()
        // Each field reads the latest cached list and opens a popup keyed to the matching bean
        // type.
        setOnceClick(tv_driver){
            val data=viewMode.getCaptainDriversResult.value
            data?.let { popWindow(it.list, tv_driver, KEY_DRIVER) }
        }

        setOnceClick(tv_tractor){
            val data=viewMode.getTractorListResult.value
            data?.let { popWindow(it.list, tv_tractor, KEY_TRACTOR) }

        }

        setOnceClick(tv_trailer){
            val data=viewMode.getTrailerListResult.value
            data?.let { popWindow(it.list, tv_trailer, KEY_TRAILER) }

        }
        setOnceClick(cancel){
            dismiss()
        }
        setOnceClick(confirm){
            setDriver()
        }
    }

    /**
     * Checks the driver, then the tractor, then the trailer, and stops at the first one missing
     * with a toast, so only one hint shows per tap.
     */
    fun setDriver(){
        if (authUserId.isEmpty()){
            Toast.makeText(requireActivity(),"未选择司机",Toast.LENGTH_SHORT).show()
            return
        }
        if (dispatchTractorId.isEmpty()){
            Toast.makeText(requireActivity(),"未选择牵引车",Toast.LENGTH_SHORT).show()
            return
        }

        if (dispatchTrailerId.isEmpty()){
            Toast.makeText(requireActivity(),"未选择车挂",Toast.LENGTH_SHORT).show()
            return
        }
        showDialog("分配中...")
        // The callback shows msg when it is not null and hides the progress dialog after 300 ms.
        // Closing the dialog on success is left to the appointSubDriverResult observer.
        viewMode.appointSubDriver(authUserId,phone,orderNo,dispatchTrailerId,dispatchTractorId){ msg->
            msg?.let { Toast.makeText(requireActivity(), it, Toast.LENGTH_SHORT).show() }
            launch {
                delay(300)
                disMissDalog()
            }
        }
    }

    /**
     * Every element of list must be of the type that key names (Driver for KEY_DRIVER,
     * TractorWithTrailer for the other two keys), or the casts below throw.
     */
    fun popWindow(list:List<Any>, textView: TextView, key:Int) {
        val popViewBinding = layoutInflater.inflate(R.layout.dialog_recycleview, null)
        val recyclerView = popViewBinding.findViewById<RecyclerView>(R.id.recycleView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val tagContentAdapter = TagContentAdapter(R.layout.item_tag, mutableListOf())
        recyclerView.adapter = tagContentAdapter
        val popupWindow = PopupWindow(popViewBinding, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
        // Labels are added one per element in list order, so an adapter position equals the index
        // into list that the click handler uses.
        launch {
            // Build the display labels off the main thread
            val datalist = withContext(Dispatchers.IO) {
                val names=ArrayList<String>()
                list.forEach {
                    when(key){
                        KEY_DRIVER-> names.add((it as Driver).name)
                        KEY_TRACTOR->names.add((it as TractorWithTrailer).tractorLicensePlateNo)
                        KEY_TRAILER->names.add((it as TractorWithTrailer).trailerLicensePlateNo)

                    }
                }
                names
            }
            tagContentAdapter.setNewData(datalist)
        }
        // The row label is written to the tapped field first; the branches below may then
        // overwrite it and the other fields.
        tagContentAdapter.setOnItemClickListener { _, _, position ->
            textView.text = tagContentAdapter.getItem(position)

            when(key){
                // Picking a driver also fills in the tractor and trailer bound to that driver, but
                // only for plates that are not null or empty. For example, a driver with a tractor
                // plate and no trailer plate updates the tractor and keeps whatever trailer was
                // chosen before.
                KEY_DRIVER->{
                    val t:Driver=list[position] as Driver
                    authUserId = t.authUserId.toString()
                    phone=t.phoneNo

                    tv_driver.text=t.name
                    tv_tel.text=t.phoneNo
                    if (!t.tractorLicensePlateNo.isNullOrEmpty()){
                        tv_tractor.text=t.tractorLicensePlateNo
                        dispatchTractorId=t.dispatchTractorId.toString()
                    }
                    if (!t.trailerLicensePlateNo.isNullOrEmpty()){
                        dispatchTrailerId=t.dispatchTrailerId.toString()
                        tv_trailer.text=t.trailerLicensePlateNo

                    }
                }
                // A tractor entry carries its trailer too, so choosing it can change both
                // selections.
                KEY_TRACTOR->{
                    val t:TractorWithTrailer=list[position] as TractorWithTrailer
                    if (!t.tractorLicensePlateNo.isNullOrEmpty()){
                        dispatchTractorId=t.dispatchTractorId.toString()
                        tv_tractor.text=t.tractorLicensePlateNo
                    }
                    if (!t.trailerLicensePlateNo.isNullOrEmpty()){
                        dispatchTrailerId=t.dispatchTrailerId.toString()
                        tv_trailer.text=t.trailerLicensePlateNo
                    }

                }
                KEY_TRAILER->{
                    val t:TractorWithTrailer=list[position] as TractorWithTrailer
                    if (!t.trailerLicensePlateNo.isNullOrEmpty()){
                        dispatchTrailerId=t.dispatchTrailerId.toString()
                        tv_trailer.text=t.trailerLicensePlateNo
                    }

                }
            }
            popupWindow.dismiss()
        }
        val xOffset = Math.abs(popupWindow.getContentView().getMeasuredWidth() - textView.width)/ 2
        val yOffset = popupWindow.getContentView().getMeasuredHeight() + textView.height /2
        // Shows the popup below the tapped field with no offset, aligned by Gravity.CENTER.
        PopupWindowCompat.showAsDropDown(popupWindow, textView, 0, 0, Gravity.CENTER)
    }

    fun setOdrderInfo(orderNo:String){
        this.orderNo=orderNo
    }
}
