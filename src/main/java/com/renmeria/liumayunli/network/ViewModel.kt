/*
 * Each request method here takes a Call from the shared ServiceApi and runs it inside launch
 * through one of four executors: executeResponse, executeListResponse, executeNestedResponse or
 * executeResponseCode. All but pointLog pass a success and an error callback. Screens observe the
 * read-only LiveData views, so a value set once stays there and reaches later observers too, for
 * example after a screen is recreated. instance gives one ViewModel per activity or fragment
 * scope, and the api passed in is only used when that scope has no instance yet.
 */
package com.renmeria.liumayunli.network

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.renmeria.liumayunli.module.ShoppingMall.bean.ConsumeDriverBean
import com.renmeria.liumayunli.module.ShoppingMall.bean.OilAccountInfoBean
import com.renmeria.liumayunli.module.bill.bean.ShipNoteBean
import com.renmeria.liumayunli.module.home.bean.CatainProtocolBean
import com.renmeria.liumayunli.module.home.bean.DriverPreference
import com.renmeria.liumayunli.module.home.bean.ListStringBean
import com.renmeria.liumayunli.module.home.bean.OrderDetailsBean
import com.renmeria.liumayunli.module.mine.bean.InviteBean
import com.renmeria.liumayunli.module.mine.bean.InviterDriverInfo
import com.renmeria.liumayunli.module.mine.bean.MyCertificationInfoBean
import com.renmeria.liumayunli.module.mine.bean.OverDateBean
import com.renmeria.liumayunli.module.mine.bean.PartyInfo
import com.renmeria.liumayunli.module.mine.bean.PasswordExitBean
import com.renmeria.liumayunli.module.mine.bean.UnReadBean
import com.renmeria.liumayunli.module.mine.bean.UserBean
import com.renmeria.liumayunli.module.mine.bean.UserInfoBean
import com.renmeria.liumayunli.module.mine.bean.VipInfo
import com.renmeria.liumayunli.module.mine.bean.WalletInfoBean
import com.renmeria.liumayunli.module.receiveordersearch.bean.AttachmentBean
import com.renmeria.liumayunli.module.receiveordersearch.bean.CaptainDrivers
import com.renmeria.liumayunli.module.receiveordersearch.bean.EvaluateBean
import com.renmeria.liumayunli.module.receiveordersearch.bean.EvaluateLabelBean
import com.renmeria.liumayunli.module.receiveordersearch.bean.MuniuListOrderDataBean
import com.renmeria.liumayunli.module.receiveordersearch.bean.MuniuOrderInfoBean
import com.renmeria.liumayunli.module.receiveordersearch.bean.ReceiveOrderDetailsBean
import com.renmeria.liumayunli.module.receiveordersearch.bean.ReceiverOrderBean
import com.renmeria.liumayunli.module.receiveordersearch.bean.TruckInfo
import com.renmeria.liumayunli.module.wallet.bean.ProvinceBean
import com.renmeria.liumayunli.module.wallet.bean.UnBanlanceBean
import com.renmeria.liumayunli.module.wallet.bean.UnBanlanceListBean
import retrofit2.Call

/**
 * 网络请求 ViewModel：每个请求调用 ServiceApi 的同名接口，结果写入下面的 LiveData 或交给调用者的回调。
 * The `_xxx` fields are written by the *Success classes of this package, the public ones are read by
 * the screens. Errors without a callback of the caller's go to mErrorMsg, as the *Error classes do.
 */
class ViewModel(private val api: ServiceApi, application: Application) : BaseViewModel(application) {

    /**
     * Both factories go through ViewModelProvider, which returns the instance already stored for
     * that owner. CommonViewModelFactory and its api are only used the first time a given owner
     * asks.
     */
    companion object {
        /**
         * Scoped to the activity, so every fragment that calls this overload with the same
         * activity gets the same instance and sees the same LiveData values.
         */
        fun instance(api: ServiceApi, activity: FragmentActivity): ViewModel =
            ViewModelProvider(activity, CommonViewModelFactory(api, activity.application)).get(ViewModel::class.java)

        /**
         * Scoped to the fragment itself, so this instance is separate from the activity-scoped
         * one. The factory still takes the application from requireActivity(), which throws if the
         * fragment is not attached.
         */
        fun instance(api: ServiceApi, fragment: Fragment): ViewModel =
            ViewModelProvider(fragment, CommonViewModelFactory(api, fragment.requireActivity().application))
                .get(ViewModel::class.java)
    }

