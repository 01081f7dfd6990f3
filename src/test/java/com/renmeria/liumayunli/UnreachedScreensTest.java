/*
 * Opens screens with explicit intents carrying the extras their code reads, then drives each
 * against the test server and checks the results on screen and in server.store() tables. Shared
 * helpers support this: row looks up a store record by a field's text, cacheProfile saves the
 * profile as the main screen does, laidOut gives an adapter a measured list, tapListRow and
 * listUnder find and tap a ListView row, and pickImage answers an image-pick request with the
 * sample file. Each test starts with login so requests carry the stored token. resetFlags clears
 * the static VIP flag that the VIP test sets, so later tests start with it false.
 */
package com.renmeria.liumayunli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.JsonObject;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.ShoppingMall.adapter.ShoppingMallAdapter;
import com.renmeria.liumayunli.module.ShoppingMall.ui.OilListActivity;
import com.renmeria.liumayunli.module.ShoppingMall.ui.OilStationDetailsActivity;
import com.renmeria.liumayunli.module.ShoppingMall.ui.QrCodeActivity;
import com.renmeria.liumayunli.module.ShoppingMall.ui.ZheRechargeActivity;
import com.renmeria.liumayunli.module.bill.ui.BillDetailsListActivity;
import com.renmeria.liumayunli.module.home.ui.AcceptOrderActivity;
import com.renmeria.liumayunli.module.home.ui.OrderDetailsActivity;
import com.renmeria.liumayunli.module.login.ui.PrivacyActivity;
import com.renmeria.liumayunli.module.memberspoint.MembersPointActivity;
import com.renmeria.liumayunli.module.mine.ui.BindAlipayActivity;
import com.renmeria.liumayunli.module.mine.ui.BuyCarActivity;
import com.renmeria.liumayunli.module.mine.ui.Certification2Activity;
import com.renmeria.liumayunli.module.mine.ui.CertificationActivity;
import com.renmeria.liumayunli.module.mine.ui.SignVIPActivity;
import com.renmeria.liumayunli.module.receiveordersearch.ui.EvaluateActivity;
import com.renmeria.liumayunli.module.receiveordersearch.ui.OilPointRecordActivity;
import com.renmeria.liumayunli.module.receiveordersearch.ui.OilRouteActivity;
import com.renmeria.liumayunli.module.receiveordersearch.ui.PreRecordTicketActivity;
import com.renmeria.liumayunli.module.receiveordersearch.ui.ReceiveOrderDetailsActivity;
import com.renmeria.liumayunli.module.receiveordersearch.ui.SelectOilAddressActivity;
import com.renmeria.liumayunli.module.receiveordersearch.ui.ServiceSettingActivity;
import com.renmeria.liumayunli.module.wallet.ui.AddBankForCashBalanceActivity;
import com.renmeria.liumayunli.module.wallet.ui.BankListForCashBalanceActivity;
import com.renmeria.liumayunli.module.wallet.ui.CashBalancesDetailsListActivity;
import com.renmeria.liumayunli.module.wallet.ui.OpenWalletActivity;
import com.renmeria.liumayunli.module.wallet.ui.OpenWalletTipActivity;
import com.renmeria.liumayunli.module.wallet.ui.RechargeActivity;
import com.renmeria.liumayunli.module.wallet.ui.UndueCashDetailsListActivity;
import com.renmeria.liumayunli.module.wallet.ui.WalletServiceContractActivity;
import com.renmeria.liumayunli.module.wallet.view.WalletAddressSelectorDialog;
import com.renmeria.liumayunli.utils.ConstantPool;
import com.renmeria.liumayunli.utils.SPUtils;
import com.renmeria.liumayunli.view.WxShareDialog;
import com.renmeria.liumayunli.welcome.ui.PosterActivity;
import com.renmeria.liumayunli.welcome.ui.PosterBuyCarActivity;
import com.renmeria.liumayunli.welcome.ui.SplashActivity;
import com.zhihu.matisse.Matisse;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The screens nothing in the app starts, each opened by the intent its code expects and
 * doing its job against the backend stand-in.
 */
public class UnreachedScreensTest extends AppHarness {

