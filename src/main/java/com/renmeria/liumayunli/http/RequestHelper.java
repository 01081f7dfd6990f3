/*
 * Holds the server base addresses for the app and turns them into full endpoint addresses. A
 * single eagerly created instance is reached through getInstance, and each endpoint method joins
 * the static HOST base to a fixed path and returns the new string. The base is read on every call,
 * so assigning HOST, or calling setETC_HOST for the second base, changes what later calls return
 * for every caller in the process, because both fields are static and shared. Nothing is cached or
 * validated here, and no requests are made. A few methods return page addresses that end in an
 * open parameter for the caller to fill, and the two customer service methods return fixed
 * addresses that ignore HOST.
 */
package com.renmeria.liumayunli.http;

/**
 * 服务器地址
 */

public class RequestHelper {
    /**
     * Created during class initialization, before any caller can reach getInstance, and the
     * constructor runs exactly once. Static initializers run in textual order, so this line sets
     * HOST and ETC_HOST first. HOST and ETC_HOST have no initializers of their own, so those
     * values stay. If an initializer were added to either field below this line, it would run
     * afterwards and overwrite the constructor's value.
     */
    private static RequestHelper mInstance = new RequestHelper();
    private boolean isTest = true;
    private String HOST_FOR_IAMGE;
    private String HOST_FOR_TFPUSH;
    private String HOST_FOR_UPDATE;

    /**
     * Public and static, so any code can reassign it at run time and every endpoint method picks
     * up the new value on its next call. The value has no trailing slash because every path below
     * starts with one. A base that ends in "/" would produce a doubled slash, as in
     * "base//oitUct/wx/login/register".
     */
    public static String HOST;
    /**
     * A second base, kept apart from HOST. No endpoint method in this class reads it. It is only
     * exposed through getETC_HOST and setETC_HOST, so callers must combine it with their own
     * paths.
     */
    public static String ETC_HOST;

    /**
     * Private, so mInstance is the only instance. Writing the static fields from a constructor
     * means their values come from class initialization rather than from their declarations.
     */
    private RequestHelper() {
        HOST = "https://www.freight-portal.example";
        ETC_HOST = "http://203.0.113.10:57137";
    }

    /**
     * Returns the same object on every call. It needs no locking, because the JVM completes class
     * initialization, including creating mInstance, before any thread can call a static method.
     */
    public static RequestHelper getInstance() {
        return mInstance;
    }

    /**
     * Reads the static field, so it reflects the latest setETC_HOST call made through any
     * reference, not a per-instance copy.
     */
    public String getETC_HOST() {
        return ETC_HOST;
    }

    /**
     * The parameter shadows the static field of the same name. Without the class qualifier the
     * assignment would only change the parameter, and the shared base would stay as it was.
     */
    public void setETC_HOST(String ETC_HOST) {
        RequestHelper.ETC_HOST = ETC_HOST;
    }

    public String getVersionInfo() {
        // Every endpoint method follows this pattern: a fresh concatenation at call time. For
        // example, if HOST were reassigned to "B", this would return
        // "B/oitBaseParam/app/getVersionInfo", and every other method would switch to base "B"
        // just as immediately.
        return HOST + "/oitBaseParam/app/getVersionInfo";
    }

    public String register() {
        return HOST + "/oitUct/wx/login/register";
    }

    public String logOut() {
        // The method is named logOut, but the address it returns is the driverAccountManage
        // deleteDriverAccount path.
        return HOST + "/oitBusiness/driverAccountManage/deleteDriverAccount";
    }

    public String dologin() {
        // dologin uses the wx login path, while dologin2 below uses the portal login path. They
        // are two different server routes, not two versions of one address.
        return HOST + "/oitUct/wx/login/dologin";
    }

    public String dologin2() {
        return HOST + "/oitUct/portal/login/dologin2";
    }

    public String verificationCode() {
        return HOST + "/oitUct/wx/login/verificationCode";
    }

    public String getOrderList() {
        return HOST + "/oitBusiness/sendOrder/getOrderList";
    }

    public String getReceiveOrderList() {
        return HOST + "/oitBusiness/receiveOrder/getReceiveOrderList";
    }

    public String getTotalOrderNumber() {
        return HOST + "/oitBusiness/sendOrder/getTotalOrderNumber";
    }

    public String fuzzySearch() {
        return HOST + "/oitBusiness/sendOrder/fuzzySearch";
    }

