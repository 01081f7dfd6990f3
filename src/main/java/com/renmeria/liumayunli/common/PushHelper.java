/*
 * Sets up Umeng push and analytics and reacts to incoming push messages. preInit configures the
 * ACCS channel and pre-initializes Umeng, and finishes initialization at once only outside the
 * main process, so the main process has to call init itself. init completes the Umeng setup,
 * installs message and click handlers through pushAdvancedFunction, and registers the device,
 * keeping the returned token in ConstantPool and in preferences. Custom messages are run on
 * MyApp.handler and matched by text in their payload or title. Depending on the match, they end a
 * subscription held in CommonUtil, force a fresh login, open a payment result screen, show a
 * notification or upload logs.
 */
package com.renmeria.liumayunli.common;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.taobao.accs.ACCSClient;
import com.taobao.accs.AccsClientConfig;
import com.taobao.agoo.TaobaoRegister;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.renmeria.liumayunli.base.MyApp;
import com.renmeria.liumayunli.module.ShoppingMall.ui.OilPayResultActivity;
import com.renmeria.liumayunli.module.login.ui.LoginActivity;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.ConstantPool;
import com.renmeria.liumayunli.utils.LogUtil;
import com.renmeria.liumayunli.utils.SPUtils;
import com.renmeria.liumayunli.utils.ToastUtils;

public class PushHelper {

    private static final String TAG = "PushHelper";

    public static void preInit(Context context) {
        // ACCS setup has its own try block, so an exception here is only printed and
        // UMConfigure.preInit below still runs.
        try {
            AccsClientConfig.Builder builder = new AccsClientConfig.Builder();
            // The ACCS app key is the Umeng key with an "umeng:" prefix, and the tag "default" set
            // here is the same tag passed to TaobaoRegister.setAccsConfigTag.
            builder.setAppKey("umeng:" + PushConstants.APP_KEY);
            builder.setAppSecret(PushConstants.MESSAGE_SECRET);
            builder.setTag("default");
            ACCSClient.init(context, builder.build());
            TaobaoRegister.setAccsConfigTag(context, "default");
        } catch (Exception e) {
            e.printStackTrace();
        }

        UMConfigure.preInit(context, PushConstants.APP_KEY, PushConstants.CHANNEL);
        // 非主进程直接完成初始化
        if (!isMainProcess(context)) {
            init(context);
        }
    }


    public static void init(Context context) {

        /**
         * 参数一:当前上下文context
         * 参数二:应用申请的Appkey
         * 参数三:渠道名称
         * 参数四:设备类型，UMConfigure.DEVICE_TYPE_PHONE表示手机
         * 参数五:Push推送业务的secret
         */
        UMConfigure.init(context, PushConstants.APP_KEY, PushConstants.CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, PushConstants.MESSAGE_SECRET);

        // 自动采集页面
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        PushAgent pushAgent = PushAgent.getInstance(context);
        // Handlers are attached to the shared PushAgent singleton before register is called on it.
        pushAdvancedFunction(context);

        //注册推送服务
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                LogUtil.i(TAG, "deviceToken --> " + deviceToken);
                // Each successful registration binds the fixed alias "123456" of type "uid"; the
                // callback only logs whether that worked.
                pushAgent.setAlias("123456", "uid", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {
                        LogUtil.i(TAG, "setAlias " + b + " msg:" + s);
                    }
                });
                LogUtil.i(TAG, "注册成功：deviceToken：-------->  " + deviceToken);

