/*
 * Shows the in-transit work-feedback screen for one order. It loads the order's list of
 * MuniuOrderInfoBean entries through the injected ViewModel and redraws whenever the observed
 * result changes. The first non-empty result builds up to two tabs over the entries whose business
 * type code is not 3, which the banner text treats as bulk cargo. Tab selection and each refresh
 * pick an entry by list position and pass it to handleNodeInfo, which writes the banner and starts
 * gate and goods-point rendering on IO coroutines. Child screens get an OrderReceiveInfoEntity
 * from getOrderEntity, and a RESULT_OK return with a known request code triggers a fresh fetch.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.deadline.statebutton.StateButton
import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.base.BaseInjectionActivity
import com.renmeria.liumayunli.module.receiveordersearch.bean.MuniuOrderInfoBean
import com.renmeria.liumayunli.module.receiveordersearch.bean.OrderGate
import com.renmeria.liumayunli.module.receiveordersearch.bean.OrderReceiveInfoBean.DataEntity.OrderReceiveInfoEntity
import com.renmeria.liumayunli.network.ViewModel
import com.renmeria.liumayunli.network.viewDIMuniuModule
import com.renmeria.liumayunli.view.xtablayout.XTabLayout
import java.io.Serializable
import kotlinx.android.synthetic.main.activity_upload_work_on_the_way3.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.instance

class UploadWorkOnTheWayActivity3 : BaseInjectionActivity() {
    /**
     * Built lazily on first access, so the viewModel delegate below resolves from the parent
     * container's bindings plus viewDIMuniuModule.
     */
    override val di: DI = DI.lazy {
        extend(parentDi)
        import(viewDIMuniuModule)
    }

    val viewModel: ViewModel by instance()

    /**
     * Set in initView and read by getBringGoodView, so they must be assigned before any
     * goods-point view is built.
     */
    var blueColor: Int = 0
    var greyColor: Int = 0

    /**
     * Kept so onActivityResult can fetch the same order again.
     */
    private var orderId = ""

    private var gateIndex: Int = 0

    /**
     * Guards handleOrderInfoResult so tabs are built only from the first non-empty result; later
     * refreshes keep the existing tabs and selection.
     */
    private var isTab = false
    /**
     * Position in the full entity list, not the tab position; nonBulkIndex converts one into the
     * other.
     */
    private var muniuOrderIndex = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_upload_work_on_the_way3
    }

    override fun initView() {
        super.initView()
        isTab = false
        muniuOrderIndex = 0
        ll_prerecorded.visibility = View.GONE
        blueColor = Color.parseColor("#239dd2")
        greyColor = ContextCompat.getColor(this, R.color.gray_E4E4E4)
    }

    override fun initClicks() {
        super.initClicks()

        btn_get_box_finish.setOnceClick {
            // Both buttons pass gateId 0 and act on whichever order is currently selected.
            requestLocation(
                    REQUEST_LOCATION_1, muniuOrderIndex,
                    0
            )
        }
        btn_in_port.setOnceClick {
            requestLocation(
                    REQUEST_LOCATION_4,
                    muniuOrderIndex,
                    0
            )
        }
    }

    override fun initData() {
        super.initData()
        orderId = intent.getStringExtra("orderId") ?: ""

        viewModel.getOrderInfo(orderId) {
            Toast.makeText(this@UploadWorkOnTheWayActivity3, it!!, Toast.LENGTH_SHORT).show()
        }
        // Null or empty results are ignored, so the screen keeps whatever it last showed.
        viewModel.getOrderInfoResult.observe(this) {
            if (it != null && !it.isEmpty()) {
                handleOrderInfoResult(it)
            }
        }
    }

    fun handleOrderInfoResult(entityList: List<MuniuOrderInfoBean>) {
        if (!isTab) {
            initTab(entityList)
            isTab = true
        }

        // Uses the stored index rather than 0, so a refresh after returning from a child screen
        // redraws the order that was selected.
        handleNodeInfo(entityList, muniuOrderIndex, true)
    }

    /**
     * The remove flag is passed to the gate views only; goods points are always requested with
     * false.
     */
    fun handleNodeInfo(entityList: List<MuniuOrderInfoBean>, index: Int, remove: Boolean) {
        val entity = entityList[index]
        val type = entity.enterOrderInfoLeftVo.businessTypeCode
        setWorkFeedBack(type)
        if (type != 3) {
            val gateList = entity.orderGateList
            setGateInfo(gateList, type, remove, index)
        } else {
            // For a bulk entry, only the first position hides the finish-suitcase and in-port
            // sections.
            if (index == 0) {
                ll_finish_suitcase.visibility = View.GONE
                ll_inport.visibility = View.GONE
            }
        }
        setBringGoodsGate(entityList, type, false, index)
    }

    /**
     * Maps the n-th non-bulk entry to its list position. Example: type codes [3, 1, 2] give 1 for
     * n=0 and 2 for n=1. If the list is null or has too few non-bulk entries, n itself is
     * returned.
     */
    private fun nonBulkIndex(entityList: List<MuniuOrderInfoBean>?, n: Int): Int {
        var count = 0
        entityList?.forEachIndexed { i, e ->
            if (e.enterOrderInfoLeftVo.businessTypeCode != 3) {
                if (count == n) return i
                count++
            }
        }
        return n
    }

    private fun initTab(entityList: List<MuniuOrderInfoBean>) {
        tab_detail.addOnTabSelectedListener(object :
                XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                if (tab != null) {
                    val tab = tab.text.toString()
                    // Reads the latest fetched list at the moment of selection, so tabs never hold
                    // stale data.
                    val entityList = viewModel.getOrderInfoResult.value
                    when (tab.trim()) {
                        "订单" -> {
                            muniuOrderIndex = 0
                            entityList?.let {
                                handleNodeInfo(it, muniuOrderIndex, true)
                            }
                        }
                        "订单1" -> {
                            muniuOrderIndex = nonBulkIndex(entityList, 0)
                            entityList?.let {
                                handleNodeInfo(it, muniuOrderIndex, true)
                            }
                        }
                        "订单2" -> {
                            muniuOrderIndex = nonBulkIndex(entityList, 1)
                            entityList?.let {
                                handleNodeInfo(it, muniuOrderIndex, true)
                            }
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {
            }

            override fun onTabReselected(tab: XTabLayout.Tab?) {
            }
        })
        // Runs after the listener is attached, so any selection fired while tabs are added goes
        // through the handler above.
        tab_detail.removeAllTabs()
        //只统计非散货业务的订单，最多2个
        var tabNum = 0
        for (i in entityList.indices) {
            if (entityList[i].enterOrderInfoLeftVo.businessTypeCode != 3) {
                tabNum++
            }
        }
        // Caps the count at two because only the labels "订单1" and "订单2" are handled by the
        // listener.
        if (tabNum > 2) {
            tabNum = 2
        }
        // A single non-bulk order gets no tab bar; it is shown at index 0 without any tab.
        if (tabNum > 1) {
            llayout_pin.visibility = View.VISIBLE
            val tab = "订单"
            addTab(tab, tabNum)
        } else {
            llayout_pin.visibility = View.GONE
        }
    }

    private fun addTab(
            tab: String,
            tabNum: Int
    ) {
        if (tabNum == 1) {
            tab_detail.addTab(tab_detail.newTab().setText(tab))
        } else if (tabNum > 0) {
            // Appends 1-based numbers to the label, e.g. a count of 2 gives "订单1" and "订单2".
            for (i in 1..tabNum) {
                tab_detail.addTab(tab_detail.newTab().setText(tab + i))
            }
        }
    }

    /**
     * 设置提柜点和地址
     */
    fun setGateInfo(orderGateList: List<OrderGate>, type: Int, remove: Boolean, index: Int) {
        launch(Dispatchers.IO) {
            addGateViews(orderGateList, index, remove, type)
        }
    }

    /**
     * 设置带货点
     */
    fun setBringGoodsGate(entityList: List<MuniuOrderInfoBean>, type: Int, remove: Boolean, index: Int) {

        launch(Dispatchers.IO) {
            setBringGoodsGateCoroutine(entityList, index, type)
        }
    }

    /**
     * 获取带货点的View
     */
    fun getBringGoodView(
            type: Int,
            point: String,
            nodeTiem: String,
            address: String,
            orderIndex: Int,
            gateId: Int
    ): View {
        // Inflated without a parent; the caller is expected to attach the returned view.
        val view: View = layoutInflater.inflate(R.layout.include_bring_goods_upload_work_on_the_way, null)
        val tv_point: TextView = view.findViewById(R.id.tv_arrive_pickup_point_title)
        val tv_time: TextView = view.findViewById(R.id.tv_arrive_pickup_point_value)
        val tv_add: TextView = view.findViewById(R.id.txt_arrive_gate_address)
        val btn_point: StateButton = view.findViewById(R.id.btn_arrive_pickup_point)

        tv_point.text = point
        btn_point.text = point
        tv_add.text = address
        tv_time.text = nodeTiem

        // A non-empty time means the point has already been recorded, so its button turns grey;
        // otherwise it stays blue.
        if (nodeTiem.isNotEmpty()) {
            btn_point.setNormalBackgroundColor(greyColor)
        } else {
            btn_point.setNormalBackgroundColor(blueColor)
        }
        // The gate id, order position and type ride on the button as view tags, so a shared click
        // handler can tell which point was tapped.
        btn_point.setTag(R.id.tag_gate_id, gateId)
        btn_point.setTag(R.id.tag_order_index, orderIndex)
        btn_point.setTag(R.id.tag_type, type)

        return view
    }

    /**
     * 已有定位权限时继续处理，否则申请定位权限
     */
    fun requestLocation(
            request_code: Int,
            orderIndex: Int,
            gateId: Int
    ) {
        // Both fine and coarse location must already be granted; otherwise both are requested
        // together.
        if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            launch(Dispatchers.Main) {
                requestLocationCoroutine(request_code, orderIndex, gateId)
            }
        } else {
            // The action's request code doubles as the permission request code, so the permission
            // result carries the same code as the action that asked for it.
            ActivityCompat.requestPermissions(
                    this, arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            ),
                    request_code
            )
        }
    }

    /**
     * 得到基础Intent
     */
    fun getCommonIntent(orderIndex: Int, gateId: Int, title: String, cls: Class<*>?, leave: Boolean? = false): Intent {
        // The entity is built from the latest fetched list at call time. With the default leave of
        // false, gate photos are chosen by gateId.
        val intent1: Intent = Intent(this, cls)
        intent1.putExtra("orderReceiveInfoEntity", getOrderEntity(orderIndex, leave, gateId)as Serializable)
        intent1.putExtra("title", title)
        intent1.putExtra("key_muniu_type", true)
        // A gate address is only passed for positive ids, so button actions that use gateId 0 send
        // none.
        if (gateId > 0) {
            intent1.putExtra("gateAddress", gateId.toString())
        }
        return intent1
    }

    /**
     * 获取跳转带的参数
     */
    fun getOrderEntity(orderIndex: Int, leave: Boolean? = false, gateId: Int? = 0): OrderReceiveInfoEntity {
        val orderReceiveInfoEntity = OrderReceiveInfoEntity()
        val entityList = viewModel.getOrderInfoResult.value
        // With no fetched list yet, an empty entity is returned and every field keeps its default.
        if (entityList != null) {
            val orderInfoEntity = entityList[orderIndex]
            val entity = orderInfoEntity.enterOrderInfoLeftVo
            orderReceiveInfoEntity.billNo = entity.billNo  //订单号
            orderReceiveInfoEntity.businessType = entity.businessTypeCode  //业务类型
            orderReceiveInfoEntity.orderNo = entity.orderNo  //进港委托号
            orderReceiveInfoEntity.boxNumber = entity.boxNumber  //柜号
            orderReceiveInfoEntity.sealNumber = entity.sealNumber  //铅封号
            orderReceiveInfoEntity.vgmWeight = entity.tareWeight.toString()  //皮重
            orderReceiveInfoEntity.receiveOrderNo = entity.waybillNo  //运单号
            orderReceiveInfoEntity.orderId = entity.id.toString()  //查询指令id

            val list = orderInfoEntity.attachmentVos
            // Photos of the same type build up into one comma-separated field through getImageUrl.
            if (list != null && !list.isEmpty()) {
                for (attachmentVo in list) {
                    when (attachmentVo.fileType) {
                        4 -> {
                            //柜号照片
                            orderReceiveInfoEntity.boxNumberImg = getImageUrl(orderReceiveInfoEntity.boxNumberImg, attachmentVo.url)
                        }

                        5 -> {
                            //铅封号照片
                            orderReceiveInfoEntity.sealNumberImg = getImageUrl(orderReceiveInfoEntity.sealNumberImg, attachmentVo.url)
                        }
                        6 -> {
                            //装箱图
                            orderReceiveInfoEntity.packingListImg = getImageUrl(orderReceiveInfoEntity.packingListImg, attachmentVo.url)
                        }

                        9 -> {
                            //箱体外观左照片
                            orderReceiveInfoEntity.boxLeftImg = getImageUrl(orderReceiveInfoEntity.boxLeftImg, attachmentVo.url)
                        }
                        10 -> {
                            //箱体外观右照片
                            orderReceiveInfoEntity.boxRightImg = getImageUrl(orderReceiveInfoEntity.boxRightImg, attachmentVo.url)
                        }
                        13 -> {
                            //箱验封照片
                            orderReceiveInfoEntity.boxSealImg = getImageUrl(orderReceiveInfoEntity.boxSealImg, attachmentVo.url)
                        }
                        // With leave false, only photos whose subBizId matches the requested gate
                        // are kept; with leave true or null these types are skipped.
                        7, 11, 12 -> {
                            //出厂大门门禁、装货点入车摄像头、装货点出车摄像头	照片
                            if (leave != null) {
                                if (!leave!!) {
                                    val subBizId = attachmentVo.subBizId
                                    if (gateId != null && gateId == subBizId) {
                                        orderReceiveInfoEntity.factoryDoorImg = getImageUrl(orderReceiveInfoEntity.factoryDoorImg, attachmentVo.url)
                                    }
                                }
                            }
                        }
                        // Uses the same factoryDoorImg field as the gate photos above, but only
                        // when leave is true.
                        8 -> {
                            //进厂大门门禁照片
                            if (leave != null) {
                                if (leave!!) {
                                    orderReceiveInfoEntity.factoryDoorImg = getImageUrl(orderReceiveInfoEntity.factoryDoorImg, attachmentVo.url)
                                }
                            }
                        }
                    }
                }
            }
        }
        return orderReceiveInfoEntity
    }

    private fun getImageUrl(source: String?, url: String?): String {
        // Joins with a comma only when something is already stored. Example: source null and url
        // "a" gives "a"; then source "a" and url "b" gives "a,b".
        return (if (!TextUtils.isEmpty(source)) "$source," else "") + url
    }

    private fun setWorkFeedBack(type: Int) {
        var feedString = "您正在进行的是"
        var businessType = ""
        // Codes other than 1 and 2, including 3, are all labelled as bulk business.
        when (type) {
            1 -> {
                businessType = "进口业务"
            }
            2 -> {
                businessType = "出口业务"
            }
            else -> {
                businessType = "散货业务"
            }
        }
        feedString = "$feedString${businessType}。请您按照一下流程进行作业反馈"
        val content = SpannableString(feedString)
        // The prefix "您正在进行的是" is seven characters long, so the range 7 to 9 colours the first two
        // characters of the business type red, e.g. "进口" in "进口业务".
        content.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_F23900)),
                7,
                9,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        tv_work_feedback.text = content
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed child screens leave the data as it is; only a success triggers a
        // refetch, and the observer then redraws the selected order.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_LOCATION_1, REQUEST_LOCATION_2, REQUEST_LOCATION_3, REQUEST_LOCATION_4, ARRIVE_PICKUP_POINT, LEAVE_PICKUP_POINT, FINISH_UNLOAD_GOODS -> {
                    viewModel.getOrderInfo(orderId) {
                        Toast.makeText(this@UploadWorkOnTheWayActivity3, it!!, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    companion object {
        private const val KEY_GATE_ID = 0x120001
        private const val KEY_ORDER_INDEX = 0x120002
        /**
         * Internal, so other classes in the same module can share these request codes with this
         * screen.
         */
        internal const val REQUEST_LOCATION_1 = 1122
        internal const val REQUEST_LOCATION_2 = 1133
        internal const val REQUEST_LOCATION_3 = 1144
        internal const val REQUEST_LOCATION_4 = 1155

        internal const val ARRIVE_PICKUP_POINT = 2000
        internal const val LEAVE_PICKUP_POINT = 2001
        internal const val FINISH_UNLOAD_GOODS = 2002
    }
}
