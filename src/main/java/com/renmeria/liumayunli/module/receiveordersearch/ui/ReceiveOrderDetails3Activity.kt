/*
 * Shows one received order, which may hold several sub-orders as tabs, and lets the user call a
 * port hotline, rate the order, open work feedback and view packing files. initData fires the view
 * model requests and observes getOrderInfoResult. Each list it delivers goes to
 * handleMuniuOrderInfoDetail, which builds the tabs and renders the first entry with initBaseUI or
 * initBringGoodsUI, depending on the business type. The index field is set by tab selection. The
 * click handlers and showEvaluateView use it to pick entries from both getOrderInfoResult and
 * getOrderInfoDetailResult, so both lists are read at the same position. PDFs open through
 * viewPdfFile, which checks storage permissions first and requests them with REQUEST_IMAGE when
 * they are missing.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.base.BaseInjectionActivity
import com.renmeria.liumayunli.common.Common
import com.renmeria.liumayunli.module.home.ui.FileDisplayActivity
import com.renmeria.liumayunli.module.receiveordersearch.bean.EnterOrderInfoLeftVo
import com.renmeria.liumayunli.module.receiveordersearch.bean.MuniuOrderInfoBean
import com.renmeria.liumayunli.network.ViewModel
import com.renmeria.liumayunli.network.viewDIMuniuModule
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

/**
 * Overrides the initView, initClicks and initData hooks of BaseInjectionActivity, and each
 * override calls super before its own work.
 */
class ReceiveOrderDetails3Activity : BaseInjectionActivity() {
    companion object {
        /**
         * Request code sent with the storage permission request in viewPdfFile;
         * onRequestPermissionsResult receives it back.
         */
        const val REQUEST_IMAGE = 4215
    }

    /**
     * Built lazily on first access by extending the parent container and importing
     * viewDIMuniuModule; the viewModel delegate below resolves from this container.
     */
    override val di: DI = DI.lazy {
        extend(parentDi)
        import(viewDIMuniuModule)
    }

    private val viewModel: ViewModel by instance()

    /**
     * Position of the order entry shown now. The 订单 tabs set it to 0 or 1, and initData resets it
     * to 0. Click handlers and showEvaluateView read their lists at this position, so a position
     * past a list's end throws IndexOutOfBoundsException.
     */
    private var index: Int = 0
    /**
     * Offset added when a 带货 tab label is turned into a list position: with orderCount 1, the tab
     * 带货3 shows entityList[1 + 2], which is entityList[3]. initView resets it to 0.
     */
    var orderCount: Int = 0
    /**
     * Holds the popup last created by showEvaluateView; each call replaces it.
     */
    var evaluateView: EvaluateView? = null
    private var orderId = ""
    private var expressId = ""