    public String getOrderInfoById() {
        return HOST + "/oitBusiness/sendOrder/getOrderInfoById";
    }

    public String getOrderSendInfo() {
        return HOST + "/oitBusiness/receiveOrder/getOrderSendInfo";
    }

    public String getOrderTrackingByReceiveOrderNo() {
        return HOST + "/oitBusiness/orderTracking/getOrderTrackingByReceiveOrderNo";
    }

    public String getOrderReceiveInfo() {
        return HOST + "/oitBusiness/receiveOrder/getOrderReceiveInfo";
    }

    public String receiveConfirm() {
        return HOST + "/oitBusiness/receiveOrder/receiveConfirm";
    }

    public String receiveUpdate() {
        return HOST + "/oitBusiness/receiveOrder/receiveUpdate";
    }

    public String carryBox() {
        // The returned path is carryBoxNew, not carryBox. leaveDoors and arriveDoors below
        // likewise return their "New" paths.
        return HOST + "/oitBusiness/receiveOrder/carryBoxNew";
    }

    public String finishTransit() {
        return HOST + "/oitBusiness/orderTracking/finishTransit";
    }

    public String leaveDoors() {
        return HOST + "/oitBusiness/orderTracking/leaveDoorsNew";
    }

    public String arriveDoors() {
        return HOST + "/oitBusiness/orderTracking/arriveDoorsNew";
    }

    public String inHouse() {
        // inHouse returns the orderTracking warehousing path; the method and path names differ.
        return HOST + "/oitBusiness/orderTracking/warehousing";
    }

    public String receiveOrder() {
        return HOST + "/oitBusiness/receiveOrder/receive";
    }


    public String getEvaluateList() {
        return HOST + "/oitBusiness/evaluation/getEvaluateList";
    }

    public String getDriverMonthBillList() {
        return HOST + "/oitBusiness/monthlyBill/getDriverMonthBillList";
    }

    public String getConfirmOrderListOfDriver() {
        return HOST + "/oitBusiness/consignor/getConfirmOrderListOfDriver";
    }

    public String verifyDriverMonthBill() {
        return HOST + "/oitBusiness/monthlyBill/verifyDriverMonthBill";
    }

    public String getOrderDetailsByDriver() {
        return HOST + "/oitBusiness/consignor/getOrderDetailsByDriver";
    }


    public String getEvaluateLabelList() {
        return HOST + "/oitBusiness/evaluation/getEvaluateLabelList";
    }

    public String addEvaluate() {
        return HOST + "/oitBusiness/evaluation/addEvaluate";
    }

    public String getEvaluateByOrder() {
        return HOST + "/oitBusiness/evaluation/getEvaluateByOrder";
    }

    public String fileUpload() {
        return HOST + "/oitBusiness/file/fileUpload";
    }

    public String driverLicenseUpload() {
        return HOST + "/oitBusiness/file/driverLicenseUpload";
    }

    public String licensePlate() {
        return HOST + "/oitUct/wx/user/licensePlate";
    }

    public String certification() {
        return HOST + "/oitUct/wx/user/certification";
    }

    public String addBank() {
        return HOST + "/oitUct/wx/user/addBank";
    }

    public String bankList() {
        return HOST + "/oitUct/wx/user/banklist";
    }

    public String getMessageList() {
        return HOST + "/oitBusiness/message/getMessageList";
    }

    public String seeMessage() {
        return HOST + "/oitBusiness/message/seeMessage";
    }

    public String allprofile() {
        return HOST + "/oitUct/wx/user/allprofile";
    }

    public String updateDeviceToken() {
        return HOST + "/oitUct/wx/user/updateDeviceToken";
    }

    public String password() {
        return HOST + "/oitUct/wx/user/password";
    }

    public String getMonthlyFinishedOrderNumber() {
        return HOST + "/oitBusiness/receiveOrder/getMonthlyFinishedOrderNumber";
    }

    public String getOrderLabelList() {
        return HOST + "/oitBaseParam/orderLabel/getOrderLabelList";
    }

    public String isPasswordExit() {
        return HOST + "/oitUct/wx/user/isPasswordExit";
    }

    public String getRechargeInfo() {
        // The wallet and finance methods from here to getAccountBalance share the
        // "/oitFinance/driver/uct" prefix. Changing that service's location means editing each of
        // these strings.
        return HOST + "/oitFinance/driver/uct/getRechargeInfo";
    }

