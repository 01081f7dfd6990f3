/*
 * Shows a paged list of the current user's orders, filtered by a status tab, and opens detail or
 * upload screens from each row. initView reads the stored user JSON into driverId and
 * enterpriesId, builds the RecyclerView adapter, and hooks pull-to-refresh and load-more to
 * loadData. loadData asks the view model for the next page, and the observer set in initData
 * appends that page to the adapter. pageIndex, state and the two ids are shared by all of these
 * paths. Every reset sets pageIndex to 0 and clears the adapter before calling loadData, because
 * loadData increments first and results are appended.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import com.umeng.message.api.UPushRegisterCallback
import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.base.BaseInjectionFragment
import com.renmeria.liumayunli.dialog.AppointDriverSettingDialog
import com.renmeria.liumayunli.module.mine.bean.UserBean
import com.renmeria.liumayunli.module.receiveordersearch.Adapter.ReceiveOrderListAdapter2
import com.renmeria.liumayunli.module.receiveordersearch.bean.RefreshReceiveOrderSearchEvent
import com.renmeria.liumayunli.module.receiveordersearch.bean.ShiftTabAndRefresh
import com.renmeria.liumayunli.network.ViewModel
import com.renmeria.liumayunli.network.viewDIMuniuFragmentModule
import com.renmeria.liumayunli.utils.CommonUtil
import com.renmeria.liumayunli.utils.LogUtil
import com.renmeria.liumayunli.utils.SPUtils
import com.renmeria.liumayunli.utils.UserUtil
import com.renmeria.liumayunli.view.BindAccountDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.kodein.di.DI
import org.kodein.di.instance

class MuniuOrderSearchFragment : BaseInjectionFragment() {

    override val layoutId = R.layout.fragment_receive_order_search2

    override fun isRegisterEventBus() = true
    /**
     * Built lazily on first access; it extends the parent container and adds the fragment module
     * that supplies viewModel.
     */
    override val di =
        DI.lazy {
            extend(parentDI)
            import(viewDIMuniuFragmentModule)
        }
    private val viewModel: ViewModel by instance()

    /**
     * Assigned only in initView, so the observer and event handlers that use it need initView to
     * have run first.
     */
    private lateinit var orderAdapter: ReceiveOrderListAdapter2

    /**
     * Holds the last page requested. Because loadData increments it before requesting, 0 means the
     * next request asks for page 1, and a later load-more asks for page 2.
     */
    private var pageIndex = 0
    /**
     * The observer in initData compares each returned page's size with this to decide whether more
     * pages exist.
     */
    private var pageSize = 10

    // 订单状态，默认进行中
    private var state = "4"

    // 木牛id
    private var driverId: String = ""

    // 物流公司id
    private var enterpriesId: String = ""

    override fun initView() {
        super.initView()
        // 隐藏已取消的切换
        requireView().findViewById<LinearLayout>(R.id.layout_cancel).visibility = View.GONE
        // Must run before the first loadData call below, or the request goes out with the empty
        // default ids.
        getUserInfo()
        requireView().findViewById<RecyclerView>(R.id.swipe_target).layoutManager =
            LinearLayoutManager(requireContext())
        // Starts empty; rows only arrive through addData in the initData observer.
        orderAdapter = ReceiveOrderListAdapter2(R.layout.item_receiver_order_new, arrayListOf(), requireContext())
        requireView().findViewById<RecyclerView>(R.id.swipe_target).adapter = orderAdapter
        orderAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(requireContext(), ReceiveOrderDetails3Activity::class.java)
            val itemInfo = orderAdapter.getItem(position)
            intent.putExtra("orderId", itemInfo!!.id.toString())
            intent.putExtra("position", position)
            startActivity(intent)
        }
        // item中子view响应点击事件
        orderAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = orderAdapter.getItem(position)
            when (view?.id) {
                R.id.btn_upload_work -> {
                    val orderId = item?.id.toString()//订单id
                    val intent = Intent(requireContext(), UploadWorkOnTheWayActivity3::class.java)
                    // A row with id 0 stands for a group of express orders, so the first express
                    // entry's id is sent instead, e.g. expressList [{id 17}] gives "17". If
                    // expressList is null, the screen opens without an orderId extra.
                    if (item!!.id == 0) {
                        if (item.expressList != null) {
                            intent.putExtra("orderId", item.expressList?.get(0)!!.id.toString())
                        }
                    } else {
                        intent.putExtra("orderId", item.id.toString())
                    }
                    startActivity(intent)
                }
                R.id.btn_pin_upload_work -> {
                    // The nullable chain is converted with toString, so a missing link gives the
                    // text "null" rather than throwing.
                    val expressOrderId = item?.link?.id.toString()//拼车id
                    val intent = Intent(requireContext(), UploadWorkOnTheWayActivity3::class.java)
                    if (item!!.id == 0) {
                        if (item.expressList != null) {
                            intent.putExtra("orderId", item.expressList?.get(0)!!.id.toString())
                        }
                    } else {
                        intent.putExtra("orderId", expressOrderId)
                    }
                    startActivity(intent)
                }
                R.id.btn_share -> {
                    //修改绑定司机分享
                    val dialog = AppointDriverSettingDialog()
                    dialog.show(childFragmentManager, "")
                    // Passes only the order number to the dialog.
                    dialog.setOdrderInfo(item!!.orderNo)
                }
                R.id.llayout_pin_content -> {
                    val intent = Intent(requireContext(), ReceiveOrderDetails3Activity::class.java)
                    val itemInfo = orderAdapter.getItem(position)
                    intent.putExtra("orderId", itemInfo!!.link?.id.toString())
                    startActivity(intent)
                }
                R.id.llayout_pin_content -> {
                    val intent = Intent(requireContext(), ReceiveOrderDetails3Activity::class.java)
                    val itemInfo = orderAdapter.getItem(position)
                    intent.putExtra("orderId", itemInfo!!.link?.id.toString())
                    startActivity(intent)
                }
                2131296788 -> {
                    val intent = Intent(requireContext(), ReceiveOrderDetails3Activity::class.java)
                    val itemInfo = orderAdapter.getItem(position)
                    // Uses the same id-0 fallback to the first express entry as the upload button.
                    if (itemInfo!!.id == 0) {
                        if (itemInfo.expressList != null) {
                            intent.putExtra("orderId", itemInfo.expressList?.get(0)!!.id.toString())
                        }
                    } else {
                        intent.putExtra("orderId", itemInfo.id.toString())
                    }
                    startActivity(intent)
                }
                else -> {
                    // 子view的id减去基数得到expressList中的下标
                    val count: Int = view.id - 74290
                    val intent = Intent(requireContext(), ReceiveOrderDetails3Activity::class.java)
                    val itemInfo = orderAdapter.getItem(position)
                    intent.putExtra("orderId", itemInfo!!.id.toString())
                    // Sends both the row id and the tapped express entry's id, so the detail
                    // screen receives two ids.
                    intent.putExtra("expressId", itemInfo?.expressList?.get(count)?.id.toString())
                    startActivity(intent)
                    LogUtil.e("infos", "================================")
                }
            }

        }
        // Clearing the adapter and zeroing pageIndex first matters because the observer appends
        // results; without this, page 1 would be added after the old rows.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).setOnRefreshListener {
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = true
            orderAdapter.setNewData(null)
            orderAdapter.setEnableLoadMore(true)
            pageIndex = 0
            loadData(false)
        }
        // Performs the first load for the default state "4"; the load-more listener added
        // afterwards calls loadData(true) for later pages.
        loadData(false)
        orderAdapter.setEnableLoadMore(true)
        orderAdapter.setOnLoadMoreListener({
            loadData(true)
        }, requireView().findViewById(R.id.swipe_target))
    }

    override fun initData() {
        super.initData()
        // A null result only dismisses the loading dialog. Otherwise the page is appended and the
        // refresh spinner stops. A short page, such as 7 rows when pageSize is 10, or an empty
        // page ends load-more; a full page of 10 marks load-more complete so the next scroll
        // fetches again.
        viewModel.getMuniuOrderListResult.observe(this) { it ->
            dismissLoading()
            it?.let {
                orderAdapter.addData(it.list)
                requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false
                orderAdapter.notifyDataSetChanged()
                if (it.list.isNullOrEmpty() || it.list.size < pageSize) {
                    orderAdapter.loadMoreEnd()
                } else {
                    orderAdapter.loadMoreComplete()
                }
            }
        }
    }

    override fun initClicks() {
        super.initClicks()
        // 进行中的切换
        requireView().findViewById<View>(R.id.llayout_doing).setOnceClick {
            shiftState("4")
        }

        // 已完成的切换
        requireView().findViewById<View>(R.id.llayout_finish).setOnceClick {
            shiftState("5")
        }

        // 已取消的切换
        requireView().findViewById<View>(R.id.layout_cancel).setOnceClick {
            shiftState("5")
        }
    }

    private fun loadData(isLoadMore: Boolean) {
        // When the user is not logged in, no request is made and pageIndex is left unchanged; the
        // login dialog is shown and the refresh spinner is stopped.
        if (UserUtil.isLogin(requireContext())) {
            // The blocking dialog appears only for a first-page load; load-more relies on the
            // adapter's own footer.
            if (!isLoadMore) showLoading("加载中...")
            pageIndex++
            viewModel.getMuniuOrderList(driverId, enterpriesId, pageIndex, pageSize, state)
        } else {
            CommonUtil.showLoginDialog(requireContext())
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false
        }
    }

    /**
     * 切换订单状态tab
     */
    private fun shiftState(newState: String) {
        // Clears all three underlines and text colours, then highlights only the tab for "4" or
        // "5"; any other value leaves no tab highlighted.
        state = newState
        // 清除所有状态的选中
        requireView().findViewById<View>(R.id.view_underline_doing).visibility = View.INVISIBLE
        requireView().findViewById<View>(R.id.view_underline_finish).visibility = View.INVISIBLE
        requireView().findViewById<View>(R.id.view_underline_cancel).visibility = View.INVISIBLE
        requireView().findViewById<TextView>(R.id.txt_doing)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.black_333333))
        requireView().findViewById<TextView>(R.id.txt_finish)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.black_333333))
        requireView().findViewById<TextView>(R.id.txt_cancel)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.black_333333))
        // 选择对应状态
        if (newState.equals("4")) {
            requireView().findViewById<View>(R.id.view_underline_doing).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.txt_doing)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.yellow_fd822f))
        } else if (newState.equals("5")) {
            requireView().findViewById<View>(R.id.view_underline_finish).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.txt_finish)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.yellow_fd822f))
        }
        // Must be reset before loadData, which increments it, so the new state starts at page 1
        // with an empty list.
        pageIndex = 0
        orderAdapter.setNewData(null)
        orderAdapter.setEnableLoadMore(true)
        loadData(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(event: ShiftTabAndRefresh?) {
        // Fires the click handler registered on the in-progress tab in initClicks, which switches
        // to state "4" and reloads from page 1.
        requireView().findViewById<LinearLayout>(R.id.llayout_doing).performClick()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(event: RefreshReceiveOrderSearchEvent) {
        // Redraws the rows already loaded without fetching anything.
        orderAdapter.notifyDataSetChanged()
    }

    private fun getDevice(
        orderId: String,
        receiveOrderNo: String,
        orderNo: String,
        harbour: String,
    ) {
        // The success callback compares the token saved under "deviceToken" with the value
        // returned by the server. A mismatch shows the bind-account dialog, and a match opens the
        // upload screen with the four given extras. An empty saved token starts push registration
        // again and shows a toast. The error callback shows its message, if there is one, in a
        // toast.
        viewModel.getDevice({
            val sp_device =
                SPUtils.get(requireContext(), "deviceToken", "") as String
            if (sp_device.length > 0) {
                if (sp_device != it) {
                    BindAccountDialog(requireContext()).show()
                } else {
                    val intent =
                        Intent(requireContext(), UploadWorkOnTheWayActivity2::class.java)
                    intent.putExtra("orderId", orderId)
                    intent.putExtra("receiveOrderNo", receiveOrderNo)
                    intent.putExtra("orderNo", orderNo)
                    intent.putExtra("harbour", harbour)
                    startActivity(intent)
                }
            } else {
                registerUmen()
                Toast.makeText(requireActivity(), "设备号为空，重新获取", Toast.LENGTH_SHORT)
                    .show()
            }
        }, {
            it?.let { Toast.makeText(requireActivity(), it, Toast.LENGTH_SHORT).show() }
        })
    }

    private fun registerUmen() {
        // On success, stores the token under "deviceToken", the key that getDevice reads; a
        // failure is only logged.
        PushAgent.getInstance(requireContext()).register(object : IUmengRegisterCallback {
            override fun onSuccess(deviceToken: String) {
                LogUtil.i("registerUmen", "注册成功：deviceToken：-------->  $deviceToken")
                SPUtils.put(requireContext(), "deviceToken", deviceToken)
            }

            override fun onFailure(s: String, s1: String) {
                LogUtil.e("registerUmen", "注册失败：-------->  s:$s,s1:$s1")
            }
        } as UPushRegisterCallback)
    }

    /*
    获取木牛信息
     */
    private fun getUserInfo() {
        // Gson returns null for an empty string, so when no user JSON is saved the let blocks are
        // skipped and both ids stay empty. Each id is set only when its nested object is present.
        val userInfoBean = SPUtils.get(activity, "userInfoBean", "") as String
        val gson = Gson()
        val userBean = gson.fromJson(userInfoBean, UserBean::class.java)
        userBean?.let {
            it.data?.let {
                if (it.authUser != null) {
                    driverId = it.authUser!!.id.toString()
                }
                if (it.logisticsEnterprises != null) {
                    enterpriesId =
                        it.logisticsEnterprises!!.id.toString()
                }
            }
        }
    }

}