    override fun initView() {
        super.initView()
        orderCount = 0
        // 文字变色
        val sb1: CharSequence =
            "上海港: 021-55500001  宁波港: 0574-55500002"
        val ss = SpannableString(sb1)
        // Two separate span objects are needed because one span instance can be attached to a
        // Spannable only once; setting the same instance again just moves it.
        val colorSpan1 = ForegroundColorSpan(Color.parseColor("#fd822f"))
        val colorSpan2 = ForegroundColorSpan(Color.parseColor("#fd822f"))
        // The end offset is excluded. 5 to 17 colours the 12 characters of the first number, and
        // 24 to 37 colours the 13 characters of the second, ending exactly at the text's length of
        // 37. If the literal is edited, recount these offsets, or setSpan throws.
        ss.setSpan(colorSpan1, 5, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(colorSpan2, 24, 37, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_hint1.text = ss
    }

    override fun initClicks() {
        super.initClicks()
        iv_back.setOnceClick { finish() }
        btn_phone.setOnceClick {
            var str = ""
            val bean = UserUtil.getUserBean(this)
            // Picks the hotline from the user's regularPort. The one listed code gets the first
            // number; any other value, including null, falls through to else.
            when (bean.data.user.regularPort) {
                "310100" -> {
                    str = "021-55500001"
                }
                else -> {
                    str = "0574-55500002"
                }
            }
            PhoneUtils.callPhone(this, str)
        }

        btn_evaluate.setOnceClick {
            val status = btn_evaluate.text.toString().trim()
            // The button's own label decides the mode: a label containing 查看 opens the evaluation
            // read-only, and any other label opens it for editing.
            if (status.contains("查看")) showEvaluateView(false) else showEvaluateView(true)
        }

        btn_work.setOnceClick {
            // If the order list has not arrived yet, the upload screen still starts, only without
            // an orderId extra.
            val value = viewModel.getOrderInfoResult.value
            val intent = Intent(this, UploadWorkOnTheWayActivity3::class.java)
            value?.let {
                intent.putExtra("orderId", it[index].enterOrderInfoLeftVo.id.toString())
            }
            startActivity(intent)
        }
        // 查看装箱单
        btn_check_box_paper.setOnceClick {
            viewModel.getOrderInfoResult.value?.let {
                // Fetches the packing file URL of the shown entry. A URL opens through
                // viewPdfFile, an error message is toasted, and a null value in either callback is
                // ignored.
                viewModel.getPackingUrl(
                    it[index].enterOrderInfoLeftVo.id.toString(),
                    { url -> url?.let { u -> viewPdfFile(u) } },
                    { msg -> msg?.let { m -> toast(m) } }
                )
            }
        }
        // 订单附件名称
        tv_attachment.setOnceClick {
            viewModel.getOrderInfoDetailResult.value?.let {
                // Reads orderReceiveInfo at the same index as the tab list, so it relies on both
                // lists being in the same order; a null or empty list does nothing.
                if (!it.orderReceiveInfo.isNullOrEmpty()) {
                    startActivity(Intent(this, FileShowActivity::class.java).apply {
                        putExtra("key_order_id", it.orderReceiveInfo[index].orderNo)
                    })
                }
            }
        }

        // 查看订单附件=装箱单
        btn_check_box_attachment.setOnceClick {
            viewModel.getOrderInfoDetailResult.value?.let {
                // The port code comes from shared preferences with an empty default. Every value
                // except the one checked below opens the annex PDF, the empty default included;
                // that one value only shows a toast.
                val portCode: String = SPUtils.get(this, "key_port_code", "") as String
                if (portCode != "330200") {
                    viewPdfFile(it.orderReceiveInfo[index].packingAnnexUrl)
                } else {
                    val toast = Toast.makeText(
                        this,
                        "宁波港司机暂不支持装箱单查看，请按实际序列号中的数据装箱",
                        Toast.LENGTH_SHORT
                    )
                    toast.show()
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        index = 0
        // Missing extras become empty strings. An empty expressId later skips tab preselection in
        // handleMuniuOrderInfoDetail.
        orderId = intent.getStringExtra("orderId") ?: ""
        expressId = intent.getStringExtra("expressId") ?: ""
        viewModel.getOrderInfo(orderId) { }
        viewModel.getOrderInfoDetail(orderId)
        viewModel.getEvaluateLabelList()
        viewModel.getCommentByOrderId(orderId)
        // Every list delivered rebuilds the tabs and the content through
        // handleMuniuOrderInfoDetail.
        viewModel.getOrderInfoResult.observe(this) {
            handleMuniuOrderInfoDetail(it)
        }
    }

    fun handleMuniuOrderInfoDetail(result: MutableList<MuniuOrderInfoBean>) {
        initTab(result)
        // Always renders entry 0 first, so an empty list throws here; the tab matching expressId
        // is selected afterwards.
        val orderInfo = result[0]
        // Business type code 3 switches to the bring-goods layout. Every other code uses
        // initBaseUI and leaves the two containers' visibility as it was.
        if (orderInfo.enterOrderInfoLeftVo.businessTypeCode == 3) {//带货
            ll_receipt.visibility = View.GONE
            ll_bring_goods.visibility = View.VISIBLE
            initBringGoodsUI(orderInfo)
        } else {
            initBaseUI(orderInfo)
        }

        // Tabs are added inside a coroutine launched by initTab, so the 200 ms delay gives them
        // time to exist before the lookup. Tab position x is taken to match list position x.
        // Selecting a tab fires the listener, which renders that entry; with no match, the current
        // tab stays.
        launch {
            delay(200)
            if (expressId.isNotEmpty()) {
                for(x in result.indices) {
                    if (result[x].enterOrderInfoLeftVo.id.toString() == expressId) {
                        val tabAt =  tab_detail.getTabAt(x)
                        tabAt?.select()
                        break
                    }
                }
            }
        }
    }

    private fun initTab(entityList: MutableList<MuniuOrderInfoBean>) {
        // The listener maps tab labels, not positions, to entries, so labels must match what
        // addTab produces. 订单 and 订单1 show entry 0, 订单2 shows entry 1, and 带货n shows
        // entityList[orderCount + n - 1] up to 带货4. Any other label changes nothing.
        tab_detail.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                tab?.apply {
                    val tabText = tab.text.toString().trim()
                    when (tabText) {
                        "订单" -> {
                            ll_receipt.visibility = View.VISIBLE
                            ll_bring_goods.visibility = View.GONE
                            // Only order tabs update index. Bring-goods tabs leave it at its
                            // earlier value, so the handlers that use index keep pointing at the
                            // last order entry.
                            index = 0
                            initBaseUI(entityList[index])
                            return
                        }
                        "订单1" -> {
                            ll_receipt.visibility = View.VISIBLE
                            ll_bring_goods.visibility = View.GONE
                            index = 0
                            initBaseUI(entityList[index])
                            return
                        }
                        "订单2" -> {
                            ll_receipt.visibility = View.VISIBLE
                            ll_bring_goods.visibility = View.GONE
                            index = 1
                            initBaseUI(entityList[index])
                            return
                        }
                        "带货" -> {
                            ll_receipt.visibility = View.GONE
                            ll_bring_goods.visibility = View.VISIBLE
                            initBringGoodsUI(entityList[orderCount])
                            return
                        }
                        "带货1" -> {
                            ll_receipt.visibility = View.GONE
                            ll_bring_goods.visibility = View.VISIBLE
                            initBringGoodsUI(entityList[orderCount])
                            return
                        }
                        "带货2" -> {
                            ll_receipt.visibility = View.GONE
                            ll_bring_goods.visibility = View.VISIBLE
                            initBringGoodsUI(entityList[orderCount + 1])
                            return
                        }
                        "带货3" -> {
                            ll_receipt.visibility = View.GONE
                            ll_bring_goods.visibility = View.VISIBLE
                            initBringGoodsUI(entityList[orderCount + 2])
                            return
                        }
                        "带货4" -> {
                            ll_receipt.visibility = View.GONE
                            ll_bring_goods.visibility = View.VISIBLE
                            initBringGoodsUI(entityList[orderCount + 3])
                            return
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {}
            override fun onTabReselected(tab: XTabLayout.Tab?) {}
        })
        // Tabs are cleared before rebuilding. A single entry hides the llayout_pin strip and gets
        // no tabs here.
        tab_detail.removeAllTabs()
        if (entityList.size > 1) {
            llayout_pin.visibility = View.VISIBLE
            launch {
                initTab(this@ReceiveOrderDetails3Activity, entityList)
            }
        } else {
            llayout_pin.visibility = View.GONE
        }
    }

    /**
     * Adds one tab labelled exactly with tab when size is 1; otherwise numbers the labels from 1,
     * so addTab("带货", 3) adds 带货1, 带货2 and 带货3. A size of 0 or less adds nothing.
     */
    fun addTab(tab: String, size: Int) {
        if (size == 1) {
            tab_detail.addTab(tab_detail.newTab().setText(tab))
        } else if (size > 0) {
            for (index in 0 until size) {
                tab_detail.addTab(tab_detail.newTab().setText("$tab${index + 1}"))
            }
        }
    }

    private fun initBaseUI(info: MuniuOrderInfoBean) {
        val enterOrderInfoLeftVo = info.enterOrderInfoLeftVo
        // Joins business type name, container size, order type name and planned weight: with names
        // A and B, size 40 and weight 20 this reads A/40(B)/20吨. Any null field prints as the text
        // null.
        tv_info_type.text =
            Common.getNameFromBusinessType(enterOrderInfoLeftVo.businessTypeCode) + "/" +
                    enterOrderInfoLeftVo.containerSize + "(" +
                    Common.getNameFromOrderType(enterOrderInfoLeftVo.type) + ")/" +
                    enterOrderInfoLeftVo.planCargoWeight + "吨"

        tv_get_box_address.text = enterOrderInfoLeftVo.suitcaseAddress
        tv_return_box_address.text = enterOrderInfoLeftVo.returnAddress
        tv_make_box_time.text = enterOrderInfoLeftVo.makeBoxTime
        if (enterOrderInfoLeftVo.boxNumber.isNullOrEmpty()) {
            tv_box_num.text = "暂无"
        } else {
            tv_box_num.text = enterOrderInfoLeftVo.boxNumber
        }
        tv_open_time.text = enterOrderInfoLeftVo.openTime
        tv_close_time.text = enterOrderInfoLeftVo.closeTime
        val sbPrice = StringBuilder().append(")")

        tv_price.text =
            sbPrice.toString() + "\n" + "平台将于48小时内完成对账,对账完成后即可提现!"
        setPriceView()

        tv_remarks.text = enterOrderInfoLeftVo.priceRemark
        val sbDriver = StringBuilder()
        // Every part that is present gets a slash after it except the phone number. So a name and
        // a plate with no phone give name/plate/ with a trailing slash, and no parts leave the
        // text empty.
        if (!TextUtils.isEmpty(enterOrderInfoLeftVo.driverName)) {
            sbDriver.append(enterOrderInfoLeftVo.driverName)
            sbDriver.append("/")
        }
        if (!TextUtils.isEmpty(enterOrderInfoLeftVo.driverLicensePlateNo)) {
            sbDriver.append(enterOrderInfoLeftVo.driverLicensePlateNo)
            sbDriver.append("/")
        }
        if (!TextUtils.isEmpty(enterOrderInfoLeftVo.driverPhoneNo)) {
            sbDriver.append(enterOrderInfoLeftVo.driverPhoneNo)
        }
        tv_driver_info.text = sbDriver

        // A null gate list skips rendering; otherwise renderAddressList runs on Dispatchers.IO
        // rather than on the main thread.
        info.orderGateList?.let { list ->
            launch(Dispatchers.IO) {
                renderAddressList(list)
            }
        }

        btn_work.text = "作业反馈"

        btn_check_box_attachment.visibility = View.GONE
        StringBuilder("是否预提")
        StringBuilder("预提堆场")
        StringBuilder("是否落箱")
        StringBuilder("落箱堆场")
        // The source flag decides which hint block shows; both render paths call this.
        setLiumaFlag(enterOrderInfoLeftVo)
    }

    private fun setLiumaFlag(orderInfo: EnterOrderInfoLeftVo) {
        // A flag of 2 shows tv_hint1, the phone button and tv_hint and hides tv_hint_muniu; any
        // other value does the reverse.
        if (orderInfo.receiveSourceFlag != 2) {
            tv_hint1.visibility = View.GONE
            btn_phone.visibility = View.GONE
            tv_hint_muniu.visibility = View.VISIBLE
            tv_hint.visibility = View.GONE
        } else {
            tv_hint1.visibility = View.VISIBLE
            btn_phone.visibility = View.VISIBLE
            tv_hint_muniu.visibility = View.GONE
            tv_hint.visibility = View.VISIBLE
        }
    }

    private fun setPriceView() {
        if (ConstantPool.IS_CAPTAIN && !UserUtil.isCaptain(this)) {   //如果不是车老板进来，则不显示车老板佣金
            ll_price_unit.visibility = View.GONE
        } else {
            ll_price_unit.visibility = View.VISIBLE
        }
        ll_price_unit.visibility = View.GONE
    }

    /**
     * Rows still being added by an earlier call, cancelled when the entry is shown again.
     */
    private val bringGoodsJobs = ArrayList<Job>()

    @SuppressLint("InflateParams")
    private fun initBringGoodsUI(info: MuniuOrderInfoBean) {
        // Cancelling the earlier jobs keeps rows of a previous entry from being added after the
        // containers are cleared. Cancellation is cooperative, so it only takes effect where the
        // render code suspends or checks for it. The list holds at most the two jobs launched
        // below.
        bringGoodsJobs.forEach { it.cancel() }
        bringGoodsJobs.clear()
        ll_take_bring_goods_point.removeAllViews()
        // A null or empty gate list hides the container, but the render job is still launched.
        if (info.orderGateList.isNullOrEmpty()) {
            ll_take_bring_goods_point.visibility = View.GONE
        } else {
            ll_take_bring_goods_point.visibility = View.VISIBLE
        }
        bringGoodsJobs += launch(Dispatchers.IO) {
            renderTakeGoods(info)
        }
        ll_send_receive_goods_point.removeAllViews()
        if (info.orderGateList.isNullOrEmpty()) {
            ll_send_receive_goods_point.visibility = View.GONE
        } else {
            ll_send_receive_goods_point.visibility = View.VISIBLE
        }
        bringGoodsJobs += launch(Dispatchers.IO) {
            renderReceiveGoods(info)
        }

        // Safe call: a null enterOrderInfoLeftVo leaves the goods fields and the hint flags as
        // they were.
        info.enterOrderInfoLeftVo?.apply {
            tv_goods_name.text = goodsDescription
            tv_goods_unit.text = this.packagesPacking.toString()
            tv_goods_weight.text = this.grossWeight.toString()
            tv_goods_volume.text = this.measurements
            tv_goods_packing.text = this.packing
            setLiumaFlag(this)
        }
        //价格布局
        ll_price_brings.visibility = View.GONE
    }

    /**
     * 查看pdf文件
     */
    fun viewPdfFile(url: String) {
        // The file name is the text after the last slash. a/b/c.pdf gives c.pdf, a URL without a
        // slash gives the whole string, and a URL ending in a slash gives an empty name.
        val split = url.split("/")
        val fileName = split.get(split.size - 1)
        // 检查存储读写权限
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            // Opens only when both read and write storage permissions are already granted. If
            // either is missing, both are requested with REQUEST_IMAGE, and this call does not
            // open the file.
            FileDisplayActivity.show(this, url, fileName)
        } else {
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
        // Every request code is forwarded here, not only REQUEST_IMAGE.
        reqeuestPermissionSettings(requestCode, permissions, grantResults)
    }

    // 获取设备号
    private fun getDevice(
        orderId: String, receiveOrderNo: String, orderNo: String,
        harbour: String
    ) {
        viewModel.getDevice(
            {
                val deviceToken = SPUtils.get(this, "deviceToken", "") as String
                if (deviceToken.isNotEmpty()) {
                    if (deviceToken != it) {
                        val mDialog = BindAccountDialog(this)
                        mDialog.show()
                    } else {
                        val intent = Intent(this, UploadWorkOnTheWayActivity2::class.java)
                        intent.putExtra("orderId", orderId)
                        intent.putExtra("receiveOrderNo", receiveOrderNo)
                        intent.putExtra("orderNo", orderNo)
                        intent.putExtra("harbour", harbour)
                        startActivity(intent)
                    }
                } else {
                    registerUmen()
                    toast("设备号为空，重新获取")
                }
            },
            {
                it?.let {
                    toast(message = it)
                }
            })
    }

    private fun registerUmen() {
        //注册推送服务，每次调用register方法都会回调该接口
        val mPushAgent = PushAgent.getInstance(this)
        mPushAgent.register(object : IUmengRegisterCallback {
            override fun onSuccess(deviceToken: String) {
                LogUtil.i("registerUmen", "注册成功：deviceToken：-------->  $deviceToken")
                SPUtils.put(this@ReceiveOrderDetails3Activity, "deviceToken", deviceToken)

            }

            override fun onFailure(s: String, s1: String) {
                LogUtil.e("registerUmen", "注册失败：-------->  s:$s,s1:$s1")
            }
        })
    }

    private fun showEvaluateView(isEditorMode: Boolean) {
        // The !! throws if the order detail has not loaded yet. The entry is taken at index, so
        // the evaluation belongs to the order entry shown now. The existing comment and the label
        // list are passed as the view model holds them at this moment.
        val bean = viewModel.getOrderInfoDetailResult.value!!.orderReceiveInfo[index]
        evaluateView = EvaluateView(this, bean.webChatUserIco, bean.dispatchName,
            bean.enterpriseAbbreviation, isEditorMode,
            viewModel.getCommentByOrderIdResult.value,
            { score, comment, label ->
                showDialog("评论上传中...")
                // The progress dialog is shown before the upload starts. EvaluateSuccessCallback
                // or the error lambda receives the outcome, and a null error message shows no
                // toast.
                viewModel.comment(
                    orderId, bean.receivePersonId.toString(), bean.logisticsEnterprisesId.toString(), score, comment, label, "0",
                    EvaluateSuccessCallback(this),
                    { msg -> msg?.let { m -> toast(m) } }
                )
            }, viewModel.getEvaluateLabelListResult.value)
        // Anchored at the bottom centre of llayout_content with no offset.
        evaluateView?.showAtLocation(llayout_content, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    /**
     * Must stay the same layout as the synthetic import at the top, since every view reference in
     * this class is resolved from it.
     */
    override fun getLayoutId(): Int = R.layout.activity_receive_details2

}
