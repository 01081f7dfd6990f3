/*
 * Walks the bill tab and the mall from a logged-in MainActivity, with the harness server's store
 * supplying orders, trucks, wallets, stations and payment state. Each test starts through mainAs,
 * which logs in by phone and waits for the home list, then reaches screens by tapping rows and
 * following the started intents with startNext. Tests that depend on location call locateAt before
 * starting, so the test location and permissions are in place when the station screens ask for a
 * fix. Assertions read both views and the server's store or request log, showing that a request
 * went out and its result was rendered.
 */
package com.renmeria.liumayunli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.renmeria.liumayunli.module.ShoppingMall.ui.CashToConsumeActivity;
import com.renmeria.liumayunli.module.ShoppingMall.ui.CnpcReChargeHistoryActivity;
import com.renmeria.liumayunli.module.ShoppingMall.ui.CosumeShareActivity;
import com.renmeria.liumayunli.module.ShoppingMall.ui.OilCustomerServiceActivity;
import com.renmeria.liumayunli.module.ShoppingMall.ui.ZheRechargeHistoryActivity;
import com.renmeria.liumayunli.module.ShoppingMall.ui.ZheRechargeHistoryHuActivity;
import com.renmeria.liumayunli.module.ShoppingMall.ui.ZheRechargeHistoryNBActivity;
import com.renmeria.liumayunli.module.bill.ui.BillFragment;
import com.renmeria.liumayunli.module.mine.ui.BuyCarActivity;
import com.renmeria.liumayunli.utils.DatePickerDialog;
import com.renmeria.liumayunli.view.MapSelectDialog;
import com.renmeria.liumayunli.view.PaymentSuccessDialog;
import com.renmeria.liumayunli.view.WxShareDialog;

import org.junit.Test;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

/** The monthly bill, and the mall: fuel-card and ETC recharge, stations, QR payment, buying a truck. */
public class BillAndMallTest extends AppHarness {

