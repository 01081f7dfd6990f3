/*
 * Robolectric tests that drive the main screen against the harness's test server. They cover the
 * order pool list, its filters and keyword search, the location prompt that switches the harbour,
 * the driver's preference dialog, grabbing an order from the list or from the details screen,
 * paging in the normal-business list and the grab countdown text. Most tests begin with openPool,
 * which either logs the driver in or starts logged out, then waits for the five Shanghai orders.
 * orderNos reads order numbers from the adapter's data, so assertions compare data order rather
 * than drawn rows. row, wheel and pick turn a label into the view to tap.
 */
package com.renmeria.liumayunli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.Gson;
import com.renmeria.liumayunli.module.home.Adapter.OrderListNewAdapter;
import com.renmeria.liumayunli.module.home.bean.OrderLabelListBean;
import com.renmeria.liumayunli.module.home.bean.ReceiceListBean.DataEntity.OrderListEntity;
import com.renmeria.liumayunli.module.home.ui.FightView;
import com.renmeria.liumayunli.module.home.ui.FileDisplayActivity;
import com.renmeria.liumayunli.module.home.ui.HomeFragment;
import com.renmeria.liumayunli.module.home.ui.NormalBusinessFragment;
import com.renmeria.liumayunli.module.home.ui.OrderDetails2Activity;
import com.renmeria.liumayunli.module.receiveordersearch.ui.FileShowActivity;
import com.renmeria.liumayunli.utils.SPUtils;
import com.renmeria.liumayunli.utils.WheelView;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** The order pool (运力池塘), the driver's order preferences, and grabbing an order. */
public class OrderPoolTest extends AppHarness {
    /**
     * Phone number that openPool hands to login for the logged-in tests; it differs from the
     * number ProgressTest logs in with.
     */
    static final String DRIVER = "13800000001";
    /**
     * The pool's unfiltered Shanghai list in the order the adapter holds it. openPool waits for
     * exactly this list, each filter test must come back to it after clearing a filter, and its
     * first four entries are the two pages of the normal-business test.
     */
    static final List<String> SHANGHAI = Arrays.asList("SO202507010006", "SO202507010005", "SO202507010004", "SO202507010002", "SO202507010001");

