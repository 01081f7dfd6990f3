/*
 * Shows the mall screen: a banner sized from the screen width and a three-column grid of service
 * entries, both filled from the user's wallet info. initData requests that info and observes the
 * reply. Each reply goes to handleWalletUserInfo, which installs a fresh grid adapter and calls
 * assembleData to build the entry list on the IO dispatcher and then reload the banner images.
 * Grid taps are routed by the entry's label in onItemClick, and most targets check login first and
 * otherwise show the login dialog.
 */
package com.renmeria.liumayunli.module.ShoppingMall.ui

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.base.BaseInjectionFragment
import com.renmeria.liumayunli.base.JSBridgeActivity
import com.renmeria.liumayunli.module.ShoppingMall.adapter.ShoppingMall2Adapter
import com.renmeria.liumayunli.module.ShoppingMall.bean.ShoppingMallBean
import com.renmeria.liumayunli.module.mine.bean.WalletInfoBean
import com.renmeria.liumayunli.module.mine.ui.BuyCarActivity
import com.renmeria.liumayunli.network.ViewModel
import com.renmeria.liumayunli.network.viewDIFragmentModule
import com.renmeria.liumayunli.utils.CommonUtil
import com.renmeria.liumayunli.utils.DensityUtil
import com.renmeria.liumayunli.utils.UserUtil
import com.renmeria.liumayunli.welcome.ui.PosterBuyCarActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kodein.di.DI
import org.kodein.di.instance
import android.text.TextUtils

class ShoppingMallFragment : BaseInjectionFragment() {
    override val layoutId: Int = R.layout.fragment_shopping_mall

    /**
     * Built lazily on first access; it extends the parent container and adds viewDIFragmentModule,
     * which is where viewModel below is resolved from.
     */
    override val di: DI by DI.lazy {
        extend(parentDI)
        import(viewDIFragmentModule)
    }

    private val viewModel: ViewModel by instance()

    //Banner图集合
    internal val imageData = ArrayList<Int>()

    override fun initView() {
        super.initView()
        val layoutParams = requireView().findViewById<Banner>(R.id.img_banner).layoutParams
        // Keeps the banner at a 749:337 width-to-height ratio; for a 1080 px wide screen, 1080 *
        // 337 = 363960, divided by 749f gives 485.9, truncated to 485.
        layoutParams.height = (DensityUtil.getScreenWidth(requireContext()) * 337 / 749f).toInt()
        requireView().findViewById<Banner>(R.id.img_banner).layoutParams = layoutParams
        // A pull re-requests the wallet info, and either observer in initData turns the spinner
        // off again when a result or an error arrives.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh)
            .setOnRefreshListener {
                launch(Dispatchers.Main) {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = true
                    viewModel.getUserWalletInfo()
                }
            }
        // The banner starts with an empty imageData list and gets its real images only after
        // assembleData runs for the first reply.
        setBanner()
    }

    override fun initData() {
        super.initData()
        // The request is sent before the observers are attached; the LiveData still hands its
        // latest value to an observer attached afterwards.
        viewModel.getUserWalletInfo()

        // Every wallet reply, whether from the first load, a refresh or the ETC tap, ends here, so
        // the grid and banner are rebuilt each time.
        viewModel.getUserWalletInfoResult.observe(this, Observer<WalletInfoBean.DataBean?> {
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false
            dismissLoading()

            it?.let {
                handleWalletUserInfo(it)
            }
        })

        // Both the loading dialog and the refresh spinner are cleared even when the message is
        // null or empty; only a non-empty message is shown as a toast.
        viewModel.mErrorMsg.observe(this, Observer {
            dismissLoading()
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false
            if (it.isNullOrEmpty()) return@Observer

            Toast.makeText(requireActivity(), it, Toast.LENGTH_SHORT).show()
        })

    }