    public String cashQuery() {
        return HOST + "/oitFinance/driver/uct/cash/query";
    }

    public String getUserWalletInfo() {
        return HOST + "/oitFinance/driver/uct/getInfo";
    }

    public String openWalletAccount() {
        return HOST + "/oitFinance/driver/uct/openWalletAccount";
    }

    public String consumeListQuery() {
        return HOST + "/oitFinance/driver/uct/consume/query";
    }

    public String consumeDetail() {
        // consumeDetail returns a path under cash/detail, not under consume.
        return HOST + "/oitFinance/driver/uct/cash/detail";
    }

    public String getAllBanlance() {
        return HOST + "/oitFinance/driver/uct/getAllBanlance";
    }

    public String getDriverBankAccounts() {
        return HOST + "/oitFinance/driver/uct/getDriverBankAccounts";
    }

    public String addBankCard() {
        return HOST + "/oitFinance/driver/uct/addBankCard";
    }

    public String getAccountBalance() {
        // Returns exactly the same address as getAccountBalanceForOil. Both strings must be edited
        // if that route moves.
        return HOST + "/oitFinance/driver/uct/consume/getAccountBanlance";
    }

    //提现预览
    public String cashOutPre() {
        // cashOutPre and cashOutSubmit return two distinct addresses under the same cash prefix.
        // Any order in which they must be called is left to callers and the server.
        return HOST + "/oitFinance/driver/uct/cash/cashout-pre";
    }

    //提现
    public String cashOutSubmit() {
        return HOST + "/oitFinance/driver/uct/cash/cashout-submit";
    }

    public String consumeDiscount() {
        return HOST + "/oitFinance/driver/uct/consume/discount";
    }

    //获取申请记录
    public String getCashApplyRecord() {
        return HOST + "/oitFinance/driver/uct/unliquidated/getCashApplyRecord";
    }

    //发起申请 提交预览
    public String unliquidatedQuery() {
        // unliquidatedQuery and unliquidatedDoQuery differ only in the last path segment, query
        // versus doQuery.
        return HOST + "/oitFinance/driver/uct/unliquidated/query";
    }

    //发起申请 提交申请
    public String unliquidatedDoQuery() {
        return HOST + "/oitFinance/driver/uct/unliquidated/doQuery";
    }

    public String unliquidatedDiscount() {
        return HOST + "/oitFinance/driver/uct/unliquidated/discount";
    }

    //发起申请 点选订单 请求result1
    public String getOrderOfCashApply() {
        return HOST + "/oitFinance/driver/uct/unliquidated/getOrderOfCashApply";
    }

    //发起申请 已点选的订单，未发起申请额度 请求result1
    public String getUnliquidatedDiscountBalance() {
        return HOST + "/oitFinance/driver/uct/unliquidated/getUnliquidatedDiscountBalance";
    }

    public String verifyBankCardNumber() {
        // The returned path spells the segment verifyBankCardNunmber, unlike the method name, and
        // the server route must match the string as written.
        return HOST + "/oitBaseParam/bankCard/verifyBankCardNunmber";
    }

    public String getProvince() {
        return HOST + "/oitBaseParam/param/cityarea/province";
    }

    public String getCity() {
        // Returns the same address as getRegions; both strings must be kept in step.
        return HOST + "/oitBaseParam/param/cityarea/query";
    }

    public String verifyGateDistance() {
        return HOST + "/oitBaseParam/coordinate/verifyGateDistance";
    }

    public String verifyYardDistance() {
        // verifyYardDistance returns the verifyDistanceSetup path, the same address that
        // verifyDistanceSetup returns.
        return HOST + "/oitBaseParam/coordinate/verifyDistanceSetup";
    }

    @Deprecated
    public String getAddressCoordinateList() {
        // Marked deprecated, so callers get a compile-time warning, but it still returns a live
        // address built from HOST like the others.
        return HOST + "/oitBaseParam/coordinate/getAddressCoordinateList";
    }

    @Deprecated
    public String coordinateVerifyLocation() {
        // Also deprecated, but it still builds its address from HOST.
        return HOST + "/oitBaseParam/coordinate/verifyLocation";
    }

    public String getCoordinateByName() {
        return HOST + "/oitBaseParam/coordinate/getCoordinateByName";
    }

