/*
 * Shows the details of one booking, which can hold several container orders and several
 * carried-goods ("带货") entries, all loaded by order ID through the injected ViewModel. initView
 * hides the action sections and reads the list entity from the intent. initData reads the IDs and
 * starts the requests. The observer then sends each non-null result to handleOrderInfoDetail,
 * which builds the tab strip, draws the first order (or the first express when there are no
 * orders), and can jump to the tab for the requested express. Tab selection swaps ll_receipt and
 * ll_bring_goods and sets index. The packing-list and attachment buttons read index together with
 * the LiveData's latest value. Opening a PDF needs both storage permissions; without them it only
 * requests them.
 */
package com.renmeria.liumayunli.module.home.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.base.BaseInjectionActivity
import com.renmeria.liumayunli.common.Common
import com.renmeria.liumayunli.dialog.DriverHintDialog
import com.renmeria.liumayunli.module.home.bean.ExpressDetailBean
import com.renmeria.liumayunli.module.home.bean.OrderDetailsBean
import com.renmeria.liumayunli.module.home.bean.ReceiceListBean
import com.renmeria.liumayunli.module.home.bean.RefreshOrderListAndJumpEvent
import com.renmeria.liumayunli.module.mine.bean.UserBean
import com.renmeria.liumayunli.module.receiveordersearch.ui.FileShowActivity
import com.renmeria.liumayunli.network.ViewModel
import com.renmeria.liumayunli.network.viewDIModule
import com.renmeria.liumayunli.utils.ConstantPool
import com.renmeria.liumayunli.utils.LogUtil
import com.renmeria.liumayunli.utils.PhoneUtils
import com.renmeria.liumayunli.utils.SPUtils
import com.renmeria.liumayunli.utils.UserUtil
import com.renmeria.liumayunli.view.xtablayout.XTabLayout

import kotlinx.android.synthetic.main.activity_order_details2.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.kodein.di.DI
import org.kodein.di.instance

class OrderDetails2Activity : BaseInjectionActivity() {
    companion object {
        /**
         * Request code passed to requestPermissions in viewPdfFile; onRequestPermissionsResult
         * forwards every result to reqeuestPermissionSettings without checking this code.
         */
        const val REQUEST_IMAGE = 4215
    }

    /**
     * Position in data.order of the order on screen. initData resets it to 0 and tab selection
     * sets it to 0 or 1. The packing-list, attachment and file buttons read it, so only the first
     * two orders can be reached through them.
     */
    private var index = 0
    /**
     * Read from the intent in initView and handed to FightView when the grab-order button is
     * tapped.
     */
    var orderListEntity: ReceiceListBean.DataEntity.OrderListEntity? = null
    private val viewModel: ViewModel by instance()
    /**
     * Extends the parent container and adds viewDIModule; viewModel above is resolved from this
     * container on first use.
     */
    override val di: DI by DI.lazy {
        extend(parentDi)
        import(viewDIModule)
    }
    private var orderId = ""
    private var expressId = ""

    override fun getLayoutId() = R.layout.activity_order_details2

    override fun initView() {
        super.initView()
        ll_btn.visibility = View.GONE
        ll_driver.visibility = View.GONE
        tv_hint.visibility = View.GONE
        tv_hint1.visibility = View.GONE
        // The cast is to a non-null type, so the activity needs the "orderListEntity" extra to
        // start.
        orderListEntity = intent.getSerializableExtra("orderListEntity") as ReceiceListBean.DataEntity.OrderListEntity
    }

