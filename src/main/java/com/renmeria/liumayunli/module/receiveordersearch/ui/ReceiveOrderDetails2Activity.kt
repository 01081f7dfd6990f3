/*
 * Shows the details of a received order for the receiving side. It loads the order detail, the
 * evaluation labels and any existing comment through the injected ViewModel, then fills the screen
 * from the observed detail. The detail holds a list of orders (orderReceiveInfo) and a list of
 * express entries. initTab builds one tab per entry, orders first, and the tab listener switches
 * between the order panel (initBaseUI) and the express panel (initBringGoodsUI). The field index
 * records which order is shown, and the work feedback, packing list, attachment and evaluation
 * buttons all read it, so they act on the visible order.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import com.umeng.message.api.UPushRegisterCallback
import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.base.BaseInjectionActivity
import com.renmeria.liumayunli.common.Common
import com.renmeria.liumayunli.module.home.bean.ExpressDetailBean
import com.renmeria.liumayunli.module.home.ui.FileDisplayActivity
import com.renmeria.liumayunli.module.receiveordersearch.bean.ReceiveOrderDetailsBean
import com.renmeria.liumayunli.network.ViewModel
import com.renmeria.liumayunli.network.viewDIModule
import com.renmeria.liumayunli.utils.ConstantPool
import com.renmeria.liumayunli.utils.LogUtil
import com.renmeria.liumayunli.utils.PhoneUtils
import com.renmeria.liumayunli.utils.SPUtils
import com.renmeria.liumayunli.utils.UserUtil
import com.renmeria.liumayunli.view.BindAccountDialog
import com.renmeria.liumayunli.view.xtablayout.XTabLayout

import kotlinx.android.synthetic.main.activity_receive_details2.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.jetbrains.anko.toast
import org.kodein.di.DI
import org.kodein.di.instance

//接单方订单详情
class ReceiveOrderDetails2Activity : BaseInjectionActivity() {

    companion object {
        /**
         * Request code passed with the storage permission request in viewPdfFile.
         */
        const val REQUEST_IMAGE = 4215
    }

    /**
     * Resolved lazily from the di container below, which imports viewDIModule; its LiveData
     * results drive every panel of this screen.
     */
    private val viewModel: ViewModel by instance()

    /**
     * Order id from the "orderId" extra, or empty when the extra is missing; it loads the detail
     * and the comment, and is sent with a new comment.
     */
    private var orderId: String = ""

    //带货单id
    private var expressId: String = ""

    /**
     * 评价弹窗
     */
    var evaluateView: EvaluateView? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_receive_details2
    }

    /**
     * Extends the parent container and adds viewDIModule, so that instance() for viewModel can be
     * resolved here.
     */
    override val di: DI by DI.lazy {
        extend(parentDi)
        import(viewDIModule)
    }


    override fun initView() {
        super.initView()
        // Spans 5 to 17 and 24 to 37 cover exactly the two phone numbers in this text (12 and 13
        // characters, end exclusive), so only the numbers are orange.
        val string =
                SpannableString("上海港: 021-55550100  宁波港: 0574-55550199")
        string.setSpan(
                ForegroundColorSpan(Color.parseColor("#fd822f")), 5, 17,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        string.setSpan(
                ForegroundColorSpan(Color.parseColor("#fd822f")), 24, 37,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv_hint1.text = string
        // Both yard rows start visible; initBaseUI then shows or hides their inner text views per
        // order.
        ll_pre_yard.visibility = View.VISIBLE
        ll_drop_yard.visibility = View.VISIBLE
    }

    override fun initClicks() {
        super.initClicks()
        setOnceClick(iv_back) { finish() }
        setOnceClick(btn_phone) {
            // Port "310100" dials the first number shown in the hint; any other value, including
            // null, dials the second.
            val regularPort = UserUtil.getUserBean(this).data.user.regularPort
            PhoneUtils.callPhone(
                    this,
                    when (regularPort ?: "") {
                        "310100" -> "021-55550100"
                        else -> "0574-55550199"
                    }
            )
        }
        // The label set by initBaseUI decides the mode: "查看评价" contains "查看" and opens the dialog
        // read-only, while "服务评价" opens it for editing.
        setOnceClick(btn_evaluate) {
            val buttonName = btn_evaluate.text.toString()
            if (buttonName.trim().contains("查看")) {
                showEvaluateView(false)
            } else {
                showEvaluateView(true)
            }
        }
        setOnceClick(btn_work) {
            // Acts on the order at index, so the feedback goes to the order tab that is currently
            // shown; nothing happens before the detail has loaded.
            viewModel.getOrderInfoDetailResult.value?.let {
                val orderInfo = it.orderReceiveInfo[index]
                val id = orderInfo.id
                val receiveOrderNo = orderInfo.receiveOrderNo
                val orderNo = orderInfo.orderNo
                val harbour = orderInfo.harbour
                getDevice(id.toString(), receiveOrderNo, orderNo, harbour)
            }
        }
        setOnceClick(btn_check_box_paper) {
            viewModel.getOrderInfoDetailResult.value?.let {
                // The port code comes from preferences, but when IS_CAPTAIN is set and the user
                // has a logistics enterprise, that enterprise's city area code is used instead.
                var port_code = SPUtils.get(this, "key_port_code", "") as String
                if (ConstantPool.IS_CAPTAIN) {
                    val userBean = UserUtil.getUserBean(this)
                    if (userBean != null && userBean.data.logisticsEnterprises != null) {
                        port_code = userBean.data.logisticsEnterprises.cityAreaCode
                    }
                }
                // An empty code is refused here, unlike the annex button below, where only
                // "330200" is refused.
                if (TextUtils.isEmpty(port_code) || port_code=="330200") {
                    Toast.makeText(
                            this,
                            "宁波港司机暂不支持装箱单查看，请按实际序列号中的数据装箱",
                            Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val url = it.orderReceiveInfo[index].packingListUrl
                    viewPdfFile(url)
                }

            } ?: Toast.makeText(this@ReceiveOrderDetails2Activity, "数据错误，请重试", Toast.LENGTH_SHORT).show()
        }
        // Opens the file list for the shown order, passing its order number (not its id) under
        // "key_order_id".
        setOnceClick(tv_attachment) {
            viewModel.getOrderInfoDetailResult.value?.let {
                if (!it.orderReceiveInfo.isNullOrEmpty()) {
                    val intent = Intent(this, FileShowActivity::class.java).apply {
                        putExtra("key_order_id", it.orderReceiveInfo[index].orderNo)
                    }
                    startActivity(intent)
                }
            }
        }
        setOnceClick(btn_check_box_attachment) {
            viewModel.getOrderInfoDetailResult.value?.let {
                val port_code = SPUtils.get(this, "key_port_code", "") as String
                // Only the stored preference code is checked, with no captain override, so an
                // empty code still opens the annex.
                if (port_code != "330200") {
                    val url = it.orderReceiveInfo[index].packingAnnexUrl
                    viewPdfFile(url)
                } else {
                    Toast.makeText(
                            this,
                            "宁波港司机暂不支持装箱单查看，请按实际序列号中的数据装箱",
                            Toast.LENGTH_SHORT
                    ).show()
                }

            }
        }
    }

    /**
     * Position of the shown order in orderReceiveInfo; order tabs set it, express tabs leave it
     * unchanged.
     */
    private var index = 0
    override fun initData() {
        super.initData()
        // Reset so that a new load starts from the first order.
        index = 0
        orderId = intent.getStringExtra("orderId") ?: ""
        expressId = intent.getStringExtra("expressId") ?: ""
        // The three requests are started before observing; the observer still receives the detail
        // because LiveData delivers its latest value to a newly added observer.
        viewModel.getOrderInfoDetail(orderId)
        viewModel.getEvaluateLabelList()
        viewModel.getCommentByOrderId(orderId)
        viewModel.getOrderInfoDetailResult.observe(this, Observer {
            // A null detail is skipped, so the screen keeps whatever it showed last.
            if (it != null) {
                handleOrderInfoDetail(it)
            }
        })
    }

    private fun handleOrderInfoDetail(it: ReceiveOrderDetailsBean.DataEntity) {
        // Tabs are rebuilt before the panels are filled, so a later tab selection finds them in
        // place.
        initTab(it)
        // When there are only express entries, the first one is shown directly, unless an express
        // id was passed in and there are several entries; in that case the delayed tab selection
        // below loads the matching entry.
        if (it.orderReceiveInfo.isNullOrEmpty()) {
            if (it.express.isNullOrEmpty()) {
                ll_bring_goods.visibility = View.GONE
            } else {
                ll_receipt.visibility = View.GONE
                ll_bring_goods.visibility = View.VISIBLE
                val item = it.express[0]
                if (expressId.isEmpty() || it.express.size == 1) {
                    initBringGoodsUI(item)
                }
            }
        } else {
            // With any orders present, the first order is shown whatever the express list holds.
            val item = it.orderReceiveInfo[0]
            initBaseUI(item)
        }
        // Selection waits 200 ms and then runs only when an express id was passed in. Selecting
        // the tab fires the listener from initTab, which fills the express panel.
        launch {
            delay(200)
            if (expressId.isNotEmpty()) {
                for (i in it.express.indices) {
                    LogUtil.e("infos", "==" + it.express[i].id + "================" + expressId + "=========")
                    if (it.express[i].id.toString() == expressId) {
                        //需要加入到订单后面
                        var index = i
                        if (!it.orderReceiveInfo.isNullOrEmpty()) {
                            // Express tabs come after all order tabs, so the position is offset by
                            // the order count. For example, with 2 orders and a match on
                            // express[1], tab 3 ("带货2") is selected. This local index shadows the
                            // field, so the order index the buttons use is untouched.
                            index += it.orderReceiveInfo.size
                        }
                        LogUtil.e("infos", "==" + index + "======================")
                        val tab = tab_detail.getTabAt(index)
                        tab?.select()
                        break
                    }
                }
            }
        }
    }

    private fun initTab(it: ReceiveOrderDetailsBean.DataEntity) {
        // Tabs are matched by their visible text, as produced by addTab: "订单" and "订单1" show order
        // 0, "订单2" shows order 1, and "带货", "带货1" to "带货3" show express entries 0 to 2.
        tab_detail.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                tab?.let { selectedTab ->
                    when (selectedTab.text.toString().trim()) {
                        "订单" -> {
                            ll_receipt.visibility = View.VISIBLE
                            ll_bring_goods.visibility = View.GONE
                            index = 0
                            initBaseUI(it.orderReceiveInfo[index])
                        }
                        "订单1" -> {
                            ll_receipt.visibility = View.VISIBLE
                            ll_bring_goods.visibility = View.GONE
                            index = 0
                            initBaseUI(it.orderReceiveInfo[index])
                        }
                        "订单2" -> {
                            ll_receipt.visibility = View.VISIBLE
                            ll_bring_goods.visibility = View.GONE
                            index = 1
                            initBaseUI(it.orderReceiveInfo[index])
                        }
                        "带货" -> {
                            ll_receipt.visibility = View.GONE
                            ll_bring_goods.visibility = View.VISIBLE
                            initBringGoodsUI(it.express[0])
                        }
                        "带货1" -> {
                            ll_receipt.visibility = View.GONE
                            ll_bring_goods.visibility = View.VISIBLE
                            initBringGoodsUI(it.express[0])
                        }
                        "带货2" -> {
                            ll_receipt.visibility = View.GONE
                            ll_bring_goods.visibility = View.VISIBLE
                            initBringGoodsUI(it.express[1])
                        }
                        "带货3" -> {
                            ll_receipt.visibility = View.GONE
                            ll_bring_goods.visibility = View.VISIBLE
                            initBringGoodsUI(it.express[2])
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {
            }

            override fun onTabReselected(tab: XTabLayout.Tab?) {
            }

        })
        // Old tabs are cleared before the counts are worked out and the new tabs are added.
        tab_detail.removeAllTabs()
        // Each count is 1 only when its list has more than one entry; totalCount adds the sizes of
        // both lists.
        val orderCount =
                if (!it.orderReceiveInfo.isNullOrEmpty() && it.orderReceiveInfo.size > 1) 1 else 0
        val bringGoodCount =
                if (!it.express.isNullOrEmpty() && it.express.size > 1) 1 else 0
        var totalCount =
                if (!it.orderReceiveInfo.isNullOrEmpty())
                    it.orderReceiveInfo.size
                else
                    0
        totalCount =
                if (!it.express.isNullOrEmpty())
                    totalCount + it.express.size
                else
                    totalCount
        // The tab bar is hidden only when there is at most one entry overall. For example, one
        // order and one express entry give a total of 2, so the bar shows "订单" and "带货".
        if (orderCount == 0 && bringGoodCount == 0 && totalCount <= 1) {
            llayout_pin.visibility = View.GONE
        } else {
            llayout_pin.visibility = View.VISIBLE
            // A null list adds no tabs; the order tabs are added first, which the offset in
            // handleOrderInfoDetail relies on.
            it.orderReceiveInfo?.let {
                addTab("订单", it)
            }
            it.express?.let {
                addTab("带货", it)
            }
        }

    }

    private fun addTab(tab: String, list: List<*>) {
        // A single entry gets the bare name; n entries get name1 to name n. For example, three
        // express entries give "带货1", "带货2" and "带货3".
        if (list.size == 1) {
            tab_detail.addTab(tab_detail.newTab().setText(tab))
        } else {
            for (i in 1..list.lastIndex + 1) {
                tab_detail.addTab(tab_detail.newTab().setText("$tab$i"))
            }
        }
    }

    /**
     * 设置基本信息
     */
    @SuppressLint("SetTextI18n")
    private fun initBaseUI(orderInfo: ReceiveOrderDetailsBean.DataEntity.OrderReceiveInfoEntity) {
        // Builds one line such as "<business type>/<container size>(<order type>)/<weight>吨", with
        // both names looked up through Common.
        tv_info_type.text = "${Common.getNameFromBusinessType(orderInfo.businessType)}/" +
                "${orderInfo.containerSize}(" +
                "${Common.getNameFromOrderType(orderInfo.type)})/" +
                "${orderInfo.cargoWeight}吨"
        tv_get_box_address.text = orderInfo.suitcaseAddress
        tv_return_box_address.text = orderInfo.returnAddress
        tv_make_box_time.text = orderInfo.makeBokTime
        // A positive warehouseStatus changes the label above the time to "进仓时间:"; otherwise the
        // label keeps its existing text.
        if (orderInfo.warehouseStatus > 0) {
            tv_make_box_tip.text =
                    "进仓时间:"
        }
        if (orderInfo.boxNumber.isNullOrEmpty()) {
            tv_box_num.text = "暂无"
        } else {
            tv_box_num.text = orderInfo.boxNumber
        }
        tv_open_time.text = orderInfo.openTime
        tv_close_time.text = orderInfo.closeTime
        // The price line starts with the driver price, then lists the base freight and each cost
        // in brackets. The return and pickup costs are added only when they are not 0.0, and each
        // extra cost follows as ",<name><money>".
        val builder = StringBuilder()
        builder.append(orderInfo.driverPrice)
        builder.append("(含基础运费${orderInfo.price}")
        if (orderInfo.returnCost != 0.0) {
            builder.append(",")
            builder.append(orderInfo.returnCostName)
            builder.append(orderInfo.returnCost)
        }
        if (orderInfo.suitcaseCost != 0.0) {
            builder.append(",")
            builder.append(orderInfo.suitcaseCostName)
            builder.append(orderInfo.suitcaseCost)
        }
        // A null extra cost list adds nothing, and the closing bracket is still appended.
        orderInfo.extraCostVoList?.forEach {
            builder.append(",")
            builder.append(it.chargeName)
            builder.append(it.money)
        }
        builder.append(")")
        builder.append("\n平台将于48小时内完成对账,对账完成后即可提现!")
        tv_price.text = builder.toString()
        setPriceView()
        tv_remarks.text = orderInfo.remarks
        // Name, plate and phone are joined with "/" and empty parts are skipped. For example, a
        // name and a plate with no phone give "name/plate/".
        val driverInfoStr = StringBuilder()
        if (!TextUtils.isEmpty(orderInfo.receivePersonName)) {
            driverInfoStr.append(orderInfo.receivePersonName)
            driverInfoStr.append("/")
        }
        if (!TextUtils.isEmpty(orderInfo.receiveLicensePlate)) {
            driverInfoStr.append(orderInfo.receiveLicensePlate)
            driverInfoStr.append("/")
        }
        if (!TextUtils.isEmpty(orderInfo.receivePhone)) {
            driverInfoStr.append(orderInfo.receivePhone)
        }
        tv_driver_info.text = driverInfoStr
        orderInfo.addresses?.let {
            // Runs AddressListBuilder on Dispatchers.IO with the addresses, this activity and the
            // order; it is skipped when addresses is null.
            launch(Dispatchers.IO) {
                AddressListBuilder(it, this@ReceiveOrderDetails2Activity, orderInfo).build()
            }
        }
        // Shows the homework count in the button label, for example "作业反馈(3)".
        btn_work.text = "作业反馈(${orderInfo.homeworkCount})"
        //状态为4时显示评价按钮
        if (orderInfo.state == 4) {
            btn_evaluate.visibility = View.VISIBLE
            // Any value of isReceiveEvaluate other than 0 or 1 leaves the button text as it was.
            if (orderInfo.isReceiveEvaluate == 0) {
                //未评价
                btn_evaluate.text = "服务评价"
            } else if (orderInfo.isReceiveEvaluate == 1) {
                //已评价
                btn_evaluate.text = "查看评价"
            }
        } else {
            btn_evaluate.visibility = View.GONE
        }

        // The attachment link appears only when attachmentCount is positive, and the annex button
        // only when packingAnnexUrl is not empty.
        if (orderInfo.attachmentCount > 0) {
            tv_attachment.visibility = View.VISIBLE
        } else {
            tv_attachment.visibility = View.GONE
        }
        if (!orderInfo.packingAnnexUrl.isNullOrEmpty()) {
            btn_check_box_attachment.visibility = View.VISIBLE
        } else {
            btn_check_box_attachment.visibility = View.GONE
        }

        val preHintSb = StringBuilder()
        preHintSb.append("是否预提")
        val yardSb = StringBuilder()
        yardSb.append("预提堆场")

        // When withholdingStatus is 1, both the answer and the yard name are shown in orange bold.
        // Any other value shows "否" and hides the yard.
        if (orderInfo.withholdingStatus == 1) {
            tv_pre_hint.visibility = View.GONE
            // The yard row is shown only when a yard name is present; otherwise its visibility is
            // left as it was.
            if (!(orderInfo.withholdingYard.isNullOrEmpty())) {
                tv_pre_yard.visibility = View.VISIBLE
            }
            preHintSb.append(": 是")
            val hint =
                    SpannableString(preHintSb)
            // Index 5 is the space after the colon in "是否预提: 是", so the span covers the answer and
            // not the label.
            hint.setSpan(
                    ForegroundColorSpan(Color.parseColor("#fd822f")), 5, preHintSb.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            hint.setSpan(
                    StyleSpan(Typeface.BOLD), 5, preHintSb.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The yard span starts at the same offset, because "预提堆场" also has four characters
            // followed by ": ".
            yardSb.append(": ${orderInfo.withholdingYard}")
            val string =
                    SpannableString(yardSb)
            string.setSpan(
                    ForegroundColorSpan(Color.parseColor("#fd822f")), 5, yardSb.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            string.setSpan(
                    StyleSpan(Typeface.BOLD), 5, yardSb.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tv_pre_yard.text = string
            tv_pre.text = hint
        } else {
            tv_pre_hint.visibility = View.GONE
            tv_pre_yard.visibility = View.GONE
            preHintSb.append(": 否")
            tv_pre.text = preHintSb
        }
        val dropHintSb = StringBuilder()
        dropHintSb.append("是否落箱")
        val dropYardSb = StringBuilder()
        dropYardSb.append("落箱堆场")
        // Same layout as the withholding block, driven by dischargeBoxStatus and dischargeBoxYard;
        // a status of 1 shows the yard row.
        if (orderInfo.dischargeBoxStatus == 1) {
            tv_drop_yard.visibility = View.VISIBLE
            dropHintSb.append(": 是")
            val dropHint =
                    SpannableString(dropHintSb)
            dropHint.setSpan(
                    ForegroundColorSpan(Color.parseColor("#fd822f")), 5, dropHintSb.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            dropHint.setSpan(
                    StyleSpan(Typeface.BOLD), 5, dropHintSb.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            dropYardSb.append(": ${orderInfo.dischargeBoxYard}")
            val dropYard =
                    SpannableString(dropYardSb)
            dropYard.setSpan(
                    ForegroundColorSpan(Color.parseColor("#fd822f")), 5, dropYard.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            dropYard.setSpan(
                    StyleSpan(Typeface.BOLD), 5, dropYard.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tv_drop_yard.text = dropYard
            tv_drop.text = dropHint
        } else {
            tv_drop_yard.visibility = View.GONE
            dropHintSb.append(": 否")
            tv_drop.text = dropHintSb
        }
        // Dispatch info is always made visible, even when relateOperateInfo is empty.
        tv_dispatch.visibility = View.VISIBLE
        tv_dispatch.text = orderInfo.relateOperateInfo
    }


    private fun setPriceView() {
        // When the IS_CAPTAIN flag is set, the price unit row depends on UserUtil.isCaptain; when
        // it is not set, the row is always shown.
        if (ConstantPool.IS_CAPTAIN) {
            if (UserUtil.isCaptain(this)) {
                ll_price_unit.visibility = View.VISIBLE
            } else {
                ll_price_unit.visibility = View.GONE
            }
        } else {
            ll_price_unit.visibility = View.VISIBLE
        }

    }

    /**
     * Rows still being added by an earlier call, cancelled when the entry is shown again.
     */
    private val bringGoodsJobs = ArrayList<Job>()

    /**
     * 初始化带货信息
     */
    @SuppressLint("InflateParams")
    private fun initBringGoodsUI(express: ExpressDetailBean) {
        // Earlier builder jobs are cancelled and the containers are emptied before new ones start.
        // Without this, switching between express tabs would mix rows from different entries.
        bringGoodsJobs.forEach { it.cancel() }
        bringGoodsJobs.clear()
        ll_take_bring_goods_point.removeAllViews()
        // Each container is hidden when its address list is null or empty, but its builder is
        // launched either way.
        if (express.pickUpAddresses.isNullOrEmpty()) {
            ll_take_bring_goods_point.visibility = View.GONE
        } else {
            ll_take_bring_goods_point.visibility = View.VISIBLE
        }
        // Both builders run on Dispatchers.IO and get the whole express entry and this activity;
        // their jobs are kept so that the next call can cancel them.
        bringGoodsJobs += launch(Dispatchers.IO) {
            TakeGoodsBuilder(express, this@ReceiveOrderDetails2Activity).build()
        }
        ll_send_receive_goods_point.removeAllViews()
        if (express.deliveryAddresses.isNullOrEmpty()) {
            ll_send_receive_goods_point.visibility = View.GONE
        } else {
            ll_send_receive_goods_point.visibility = View.VISIBLE
        }
        bringGoodsJobs += launch(Dispatchers.IO) {
            ReceiveGoodsBuilder(express, this@ReceiveOrderDetails2Activity).build()
        }
        tv_goods_name.text = express.goodsDescription
        tv_goods_unit.text = express.packagesPacking
        // Weight and price are numbers and are turned into text; the other fields are set as they
        // are.
        tv_goods_weight.text = express.grossWeight.toString()
        tv_goods_volume.text = express.measurements
        tv_goods_packing.text = express.packing
        tv_goods_price.text = express.price.toString()
    }

    /**
     * The file name is the part after the last "/". For example, ".../files/box.pdf" gives
     * "box.pdf", and a URL with no slash is used whole.
     */
    protected fun viewPdfFile(url: String) {
        val split = url.split("/")
        val name = split.last()
        // The file opens only when both read and write storage permission are granted. Otherwise
        // both are requested under REQUEST_IMAGE and this call opens nothing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
        ) {
            FileDisplayActivity.show(this, url, name)
        } else {
            ActivityCompat.requestPermissions(
                    this, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
                    REQUEST_IMAGE
            )
        }


    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result is passed to the base class's reqeuestPermissionSettings after the default
        // handling.
        reqeuestPermissionSettings(requestCode, permissions, grantResults)
    }

    /**
     * 检查设备号是否一致，一致才可以继续上传作业
     */
    private fun getDevice(
            orderId: String,
            receiveOrderNo: String,
            orderNo: String,
            harbour: String
    ) {
        // The first lambda gets the device id from the ViewModel, and the second gets an error
        // message, which may be null.
        viewModel.getDevice(
                { deviceId ->
                    val oldDeviceId = SPUtils.get(this, "deviceToken", "") as String
                    // The token saved by registerUmen under "deviceToken" is compared with the id
                    // from the ViewModel.
                    if (oldDeviceId.isNotEmpty()) {
                        // A different token opens BindAccountDialog and blocks the upload. A
                        // matching token opens the upload screen with the ids of the order at
                        // index.
                        if (oldDeviceId != deviceId) {
                            val bindAccountDialog = BindAccountDialog(this)
                            bindAccountDialog.show()
                        } else {
                            val intent = Intent(
                                    this,
                                    UploadWorkOnTheWayActivity2::class.java
                            ).apply {
                                putExtra("orderId", orderId)
                                putExtra("receiveOrderNo", receiveOrderNo)
                                putExtra("orderNo", orderNo)
                                putExtra("harbour", harbour)
                            }
                            startActivity(intent)
                        }
                    } else {
                        // With no stored token, push registration is started and a toast is shown;
                        // the user has to tap again once onSuccess has saved a token.
                        registerUmen()
                        Toast.makeText(this, "设备号为空，重新获取", Toast.LENGTH_SHORT).show()
                    }
                }, { s ->
            if (s != null) {
                // A null error message shows no toast.
                Toast.makeText(this, s, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * 友盟注册
     */
    private fun registerUmen() {
        // One object implements both callback types; the success callback saves the device token
        // that getDevice compares against.
        PushAgent.getInstance(this).register(object : IUmengRegisterCallback,
                UPushRegisterCallback {
            override fun onFailure(s: String, s1: String) {
                LogUtil.e("registerUmen", "注册失败：-------->  " + "s:" + s + ",s1:" + s1)
            }

            override fun onSuccess(deviceToken: String) {
                //注册成功会返回device token
                LogUtil.i("registerUmen", "注册成功")
                // Stored under the same "deviceToken" key that getDevice reads.
                SPUtils.put(this@ReceiveOrderDetails2Activity, "deviceToken", deviceToken)
            }
        })
    }

    /**
     * 展示评价弹窗
     * @param isEditorMode  是否为编辑模式，true为编辑模式
     */
    private fun showEvaluateView(isEditorMode: Boolean) {
        // The detail must already be loaded; btn_evaluate only becomes visible in initBaseUI,
        // which runs after the detail arrives.
        val infoBean = viewModel.getOrderInfoDetailResult.value!!
        val item = infoBean.orderReceiveInfo[index]
        // The existing comment and the label list are passed as their current LiveData values,
        // which may still be null if those requests have not returned yet.
        evaluateView = EvaluateView(
                this,
                item.webChatUserIco,
                item.dispatchName,
                item.enterpriseAbbreviation,
                isEditorMode,
                viewModel.getCommentByOrderIdResult.value,
                { score, comment, labelIds ->
                    showDialog("评论上传中...")
                    val onCommentSuccess = { msg: String ->
                        disMissDalog()
                        this@ReceiveOrderDetails2Activity.toast(msg)
                        evaluateView?.dismiss()
                    }
                    val onCommentFailure = { msg: String ->
                        disMissDalog()
                        this@ReceiveOrderDetails2Activity.toast(msg)
                    }
                    // The comment is sent for this activity's orderId, with the receiver and the
                    // enterprise of the shown order. Success goes to EvaluateSuccessHandler, and a
                    // failure closes the loading dialog and shows the message.
                    viewModel.comment(
                            orderId,
                            item.receivePersonId.toString(),
                            item.logisticsEnterprisesId.toString(),
                            score,
                            comment,
                            labelIds,
                            "0",
                            EvaluateSuccessHandler(this@ReceiveOrderDetails2Activity),
                            onCommentFailure
                    )
                },
                viewModel.getEvaluateLabelListResult.value
        )
        // The dialog is anchored to llayout_content at the bottom centre, with no offset.
        evaluateView?.showAtLocation(llayout_content, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }
}
