/*
 * Shows the user's consumption-credit balance above a list fragment, and lets the user filter that
 * list or open the withdrawal screen. The injected ViewModel's getAllBalance callback supplies the
 * data: it fills the amount text and the cash-rate and balance fields. The toolbar button then
 * passes those two fields to ConsumptionWithdrawActivity as extras. A
 * RefreshConsumptionBalanceEvent reloads the same data on the main thread, and the filter popup
 * turns its three labels into codes for the fragment.
 */
package com.renmeria.liumayunli.module.wallet.ui

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.base.BaseInjectionActivity
import com.renmeria.liumayunli.module.home.Adapter.TagContentAdapter
import com.renmeria.liumayunli.module.wallet.bean.RefreshConsumptionBalanceEvent
import com.renmeria.liumayunli.network.ViewModel
import com.renmeria.liumayunli.network.viewDIModule
import com.renmeria.liumayunli.utils.PriceUtils
import com.renmeria.liumayunli.utils.ProgressDialogUtils

import kotlinx.android.synthetic.main.activity_consumption_balance.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

import kotlin.math.absoluteValue

/**
 * 消费金钱包
 */
class ConsumptionBalanceActivity : BaseInjectionActivity(), DIAware {
    /**
     * Returning true registers this screen with EventBus, which onUserEvent needs in order to be
     * delivered.
     */
    override fun isRegisterEventBus(): Boolean = true


    /**
     * Lazily builds a container from the parent container plus viewDIModule, from which viewModel
     * is resolved.
     */
    override val di: DI by DI.lazy {
        extend(parentDi)
        import(viewDIModule)
    }

    private val viewModel: ViewModel by instance()

    private lateinit var fragment: ConsumptionDetailsListFragment
    /**
     * Stays 0.0 until a balance load succeeds, so a tap on the toolbar button before that sends
     * 0.0 as the balance.
     */
    private var cashBanlance:Double = 0.0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpToolbar("消费金", 0)

    }
    /**
     * Stays 0 until a balance load succeeds, and is then forwarded as consumeCashRate.
     */
    private var mCashRate:Int = 0
    override fun initView() {
        super.initView()
        toolbar_right.setText("贴现申请")
        // After recreation the fragment manager may already hold the fragment in fl_main_body, and
        // reusing it avoids stacking a second copy.
        val restored = supportFragmentManager.findFragmentById(R.id.fl_main_body) as? ConsumptionDetailsListFragment
        if (restored != null) {
            fragment = restored
        } else {
            fragment = ConsumptionDetailsListFragment()

            val fragmentTransaction = supportFragmentManager.beginTransaction()
            // commitAllowingStateLoss lets the add go through even after the activity state has
            // been saved.
            fragmentTransaction.add(R.id.fl_main_body, fragment).show(fragment).commitAllowingStateLoss()
        }
    }

    override fun initClicks() {
        super.initClicks()
        tv_filter.setOnceClick{
            popWindow(tv_filter)
        }
        toolbar_right.setOnceClick {
            // The extras are read at click time, so they carry the most recent successful load.
            var intent = Intent(this,ConsumptionWithdrawActivity::class.java)
                .apply {
            putExtra("consumeCashRate",mCashRate)
            putExtra("balance",cashBanlance)
        }
            startActivity(intent)


        }
    }

    override fun initData() {
        super.initData()
        getAllBanlance()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(event : RefreshConsumptionBalanceEvent?) {
        getAllBanlance()
    }

    /**
     * Both callbacks dismiss the loading dialog. A null result or a null error message leaves the
     * screen unchanged.
     */
    private fun getAllBanlance() {
        ProgressDialogUtils.showDialog(this, "加载中...")
        viewModel.getAllBalance({
            ProgressDialogUtils.dismissDialog()
            it?.let {
                txt_money.text = PriceUtils.formatPrice(it.userInfo.consumeBalanceTotal)
                mCashRate = it.userInfo.consumeCashRate
                cashBanlance = it.userInfo.consumeBalanceTotal
            }
        }, {
            ProgressDialogUtils.dismissDialog()
            it?.let {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        })
    }
    //菜单选择
    fun popWindow(textView: TextView){
        var view = layoutInflater.inflate(R.layout.dialog_recycleview2,null)
        var popRecycleView = view.findViewById<RecyclerView>(R.id.rcv_order_detail)
        popRecycleView.layoutManager=LinearLayoutManager(this)
        var adapter= TagContentAdapter(R.layout.item_tag, mutableListOf())
        popRecycleView.adapter=adapter
        var popupWindow= PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // The adapter starts empty and receives its three labels from this coroutine, so the list
        // may fill only after the popup is already showing.
        launch{
            val datalist = withContext(Dispatchers.IO){
                arrayListOf<String>("全部","收入","支出")
            }
            adapter.setNewData(datalist)
        }
        // The chosen label replaces the anchor's text and picks a filter code: "全部" gives -1, "收入"
        // gives 0 and "支出" gives 1.
        adapter.setOnItemClickListener { _, _, position ->
            val data=adapter.getItem(position)
            textView.text= data
            data?.run {
                when(data){
                    "全部"->{
                        fragment.filterData(-1)
                    }
                    "收入"->{
                        fragment.filterData(0)
                    }
                    "支出"->{
                        fragment.filterData(1)
                    } }
            }
            popupWindow.dismiss()
        }
        val xff=  (popupWindow.contentView.measuredWidth-textView.width).absoluteValue/2
        val yff=popupWindow.contentView.measuredHeight+textView.height

        // Anchors the popup below textView with no offset, using centre gravity.
        PopupWindowCompat.showAsDropDown(popupWindow, textView, 0, 0, Gravity.CENTER)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_consumption_balance
    }

}
