/*
 * Builds the account screen: when the user is logged in it fires a batch of ViewModel requests
 * (password status, profile, balances, wallet info, unread count, port info and sign check), and
 * the LiveData observers registered in initData route each result to a handler that fills labels,
 * toggles rows and stops the pull-to-refresh spinner. The profile handler caches the user in
 * mUserBean, saves it as JSON under "userInfoBean" and copies status fields that the click
 * handlers read later, such as collectionStatus, ifMyInfoStatus and the tax-video state.
 * Pull-to-refresh and EventBus events re-issue subsets of the same requests.
 * ConstantPool.IS_CAPTAIN hides several rows and skips the VIP and certification flows.
 */
package com.renmeria.liumayunli.module.mine.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer

import com.andview.refreshview.XRefreshView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.base.BaseInjectionFragment
import com.renmeria.liumayunli.base.MyApp
import com.renmeria.liumayunli.common.Common
import com.renmeria.liumayunli.module.login.ui.SignProtocolActivity
import com.renmeria.liumayunli.module.mine.bean.MyCertificationInfoBean
import com.renmeria.liumayunli.module.mine.bean.PasswordExitBean
import com.renmeria.liumayunli.module.mine.bean.RefreshMineEvent
import com.renmeria.liumayunli.module.mine.bean.RefreshUnreadMsgEvent
import com.renmeria.liumayunli.module.mine.bean.RefreshWalletAndBalanceUIEvent
import com.renmeria.liumayunli.module.mine.bean.UnReadBean
import com.renmeria.liumayunli.module.mine.bean.UserBean
import com.renmeria.liumayunli.module.mine.bean.UserInfoBean
import com.renmeria.liumayunli.module.mine.certification.DriverInfoActivity
import com.renmeria.liumayunli.module.source.MySourceActivity
import com.renmeria.liumayunli.module.wallet.bean.RefreshAllBalanceEvent
import com.renmeria.liumayunli.module.wallet.ui.CashBalancesActivity
import com.renmeria.liumayunli.module.wallet.ui.ConsumptionBalanceActivity
import com.renmeria.liumayunli.module.wallet.ui.OpenWalletActivity
import com.renmeria.liumayunli.module.wallet.ui.UndueCashBalanceActivity
import com.renmeria.liumayunli.network.ViewModel
import com.renmeria.liumayunli.network.viewDIFragmentModule
import com.renmeria.liumayunli.utils.CommonUtil
import com.renmeria.liumayunli.utils.ConstantPool
import com.renmeria.liumayunli.utils.PriceUtils
import com.renmeria.liumayunli.utils.SPUtils
import com.renmeria.liumayunli.utils.ToastUtils
import com.renmeria.liumayunli.utils.UserUtil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.instance

class MineFragment() : BaseInjectionFragment() {
    override fun isRegisterEventBus(): Boolean = true
    override val layoutId = R.layout.fragment_mine

    /**
     * Bindings from viewDIFragmentModule are added on top of the parent container and resolved lazily on
     * first use.
     */
    override val di = DI.lazy {
        import(viewDIFragmentModule)
        extend(parentDI)
    }

    /**
     * Resolved from the di container above on first access. Every request and result LiveData on
     * this screen goes through this one instance.
     */
    private val viewModel: ViewModel by instance()

    /**
     * Set by getAllProfileSuccess, or loaded through UserUtil by setWalletStatus while it is still
     * null. It is read by the plate click, the VIP-apply click and setVipView.
     */
    private var mUserBean: UserBean? = null
    /**
     * Stays -1 until the first profile arrives. canSignCaptainProtocol and alipaySign compare it
     * only against 0 to 4, so -1 matches none of their collectionStatus tests.
     */
    private var collectionStatus: Int = -1
    /**
     * Comes from the last profile. It drives the payment-plan row and is passed to
     * RepaymentPlanActivity.
     */
    private var repaymentStatusName: String? = null

    /**
     * Holds the signing URL from the last preapply result and is read only inside that callback.
     */
    private var url: String = ""
    /**
     * A non-empty value turns tax audit status 0 into the in-progress label instead of the
     * not-certified one.
     */
    private var taxSignVideoUrl: String? = null
    private var taxSignVideoAuditStatus: Int = 0
    /**
     * Default reject reason until a profile supplies one. SignTaxActivity receives it when the
     * label shows failure.
     */
    private var taxSignVideoAuditRemark: String = "未按要求录制完整视频"
    /**
     * Filled from the stored wallet JSON in setWalletStatus. A value of 2 alone lets
     * canSignCaptainProtocol allow signing.
     */
    private var creditModeStatus: Int = 0
    /**
     * Copied from the profile and passed to CommonUtil.toCertification by the certification row
     * and the certification dialogs.
     */
    private var ifMyInfoStatus: Int = 0

    /**
     * The first RefreshMineEvent only clears this flag, and every later event triggers a reload.
     */
    private var isFirst = true

