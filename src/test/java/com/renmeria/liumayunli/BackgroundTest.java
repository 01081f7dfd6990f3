/*
 * Drives the app's background paths end to end under Robolectric, against the harness's local
 * server and its store: push messages delivered through the push agent, log upload on command or
 * from the about screen, the version check and its update dialog, timeouts that follow the network
 * type, the WeChat share callback, and both web-bridge pages. Each test sets state through
 * SPUtils, the server's seeded store or shadows, then triggers one entry point the way the
 * platform or SDK would. It then waits on the store, started intents, toasts or dialogs. Push
 * tests call initPush first, because the stored device token it waits for is what the upload row
 * carries and what the identity-change message clears.
 */
package com.renmeria.liumayunli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.INotificationManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonObject;
import com.renmeria.liumayunli.base.JSBridgeActivity;
import com.renmeria.liumayunli.base.JSNativeActivity;
import com.renmeria.liumayunli.common.Common;
import com.renmeria.liumayunli.common.LogUp;
import com.renmeria.liumayunli.common.PushHelper;
import com.renmeria.liumayunli.module.ShoppingMall.ui.OilPayResultActivity;
import com.renmeria.liumayunli.module.login.ui.LoginActivity;
import com.renmeria.liumayunli.module.mine.ui.AboutUsActivity;
import com.renmeria.liumayunli.module.receiveordersearch.ui.PreRecordStatusActivity;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.ConstantPool;
import com.renmeria.liumayunli.utils.SPUtils;
import com.renmeria.liumayunli.utils.okhttp.net.OkHttpClientManager;
import com.renmeria.liumayunli.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import okhttp3.OkHttpClient;

/** The background work (push messages, log upload, update check, timeouts by network type), the WeChat entry and the web bridge pages, joined as MyApp and their screens join them. */
public class BackgroundTest extends AppHarness {

    /**
     * Wraps the JSON in a UMessage and hands it to the push agent as if it came from the push
     * service, then settles 200 ms so the handler's main-thread work finishes before the caller
     * asserts. Every call here uses the same shape: display_type, body.custom, an optional
     * body.title and an optional extra.command.
     */
    private void push(String json) throws Exception {
        PushAgent.deliver(app, new UMessage(new JSONObject(json)));
        settle(200);
    }

    /** Push init as MyApp runs it once the privacy consent is stored: register, token, handlers. */
    private void initPush() {
        PushHelper.init(app);
        // Registration completes asynchronously, so the test polls until a non-empty device token
        // appears in preferences before checking its value.
        waitUntil("the device token", () -> !"".equals(SPUtils.get(app, "deviceToken", "")));
        assertEquals(ConstantPool.DEVICE_TOKEN, SPUtils.get(app, "deviceToken", ""));
        // The alias bound under the "uid" type must exist once init is done, so the push handlers
        // are wired before any message is delivered.
        assertEquals("123456", PushAgent.getInstance(app).getAlias("uid"));
    }

    @Test
    public void pushMessagesReachTheirHandlers() throws Exception {
        initPush();
        // An Observable that never completes yields a live Disposable to plant in
        // CommonUtil.mDisposable, so only the message handler can dispose it.
        Disposable gpsLog = Observable.never().subscribe();
        CommonUtil.mDisposable = gpsLog;
        // The device-conflict message must both dispose the timer and null the static field, which
        // the next two assertions check.
        push("{\"display_type\":\"custom\",\"body\":{\"custom\":\"司机设备冲突\"}}");
        assertTrue("the GPS-log timer stops", gpsLog.isDisposed());
        assertNull(CommonUtil.mDisposable);

        // The title selects the oil-payment path. The custom field is itself escaped JSON and must
        // arrive unchanged as the "content" extra: the body text {\"amount\":200} becomes the
        // extra {"amount":200}.
        push("{\"display_type\":\"custom\",\"body\":{\"title\":\"加油消费详情\",\"custom\":\"{\\\"amount\\\":200}\"}}");
        Intent oil = shadowOf(app).getNextStartedActivity();
        assertEquals(OilPayResultActivity.class.getName(), oil.getComponent().getClassName());
        assertEquals("{\"amount\":200}", oil.getStringExtra("content"));

        // The order number is stored first because the pre-record notification's intent carries
        // it, checked below as SO1001.
        SPUtils.put(app, "orderNo", "SO1001");
        // CommonUtil asks the device's notification service itself whether this app may post.
        Object service = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{INotificationManager.class},
                (proxy, m, args) -> m.getName().equals("areNotificationsEnabledForPackage") ? Boolean.TRUE : null);
        // A dynamic proxy is installed as the static notification service: it answers TRUE to
        // areNotificationsEnabledForPackage, so the post goes ahead.
        ReflectionHelpers.setStaticField(NotificationManager.class, "sService", service);
        try {
            push("{\"display_type\":\"custom\",\"body\":{\"custom\":\"您有一票预录已完成，请及时查看\"}}");
        } finally {
            // Cleared in finally so a failing push cannot leave the proxy in place for later
            // tests.
            ReflectionHelpers.setStaticField(NotificationManager.class, "sService", null);
        }
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 1 is the notification the pre-record message posts; null here means nothing was
        // shown.
        Notification n = shadowOf(nm).getNotification(1);
        assertNotNull("the pre-record notification", n);
        // The content PendingIntent's saved intent shows where tapping the notification leads and
        // what it carries.
        Intent status = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(PreRecordStatusActivity.class.getName(), status.getComponent().getClassName());
        assertEquals("SO1001", status.getStringExtra("orderNo"));

