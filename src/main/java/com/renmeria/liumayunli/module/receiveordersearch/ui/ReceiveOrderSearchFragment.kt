/*
 * Shows a paged list of receive orders filtered by a status tab, and sends taps on rows and their
 * buttons to detail, upload, share and hint screens. initView builds the adapter and listeners and
 * starts the first load. initData observes viewModel.getReceiverOrderList and appends each
 * returned page. loadData raises pageIndex before each request, so refresh and tab switches first
 * reset it to 0 and clear the list. pageIndex, pageSize and state are shared by every request, and
 * uploading work first checks the server's device value against the deviceToken kept in SPUtils.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.base.BaseInjectionFragment
import com.renmeria.liumayunli.dialog.AppointDriverSettingDialog
import com.renmeria.liumayunli.dialog.DriverHintDialog
import com.renmeria.liumayunli.module.receiveordersearch.Adapter.ReceiveOrderListAdapter
import com.renmeria.liumayunli.module.receiveordersearch.bean.ExpressBean
import com.renmeria.liumayunli.module.receiveordersearch.bean.RefreshReceiveOrderSearchEvent
import com.renmeria.liumayunli.module.receiveordersearch.bean.ShiftTabAndRefresh
import com.renmeria.liumayunli.network.ViewModel
import com.renmeria.liumayunli.network.viewDIFragmentModule
import com.renmeria.liumayunli.utils.CommonUtil
import com.renmeria.liumayunli.utils.LogUtil
import com.renmeria.liumayunli.utils.SPUtils
import com.renmeria.liumayunli.utils.UserUtil
import com.renmeria.liumayunli.view.BindAccountDialog
import kotlinx.android.synthetic.main.fragment_receive_order_search2.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.kodein.di.DI
import org.kodein.di.instance

class ReceiveOrderSearchFragment : BaseInjectionFragment() {

    override val layoutId = R.layout.fragment_receive_order_search2

    override fun isRegisterEventBus() = true

    private lateinit var orderAdapter: ReceiveOrderListAdapter
    /**
     * Last page requested, where 0 means none yet; since loadData increments before asking, a
     * reset list always asks for page "1".
     */
    private var pageIndex = 0
    /**
     * Sent as the page size and also used as the threshold: a returned page with fewer rows than
     * this ends load-more.
     */
    private var pageSize = 10
    /**
     * Sent to the server unchanged; only "3", "4" and "5" have a tab that shiftState highlights.
     */
    private var state = "3" //订单状态

    /**
     * The container extends the parent DI and adds viewDIFragmentModule, and viewModel is resolved from
     * it.
     */
    override val di by DI.lazy {
        extend(parentDI)
        import(viewDIFragmentModule)
    }
    /**
     * Resolved lazily from di the first time it is used.
     */
    private val viewModel by instance<ViewModel>()

    override fun initView() {
        super.initView()

        swipe_target.layoutManager = LinearLayoutManager(requireContext())
        // Starts empty; rows only ever arrive through addData in the observer set up by initData.
        orderAdapter = ReceiveOrderListAdapter(
            R.layout.item_receiver_order_new,
            arrayListOf(),
            context = requireContext()
        )
        swipe_target.adapter = orderAdapter
        orderAdapter.setOnItemClickListener { _, _, position ->
            //跳转详情页
            startActivity(
                Intent(requireContext(), ReceiveOrderDetails2Activity::class.java).apply {
                    // getItem must return a row for this position, otherwise the !! throws.
                    putExtra("orderId", orderAdapter.getItem(position)!!.id.toString())
                    putExtra("position", position)
                })
        }

        orderAdapter.setOnItemChildClickListener { _, view, position ->

            val item = orderAdapter.getItem(position)
            when (view?.id) {
                R.id.btn_upload_work -> { //上传作业
                    // Uploads for the row's own order; a null harbour is sent as an empty string.
                    getDevice(
                        item!!.id.toString(),
                        item.receiveOrderNo,
                        item.orderNo,
                        item.harbour ?: ""
                    )
                }
                R.id.btn_share -> { //分享订单
                    // The dialog is shown first and then given the order number.
                    AppointDriverSettingDialog().apply {
                        show(this@ReceiveOrderSearchFragment.childFragmentManager, "")
                        setOdrderInfo(item!!.orderNo)
                    }

                }
                R.id.btn_pin_upload_work -> { //拼箱 上传作业
                    // The 拼箱 button works on the linked order in link, not on the row's own order.
                    item!!.link.let {
                        getDevice(
                            it.id.toString(),
                            it.receiveOrderNo,
                            it.orderNo,
                            it.harbour ?: ""
                        )
                    }
                }
                // Opens the linked order's details, without the position extra the row click
                // sends.
                R.id.llayout_pin_content -> {
                    val intent = Intent(requireContext(), ReceiveOrderDetails2Activity::class.java)
                    intent.putExtra("orderId", item!!.link.id.toString())
                    startActivity(intent)
                }
                R.id.llayout_pin_content -> {
                    startActivity(
                        Intent(requireContext(), ReceiveOrderDetails2Activity::class.java).apply {
                            putExtra("orderId", item!!.link.id.toString())
                        })
                }
                R.id.btn_platform -> { //扩展--月台
                    // The hint only opens when the status name is exactly "可进场"; any other status,
                    // or a null item, does nothing.
                    if (item != null && item.extendCarStatusName == "可进场") {
                        DriverHintDialog().run {
                            show(this@ReceiveOrderSearchFragment.childFragmentManager, "")
                            setContent(
                                "当前月台",
                                item.extendPlatformName
                            )
                        }
                    }
                }
                // The first 带货 entry has no id of its own and is tapped through its container.
                R.id.llayout_function, R.id.ll_bring_goods_order -> { //工作区域
                    startActivity(
                        Intent(requireContext(), ReceiveOrderDetails2Activity::class.java).apply {
                            putExtra("orderId", item!!.id.toString())
                        })
                }
                else -> {
                    // The tapped view's id minus this fixed base is taken as the position in
                    // expressList, so a view's id must equal the base plus its entry's index to
                    // open the right express entry.
                    val index = view.id - 74290
                    startActivity(
                        Intent(requireContext(), ReceiveOrderDetails2Activity::class.java).apply {
                            putExtra("orderId", item!!.id.toString())
                            // get throws if the computed index is outside expressList, and the
                            // cast fails if the entry is not an ExpressBean.
                            putExtra("expressId", (item.expressList.get(index) as ExpressBean).id.toString())
                        })
                    LogUtil.e("infos", "================================")
                }
            }
        }

        // Clears the rows, re-enables load-more and resets paging, so the next load asks for page
        // 1 again.
        refresh.setOnRefreshListener {
            refresh.isRefreshing = true
            orderAdapter.setNewData(null)
            orderAdapter.setEnableLoadMore(true)
            pageIndex = 0
            loadData(false)
        }

        // The first page is requested as soon as the view is built, before load-more is turned on.
        loadData(false)
        orderAdapter.setEnableLoadMore(true)
        // 配置加载更多
        orderAdapter.setOnLoadMoreListener({
            loadData(true)
        }, swipe_target)
    }

    override fun initData() {
        super.initData()

        // Every result is appended, which is why refresh and tab switches call setNewData(null)
        // first; otherwise pages of different tabs would mix.
        viewModel.getReceiverOrderList.observe(this, {
            dismissLoading()
            if (it != null) {
                orderAdapter.addData(it.list!!)
                refresh.isRefreshing = false
                orderAdapter.notifyDataSetChanged()
                // With pageSize 10, a page of 10 rows calls loadMoreComplete and allows another
                // page, while a page of 4 calls loadMoreEnd and stops paging.
                if (it.list.isNullOrEmpty() || it.list!!.size < pageSize) {
                    orderAdapter.loadMoreEnd()
                } else {
                    // 配置加载更多
                    orderAdapter.loadMoreComplete()
                }
            }
        })
    }

    override fun initClicks() {
        super.initClicks()

        // Each tab passes its status code: doing 3, finish 4, cancel 5.
        llayout_doing.setOnceClick {
            shiftState("3")
        }

        llayout_finish.setOnceClick {
            shiftState("4")
        }

        layout_cancel.setOnceClick {
            shiftState("5")
        }
    }

    private fun loadData(loadMore: Boolean) {
        // When not logged in, no request is made and pageIndex is left unchanged; the login dialog
        // appears and the refresh spinner stops.
        if (UserUtil.isLogin(requireContext())) {  //已登陆

            if (!loadMore) {
                showLoading("加载中...")
            }
            // Pre-increment, so after a reset to 0 the request is for "1", after that "2", and so
            // on.
            pageIndex++
            viewModel.getReceiverOrderList(
                pageIndex.toString(), pageSize.toString(), state,
                errCallback = {
                    if (it != null) {
                        // On failure the message is toasted only if present; the loading views are
                        // then cleared and loadMoreEnd stops further paging, while pageIndex keeps
                        // its increment.
                        Toast.makeText(requireActivity(), it, Toast.LENGTH_SHORT).show()
                    }
                    dismissLoading()
                    refresh.isRefreshing = false
                    orderAdapter.loadMoreEnd()
                })

        } else { //未登陆
            CommonUtil.showLoginDialog(requireContext())
            refresh.isRefreshing = false
        }
    }

    /**
     * The parameter shadows the field, hence this.state. All three tabs are first reset to grey
     * and invisible underlines, then only the matching one is highlighted; an unknown value leaves
     * all grey but still reloads.
     */
    private fun shiftState(state: String) {
        this.state = state
        view_underline_doing.visibility = View.INVISIBLE
        view_underline_finish.visibility = View.INVISIBLE
        view_underline_cancel.visibility = View.INVISIBLE
        txt_doing.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black_333333
            )
        )
        txt_finish.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black_333333
            )
        )
        txt_cancel.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black_333333
            )
        )

        when (state) {
            "3" -> {
                view_underline_doing.visibility = View.VISIBLE
                txt_doing.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.yellow_fd822f
                    )
                )
            }
            "4" -> {
                view_underline_finish.visibility = View.VISIBLE
                txt_finish.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.yellow_fd822f
                    )
                )
            }
            "5" -> {
                view_underline_cancel.visibility = View.VISIBLE
                txt_cancel.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.yellow_fd822f
                    )
                )
            }
        }

        // Same reset as pull-to-refresh, so the new status starts from page 1 with an empty list.
        pageIndex = 0
        orderAdapter.setNewData(null)
        orderAdapter.setEnableLoadMore(true)
        loadData(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(event: ShiftTabAndRefresh?) {
        // Goes through the doing tab's own click handling, so it resets to status "3" exactly as a
        // user tap would.
        llayout_doing.performClick()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(event: RefreshReceiveOrderSearchEvent) {
        // Only redraws the rows already loaded; nothing is fetched again.
        orderAdapter.notifyDataSetChanged()
    }

    private fun getDevice(orderId: String, receiveOrderNo: String, orderNo: String,harbour:String) {
        // The success callback receives the server's device value as it and compares it with the
        // locally stored token.
        viewModel.getDevice({ it ->
            val device:String = SPUtils.get(requireContext(), "deviceToken","") as String
            if(device.isNotEmpty()){
                // A match opens the upload screen with all four values; a mismatch opens
                // BindAccountDialog instead.
                if(device == it){
                    startActivity(
                        Intent(requireContext(), UploadWorkOnTheWayActivity2::class.java).apply {
                            putExtra("orderId", orderId)
                            putExtra("receiveOrderNo", receiveOrderNo)
                            putExtra("orderNo", orderNo)
                            putExtra("harbour",harbour)
                        }
                    )
                }else{
                    var dialog  = BindAccountDialog(requireContext())
                    dialog.show()
                }
            }else{
                // Registration runs in the background and nothing retries, so the user has to tap
                // upload again once a token has been stored.
                registerUmen()
                Toast.makeText(requireActivity(), "设备号为空，重新获取", Toast.LENGTH_SHORT).show()
            }

        }, {
            if (it != null) {
                Toast.makeText(requireActivity(), it, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun registerUmen(){
        // 获取消息推送代理示例
        val mPushAgent: PushAgent = PushAgent.getInstance(requireContext())
        // Captured up front so the callback writes with the application context; requireContext
        // would throw if the fragment were detached by the time registration finishes.
        val appContext = requireContext().applicationContext
        mPushAgent.register(object : IUmengRegisterCallback {
            override fun onSuccess(deviceToken: String) {
                //注册成功会返回device token
                LogUtil.i("registerUmen", "注册成功：deviceToken：-------->  $deviceToken")
                // Stored under the same "deviceToken" key that getDevice reads.
                SPUtils.put(appContext, "deviceToken",deviceToken)
            }

            override fun onFailure(s: String, s1: String) {
                // Failure is only logged; nothing is stored, so the next upload tap finds no token
                // and registers again.
                LogUtil.e("registerUmen", "注册失败：-------->  s:$s,s1:$s1")
            }
        })
    }

}