    public String verifyDistanceSetup() {
        return HOST + "/oitBaseParam/coordinate/verifyDistanceSetup";
    }

    public String verifyLocationSetup() {
        return HOST + "/oitBaseParam/coordinate/verifyLocationSetup";
    }

    //根据闸口车场查询坐标
    public String getCoordinateByGate() {
        return HOST + "/oitBaseParam/coordinate/getCoordinateByGate";
    }

    //校验闸口地址
    public String verifyGateAddresses() {
        return HOST + "/oitBaseParam/coordinate/verifyGateAddresses";
    }

    public String getVehicleLicense() {
        // Although the path segment is named after an external service, the address is still built
        // on HOST, so the request goes to the app's own server.
        return HOST + "/oitBusiness/baidu/getVehicleLicense";
    }

    //登记证车辆信息修改
    public String editRegistrationLicenseInfo() {
        return HOST + "/oitUct/wx/user/editRegistrationLicenseInfo";
    }

    public String showRegistrationLicenseInfo() {
        return HOST + "/oitUct/wx/user/showRegistrationLicenseInfo";
    }


    public String getBankNameList() {
        return HOST + "/oitBaseParam/bankCity/getBankNameList";
    }

    public String getBankList() {
        return HOST + "/oitBaseParam/bankCity/getBankList";
    }

    public String bankCityGetProvinceList() {
        return HOST + "/oitBaseParam/bankCity/getProvinceList";
    }

    public String bankCityGetCityList() {
        return HOST + "/oitBaseParam/bankCity/getCityList";
    }

    public String getDriverExtraCostList() {
        return HOST + "/oitBusiness/driverExtraCost/getDriverExtraCostList";
    }

    public String insertOrUpdateDriverCostInfo() {
        return HOST + "/oitBusiness/driverExtraCost/insertOrUpdateDriverCostInfo";
    }

    public String updateAuditStatusAsSubmit() {
        return HOST + "/oitBusiness/driverExtraCost/updateAuditStatusAsSubmit";
    }

    public String deleteDriverExtraCosts() {
        return HOST + "/oitBusiness/driverExtraCost/deleteDriverExtraCosts";
    }

    public String getDriverExtraCostDetailsList() {
        return HOST + "/oitBusiness/driverExtraCost/getDriverExtraCostDetailsList";
    }


    public String getCostNameList() {
        return HOST + "/oitBaseParam/costName/getCostNameList";
    }


    //获取消息总数
    public String getMessageListTotal() {
        return HOST + "/oitBusiness/message/getMessageListTotal";
    }


    //查看账户账号是否存在
    public String checkPhoneNo() {
        return HOST + "/oitUct/management/login/checkPhoneNo";
    }


    //获取个人信息VIP地址
    public String getVIPURL() {
        // The address ends in "token=" inside the part after "#", so the caller must append the
        // token itself. Because it sits in the fragment, a browser does not send it to the server;
        // only the page's own script can read it.
        return HOST + "/oitPortal/web/h5/dist/index.html?v2#/home?token=";
    }


    //获取买车协议地址
    public String BuyCar() {
        // The caller appends the user id after "userId=". As in getVIPURL, the value sits after
        // "#", so the page's script reads it rather than the server.
        return HOST + "/oitPortal/web/h5/dist/index.html?v3/#/buyCar?userId=";
    }


    //获取开通VIP页面地址
    public String getVIPProtocolURL() {
        // The caller must append a token after "token=". As above, the fragment keeps it out of
        // the HTTP request line.
        return HOST + "/oitPortal/web/h5/dist/index.html?v1#/applyVip?token=";
    }


    //选择优惠券接口
    public String getCouponInfoByAuthUserId() {
        return HOST + "/oitBusiness/couponType/getCouponInfoByAuthUserId";
    }


    //根据油号和距离来进行加油站拜访的接口
    public String stationSearch() {
        return HOST + "/oitVas/api/refuel/stationSearch";
    }

    public String stationDetails() {
        return HOST + "/oitVas/api/refuel/stationDetails";
    }

    public String getRegions() {
        // Shares its address with getCity.
        return HOST + "/oitBaseParam/param/cityarea/query";
    }

    //生成支付二维码
    public String getQrcode() {
        return HOST + "/oitVas/api/refuel/getQrcode";
    }

    public String code() {
        return HOST + "/oitVas/api/vas/oil/pay/qr/code";
    }