        // The session token is given a value first so clearing it can be seen.
        SPUtils.put(app, "token", "T");
        push("{\"display_type\":\"custom\",\"body\":{\"custom\":\"司机VIP等级变更\"}}");
        // The default "x" means this check passes only if the token was overwritten with an empty
        // string, not removed.
        assertEquals("", SPUtils.get(app, "token", "x"));
        assertEquals("", SPUtils.get(app, "deviceToken", ""));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("您的身份信息更改，请重新登陆", lastToast());
    }

    @Test
    public void uploadCommandAndAboutScreenSendTheLogToTheServer() throws Exception {
        // The upload row must carry the device token, so push init has to run first.
        initPush();
        // A log line is written first so the upload has content to match.
        LogUp.Companion.w("抢单");
        // An empty custom body with extra.command "upload" is the trigger for a log upload.
        push("{\"display_type\":\"custom\",\"body\":{\"custom\":\"\"},\"extra\":{\"command\":\"upload\"}}");
        waitUntil("the log upload", () -> !server.store().t("logUploads").isEmpty());
        String today = Common.Companion.getCurrentDate("yyyy-MM-dd");
        JsonObject row = server.store().t("logUploads").get(0);
        assertEquals(today, row.get("date").getAsString());
        assertEquals(SPUtils.get(app, "deviceToken", ""), row.get("deviceToken").getAsString());
        // The stored text must contain the logged message after two tab-separated fields, the
        // second being 3.
        assertTrue(row.get("text").getAsString().contains("\t3\t抢单"));
        // After a successful upload today's date is kept under KEY_UPLOAD_DATE.
        waitUntil("the upload date", () -> today.equals(SPUtils.get(app, Common.KEY_UPLOAD_DATE, "")));

        AboutUsActivity about = start(AboutUsActivity.class);
        // The about screen's button uploads again even though today's date is already stored, so a
        // second row must reach the server.
        click(viewWithText(about.getWindow().getDecorView(), "上传日志"));
        assertEquals("上传中", lastToast());
        waitUntil("the second upload", () -> server.store().t("logUploads").size() == 2);
    }

    @Test
    public void newerVersionShowsTheUpdateDialogForcedWhenTheServerSaysSo() {
        // The server's seeded version is raised above the app's, which makes the check offer an
        // update.
        server.store().seed.getAsJsonObject("appVersion").addProperty("version", "1.1.24");
        AboutUsActivity about = start(AboutUsActivity.class);
        // The about screen shows the fetched version once the check returns, which marks the point
        // where tapping the row can open the dialog.
        waitUntil("the new version", () -> "1.1.24".contentEquals(((TextView) about.findViewById(R.id.tv_new_version)).getText()));
        click(about.findViewById(R.id.rl_version_update));
        waitUntil("the update dialog", () -> latestDialog() != null && latestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) latestDialog();
        assertEquals("是否升级到1.1.24版本？", shadowOf(dialog).getTitle().toString());
        assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // With no forcedState the dialog is cancelable and keeps its Cancel button.
        assertTrue(shadowOf(dialog).isCancelable());
        dialog.dismiss();

        // forcedState 1 makes the update mandatory; CommonUtil.update is called directly so the
        // check runs again against the changed seed.
        server.store().seed.getAsJsonObject("appVersion").addProperty("forcedState", 1);
        CommonUtil.update(about);
        // The wait requires a dialog other than the one just dismissed, so the forced dialog is a
        // new instance.
        waitUntil("the forced dialog", () -> latestDialog() != dialog && latestDialog().isShowing());
        assertFalse(shadowOf(latestDialog()).isCancelable());
        // The forced dialog cannot be cancelled and hides its negative button rather than removing
        // it.
        assertEquals(View.GONE, ((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
    }

    /** 1.2.0 is newer than the app's 1.1.23 by its second segment, though fewer digits. */
    @Test
    public void newerMinorVersionShowsTheUpdateDialog() {
        server.store().seed.getAsJsonObject("appVersion").addProperty("version", "1.2.0");
        AboutUsActivity about = start(AboutUsActivity.class);
        waitUntil("the new version", () -> "1.2.0".contentEquals(((TextView) about.findViewById(R.id.tv_new_version)).getText()));
        click(about.findViewById(R.id.rl_version_update));
        waitUntil("the update dialog", () -> latestDialog() != null && latestDialog().isShowing());
        assertEquals("是否升级到1.2.0版本？", shadowOf((AlertDialog) latestDialog()).getTitle().toString());
    }

    @Test
    public void slowMobileNetworkLengthensTheTimeouts() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, true, NetworkInfo.State.CONNECTED));
        // The connectivity broadcast is what makes the app re-read the network type and adjust the
        // shared client's timeouts.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle(100);
        // An EDGE mobile connection gives a 60 000 ms connect timeout.
        assertEquals(60_000, client().connectTimeoutMillis());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle(100);
        // On Wi-Fi the read timeout is 40 000 ms.
        assertEquals(40_000, client().readTimeoutMillis());
    }

    /**
     * Reads the private mOkHttpClient from the OkHttpClientManager singleton by reflection, so
     * each call sees the client as it stands after the latest broadcast.
     */
    private static OkHttpClient client() throws Exception {
        Field f = OkHttpClientManager.class.getDeclaredField("mOkHttpClient");
        f.setAccessible(true);
        return (OkHttpClient) f.get(OkHttpClientManager.getInstance());
    }

    /** WeChat answers a share through the SDK's channel; a successful share adds free pre-records. */
    @Test
    public void wechatShareResultAddsFreePreRecords() {
        login("13800000001");
        // The first user's count before the share, to compare after the server adds to it.
        int before = server.store().t("users").get(0).get("freePreRecordCount").getAsInt();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // errCode 0 is the SDK's success code, the case that earns the reward.
        resp.errCode = 0;
        Bundle bundle = new Bundle();
        // The response is serialized into a Bundle the way the SDK sends it, plus the token key
        // the channel expects.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        args.content = "weixin://sendreq?appid=" + ConstantPool.WECHAT_APPID;
        args.token = "com.tencent.mm.openapi.token";
        // The SDK channel starts WXEntryActivity with these args; the started intent is captured
        // and launched below.
        MMessageActV2.send(app, args);
        WXEntryActivity entry = start(shadowOf(app).getNextStartedActivity(), WXEntryActivity.class);
        assertTrue(ShadowToast.showedToast("分享成功"));
        // The entry screen shows the toast and finishes right away; the reward call continues
        // after that.
        assertTrue(entry.isFinishing());
        waitUntil("the free pre-records", () -> "免费预录次数增加三次".equals(lastToast()));
        // The server added exactly three: for example a count of 5 becomes 8.
        assertEquals(before + 3, server.store().t("users").get(0).get("freePreRecordCount").getAsInt());
    }

    @Test
    public void bridgePageHandlersAnswerFromTheApp() {
        JSBridgeActivity page = start(JSBridgeActivity.class);
        BridgeWebView web = page.findViewById(R.id.webViewEtc);
        // The bridge page loads the phone-login route from the local server's port.
        assertEquals("http://127.0.0.1:" + server.port() + "/#/pages/phoneLogin/phoneLogin", shadowOf(web).getLastLoadedUrl());
        List<String> replies = new ArrayList<>();
        // Handlers answer in call order: set replies "1", get returns the stored value, delete
        // replies "1", get after delete returns an empty string, and getScreenWidth returns the
        // display width in pixels.
        web.callHandler("setDataToAPP", "{\"key\":\"etcUser\",\"value\":\"13800000001\"}", replies::add);
        web.callHandler("getDataFromAPP", "{\"key\":\"etcUser\"}", replies::add);
        web.callHandler("deleteDataFromAPP", "{\"key\":\"etcUser\"}", replies::add);
        web.callHandler("getDataFromAPP", "{\"key\":\"etcUser\"}", replies::add);
        web.callHandler("getScreenWidth", "", replies::add);
        assertEquals(List.of("1", "13800000001", "1", "", String.valueOf(app.getResources().getDisplayMetrics().widthPixels)), replies);
        // showError puts its payload into an AlertDialog's message.
        web.callHandler("showError", "卡号错误", null);
        assertEquals("卡号错误", shadowOf((AlertDialog) latestDialog()).getMessage().toString());
        // logOutAPP starts the login screen.
        web.callHandler("logOutAPP", "", null);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nativePageLoadsItsAssetAndCallsTheJavaInterface() throws Exception {
        JSNativeActivity page = start(JSNativeActivity.class);
        WebView web = page.findViewById(R.id.webView);
        // The native page loads web.html from the app's assets, and the asset must exist in the
        // package.
        assertEquals("file:///android_asset/web.html", shadowOf(web).getLastLoadedUrl());
        assertNotNull(app.getAssets().open("web.html"));
        // The JavaScript interface registered as "java" is the activity itself, so its bridge
        // methods can be called directly.
        JSNativeActivity java = (JSNativeActivity) shadowOf(web).getJavascriptInterface("java");
        java.setDataToAPP("etcUser", "13800000001");
        // The stored value is read back only after a settle.
        settle(50);
        assertEquals("13800000001", java.getDataFromAPP("etcUser"));
        java.callPhone("95555");
        // callPhone starts an intent whose data is a tel: URI built from the number.
        assertEquals("tel:95555", shadowOf(page).getNextStartedActivity().getDataString());
    }
}
