/*
 * Robolectric tests for a driver's extra costs and for port pre-records, reached from the order
 * progress screen UploadWorkOnTheWayActivity2. progress logs in as DRIVER and opens that screen
 * for an order. addCostRow adds a cost row and picks its name on CostNameListActivity, then hands
 * the picked result back to the cost screen. Each test checks the views and the records the server
 * stores in extraCosts, preRecords, ecardPrerecords and files.
 */
package com.renmeria.liumayunli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renmeria.liumayunli.module.mine.ui.CostNameListActivity;
import com.renmeria.liumayunli.module.mine.ui.MyCostListActivity;
import com.renmeria.liumayunli.module.mine.ui.UploadMyCostActivity;
import com.renmeria.liumayunli.module.receiveordersearch.ui.NoPaperSearchDetailActivity;
import com.renmeria.liumayunli.module.receiveordersearch.ui.PreRecordActivity;
import com.renmeria.liumayunli.module.receiveordersearch.ui.PreRecordForNingBoActivity;
import com.renmeria.liumayunli.module.receiveordersearch.ui.PreRecordStatusActivity;
import com.renmeria.liumayunli.module.receiveordersearch.ui.PrerecordOrderDetailActivity;
import com.renmeria.liumayunli.module.receiveordersearch.ui.UploadWorkOnTheWayActivity2;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** Extra costs, pre-record, Ningbo paperless pre-record. */
public class CostAndPreRecordTest extends AppHarness {
    /**
     * Phone number of the driver every test here logs in as.
     */
    private static final String DRIVER = "13800000002";

    private UploadWorkOnTheWayActivity2 progress(JsonObject ro) {
        login(DRIVER);
        return openProgress(ro).get();
    }

    /**
     * Guards against a null row as well as reading the text view.
     */
    private static String text(View root, int id) {
        // a list row is null while its list lays out again
        return root == null ? "" : ((TextView) root.findViewById(id)).getText().toString();
    }

    private void waitForScreen(Class<? extends Activity> screen) {
        waitUntil(screen.getSimpleName(), () -> {
            // peekNextStartedActivity leaves the intent in place, so the startNext that follows
            // can still take it.
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && screen.getName().equals(next.getComponent().getClassName());
        });
    }