    /**
     * The public val is the same object as its underscore twin, typed as LiveData, so observers
     * see every write without any copying. internal widens write access to the whole module, not
     * just this file.
     */
    internal val _allProfileResult = MutableLiveData<UserBean.DataEntity>()
    val allProfileResult: LiveData<UserBean.DataEntity> = _allProfileResult

    /**
     * Typed Any?, so observers get whatever payload arrives, null included; setting null still
     * notifies them.
     */
    internal val _appointSubDriverResult = MutableLiveData<Any?>()
    val appointSubDriverResult: LiveData<Any?> = _appointSubDriverResult

    internal val _checkSignResult = MutableLiveData<Boolean>()
    val checkSignResult: LiveData<Boolean> = _checkSignResult

    /**
     * _commonNodeResult, _getBonusPacketIsShowResult and _getPackingUrlResult have no read-only
     * view here, so only code in the same module can observe them.
     */
    internal val _commonNodeResult = MutableLiveData<String>()

    internal val _getAllBalanceResult = MutableLiveData<UserInfoBean>()
    val getAllBalanceResult: LiveData<UserInfoBean> = _getAllBalanceResult

    internal val _getBackBoxResult = MutableLiveData<ListStringBean>()
    val getBackBoxResult: LiveData<ListStringBean> = _getBackBoxResult

    internal val _getBonusPacketIsShowResult = MutableLiveData<List<String>>()

    internal val _getCaptainDriversResult = MutableLiveData<CaptainDrivers>()
    val getCaptainDriversResult: LiveData<CaptainDrivers> = _getCaptainDriversResult

    internal val _getCarWeightResult = MutableLiveData<ListStringBean>()
    val getCarWeightResult: LiveData<ListStringBean> = _getCarWeightResult

    /**
     * Kept apart from _getProvinceResult although both hold ProvinceBean.DataEntity, so a screen
     * can hold the province list and the city list of one province at the same time.
     */
    internal val _getCityAreaResult = MutableLiveData<ProvinceBean.DataEntity>()
    val getCityAreaResult: LiveData<ProvinceBean.DataEntity> = _getCityAreaResult

    internal val _getCommentByOrderIdResult = MutableLiveData<List<EvaluateBean.DataEntity.ListEntity>>()
    val getCommentByOrderIdResult: LiveData<List<EvaluateBean.DataEntity.ListEntity>> = _getCommentByOrderIdResult

    internal val _getDriverConsumeInfoList = MutableLiveData<List<ConsumeDriverBean>>()
    val getDriverConsumeInfoList: LiveData<List<ConsumeDriverBean>> = _getDriverConsumeInfoList

    internal val _getDriverInviteListResult = MutableLiveData<List<InviterDriverInfo>>()
    val getDriverInviteListResult: LiveData<List<InviterDriverInfo>> = _getDriverInviteListResult

    internal val _getDriverOrderPerferenceResult = MutableLiveData<DriverPreference>()
    val getDriverOrderPerferenceResult: LiveData<DriverPreference> = _getDriverOrderPerferenceResult

    internal val _getEvaluateLabelListResult = MutableLiveData<List<EvaluateLabelBean.DataEntity.ListEntity>>()
    val getEvaluateLabelListResult: LiveData<List<EvaluateLabelBean.DataEntity.ListEntity>> = _getEvaluateLabelListResult

    internal val _getInviteCodeResult = MutableLiveData<InviteBean>()
    val getInviteCodeResult: LiveData<InviteBean> = _getInviteCodeResult

    internal val _getMuniuOrderListResult = MutableLiveData<MuniuListOrderDataBean>()
    val getMuniuOrderListResult: LiveData<MuniuListOrderDataBean> = _getMuniuOrderListResult

