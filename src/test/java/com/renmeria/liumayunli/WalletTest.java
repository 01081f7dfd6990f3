/*
 * Drives the app's wallet screens end to end under Robolectric against a stub server whose store
 * and request log the tests read and change directly. Each test logs in one seeded phone number,
 * walks from the Mine tab or the mall tiles into a wallet screen, fills it in, and checks the
 * figures the app shows after the server answers. The helpers below chain screens by hand: a
 * screen started for a result is opened with forResult and its answer delivered with giveBack, and
 * pickers and popups are answered by simulating taps. The field main holds the current
 * MainActivity and is set by each test before any helper that reads it.
 */
package com.renmeria.liumayunli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.renmeria.liumayunli.module.mine.ui.MineFragment;
import com.renmeria.liumayunli.module.wallet.ui.CashBalancesDetailsActivity;
import com.zhihu.matisse.Matisse;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

/** The wallet: opening it, cash and withdrawal, bank cards, consumption money, unsettled freight, conversions, sharing, coupons. */
public class WalletTest extends AppHarness {
    /**
     * Set by mine() or by a test's own login; open() and mineTab() read it, so it must be assigned
     * before either is called.
     */
    private MainActivity main;

    @Test
    public void driverOpensTheWalletOnlyWithAValidCard() {
        View mine = mine("13800000004");
        View row = mine.findViewById(R.id.llayout_open_wallet);
        // The open-wallet row's visibility depends on the user info the app loads, so the test
        // waits for a second info request and lets the UI settle before checking the row.
        waitUntil("the wallet status", () -> count("driver/uct/getInfo") >= 2);
        settle(300);
        assertEquals(View.VISIBLE, row.getVisibility());
        click(row);
        Activity open = startNext(main);
        // The name field arrives filled from the seeded driver's profile.
        assertEquals("李强", text(open, R.id.edt_name));

        Activity address = forResult(open, R.id.txt_address);
        click(address.findViewById(R.id.txt_select_address));
        // The region selector needs three picks; each one answers from a fresh region request, so
        // the second argument counts how many region answers must have arrived first.
        Dialog regions = latestDialog();
        pickRegion(regions, "上海市", 1);
        pickRegion(regions, "上海市", 2);
        pickRegion(regions, "浦东新区", 3);
        click(regions.findViewById(R.id.txt_ok));
        ((EditText) address.findViewById(R.id.edt_detail_address)).setText("川沙路100号");
        click(address.findViewById(R.id.btn_save));
        giveBack(open, address);
        // The address text joins the three picked regions with no separator, then appends " , "
        // and the typed detail.
        assertEquals("上海市上海市浦东新区 , 川沙路100号", text(open, R.id.txt_address));

        Activity idCard = forResult(open, R.id.txt_identify);
        pickPhoto(idCard, R.id.img_select_front_pic);
        // the screen copies each pick under the picked file's name, so the back waits until the front is sent
        waitUntil("the front upload", () -> count("file/fileUpload") >= 1);
        pickPhoto(idCard, R.id.img_select_back_pic);
        waitUntil("both uploads", () -> count("file/fileUpload") >= 2);
        settle(300);
        click(idCard.findViewById(R.id.btn_save));
        giveBack(open, idCard);
        // This third upload raises the running upload count to three, counting the two ID card
        // sides.
        Activity personAndCar = forResult(open, R.id.txt_person_and_car);
        pickPhoto(personAndCar, R.id.img_select_pic);
        waitUntil("the upload", () -> count("file/fileUpload") >= 3);
        settle(300);
        click(personAndCar.findViewById(R.id.btn_save));
        giveBack(open, personAndCar);

        Activity banks = forResult(open, R.id.txt_open_bank_name);
        tapRow(banks, "中国工商银行");
        giveBack(open, banks);
        Activity branches = forResult(open, R.id.txt_bank_sub_name);
        tapRow(branches, "中国工商银行上海市浦东分行");
        giveBack(open, branches);

        EditText card = open.findViewById(R.id.edt_card_no);
        card.setText("6222021001987654320");
        click(open.findViewById(R.id.btn_save));
        // A number differing only in its last digit from the accepted one is refused on the
        // client, so the stored wallet status stays at its default.
        waitUntil("the card check", () -> "银行卡号不正确".equals(lastToast()));
        assertEquals("0", walletStatus("13800000004"));

        card.setText("6222021001987654321");
        click(open.findViewById(R.id.btn_save));
        // The dialog may exist before its close button is laid out, so the wait checks for that
        // button as well as for a showing dialog.
        waitUntil("the result dialog", () -> latestDialog() != null && latestDialog().isShowing() && latestDialog().findViewById(R.id.btn_close) != null);
        click(latestDialog().findViewById(R.id.btn_close));
        assertTrue(open.isFinishing());
        // The server now records the wallet as open, and the Mine tab hides the open-wallet row in
        // response.
        assertEquals("1", walletStatus("13800000004"));
        waitUntil("the Mine row to go", () -> row.getVisibility() == View.GONE);
    }