    //加油界面获取余额的接口
    public String getAccountBalanceForOil() {
        // Shares its address with getAccountBalance, so both screens hit one route.
        return HOST + "/oitFinance/driver/uct/consume/getAccountBanlance";
    }


    //是否显示拦标奖
    public String getIfDriverShowConpounMoney() {
        return HOST + "/oitBusiness/receiveOrder/getIfDriverShowConpounMoney";
    }

    //提交请假信息给后台
    public String applyForLeave() {
        return HOST + "/oitBusiness/driverLeave/applyForLeave";
    }

    //请假页面申请按钮状态
    public String queryOneDriverLeaveRecord() {
        return HOST + "/oitBusiness/driverLeave/queryOneDriverLeaveRecord";
    }

    //司机第一步认证后台地址
    public String submitAuthenticationInfo1() {
        return HOST + "/oitUct/wx/user/submitAuthenticationInfo1";
    }

    //司机第一步 第二步 第三步的共同地址_阿里接口审核地址
    public String auditAliAccount() {
        return HOST + "/oitBusiness/driverAccountManage/auditAliAccount";
    }

    //司机第二步认证后台地址
    public String submitAuthenticationInfo2() {
        return HOST + "/oitUct/wx/user/submitAuthenticationInfo2";
    }

    //司机读取证件信息之前存到后台接口_认证第一步
    public String showAuthenticationInfo1() {
        return HOST + "/oitUct/wx/user/showAuthenticationInfo1";
    }

    //司机读取之前保存的车辆信息_认证第二步
    public String showAuthenticationInfo2() {
        return HOST + "/oitUct/wx/user/showAuthenticationInfo2";
    }

    //司机拍照上传后提交到后台接口
    public String certificateDiscern() {
        return HOST + "/oitUct/wx/user/certificateDiscern";
    }

    //装车通知转换单拍照接口
    public String toConversion() {
        return HOST + "/oitBusiness/packingList/toConversion";
    }

    public String getShellChargeLevelConfig(){
        return HOST + "/oitVas/api/vas/oil/recharge/level";
    }

    public String getShellChargeHistory(){
        return HOST + "/oitVas/api/vas/oil/sale/history/list";
    }
    public String getETCChargeHistory(){
        return HOST + "/oitVas/api/vas/etc/sale/history/list";
    }

    public String getOilPrice(){
        return HOST + "/oitVas/api/vas/oil/price";
    }

    public String recharge(){
        return HOST + "/oitVas/api/vas/oil/recharge";
    }
    public String etcRecharge(){
        return HOST + "/oitVas/api/vas/etc/recharge";
    }
    //上传设备号
    public String device(){
        // The device method returns a path under oitBusiness/driver.
        return  HOST + "/oitBusiness/driver/device";
    }

    //获取子单推送订单信息
    public String info(){
        // info returns a long platform order info path. The short method name says little about
        // the route, so callers should check the path here.
        return HOST + "/oitBusiness/net/freight/transport/platform/get/order/info";
    }
    //写入司机日志
    public String insertLog(){
        // This path and the two intelligence paths below are the ones under the oitDispatch
        // prefix, not oitBusiness or oitUct.
        return HOST + "/oitDispatch/driver/oitDispatchDriverLog/insertLog";
    }

    //单独带车
    public String record(){
        return HOST + "/oitVas/api/zy/record";
    }

    //运政合同在线签约
    public String signTax(){
        return HOST + "/oitBusiness/driver/sign";
    }
    //运政合同在线签约-获取userId accessToken 等信息
    public String taxContractNeedInfo(){
        return HOST + "/oitBusiness/driver/taxContractNeedInfo";
    }

    //判断该手机号是否签过运政合同
    public String checkSignTax(){
        return HOST + "/oitBusiness/driver/checkSign";
    }

    //区块监管开户申请接口
    public String creditDriverOpen(){
        return  HOST + "/oitFinance/blockChainProtocol/creditDriverOpen";
    }

    //司机提交等车相关信息
    public String preapply(){
        return  HOST + "/oitFinance/carCaptain/preapply";
    }
    //车队长同意前获取车队长相关信息
    public String queryInboundInfo(){
        return HOST + "/oitBusiness/receiveOrder/queryInboundInfo";
    }

    public String insertPushLog(){
        return HOST + "/oitDispatch/driver/intelligence/insertPushLog";
    }

    public String returnCount(){
        return HOST + "/oitDispatch/driver/intelligence/returnCount";
    }

