/*
 * Drives the received-orders tab of the main screen against the test server, covering state
 * filtering, grabbing from the pool, the device check before the work upload, the details screen
 * with its documents, rating, and a captain's assignment. Each test begins with receivedOrders,
 * directly or through finishedOrderDetails or finishedOrdersList. That call stores the started
 * MainActivity in main, which showTab, row and the rating test's reopening then read. Server data
 * is edited in place through server.store(), and a tab is switched away and back so the list asks
 * for it again. Results are checked both on screen and in the store's tables.
 */
package com.renmeria.liumayunli;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.renmeria.liumayunli.dialog.AppointDriverSettingDialog;
import com.renmeria.liumayunli.dialog.DownHintDialog;
import com.renmeria.liumayunli.dialog.DriverHintDialog;
import com.renmeria.liumayunli.module.home.Adapter.OrderListNewAdapter;
import com.renmeria.liumayunli.module.home.bean.ReceiceListBean;
import com.renmeria.liumayunli.module.home.ui.FileDisplayActivity;
import com.renmeria.liumayunli.module.receiveordersearch.Adapter.ReceiveOrderListAdapter;
import com.renmeria.liumayunli.module.receiveordersearch.bean.ReceiverOrderBean;
import com.renmeria.liumayunli.module.receiveordersearch.ui.FileShowActivity;
import com.renmeria.liumayunli.module.receiveordersearch.ui.UploadWorkOnTheWayActivity2;
import com.renmeria.liumayunli.utils.SPUtils;
import com.renmeria.liumayunli.view.BindAccountDialog;
import com.renmeria.liumayunli.view.PinchImageView;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** The orders a driver has taken (接单查询), their details, documents and rating, and a captain's assignment. */
public class ReceivedOrdersTest extends AppHarness {

    /**
     * Set by receivedOrders and null before it, so every helper that reads it needs that call to
     * have run first.
     */
    private MainActivity main;

    /** Logs in and opens the 接单查询 tab; returns its list once the in-progress page has come. */
    private RecyclerView receivedOrders(String phone) {
        login(phone);
        main = start(MainActivity.class);
        // Lets the main screen's start-up requests and fragments settle before the bottom tab is
        // clicked.
        settle(1000);
        click(main.findViewById(R.id.fl_main_send_order_search));
        RecyclerView list = main.findViewById(R.id.swipe_target);
        // The server log is the only signal that the list was requested, because the list view
        // already exists before its data arrives.
        waitUntil("the in-progress page", () -> server.log().stream().anyMatch(l -> l.contains("getReceiveOrderList")));
        settle(500);
        while (shadowOf(main).getNextStartedActivity() != null) ; // what the start chain opened
        // The drain above empties the queue of started activities, so a later
        // getNextStartedActivity or startNext returns only a screen the test opened itself.
        return list;
    }

    /**
     * Reads rows by index until getItem returns null, so the result is whatever the adapter holds
     * at that moment; callers poll it inside waitUntil, so it is rebuilt on every check.
     */
    private List<ReceiverOrderBean.DataEntity.ListEntity> rows(RecyclerView list) {
        ReceiveOrderListAdapter a = (ReceiveOrderListAdapter) list.getAdapter();
        List<ReceiverOrderBean.DataEntity.ListEntity> out = new ArrayList<>();
        for (int i = 0; a.getItem(i) != null; i++) out.add(a.getItem(i));
        return out;
    }

    /**
     * Clicks a status tab, then waits until the adapter holds exactly rows entries before the
     * extra settle lets the views bind.
     */
    private void showTab(RecyclerView list, int tab, int rows) {
        click(main.findViewById(tab));
        waitUntil("the tab's rows", () -> rows(list).size() == rows);
        settle(300);
    }