    @Test
    public void cashListFiltersByKindAndWithdrawalMovesTheBalances() {
        View mine = mine("13800000001");
        Activity cash = open(mine, R.id.llayout_cash_balance);
        View screen = cash.getWindow().getDecorView();
        // Seed data for this driver: a 1200.00 balance with one income of 1650.00 and one expense
        // of 450.00.
        waitUntil("the balance and its history", () -> "1200.00".equals(text(cash, R.id.txt_money)) && shows(screen, "-450.00") && shows(screen, "+1650.00"));
        filter(cash, "收入");
        waitUntil("income only", () -> shows(screen, "+1650.00") && !shows(screen, "-450.00"));
        filter(cash, "支出");
        waitUntil("expenses only", () -> shows(screen, "-450.00") && !shows(screen, "+1650.00"));
        tapRow(cash, "-450.00");
        // Tapping a history row starts the detail screen, checked here by class name without
        // launching it.
        assertEquals(CashBalancesDetailsActivity.class.getName(), shadowOf(cash).getNextStartedActivity().getComponent().getClassName());

        click(cash.findViewById(R.id.toolbar_right));
        Activity withdraw = startNext(cash);
        waitUntil("the card", () -> "尾号6789储蓄卡".equals(text(withdraw, R.id.txt_bank_account_suffix)));
        EditText money = withdraw.findViewById(R.id.edt_money);
        money.setText(".");   // a lone decimal point counts as 0
        click(withdraw.findViewById(R.id.btn_withdrawal));
        assertEquals("提现金额不能为0", lastToast());
        money.setText("1200.01");
        click(withdraw.findViewById(R.id.btn_withdrawal));
        // 1200.01 is one cent over the 1200.00 balance, so the client refuses it before any
        // request.
        assertEquals("提现金额不能超过余额", lastToast());
        money.setText("200");
        click(withdraw.findViewById(R.id.btn_withdrawal));
        waitUntil("the result dialog", () -> latestDialog() != null && latestDialog().findViewById(R.id.btn_i_know) != null);
        click(latestDialog().findViewById(R.id.btn_i_know));
        assertTrue(withdraw.isFinishing());
        // 1200.00 minus 200 gives 1000.00, shown both on the cash screen and, with the currency
        // sign, on the Mine tab.
        waitUntil("the balances after the withdrawal", () -> "1000.00".equals(text(cash, R.id.txt_money))
                && "￥1000.00".equals(text(mine, R.id.txt_cash_Balance)));
    }