    public String getAppNotices(){
        return HOST + "/oitBusiness/notice/getAppNotices";
    }

    /**
     * These one-line methods behave exactly like the multi-line ones: HOST is read at call time
     * and the path is appended.
     */
    public String videoInfo() { return HOST + "/oitBusiness/driver/tax/sign/video/info";}

    public String getBoxNumber(){
        return HOST + "/oitBusiness/receiveOrder/getBoxNumber";
    }
    /**
     * The three pointDriver methods on these lines share one prefix and differ only in the final
     * segment.
     */
    public String appeal() {return HOST + "/oitBusiness/pointDriver/appeal";}
    public String listUserPointRecords() {return HOST + "/oitBusiness/pointDriver/listUserPointRecords";}
    public String getDriverYearMonthPointRecords() {return HOST + "/oitBusiness/pointDriver/getDriverYearMonthPointRecords";}

    //通过订单号获取集装箱信息
    public String getContainerInfoByOrderNo() { return HOST + "/oitBusiness/ecard/getContainerInfoByOrderNo";}

    //合并预提电子卡
    public String insertPrerecordImgWithUserId(){return HOST + "/oitBusiness/preRecorded/addPreRecorded";}


    //在线查看流程指引高拍仪拍照
    public String driverOperationGuide(){return HOST + "/oitPortal/web/h5/dist/#/userCenter/driverOperationGuide";}

    //在线查看流程指引
    public String driverPointRule(){return HOST + "/oitPortal/web/h5/dist/#/userCenter/driverPointRule";}

    /**
     * updatePickupTrace and getPickUpImg both sit under receiveOrder, next to the order methods
     * earlier in the class.
     */
    public String updatePickupTrace() {return HOST + "/oitBusiness/receiveOrder/updatePickupTrace";}

    public String getPickUpImg() {return HOST + "/oitBusiness/receiveOrder/getPickUpImg";}

    public String getWebappNotice() {return HOST + "/oitBusiness/notice/getWebappNotice";}

    /**
     * isFree, getRecordInfo and getSubBil sit under the preRecorded prefix. getSubBil returns the
     * path segment getSubBill, with a different spelling.
     */
    public String isFree() {return HOST + "/oitBusiness/preRecorded/isFree";}

    //通过订单号获取预提入场费详情和签字笔信息
    public String getRecordInfo() {return HOST + "/oitBusiness/preRecorded/getRecordInfo";}

    public String getSubBil(){return HOST + "/oitBusiness/preRecorded/getSubBill";}

    /**
     * refresh returns the driver GPS location refresh path.
     */
    public String refresh(){return HOST+"/oitBusiness/driver/gps/location/refresh";}

    /**
     * free returns a path under oitBusiness/wx/shared, not under the preRecorded prefix used by
     * isFree.
     */
    public String free(){return HOST+"/oitBusiness/wx/shared/give/pre/record/free";}

    /**
     * status and log are both under oitVas but under different sub-prefixes, vas/oil/pay and
     * truck/sale.
     */
    public String status(){return HOST+"/oitVas/api/vas/oil/pay/status";}
    public String log(){return HOST+"/oitVas/truck/sale/apply/log";}

    //提交车辆基本信息
    public String submitTractorInfo(){return HOST+"/oitUct/wx/driverPortrait/submitTractorInfo";}
    //提交司机信息
    public String submitDriverInfo(){return HOST+"/oitUct/wx/driverPortrait/submitDriverInfo";}
    //提交挂车信息
    public String submitTrailerInfo(){return HOST+"/oitUct/wx/driverPortrait/submitTrailerInfo";}
    //提交其他信息
    public String submitOtherInfo(){return HOST+"/oitUct/wx/driverPortrait/submitOtherInfo";}
    //车辆详情页中加油列表
    public String oilList(){return HOST+"/oitVas/api/vas/oil/supplier/station/list";}

    //我的详情
    public String myInfo(){return HOST+"/oitUct/wx/driverPortrait/myInfo";}
    //我的-其他证照-行驶证

