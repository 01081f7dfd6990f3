/*
 * Shows a fleet captain the consumption-credit balances of the drivers under them, in a
 * pull-to-refresh list with a total. initView sets up the list with an empty adapter, links
 * pull-to-refresh to viewModel.getDriverConsumeInfo and builds the greeting from the enterprise
 * name read off the main thread. initData asks for the first load and observes
 * getDriverConsumeInfoList. Each non-null result stops the spinner, adds up the balances into the
 * total label and replaces the adapter data. Clicks either close the screen or open
 * ConsumeShareSettingDialog.
 */
package com.renmeria.liumayunli.module.ShoppingMall.ui

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.base.BaseInjectionActivity
import com.renmeria.liumayunli.dialog.ConsumeShareSettingDialog
import com.renmeria.liumayunli.module.ShoppingMall.adapter.ConsumeShareAdapter
import com.renmeria.liumayunli.module.ShoppingMall.bean.ConsumeDriverBean
import com.renmeria.liumayunli.network.ViewModel
import com.renmeria.liumayunli.network.viewDIModule
import com.renmeria.liumayunli.utils.UserUtil

import java.text.DecimalFormat
import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_consume_share.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.kodein.di.DI
import org.kodein.di.instance

class CosumeShareActivity : BaseInjectionActivity()  {
    /**
     * The container is built lazily from the parent DI plus viewDIModule, and viewModel is
     * resolved from it.
     */
    override val di: DI = DI.lazy {
        extend(parentDi)
        import(viewDIModule)
    }

    private val viewModel: ViewModel by instance()

    override fun getLayoutId(): Int {
        return R.layout.activity_consume_share
    }

    private var couponId = ""


    var rechargeUnit = 500.0

    lateinit var purchaseChannel: String


    override fun initView() {
        super.initView()
        setBaseViewModel(viewModel)
        recycleview.layoutManager = LinearLayoutManager(this)
        // The adapter starts empty and is later filled through setNewData in the observer, which
        // casts it back to ConsumeShareAdapter, so the two must stay the same type.
        recycleview.adapter =
            ConsumeShareAdapter(
                R.layout.item_consume_share, ArrayList()
            )
        val decoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        recycleview.addItemDecoration(decoration)

        consume_refresh.setOnRefreshListener {
            // The spinner is cleared only when getDriverConsumeInfoList emits.
            consume_refresh.isRefreshing = true
            viewModel.getDriverConsumeInfo()
        }

        launch {
            // When the user bean or logisticsEnterprises is null, the name stays empty and the
            // greeting shows no fleet name.
            val name = withContext(Dispatchers.IO) {
                val userBean = UserUtil.getUserBean(this@CosumeShareActivity)
                var enterprisesName = ""
                if (userBean != null) {
                    userBean.data.logisticsEnterprises?.let {
                        enterprisesName = it.enterprisesName
                    }
                }
                enterprisesName
            }
            tv_user_hint.text = "尊敬的${name}车队：您是车队长。\n您有权限给您名下的车辆司机分配消费金，消费金可用于日常加油等增值服务！"
        }

    }

    override fun initData() {
        super.initData()

        viewModel.getDriverConsumeInfo()

        // A null emission only stops the spinner and leaves the shown list unchanged.
        viewModel.getDriverConsumeInfoList.observe(this, Observer {
            consume_refresh.isRefreshing = false
            if (it != null) {
                launch {
                    val list = withContext(Dispatchers.IO) {
                        val userBean = UserUtil.getUserBean(this@CosumeShareActivity)

                        var list = mutableListOf<ConsumeDriverBean>()
                        userBean?.data?.authUser?.id
                        var consumeTotal = 0.0
                        // Balances of 12.5 and 7.5 add up to 20.0, which the label shows as
                        // "20.00".
                        it.forEach { child ->
                            list.add(child)
                            consumeTotal += child.consumeBalanceAmount
                        }
                        // The total is set on the main dispatcher because views must be touched
                        // from the UI thread.
                        withContext(Dispatchers.Main) {
                            tv_blance_all.text = "当前消费金总余额：${format(consumeTotal)}"
                        }
                        list
                    }

                    (recycleview.adapter as ConsumeShareAdapter).setNewData(list)
                }
            }
        })
    }

    override fun initClicks() {
        super.initClicks()

        iv_back.setOnceClick{
            finish()
        }

        tv_share.setOnceClick {
            ConsumeShareSettingDialog().show(supportFragmentManager, "")
        }

    }

    // Formats an amount with two decimal places
    fun format(text: Double): String {
        // The pattern always gives two fraction digits and at least one integer digit, so 0.5
        // becomes "0.50".
        val df = DecimalFormat("0.00")
        return df.format(text)
    }

    private fun hideSoftKey() {
    }


}