    /**
     * Reads the card numbers, the wallet status and the ETC flag from userInfo, rebuilds the grid
     * from them and may open the ETC recharge screen.
     */
    fun handleWalletUserInfo(info: WalletInfoBean.DataBean) {
        val vipLevel = info.userInfo.vipLevel
        val sinopecCardNo = info.userInfo.sinopecCardNo
        val shellCardNo = info.userInfo.shellCardNo
        val sinopecLngCardNo = info.userInfo.sinopecLngCardNo
        acceptEtcRecharge = info.userInfo.isAcceptEtcRecharge
        val openWalletStatus = info.userInfo.openWalletStatus

        //设置Rv
        requireView().findViewById<RecyclerView>(R.id.rv_shop_mall).layoutManager =
            GridLayoutManager(requireContext(), 3)
        // The adapter starts empty; assembleData later looks it up on the RecyclerView by cast and
        // fills it, so it must be installed before that coroutine resumes.
        val adapter = ShoppingMall2Adapter(R.layout.item_shopping_mall, arrayListOf())
        requireView().findViewById<RecyclerView>(R.id.rv_shop_mall).adapter = adapter

        assembleData(sinopecCardNo, shellCardNo, sinopecLngCardNo, openWalletStatus)

        // The listener is attached synchronously, before the list built in assembleData is
        // delivered, so taps go through onItemClick once items appear.
        adapter.setOnItemClickListener { _, _, position ->
            onItemClick(position)
        }
        // With isAcceptEtcRecharge set, every reply handled here opens the ETC recharge screen
        // right away.
        if (acceptEtcRecharge)
            etcRecharge()

    }

    /**
     * Only the first banner image reacts to a tap; assembleData always puts the buy-car image at
     * index 0, so position 0 opens BuyCarActivity and records a point log.
     */
    fun setBanner() {
        requireView().findViewById<Banner>(R.id.img_banner)
            .setAdapter(BannerAdapter(imageData))
        requireView().findViewById<Banner>(R.id.img_banner)
            .addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(requireContext()))
            .setLoopTime(5000)