    @Test
    public void billListsTheMonthsOrdersAndConfirmsOnce() {
        MainActivity main = mainAs("13800000001");
        click(main.findViewById(R.id.fl_main_bill));
        View bill = fragment(main, BillFragment.class).getView();
        Calendar finished = Calendar.getInstance();
        // The month picked is the month of a date 19 days ago. On the 10th of a month that is the
        // previous month; on the 25th it is the current one.
        finished.add(Calendar.DATE, -19);
        pickMonth(bill, finished);
        TextView confirm = bill.findViewById(R.id.tv_confirm_bill);
        // The wait covers both the status text and the 1650 total, so the month's orders have
        // loaded before confirming.
        waitUntil("the month's bill", () -> "未确认".contentEquals(confirm.getText()) && shows(bill, "1650"));
        click(confirm);
        // Confirming asks first; the positive button sends the confirmation.
        click(((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil("the confirmation", () -> "已确认".contentEquals(confirm.getText()));
        assertFalse(confirm.isEnabled());

        // Tapping the 1650.0 row opens the bill's details screen.
        tapRow(bill.findViewById(R.id.recyclerview), "1650.0");
        Activity details = startNext(main);
        waitUntil("the bill details", () -> shows(details.getWindow().getDecorView(), "箱号：TGHU8832107"));

        pickMonth(bill, finished);   // reloaded, the month stays confirmed and can't be confirmed again
        // Waits until the list request has reached the server a third time, then settles so the
        // reloaded state is rendered before it is read.
        waitUntil("the reload", () -> server.log().stream().filter(l -> l.contains("getConfirmOrderListOfDriver")).count() >= 3);
        settle(300);
        assertEquals("已确认", confirm.getText().toString());
        assertFalse(confirm.isEnabled());
    }

    @Test
    public void captainWithoutEnterprisePicksTheTruckOfTheBill() {
        // Removing the enterprise id from this user is what brings up truck selection on the bill
        // tab.
        server.store().userByPhone("13800000002").remove("logisticsEnterpriseId");
        MainActivity main = mainAs("13800000002");
        click(main.findViewById(R.id.fl_main_bill));
        View bill = fragment(main, BillFragment.class).getView();
        // The truck list must have loaded before the selector is opened.
        waitUntil("the trucks", () -> server.log().stream().anyMatch(l -> l.contains("getTractorList")));
        settle(300);
        click(bill.findViewById(R.id.ll_select_car));
        // The trucks appear in a popup window, not a dialog.
        tapRow(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerview), "沪D90876");
        // After a truck is chosen, the bill request must carry tractorLicensePlateNo.
        waitUntil("the truck's bill", () -> server.log().stream().anyMatch(l -> l.contains("getConfirmOrderListOfDriver") && l.contains("tractorLicensePlateNo")));
        assertEquals("沪D90876", ((TextView) bill.findViewById(R.id.tv_car)).getText().toString());
    }

    @Test
    public void eachMallTileOpensItsScreenAndEtcOnlyWhenAccepted() {
        MainActivity main = mainAs("13800000001");
        RecyclerView tiles = mall(main);
        assertNull("showing the mall opens nothing by itself", shadowOf(main).getNextStartedActivity());
        // LinkedHashMap keeps the tiles tapped in insertion order, so the 500 ms tap guard is
        // respected between them.
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put("中石化卡充值", CnpcReChargeHistoryActivity.class);
        screens.put("撬装点(沪)", ZheRechargeHistoryHuActivity.class);
        screens.put("撬装点(甬)", ZheRechargeHistoryNBActivity.class);
        screens.put("壳牌卡充值(浙)", ZheRechargeHistoryActivity.class);
        screens.put("联系加油客服", OilCustomerServiceActivity.class);
        screens.put("现金转消费金", CashToConsumeActivity.class);
        for (Map.Entry<String, Class<?>> e : screens.entrySet()) {
            tapRow(tiles, e.getKey());
            settle(600);   // a tile ignores taps for 500 ms after one
            // The tile's label is the assertion message, so a failure names the tile that opened
            // the wrong screen.
            assertEquals(e.getKey(), e.getValue().getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        tapRow(tiles, "ETC查账");   // hands over to WeChat, no screen of ours
        tapRow(tiles, "ETC充值");
        waitUntil("the ETC history", () -> {
            // Peeks rather than pops, so polling does not consume an intent before it matches; the
            // ETC history is told apart by its purchaseChannel extra.
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && "浙江货车ETC".equals(next.getStringExtra("purchaseChannel"));
        });
        // The banner's first page opens the buy-car screen.
        click(bannerPage(main));
        assertEquals(BuyCarActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void etcTileStaysShutWhenEtcRechargeIsNotAccepted() {
        MainActivity main = mainAs("13800000002");
        RecyclerView tiles = mall(main);
        // This user gets the consumption-share tile, which opens its screen straight away.
        tapRow(tiles, "消费金分配");   // a captain shares consumption money
        assertEquals(CosumeShareActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Outwaits the 500 ms tap guard so the ETC tap is not ignored.
        settle(600);
        tapRow(tiles, "ETC充值");
        // At least two wallet requests must have gone out before the check, then a settle; only
        // then does "nothing started" mean the ETC tap was refused.
        waitUntil("the wallet answer", () -> server.log().stream().filter(l -> l.contains("driver/uct/getInfo")).count() >= 2);
        settle(300);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void cardRechargeWithCouponShowsInHistoryAndRefusesMoreThanTheBalance() {
        MainActivity main = mainAs("13800000001");
        tapRow(mall(main), "中石化卡充值");
        Activity history = startNext(main);
        click(history.findViewById(R.id.txt_recharge_title));
        Activity recharge = startNext(history);
        // A ￥300.00 balance is the limit the amounts below are tested against.
        waitUntil("the balance", () -> "￥300.00".contentEquals(((TextView) recharge.findViewById(R.id.txtConsume)).getText()));

        click(recharge.findViewById(R.id.btn_user_coupon));
        Activity coupons = startNext(recharge);
        waitUntil("the coupons", () -> viewWithText(coupons.getWindow().getDecorView(), "加油券") != null);
        tapRow(coupons.getWindow().getDecorView(), "加油券");
        // Choosing a coupon closes the coupon list and returns its value to the recharge screen.
        assertTrue(coupons.isFinishing());
        assertEquals("已选择20.0元消费券", ((TextView) recharge.findViewById(R.id.use_coupon_tips)).getText().toString());

        click(recharge.findViewById(R.id.txt_500));   // 500 > 300 balance + 20 coupon
        click(recharge.findViewById(R.id.btn_recharge));
        assertEquals("操作有误！您本次需要加油超过余额", lastToast());

        EditText other = recharge.findViewById(R.id.edt_other_money);
        click(other);
        // 320 is exactly the 300 balance plus the 20 coupon, so it is accepted.
        other.setText("320");
        click(recharge.findViewById(R.id.btn_recharge));
        waitUntil("the recharge", recharge::isFinishing);
        assertEquals("充值成功", lastToast());
        waitUntil("the new history row", () -> shows(history.findViewById(R.id.rccl), "320.0"));
        // 320 minus the 20 coupon takes 300 from the wallet, leaving 0.
        assertEquals(0.0, server.store().wallet(server.store().userByPhone("13800000001")).get("consumeBalance").getAsDouble(), 0.001);
    }

    @Test
    public void ningboStationsListAndRechargeByLitresShowsInHistory() {
        // Coordinates near Ningbo are set before MainActivity starts, so the station screen gets
        // this fix.
        locateAt(29.90, 121.85);
        MainActivity main = mainAs("13800000001");
        tapRow(mall(main), "撬装点(甬)");
        Activity stations = startNext(main);
        View list = stations.findViewById(R.id.rccl);
        waitUntil("the Ningbo stations", () -> shows(list, "宁波加油站·北仑大碶站") && shows(stations.findViewById(R.id.txt_current_price), "7.55"));
        // The first navigation button in the list opens the map-choice dialog.
        click(findById(list, R.id.btn_navigation));
        assertTrue(latestDialog() instanceof MapSelectDialog);
        latestDialog().dismiss();

        click(stations.findViewById(R.id.txt_recharge_title));
        Activity recharge = startNext(stations);
        // A 300.0 balance confirms the recharge screen has loaded.
        waitUntil("the balance", () -> "300.0".contentEquals(((TextView) recharge.findViewById(R.id.txt_consume)).getText()));
        EditText litres = recharge.findViewById(R.id.edt_other_money);
        click(recharge.findViewById(R.id.txt_1000));
        touch(litres);   // the presets deselected, the empty field asks for litres
        click(recharge.findViewById(R.id.btn_recharge));
        assertEquals("请先选择充值升数，再发起充值！", lastToast());
        settle(600);   // the button ignores taps for 500 ms after one
        // 30 litres in the field, which then appears as 30.0L in the history.
        litres.setText("30");
        click(recharge.findViewById(R.id.btn_recharge));
        waitUntil("the recharge", recharge::isFinishing);
        assertEquals("充值提交成功", lastToast());

        click(stations.findViewById(R.id.ll_oil_history_record));
        Activity records = startNext(stations);
        waitUntil("the recharge in the history", () -> shows(records.getWindow().getDecorView(), "30.0L"));
    }

    @Test
    public void shanghaiStationsSortAndQrPaymentSucceedsOnlyOncePaid() {
        // Coordinates near Shanghai give the distance order that the first wait expects.
        locateAt(31.35, 121.62);
        MainActivity main = mainAs("13800000001");
        tapRow(mall(main), "撬装点(沪)");
        ZheRechargeHistoryHuActivity stations = (ZheRechargeHistoryHuActivity) startNext(main);
        RecyclerView list = stations.findViewById(R.id.rccl);
        waitUntil("the nearest first", () -> firstStation(list).equals("上海撬装站点·外高桥港城站"));
        click(stations.findViewById(R.id.llayout_order));
        // The sort popup's price option reorders the list so the cheapest station comes first.
        tapRow(shadowOf(app).getLatestPopupWindow().getContentView(), "按价格最低");
        waitUntil("the cheapest first", () -> firstStation(list).equals("上海撬装站点·洋山芦潮港站"));
        click(stations.findViewById(R.id.llayout_city));
        View cities = shadowOf(app).getLatestPopupWindow().getContentView();
        waitUntil("the provinces", () -> viewWithText(cities.findViewById(R.id.rccl_province), "浙江") != null);
        // Province then city narrows the list to one station; the cities load only after a
        // province is chosen.
        tapRow(cities.findViewById(R.id.rccl_province), "浙江");
        waitUntil("the cities", () -> viewWithText(cities.findViewById(R.id.rccl_city), "宁波") != null);
        tapRow(cities.findViewById(R.id.rccl_city), "宁波");
        waitUntil("the Ningbo station only", () -> firstStation(list).equals("宁波加油站·北仑大碶站") && list.getAdapter().getItemCount() == 1);

        click(stations.findViewById(R.id.txt_recharge_title));
        Activity pay = startNext(stations);
        TextView code = pay.findViewById(R.id.tv_payment_code);
        // The pay code text appears once the payment request returns, and it is the key for
        // markPaid below.
        waitUntil("the pay code", () -> code.getText().length() > 0);
        // The QR code is drawn as a bitmap into the image view.
        assertTrue(((ImageView) pay.findViewById(R.id.iv_recharge_oil)).getDrawable() instanceof BitmapDrawable);
        settle(4000);   // polled at least once more: still unpaid
        assertFalse(latestDialog() instanceof PaymentSuccessDialog);

        // Marking the code paid with 200 in the store is what the next poll detects, and the
        // success dialog shows 200.0.
        server.store().markPaid(code.getText().toString(), 200);
        waitUntil("the success dialog", () -> latestDialog() instanceof PaymentSuccessDialog && latestDialog().isShowing());
        assertTrue(shows(latestDialog().getWindow().getDecorView(), "200.0"));
    }

    @Test
    public void buyCarPageLoadsAndSharesThroughWeChat() {
        MainActivity main = mainAs("13800000001");
        mall(main);
        click(bannerPage(main));
        BuyCarActivity buy = (BuyCarActivity) startNext(main);
        // Opening the screen logs interest in buying to the server.
        waitUntil("the interest log", () -> server.log().stream().anyMatch(l -> l.contains("truck/sale/apply/log")));
        WebView web = buy.findViewById(R.id.webView);
        String page = shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.contains("/oitPortal/web/h5/dist/index.html"));
        // The page URL with "share" added is passed to the WebViewClient as the page's share link
        // would be, which opens the share dialog.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, page + "share");   // the page's share link
        Dialog share = latestDialog();
        assertTrue(share instanceof WxShareDialog);
        // Choosing a private share closes the dialog.
        click(share.findViewById(R.id.tv_share_private));
        assertFalse(share.isShowing());
    }

    // ---------------------------------------------------------------- helpers

    private MainActivity mainAs(String phone) {
        // The screen started after login is MainActivity; the home list must load before a test
        // taps anything.
        MainActivity main = (MainActivity) startNext(login(phone));
        awaitHomeList();
        return main;
    }

    private static <T extends Fragment> T fragment(MainActivity main, Class<T> cls) {
        // Returns the first attached fragment of the class, or fails with an AssertionError that
        // names it.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The banner's first page, the buy-car image, the only one that opens a screen; the banner turns every 5 s. */
    private View bannerPage(MainActivity main) {
        View banner = main.findViewById(R.id.img_banner);
        waitUntil("the banner", () -> findFirst(banner, ImageView.class) != null);
        ViewPager2 pager = findFirst(banner, ViewPager2.class);
        pager.setCurrentItem(0, false);   // swiped back to it, as a driver would
        RecyclerView pages = findFirst(pager, RecyclerView.class);
        // Waits until position 0 is bound, since the pager lays out its pages asynchronously.
        waitUntil("the first page", () -> pages.findViewHolderForAdapterPosition(0) != null);
        return pages.findViewHolderForAdapterPosition(0).itemView;
    }

    private void pickMonth(View bill, Calendar month) {
        click(bill.findViewById(R.id.ll_select_time));
        DatePickerDialog picker = (DatePickerDialog) latestDialog();
        // The year and month NumberPickers share a parent, year first. Calendar months count from
        // 0, so March (2) is set as 3.
        ViewGroup pickers = (ViewGroup) findFirst(picker.getWindow().getDecorView(), NumberPicker.class).getParent();
        ((NumberPicker) pickers.getChildAt(0)).setValue(month.get(Calendar.YEAR));
        ((NumberPicker) pickers.getChildAt(1)).setValue(month.get(Calendar.MONTH) + 1);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private void locateAt(double lat, double lng) {
        // Both location permissions are granted so the app's location request is not blocked, and
        // the fix below becomes the one LocationClient returns.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BDLocation here = new BDLocation();
        here.setLatitude(lat);
        here.setLongitude(lng);
        LocationClient.setTestLocation(here);
    }

    private static String firstStation(RecyclerView list) {
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // An empty string when position 0 is not laid out yet lets waitUntil keep polling instead
        // of failing.
        return first == null ? "" : ((TextView) first.itemView.findViewById(R.id.txt_name)).getText().toString();
    }


    /** Touches the view with a finger, down and up. */
    private static void touch(View view) {
        // Down and up share one timestamp and the point (1,1) inside the view, and each event is
        // recycled once dispatched.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, 1, 1, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        // Idles the main looper so the touch's handling runs before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View findById(View root, int id) {
        View v = root.findViewById(id);
        // Fails at the lookup so a missing view is reported here rather than as a later
        // NullPointerException.
        assertNotNull(v);
        return v;
    }
}