    @After
    public void resetFlags() {
        // The VIP test sets this static flag; clearing it after each test keeps pool screens in
        // later tests in their normal mode.
        ConstantPool.IS_VIP_ORDER = false;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private JsonObject row(String table, String key, String value) {
        // Compares with getAsString, so a numeric id matches its text form, e.g. id 1001 matches
        // "1001"; returns the first match, or null when no record has the key or the value.
        for (JsonObject o : server.store().t(table)) if (o.has(key) && value.equals(o.get(key).getAsString())) return o;
        return null;
    }

    @Test
    public void vipPoolTwinsListOrdersOpenDetailsAndAcceptOne() {
        login("13800000001");
        ServiceSettingActivity setting = start(ServiceSettingActivity.class);
        // The service setting screen finishes at once and starts the splash screen, yet its views
        // are still clicked below.
        assertTrue(setting.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        click(viewWithText(root(setting), "VIP订单池"));
        // The VIP pool choice works only through this static flag, which MainActivity2 then reads.
        assertTrue(ConstantPool.IS_VIP_ORDER);

        // setup() runs the activity to resumed; the controller is kept so newIntent can be
        // delivered to the same instance later.
        ActivityController<MainActivity2> c = Robolectric.buildActivity(MainActivity2.class).setup();
        MainActivity2 main = c.get();
        waitUntil("the normal pool", () -> main.findViewById(R.id.llayout_content) != null);
        // The small-box filter brings up the order at the yard named below.
        click(main.findViewById(R.id.cb_small_box));
        waitUntil("the small-box orders", () -> texts(main.findViewById(R.id.llayout_content)).contains("外高桥港城堆场"));
        click(main.findViewById(R.id.llayout_content));
        Activity details = startNext(main);
        assertTrue(details instanceof OrderDetailsActivity);
        waitUntil("the order details", () -> texts(root(details)).contains("门点地址1"));
        click(details.findViewById(R.id.btn_receive));
        View fight = shadowOf(app).getLatestPopupWindow().getContentView();
        // The grab popup's OK starts disabled, so the click waits until it is enabled.
        waitUntil("the grab button", () -> fight.findViewById(R.id.btn_ok).isEnabled());
        click(fight.findViewById(R.id.btn_ok));
        waitUntil("the grab", () -> ShadowToast.showedToast("接单成功"));
        // After the grab, MainActivity2 switches to its order tab, which then lists the grabbed
        // order.
        waitUntil("the grabbed order on 接单", () -> main.findViewById(R.id.swipe_target) != null
                && texts(main.findViewById(R.id.swipe_target)).contains("外高桥港城堆场"));

        // Delivering an intent with from=vipOrder to the running instance brings up the VIP push
        // view.
        c.newIntent(new Intent(app, MainActivity2.class).putExtra("from", "vipOrder"));
        settle(500);
        // The push-log count before the tap, so the wait below detects the new push.
        int pushes = server.store().t("vipPushLogs").size();
        click(main.findViewById(R.id.tv_push_right_now));
        // The remaining count shown must equal the server's vipPushCount for user 1001 after the
        // push.
        waitUntil("the VIP push", () -> server.store().t("vipPushLogs").size() > pushes
                && texts(root(main)).contains("剩余推送次数：" + row("users", "id", "1001").get("vipPushCount").getAsInt()));

        // AcceptOrderActivity reads the order id, order number and container count from these
        // extras.
        AcceptOrderActivity accept = start(new Intent(app, AcceptOrderActivity.class).putExtra("orderId", "2002")
                .putExtra("orderNo", "SO202507010002").putExtra("containerNumber", "1"), AcceptOrderActivity.class);
        // The bank field is filled from the profile; accepting before that would send an empty
        // bank.
        waitUntil("the profile", () -> ((EditText) accept.findViewById(R.id.edt_bank)).length() > 0);
        ShadowToast.reset(); // the grab's toast is the same
        click(accept.findViewById(R.id.btn_ok));
        waitUntil("the acceptance", () -> ShadowToast.showedToast("接单成功"));
        JsonObject ro = row("receiveOrders", "orderNo", "SO202507010002");
        // The bank shown from the profile is saved on the new received order.
        assertEquals("中国工商银行", ro.get("receiveBank").getAsString());
        assertTrue(accept.isFinishing());
    }

    @Test
    public void receivedOrderTwinTakesAnEvaluationAndTheTicketShowsThePreRecord() {
        login("13800000001");
        // As the row of ReceiveOrderListNewAdapter (which nothing hosts) starts it.
        ReceiveOrderDetailsActivity details = start(new Intent(app, ReceiveOrderDetailsActivity.class)
                .putExtra("orderId", "3001").putExtra("position", 0), ReceiveOrderDetailsActivity.class);
        // The add button becomes visible only after the order has loaded; the test waits for it
        // before using it.
        waitUntil("the finished order", () -> details.findViewById(R.id.btn_add_evaluate).getVisibility() == View.VISIBLE);
        click(details.findViewById(R.id.btn_add_evaluate));
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        ((RatingBar) pop.findViewById(R.id.rb)).setRating(5);
        ((EditText) pop.findViewById(R.id.edt_mark)).setText("调度准时");
        click(pop.findViewById(R.id.txt_ok));
        // After a saved evaluation the screen shows its view-evaluation button.
        waitUntil("the evaluation", () -> details.findViewById(R.id.btn_view_evaluate).getVisibility() == View.VISIBLE);
        JsonObject e = row("evaluations", "orderId", "3001");
        assertEquals(5, e.get("score").getAsInt());
        assertEquals("调度准时", e.get("comment").getAsString());

        PreRecordTicketActivity ticket = start(new Intent(app, PreRecordTicketActivity.class).putExtra("orderNo", "SO202506100902"), PreRecordTicketActivity.class);
        waitUntil("the ticket", () -> ((TextView) ticket.findViewById(R.id.tvSizeType)).length() > 0);
        // One child in the container is one pre-record entry for this order number.
        assertEquals(1, ((ViewGroup) ticket.findViewById(R.id.ll_precord_container)).getChildCount());

        // Two shells: neither screen asks anything of the server (see README).
        assertFalse(start(EvaluateActivity.class).isFinishing());
        assertFalse(start(SelectOilAddressActivity.class).isFinishing());
    }

    /** The profile MainActivity keeps in SP "userInfoBean" at every start, which these screens read. */
    private void cacheProfile() {
        HttpHelper.execute(app, RequestHelper.getInstance().allprofile(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object profile) {
                SPUtils.put(app, "userInfoBean", profile);
            }

            @Override
            public void onFail(String error) {
            }
        }, null);
        waitUntil("the profile", () -> !"".equals(SPUtils.get(app, "userInfoBean", "")));
    }

    /** A list of the adapter's rows, laid out on a phone-sized screen. */
    private static RecyclerView laidOut(Activity host, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    /** Taps the row showing the text in the first list under root. */
    private void tapListRow(View root, String text) {
        ListView lv = listUnder(root);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            if (viewWithText(row, text) != null) {
                lv.performItemClick(row, i, i);
                settle(100);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Depth-first search that returns the first ListView at or under v, or null when none is
     * found.
     */
    private static ListView listUnder(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = listUnder(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Answers the screen's last image pick with the sample image, as the Matisse picker does. */
    private void pickImage(Activity a) {
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull("no picker was opened", pick);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(new File("stubs/server/files/sample.png").getAbsolutePath());
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths));
    }

    @Test
    public void oldCertificationPairAlipayVipAndPointPages() throws Exception {
        login("13800000001");
        cacheProfile();
        // status 0 opens the Alipay screen for binding a new account.
        BindAlipayActivity alipay = start(new Intent(app, BindAlipayActivity.class).putExtra("status", 0), BindAlipayActivity.class);
        ((EditText) alipay.findViewById(R.id.edt_alipay_account)).setText("13800000001");
        click(alipay.findViewById(R.id.btn_check));
        waitUntil("the Alipay account", () -> alipay.isFinishing());
        // A successful check sets the Alipay certification status of user 1001 to 1 on the server.
        assertEquals(1, row("users", "id", "1001").get("alipayAccountCertificationStatus").getAsInt());

        String token = (String) SPUtils.get(app, "token", "");
        SignVIPActivity vip = start(SignVIPActivity.class);
        WebView page = vip.findViewById(R.id.webView);
        // The page URL carries the login token as its query parameter.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("applyVip?token=" + token));
        // Robolectric runs no script: the /applyVip part's button is read off the served page and its call made on the bridge.
        String html = new String(new URL(shadowOf(page).getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // Captures the method name of the first android.X() button inside the '/applyVip' entry of
        // the served page; group 1 is X.
        Matcher sign = Pattern.compile("'/applyVip':'[^']*<button onclick=\"android\\.(\\w+)\\(\\)\">").matcher(html);
        assertTrue(html, sign.find());
        // getMethod finds only public methods; the annotation check confirms the page can call it
        // through the bridge.
        Method call = SignVIPActivity.class.getMethod(sign.group(1));
        assertTrue(call.isAnnotationPresent(JavascriptInterface.class));
        // Invokes the method on the object registered under the name "android", the same object
        // the page's script would call.
        call.invoke(shadowOf(page).getJavascriptInterface("android"));
        assertTrue(vip.isFinishing());

        MembersPointActivity points = start(MembersPointActivity.class);
        ((Toolbar) points.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_point_rule, 0);
        Activity rule = startNext(points);
        // The rule page URL also ends with the login token.
        assertTrue(shadowOf((WebView) rule.findViewById(R.id.webView)).getLastLoadedUrl().endsWith(token));

        assertTrue(texts(root(start(PrivacyActivity.class))).stream().anyMatch(t -> t.contains("个人信息")));

        // Last: its success posts refresh events to every screen still registered.
        CertificationActivity first = start(CertificationActivity.class);
        // The next button shows once the first step loads as already certified.
        waitUntil("the certified first step", () -> first.findViewById(R.id.btn_next).getVisibility() == View.VISIBLE);
        click(first.findViewById(R.id.btn_next));
        // The next screen receives allCertificateAuditStatus 1, the value of the certified first
        // step.
        assertEquals(1, shadowOf(first).getNextStartedActivity().getIntExtra("allCertificateAuditStatus", 0));

        // The vehicle step as the first step's submission opens it: editable.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Certification2Activity second = start(Certification2Activity.class);
        // Each slot opens the image picker; the sample image is returned and the wait ends once
        // the files table grows by an upload.
        int[] slots = {R.id.llayout_1, R.id.llayout_2, R.id.llayout_3, R.id.llayout_4, R.id.llayout_5};
        for (int slot : slots) {
            int files = server.store().t("files").size();
            click(second.findViewById(slot));
            pickImage(second);
            waitUntil("the upload", () -> server.store().t("files").size() > files);
            settle(300);
        }
        // Each selector opens a popup whose OK takes its default choice, filling the three
        // required fields before submission.
        for (int id : new int[]{R.id.txt_car_type, R.id.txt_vehicle_sweep_type, R.id.txt_vehicle_sweep_height}) {
            click(second.findViewById(id));
            click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_ok));
        }
        click(second.findViewById(R.id.btn_check));
        waitUntil("the vehicle step", second::isFinishing);
        assertEquals("提交成功", lastToast());
        // The submission saves the policy information into the second-step record of user 1001.
        assertNotNull(row("authInfo2", "userId", "1001").get("oitUserCompulsoryInsurancePolicyInfo"));
    }

    @Test
    public void walletTwinsTopUpInfoCardsHistoryAndBill() {
        login("13800000001");
        RechargeActivity recharge = start(RechargeActivity.class);
        // A non-empty account field shows the top-up account info has loaded.
        waitUntil("the top-up account", () -> ((TextView) recharge.findViewById(R.id.txt_bank_account)).length() > 0);

        OpenWalletTipActivity tip = start(OpenWalletTipActivity.class);
        click(tip.findViewById(R.id.btn_open_wallet));
        waitUntil("the wallet screen", () -> tip.isFinishing());
        assertEquals(OpenWalletActivity.class.getName(), shadowOf(tip).getNextStartedActivity().getComponent().getClassName());

        WalletServiceContractActivity contract = start(WalletServiceContractActivity.class);
        assertTrue(shadowOf((WebView) contract.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("serviceContract.pdf"));

        BankListForCashBalanceActivity banks = start(BankListForCashBalanceActivity.class);
        RecyclerView rows = banks.findViewById(R.id.bank_rccl);
        // The seed data holds one card for this user, so the list shows one row before the new
        // card is added.
        waitUntil("the cards", () -> rows.getChildCount() == 1);
        click(banks.findViewById(R.id.llayout_add_bank));
        AddBankForCashBalanceActivity add = (AddBankForCashBalanceActivity) startNext(banks);
        ((EditText) add.findViewById(R.id.edt_bank_name)).setText("中国建设银行");
        ((EditText) add.findViewById(R.id.edt_card_no)).setText("6212261001000000007");
        ((EditText) add.findViewById(R.id.edt_bank_sub_name)).setText("宁波分行");
        click(add.findViewById(R.id.txt_address));
        // Answers the address picker with province, city and district names and ids, as the picker
        // would return them.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra("province", "浙江省").putExtra("provinceId", "330000").putExtra("city", "宁波市").putExtra("cityId", "330200")
                .putExtra("district", "北仑区").putExtra("districtId", "330206").putExtra("detailAddress", "新碶街道"));
        click(add.findViewById(R.id.btn_reset));
        // The card list counts two rows only after it reloads on return from the add screen.
        waitUntil("the new card", () -> add.isFinishing() && rows.getChildCount() == 2);
        // The province id from the picker result is saved on the new card record.
        assertEquals("330000", row("bankCards", "bankAccountNumber", "6212261001000000007").get("province").getAsString());
        click(rows.getChildAt(0));
        // Tapping a card returns it with RESULT_OK and closes the list.
        assertEquals(Activity.RESULT_OK, shadowOf(banks).getResultCode());
        assertTrue(banks.isFinishing());

        List<String> picked = new ArrayList<>();
        // The callback records province and city names, so one pick leaves a single joined entry
        // in picked.
        WalletAddressSelectorDialog.show(recharge, (province, city, county, street) -> picked.add(province.name + city.name));
        View selector = latestDialog().getWindow().getDecorView();
        waitUntil("the provinces", () -> viewWithText(selector, "浙江省") != null);
        tapListRow(selector, "浙江省");
        waitUntil("the cities", () -> viewWithText(selector, "宁波市") != null);
        tapListRow(selector, "宁波市");
        waitUntil("the address", () -> picked.equals(List.of("浙江省宁波市")));

        UndueCashDetailsListActivity undue = start(UndueCashDetailsListActivity.class);
        // Only the request is checked here, through the server log.
        waitUntil("the discount records", () -> server.log().stream().anyMatch(l -> l.contains("getDiscountApplyOrderRecord")));

        JsonObject finished = row("receiveOrders", "id", "3001");
        // The first seven characters of finishTime are passed as the month extra the bill screen
        // reads.
        String month = finished.get("finishTime").getAsString().substring(0, 7);
        BillDetailsListActivity bill = start(new Intent(app, BillDetailsListActivity.class).putExtra("date", month).putExtra("price", "1650"), BillDetailsListActivity.class);
        waitUntil("the bill rows", () -> ((RecyclerView) bill.findViewById(R.id.rccl)).getChildCount() == 1);
        // The price extra is shown with the currency sign as given.
        assertTrue(texts(root(bill)).contains("￥1650"));

        // 40 days in milliseconds is 40 × 24 × 3600 × 1000 = 3,456,000,000, which exceeds int's
        // 2,147,483,647, hence the long literal; the offset moves the server's clock forward so
        // the freight counts as settled.
        server.store().clockOffsetMs = 40L * 24 * 3600 * 1000;
        CashBalancesDetailsListActivity cash = start(CashBalancesDetailsListActivity.class);
        waitUntil("the settled freight", () -> texts(root(cash)).stream().anyMatch(t -> t.contains("运费结算")));
    }

    @Test
    public void oilTwinsFindAStationShowTheirPayCodeAndOrders() {
        login("13800000001");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BDLocation here = new BDLocation();
        here.setLatitude(30.87);
        here.setLongitude(121.84);
        // A fixed test location lets the station list request nearby stations without a real
        // location fix.
        LocationClient.setTestLocation(here);
        OilListActivity list = start(OilListActivity.class);
        ListView lv = list.findViewById(R.id.lv);
        waitUntil("the stations", () -> lv.getAdapter().getCount() > 2);
        // Builds the view for row 1 and clicks it, which opens that station's details.
        click(lv.getAdapter().getView(1, null, lv));
        OilStationDetailsActivity station = (OilStationDetailsActivity) startNext(list);
        waitUntil("the station", () -> ((TextView) station.findViewById(R.id.txt_station_name)).length() > 0);
        click(station.findViewById(R.id.llayout_navigation));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.txt_gaode));
        // No map app is installed under Robolectric, so the navigation choice gives this toast.
        assertEquals("请先安装高德地图", lastToast());

        click(list.findViewById(R.id.llayout_qr_code));
        QrCodeActivity code = (QrCodeActivity) startNext(list);
        waitUntil("the pay code", () -> ((ImageView) code.findViewById(R.id.img_qrcode)).getDrawable() != null);
        // Showing the pay code creates an oilSales record of kind "qr" on the server.
        assertNotNull(row("oilSales", "kind", "qr"));

        click(list.findViewById(R.id.ll_oil_order));
        Activity orders = startNext(list);
        // Rows of the oil order list start with "油站：", so any such text means orders were listed.
        waitUntil("the oil orders", () -> texts(root(orders)).stream().anyMatch(t -> t.startsWith("油站：")));
        click(list.findViewById(R.id.ll_oil_map));
        assertTrue(startNext(list) instanceof OilPointRecordActivity);
        click(list.findViewById(R.id.ll_oil_route));
        assertTrue(startNext(list) instanceof OilRouteActivity);
    }

    @Test
    public void postersShareAndTheShellRechargeTwinRecharges() {
        login("13800000001");
        PosterActivity poster = start(PosterActivity.class);
        click(poster.findViewById(R.id.tv_poster_wx_share));
        // The share button opens the share dialog at once.
        assertTrue(latestDialog() instanceof WxShareDialog && latestDialog().isShowing());
        click(poster.findViewById(R.id.tv_poster_iKnow));
        // The poster's dismiss button goes on to the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(poster).getNextStartedActivity().getComponent().getClassName());

        // The unused mall adapter's first tile is 买车.
        click(laidOut(poster, new ShoppingMallAdapter(poster, "", "", "", 0, false)).getChildAt(0));
        // laidOut binds the adapter so its first tile exists as child 0; clicking it opens the
        // buy-car poster.
        PosterBuyCarActivity buyCar = (PosterBuyCarActivity) startNext(poster);
        click(buyCar.findViewById(R.id.tv_poster_iKnow));
        assertTrue(startNext(buyCar) instanceof BuyCarActivity);
        // Opening the buy-car screen posts an apply log, seen in the server log.
        waitUntil("the buy-car log", () -> server.log().stream().anyMatch(l -> l.contains("truck/sale/apply/log")));

        ZheRechargeActivity recharge = start(new Intent(app, ZheRechargeActivity.class)
                .putExtra("purchaseChannel", "浙江壳牌加油站").putExtra("currentPrice", 7.93), ZheRechargeActivity.class);
        // Waits for both the recharge amounts and the current balance before recharging.
        waitUntil("the levels and the balance", () -> ((TextView) recharge.findViewById(R.id.txt_amount)).length() > 0
                && ((TextView) recharge.findViewById(R.id.txt_consume)).length() > 0);
        click(recharge.findViewById(R.id.btn_recharge));
        waitUntil("the recharge", () -> "充值成功".equals(lastToast()));
        // get(0) is this recharge because no earlier sale was stored in this test; the channel
        // extra is saved on it.
        assertEquals("浙江壳牌加油站", server.store().t("oilSales").get(0).get("purchaseChannel").getAsString());
    }
}