    @Test
    public void withdrawingNeedsCertification() {
        // The store is changed before login so the app reads the uncertified status when it loads
        // the user.
        server.store().userByPhone("13800000001").addProperty("allCertificateAuditStatus", 0);
        Activity cash = open(mine("13800000001"), R.id.llayout_cash_balance);
        click(cash.findViewById(R.id.toolbar_right));
        AlertDialog ask = (AlertDialog) latestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("您还未进行实名认证，请先进行实名认证!"));
        // The withdrawal screen must not start while the certification prompt is shown.
        assertNull(shadowOf(cash).getNextStartedActivity());
    }

    @Test
    public void addedBankCardShowsInTheList() {
        Activity cards = open(mine("13800000001"), R.id.llayout_bank_account);
        // The list first shows the seeded card so the later check can tell the new number apart.
        waitUntil("the card on file", () -> shows(cards.getWindow().getDecorView(), "6222021001123456789"));
        click(cards.findViewById(R.id.llayout_add_bank));
        Activity add = startNext(cards);
        Activity banks = forResult(add, R.id.tv_bank_name);
        tapRow(banks, "招商银行");
        giveBack(add, banks);
        ((EditText) add.findViewById(R.id.edt_name)).setText("张建国");
        ((EditText) add.findViewById(R.id.edt_card_no)).setText("6222021001987654321");
        ((EditText) add.findViewById(R.id.edt_id)).setText("310115198003124236");
        click(add.findViewById(R.id.btn_save));
        waitUntil("the save", add::isFinishing);
        waitUntil("the new card in the list", () -> shows(cards.getWindow().getDecorView(), "6222021001987654321"));
        // The chosen bank shows up in the stored record as its code.
        assertEquals("CMB", server.store().byId("bankCards", 1).get("bankCode").getAsString()); // the listed card was edited
    }

    @Test
    public void consumptionMoneyDiscountsToCash() {
        View mine = mine("13800000001");
        Activity consume = open(mine, R.id.llayout_consumption_balance);
        // This driver's consumption balance is seeded at 300.00.
        waitUntil("the balance", () -> "300.00".equals(text(consume, R.id.txt_money)));
        click(consume.findViewById(R.id.toolbar_right));
        Activity discount = startNext(consume);
        EditText money = discount.findViewById(R.id.edt_money);
        money.setText(".");   // a lone decimal point counts as 0
        click(discount.findViewById(R.id.btn_submit));
        assertEquals("提现金额不能为0", lastToast());
        money.setText("100");
        click(discount.findViewById(R.id.btn_submit));
        waitUntil("the result dialog", () -> latestDialog() != null && latestDialog().findViewById(R.id.btn_close) != null);
        click(latestDialog().findViewById(R.id.btn_close));
        assertTrue(discount.isFinishing());
        // Discounting 100 lowers consumption money from 300.00 to 200.00 and raises cash from
        // 1200.00 to 1290.00, so 90 of the 100 reaches cash.
        waitUntil("the balances after the discount", () -> "200.00".equals(text(consume, R.id.txt_money))
                && "￥1290.00".equals(text(mine, R.id.txt_cash_Balance)) && "￥200.00".equals(text(mine, R.id.txt_consume_balance)));
        View screen = consume.getWindow().getDecorView();
        filter(consume, "支出");
        waitUntil("the discount among the expenses", () -> shows(screen, "-100.00"));
        filter(consume, "收入");
        // Requiring at least three consumption queries keeps the absence check from passing before
        // the income-only list has been requested.
        waitUntil("no income", () -> count("consume/query") >= 3 && !shows(screen, "-100.00"));
    }

    @Test
    public void unsettledFreightIsAppliedForAndSettledIntoCash() {
        View mine = mine("13800000001");
        Activity undue = open(mine, R.id.llayout_undue_cash_balance);
        // The unsettled freight equals the 1650.00 income seen in the cash history.
        waitUntil("the unsettled freight", () -> "1650.00".equals(text(undue, R.id.txt_money)));
        click(undue.findViewById(R.id.toolbar_right));
        Activity apply = startNext(undue);
        waitUntil("the order", () -> shows(apply.getWindow().getDecorView(), "1650.00"));
        // Select-all marks every listed order, here the single 1650.00 order.
        click(apply.findViewById(R.id.rb_select_all));
        click(apply.findViewById(R.id.btn_submit));
        waitUntil("the result dialog", () -> latestDialog() != null && latestDialog().findViewById(R.id.btn_i_know) != null);
        click(latestDialog().findViewById(R.id.btn_i_know));
        assertTrue(apply.isFinishing());
        // After applying, the whole 1650.00 moves from the unsettled figure to the applied figure.
        waitUntil("the balances after applying", () -> "0.00".equals(text(undue, R.id.txt_money)) && "1650.00".equals(text(undue, R.id.txt_apply_money)));

        click(undue.findViewById(R.id.llayout_apply_message));
        Activity applications = startNext(undue);
        waitUntil("the application", () -> shows(applications.getWindow().getDecorView(), "待审核"));
        tapRow(applications, "待审核");
        Activity details = startNext(applications);
        waitUntil("the applied order", () -> shows(details.getWindow().getDecorView(), "SJ-JT-01"));
        // The only settlement in the store is the one just submitted; approving it through the
        // store stands in for the server side that settles it.
        JsonObject application = server.store().t("settlements").get(0);
        server.store().auditSettlement(application.get("discountNo").getAsString(), true, "同意");
        Activity cash = open(mine, R.id.llayout_cash_balance);
        // Cash rises from 1200.00 to 2833.50, that is by 1633.50, which is 16.50 less than the
        // 1650.00 applied for.
        waitUntil("the settled cash", () -> "2833.50".equals(text(cash, R.id.txt_money)));
    }

    @Test
    public void unsettledCashConvertsToConsumptionMoney() {
        // This test enters from a mall tile, so it logs in itself rather than going through
        // mine().
        main = (MainActivity) startNext(login("13800000001"));
        RecyclerView tiles = mall(main);
        tapRow(tiles, "现金转消费金");
        Activity convert = startNext(main);
        // The convertible amount is the driver's 1650.0 of unsettled freight.
        waitUntil("the convertible amount", () -> "您当前可转消费金:1650.0".equals(text(convert, R.id.tv_cash_to_consume)));
        ((EditText) convert.findViewById(R.id.et_cash_to_consume)).setText("100");
        click(convert.findViewById(R.id.btn_cash_to_consume_submit));
        waitUntil("the conversion", convert::isFinishing);
        assertEquals("转换成功", lastToast());
        View mine = mineTab();
        // Converting 100 raises consumption money from 300.00 to 400.00 and lowers the unexpired
        // cash from 1650.00 to 1550.00.
        waitUntil("the balances after converting", () -> "￥400.00".equals(text(mine, R.id.txt_consume_balance)) && "￥1550.00".equals(text(mine, R.id.txt_unexpired_cash_balance)));
    }

    @Test
    public void captainSharesConsumptionMoneyWithAFleetDriver() {
        // The second seeded phone belongs to a fleet captain, whose fleet includes the driver from
        // the first test.
        main = (MainActivity) startNext(login("13800000002"));
        RecyclerView tiles = mall(main);
        tapRow(tiles, "消费金分配");
        Activity share = startNext(main);
        waitUntil("the fleet", () -> shows(share.getWindow().getDecorView(), "李强") && shows(share.getWindow().getDecorView(), "消费金余额: 150.0"));
        click(share.findViewById(R.id.tv_share));
        // The setting form is a dialog fragment found through the activity's fragment manager; its
        // view holds the form fields.
        DialogFragment setting = (DialogFragment) ((FragmentActivity) share).getSupportFragmentManager().findFragmentByTag("");
        View form = setting.getView();
        // The driver picker is filled from a second account request, so the form waits for it
        // before opening the picker.
        waitUntil("the drivers", () -> count("consume/account/info") >= 2);
        settle(200);
        click(form.findViewById(R.id.tv_name));
        choose("李强");
        click(form.findViewById(R.id.tv_share));
        // The share-type field opens its own drop-down, answered here with the share entry.
        choose("分配");
        ((EditText) form.findViewById(R.id.tv_money)).setText("50");
        click(form.findViewById(R.id.confirm));
        waitUntil("the share", () -> "分配成功".equals(lastToast()));
        // The screen refreshes only on its pull gesture, so the listener is fired directly.
        pullToRefresh(share.findViewById(R.id.consume_refresh));
        // 50 moves from one account to the other: the driver's 150.0 becomes 200.0 and a second
        // account shows 1950.0.
        waitUntil("the shared balances", () -> shows(share.getWindow().getDecorView(), "消费金余额: 200.0") && shows(share.getWindow().getDecorView(), "消费金余额: 1950.0"));
    }

    @Test
    public void couponWalletListsTheDriversCoupons() {
        Activity coupons = open(mine("13800000001"), R.id.llayout_coupon);
        waitUntil("the coupons", () -> shows(coupons.getWindow().getDecorView(), "加油券") && shows(coupons.getWindow().getDecorView(), "ETC券"));
        // The selection marker is hidden when the coupon list is opened from the wallet.
        assertEquals(View.GONE, coupons.findViewById(R.id.img_select).getVisibility());
    }

    // ---------------------------------------------------------------- helpers

    /** Logs in, shows the Mine tab and waits for its balances. */
    private View mine(String phone) {
        // Waits for the home list first so the Mine tab is opened only after the main screen has
        // loaded.
        main = (MainActivity) startNext(login(phone));
        awaitHomeList();
        return mineTab();
    }

    /**
     * Switches main to the Mine tab and returns that fragment's root view once its balances have
     * loaded.
     */
    private View mineTab() {
        click(main.findViewById(R.id.fl_main_mine));
        View mine = null;
        // The last MineFragment found wins; none found fails the assertion below.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) mine = f.getView();
        assertNotNull(mine);
        View tab = mine;
        // The cash balance gets its currency sign only once the data arrives, so that prefix marks
        // the tab as loaded.
        waitUntil("the Mine balances", () -> text(tab, R.id.txt_cash_Balance).startsWith("￥"));
        return mine;
    }

    /**
     * Taps a Mine row and returns the screen it starts from main.
     */
    private Activity open(View mine, int row) {
        click(mine.findViewById(row));
        return startNext(main);
    }

    /** Taps a view that starts a screen for a result and starts that screen. */
    private Activity forResult(Activity parent, int button) {
        click(parent.findViewById(button));
        // Peeking rather than taking leaves the request queued, so giveBack can later take it and
        // reply to the same intent.
        ShadowActivity.IntentForResult next = shadowOf(parent).peekNextStartedActivityForResult();
        assertNotNull(next);
        return startNext(parent);
    }

    /** Hands a finished screen's result back to the screen that asked for it. */
    private void giveBack(Activity parent, Activity child) {
        // The child must already have finished, otherwise its result code and intent would not be
        // final.
        assertTrue(child.isFinishing());
        ShadowActivity.IntentForResult request = shadowOf(parent).getNextStartedActivityForResult();
        shadowOf(parent).receiveResult(request.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // A short settle lets the parent handle the result before the test reads its fields.
        settle(100);
    }

    /** Answers the image picker a photo slot opens with the seed picture. */
    private void pickPhoto(Activity screen, int slot) {
        // Permissions are granted before the tap so the slot opens the picker instead of asking
        // for them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(screen.findViewById(slot));
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull(picker);
        ArrayList<String> paths = new ArrayList<>();
        // The path is resolved against the working directory, so the tests expect to run from the
        // project root.
        paths.add(new File("stubs/server/files/sample.png").getAbsolutePath());
        // The picker is answered with RESULT_OK and a one-item list of paths under Matisse's
        // selection key.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths));
    }

    /** Picks an entry of the address selector once its list holds the n-th region answer. */
    private void pickRegion(Dialog dialog, String name, int answers) {
        // The first ListView in the dialog holds whichever level is showing.
        ListView list = findFirst(dialog.getWindow().getDecorView(), ListView.class);
        // Needing at least this many region answers keeps a name repeated across levels, such as
        // the same name for province and city, from matching the earlier list.
        waitUntil(name, () -> count("param/cityarea") >= answers && viewWithText(list, name) != null);
        settle(100);
        View item = viewWithText(list, name);
        int position = list.getPositionForView(item);
        // The position is also passed as the item id.
        list.performItemClick(item, position, position);
        settle(200);
    }

    /**
     * Opens a screen's filter drop-down and picks the given kind.
     */
    private void filter(Activity screen, String kind) {
        click(screen.findViewById(R.id.tv_filter));
        choose(kind);
    }

    /** Taps an entry of the drop-down list that shows last. */
    private void choose(String entry) {
        // Waits until the latest popup is showing and holds a list with at least one item.
        waitUntil("the list with " + entry, () -> {
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            return popup != null && popup.isShowing() && filledList(popup.getContentView()) != null;
        });
        tapRow(filledList(shadowOf(app).getLatestPopupWindow().getContentView()), entry);
        settle(600);   // a tapped control ignores taps for 500 ms
    }

    /**
     * Searches depth first for the first RecyclerView whose adapter has items; an empty
     * RecyclerView is still searched through its children, and null comes back when none matches.
     */
    private static RecyclerView filledList(View root) {
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null && ((RecyclerView) root).getAdapter().getItemCount() > 0) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = filledList(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void pullToRefresh(SwipeRefreshLayout refresh) {
        try {
            // The refresh listener is read from SwipeRefreshLayout's private field; if the field
            // cannot be read the test fails with an AssertionError.
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(refresh)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private String walletStatus(String phone) {
        JsonObject u = server.store().userByPhone(phone);
        // A user without the property counts as "0", the not-opened status.
        return u.has("openWalletStatus") ? u.get("openWalletStatus").getAsString() : "0";
    }

    private long count(String path) {
        // Counts every logged request whose line contains the path, so the counts grow over a test
        // and checks use thresholds.
        return server.log().stream().filter(l -> l.contains(path)).count();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        // Fails with a ClassCastException if the id is not a TextView, or a NullPointerException
        // if it is not found.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Waits for a view showing the text to appear on the screen, then taps the row that holds it.
     */
    private void tapRow(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        waitUntil(text, () -> viewWithText(root, text) != null);
        tapRow(root, text);
    }
}
