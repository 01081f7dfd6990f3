/*
 * Declares the backend HTTP endpoints as Retrofit methods; each method returns an unexecuted Call
 * that the caller must execute or enqueue before any request is sent. Paths are relative and
 * resolve against the base URL of the Retrofit instance that builds the proxy. Every oitTrade path
 * decodes into CommonResponseCode (code, msg, data), while every other path decodes into
 * CommonResponse (state, message, data), so callers must check the field that matches the
 * envelope. Inputs travel three ways: @Field pairs in form-encoded bodies, @Query pairs on the
 * URL, or a Gson JsonObject sent whole as the body.
 */
package com.renmeria.liumayunli.network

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
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ServiceApi {

    //获取绑定的司机
    @POST("oitBusiness/logistics/myDriver/getDrivers")
    fun getCaptainDrivers():
            Call<CommonResponse<CaptainDrivers>>

    //获取全部余额信息
    @POST("oitFinance/driver/uct/getAllBanlance")
    fun getAllBalance(): Call<CommonResponse<UserInfoBean>>

    //获取未清算信息
    @GET("oitFinance/driver/uct/unliquidated/getUnliquidatedDiscountBalance")
    fun getUnBanlance(): Call<CommonResponse<UnBanlanceBean>>


    //获取未清算卡券信息
    @POST("oitFinance/driver/uct/unliquidated/getCashApplyRecord")
    @FormUrlEncoded
    fun getCashApplyRecord(
        @Field("pageSize") pageSize: Int
        , @Field("pageIndex") pageIndex: Int
    ): Call<CommonResponse<UnBanlanceBean>>


    //获取未清算卡券明细列表
    @POST("oitFinance/driver/uct/unliquidated/getDiscountApplyOrderRecord")
    @FormUrlEncoded
    fun getCashApplyRecord2(
        @Field("pageSize") pageSize: Int
        , @Field("pageIndex") pageIndex: Int
    ): Call<CommonResponse<ListResponse<List<UnBanlanceListBean>>>>

    //获取司机推荐列表
    @GET("oitUct/wx/driverPortrait/getDriverInviteApplyList")
    fun getDriverInviteList(@Query("authUserId") authUserId: String):
            Call<CommonResponse<ListResponse<List<InviterDriverInfo>>>>

    //根据省份id，获取地市或区域信息
    @FormUrlEncoded
    @POST("oitBaseParam/param/cityarea/query")
    fun getCityArea(@Field(value = "parentCode") parentCode: String)
            : Call<CommonResponse<ProvinceBean.DataEntity?>>


    //获取省份信息
    @GET("oitBaseParam/param/cityarea/province")
    fun getProvince(): Call<CommonResponse<ProvinceBean.DataEntity?>>


    /**
     * POST with no parameters, so Retrofit sends a zero-length body and the request varies only by
     * its headers, such as the token that CommonInterceptor adds when it is on the client. The
     * result arrives as OilAccountInfoBean inside CommonResponse, and data may be null.
     */
    @POST("oitFinance/driver/uct/consume/getAccountBanlance")
    fun getOilAccount(): Call<CommonResponse<OilAccountInfoBean>>


    /**
     * needEtcInfo is a String form field, so its exact text is sent; for example, passing "1"
     * yields the body needEtcInfo=1. The reply decodes into the nested WalletInfoBean.DataBean,
     * and data stays nullable through CommonResponse.
     */
    @POST("oitFinance/driver/uct/getInfo")
    @FormUrlEncoded
    fun getUserWalletInfo(@Field(value = "needEtcInfo") needEtcInfo: String): Call<CommonResponse<WalletInfoBean.DataBean>>

    /**
     * GET with no query parameters, so nothing about the caller appears in the URL; the response
     * decodes into VipInfo inside CommonResponse, and a missing data field reaches the caller as
     * null.
     */
    @GET("oitBusiness/driverAccountManage/getCurrentMonthOrderStatistic")
    fun getVipProductionData(): Call<CommonResponse<VipInfo>>

    /**
     * Parameterless GET under the oitVas service; like its neighbours it uses the CommonResponse
     * envelope, so failure is read from state and message, while data, an OverDateBean, can be
     * null.
     */
    @GET("oitVas/api/vas/truck/loan/overdue/info")
    fun getOverDate(): Call<CommonResponse<OverDateBean>>

    /**
     * authUserId is appended as a query parameter and URL-encoded by Retrofit, so an id of "42"
     * produces getMyInviterCode?authUserId=42, and reserved characters in the id are
     * percent-encoded. The path string is used exactly as written, and the result decodes into
     * InviteBean.
     */
    @GET("oitUct//wx/driverPortrait/getMyInviterCode")
    fun getInviteCode(@Query("authUserId") authUserId: String): Call<CommonResponse<InviteBean>>

    /**
     * POST without fields or body, so Retrofit sends an empty body; the whole profile comes back
     * as UserBean.DataEntity, the same nested style as the province and order beans above.
     */
    @POST("oitUct/wx/user/allprofile")
    fun allProfile(): Call<CommonResponse<UserBean.DataEntity>>

    //七大字段接口-record
    @POST("oitVas/truck/sale/apply/log")
    fun pointLog(): Call<CommonResponse<Any>>

    //获取发单详情
    @FormUrlEncoded
    @POST("oitBusiness/sendOrder/getOrderInfoById")
    fun getOrderInfoById(
        @Field("orderId") orderId: String
    ): Call<CommonResponse<OrderDetailsBean.DataBean?>>

    //获取接单发单信息
    @FormUrlEncoded
    @POST("oitBusiness/receiveOrder/getOrderSendInfo")
    fun getOrderInfoDetail(
        @Field("orderId") orderId: String
    ): Call<CommonResponse<ReceiveOrderDetailsBean.DataEntity?>>


    //获取接单信息
    @POST("oitBusiness/receiveOrder/getReceiveOrderList")
    @FormUrlEncoded
    fun getReceiverOrderList(
        @Field("pageIndex") pageIndex: String?,
        @Field("pageSize") pageSize: String?,
        @Field("state") state: String?
    ): Call<CommonResponse<ReceiverOrderBean.DataEntity?>>

    //运单轨迹-保存入仓
    @GET("oitBusiness/orderTracking/warehousing")
    fun saveInHouse(
        @Query("orderNo") orderNo: String
       , @Query("arriveWarehouseImg") image: String
    ): Call<CommonResponse<Any?>>

    // 名片信息查看接口
    @GET("oitUct/wx/driverPortrait/myInfo")
    fun getMyInfo(): Call<CommonResponse<MyCertificationInfoBean.DataBean>>

    //仅油-申请清算挂账油卡
    @FormUrlEncoded
    @POST("oitVas/api/vas/oil/recharge")
    fun oilRecharge(@Field("purchaseChannel") channel: String,
                    @Field("applyRechargeAmount") amount: String,
                    @Field("applyRechargeLevel") applyRechargeLevel: String? = "",): Call<CommonResponse<Any?>>


    //七大字段接口-凭证列表
    @GET("oitBusiness/issueOrder/getOrderAttachmentList")
    fun getOrderAttachmentList(@Query("splitOrderNo") order: String): Call<CommonResponse<AttachmentBean?>>


    //消息列表未读数量
    @POST("oitBusiness/message/getMessageListTotal")
    fun getUnreadMsg(): Call<CommonResponse<UnReadBean?>>


    //获取挂车列表
    @POST("oitBusiness/logistics/myTruck/getTrailerList")
    fun getTrailerList():
            Call<CommonResponse<TruckInfo>>

    //订单详情页弹出判断分享优惠券图标是否显示
    @POST("oitBusiness/receiveOrder/getIfDriverShowConpounMoney")
    fun getBonusPacketIsShow():
            Call<CommonResponse<ListResponse<MutableList<String>>>>

    /**
     * Sends orderId as a form field, e.g. "1001" becomes the body orderId=1001. The evaluations
     * arrive two levels deep: CommonResponse.data holds a ListResponse whose list is a MutableList
     * of EvaluateBean.DataEntity.ListEntity, and both data and list are nullable, so a caller
     * reads response.data?.list and must handle null at either level.
     */
    @FormUrlEncoded
    @POST("oitBusiness/evaluation/getEvaluateByOrder")
    fun getCommentByOrderId(
        @Field("orderId") orderId: String
    ): Call<CommonResponse<ListResponse<MutableList<EvaluateBean.DataEntity.ListEntity>>>>

    //微信小程序二维码-获取
    @POST("oitManage/apiTest/getServerImagePath")
    fun getServerImagePath(): Call<CommonResponse<String?>>


    //获取评价标签列表
    @POST("oitBusiness/evaluation/getEvaluateLabelList")
    fun getEvaluateLabelList():
            Call<CommonResponse<ListResponse<MutableList<EvaluateLabelBean.DataEntity.ListEntity>>>>


    //获取拖头列表
    @POST("oitBusiness/logistics/myDriver/getTractorList")
    fun getTractorList():
            Call<CommonResponse<TruckInfo>>

    //判断是否已设置密码
    @GET("oitUct/wx/user/isPasswordExit")
    fun isPasswordExit():
            Call<CommonResponse<PasswordExitBean?>>


    //提交评价
    @POST("oitBusiness/evaluation/addEvaluate")
    @FormUrlEncoded
    fun comment(@Field("id") orderId: String,
                @Field("evaluatorId") evaluatorId: String,
                @Field("coverEvaluatorId") coverEvaluatorId: String,
                @Field("score") score: String,
                @Field("comment") comment: String,
                @Field("label") label: String,
                @Field("evaluatorType") evaluatorType: String): Call<CommonResponse<Any?>>




    //承运司机端-查询运费数据
    @GET("oitBusiness/net/freight/transport/platform/getNtoccOrderInfo")
    fun getNtoccOrderInfo(): Call<CommonResponse<List<ShipNoteBean>?>>


    //指派副驾驶
    @POST("oitBusiness/logisiticEnterprise/appointSubDriver")
    @FormUrlEncoded
    fun appointSubDriver(
        @Field("authUserId") authUserId: String,
        @Field("phoneNo") phoneNo: String,
        @Field("orderNo") orderNo: String,
        @Field("dispatchTrailerId") dispatchTrailerId: String,
        @Field("dispatchTractorId") dispatchTractorId: String): Call<CommonResponse<Any?>>


    //保存司机接单偏好设置
    @POST("oitBusiness/driverPreference/insertOrUpdateDriverPreference")
    fun setDriverOrderPreference(@Body params: JsonObject): Call<CommonResponse<Any?>>

    //获取司机接单偏好设置信息
    @POST("oitBusiness/driverPreference/getDriverPreferenceInfo")
    fun getDriverOrderPerference(): Call<CommonResponse<DriverPreference?>>

    //荷车分离判定是否已登陆
    @GET("oitBusiness/driver/checkSign")
    fun checkSign(): Call<CommonResponse<SecondResponse<Boolean?>?>>

    //荷车分离获取device
    @GET("oitBusiness/driver/device")
    fun getDevice(): Call<CommonResponse<SecondResponse<String?>?>>


    //车队长-车(拖头)队绑定的司机列表
    @GET("oitFinance/captain/driver/consume/account/info")
    fun getDriverConsumeInfo(): Call<CommonResponse<ListResponse<MutableList<ConsumeDriverBean>>>>


    //车队长分成消费
    @FormUrlEncoded
    @POST("oitFinance/captain/apportion/consume/amount")
    fun shareConsume(@Field("driverUserId") driverUserId: String,
                     @Field("consumeAmount") consumeAmount: String): Call<CommonResponse<Any?>>

    //车队长-回收车队的账户
    @FormUrlEncoded
    @POST("oitFinance/captain/regain/consume/amount")
    fun regainConsume(@Field("driverUserId") driverUserId: String,
                     @Field("consumeAmount") consumeAmount: String): Call<CommonResponse<Any?>>


    //车队长预申请
    @GET("oitFinance/carCaptain/preapply")
    fun preapply(): Call<CommonResponse<CatainProtocolBean.DataEntity?>>

    //司机-完善党委信息
    @POST("oitUct/wx/user/updateResidentialInfo")
    @FormUrlEncoded
    fun partyInfo(@Field("residentialAddress") residentialAddress: String?,
                          @Field("communistPartyOfChina") communistPartyOfChina: String?,
                          @Field("organizationalRelationship") organizationalRelationship: String?): Call<CommonResponse<Any?>>

    //获取司机-完善党委信息
    @GET("oitUct/wx/user/getResidentialInfo")
    fun getPartyInfo():
            Call<CommonResponse<PartyInfo?>>


    //木牛平台接口

    //木牛-订单信息
    @GET("oitTrade/app/orderDriver/getOrderInfo")
    fun getOrderInfo(@Query("orderId") orderId: String): Call<CommonResponseCode<MutableList<MuniuOrderInfoBean?>?>>

    //木牛-订单列表
    @GET("oitTrade/app/orderDriver/pageOrder")
    fun getMuniuOrderList(
        @Query("driverId") driverId: String,
        @Query("logisticsEnterpriseId") logisticsEnterpriseId: String,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("status") status: String,
    ): Call<CommonResponseCode<MuniuListOrderDataBean?>>

    /**
     * The JsonObject is serialized as the raw JSON body, so its keys and value types are entirely
     * the caller's choice and nothing here checks them. As an oitTrade endpoint it answers with
     * CommonResponseCode, so success is judged from code and msg, with data typed as String.
     */
    @POST("oitTrade/app/orderDriver/leaveDoorsDriver")
    fun leaveDoorsDriver(@Body params: JsonObject): Call<CommonResponseCode<String>>

    /**
     * Same contract as leaveDoorsDriver: the caller-built JsonObject is the whole body, and the
     * reply is a CommonResponseCode whose data is a String.
     */
    @POST("oitTrade/app/orderDriver/arriveDoorsDriver")
    fun arriveDoorsDriver(@Body params: JsonObject): Call<CommonResponseCode<String>>

    /**
     * Same body and envelope handling as the door events above; the caller supplies every field in
     * the JsonObject, and nothing is added beyond headers.
     */
    @POST("oitTrade/app/orderDriver/finishTransit")
    fun finishTransit(@Body params: JsonObject): Call<CommonResponseCode<String>>

    /**
     * Also a JsonObject body answered with CommonResponseCode<String>; since a Call is single-use,
     * a retried trace update needs a fresh call to this method or Call.clone().
     */
    @POST("oitTrade/app/orderDriver/updatePickupTrace")
    fun updatePickupTrace(@Body params: JsonObject): Call<CommonResponseCode<String>>


    //记录司机操作日志
    @POST("oitBusiness/driverOperatingLog/createOperatingLog")
    fun sendPointLog(@Body params: JsonObject): Call<CommonResponse<Any?>>


    //获取港口信息
    @GET("oitBusiness/driverPreference/getHarbourPort")
    fun getBackBox(): Call<CommonResponse<ListStringBean?>>

    //获取货重区间
    @GET("oitBusiness/driverPreference/getCargoWeightSection")
    fun getCarWeight(): Call<CommonResponse<ListStringBean?>>

    //生成打包清单
    @GET("oitTrade/createPackingListUrl")
    fun getPackingUrl(@Query("id") orderId: String): Call<CommonResponseCode<String?>>


    //提箱
    @POST("oitTrade/app/orderDriver/carryBox")
    fun carryBox(@Body params: JsonObject): Call<CommonResponseCode<String>>
}