    /** The pool lists the harbour's orders; the location prompt picks the harbour; a keyword search narrows the list. */
    @Test
    public void poolListsOrdersOfTheLocatedHarbourAndSearches() {
        // Only this test sets the stored consent flag and the two location permissions before the
        // main screen starts, because it is the one that goes through the location prompt.
        SPUtils.put(app, "privacy_agree", true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = openPool(DRIVER);
        ListView lv = main.findViewById(R.id.lv);
        assertEquals(SHANGHAI, orderNos(lv));
        // The expected label is read from the same stored orderLabel JSON, taking the first entry
        // and trimming it, so the row check does not depend on a fixed label text.
        String label1 = new Gson().fromJson((String) SPUtils.get(app, "orderLabel", ""), OrderLabelListBean.class).getData().getList().get(0).getOrderLabel().trim();
        // containsAll ignores order and extra texts, so the row only has to show these five texts,
        // including both the non-VIP and VIP price on one line.
        assertTrue(texts(row(lv, "SO202507010001")).containsAll(Arrays.asList("外高桥五期码头", "SJ-JT-01", "洋山四期码头", label1, "非VIP:1650.0元  VIP:1700.0元")));

        // Only latitude, longitude and city are set; this becomes the position returned by the
        // location client once the prompt is accepted.
        BDLocation ningbo = new BDLocation();
        ningbo.setLatitude(29.87);
        ningbo.setLongitude(121.55);
        ningbo.setCity("宁波市");
        LocationClient.setTestLocation(ningbo);
        // The prompt is a dialog fragment that the home fragment's child manager shows under the
        // empty tag, so it is looked up by "".
        DialogFragment hint = (DialogFragment) homeOf(main).getChildFragmentManager().findFragmentByTag("");
        assertTrue(texts(hint.getDialog().getWindow().getDecorView()).contains("因业务派单，需要获取你的定位，是否允许"));
        click(hint.getDialog().findViewById(R.id.tv_ok));
        // Accepting the prompt moves the pool to Ningbo, which lists the single order
        // SO202507010003, while the city button shows the short name 宁波 rather than 宁波市.
        waitUntil("the Ningbo orders", () -> orderNos(lv).equals(Arrays.asList("SO202507010003")));
        assertEquals("宁波", ((TextView) main.findViewById(R.id.btn_city)).getText().toString());

        ((EditText) main.findViewById(R.id.edt_search)).setText("MSKU7720193400");
        // The keyword narrows the Ningbo list back to the Shanghai order SO202507010002, so the
        // search is not limited to the harbour just chosen.
        click(main.findViewById(R.id.btn_search));
        waitUntil("the search result", () -> orderNos(lv).equals(Arrays.asList("SO202507010002")));
    }

    /** Each filter alone narrows the pool to the orders that match it. */
    @Test
    public void eachFilterNarrowsThePool() {
        MainActivity main = openPool(DRIVER);
        ListView lv = main.findViewById(R.id.lv);
        // Each box is clicked twice. The second click clears it, and the wait for SHANGHAI makes
        // sure the next filter is tested on its own rather than combined with the previous one.
        click(main.findViewById(R.id.cb_big_box));
        waitUntil("big boxes", () -> orderNos(lv).equals(Arrays.asList("SO202507010001")));
        click(main.findViewById(R.id.cb_big_box));
        waitUntil("all again", () -> orderNos(lv).equals(SHANGHAI));

        click(main.findViewById(R.id.cb_emergency));
        waitUntil("urgent orders", () -> orderNos(lv).equals(Arrays.asList("SO202507010005", "SO202507010001")));
        click(main.findViewById(R.id.cb_emergency));
        waitUntil("all again", () -> orderNos(lv).equals(SHANGHAI));

        // The weight wheel is reset with 全部, but the business-type choice 出口 is not reset. The
        // city change that follows therefore tests both together: Ningbo exports give only
        // SO202507010003.
        wheel(main, R.id.llayout_cargo_weight, "6-10");
        waitUntil("6-10 t", () -> orderNos(lv).equals(Arrays.asList("SO202507010005", "SO202507010004", "SO202507010002")));
        wheel(main, R.id.llayout_cargo_weight, "全部");
        waitUntil("all again", () -> orderNos(lv).equals(SHANGHAI));
        wheel(main, R.id.llayout_business_type, "出口");
        waitUntil("exports", () -> orderNos(lv).equals(Arrays.asList("SO202507010006", "SO202507010001")));
        wheel(main, R.id.btn_city, "宁波");
        waitUntil("Ningbo exports", () -> orderNos(lv).equals(Arrays.asList("SO202507010003")));
    }

    /** A keyword search with a type box ticked shows the keyword's orders and keeps the keyword. */
    @Test
    public void keywordSearchWithABoxTickedKeepsItsResult() {
        MainActivity main = openPool(DRIVER);
        ListView lv = main.findViewById(R.id.lv);
        // The big-box filter leaves only SO202507010001, yet the search afterwards yields
        // SO202507010002. This shows that the search result is not cut down by the ticked box.
        click(main.findViewById(R.id.cb_big_box));
        waitUntil("big boxes", () -> orderNos(lv).equals(Arrays.asList("SO202507010001")));
        EditText search = main.findViewById(R.id.edt_search);
        search.setText("MSKU7720193400");
        click(main.findViewById(R.id.btn_search));
        waitUntil("the search result", () -> orderNos(lv).equals(Arrays.asList("SO202507010002")));
        // The search field still holds the keyword after the list reloads.
        assertEquals("MSKU7720193400", search.getText().toString());
    }

    /** Tapping an order while logged out asks for a login instead of opening it. */
    @Test
    public void loggedOutDriverIsAskedToLogIn() {
        // Passing null starts MainActivity directly, with no login.
        MainActivity main = openPool(null);
        ListView lv = main.findViewById(R.id.lv);
        click(row(lv, "SO202507010002"));
        Dialog d = latestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("您当前未登录，请授权登录"));
        // A null next activity means the tap opened no details screen; only the login dialog
        // appeared.
        assertTrue(shadowOf(main).getNextStartedActivity() == null);
    }