    internal val _getMyInfoResult = MutableLiveData<MyCertificationInfoBean.DataBean>()
    val getMyInfoResult: LiveData<MyCertificationInfoBean.DataBean> = _getMyInfoResult

    internal val _getOilAccountResult = MutableLiveData<OilAccountInfoBean>()
    val getOilAccountResult: LiveData<OilAccountInfoBean> = _getOilAccountResult

    internal val _getOrderAttachmentListResult = MutableLiveData<AttachmentBean>()
    val getOrderAttachmentListResult: LiveData<AttachmentBean> = _getOrderAttachmentListResult

    internal val _getOrderInfoByIdResult = MutableLiveData<OrderDetailsBean.DataBean>()
    val getOrderInfoByIdResult: LiveData<OrderDetailsBean.DataBean> = _getOrderInfoByIdResult

    internal val _getOrderInfoDetailResult = MutableLiveData<ReceiveOrderDetailsBean.DataEntity>()
    val getOrderInfoDetailResult: LiveData<ReceiveOrderDetailsBean.DataEntity> = _getOrderInfoDetailResult

    /**
     * A MutableList to match the type argument that getOrderInfo passes to executeResponseCode;
     * changing one side means changing the other.
     */
    internal val _getOrderInfoResult = MutableLiveData<MutableList<MuniuOrderInfoBean>>()
    val getOrderInfoResult: LiveData<MutableList<MuniuOrderInfoBean>> = _getOrderInfoResult

    internal val _getPackingUrlResult = MutableLiveData<String>()

    /**
     * From here on the fields are private and are written only by lambdas in this class, unlike
     * the internal ones above.
     */
    private val _getProvinceResult = MutableLiveData<ProvinceBean.DataEntity>()
    val getProvinceResult: LiveData<ProvinceBean.DataEntity> = _getProvinceResult

    /**
     * Tractors and trailers arrive as the same TruckInfo type but land in separate LiveData, so
     * observing the wrong one shows the other kind of vehicle.
     */
    private val _getTractorListResult = MutableLiveData<TruckInfo>()
    val getTractorListResult: LiveData<TruckInfo> = _getTractorListResult

    private val _getTrailerListResult = MutableLiveData<TruckInfo>()
    val getTrailerListResult: LiveData<TruckInfo> = _getTrailerListResult

    private val _getUnreadMsgResult = MutableLiveData<UnReadBean>()
    val getUnreadMsgResult: LiveData<UnReadBean> = _getUnreadMsgResult

    private val _getUserWalletInfoResult = MutableLiveData<WalletInfoBean.DataBean>()
    val getUserWalletInfoResult: LiveData<WalletInfoBean.DataBean> = _getUserWalletInfoResult

    private val _getVipProductionData = MutableLiveData<VipInfo>()
    val getVipProductionData: LiveData<VipInfo> = _getVipProductionData

    /**
     * Each getReceiverOrderList call replaces the value here. With two calls in flight, for
     * example with different state filters, observers end up with whichever response is set last.
     */
    private val _getReceiverOrderList = MutableLiveData<ReceiverOrderBean.DataEntity>()
    val getReceiverOrderList: LiveData<ReceiverOrderBean.DataEntity> = _getReceiverOrderList

    private val _isPasswordExitResult = MutableLiveData<PasswordExitBean>()
    val isPasswordExitResult: LiveData<PasswordExitBean> = _isPasswordExitResult

    private val _oilRechargeResult = MutableLiveData<Any?>()
    val oilRechargeResult: LiveData<Any?> = _oilRechargeResult

    private val _setDriverOrderPreferenceResult = MutableLiveData<Any?>()
    val setDriverOrderPreferenceResult: LiveData<Any?> = _setDriverOrderPreferenceResult

    /**
     * A property rather than a function, so it can be passed directly as a default argument. It
     * writes mErrorMsg.value, which must happen on the main thread.
     */
    private val toErrorMsg: (String?) -> Unit = { mErrorMsg.value = it }