    override fun initClicks() {
        super.initClicks()
        this.iv_back.setOnceClick() {
            finish()
        }
        this.btn_phone.setOnceClick() {
            // Only a regularPort exactly equal to "310100" selects the first number; every other
            // value dials the second.
            val contact: String = if (UserUtil.getUserBean(this).data.user.regularPort.equals("310100")) {
                "021-55500001"
            } else {
                "0574-55500002"
            }
            PhoneUtils.callPhone(this, contact)

        }
        btn_check_box_paper.setOnceClick {
            // Holds the most recent order detail response, which is null until the first one
            // arrives, so a tap before loading ends shows the error toast.
            val value = viewModel.getOrderInfoByIdResult.value
            if (value != null) {
                // The port comes from preferences and defaults to empty. For captain builds it is
                // replaced by the logistics enterprise's cityAreaCode when the user has an
                // enterprise.
                var portId : String = SPUtils.get(this, "key_port_code", "") as String
                if (ConstantPool.IS_CAPTAIN == true) {
                    val userBean: UserBean? = UserUtil.getUserBean(this)
                    if (userBean != null && userBean.data.logisticsEnterprises != null) {
                        portId = userBean.data.logisticsEnterprises.cityAreaCode
                    }
                }
                // An empty port or "330200" shows the refusal toast; any other non-empty port
                // opens the current order's packingListUrl.
                if (!TextUtils.isEmpty(portId) && portId != "330200") {
                    viewPdfFile(value.order[index].packingListUrl)
                } else {
                    Toast.makeText(
                        this,
                        "宁波港司机暂不支持装箱单查看，请按实际序列号中的数据装箱", Toast.LENGTH_SHORT
                    ).show()

                }
            } else {
                Toast.makeText(this, "数据错误，请重试", Toast.LENGTH_SHORT).show()

            }
        }
        tv_attachment.setOnceClick {
            val value = viewModel.getOrderInfoByIdResult.value
            if (value != null) {
                // Opens the file list for the current order's orderNo; it does nothing while no
                // data has arrived or the order list is empty.
                if (!value.order.isNullOrEmpty()) startActivity(
                    Intent(
                        this,
                        FileShowActivity::class.java
                    )
                        .apply { putExtra("key_order_id", value.order[index].orderNo) })
            }
        }
        btn_check_box_attachment.setOnceClick {
            val value = viewModel.getOrderInfoByIdResult.value
            if (value != null) {
                // Unlike the packing-list button, this one reads only the stored preference, with
                // no captain override. An empty port passes the check here and opens
                // packingAnnexUrl.
                val portId: String = SPUtils.get(this, "key_port_code", "") as String
                if (portId != "330200") {
                    viewPdfFile(value.order[index].packingAnnexUrl)
                } else {
                    Toast.makeText(
                        this,
                        "宁波港司机暂不支持装箱单查看，请按实际序列号中的数据装箱", Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
        btn_get_order.setOnceClick {
            val entity = orderListEntity
            if (entity != null) {
                // The popup slides in at the bottom centre of llayout_content. Its back-to-home
                // callback closes this screen and posts RefreshOrderListAndJumpEvent for EventBus
                // subscribers.
                var fightView = FightView(this, entity)
                fightView.animationStyle = R.style.popwin_anim_style
                fightView.showAtLocation(llayout_content, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
                fightView.setBackToHomeListener {
                    finish()
                    EventBus.getDefault().post(RefreshOrderListAndJumpEvent())
                }
            }
        }

    }


    override fun initData() {
        super.initData()
        index = 0
        // Missing extras become empty strings, so the requests below are still sent, and an empty
        // expressId turns off the tab jump in handleOrderInfoDetail.
        orderId = intent.getStringExtra("orderId") ?: ""
        expressId = intent.getStringExtra("expressId") ?: ""
        viewModel.getOrderInfoById(orderId)
        // The label and comment requests are started here, but only getOrderInfoByIdResult is
        // observed in this class.
        viewModel.getEvaluateLabelList()
        viewModel.getCommentByOrderId(orderId)
        // Every non-null value runs handleOrderInfoDetail again, which rebuilds the tabs and
        // redraws the page.
        viewModel.getOrderInfoByIdResult.observe(this) { data ->
            if (data != null) {
                handleOrderInfoDetail(data)
            }
        }
    }
    /**
     * 拿到订单详情数据后处理数据
     */
    private fun handleOrderInfoDetail(data: OrderDetailsBean.DataBean) {
        initTab(data)
        // Orders take priority. With none, the first express is drawn and the receipt section is
        // hidden. With neither, only the goods section is hidden.
        if (data.order.isNullOrEmpty()) {
            if (data.express.isNullOrEmpty()) {
                ll_bring_goods.visibility = View.GONE
            } else {
                ll_receipt.visibility = View.GONE
                ll_bring_goods.visibility = View.VISIBLE
                initBringGoodsUI(data.express[0])
            }
        } else {
            initBaseUI(data.order[0])
        }

        // Runs in the activity's coroutine scope and waits 200 ms before looking for the tab that
        // matches expressId.
        launch {
            delay(200)
            if (expressId.isNotEmpty()) {
                for (i in data.express.indices) {
                    LogUtil.e("infos", "==${data.express[i].id}================$expressId=========")
                    // Express IDs are compared as strings. Example: two orders and expressId equal
                    // to express[1].id give tabIndex 1 + 2 = 3, the fourth tab, "带货2".
                    if (data.express[i].id.toString() == expressId) {
                        //带货tab排在订单tab之后,索引需加上订单数量
                        var tabIndex = i
                        if (!data.order.isNullOrEmpty()) {
                            tabIndex += data.order.size
                        }
                        LogUtil.e("infos", "==${tabIndex}======================")
                        // getTabAt returns null for an index past the last tab, and then no tab is
                        // selected.
                        tab_detail.getTabAt(tabIndex)?.select()
                        return@launch
                    }
                }
            }

        }
    }

    private fun initTab(data: OrderDetailsBean.DataBean) {
        tab_detail.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            // Tabs are matched by their trimmed text, so the labels built in addTab must match
            // these branches. A label such as "订单3" or "带货3" matches none, and the page stays as
            // it was.
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                if (tab != null) {
                    when (tab.text.toString().trim()) {
                        "订单1", "订单" -> {
                            ll_receipt.visibility = View.VISIBLE
                            ll_bring_goods.visibility = View.GONE
                            index = 0
                            // The single-order label "订单" and "订单1" both map to index 0, so the
                            // buttons act on the first order.
                            initBaseUI(data.order[index])
                        }
                        "带货", "带货1" -> {
                            ll_receipt.visibility = View.GONE
                            ll_bring_goods.visibility = View.VISIBLE
                            // Express tabs do not change index, so the packing-list buttons keep
                            // pointing at the last order shown.
                            initBringGoodsUI(data.express[0])
                        }
                        "订单2" -> {
                            ll_receipt.visibility = View.VISIBLE
                            ll_bring_goods.visibility = View.GONE
                            index = 1
                            initBaseUI(data.order[index])
                        }
                        "带货2" -> {
                            ll_receipt.visibility = View.GONE
                            ll_bring_goods.visibility = View.VISIBLE
                            initBringGoodsUI(data.express[1])
                        }
                    }
                }
            }

            override fun onTabReselected(tab: XTabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {
            }

        })
        //动态添加Tab
        tab_detail.removeAllTabs()

        val severalOrders = (!data.order.isNullOrEmpty() && data.order.size > 1)
        val severalExpresses = (!data.express.isNullOrEmpty() && data.express.size > 1)
        var tabNum = 0
        if (!data.order.isNullOrEmpty()) tabNum += data.order.size
        // Example: two orders and one express give tabNum 3 and the tabs "订单1", "订单2", "带货".
        if (!data.express.isNullOrEmpty()) tabNum += data.express.size
        // severalOrders or severalExpresses already implies tabNum > 1, so the strip is hidden only
        // when there is one item or none. One order plus one express gives tabNum 2, so the strip
        // shows the tabs "订单" and "带货".
        if (!severalOrders && !severalExpresses && tabNum <= 1) {
            llayout_pin.visibility = View.GONE
        } else {
            llayout_pin.visibility = View.VISIBLE
            // Order tabs are added before express tabs; handleOrderInfoDetail's offset of
            // data.order.size depends on this order.
            data.order?.let {
                addTab(
                    "订单",
                    it
                )
            }
            data.express?.let {
                addTab("带货", it)
            }
        }

    }

    private fun addTab(s: String, list: List<Any>) {
        // One item gets the bare label. Two or more are numbered from 1, so "订单" with two orders
        // gives "订单1" and "订单2". An empty list adds nothing.
        if (list.size == 1)
            tab_detail.addTab(tab_detail.newTab().setText(s))
        else {
            repeat(list.size, action = { i ->
                tab_detail.addTab(tab_detail.newTab().setText(s + "${i + 1}"))
            })
        }

    }


    /**
     * 展示订单详情
     */
    @SuppressLint("SetTextI18n")
    private fun initBaseUI(orderInfo: OrderDetailsBean.DataBean.OrderBean) {
        // Built as business type name/container size(order type name)/cargo weight followed by
        // "吨".
        tv_info_type.text =
            Common.getNameFromBusinessType(orderInfo.businessType) + "/" + orderInfo.containerSize +
                    "(" + Common.getNameFromOrderType(orderInfo.type) + ")/" + orderInfo.cargoWeight + "吨"

        tv_get_box_address.text = orderInfo.suitcaseAddress
        tv_return_box_address.text = orderInfo.returnAddress
        tv_make_box_time.text = orderInfo.makeBokTime
        // A null or empty box number is shown as "暂无".
        if (orderInfo.boxNumber.isNullOrEmpty()) {
            tv_box_num.text = "暂无"
        } else {
            tv_box_num.text = orderInfo.boxNumber
        }
        tv_open_time.text = orderInfo.openTime
        tv_close_time.text = orderInfo.closeTime
        // Starts with the driver price and opens a bracket with the base freight. Non-zero return
        // and suitcase costs, then every extra charge, each follow a comma as name plus amount.
        // Example: a return cost of 30.0 adds ",<returnCostName>30.0" before the closing bracket.
        var price: String = "${orderInfo.driverPrice}(含基础运费${orderInfo.price}"

        if (orderInfo.returnCost != 0.0) {
            price += "," + orderInfo.returnCostName + orderInfo.returnCost
        }
        if (orderInfo.suitcaseCost != 0.0) {
            price += "," + orderInfo.suitcaseCostName + orderInfo.suitcaseCost
        }
        if (!orderInfo.extraCostVoList.isNullOrEmpty()) {
            orderInfo.extraCostVoList.forEach {
                price += "," + it.chargeName + it.money
            }
        }
        price += ")"
        tv_price.text =
            price + "\n平台将于48小时内完成对账,对账完成后即可提现!"
        // Shown after the price text is set; it decides whether the price unit row is visible.
        setPriceView()
        tv_remarks.text = orderInfo.remarks

        //门点地址列表
        val addressList = orderInfo.addresses
        if (addressList != null) {
            // The address rows are inflated off the main thread and attached on the main thread in
            // one batch.
            launch(Dispatchers.IO) {
                val count = addressList.size
                val list = ArrayList<View>()
                for (i in 0..addressList.size - 1) {
                    val view = layoutInflater.inflate(R.layout.layout_store_address2, null)
                    val txt_store_address_label = view.findViewById<TextView>(R.id.txt_store_address_label)
                    val txt_store_address = view.findViewById<TextView>(R.id.txt_store_address)
                    val txt_store_name = view.findViewById<TextView>(R.id.txt_store_name)
                    val txt_store_name_label = view.findViewById<TextView>(R.id.txt_store_name_label)
                    // One address gets unnumbered labels. Several are numbered from 1, for example
                    // "门点地址1:" and "门点地址2:".
                    if (count == 1) {
                        txt_store_address_label.setText("门点地址:")
                        txt_store_name_label.setText("门点名称:")
                    } else {
                        txt_store_address_label.setText("门点地址${i + 1}:")
                        txt_store_name_label.setText("门点名称${i + 1}:")

                    }
                    val data = addressList[i]

                    // Shown as gate address code/staff name/staff contact.
                    txt_store_address.text =
                        data.gateAddressCode + "/" + data.staffName + "/" + data.staffContactWay
                    txt_store_name.text = data.gateAddressName
                    // The tips icon is hidden when there are no remarks. Otherwise a tap opens
                    // DriverHintDialog titled "门点备注" with this address's remarks.
                    if (data.remarks.isNullOrEmpty()) {
                        view.findViewById<View>(R.id.iv_tips).visibility = View.GONE
                    } else {
                        view.findViewById<View>(R.id.iv_tips).setOnceClick() {
                            DriverHintDialog().apply {
                                show(this@OrderDetails2Activity.supportFragmentManager, "")
                                setContent("门点备注", data.remarks)
                            }
                        }
                    }
                    list.add(view)
                }
                withContext(Dispatchers.Main) {
                    // Removing the old rows first means switching between order tabs replaces the
                    // addresses of the previous order and does not append to them.
                    ll_address_container.removeAllViews()
                    for (item in list) {
                        ll_address_container.addView(item)
                    }
                }
            }

        }
        // The attachment button appears only when packingAnnexUrl is non-empty.
        if (!orderInfo.packingAnnexUrl.isNullOrEmpty()) {
            btn_check_box_attachment.visibility = View.VISIBLE
        } else {
            btn_check_box_attachment.visibility = View.GONE
        }

        if (orderInfo.withholdingStatus == 1) {
            tv_pre_hint.visibility = View.GONE
        } else {
            tv_pre_hint.visibility = View.GONE
        }

    }

    private fun setPriceView() {
        // Non-captain builds always show the price unit row. In captain builds it is shown only
        // when UserUtil.isCaptain holds for the signed-in user.
        if (!ConstantPool.IS_CAPTAIN) {
            ll_price_unit.visibility = View.VISIBLE
            return
        }
        if (UserUtil.isCaptain(this)) {
            ll_price_unit.visibility = View.VISIBLE
        } else {
            ll_price_unit.visibility = View.GONE
        }
    }


    /**
     * 展示带货信息
     */
    @SuppressLint("InflateParams")
    private fun initBringGoodsUI(expressDetail: ExpressDetailBean) {
        // Cleared before the background job starts. The rows are then replaced on the main thread
        // in one batch once all are built.
        ll_take_bring_goods_point.removeAllViews()
        // Visibility is set at once, while the rows themselves arrive later from the background
        // job.
        if (expressDetail.pickUpAddresses.isNullOrEmpty()) {
            ll_take_bring_goods_point.visibility = View.GONE
        } else {
            ll_take_bring_goods_point.visibility = View.VISIBLE
        }
        // Pick-up and delivery rows are built by two separate jobs, and each job touches only its
        // own container.
        launch(Dispatchers.IO) {
            val takeViews = ArrayList<View>()
            expressDetail.pickUpAddresses.forEach { item ->
                val view = layoutInflater.inflate(R.layout.include_order_detail_take_goods_info, null)
                view.findViewById<TextView>(R.id.tv_take_bring_goods_point).text = item.gateAddress
                view.findViewById<TextView>(R.id.tv_take_goods_people).text = item.contactName
                view.findViewById<TextView>(R.id.tv_take_goods_people_phone).text = item.contactPhoneNo
                view.findViewById<TextView>(R.id.tv_take_goods_time).text = item.appointTime
                takeViews.add(view)
            }
            withContext(Dispatchers.Main) {
                // Cleared again on the main thread just before the new rows are added.
                ll_take_bring_goods_point.removeAllViews()
                for (takeView in takeViews) {
                    ll_take_bring_goods_point.addView(takeView)
                }
            }
        }
        //收发货点
        ll_send_receive_goods_point.removeAllViews()
        // Same pattern as the pick-up list: clear, set visibility from emptiness, build the rows
        // in the background, then swap them in on the main thread.
        if (expressDetail.deliveryAddresses.isNullOrEmpty()) {
            ll_send_receive_goods_point.visibility = View.GONE
        } else {
            ll_send_receive_goods_point.visibility = View.VISIBLE
        }
        launch(Dispatchers.IO) {
            val receiveViews = ArrayList<View>()
            expressDetail.deliveryAddresses.forEach { item ->
                val view = layoutInflater.inflate(R.layout.include_order_detail_receive_goods_info, null)
                view.findViewById<TextView>(R.id.tv_send_receive_goods_point).text = item.gateAddress
                view.findViewById<TextView>(R.id.tv_receive_goods_people).text = item.contactName
                view.findViewById<TextView>(R.id.tv_receive_goods_phone).text = item.contactPhoneNo
                view.findViewById<TextView>(R.id.tv_send_goods_time).text = item.appointTime
                receiveViews.add(view)
            }
            withContext(Dispatchers.Main) {
                ll_send_receive_goods_point.removeAllViews()
                for (receiveView in receiveViews) {
                    ll_send_receive_goods_point.addView(receiveView)
                }
            }
        }

        //货物信息
        tv_goods_name.text = expressDetail.goodsDescription
        tv_goods_unit.text = expressDetail.packagesPacking
        // Weight and price are converted with toString; the other goods fields are assigned as
        // they are.
        tv_goods_weight.text = expressDetail.grossWeight.toString()
        tv_goods_volume.text = expressDetail.measurements
        tv_goods_packing.text = expressDetail.packing
        tv_goods_price.text = expressDetail.price.toString()
    }

    /**
     * 展示pdf文件
     */
    protected fun viewPdfFile(url: String) {
        // The display name is the text after the last "/". For example, "a/b/list.pdf" gives
        // "list.pdf", and a URL with no slash uses the whole string.
        val fileName = url.split("/").toTypedArray()
        val verifyPermission: Boolean
        // Both read and write storage permissions must already be granted before
        // FileDisplayActivity is opened.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED //检查读写SD卡权限
            && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        ) {
            verifyPermission = true
        } else {
            verifyPermission = false
        }
        if (verifyPermission) {
            FileDisplayActivity.show(this, url, fileName[fileName.size - 1])
        } else {
            // This branch only requests the permissions with REQUEST_IMAGE; it does not open the
            // file itself.
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), REQUEST_IMAGE
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every result, whatever its request code, goes to the base class's
        // reqeuestPermissionSettings with the same arguments.
        reqeuestPermissionSettings(requestCode, permissions, grantResults)
    }
}