    /** 说明 explains the header; 设置 saves regular area, cargo weight and port; the header shows them. */
    @Test
    public void preferencesSaveAndShowInTheHeader() {
        MainActivity main = openPool(DRIVER);
        HomeFragment home = homeOf(main);
        click(main.findViewById(R.id.iv_hint));
        // The settle gives the hint dialog time to be added before it is looked up by the empty
        // tag.
        settle(300);
        DialogFragment hint = (DialogFragment) home.getChildFragmentManager().findFragmentByTag("");
        assertTrue(texts(hint.getDialog().getWindow().getDecorView()).contains("司机抢单个性化"));
        click(hint.getDialog().findViewById(R.id.tv_ok));

        click(main.findViewById(R.id.tv_setting));
        DialogFragment prefs = (DialogFragment) home.getChildFragmentManager().findFragmentByTag("");
        View pv = prefs.getDialog().getWindow().getDecorView();
        click(pv.findViewById(R.id.tv_area1));
        // The area picker is nested: it is shown through the preference dialog's own child
        // manager, not the home fragment's.
        DialogFragment area = (DialogFragment) prefs.getChildFragmentManager().findFragmentByTag("");
        View av = area.getDialog().getWindow().getDecorView();
        // Province, city and district are picked in that order. pick waits for each row to appear,
        // so a list that fills only after the level above still works.
        pick(av.findViewById(R.id.recycler_province), "上海市");
        pick(av.findViewById(R.id.recycler_city), "上海市");
        pick(av.findViewById(R.id.recycler_area), "浦东新区");
        click(av.findViewById(R.id.tv_confirm));
        // The area field shows the three chosen names joined with no separator.
        assertEquals("上海市上海市浦东新区", ((TextView) pv.findViewById(R.id.tv_area1)).getText().toString());
        click(pv.findViewById(R.id.tv_area4));
        // Weight and port are chosen from popup windows rather than dialogs, so each pick uses the
        // latest popup's rv list.
        pick(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rv), "6-10吨");
        click(pv.findViewById(R.id.tv_area5));
        pick(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rv), "洋山港");
        click(pv.findViewById(R.id.confirm));
        waitUntil("the preference saved", () -> "设置成功".equals(lastToast()));
        // Confirming both saves the preferences (the 设置成功 toast) and dismisses the dialog.
        assertFalse(prefs.isAdded());

        assertTrue(texts(main.findViewById(R.id.recyclerview_tag)).isEmpty());

        // the header reads the preferences when the pool opens (and on a pull-down, whose spinner
        // animation Robolectric does not run to its end)
        MainActivity again = openPool(null);
        // The null check allows for a header that is not inflated yet. The tags must appear in the
        // order area, weight, port.
        waitUntil("the header tags", () -> again.findViewById(R.id.recyclerview_tag) != null
                && texts(again.findViewById(R.id.recyclerview_tag)).equals(Arrays.asList("上海市上海市浦东新区", "6-10吨", "洋山港")));
    }

    /** An order's details with its packing list and attachments, 抢单 there, and the app lands on 接单查询 with the order. */
    @Test
    public void grabbingFromTheDetailsPutsTheOrderOnTheReceiveTab() {
        // Storage permissions are granted before the packing list is downloaded and the
        // attachments are shown.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = openPool(DRIVER);
        ListView lv = main.findViewById(R.id.lv);
        click(row(lv, "SO202507010001"));
        Activity details = startNext(main);
        assertTrue(details instanceof OrderDetails2Activity);
        waitUntil("the order's details", () -> texts(details.getWindow().getDecorView()).containsAll(Arrays.asList(
                "出口/40HQ(大柜)/12.5吨", "外高桥五期码头", "洋山四期码头", "SJ-JT-01/周经理/13916620001", "松江九亭工厂")));
        // startsWith is used because the price text goes on past the base-freight and subsidy
        // breakdown.
        assertTrue(((TextView) details.findViewById(R.id.tv_price)).getText().toString().startsWith("1650.0(含基础运费1800.0,超重补贴100.0)"));

        click(details.findViewById(R.id.btn_check_box_paper));
        assertTrue(startNext(details) instanceof FileDisplayActivity);
        // The download is confirmed from the test server's request log rather than from the file
        // viewer's UI.
        waitUntil("the packing list's download", () -> server.log().stream().anyMatch(l -> l.contains("GET /oitFile/file/packing-list.pdf -> file")));
        click(details.findViewById(R.id.tv_attachment));
        Activity files = startNext(details);
        assertTrue(files instanceof FileShowActivity);
        // The pager label 1 / 2 shows that both attachments were loaded.
        waitUntil("the order's two attachments", () -> texts(files.getWindow().getDecorView()).contains("1 / 2"));

        click(details.findViewById(R.id.btn_get_order));
        View fight = shadowOf(app).getLatestPopupWindow().getContentView();
        // The grab popup's OK must become enabled and show 1700.00, the VIP figure from the list
        // row, before it is tapped.
        waitUntil("the grab button", () -> fight.findViewById(R.id.btn_ok).isEnabled() && texts(fight).contains("1700.00"));
        click(fight.findViewById(R.id.btn_ok));
        waitUntil("the grab", () -> "接单成功".equals(lastToast()));
        // A successful grab finishes the details screen and switches the main screen to the 接单查询
        // tab, where the grabbed order's SJ-JT-01 text appears.
        assertTrue(details.isFinishing());
        waitUntil("the 接单查询 tab", () -> "接单查询".equals(((TextView) main.findViewById(R.id.toolbar_title)).getText().toString()));
        View receive = main.findViewById(R.id.swipe_target);
        waitUntil("the grabbed order on 接单查询", () -> texts(receive).contains("SJ-JT-01"));
    }

    /** The list's 抢单 button grabs; a second grab of the same order is refused with the server's message. */
    @Test
    public void secondGrabOfTheSameOrderIsRefused() {
        MainActivity main = openPool(DRIVER);
        ListView lv = main.findViewById(R.id.lv);
        grabFromList(main, lv, "SO202507010001");
        waitUntil("the grab", () -> "接单成功".equals(lastToast()));
        // Tapping the home tab returns to the pool, which still lists the grabbed order, so the
        // same row can be grabbed again.
        click(main.findViewById(R.id.fl_main_home));
        waitUntil("the pool", () -> orderNos(lv).contains("SO202507010001"));
        grabFromList(main, lv, "SO202507010001");
        // The second grab passes the popup as before; the refusal comes back as the server's
        // message in a toast.
        waitUntil("the refusal", () -> "您已抢过该订单，请勿重复抢单".equals(lastToast()));
    }

    /** The normal-business list asks for the page after the one it shows, one page at a time. */
    @Test
    public void normalBusinessListLoadsTheNextPage() {
        // field reads the fragment's private mData list by reflection. Because the fragment
        // appends to that same list, rows.size() grows as pages arrive.
        NormalBusinessFragment list = show(new NormalBusinessFragment());
        List<?> rows = (List<?>) field(list, "mData");
        list.getNormalOrderData(1, 2, "上海", "0", "", "", "", "", false);   // as HomeFragment2 asks, at two orders a page
        waitUntil("the first page", () -> rows.size() == 2);
        // Pulling up the recycler view asks for the next page. Reaching four rows, not six, shows
        // that exactly one more page of two was loaded.
        pullUp(list.getView().findViewById(R.id.xrecyclerview_normal_business));
        waitUntil("the second page", () -> rows.size() == 4);
        List<String> shown = new ArrayList<>();
        for (Object o : rows) shown.add(((OrderListEntity) o).getOrderNo());
        assertEquals(SHANGHAI.subList(0, 4), shown);
    }

    /** The grab countdown counts minutes and seconds in the last half hour only; further off it shows the opening time. */
    @Test
    public void grabCountdownCountsOnlyTheLastHalfHour() {
        long opens = System.currentTimeMillis();
        // 20 × 60000 = 1,200,000 ms is within the last half hour, so a minutes-and-seconds
        // countdown is returned.
        assertEquals("您20分0秒后可以抢单", FightView.getDistanceTime(20 * 60000, opens).toString());
        // 70 × 60000 = 4,200,000 ms is beyond the half hour, so the opening time passed in is
        // returned as HH:mm.
        assertEquals(new SimpleDateFormat("HH:mm").format(new Date(opens)), FightView.getDistanceTime(70 * 60000, opens).toString());
    }

    // ------------------------------------------------------------------ helpers

    void grabFromList(MainActivity main, ListView lv, String orderNo) {
        // Only opens the popup and taps OK once it is enabled and shows the monthly count; callers
        // wait for the resulting toast themselves.
        click(row(lv, orderNo).findViewById(R.id.btn_receive_order));
        View fight = shadowOf(app).getLatestPopupWindow().getContentView();
        waitUntil("the grab button", () -> fight.findViewById(R.id.btn_ok).isEnabled() && texts(fight).contains("您本月已完成0单，继续加油哦！"));
        click(fight.findViewById(R.id.btn_ok));
    }

    /** Logs the driver in (when given), opens the main screen and waits for the pool's first page. */
    MainActivity openPool(String phone) {
        // With a phone number, MainActivity is the screen the login screen starts next. Without
        // one, it is started on its own.
        MainActivity main = (MainActivity) (phone == null ? start(MainActivity.class) : startNext(login(phone)));
        ListView lv = main.findViewById(R.id.lv);
        // Waiting for the full SHANGHAI list means every test starts from the same unfiltered
        // pool.
        waitUntil("the pool's orders", () -> orderNos(lv).equals(SHANGHAI));
        // The preference header may appear later than the list, so tests that tap tv_setting also
        // wait for it.
        waitUntil("the preference header", () -> main.findViewById(R.id.tv_setting) != null);
        return main;
    }

    static HomeFragment homeOf(MainActivity main) {
        // Throws AssertionError when no HomeFragment is attached, so a missing tab fails the test
        // with a message.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof HomeFragment) return (HomeFragment) f;
        throw new AssertionError("no home tab");
    }

    static List<String> orderNos(ListView lv) {
        List<String> out = new ArrayList<>();
        // The list has header views, so its adapter is a HeaderViewListAdapter; the
        // OrderListNewAdapter inside is unwrapped to read datas. Entries that are not orders are
        // recorded as "mine" so indexes still line up with rows.
        for (Object o : ((OrderListNewAdapter) ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter()).datas)
            out.add(o instanceof OrderListEntity ? ((OrderListEntity) o).getOrderNo() : "mine");
        return out;
    }

    /** Scrolls the list to the order's row and returns it. */
    View row(ListView lv, String orderNo) {
        // The row's position counts the headers before the data index. For example, with 1 header
        // and the order at index 4, pos is 5; if the first visible position is 3 after scrolling,
        // getChildAt(2) is the row.
        int pos = lv.getHeaderViewsCount() + orderNos(lv).indexOf(orderNo);
        lv.setSelection(pos);
        // The settle lets the list lay out after setSelection before its children are read.
        settle(100);
        return lv.getChildAt(pos - lv.getFirstVisiblePosition());
    }

    /** Opens a bottom wheel, turns it to the item and taps its OK. */
    void wheel(Activity main, int opener, String item) {
        click(main.findViewById(opener));
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        WheelView w = popup.findViewById(R.id.wheel_view_wv);
        // The wheel is turned to the item's index among its displayed values before OK is tapped.
        w.setSeletion(Arrays.asList(w.getDisplayedValues()).indexOf(item));
        click(popup.findViewById(R.id.btn_ok));
    }

    /** Waits for a list row with the text and taps it. */
    void pick(RecyclerView rv, String text) {
        waitUntil(text + " in the list", () -> viewWithText(rv, text) != null);
        View v = viewWithText(rv, text);
        while (v.getParent() != rv) v = (View) v.getParent();
        click(v);
    }
}