    private View row(RecyclerView list, int i) {
        // findViewHolderForAdapterPosition only finds holders that are laid out, so the list
        // scrolls to the row and settles first; otherwise itemView would be read from null.
        list.scrollToPosition(i);
        settle(200);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The finished seed order 3001 of driver 13800000001, opened from the 已完成 tab. */
    private Activity finishedOrderDetails() {
        RecyclerView list = receivedOrders("13800000001");
        // The finished tab holds one row, the seed order 3001, so row 0 is that order.
        showTab(list, R.id.llayout_finish, 1);
        click(row(list, 0));
        Activity details = startNext(main);
        // Waits for the container number and the factory name, which appear only after the details
        // request has answered.
        waitUntil("the details", () -> texts(details.getWindow().getDecorView()).containsAll(List.of("TGHU8832107", "松江九亭工厂")));
        settle(500);
        return details;
    }

    private JsonObject copyOfFinishedOrder(int id, int state) {
        // deepCopy keeps the seed record 3001 unchanged while the copy takes a new id, number and
        // state.
        JsonObject ro = server.store().byId("receiveOrders", 3001).deepCopy();
        ro.addProperty("id", id);
        // The id is appended as text, so id 3011 gives "RO20250612000" + "3011" =
        // "RO202506120003011".
        ro.addProperty("receiveOrderNo", "RO20250612000" + id);
        ro.addProperty("state", state);
        // Added to the live table, so the next list request made by the app returns it too.
        server.store().t("receiveOrders").add(ro);
        return ro;
    }

    @Test
    public void grabbedOrderShowsOnTheInProgressTab() {
        RecyclerView list = receivedOrders("13800000001");
        // Starting on the finished tab means the later wait for SO202507010001 passes only once
        // the grab has switched the list to the in-progress tab.
        showTab(list, R.id.llayout_finish, 1);
        // back on the pool, the driver grabs SO202507010001; the app jumps to 接单查询's in-progress tab
        click(main.findViewById(R.id.fl_main_home));
        ListView pool = main.findViewById(R.id.lv);
        // The pool list has header views, so the row data lives in the wrapped adapter and not in
        // the HeaderViewListAdapter itself.
        OrderListNewAdapter poolRows = (OrderListNewAdapter) ((HeaderViewListAdapter) pool.getAdapter()).getWrappedAdapter();
        // datas mixes row types, so only order entries are compared; the position is shifted by
        // the header count because setSelection counts headers as rows.
        for (int i = 0; i < poolRows.datas.size(); i++)
            if (poolRows.datas.get(i) instanceof ReceiceListBean.DataEntity.OrderListEntity
                    && "SO202507010001".equals(((ReceiceListBean.DataEntity.OrderListEntity) poolRows.datas.get(i)).getOrderNo()))
                pool.setSelection(i + pool.getHeaderViewsCount());
        settle(300);
        // After setSelection the matching order is the first child on screen, so its grab button
        // belongs to child 0.
        click(pool.getChildAt(0).findViewById(R.id.btn_receive_order));
        settle(1000);
        // The grab first asks for confirmation in a popup; its OK button sends the grab.
        PopupWindow fight = shadowOf(app).getLatestPopupWindow();
        click(fight.getContentView().findViewById(R.id.btn_ok));
        waitUntil("the grabbed order on 接单查询", () -> rows(list).size() == 1 && "SO202507010001".equals(rows(list).get(0).getOrderNo()));
        // State 3 is the value the in-progress tab lists, as eachStatusTabListsOnlyItsState also
        // asserts.
        assertEquals(3, rows(list).get(0).getState());
        List<String> shown = texts(row(list, 0));
        assertTrue(shown.toString(), shown.contains("外高桥五期码头") && shown.contains("洋山四期码头") && shown.contains("作业反馈(0)"));

        // the yard sets the truck's entry: 可进场 shows the platform
        JsonObject ro = server.store().find("receiveOrders", x -> "SO202507010001".equals(x.get("orderNo").getAsString()));
        // Only the server record changes; the screen shows the new fields after the two tab
        // switches below make the list load again.
        ro.addProperty("extendCarStatusName", "可进场");
        ro.addProperty("extendPlatformName", "3号月台");
        showTab(list, R.id.llayout_finish, 1);
        showTab(list, R.id.llayout_doing, 1);
        click(row(list, 0).findViewById(R.id.btn_platform));
        settle(500);
        // The platform button opens a DriverHintDialog, which may sit inside a child fragment,
        // hence the recursive lastFragment.
        DialogFragment hint = (DialogFragment) lastFragment(main, DriverHintDialog.class);
        assertEquals("3号月台", ((TextView) hint.requireView().findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void eachStatusTabListsOnlyItsState() {
        // Together with seed 3001 in state 4, the copies in states 3 and 5 give each of the three
        // tabs exactly one row.
        copyOfFinishedOrder(3011, 3);
        copyOfFinishedOrder(3012, 5);
        RecyclerView list = receivedOrders("13800000001");
        // Each pair is a tab's view id and the single state its row must carry.
        int[][] tabs = {{R.id.llayout_finish, 4}, {R.id.layout_cancel, 5}, {R.id.llayout_doing, 3}};
        for (int[] tab : tabs) {
            showTab(list, tab[0], 1);
            assertEquals(tab[1], rows(list).get(0).getState());
        }
    }

    @Test
    public void deviceCheckOpensProgressOnlyOnTheBoundDevice() {
        RecyclerView list = finishedOrdersList();
        View work = row(list, 0).findViewById(R.id.btn_upload_work);

        // no device token yet: the app registers for one and asks to try again
        click(work);
        // First click: no device token is stored yet, so the app shows this toast and fetches one,
        // which is then read from SP below.
        waitUntil("the toast", () -> "设备号为空，重新获取".equals(lastToast()));
        settle(300);
        String token = (String) SPUtils.get(app, "deviceToken", "");
        assertFalse(token.isEmpty());
        // null confirms that no screen opened during the failed attempt.
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // the account is bound to another device
        click(work);
        // Second click: the server's user record still holds a different token, so the bind dialog
        // shows and no screen opens.
        waitUntil("the bind dialog", () -> latestDialog() instanceof BindAccountDialog && latestDialog().isShowing());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        click(latestDialog().findViewById(R.id.btn_bind_account_ok));

        // this device is the bound one
        server.store().user(1001).addProperty("deviceToken", token);
        click(work);
        // peekNextStartedActivity leaves the intent in the queue, so the getNextStartedActivity
        // below still returns it to read its extras.
        waitUntil("the progress screen", () -> {
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(UploadWorkOnTheWayActivity2.class.getName());
        });
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("3001", next.getStringExtra("orderId"));
        assertEquals("RO202506120001", next.getStringExtra("receiveOrderNo"));
    }

    private RecyclerView finishedOrdersList() {
        RecyclerView list = receivedOrders("13800000001");
        showTab(list, R.id.llayout_finish, 1);
        return list;
    }

    @Test
    public void detailsShowAddressesAndThePackingList() throws Exception {
        // The packing list download and the gallery save write to external storage, so both
        // storage permissions are granted first.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity details = finishedOrderDetails();
        List<String> shown = texts(details.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("松江九亭工厂") && shown.contains("SJ-JT-01/周经理/13916620001")
                && shown.contains("外高桥五期码头") && shown.contains("张建国/沪D12345/13800000001") && shown.contains("服务评价"));

        click(details.findViewById(R.id.btn_check_box_paper));
        Activity pdf = startNext(details);
        assertTrue(pdf instanceof FileDisplayActivity);
        // The app saves the downloaded PDF under this path; the byte comparison shows it is the
        // exact file the server serves.
        File temp = new File(Environment.getExternalStorageDirectory(), "liumayunli/temp/packing-list.pdf");
        waitUntil("the downloaded packing list", () -> temp.length() > 0);
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/packing-list.pdf")), Files.readAllBytes(temp.toPath()));

        // 下载: the converted picture goes to the gallery
        int before = shadowOf(app.getContentResolver()).getInsertStatements().size();
        ((Toolbar) pdf.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_download, 0);
        waitUntil("the saved picture", () -> "下载成功，已经存到相册！".equals(lastToast()));
        settle(300);
        // One more insert into the content resolver is the converted picture written to the
        // gallery.
        assertEquals(before + 1, shadowOf(app.getContentResolver()).getInsertStatements().size());
    }

    @Test
    public void attachmentsShowAPdfAndAPictureThatCanBeSaved() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity details = finishedOrderDetails();
        click(details.findViewById(R.id.tv_attachment));
        Activity files = startNext(details);
        assertTrue(files instanceof FileShowActivity);
        // The indicator reads "1 / 2" once both attachments have loaded; the second is the PNG.
        waitUntil("two pages", () -> "1 / 2".equals(((TextView) files.findViewById(R.id.tv_indicator)).getText().toString()));
        ViewPager pager = files.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        settle(500);
        PinchImageView picture = null;
        // The pager keeps neighbouring pages as children, so the picture is the child whose
        // PinchImageView is visible, not simply child 1.
        for (int i = 0; i < pager.getChildCount(); i++) {
            PinchImageView p = pager.getChildAt(i).findViewById(R.id.pinview);
            if (p.getVisibility() == View.VISIBLE) picture = p;
        }
        assertNotNull("the PNG shows as a picture", picture);
        assertEquals("2 / 2", ((TextView) files.findViewById(R.id.tv_indicator)).getText().toString());

        // A long press on the picture opens a DownHintDialog whose confirm saves the picture.
        picture.performLongClick();
        settle(300);
        DialogFragment save = (DialogFragment) lastFragment((FileShowActivity) files, DownHintDialog.class);
        click(save.requireView().findViewById(R.id.tv_confirm));
        waitUntil("the saved picture", () -> "保存成功".equals(lastToast()));
    }

    @Test
    public void finishedOrderIsRatedOnceWithAScore() {
        Activity details = finishedOrderDetails();
        click(details.findViewById(R.id.btn_evaluate));
        settle(300);
        PopupWindow rating = shadowOf(app).getLatestPopupWindow();
        // The popup's label list includes "结算及时", so the labels have loaded before the popup is
        // used.
        assertTrue(texts(rating.getContentView()).contains("结算及时"));

        // no stars: refused, the popup stays
        click(rating.getContentView().findViewById(R.id.txt_ok));
        // With no stars set, OK gives this toast and the popup stays open.
        waitUntil("the refusal", () -> "请选择评分".equals(lastToast()));
        assertTrue(rating.isShowing());

        ((RatingBar) rating.getContentView().findViewById(R.id.rb)).setRating(4);
        // Clicks the second label; the stored label JSON then holds [2], as asserted below.
        RecyclerView labels = rating.getContentView().findViewById(R.id.rccl);
        click(labels.getChildAt(1).findViewById(R.id.txt_label));
        click(rating.getContentView().findViewById(R.id.txt_ok));
        waitUntil("the rating", () -> "评价成功".equals(lastToast()));
        assertFalse(rating.isShowing());
        // get(0) is this rating because the evaluations table holds no other row in this test.
        JsonObject saved = server.store().t("evaluations").get(0);
        assertEquals(4, saved.get("score").getAsInt());
        assertEquals("{\"label\":[2]}", saved.get("label").getAsString());

        // opened again, the order shows its rating read-only
        details.finish();
        // main still shows the finished tab, so row 0 reopens order 3001.
        RecyclerView list = main.findViewById(R.id.swipe_target);
        click(row(list, 0));
        Activity again = startNext(main);
        // The rating request is counted because a second getEvaluateByOrder, one per opening of
        // the details, means the reopened screen has loaded the saved rating.
        waitUntil("the order and its rating", () -> texts(again.getWindow().getDecorView()).contains("查看评价")
                && server.log().stream().filter(l -> l.contains("getEvaluateByOrder")).count() == 2);
        settle(300);
        click(again.findViewById(R.id.btn_evaluate));
        settle(300);
        PopupWindow shown = shadowOf(app).getLatestPopupWindow();
        assertEquals(4f, ((RatingBar) shown.getContentView().findViewById(R.id.rb)).getRating(), 0f);
        // A disabled remark field is what shows the rating as read-only.
        assertFalse(shown.getContentView().findViewById(R.id.edt_mark).isEnabled());
    }

    @Test
    public void captainAssignsADriverAndTrucks() {
        // This account is a captain, so its one order row has the share button that opens the
        // assignment dialog.
        RecyclerView list = receivedOrders("13800000002");
        waitUntil("the fleet's order", () -> rows(list).size() == 1);
        View share = row(list, 0).findViewById(R.id.btn_share);
        assertEquals(View.VISIBLE, share.getVisibility());
        click(share);
        settle(800);
        DialogFragment assign = (DialogFragment) lastFragment(main, AppointDriverSettingDialog.class);
        View dialog = assign.requireView();
        click(dialog.findViewById(R.id.tv_driver));
        settle(300);
        // Tapping the driver field opens a popup listing the fleet's drivers.
        RecyclerView drivers = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recycleView);
        assertEquals("李强", texts(drivers.getChildAt(0)).get(0));
        click(drivers.getChildAt(0));
        // Picking a driver fills in that driver's truck and trailer plates in the dialog.
        List<String> chosen = texts(dialog);
        assertTrue(chosen.toString(), chosen.contains("李强") && chosen.contains("沪D90876") && chosen.contains("沪L5502挂"));
        click(dialog.findViewById(R.id.confirm));
        waitUntil("the assignment", () -> "分配成功".equals(lastToast()));
        // The confirmation writes the driver's user id and plate onto order 3002 in the server
        // store.
        JsonObject ro = server.store().byId("receiveOrders", 3002);
        assertEquals(1004, ro.get("driverUserId").getAsInt());
        assertEquals("沪D90876", ro.get("receiveLicensePlate").getAsString());
    }

    /**
     * Collects every fragment of type cls, descending into child fragment managers, and returns
     * the last one found; the assert fails the test with the class name when none exists.
     */
    private Fragment lastFragment(FragmentActivity in, Class<?> cls) {
        List<Fragment> found = new ArrayList<>();
        collectFragments(in.getSupportFragmentManager().getFragments(), cls, found);
        assertFalse("no " + cls.getSimpleName(), found.isEmpty());
        return found.get(found.size() - 1);
    }

    /**
     * Depth-first over the list; only added fragments are descended into, and a matching fragment
     * is added before its own children.
     */
    private void collectFragments(List<Fragment> in, Class<?> cls, List<Fragment> out) {
        for (Fragment f : in) {
            if (cls.isInstance(f)) out.add(f);
            if (f.isAdded()) collectFragments(f.getChildFragmentManager().getFragments(), cls, out);
        }
    }
}