    /** The cost group at the position, scrolled into view. */
    private View group(RecyclerView rows, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the row is scrolled into view and given time to lay out first.
        rows.scrollToPosition(position);
        settle(300);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** 添加 on the cost screen's toolbar, then the new row's cost name from the name list. */
    private View addCostRow(UploadMyCostActivity cost, String name) {
        // the screen's first load replaces its rows, so a row is added once it has come back
        waitUntil("the cost list", () -> server.log().stream().anyMatch(l -> l.contains("getDriverExtraCostDetailsList")));
        settle(1000);
        ((Toolbar) cost.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_details, 0);
        RecyclerView rows = cost.findViewById(R.id.rccl);
        waitUntil("the new row", () -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        click(row.findViewById(R.id.txt_select_cost_name));
        // The request is peeked before startNext, so its intent is still at hand for receiveResult
        // below.
        ShadowActivity.IntentForResult pick = shadowOf(cost).peekNextStartedActivityForResult();
        CostNameListActivity names = (CostNameListActivity) startNext(cost);
        waitUntil("the cost names", () -> viewWithText(names.getWindow().getDecorView(), name) != null);
        View item = viewWithText(names.getWindow().getDecorView(), name);
        while (((View) item.getParent()).getId() != R.id.rccl) item = (View) item.getParent();
        click(item);
        // Robolectric does not pass a finished activity's result back by itself, so the name
        // list's result code and intent are delivered to the cost screen here.
        shadowOf(cost).receiveResult(pick.intent, shadowOf(names).getResultCode(), shadowOf(names).getResultIntent());
        waitUntil("the chosen name", () -> name.equals(text(rows.getChildAt(0), R.id.txt_select_cost_name)));
        return rows.getChildAt(0);
    }

    @Test
    public void costWithReceiptSavedSubmittedAndListed() throws Exception {
        JsonObject ro = server.store().byId("receiveOrders", 3002);
        UploadWorkOnTheWayActivity2 screen = progress(ro);
        View upload = screen.findViewById(R.id.btn_upload_cost);
        // The upload-cost button shows for order 3002 before any cost has been submitted.
        assertEquals(View.VISIBLE, upload.getVisibility());
        click(upload);
        UploadMyCostActivity cost = (UploadMyCostActivity) startNext(screen);
        View row = addCostRow(cost, "超时等待费");
        RecyclerView photos = row.findViewById(R.id.rv_upload_cost);
        // A new row starts with one photo tile, the camera tile. After a receipt is uploaded, its
        // photo list holds two items.
        waitUntil("the camera tile", () -> photos.getChildCount() == 1);
        pickPhoto(cost, photos.getChildAt(0).findViewById(R.id.img));
        waitUntil("the receipt upload", () -> photos.getAdapter().getItemCount() == 2);
        ((EditText) row.findViewById(R.id.edt_money)).setText("120");
        ((EditText) row.findViewById(R.id.edt_remark)).setText("工厂等待4小时");
        click(row.findViewById(R.id.btn_save));
        waitUntil("the saved cost", () -> !server.store().t("extraCosts").isEmpty());
        JsonObject saved = server.store().t("extraCosts").get(0);
        assertEquals("超时等待费", saved.get("costName").getAsString());
        // The typed 120 is stored as the number 120.0, and the receipt's URL points under
        // /oitFile/upload/.
        assertEquals("120.0", saved.get("money").getAsString());
        assertTrue(saved.get("voucherUrl").getAsString().contains("/oitFile/upload/"));

        // Submitting asks for confirmation. After it, the cost screen finishes, the upload button
        // on the progress screen is hidden, and MyCostListActivity opens.
        click(cost.findViewById(R.id.btn_upload));
        AlertDialog confirm = (AlertDialog) latestDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil("the submit", cost::isFinishing);
        assertEquals(View.GONE, upload.getVisibility());
        Activity list = startNext(cost);
        assertTrue(list instanceof MyCostListActivity);
        // The submitted cost is found in the list by its order number, SO202506270903.
        waitUntil("the cost in the list", () -> viewWithText(list.getWindow().getDecorView(), "SO202506270903") != null);
        View item = viewWithText(list.getWindow().getDecorView(), "SO202506270903");
        while (((View) item.getParent()).getId() != R.id.rccl) item = (View) item.getParent();
        assertEquals("审核中", text(item, R.id.txt_status));
        assertEquals("120.0", text(item, R.id.txt_money));
        // a submitted cost can no longer be edited: no 修改 on its row
        assertEquals(View.GONE, item.findViewById(R.id.btn_modify).getVisibility());
    }

    @Test
    public void costWithoutAmountIsRefused() {
        login(DRIVER);
        UploadMyCostActivity cost = start(new Intent(app, UploadMyCostActivity.class).putExtra("orderNo", "SO202506270903"), UploadMyCostActivity.class);
        View row = addCostRow(cost, "高速过路费");
        click(row.findViewById(R.id.btn_save));
        // With no amount the save is refused by a toast, and nothing reaches the extraCosts table.
        assertEquals("请输入费用", lastToast());
        settle(300);
        assertTrue(server.store().t("extraCosts").isEmpty());
    }

    /** What is typed in a cost group survives closing it or opening another. */
    @Test
    public void costGroupsKeepWhatIsTypedWhenClosed() {
        login(DRIVER);
        UploadMyCostActivity cost = start(new Intent(app, UploadMyCostActivity.class).putExtra("orderNo", "SO202506270903"), UploadMyCostActivity.class);
        // Lets the screen's first load come back before a group is added, since that load replaces
        // the rows.
        settle(1000);
        Menu menu = ((Toolbar) cost.findViewById(R.id.toolbar)).getMenu();
        RecyclerView rows = cost.findViewById(R.id.rccl);
        menu.performIdentifierAction(R.id.menu_details, 0);
        waitUntil("the first group", () -> rows.getChildCount() == 1);
        ((EditText) group(rows, 0).findViewById(R.id.edt_money)).setText("120");
        ((EditText) group(rows, 0).findViewById(R.id.edt_remark)).setText("工厂等待4小时");
        click(group(rows, 0).findViewById(R.id.img_expand));   // closes it
        assertEquals("工厂等待4小时", text(group(rows, 0), R.id.edt_remark));
        menu.performIdentifierAction(R.id.menu_details, 0);
        // The second group is awaited by adapter count rather than child count, since the list
        // need not lay out both groups at once.
        waitUntil("the second group", () -> rows.getAdapter().getItemCount() == 2);
        ((EditText) group(rows, 1).findViewById(R.id.edt_money)).setText("80");
        ((EditText) group(rows, 1).findViewById(R.id.edt_remark)).setText("高速过路");
        click(group(rows, 0).findViewById(R.id.img_expand));   // opens the first and closes the second
        assertEquals("80", text(group(rows, 1), R.id.edt_money));
        assertEquals("高速过路", text(group(rows, 1), R.id.edt_remark));
    }

    @Test
    public void preRecordSubmittedAndItsStatusShown() throws Exception {
        // A pre-record-enabled order accepted by DRIVER, whose progress screen shows the
        // pre-record block.
        JsonObject ro = acceptedOrder(DRIVER, 2001, true);
        UploadWorkOnTheWayActivity2 screen = progress(ro);
        View preRecord = screen.findViewById(R.id.btn_pre_record);
        assertEquals(View.VISIBLE, ((View) screen.findViewById(R.id.ll_prerecorded)).getVisibility());
        click(preRecord);
        // The pre-record screen may start only after a reply, so the test waits for its intent
        // before taking it.
        waitForScreen(PreRecordActivity.class);
        PreRecordActivity form = (PreRecordActivity) startNext(screen);
        // The form has loaded the order once it shows the bill number COSU6312845700.
        waitUntil("the order's data", () -> "提单号：COSU6312845700".equals(text(form.getWindow().getDecorView(), R.id.tv_prerecord_orderno)));
        pickPhoto(form, form.findViewById(R.id.iv_precord_image));
        waitUntil("the packing list upload", () -> server.log().toString().contains("stored upload"));
        settle(300);
        ((CheckBox) form.findViewById(R.id.cb_precord)).setChecked(true);
        // a deleted packing list is not sent: it is picked again
        click(form.findViewById(R.id.view_delete));
        // With the packing list deleted, the submit is refused with 请上传装箱单 even though the box is
        // ticked.
        click(form.findViewById(R.id.btn_prerecord_submit));
        assertEquals("请上传装箱单", lastToast());
        // Counts the stored files first, so the wait can tell when the second upload has landed.
        int uploads = server.store().t("files").size();
        pickPhoto(form, form.findViewById(R.id.iv_precord_image));
        waitUntil("the packing list uploaded again", () -> server.store().t("files").size() > uploads);
        settle(1000);   // past the submit button's one-second throttle
        click(form.findViewById(R.id.btn_prerecord_submit));
        waitUntil("the submit", form::isFinishing);
        // The submitted record stores the packing list's URL. The status screen later fetches that
        // same /oitFile/ path.
        JsonObject stored = server.store().t("preRecords").get(0);
        String url = stored.get("preRecordedUrl").getAsString();
        assertTrue(url.contains("/oitFile/upload/"));

        PreRecordStatusActivity status = (PreRecordStatusActivity) startNext(form);
        waitUntil("the status", () -> "正在预录中".equals(text(status.getWindow().getDecorView(), R.id.tv_prerecord_status)));
        waitUntil("the submitted packing list shown", () -> server.log().toString().contains("GET " + url.substring(url.indexOf("/oitFile/"))));
        // While the record is being processed, the status screen offers 刷新小票.
        assertEquals("刷新小票", text(status.getWindow().getDecorView(), R.id.btn_prerecord_status_submit));

        // the port accepts it: a refresh shows the receipt
        stored.addProperty("status", "1");
        stored.addProperty("receipt", "SHA-PRE-20250701-0042");
        click(status.findViewById(R.id.btn_prerecord_status_submit));
        waitUntil("the receipt", () -> "预录成功".equals(text(status.getWindow().getDecorView(), R.id.tv_prerecord_status)));
        assertEquals("刷新小票成功", lastToast());
        assertEquals("SHA-PRE-20250701-0042", text(status.getWindow().getDecorView(), R.id.tv_prerecord_receipt));
    }

    @Test
    public void ningboPaperlessPreRecordSubmittedAndListed() throws Exception {
        JsonObject ro = acceptedOrder(DRIVER, 2003, true);
        UploadWorkOnTheWayActivity2 screen = progress(ro);
        click(screen.findViewById(R.id.btn_pre_record));
        waitForScreen(PreRecordForNingBoActivity.class);
        PreRecordForNingBoActivity ningbo = (PreRecordForNingBoActivity) startNext(screen);
        // The first fragment of the Ningbo screen is the paperless tab, which searches by release
        // serial number.
        View noPaper = ningbo.getSupportFragmentManager().getFragments().get(0).getView();
        ((EditText) noPaper.findViewById(R.id.et_no_pager_serial_number)).setText("YS20250701001");
        click(noPaper.findViewById(R.id.btn_no_pager_search));
        // A search opens the release's detail screen, filled with box number, voyage and one bill
        // row per bill.
        NoPaperSearchDetailActivity detail = (NoPaperSearchDetailActivity) startNext(ningbo);
        View form = detail.getWindow().getDecorView();
        waitUntil("the release's data", () -> "TGHU8832107".equals(text(form, R.id.et_no_pager_search_box_number)));
        assertEquals("048E", text(form, R.id.et_no_pager_search_voyage_number));
        ViewGroup bills = detail.findViewById(R.id.ll_no_pager_ticket_info);
        assertEquals("COSU6312845700", text(bills.getChildAt(0), R.id.et_ticket_bill_number));
        choose(detail.findViewById(R.id.tv_no_pager_search_box_size));
        assertEquals("22G1-20尺普柜", text(form, R.id.tv_no_pager_search_box_size));
        click(detail.findViewById(R.id.btn_no_pager_submit));
        // The submit shows a confirm dialog that summarises the data, including the box number.
        // Only its own submit button sends the record.
        View dialog = latestDialog().getWindow().getDecorView();
        assertTrue(text(dialog, R.id.tv_no_pager_precord_content).contains("箱号：TGHU8832107"));
        click(dialog.findViewById(R.id.btn_no_pager_precord_submit));
        waitUntil("the submit", detail::isFinishing);
        assertEquals("提交成功", lastToast());

        click(noPaper.findViewById(R.id.btn_no_pager_order_search));
        // The list row shows the status and the box number in one text view, split by a line
        // break.
        waitUntil("the pre-record in the list", () -> viewWithText(noPaper, "预录成功\nTGHU8832107") != null);
        View item = viewWithText(noPaper, "预录成功\nTGHU8832107");
        while (item.getId() != R.id.rl_no_pager_precord) item = (View) item.getParent();
        click(item);
        PrerecordOrderDetailActivity shown = (PrerecordOrderDetailActivity) startNext(ningbo);
        View page = shown.getWindow().getDecorView();
        waitUntil("the pre-record's details", () -> "描述：预录成功".equals(text(page, R.id.prerecord_order_description)));
        assertEquals("箱号：TGHU8832107", text(page, R.id.tv_prerecord_box_number));
        assertEquals("船名/航次：COSCO ARIES/048E", text(page, R.id.tv_prerecord_order_ship_name));
        assertEquals("箱型尺寸：22G1", text(page, R.id.tv_prerecord_order_box_type_size));
        assertEquals("COSU6312845700", text(shown.findViewById(R.id.ll_prerecord_order_info), R.id.tv_prerecord_detail_orderno));

        // more pre-records than a page of ten: the next page comes below the first, each row once
        int uid = server.store().userByPhone(DRIVER).get("id").getAsInt();
        // Adds ten records with ids 900 to 909, making eleven with the one submitted above. The
        // first page holds ten, and pulling up loads the eleventh.
        for (int i = 0; i < 10; i++)
            server.store().t("ecardPrerecords").add(JsonParser.parseString("{\"id\":" + (900 + i) + ",\"userId\":" + uid
                    + ",\"boxNo\":\"TGHU900000" + i + "\",\"createTime\":\"2025-07-01 10:00:00\",\"msgDESC\":\"预录成功\",\"operCode\":\"COS\"}").getAsJsonObject());
        XRecyclerView list = noPaper.findViewById(R.id.xrv_precord_no_paper);
        click(noPaper.findViewById(R.id.btn_no_pager_order_search));
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 10);
        pullUp(list);
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 11);

        // the second tab: a pre-record typed in from the packing list
        ((ViewPager) ningbo.findViewById(R.id.viewpager_precord_ningbo)).setCurrentItem(1);
        View typed = ningbo.getSupportFragmentManager().getFragments().get(1).getView();
        ((EditText) typed.findViewById(R.id.et_no_pager_search_shipname)).setText("OOCL TOKYO");
        ((EditText) typed.findViewById(R.id.et_no_pager_search_voyage_number)).setText("112E");
        ((EditText) typed.findViewById(R.id.et_no_pager_search_box_number)).setText("OOLU2683011");
        ((EditText) typed.findViewById(R.id.et_no_pager_search_seal)).setText("OOLH889001");
        // The out port is chosen from the picker before a bill line is added and filled.
        choose(typed.findViewById(R.id.tv_no_pager_search_out_port));
        assertEquals("CNSHA-上海", text(typed, R.id.tv_no_pager_search_out_port));
        click(typed.findViewById(R.id.btn_no_pager_add_line));
        View bill = ((ViewGroup) typed.findViewById(R.id.ll_no_pager_ticket_info)).getChildAt(0);
        ((EditText) bill.findViewById(R.id.et_ticket_bill_number)).setText("OOLU2683011200");
        ((EditText) bill.findViewById(R.id.et_ticket_counts)).setText("520");
        click(typed.findViewById(R.id.btn_no_pager_submit));
        click(latestDialog().findViewById(R.id.btn_no_pager_precord_submit));
        // The typed tab is sent once its fields have been cleared.
        waitUntil("the typed pre-record", () -> text(typed, R.id.et_no_pager_search_shipname).isEmpty());
        // This check expects the newly typed record at index 0 of ecardPrerecords. Its operCode is
        // A, where the added rows carry COS.
        JsonObject second = server.store().t("ecardPrerecords").get(0);
        assertEquals("OOLU2683011", second.get("boxNo").getAsString());
        assertEquals("A", second.get("operCode").getAsString());
    }

    /** Opens a picker and takes the first choice of its wheel. */
    private void choose(View field) {
        click(field);
        // The picker opens as a popup window, so the test waits until the latest popup is showing.
        waitUntil("the choices", () -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        // Confirms with the wheel left at its first entry.
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_ok));
    }
}