                // The token is kept both in the static ConstantPool.DEVICE_TOKEN for use in this
                // process and under "deviceToken" in preferences.
                ConstantPool.DEVICE_TOKEN = deviceToken;
                SPUtils.put(context, "deviceToken", deviceToken);
                // 每天只上报一次注册结果
                String today = (String) SPUtils.get(context, "key_base_info2", "");
                String currentDate = Common.Companion.getCurrentDate("yyyy-MM-dd");
                if (!today.equals(currentDate)) {
                    LogUp.Companion.w("deviceToken success : " + deviceToken);
                    SPUtils.put(context, "key_base_info2", currentDate);
                }

            }

            @Override
            public void onFailure(String s, String s1) {
                // Failures are logged locally and sent through LogUp every time, without the
                // once-a-day limit used for successes.
                LogUtil.e(TAG, "register failure：--> code:" + s + ",desc:" + s1);
                LogUp.Companion.w("deviceToken failure : code:" + s + ",desc:" + s1);
            }
        });
        isMainProcess(context);
    }

    /**
     * Delegates to UMUtils to tell whether the caller runs in the app's main process; preInit uses
     * the answer to decide whether to call init right away.
     */
    public static boolean isMainProcess(Context context) {
        return UMUtils.isMainProgress(context);
    }


    /**
     * 高级功能设置方法。
     *
     * @param context 应用上下文
     */
    private static void pushAdvancedFunction(Context context) {
        // Works on the same PushAgent singleton that init registers, so the handlers set here
        // apply to messages for that registration.
        PushAgent pushAgent = PushAgent.getInstance(context);

        pushAgent.setDisplayNotificationNumber(0);
        UmengMessageHandler messageHandler = new UmengMessageHandler() {

            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                // Calling super keeps the SDK's default notification display; the override only
                // adds logging of the raw message.
                super.dealWithNotificationMessage(context, uMessage);

                LogUtil.i(TAG, "notification receiver:" + uMessage.getRaw().toString());
            }

            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                super.dealWithCustomMessage(context, msg);
                LogUtil.i(TAG, "custom receiver:" + msg.getRaw().toString());
                // 在主线程处理透传消息
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        Log.e(TAG, "run: " + msg.custom);

                        // A driver device-conflict message and a completed port-entry message do
                        // the same thing: dispose the shared CommonUtil.mDisposable and null it,
                        // so code testing it for null sees no running subscription. When it is
                        // already null, nothing happens.
                        if (!TextUtils.isEmpty(msg.custom) && msg.custom.contains("司机设备冲突")) {
                            if (CommonUtil.mDisposable != null) {
                                CommonUtil.mDisposable.dispose();
                                CommonUtil.mDisposable = null;
                            }

                        } else if (!TextUtils.isEmpty(msg.custom) && msg.custom.contains("司机完成进港")) {
                            if (CommonUtil.mDisposable != null) {
                                CommonUtil.mDisposable.dispose();
                                CommonUtil.mDisposable = null;
                            }

                        } else if (!TextUtils.isEmpty(msg.custom) && (msg.custom.contains("司机VIP等级变更") || msg.custom.contains("账户已注销"))) {
                            // A VIP-level change or an account deregistration wipes all
                            // preferences, then writes back an empty token and a built-in
                            // orderLabel JSON. That JSON has data.list with 25 labels plus state
                            // and message, so readers of orderLabel still find a list after the
                            // wipe.
                            SPUtils.clear(context);
                            SPUtils.put(context, "token", "");
                            SPUtils.put(context, "orderLabel",
                                    "{\"data\":{\"list\":[{\"id\":1,\"orderLabel\":\"请做箱当天进港 \\r\\n\"},{\"id\":2,\"orderLabel\":\"放车尾、或车头可卸 \\r\\n\"},{\"id\":3,\"orderLabel\":\"装完后需在工厂附件过磅 \\r\\n\"},{\"id\":4,\"orderLabel\":\"请提箱况良好的标箱 \\r\\n\"},{\"id\":5,\"orderLabel\":\"早一天提箱避免超期费 \\r\\n\"},{\"id\":6,\"orderLabel\":\"到离厂时间必须登记 \\r\\n\"},{\"id\":7,\"orderLabel\":\"客户监装一早到 \\r\\n\"},{\"id\":8,\"orderLabel\":\"空重车港区外过磅 \\r\\n\"},{\"id\":9,\"orderLabel\":\"提正牌箱 \\r\\n\"},{\"id\":10,\"orderLabel\":\"带好灭火器 \\r\\n\"},{\"id\":11,\"orderLabel\":\"请务必携带箱单到工厂装箱 \\r\\n\"},{\"id\":12,\"orderLabel\":\"早晚高峰限行 \\r\\n\"},{\"id\":13,\"orderLabel\":\"营运人按SOC预录 \\r\\n\"},{\"id\":14,\"orderLabel\":\"厂区禁吸烟和乱走动\\r\\n\"},{\"id\":15,\"orderLabel\":\"当天等开港进港 \\r\\n\"},{\"id\":16,\"orderLabel\":\"装箱出数据接单得按时到厂 \\r\\n\"},{\"id\":17,\"orderLabel\":\"小箱放车尾 \\r\\n\"},{\"id\":18,\"orderLabel\":\"晚上12点之后提箱 \\r\\n\"},{\"id\":19,\"orderLabel\":\"8点前提供箱封号 \\r\\n\"},{\"id\":20,\"orderLabel\":\"两地装 \\r\\n\"},{\"id\":21,\"orderLabel\":\"指定箱号道口报箱号提箱 \\r\\n\"},{\"id\":22,\"orderLabel\":\"坏污箱搞定 \\r\\n\"},{\"id\":23,\"orderLabel\":\"工厂禁区先办通行证 \\r\\n\"},{\"id\":24,\"orderLabel\":\"港区过磅\\r\\n\"},{\"id\":25,\"orderLabel\":\"请1做箱当天进港 \\r\\n\"}]},\"state\":0,\"message\":\"成功\"}");
                            Intent intent = new Intent(context, LoginActivity.class);
                            // NEW_TASK is needed because context need not be an Activity, and
                            // CLEAR_TASK drops the existing task, so the back stack does not lead
                            // to screens from before the login.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                            ToastUtils.showShortToast(context, "您的身份信息更改，请重新登陆");
                        } else if (msg.title.contains("加油消费详情")) {
                            Intent intent = new Intent(context, OilPayResultActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("content", msg.custom);
                            context.startActivity(intent);
                        } else if (!TextUtils.isEmpty(msg.custom) && (msg.custom.contains("有一票预录已退回，请及时关注并重新预录") || msg.custom.contains("您有一票预录已完成，请及时查看"))) {
                            // Pre-record returned or completed notices reuse the last orderNo
                            // saved in preferences, and fall back to an empty string when none is
                            // stored.
                            String orderNo = (String) SPUtils.get(context, "orderNo", "");
                            CommonUtil.showNotification(context, msg.custom, 1, orderNo);

                        } else if ("上海撬装站点消费".equals(msg.title)) {

                        } else {
                            // A message matching none of the branches above uploads logs only when
                            // its extra map has command "upload".
                            if ("upload".equals(msg.extra.get("command"))) {
                                LogUp.Companion.f();
                                LogUp.Companion.upload(context);
                            }
                        }
                    }
                };
                MyApp.handler.post(runnable);
            }
        };
        pushAgent.setMessageHandler(messageHandler);

        // Each click override calls super first, so the SDK's default action for opening an
        // activity, launching the app or dismissing still happens, and then logs the raw message.
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {

            @Override
            public void openActivity(Context context, UMessage msg) {
                super.openActivity(context, msg);
                LogUtil.i(TAG, "click openActivity: " + msg.getRaw().toString());
            }

            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);
                LogUtil.i(TAG, "click launchApp: " + msg.getRaw().toString());
            }

            @Override
            public void dismissNotification(Context context, UMessage msg) {
                super.dismissNotification(context, msg);
                LogUtil.i(TAG, "click dismissNotification: " + msg.getRaw().toString());
            }
        };
        pushAgent.setNotificationClickHandler(notificationClickHandler);

    }
}