        requireView().findViewById<Banner>(R.id.img_banner).setOnBannerListener { data: Any?, position ->
            if (position == 0) {
                startActivity(Intent(requireContext(), BuyCarActivity::class.java))
                viewModel.pointLog()
            }
        }
    }

    /**
     * The grid entries depend only on the arguments and the stored user bean; walletStatus only
     * chooses the second banner image.
     */
    private fun assembleData(
        sinopecCardNo: String?,
        shellCardNo: String?,
        sinopecLngCardNo: String?,
        walletStatus: String?
    ) {
        launch(Dispatchers.Main) {
            // The list is built on the IO dispatcher and control returns to the main dispatcher
            // before the adapter and banner are touched.
            val myList = withContext(Dispatchers.IO) {
                ArrayList<ShoppingMallBean>().apply {
                    val b1 = ShoppingMallBean().apply {
                        name = "中石化卡充值"
                        icon = R.drawable.ic_mall_zhong_shi_hua
                    }
                    val b3 = ShoppingMallBean().apply {
                        name = "撬装点(沪)"
                        icon = R.drawable.ic_mall_oil_station
                    }
                    val b4 = ShoppingMallBean().apply {
                        name = "壳牌卡充值(浙)"
                        icon = R.drawable.ic_mall_ke_pai_ka
                    }
                    val sinopeclng = ShoppingMallBean().apply {
                        name = "中石化LNG"
                        icon = R.drawable.ic_mall_zhong_shi_hua
                    }
                    //添加etc查账
                    val chaZhangBt = ShoppingMallBean().apply {
                        name = "ETC查账"
                        icon = R.drawable.ic_etc
                    }
                    //添加etc充值
                    val etcChargeBt = ShoppingMallBean().apply {
                        name = "ETC充值"
                        icon = R.drawable.icon_etc_charge
                    }
                    //联系加油客服
                    val oilContactServiceBt = ShoppingMallBean().apply {
                        name = "联系加油客服"
                        icon = R.drawable.ic_oil_service
                    }

                    //现金转消费金
                    val cashToConsumeBt = ShoppingMallBean().apply {
                        name = "现金转消费金"
                        icon = R.drawable.icon_cash_to_consume
                    }

                    //消费金分配
                    val consumerShareBt = ShoppingMallBean().apply {
                        name = "消费金分配"
                        icon = R.drawable.icon_cash_to_consume
                    }

                    //宁波撬装点
                    val brandBt = ShoppingMallBean().apply {
                        name = "撬装点(甬)"
                        icon = R.drawable.ic_mall_oil_station
                    }

                    // Entry order is fixed: Sinopec card (if its number is non-empty), both
                    // skid-station points, Shell card and LNG (each if non-empty), ETC check, ETC
                    // recharge and fuel service. For example, with no card numbers, a type 2
                    // enterprise and no captain, five entries show in two rows of three and two.
                    if (!TextUtils.isEmpty(sinopecCardNo))
                        add(b1)
                    add(b3)
                    add(brandBt)
                    if (!TextUtils.isEmpty(shellCardNo))
                        add(b4)
                    if (!TextUtils.isEmpty(sinopecLngCardNo))
                        add(sinopeclng)
                    add(chaZhangBt)
                    add(etcChargeBt)
                    add(oilContactServiceBt)

                    //无物流企业、企业类型不为2或为队长时显示现金转消费金
                    val bean = UserUtil.getUserBean(requireContext())
                    val captain = UserUtil.isCaptain(requireContext())

                    val logisticsEnterprises = bean.data.logisticsEnterprises
                    // The cash-to-consume entry appears when there is no logistics enterprise,
                    // when its type is not 2, or when the user is a captain.
                    if (logisticsEnterprises != null) {
                        if (logisticsEnterprises.enterpriseType != 2 || captain) {
                            add(cashToConsumeBt)
                        }
                    }else{
                        add(cashToConsumeBt)
                    }

                    //队长添加消费金分配功能
                    if (captain) {
                        // Captains alone also get the consumption-fund sharing entry, after the
                        // cash-to-consume entry.
                        add(consumerShareBt)
                    }
                }
            }

            (requireView().findViewById<RecyclerView>(R.id.rv_shop_mall).adapter as ShoppingMall2Adapter).setNewData(
                myList
            )

            // The banner always holds two images: the buy-car image, then the open-wallet tip when
            // walletStatus is "0", otherwise bg_mall.
            run {
                imageData.clear()
                imageData.add(R.drawable.bg_mall_buy_car)
                if (walletStatus == "2") {
                    imageData.add(R.drawable.bg_mall)
                } else if (walletStatus == "0") {
                    imageData.add(R.drawable.bg_open_wallet_tip)
                } else {
                    imageData.add(R.drawable.bg_mall)
                }
            }

            // A new BannerAdapter is set so the banner reloads from the list refilled just above.
            requireView().findViewById<Banner>(R.id.img_banner)
                .setAdapter(BannerAdapter(imageData))
        }
    }


    /**
     * Each banner item is a drawable resource id, and Glide loads it straight into the holder's
     * image view.
     */
    class BannerAdapter(list: ArrayList<Int>) :
        BannerImageAdapter<Int>(list) {
        override fun onBindView(
            holder: BannerImageHolder,
            data: Int?,
            position: Int,
            size: Int
        ) {
            Glide.with(holder.imageView)
                .load(data)
                .into(holder.imageView)
        }
    }

    /**
     * Routing is by exact label text, so a label changed in assembleData must be changed here too;
     * a null item or name falls into the empty else branch and nothing happens.
     */
    private fun onItemClick(position: Int) {
        val item =
            (requireView().findViewById<RecyclerView>(R.id.rv_shop_mall).adapter as ShoppingMall2Adapter).getItem(
                position
            )
        when (item?.name ?: "") {
            "现金转消费金" -> {
                CashToConsumeActivity.startActivity(requireContext())
            }
            "消费金分配" -> {
                startActivity(Intent(requireContext(), CosumeShareActivity::class.java))
            }
            "联系加油客服" -> {
                contactService()
            }
            "撬装点(甬)" -> {
                shellNBRecharge("宁波撬装加油站")
            }
            "中石化卡充值" -> {
                sinopecRecharge()
            }
            "撬装点(沪)" -> {
                oilPointRecharge()
            }
            "优惠加油" -> {
                refuelDiscount()
            }
            "壳牌卡充值(浙)" -> {
                shellRecharge("浙江壳牌加油站")
            }
            "中石化LNG" -> {
                sinopecLNGRecharge()
            }
            "买车" -> {
                PosterBuyCarActivity.startActivity(requireContext())
                viewModel.pointLog()
            }
            "ETC充值" -> {
                // No screen is opened here: the ETC tap re-requests the wallet info with "1", and
                // the reply goes through handleWalletUserInfo, which opens the ETC recharge screen
                // when the account's flag is set.
                showLoading("加载中...")
                viewModel.getUserWalletInfo("1")
            }
            "ETC查账" -> {
                // Unlike most entries, ETC check, cash-to-consume and fund sharing open without a
                // login check.
                toWX(requireContext())
            }
            else -> {

            }
        }
    }

    /**
     * Sinopec and LNG share CnpcReChargeHistoryActivity and differ only in the supplier label
     * passed to it.
     */
    private fun sinopecRecharge() {
        if (UserUtil.isLogin(requireContext())) {
            CnpcReChargeHistoryActivity.startActivity(requireContext(), "中石化")
        } else
            CommonUtil.showLoginDialog(requireContext())
    }

    private fun refuelDiscount() {
        if (UserUtil.isLogin(requireContext())) {
            startActivity(Intent(requireContext(), OilListActivity::class.java))
        } else
            CommonUtil.showLoginDialog(requireContext())
    }

    private fun oilPointRecharge() {
        if (UserUtil.isLogin(requireContext())) {
            val intent =
                Intent(requireContext(), ZheRechargeHistoryHuActivity::class.java)
            // The supplier name rides along as the "supplierName" extra, the same key the Shell
            // recharge screens receive.
            intent.putExtra("supplierName", "上海撬装站点")
            requireContext().startActivity(intent)
        } else
            CommonUtil.showLoginDialog(requireContext())
    }


    private fun contactService() {
        if (UserUtil.isLogin(requireContext())) {
            val intent =
                Intent(requireContext(), OilCustomerServiceActivity::class.java)
            requireContext().startActivity(intent)
        } else
            CommonUtil.showLoginDialog(requireContext())
    }

    private fun etcCharge() {
        if (UserUtil.isLogin(requireContext())) {
            val intent =
                Intent(requireContext(), JSBridgeActivity::class.java)
            requireContext().startActivity(intent)
        } else
            CommonUtil.showLoginDialog(requireContext())
    }

    //微信小程序查账
    private fun toWX(context: Context) {
        // Registers nothing; it creates the WeChat API object for the app id and sends a
        // mini-program launch request naming the target by userName.
        val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID"
        api.sendReq(req)
    }

    /**
     * The Zhejiang Shell screen and the Ningbo skid-station screen below receive the station name
     * as "supplierName" from onItemClick.
     */
    private fun shellRecharge(name: String) {
        if (UserUtil.isLogin(requireContext())) {
            val intents =
                Intent(requireContext(), ZheRechargeHistoryActivity::class.java)
            intents.putExtra("supplierName", name)
            startActivity(intents)
        } else
            CommonUtil.showLoginDialog(requireContext())
    }


    private fun shellNBRecharge(name: String) {
        if (UserUtil.isLogin(requireContext())) {
            val intents =
                Intent(requireContext(), ZheRechargeHistoryNBActivity::class.java)
            intents.putExtra("supplierName", name)
            startActivity(intents)
        } else
            CommonUtil.showLoginDialog(requireContext())
    }

    private fun sinopecLNGRecharge() {
        if (UserUtil.isLogin(requireContext())) {
            CnpcReChargeHistoryActivity.startActivity(requireContext(), "中石化LNG")
        } else
            CommonUtil.showLoginDialog(requireContext())
    }


    /**
     * Copied from the latest wallet reply in handleWalletUserInfo and read there right after to
     * decide whether etcRecharge runs.
     */
    private var acceptEtcRecharge = false
    /**
     * Opens the shared recharge-history screen with the "浙江货车ETC" supplier label, or the login
     * dialog when the user is logged out.
     */
    private fun etcRecharge() {
        if (UserUtil.isLogin(requireContext())) {
            CnpcReChargeHistoryActivity.startActivity(requireContext(), "浙江货车ETC")
        } else
            CommonUtil.showLoginDialog(requireContext())
    }
}