    /**
     * ServiceApi declares most data as nullable, which the execute* wrappers (T : Any) don't take.
     * The data may still arrive null; every callback here takes it as nullable.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Call<*>.cast() = this as Call<T>

    //获取绑定的司机
    fun getCaptainDrivers() = launch {
        // this@ViewModel names the ViewModel explicitly inside the launch block; in default
        // parameters, such as getAllBalance's, plain this already means the ViewModel.
        executeResponse(api.getCaptainDrivers(), GetCaptainDriversSuccess(this@ViewModel), GetCaptainDriversError(this@ViewModel))
    }

    //获取全部余额信息
    fun getAllBalance(
        success: (UserInfoBean?) -> Unit = GetAllBalanceSuccess(this),
        error: (String?) -> Unit = GetAllBalanceError(this)
    ) = launch { executeResponse(api.getAllBalance(), success, error) }

    //获取未清算信息
    fun getUnBalance(success: (UnBanlanceBean?) -> Unit, error: (String?) -> Unit) = launch {
        // Neither callback has a default, so every caller decides where the unsettled balance and
        // any error go. Nothing reaches mErrorMsg unless the caller's own error sends it there.
        executeResponse(api.getUnBanlance(), success, error)
    }

    //获取未清算卡券明细列表
    fun getCashApplyRecord2(
        pageSize: Int, pageIndex: Int, success: (List<UnBanlanceListBean>?) -> Unit,
        error: (String?) -> Unit = GetCashApplyRecord2Error(this)
    ) = launch { executeListResponse(api.getCashApplyRecord2(pageSize, pageIndex), success, error) }

    //获取司机推荐列表
    fun getDriverInviteList(authUserId: String) = launch {
        // Uses executeListResponse, so the success callback receives a list of InviterDriverInfo;
        // the same executor serves getCashApplyRecord2, getCommentByOrderId, getEvaluateLabelList
        // and getDriverConsumeInfo.
        executeListResponse(api.getDriverInviteList(authUserId), GetDriverInviteListSuccess(this@ViewModel), GetDriverInviteListError(this@ViewModel))
    }

    //根据省份id，获取地市或区域信息
    fun getCityArea(parentCode: String) = launch {
        // The explicit type argument is what cast() takes as T, so it must equal the payload type
        // of getCityArea's response. The result lands in getCityAreaResult, not in
        // getProvinceResult.
        executeResponse<ProvinceBean.DataEntity>(api.getCityArea(parentCode).cast(), GetCityAreaSuccess(this@ViewModel), GetCityAreaError(this@ViewModel))
    }

    //获取省份信息
    fun getProvince() = launch {
        // The lambda writes the private field directly instead of going through a *Success class.
        // Errors go to toErrorMsg, and the caller has no way to redirect them.
        executeResponse<ProvinceBean.DataEntity>(api.getProvince().cast(), { _getProvinceResult.value = it }, toErrorMsg)
    }

    fun getOilAccount() = launch {
        executeResponse(api.getOilAccount(), GetOilAccountSuccess(this@ViewModel), GetOilAccountError(this@ViewModel))
    }

    fun getUserWalletInfo(needEtcInfo: String = "") = launch {
        // Without an argument the request carries an empty needEtcInfo string; any other value is
        // passed through unchanged.
        executeResponse(api.getUserWalletInfo(needEtcInfo), { _getUserWalletInfoResult.value = it }, toErrorMsg)
    }

    fun getVipProductionData() = launch {
        executeResponse(api.getVipProductionData(), { _getVipProductionData.value = it }, toErrorMsg)
    }

    fun getOverDate(success: (OverDateBean?) -> Unit, error: (String?) -> Unit = GetOverDateError(this)) = launch {
        // The result goes only to success and is kept in no LiveData here, so a screen that needs
        // it later must call again.
        executeResponse(api.getOverDate(), success, error)
    }

    fun getInviteCode(authUserId: String) = launch {
        executeResponse(api.getInviteCode(authUserId), GetInviteCodeSuccess(this@ViewModel), GetInviteCodeError(this@ViewModel))
    }

    fun getAllProfile() = launch {
        executeResponse(api.allProfile(), GetAllProfileSuccess(this@ViewModel), GetAllProfileError(this@ViewModel))
    }

    //七大字段接口-record，结果不用
    fun pointLog() = launch { executeResponse(api.pointLog()) }

    //获取发单详情
    fun getOrderInfoById(orderId: String) = launch {
        // Uses OrderDetailsBean.DataBean here and ReceiveOrderDetailsBean.DataEntity in
        // getOrderInfoDetail: the two order calls take the same orderId string but fill different
        // LiveData with different types.
        executeResponse<OrderDetailsBean.DataBean>(api.getOrderInfoById(orderId).cast(), GetOrderInfoByIdSuccess(this@ViewModel), GetOrderInfoByIdError(this@ViewModel))
    }

    //获取接单发单信息
    fun getOrderInfoDetail(orderId: String) = launch {
        executeResponse<ReceiveOrderDetailsBean.DataEntity>(api.getOrderInfoDetail(orderId).cast(), GetOrderInfoDetailSuccess(this@ViewModel), GetOrderInfoDetailError(this@ViewModel))
    }

    //获取接单信息
    fun getReceiverOrderList(pageIndex: String, pageSize: String, state: String, errCallback: (String?) -> Unit = toErrorMsg) = launch {
        // pageIndex, pageSize and state are strings passed as given and in that order, so
        // getReceiverOrderList("1", "20", state) sends page index "1" with page size "20". A
        // custom errCallback only replaces error handling; the list still lands in
        // getReceiverOrderList.
        executeResponse<ReceiverOrderBean.DataEntity>(api.getReceiverOrderList(pageIndex, pageSize, state).cast(), { _getReceiverOrderList.value = it }, errCallback)
    }

    // 名片信息查看接口（HomeFragment 只传错误回调，结果写入 getMyInfoResult）
    fun getMyInfo(error: (String?) -> Unit = GetMyInfoError(this)) = launch {
        // A call with no arguments can only match this overload, since the other one requires
        // success; the result then goes through GetMyInfoSuccess.
        executeResponse(api.getMyInfo(), GetMyInfoSuccess(this@ViewModel), error)
    }

    // 名片信息查看接口（MineFragment 传成功回调）
    fun getMyInfo(success: (MyCertificationInfoBean.DataBean?) -> Unit, error: (String?) -> Unit = GetMyInfoError(this)) = launch {
        // Here the result goes only to success, so this overload does not itself update
        // getMyInfoResult.
        executeResponse(api.getMyInfo(), success, error)
    }

    //仅油-申请清算挂账油卡
    fun oilRecharge(channel: String, amount: String, applyRechargeLevel: String) = launch {
        // channel, amount and applyRechargeLevel are sent as the given strings; nothing here
        // checks that amount is numeric or positive.
        executeResponse<Any>(api.oilRecharge(channel, amount, applyRechargeLevel).cast(), { _oilRechargeResult.value = it }, toErrorMsg)
    }

    //七大字段接口-凭证列表
    fun getOrderAttachmentList(order: String) = launch {
        executeResponse<AttachmentBean>(api.getOrderAttachmentList(order).cast(), GetOrderAttachmentListSuccess(this@ViewModel), GetOrderAttachmentListError(this@ViewModel))
    }

    //消息列表未读数量
    fun getUnreadMsg() = launch {
        executeResponse<UnReadBean>(api.getUnreadMsg().cast(), { _getUnreadMsgResult.value = it }, toErrorMsg)
    }

    //获取挂车列表
    fun getTrailerList() = launch {
        // Takes no error parameter, unlike getTractorList, so trailer-list errors always go to
        // mErrorMsg.
        executeResponse(api.getTrailerList(), { _getTrailerListResult.value = it }, toErrorMsg)
    }

    fun getCommentByOrderId(orderId: String) = launch {
        executeListResponse(api.getCommentByOrderId(orderId), GetCommentByOrderIdSuccess(this@ViewModel), GetCommentByOrderIdError(this@ViewModel))
    }

    //微信小程序二维码-获取
    fun getServerImagePath(success: (String?) -> Unit, error: (String?) -> Unit) = launch {
        // The response is typed as String only through cast(). No LiveData keeps the value, so the
        // caller's success callback is its sole consumer.
        executeResponse<String>(api.getServerImagePath().cast(), success, error)
    }

    //获取评价标签列表
    fun getEvaluateLabelList() = launch {
        executeListResponse(api.getEvaluateLabelList(), GetEvaluateLabelListSuccess(this@ViewModel), GetEvaluateLabelListError(this@ViewModel))
    }

    //获取拖头列表
    fun getTractorList(error: (String?) -> Unit = toErrorMsg) = launch {
        executeResponse(api.getTractorList(), { _getTractorListResult.value = it }, error)
    }

    //判断是否已设置密码
    fun isPasswordExit() = launch {
        executeResponse<PasswordExitBean>(api.isPasswordExit().cast(), { _isPasswordExitResult.value = it }, toErrorMsg)
    }

    //提交评价
    fun comment(
        orderId: String, evaluatorId: String, coverEvaluatorId: String, score: String, comment: String,
        label: String, evaluatorType: String, success: (Any?) -> Unit, error: (String) -> Any? = CommentError(this)
    ) = launch {
        // error returns Any?, so it is wrapped in a lambda to fit the callback that
        // executeResponse takes. All seven arguments are strings passed through as given.
        executeResponse<Any>(api.comment(orderId, evaluatorId, coverEvaluatorId, score, comment, label, evaluatorType).cast(), success, { error(it) })
    }

    //承运司机端-查询运费数据
    fun getNtoccOrderInfo(success: (List<ShipNoteBean>?) -> Unit, error: (String?) -> Unit = GetNtoccOrderInfoError(this)) = launch {
        executeResponse<List<ShipNoteBean>>(api.getNtoccOrderInfo().cast(), success, error)
    }

    //指派副驾驶
    fun appointSubDriver(
        authUserId: String, phoneNo: String, orderNo: String, dispatchTrailerId: String, dispatchTractorId: String,
        error: (String?) -> Unit = AppointSubDriverError(this)
    ) = launch {
        // Success always goes through AppointSubDriverSuccess and cannot be replaced; only the
        // error side is open to the caller.
        executeResponse<Any>(api.appointSubDriver(authUserId, phoneNo, orderNo, dispatchTrailerId, dispatchTractorId).cast(), AppointSubDriverSuccess(this@ViewModel), error)
    }

    //保存司机接单偏好设置
    fun setDriverOrderPreference(params: JsonObject) = launch {
        // params is passed through unchanged. On success this writes only
        // setDriverOrderPreferenceResult; getDriverOrderPerferenceResult changes only after a new
        // getDriverOrderPerference call.
        executeResponse<Any>(api.setDriverOrderPreference(params).cast(), { _setDriverOrderPreferenceResult.value = it }, SetDriverOrderPreferenceErrorCallback(this@ViewModel))
    }

    //获取司机接单偏好设置信息
    fun getDriverOrderPerference(error: (String?) -> Unit = GetDriverOrderPerferenceError(this)) = launch {
        executeResponse<DriverPreference>(api.getDriverOrderPerference().cast(), GetDriverOrderPerferenceSuccess(this@ViewModel), error)
    }

    //荷车分离判定是否已登陆
    fun checkSign() = launch {
        // Uses executeNestedResponse, as getDevice does; the Boolean type argument must match the
        // payload type of checkSign's response.
        executeNestedResponse<Boolean>(api.checkSign().cast(), CheckSignSuccess(this@ViewModel), CheckSignError(this@ViewModel))
    }

    //荷车分离获取device
    fun getDevice(success: (String?) -> Unit, error: (String?) -> Unit = GetDeviceError(this)) = launch {
        executeNestedResponse<String>(api.getDevice().cast(), success, error)
    }

    //车队长-车(拖头)队绑定的司机列表
    fun getDriverConsumeInfo() = launch {
        executeListResponse(api.getDriverConsumeInfo(), GetDriverConsumeInfoSuccess(this@ViewModel), GetDriverConsumeInfoError(this@ViewModel))
    }

    //车队长分成消费
    fun shareConsume(driverUserId: String, consumeAmount: String, success: (Any?) -> Unit, error: (String?) -> Unit = ShareConsumeErrorCallback(this)) = launch {
        // consumeAmount is a string sent as given, so "100.00" stays "100.00"; it is not parsed
        // here. regainConsume below takes the same two arguments but has no default error
        // callback.
        executeResponse<Any>(api.shareConsume(driverUserId, consumeAmount).cast(), success, error)
    }

    //车队长-回收车队的账户
    fun regainConsume(driverUserId: String, consumeAmount: String, success: (Any?) -> Unit, error: (String?) -> Unit) = launch {
        executeResponse<Any>(api.regainConsume(driverUserId, consumeAmount).cast(), success, error)
    }

    //车队长预申请
    fun preapply(success: (CatainProtocolBean.DataEntity?) -> Unit, error: (String?) -> Unit = toErrorMsg) = launch {
        executeResponse<CatainProtocolBean.DataEntity>(api.preapply().cast(), success, error)
    }

    //司机-完善党委信息，partyMember 1 是党员，0 不是
    fun partyInfo(address: String, partyMember: Int, relationship: String, success: (Any?) -> Unit, error: (String?) -> Unit) = launch {
        // partyMember is sent as its decimal string, so 1 becomes "1" and 0 becomes "0".
        executeResponse<Any>(api.partyInfo(address, partyMember.toString(), relationship).cast(), success, error)
    }

    //获取司机-完善党委信息
    fun getPartyInfo(success: (PartyInfo?) -> Unit, error: (String?) -> Unit) = launch {
        executeResponse<PartyInfo>(api.getPartyInfo().cast(), success, error)
    }

    //木牛-订单信息
    fun getOrderInfo(orderId: String, error: (String?) -> Unit = GetOrderInfoError(this)) = launch {
        // executeResponseCode is shared with getMuniuOrderList and getPackingUrl; the other calls
        // here use the other three executors.
        executeResponseCode<MutableList<MuniuOrderInfoBean>>(api.getOrderInfo(orderId).cast(), GetOrderInfoSuccess(this@ViewModel), error)
    }

    //木牛-订单列表
    fun getMuniuOrderList(driverId: String, logisticsEnterpriseId: String, pageIndex: Int, pageSize: Int, status: String) = launch {
        // pageIndex and pageSize are Ints here, while getReceiverOrderList takes strings and
        // getCashApplyRecord2 takes pageSize before pageIndex. Swapping the order passes the wrong
        // numbers without any error.
        executeResponseCode<MuniuListOrderDataBean>(
            api.getMuniuOrderList(driverId, logisticsEnterpriseId, pageIndex, pageSize, status).cast(),
            GetMuniuOrderListSuccess(this@ViewModel), GetMuniuOrderListError(this@ViewModel)
        )
    }

    //记录司机操作日志
    fun sendPointLog(params: JsonObject, success: (Any?) -> Unit, error: (String?) -> Unit) = launch {
        // params is sent unchanged; unlike pointLog, both outcomes reach the caller's callbacks.
        executeResponse<Any>(api.sendPointLog(params).cast(), success, error)
    }

    //获取港口信息
    fun getBackBox() = launch {
        // Ports here and weight ranges in getCarWeight share ListStringBean but go to separate
        // LiveData.
        executeResponse<ListStringBean>(api.getBackBox().cast(), GetBackBoxSuccess(this@ViewModel), GetBackBoxError(this@ViewModel))
    }

    //获取货重区间
    fun getCarWeight() = launch {
        executeResponse<ListStringBean>(api.getCarWeight().cast(), GetCarWeightSuccess(this@ViewModel), GetCarWeightError(this@ViewModel))
    }

    //生成打包清单
    fun getPackingUrl(id: String, success: (String?) -> Unit = GetPackingUrlSuccess(this), error: (String?) -> Unit = GetPackingUrlError(this)) = launch {
        // Both callbacks have defaults, and the default objects are built anew on each call.
        // Passing success changes where the result goes.
        executeResponseCode<String>(api.getPackingUrl(id).cast(), success, error)
    }
}