    /**
     * Set from the stored wallet JSON. Only the exact value "0" shows the open-wallet row.
     */
    var openWalletStatus = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The request batch runs only for a logged-in user, and its results arrive later through
        // the observers registered in initData. The pull-down setup and the captain visibility
        // switch below run in either case.
        if (UserUtil.isLogin(requireContext())) {
            viewModel.isPasswordExit()
            viewModel.getAllProfile()
            viewModel.getAllBalance()
            viewModel.getUserWalletInfo()
            viewModel.getUnreadMsg()
            myInfo()
            viewModel.checkSign()
        } else {
            CommonUtil.showLoginDialog(requireContext())
        }
        initPullDown()
        // Given an empty string, setAlterPhoneTips keeps the current text for a logged-in user and
        // clears it otherwise.
        setAlterPhoneTips("")
        // Captain accounts hide the certification, guide and tax-signing rows together with the
        // tax divider.
        if (ConstantPool.IS_CAPTAIN) {
            view!!.findViewById<LinearLayout>(R.id.llayout_certification).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.llayout_guide).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.ll_sign_tax).visibility = View.GONE
            view!!.findViewById<View>(R.id.view_sign_tax).visibility = View.GONE

        } else {
            view!!.findViewById<LinearLayout>(R.id.llayout_certification).visibility = View.VISIBLE
            view!!.findViewById<LinearLayout>(R.id.llayout_guide).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.view_sign_tax).visibility = View.VISIBLE

        }

    }

    /**
     * Sets up the XRefreshView for pull-down only, with every load-more path disabled. Returns
     * without doing anything when the view is not inflated.
     */
    fun initPullDown() {
        val refreshView: XRefreshView? = view?.findViewById(R.id.custom_view)
        if (refreshView == null) return
        refreshView.setPinnedTime(500)
        refreshView.setMoveForHorizontal(true)
        refreshView.setPullLoadEnable(false)//是否支持加载更多
        refreshView.setAutoLoadMore(false)//是否自动加载更多
        refreshView.setEmptyView(R.layout.layout_empty_view)
        refreshView.enableReleaseToLoadMore(false)
        refreshView.enableRecyclerViewPullUp(false)//是否支持Recyclerview 上拉加载;setAutoLoadMore(false)
        refreshView.enablePullUpWhenLoadCompleted(false)

        refreshView.setHideFooterWhenComplete(false)
        //是否隐藏footerview;setAutoLoadMore(true)时，无用
        refreshView.setXRefreshViewListener(object : XRefreshView.SimpleXRefreshListener() {
            override fun onRefresh(isPullDown: Boolean) {
                // A pull re-runs the same batch as onActivityCreated. The spinner is stopped here
                // only on the logged-out path; when logged in, it stops once a profile, balance or
                // wallet-info result arrives.
                if (UserUtil.isLogin(activity)) {
                    viewModel.isPasswordExit()
                    viewModel.getAllProfile()
                    viewModel.getAllBalance()
                    viewModel.getUserWalletInfo()
                    viewModel.getUnreadMsg()
                    myInfo()
                    viewModel.checkSign()

                } else {
                    CommonUtil.showLoginDialog(activity)
                    refreshView.stopRefresh()

                }
                setAlterPhoneTips("")

            }

            override fun onRelease(direction: Float) {
                super.onRelease(direction)
            }


            override fun onLoadMore(isSilence: Boolean) {

            }

        })
    }

    override fun initData() {
        super.initData()
        // Observers use the fragment as their lifecycle owner. Null results are dropped for
        // balance, unread count and password, while the profile and sign results are passed
        // straight on.
        viewModel.allProfileResult.observe(this, Observer { getAllProfileSuccess(it) })
        viewModel.getAllBalanceResult.observe(this, Observer { if (it != null) getAllBalanceSuccess(it) })
        viewModel.getUnreadMsgResult.observe(this, { if (it != null) getUnreadMsgSucc(it) })
        viewModel.isPasswordExitResult.observe(this, { if (it != null) handlePasswordStatus(it) })
        // The wallet-info value itself is not used; its arrival ends the refresh and re-reads the
        // stored wallet JSON. setMuniuState runs after setWalletStatus, so it can hide the
        // open-wallet row again after setWalletStatus has shown it.
        viewModel.getUserWalletInfoResult.observe(this, {

            view!!.findViewById<XRefreshView>(R.id.custom_view).stopRefresh()
            setWalletStatus()
            setMuniuState()
        })
        viewModel.checkSignResult.observe(this, { checkSignTax(it) })
    }


    override fun initClicks() {
        // Each helper binds one view through setOnceClick and dereferences view!!, so this must
        // run after the view is created.
        super.initClicks()
        initClicks36()
        initClicks37()
        initClicks38()
        initClicks39()
        initClicks40()
        initClicks41()
        initClicks42()
        initClicks43()
        initClicks44()
        initClicks45()
        initClicks46()
        initClicks47()
        initClicks48()
        initClicks49()
        initClicks50()
        initClicks51()
        initClicks52()
        initClicks53()
        initClicks54()
        initClicks55()
        initClicks56()
        initClicks57()
        initClicks58()
        initClicks59()
        initClicks60()
        initClicks61()
        initClicks62()
        initClicks63()
        initClicks64()
        initClicks65()
        initClicks66()
        initClicks67()
    }

    private  fun initClicks36() {
        setOnceClick(view!!.findViewById<View>(R.id.txt_login_out)) { Common.logout(requireContext()) }
    }

    private  fun initClicks37() {
        // Passes ifMyInfoStatus from the last profile, which is 0 before any profile arrives.
        setOnceClick(view!!.findViewById<View>(R.id.llayout_certification)) { CommonUtil.toCertification(requireContext(), ifMyInfoStatus) }
    }

    private  fun initClicks38() {
        setOnceClick(view!!.findViewById<View>(R.id.llayout_company)) { startActivity(Intent(activity, SetCompanyActivity::class.java)) }
    }

    private  fun initClicks39() {
        setOnceClick(view!!.findViewById<View>(R.id.llayout_phone)) { startActivity(Intent(activity, SetPhoneActivity::class.java)) }
    }

    private  fun initClicks40() {
        setOnceClick(view!!.findViewById<View>(R.id.llayout_car_number)) {
            val intent = Intent(activity, SetDriveLicenseActivity::class.java)
            // Uses an empty plate when no profile is cached, and the ?: below keeps the extra
            // non-null when the plate itself is null.
            val licensePlate = if (mUserBean != null && mUserBean!!.data != null) mUserBean!!.data.user.licensePlate else ""
            intent.putExtra("licensePlate", licensePlate ?: "")
            startActivity(intent)
        }
    }

    private  fun initClicks41() {
        setOnceClick(view!!.findViewById<View>(R.id.llayout_bank_account)) { startActivity(Intent(activity, BankAccountActivity::class.java)) }
    }

    private  fun initClicks42() {
        setOnceClick(view!!.findViewById<View>(R.id.llayout_password)) { startActivity(Intent(activity, SetPasswordActivity::class.java)) }
    }

    private  fun initClicks43() {
        setOnceClick(view!!.findViewById<View>(R.id.llayout_msg)) { startActivity(Intent(activity, MessageListActivity::class.java)) }
    }

    private  fun initClicks44() {
        setOnceClick(view!!.findViewById<View>(R.id.llayout_cash_balance)) { startActivity(Intent(activity, CashBalancesActivity::class.java)) }
    }

    private  fun initClicks45() {
        //待确认现金余额
        setOnceClick(view!!.findViewById<View>(R.id.llayout_undue_cash_balance)) {
            // For captain accounts the row stays tappable but the tap does nothing. The
            // consumption-balance row below behaves the same way.
            if (!ConstantPool.IS_CAPTAIN) {
                startActivity(Intent(activity, UndueCashBalanceActivity::class.java))
            }
        }
    }

    private  fun initClicks46() {
        //消费余额
        setOnceClick(view!!.findViewById<View>(R.id.llayout_consumption_balance)) {
            if (!ConstantPool.IS_CAPTAIN) {
                startActivity(Intent(activity, ConsumptionBalanceActivity::class.java))
            }
        }
    }

    private  fun initClicks47() {
        setOnceClick(view!!.findViewById<View>(R.id.txt_apply_vip)) {
            try {
                // With no cached profile, mUserBean!! throws and the catch shows the exception
                // message as a toast. State 0 gets the already-under-review toast, and every other
                // state goes to openApplyVIP.
                when (mUserBean!!.data.user.state) {
                    0 -> Toast.makeText(requireActivity(), "您提交的VIP申请正在审核中，请勿重复提交！", Toast.LENGTH_SHORT).show()
                    else -> openApplyVIP()
                }
            } catch (e: Exception) {
                Toast.makeText(requireActivity(), e.message.toString(), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private  fun initClicks48() {
        // openWallet reads the profile saved in SPUtils, not mUserBean.
        setOnceClick(view!!.findViewById<View>(R.id.llayout_open_wallet)) { openWallet(requireActivity()) }
    }

    private  fun initClicks49() {
        setOnceClick(view!!.findViewById<View>(R.id.llayout_driver_license)) { startActivity(Intent(activity, SetDriveLicenseActivity::class.java)) }
    }

    private  fun initClicks50() {
        setOnceClick(view!!.findViewById<View>(R.id.llayout_my_pay)) { startActivity(Intent(activity, MyCostListActivity::class.java)) }
    }

    private  fun initClicks51() {
        setOnceClick(view!!.findViewById<View>(R.id.llayout_guide)) { startActivity(Intent(activity, OperationGuideActivity::class.java)) }
    }

    private  fun initClicks52() {
        setOnceClick(view!!.findViewById<View>(R.id.llayout_coupon)) {
            val intent = Intent(activity, CouponListActivity::class.java)
            intent.putExtra("couponCode", "")
            intent.putExtra("isSelectCoupon", false)
            startActivity(intent)
        }
    }

    private  fun initClicks53() {
        setOnceClick(view!!.findViewById<View>(R.id.llayout_leave)) { startActivity(Intent(activity, LeaveHomeActivity::class.java)) }
    }

    private  fun initClicks54() {
        setOnceClick(view!!.findViewById<View>(R.id.llayout_alipay)) {
            // canSignCaptainProtocol reads fields set by the profile and wallet handlers. With
            // their defaults (credit 0, collection -1) it returns false, so nothing happens before
            // those results arrive.
            if (canSignCaptainProtocol()) {
                preapply()
            }
        }
    }

    private  fun initClicks55() {
        setOnceClick(view!!.findViewById<View>(R.id.llayout_customer_service)) {
            if (UserUtil.isLogin(activity)) {
                startActivity(Intent(activity, CustomerServiceActivity::class.java))
            } else {
                CommonUtil.showLoginDialog(activity)
            }
        }
    }

    private  fun initClicks56() {
        setOnceClick(view!!.findViewById<View>(R.id.tv_open_invoice)) {
            SignProtocolActivity.startActivity(activity)
        }
    }

    private  fun initClicks57() {
        setOnceClick(view!!.findViewById<View>(R.id.ll_about_us)) {
            AboutUsActivity.startActivity(activity)
        }
    }

    private  fun initClicks58() {
        setOnceClick(view!!.findViewById<View>(R.id.ll_sign_tax)) {
            signTaxOnVideo()
        }
    }

    private  fun initClicks59() {
        setOnceClick(view!!.findViewById<View>(R.id.ll_my_source)) {
            if (UserUtil.isLogin(activity)) {
                MySourceActivity.startActivity(activity)
            } else {
                CommonUtil.showLoginDialog(activity)
            }
        }
    }

    private  fun initClicks60() {
        setOnceClick(view!!.findViewById<View>(R.id.ll_shipping_company)) {
            ShippingCompanyActivity.startActivity(activity)
        }
    }

    private  fun initClicks61() {
        setOnceClick(view!!.findViewById<View>(R.id.txt_name)) {
        }
    }

    private  fun initClicks62() {
        setOnceClick(view!!.findViewById<View>(R.id.llayout_payment_plan)) {
            // Passes whatever getAllProfileSuccess last stored, which can be null if no profile
            // has arrived.
            RepaymentPlanActivity.startActivity(context, repaymentStatusName)
        }
    }

    private  fun initClicks63() {
        setOnceClick(view!!.findViewById<View>(R.id.txt_to_go)) {
            // Captains get no action. Other users open DriverInfoActivity with a newly constructed
            // MyCertificationInfoBean.
            if (ConstantPool.IS_CAPTAIN) {
                return@setOnceClick
            } else {
                DriverInfoActivity.startActivity(getContext(), MyCertificationInfoBean())
            }
        }
    }

    private  fun initClicks64() {
        // Both the badge and the manage link open the VIP manager. setVipView shows them only when
        // the VIP level is above 0.
        setOnceClick(view!!.findViewById<View>(R.id.img_vip)) {
            startActivity(Intent(activity, VipManagerActivity::class.java))
        }
    }

    private  fun initClicks65() {
        setOnceClick(view!!.findViewById<View>(R.id.txt_manager)) {
            startActivity(Intent(activity, VipManagerActivity::class.java))
        }
    }

    private  fun initClicks66() {
        setOnceClick(view!!.findViewById<View>(R.id.ll_invite_friend)) {
            startActivity(Intent(requireContext(), InviteDetailActivity::class.java))
        }
    }

    private  fun initClicks67() {
        setOnceClick(view!!.findViewById<View>(R.id.ll_party)) {
            startActivity(Intent(activity, UserPartyInfoActivity::class.java))
        }
    }


    fun getAllProfileSuccess(userEntity: UserBean.DataEntity) {
        // Wraps the entity in a new UserBean and caches it before reading fields. If reading the
        // user fields throws, for example on a null user, the catch leaves the remaining fields at
        // their old values, and the bean is still saved and rendered below.
        view!!.findViewById<XRefreshView>(R.id.custom_view).stopRefresh()
        val bean = UserBean()
        bean.data = userEntity
        mUserBean = bean
        try {
            val user = bean.data.user
            collectionStatus = user.collectionStatus
            taxSignVideoUrl = user.taxSignVideoUrl
            taxSignVideoAuditStatus = user.taxSignVideoAuditStatus
            taxSignVideoAuditRemark = user.taxSignVideoAuditRemark
            ifMyInfoStatus = user.ifMyInfoStatus
            // Runs after taxSignVideoUrl is assigned, because status 0 picks its label from that
            // URL.
            setSignTaxState(taxSignVideoAuditStatus)
            repaymentStatusName = userEntity.repaymentStatusName
            // A null or empty status hides the payment-plan row. Otherwise the row shows the
            // status text.
            if (TextUtils.isEmpty(repaymentStatusName)) {
                view!!.findViewById<LinearLayout>(R.id.llayout_payment_plan).visibility = View.GONE
            } else {
                view!!.findViewById<LinearLayout>(R.id.llayout_payment_plan).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.txt_payment_status).text = repaymentStatusName

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The whole bean is stored as JSON under "userInfoBean", which is the key openWallet
        // parses, so the wallet flow sees the latest profile.
        val reslut = Common.gson.toJson(bean)
        SPUtils.put(MyApp.getInstance().applicationContext, "userInfoBean", reslut)
        if (bean.data != null) {
            // setVipView reads mUserBean as well as the bean passed in; both refer to the same
            // object assigned above.
            setNameAuth(bean)
            setVipView(bean)
        }
        if (null != userEntity.logisticsEnterprises) {
            if (userEntity.logisticsEnterprises != null) {
                view!!.findViewById<LinearLayout>(R.id.ll_invite_friend).visibility = View.GONE
            }
        } else {
            view!!.findViewById<LinearLayout>(R.id.ll_invite_friend).visibility = View.GONE
        }
    }


    fun getAllBalanceSuccess(result: UserInfoBean) {
        // Each amount goes through PriceUtils.formatPrice with a yuan-sign prefix, except the
        // accumulated income, which is placed inside a sentence ending in 元. The ?. lookups leave
        // a label unchanged if it cannot be found.
        try {
            view!!.findViewById<XRefreshView>(R.id.custom_view).stopRefresh()

            // apply makes userInfo the receiver, so the balance names such as totalBanlance
            // resolve on it.
            result.userInfo.apply {
                view?.findViewById<TextView>(R.id.txt_total_Balance)?.text = "￥" + PriceUtils.formatPrice(totalBanlance)
                view?.findViewById<TextView>(R.id.txt_cash_Balance)?.text = "￥" + PriceUtils.formatPrice(cashBanlance)
                view?.findViewById<TextView>(R.id.txt_accumulated_money)?.text = "累计总收入 " + PriceUtils.formatPrice(totalIncomeBanlance) + " 元"
                view?.findViewById<TextView>(R.id.txt_consume_balance)?.text = "￥" + PriceUtils.formatPrice(consumeBalanceTotal)
                view?.findViewById<TextView>(R.id.txt_unexpired_cash_balance)?.text = "￥" + PriceUtils.formatPrice(unsettledBanlance)

            }
        } catch (e: Exception) {
            ConstantPool.IS_Car_CAPTAIN = false
            e.printStackTrace()
        }
    }

    /***
     * 获取未读消息数
     */
    fun getUnreadMsgSucc(result: UnReadBean) {
        try {
            // A positive total shows the badge with its count (for example, 3 shows "3"). Zero or
            // a negative total hides the badge.
            val total = result.total
            if (total > 0) {
                view!!.findViewById<TextView>(R.id.unread_txt).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.unread_txt).text = "" + total

            } else {
                view!!.findViewById<TextView>(R.id.unread_txt).visibility = View.GONE
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(event: RefreshMineEvent?) {
        // The first event after creation is skipped, since onActivityCreated has just issued the
        // requests. Later events reload profile, balances, wallet info and sign status, but not
        // the password status, unread count or port tip.
        if (!isFirst) {
            if (UserUtil.isLogin(activity)) {
                viewModel.getAllProfile()
                viewModel.getAllBalance()
                viewModel.getUserWalletInfo()
                viewModel.checkSign()
            } else {
                CommonUtil.showLoginDialog(activity)
            }
        }
        isFirst = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(event: RefreshAllBalanceEvent?) {
        viewModel.getAllBalance()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(event: RefreshWalletAndBalanceUIEvent?) {
        // Re-reads the stored wallet status before requesting balances, so the open-wallet row
        // updates without waiting for the network.
        setWalletStatus()
        viewModel.getAllBalance()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(event: RefreshUnreadMsgEvent?) {
        viewModel.getUnreadMsg()
    }

    /**
     * 设置钱包开通状态
     */
    fun setWalletStatus() {
        // Both entry buttons are hidden first on every call; the open-wallet one shows again below
        // while the stored status says the wallet is not opened ("0").
        view!!.findViewById<LinearLayout>(R.id.llayout_alipay).visibility = View.GONE//隐藏签订按钮
        view!!.findViewById<LinearLayout>(R.id.llayout_open_wallet).visibility = View.GONE//隐藏开通钱包按钮

        // Falls back to the stored profile when no profile result has arrived yet.
        if (mUserBean == null) {
            mUserBean = UserUtil.getUserBean(activity)
        }
        // The stored string is parsed as JSON containing data.userInfo. An empty or malformed
        // string, or a missing data object, throws inside the try; the catch then leaves both
        // status fields unchanged and the open-wallet row hidden.
        val reslut = SPUtils.get(activity, "openWalletStatus", "") as String
        try {
            val jObj = JSONObject(reslut)
            openWalletStatus = jObj.optJSONObject("data").optJSONObject("userInfo").optString("openWalletStatus")
            creditModeStatus = jObj.optJSONObject("data").optJSONObject("userInfo").optInt("creditModeStatus")
            // Only the exact string "0" shows the row. A missing key yields an empty string from
            // optString, which keeps the row hidden.
            if (openWalletStatus == "0") view!!.findViewById<LinearLayout>(R.id.llayout_open_wallet).visibility = View.VISIBLE

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置支付宝签约状态显示
     */
    private fun alipaySign() {
        // The tests run in a fixed order: failure, then unsigned, then success, then in progress.
        // For example, creditModeStatus 0 with collectionStatus 2 gives unsigned, because the
        // second test matches before collectionStatus 2 is checked.
        if (creditModeStatus == -1 || collectionStatus == 3) {//签约失败
            view!!.findViewById<TextView>(R.id.txt_alipay_status).text = "签约失败"
            return
        }
        if (creditModeStatus == 0 || collectionStatus == 0) {//未签约
            view!!.findViewById<TextView>(R.id.txt_alipay_status).text = "未签约"

        } else if (collectionStatus == 2) {
            //隐藏签约按钮
            view!!.findViewById<TextView>(R.id.txt_alipay_status).text = "签约成功"
            view!!.findViewById<LinearLayout>(R.id.llayout_alipay).visibility = View.GONE

        } else if (creditModeStatus == 2 || collectionStatus == 1) {//签约中
            view!!.findViewById<TextView>(R.id.txt_alipay_status).text = "签约中"

        }
    }



    private fun setSignTaxState(taxSignVideoAuditStatus: Int) {
        //0，（上传中）待审核  1，审核通过 2，认证失败
        when (taxSignVideoAuditStatus) {
            // Status 0 shows not certified unless a video URL exists, in which case it shows in
            // progress. Values other than 0, 1 and 2 leave the label as it was.
            0 -> {
                view!!.findViewById<TextView>(R.id.tv_sign_tax).text = "未认证"
                if (!TextUtils.isEmpty(taxSignVideoUrl)) {
                    view!!.findViewById<TextView>(R.id.tv_sign_tax).text = "认证中"
                }
            }
            1 -> {//审核通过
                view!!.findViewById<TextView>(R.id.tv_sign_tax).text = "认证通过"
            }
            2 -> {//驳回
                view!!.findViewById<TextView>(R.id.tv_sign_tax).text = "认证失败"
            }
        }
    }

    /**
     * 设置实名认证 提示
     */
    private fun setNameAuth(userBean: UserBean) {
        // allCertificateAuditStatus values outside 0 to 4 leave the certification label untouched.
        // The plate and company labels only ever switch to their positive text here and never
        // back.
        if (userBean.data.user != null) {
            if (userBean.data.user.name != null) {
                view!!.findViewById<TextView>(R.id.txt_name).text = userBean.data.user.name
            }
            when (userBean.data.user.allCertificateAuditStatus) {
                0 -> {
                    view!!.findViewById<TextView>(R.id.txt_certification_status).text = "未认证"
                }
                1 -> {
                    view!!.findViewById<TextView>(R.id.txt_certification_status).text = "认证通过"
                }
                2 -> {
                    view!!.findViewById<TextView>(R.id.txt_certification_status).text = "认证不通过"
                }
                3 -> {
                    view!!.findViewById<TextView>(R.id.txt_certification_status).text = "认证中"
                }
                4 -> {
                    view!!.findViewById<TextView>(R.id.txt_certification_status).text = "部分认证"
                }

            }
            if (!TextUtils.isEmpty(userBean.data.user.licensePlate)) {
                view!!.findViewById<TextView>(R.id.txt_car_numer_status).text = "已认证"
            }
            if (!TextUtils.isEmpty(userBean.data.user.businessAddress)) {
                view!!.findViewById<TextView>(R.id.txt_company_status).text = "已绑定"
            }
        }


    }

    /**
     * 设置vip
     *
     * @param userBean
     */
    private fun setVipView(userBean: UserBean) {
        // Captains lose only the apply button. The method returns before the avatar or the VIP
        // badge is touched.
        if (ConstantPool.IS_CAPTAIN) {
            view?.findViewById<TextView>(R.id.txt_apply_vip)!!.visibility = View.GONE
            return
        }
        // The avatar comes from the bean passed in, while the VIP level and state come from
        // mUserBean. The avatar load is skipped when the fragment has no activity.
        if (userBean.data.authUser != null) {
            if (userBean.data.authUser.webChatUserIco != null && activity != null) {
                Glide.with(requireContext()).load(userBean.data.authUser.webChatUserIco).into(view!!.findViewById<ImageView>(R.id.img_header))
            }
            if (!TextUtils.isEmpty(mUserBean!!.data.authUser.vipLevel)) {
                // vipLevel is a string parsed as an integer. For example, "2" shows the badge and
                // the manage link with the level-2 icon, hides the apply button and enables the
                // name; "0" hides the badge, the link and the leave row.
                val vipCode = mUserBean!!.data.authUser.vipLevel.toInt()
                when {
                    vipCode > 0 -> {
                        view!!.findViewById<ImageView>(R.id.img_vip).visibility = View.VISIBLE
                        view!!.findViewById<TextView>(R.id.txt_manager).visibility = View.VISIBLE
                        setVipLogo(vipCode)
                        view!!.findViewById<TextView>(R.id.txt_apply_vip).visibility = View.GONE
                        view!!.findViewById<LinearLayout>(R.id.llayout_leave).visibility = View.VISIBLE
                        view!!.findViewById<TextView>(R.id.txt_name).isEnabled = true
                    }
                    else -> {
                        view!!.findViewById<ImageView>(R.id.img_vip).visibility = View.GONE
                        view!!.findViewById<TextView>(R.id.txt_manager).visibility = View.GONE
                        view!!.findViewById<LinearLayout>(R.id.llayout_leave).visibility = View.GONE
                        view!!.findViewById<TextView>(R.id.txt_name).isEnabled = false

                    }
                }
                // State 2 relabels the apply button as a failed application and state 0 as a plain
                // apply. Both states hide the leave row, and any other state leaves these views as
                // they are.
                when (mUserBean!!.data.user.state) {
                    2 -> {
                        view!!.findViewById<LinearLayout>(R.id.llayout_leave).visibility = View.GONE
                        view!!.findViewById<TextView>(R.id.txt_apply_vip).text = "申请VIP失败"
                    }
                    0 -> {
                        view!!.findViewById<LinearLayout>(R.id.llayout_leave).visibility = View.GONE
                        view!!.findViewById<TextView>(R.id.txt_apply_vip).text = "申请VIP"
                    }
                }
            }
        } else {
            view!!.findViewById<ImageView>(R.id.img_vip).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.txt_manager).visibility = View.GONE

        }
    }

    private fun setVipLogo(vipCode: Int) {
        // Only levels 1 to 3 have an icon. Higher levels keep whatever background the badge
        // already had.
        when (vipCode) {
            1 -> {
                view!!.findViewById<ImageView>(R.id.img_vip).setBackgroundResource(R.drawable.ic_vip1)

            }
            2 -> {
                view!!.findViewById<ImageView>(R.id.img_vip).setBackgroundResource(R.drawable.ic_vip2)

            }
            3 -> {
                view!!.findViewById<ImageView>(R.id.img_vip).setBackgroundResource(R.drawable.ic_vip3)


            }


        }
    }

    /**
     * 我的信息
     */
    private fun myInfo() {
        // Captains build the tip from the stored profile: the port name for cityAreaCode and a
        // slash, or nothing when there is no enterprise, followed by the phone number. They return
        // without calling the network.
        if (ConstantPool.IS_CAPTAIN) {
            val user = UserUtil.getUserBean(context)
            val phone = user.data.authUser.phoneNo
            val logisticsEnter = user.data.logisticsEnterprises

            val builder = StringBuilder()
            if (logisticsEnter != null) {
                builder.append(Common.getPortNameFromCode(logisticsEnter.cityAreaCode))
                builder.append("/")
            }
            builder.append(phone)

            setAlterPhoneTips(builder.toString())
            return
        }

        // Other users get the same port/phone format from regularPort via getMyInfo. The callback
        // also stores regularPort under "key_port_code".
        viewModel.getMyInfo(success = {
            val myInfo = it!!.myInfo
            val phoneNo = UserUtil.getUserBean(requireContext())?.data?.authUser?.phoneNo
            val tipStr = Common.getPortNameFromCode(myInfo.regularPort) + "/" + phoneNo
            setAlterPhoneTips(tipStr)
            SPUtils.put(requireContext(), "key_port_code", myInfo.regularPort)
        })

    }

    /**
     * 设置设置车牌和修改电话 信息显示
     *
     * @param tipStr
     */
    fun setAlterPhoneTips(tipStr: String?) {
        // When logged out the text is always cleared. When logged in, a null or empty tip keeps
        // whatever is already shown.
        if (UserUtil.isLogin(requireContext())) {
            if (!TextUtils.isEmpty(tipStr)) {
                view!!.findViewById<TextView>(R.id.txt_to_go).text = tipStr
            }

        } else {
            view!!.findViewById<TextView>(R.id.txt_to_go).text = ""
        }
    }

    /**
     *
     * 申请VIP跳转
     */
    fun openApplyVIP() {
        // Reads the profile through UserUtil instead of mUserBean. driverStatus 2 opens the
        // application; any other value shows a dialog whose confirm button leads to certification.
        val bean = UserUtil.getUserBean(activity)
        if (bean.data.user.driverStatus == 2) {//认证通过
            startActivity(Intent(activity, ApplyVIPActivity::class.java))
        } else {
            val builder = AlertDialog.Builder(activity)
            builder.setTitle("提示").setMessage("您还未进行实名认证，请先进行实名认证!")
            builder.setPositiveButton("确定") { dialog, which -> CommonUtil.toCertification(context, ifMyInfoStatus) }
            builder.setNegativeButton("取消", null)
            builder.create().show()
        }
    }

    /*开通钱包*/
    fun openWallet(activity: Activity) {
        // Parses the profile saved by getAllProfileSuccess. Gson returns null for an empty stored
        // string, which leads to the failure toast.
        val mUserBean: UserBean? = Gson().fromJson(SPUtils.get(activity, "userInfoBean", "") as String,
                UserBean::class.java)
        if (mUserBean == null || mUserBean.data == null) {
            ToastUtils.showLongToast(activity, "认证信息获取失败，请重启应用!")
        } else if (mUserBean.data.user != null) {
            // Status 1 opens the wallet, 2 and 3 show toasts, and 0 offers certification. Any
            // other value does nothing.
            when (mUserBean.data.user.certificationStatus) {
                1 -> activity.startActivity(Intent(activity, OpenWalletActivity::class.java))
                2 -> ToastUtils.showLongToast(activity, "实名认证不通过，请重新认证！")
                0 -> {
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle("提示").setMessage("您还未进行实名认证，请先进行实名认证!")
                    // The dialog still appears for captains, but confirming it does nothing for
                    // them.
                    builder.setPositiveButton("确定") { dialog, which ->
                        if (!ConstantPool.IS_CAPTAIN) {
                            CommonUtil.toCertification(context, ifMyInfoStatus)
                        }

                    }
                    builder.setNegativeButton("取消", null)
                    builder.create().show()
                }
                3 -> {
                    ToastUtils.showLongToast(activity, "实名认证中，通过后才能开通钱包！")
                }
            }
        }
    }

    /**
     * 录制协议视频
     */
    private fun signTaxOnVideo() {
        if (UserUtil.isLogin(activity)) {
            if (UserUtil.isCertification(activity)) {//实名认证成功
                // Decides from the text that setSignTaxState wrote, so these strings must match
                // its labels exactly. The in-progress and passed labels lead to no action.
                if (view?.findViewById<TextView>(R.id.tv_sign_tax)!!.text.toString() == "未认证") {
                    SignTaxActivity.startActivity(activity)
                } else if (view?.findViewById<TextView>(R.id.tv_sign_tax)!!.text.toString() == "认证失败") {
                    SignTaxActivity.startActivity(activity, taxSignVideoAuditRemark)
                }
            } else {
                ToastUtils.showShortToast(activity, "请先实名认证")
            }
        } else {
            CommonUtil.showLoginDialog(activity)
        }
    }

    /**
     *  creditModeStatus 为 2，或 collectionStatus 为 0、1、3、4 时才能签约
     */
    private fun canSignCaptainProtocol(): Boolean {
        // For example, creditModeStatus 1 with collectionStatus 2 returns false, while
        // creditModeStatus 2 returns true whatever collectionStatus is.
        var canResign = false
        if (creditModeStatus == 2) {
            canResign = true
        } else if (collectionStatus == 0 || collectionStatus == 1 || collectionStatus == 3 || collectionStatus == 4) {
            canResign = true
        }
        return canResign
    }

    /**
     * 查询支付宝签约
     */
    private fun preapply() {

        // A null result does nothing. A non-empty url is opened with ACTION_VIEW as a new task,
        // and an empty one shows the failure string.
        viewModel.preapply({
            if (it != null) {
                url = it.url
                if (!TextUtils.isEmpty(url)) {
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                } else {
                    Toast.makeText(requireActivity(), getString(R.string.get_alipay_failed), Toast.LENGTH_SHORT).show()
                }
            }
        })

    }

    private fun handlePasswordStatus(result: PasswordExitBean) {
        try {
            val flag = result.flag

            // Flag 1 marks the password as set and makes the row non-clickable. Any other flag
            // clears the label and makes the row clickable again.
            if (flag == 1) {
                view!!.findViewById<TextView>(R.id.txt_password_status).text = "已设置"
                view!!.findViewById<LinearLayout>(R.id.llayout_password).isClickable = false
            } else {
                view!!.findViewById<TextView>(R.id.txt_password_status).text = ""
                view!!.findViewById<LinearLayout>(R.id.llayout_password).isClickable = true
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * 检查是否签署协议，在决定是否显示开票信息
     */
    private fun checkSignTax(it: Boolean) {
        // The invoice entry is shown only when the sign check returns true.
        if (it) {
            view!!.findViewById<TextView>(R.id.tv_open_invoice).visibility = View.VISIBLE
        } else {
            view!!.findViewById<TextView>(R.id.tv_open_invoice).visibility = View.GONE
        }
    }

    /*木牛定制*/
    private fun setMuniuState() {
        // Acts only when Common.MUNIU is set. It only hides views, so nothing here makes them
        // visible again.
        if (Common.MUNIU) {
            view!!.findViewById<LinearLayout>(R.id.llayout_open_wallet).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.ll_my_source).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.llayout_bank_account).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.llayout_my_pay).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.llayout_coupon).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.ll_shipping_company).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.llayout_customer_service).visibility = View.GONE
            view!!.findViewById<View>(R.id.view_pay_driver).visibility = View.GONE
            view!!.findViewById<View>(R.id.view_guide_driver).visibility = View.GONE
            view!!.findViewById<View>(R.id.view_coupon_driver).visibility = View.GONE
            view!!.findViewById<View>(R.id.view_shipping_driver).visibility = View.GONE
            view!!.findViewById<View>(R.id.view_customer_driver).visibility = View.GONE

        }
    }


}
