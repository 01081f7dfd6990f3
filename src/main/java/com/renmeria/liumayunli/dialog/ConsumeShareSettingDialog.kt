/*
 * Shows a centred dialog for sharing or taking back an amount with a driver. initData asks the
 * view model for the driver list, and tapping tv_name later reads its current value, so the popup
 * only opens once that data has arrived. Picking an entry in a popWindow popup writes its label
 * into the tapped TextView and, for drivers, stores driverUserId. requestConsume then checks those
 * selections and calls shareConsume or regainConsume.
 */
package com.renmeria.liumayunli.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.module.ShoppingMall.bean.ConsumeDriverBean
import com.renmeria.liumayunli.module.home.Adapter.TagContentAdapter
import com.renmeria.liumayunli.network.ViewModel
import com.renmeria.liumayunli.network.viewDIFragmentModule
import com.renmeria.liumayunli.utils.UserUtil

import kotlinx.android.synthetic.main.dialog_consume_share.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class ConsumeShareSettingDialog : BaseDialogFragment(), DIAware {

    /**
     * Extends parentDI with viewDIFragmentModule, and viewMode is resolved from this container.
     */
    override val di: DI by DI.lazy {
        extend(parentDI)
        import(viewDIFragmentModule)
    }
    private val viewMode: ViewModel by instance()

    /**
     * Stays empty until a driver is picked in the popup, and requestConsume will not submit while
     * it is empty.
     */
    private var driverUserId = ""


    /**
     * KEY_DRIVER and KEY_TYPE tell popWindow which entries to build. SHARE and REGAIN are both the
     * popup labels and the values requestConsume compares tv_share's text against, so those two
     * uses must match.
     */
    companion object{
        const val KEY_DRIVER=16
        const val KEY_TYPE=17
        const val SHARE="分配"
        const val REGAIN="收回"
    }

    override fun getLayoutId(): Int = R.layout.dialog_consume_share

    override fun setGravity() {
        super.setGravity()
        gravity = Gravity.CENTER
    }
    override fun initView() {
        super.initView()
        // Normalizes the amount: no leading zeros and at most two decimal places
        tv_money.addTextChangedListener(object :TextWatcher{
            // Calling setText runs this watcher again, but each rewritten value passes unchanged
            // on that second run, so it stops there. Any text starting with "." is replaced by
            // "0.".
            override fun afterTextChanged(editable: Editable?) {
                var s: String = editable.toString()
                s =s.trim()
                // For "05", substring(1, 2) is "5", so the text becomes "0" with the cursor at 1.
                // "0.5" is left alone.
                if (s.startsWith("0") && s.length > 1) {
                    val substring: String = s.substring(1, 2)
                    if (!substring.equals(".")) {
                        tv_money.setText(s.substring(0, 1))
                        tv_money.setSelection(1);
                        return
                    }
                }
                if (s.startsWith(".")) {
                    tv_money.setText( "0.")
                    tv_money.setSelection(2);
                } else if (s.contains(".")) {
                    val indexOf = s.indexOf(".");
                    // For "1.234", indexOf is 1 and 5 - 1 - 1 = 3 > 2, so subSequence(0, 4) keeps
                    // "1.23".
                    if (s.length - 1 - indexOf > 2) {
                        val newS = s.subSequence(0, indexOf + 2 + 1).toString()
                        tv_money.setText(newS)
                        tv_money.setSelection(newS.length);

                    }
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }
    override fun initData() {
        super.initData()
        // Starts the driver fetch. Until it delivers, the tv_name click returns without opening
        // anything.
        viewMode.getDriverConsumeInfo()
    }
    override fun initClicks() {
        super.initClicks()
        tv_name.setOnceClick {
            val list=viewMode.getDriverConsumeInfoList.value
            if(list==null)return@setOnceClick
            launch {
                // Leave the logged-in user out of the driver choices
                val new:ArrayList<ConsumeDriverBean> = withContext(Dispatchers.IO) {
                    val authUserBean = UserUtil.getUserBean(requireContext())
                    val id = authUserBean.data.authUser.id
                    val new = ArrayList<ConsumeDriverBean>()
                    for(t in list){
                        if(id!=t.driverUserId)new.add(t)
                    }
                    new
                }
                // The filtered list is passed so that popup positions index into the same list
                // driverUserId is read from.
                popWindow(new,tv_name, KEY_DRIVER)
            }
        }
        tv_share.setOnceClick {
            popWindow(mutableListOf(),tv_share, KEY_TYPE)
        }
        cancel.setOnceClick {
            dismiss()
        }
        confirm.setOnceClick {
            requestConsume()
        }
    }
    /**
     * Checks run in order: driver, then amount, then type. If tv_share's text matches neither
     * SHARE nor REGAIN, nothing is sent and no message is shown.
     */
    fun requestConsume(){
        if(driverUserId.isEmpty()){
            Toast.makeText(requireActivity(),"未选择司机",Toast.LENGTH_SHORT).show()
            return
        }
        val money=tv_money.text.toString().trim()
        if(money.isEmpty()){
            Toast.makeText(requireActivity(),"未输入金额",Toast.LENGTH_SHORT).show()
            return
        }
        val type=tv_share.text.toString().trim()
        if(type== SHARE){
            showDialog("分配中...")
            // On success the progress dialog closes and this dialog is dismissed. On failure only
            // the progress dialog closes and a non-null message is shown, so the user can retry.
            viewMode.shareConsume(driverUserId,money,{
                disMissDalog()
                Toast.makeText(requireActivity(),"分配成功",Toast.LENGTH_SHORT).show()
                dismiss()
            },{
                disMissDalog()
                it?.let { Toast.makeText(requireActivity(),it,Toast.LENGTH_SHORT).show() }
            })
        }else if(type== REGAIN){
            showDialog("收回中...")
            viewMode.regainConsume(driverUserId,money,{
                disMissDalog()
                Toast.makeText(requireActivity(),"收回成功",Toast.LENGTH_SHORT).show()
                dismiss()
            },{
                disMissDalog()
                it?.let { Toast.makeText(requireActivity(),it,Toast.LENGTH_SHORT).show() }
            })
        }
    }
    /**
     * Labels are built on Dispatchers.IO and handed to the adapter, while the popup is shown right
     * away and may appear before they arrive.
     */
    fun popWindow(list:List<Any>,textView:TextView,key:Int){
        val view=layoutInflater.inflate(R.layout.dialog_recycleview,null)
        val mRecyclerView=view.findViewById<RecyclerView>(R.id.recyclerView)
        mRecyclerView.layoutManager=LinearLayoutManager(requireContext())
        val adapterTag = TagContentAdapter(R.layout.item_tag, arrayListOf())
        mRecyclerView.adapter=adapterTag
        val pop = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        launch {
            val newList:ArrayList<String> = withContext(Dispatchers.IO) {
                val new = ArrayList<String>()
                for(ti in list){
                    when(key){
                        KEY_DRIVER->{
                            // Each driver adds exactly one label, with a null name becoming "", so
                            // label positions match list positions.
                            ti as ConsumeDriverBean
                            val content=ti.driverName?:""
                            new.add(content)
                        }
                    }
                }
                // For KEY_TYPE the input list is ignored and the two fixed entries are used.
                if(key== KEY_TYPE){
                    new.add(SHARE)
                    new.add(REGAIN)
                }
                new
            }
            adapterTag.setNewData(newList)
        }
        adapterTag.setOnItemClickListener { _, _, position ->
            textView.text=adapterTag.getItem(position)
            if(key== KEY_DRIVER) {
                // Uses the same position in list, which relies on the one-label-per-driver rule
                // above.
                driverUserId = (list[position] as ConsumeDriverBean).driverUserId.toString()
            }
            pop.dismiss()
        }
        val x:Int=Math.abs(pop.contentView.measuredWidth-textView.width)/2
        val y = -(pop.contentView.measuredHeight + textView.height)
        PopupWindowCompat.showAsDropDown(pop,textView,0, 0, Gravity.CENTER)
    }

}