    public String saveDrivingLicense(){return HOST+"/oitUct/wx/driverPortrait/saveDrivingLicense";}
    //我的-其他证照-登记证
    public String saveRegistrationLicense(){return HOST+"/oitUct/wx/driverPortrait/saveRegistrationLicense";}
    //我的-其他证照-挂车行驶证，登记证
    public String saveTrailerLicense(){return HOST+"/oitUct/wx/driverPortrait/saveTrailerLicense";}
    //我的-更换手机号
    public String updatePhoneNo(){return HOST+"/oitUct/wx/driverPortrait/updatePhoneNo";}
    //我的-司机信息
    public String getDriverInfo(){return HOST+"/oitUct/wx/driverPortrait/getDriverInfo";}
    //我的-车头信息
    public String getTractorInfo(){return HOST+"/oitUct/wx/driverPortrait/getTractorInfo";}
    //我的-车辆信息
    public String getTrailerInfo(){return HOST+"/oitUct/wx/driverPortrait/getTrailerInfo";}
    //我的-其他信息
    public String getOtherInfo(){return HOST+"/oitUct/wx/driverPortrait/getOtherInfo";}
    //司机账号是否存在
    public String getAllDriverAccount(){return HOST+"/oitUct/wx/driverPortrait/getAllDriverAccount";}
    //合并司机账号
    public String mergeAccount(){return HOST+"/oitFinance/wx/driverPortrait/mergeAccount";}

    //将未结算金额转消费金额
    public String convertUnsettledCashToConsumptionMoney(){return HOST+"/oitFinance/driver/uct/consume/convertUnsettledCashToConsumptionMoney";}

    //通过SN号判断该预提卡是否存在
    public String getBoatInfoBySequenceNo(){
        // The methods from here to getYgtOperatorInfo all share the oitBusiness/ecard prefix.
        return HOST + "/oitBusiness/ecard/getBoatInfoBySequenceNo";
    }

    public String prerecord(){
        // prerecord, getPrerecodeInfo and getPrerecordList return distinct ecard addresses.
        // getPrerecodeInfo's segment is spelled as written, and the server route must match that
        // spelling.
        return HOST + "/oitBusiness/ecard/prerecord";
    }

    public String getPrerecodeInfo(){
        return HOST + "/oitBusiness/ecard/getPrerecodeInfo";
    }

    public String getPrerecordList(){
        return HOST + "/oitBusiness/ecard/getPrerecordList";
    }

    public String getYgtPortInfo(){
        return HOST + "/oitBusiness/ecard/getYgtPortInfo";
    }

    public String getYgtContainerSizeInfo(){
        return HOST + "/oitBusiness/ecard/getYgtContainerSizeInfo";
    }

    public String getYgtOperatorInfo(){
        return HOST + "/oitBusiness/ecard/getYgtOperatorInfo";
    }


    //设置常跑码头地址
    public String updateRegularPort(){
        // updateRegularPort uses the driverPortrait prefix shared by the profile methods above.
        return HOST + "/oitUct/wx/driverPortrait/updateRegularPort";
    }

    //获取还款明细条目的列表
    public String getRepaymentList(){
        // The list and detail paths here differ only by "current" versus "history", so a mistyped
        // segment would silently hit the other list.
        return HOST + "/oitVas/api/vas/truck/current/loan/detail/trans/list";
    }

    //获取所有的历史还款列表信息
    public String getRepaymentHistoryList(){
        return HOST + "/oitVas/api/vas/truck/history/loan/detail/trans/list";
    }

    //获取具体的借款明细
    public String getRepaymentDetail(){
        // getRepaymentDetail drops the trailing trans/list segments used by the two list methods.
        return HOST + "/oitVas/api/vas/truck/current/loan/detail";
    }

    public String periods(){
        // periods returns the repayment periods path under the same oitVas truck prefix.
        return HOST + "/oitVas/api/vas/truck/driver/repayment/periods";
    }

    public String getCustomerServiceUrl(){
        // This address does not use HOST, so reassigning the base has no effect on it. It ends in
        // "nickName=", and the caller appends the nickname as a query parameter, so characters
        // such as "&" or "#" in it would need URL encoding.
        return "https://im.7x24cc.com/phone_webChat.html?accountId=YOUR_ACCOUNT_ID&chatId=YOUR_CHAT_ID&nickName=";
    }

    public String getOilCustomerServiceUrl(){
        // Returns the same fixed string as getCustomerServiceUrl, also independent of HOST.
        // Editing one does not change the other.
        return "https://im.7x24cc.com/phone_webChat.html?accountId=YOUR_ACCOUNT_ID&chatId=YOUR_CHAT_ID&nickName=";
    }
}
