/*
 * Robolectric tests for a driver of a Muniu enterprise working through orders held on the stub
 * server. muniuOrders logs the driver in, starts MainActivity, waits for two in-progress orders
 * and sets the main field, so every test calls it first. A step of an order is run in three calls:
 * step taps the step's button and starts the screen the progress screen asked for, photos fills
 * each upload grid through the picker result, and submit finishes the screen and hands its result
 * back. The checks read the progress screen's time labels, the toasts, and the muniuOrders records
 * in the store.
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renmeria.liumayunli.module.home.ui.FileDisplayActivity;
import com.renmeria.liumayunli.module.receiveordersearch.ui.FileShowActivity;
import com.renmeria.liumayunli.module.receiveordersearch.ui.ReceiveOrderDetails3Activity;
import com.renmeria.liumayunli.module.receiveordersearch.ui.UploadWorkOnTheWayActivity3;
import com.renmeria.liumayunli.network.ViewModel;
import com.zhihu.matisse.Matisse;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** A driver of a Muniu enterprise (宁波木牛) and its orders on the Muniu trade server. */
public class MuniuOrdersTest extends AppHarness {

    /**
     * Set by muniuOrders and read by row, bringGoodsProgress and the tests; it is null until
     * muniuOrders has run.
     */
    private MainActivity main;

    /** Logs the Muniu driver in; returns the 木牛订单 list once its in-progress page has come. */
    private RecyclerView muniuOrders() {
        // Location, storage and camera are granted up front, so no permission request interrupts
        // the start or the photo steps.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        login("13800000003");
        main = start(MainActivity.class);
        // The list counts as loaded once the view exists and holds both in-progress orders.
        waitUntil("the Muniu orders", () -> main.findViewById(R.id.swipe_target) != null
                && ((RecyclerView) main.findViewById(R.id.swipe_target)).getAdapter().getItemCount() == 2);
        RecyclerView list = main.findViewById(R.id.swipe_target);
        settle(500);
        while (shadowOf(main).getNextStartedActivity() != null) ; // what the start chain opened
        return list;
    }

    private View row(RecyclerView list, int i) {
        // Scrolling first and settling lets the row be laid out; findViewHolderForAdapterPosition
        // returns null for an unbound position, and itemView would then throw.
        list.scrollToPosition(i);
        settle(300);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The progress screen of the 带货 order MN202507010002, opened from its row's 作业反馈. */
    private Activity bringGoodsProgress(RecyclerView list) {
        // Row 0 is the 带货 (goods-carrying) order, whose progress screen has three pickup rows.
        click(row(list, 0).findViewById(R.id.btn_upload_work));
        Activity progress = startNext(main);
        assertTrue(progress instanceof UploadWorkOnTheWayActivity3);
        waitUntil("the pickup rows", () -> ((ViewGroup) progress.findViewById(R.id.ll_bring_goods_container)).getChildCount() == 3);
        return progress;
    }

    /** Taps a step's button and starts the step screen the progress screen asked for. */
    private Activity step(Activity progress, View button) {
        click(button);
        settle(500);
        ShadowActivity.IntentForResult asked = shadowOf(progress).getNextStartedActivityForResult();
        Activity screen = start(asked.intent);
        // The request code is copied into the step screen's own intent, and submit later passes
        // that intent to receiveResult.
        screen.getIntent().putExtra("requestCode", asked.requestCode);
        settle(800);
        return screen;
    }

    private Activity pickupStep(Activity progress, int rowIndex) {
        ViewGroup rows = progress.findViewById(R.id.ll_bring_goods_container);
        return step(progress, rows.getChildAt(rowIndex).findViewById(R.id.btn_arrive_pickup_point));
    }

    /** Adds one photo to every photo grid of a step screen, through the picker as the driver would. */
    private void photos(Activity screen) throws Exception {
        List<RecyclerView> grids = new ArrayList<>();
        collectGrids(screen.getWindow().getDecorView(), grids);
        for (RecyclerView grid : grids) {
            int before = grid.getAdapter().getItemCount();
            // The last cell of a grid is the one that opens the picker; the picker is started for
            // a result after a delay, hence the long settle.
            click(grid.getChildAt(before - 1).findViewById(R.id.img));
            settle(1100);
            Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
            // The nanoTime name gives every copy its own file, since Files.copy throws if the
            // target already exists.
            File photo = new File(app.getCacheDir(), "photo" + System.nanoTime() + ".png");
            Files.copy(Paths.get("stubs/server/files/sample.png"), photo.toPath());
            ArrayList<String> paths = new ArrayList<>();
            paths.add(photo.getAbsolutePath());
            // Returns the copied file's path the way the picker reports a selection.
            shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths));
            // The grid grows by exactly one item once the photo is taken in.
            waitUntil("the uploaded photo", () -> grid.getAdapter().getItemCount() == before + 1);
        }
    }

    private void collectGrids(View v, List<RecyclerView> out) {
        // Depth-first, so grids are listed in layout order; every view with the rv_upload id is
        // collected.
        if (v.getId() == R.id.rv_upload) out.add((RecyclerView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectGrids(((ViewGroup) v).getChildAt(i), out);
    }

    /** Submits a step screen and hands its result back to the progress screen, which reloads the order. */
    private void submit(Activity screen, Activity progress) {
        click(screen.findViewById(R.id.btn_ok));
        waitUntil("the step's answer", screen::isFinishing);
        ShadowActivity s = shadowOf(screen);
        // Only requests logged after this point count, so an earlier order reload cannot satisfy
        // the wait.
        int before = server.log().size();
        shadowOf(progress).receiveResult(screen.getIntent(), s.getResultCode(), s.getResultIntent());
        // The progress screen reacts to the step's result by requesting the order again; the
        // settle lets it redraw the labels.
        waitUntil("the reload", () -> server.log().subList(before, server.log().size()).stream().anyMatch(l -> l.contains("getOrderInfo")));
        settle(800);
    }

    @Test
    public void muniuDriverListsItsOrdersAndOpensOneWithItsPackingList() {
        RecyclerView list = muniuOrders();
        // A Muniu driver sees only the Muniu order search tab and the Mine tab; the four other
        // tabs are gone.
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_main_muniu_order_search).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_main_mine).getVisibility());
        for (int tab : new int[]{R.id.fl_main_home, R.id.fl_main_send_order_search, R.id.fl_main_bill, R.id.fl_main_mall})
            assertEquals(View.GONE, main.findViewById(tab).getVisibility());
        // the two ids the code names by number (res/values/public.xml): the row's 作业反馈 area and its coupon block
        assertNotNull(row(list, 1).findViewById(2131296788).findViewById(R.id.btn_upload_work));
        assertNotNull(row(list, 1).findViewById(2131296912).findViewById(R.id.txt_coupon_money));
        waitUntil("the 带货 order's points", () -> texts(row(list, 0)).containsAll(List.of("鄞州电器厂", "北仑保税仓")));

        click(row(list, 1));
        Activity details = startNext(main);
        assertTrue(details instanceof ReceiveOrderDetails3Activity);
        waitUntil("the details", () -> texts(details.getWindow().getDecorView()).containsAll(List.of("陈立/浙B3K721/13800000003", "鄞州电器厂")));

        click(details.findViewById(R.id.btn_check_box_paper));
        waitUntil("the packing list", () -> shadowOf(details).peekNextStartedActivity() != null);
        Intent pdf = shadowOf(details).getNextStartedActivity();
        assertEquals(FileDisplayActivity.class.getName(), pdf.getComponent().getClassName());
        // The packing list link opens FileDisplayActivity with a path on the stub server's own
        // port.
        assertEquals("http://127.0.0.1:" + server.port() + "/oitFile/file/packing-list.pdf", pdf.getSerializableExtra("path"));

        // the attachment link reads the order's details, a request of its own
        waitUntil("the order's details", () -> new ViewModelProvider((FragmentActivity) details).get(ViewModel.class).getGetOrderInfoDetailResult().getValue() != null);
        click(details.findViewById(R.id.tv_attachment));
        Activity files = startNext(details);
        assertTrue(files instanceof FileShowActivity);
        waitUntil("the attachment", () -> "1 / 1".equals(((TextView) files.findViewById(R.id.tv_indicator)).getText().toString()));

        details.finish();
        // The finished tab lists one order, showing its container line "40GP * 1".
        click(main.findViewById(R.id.llayout_finish));
        waitUntil("the finished order", () -> list.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(list, 0)).contains("40GP * 1"));
    }

    @Test
    public void exportOrderGoesThroughItsStepsEachShowingItsTime() throws Exception {
        RecyclerView list = muniuOrders();
        click(row(list, 1).findViewById(R.id.btn_upload_work));
        Activity progress = startNext(main);
        assertTrue(progress instanceof UploadWorkOnTheWayActivity3);
        waitUntil("the gate rows", () -> ((ViewGroup) progress.findViewById(R.id.llayout_address_container)).getChildCount() == 1);
        // Matches a timestamp of the form yyyy-MM-dd HH:mm:ss, e.g. 2000-01-02 03:04:05; each
        // step's label must hold one after it is submitted.
        String time = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d";

        // The steps are done in order: container picked up, arrival at the factory, departure from
        // the factory, entry to port; after the last, the stored order has statusCode 5 and the
        // box number entered here.
        Activity carry = step(progress, progress.findViewById(R.id.btn_get_box_finish));
        photos(carry);
        ((EditText) carry.findViewById(R.id.et_box_no)).setText("TGHU8832107");
        ((EditText) carry.findViewById(R.id.et_seal_no)).setText("EMC31207");
        submit(carry, progress);
        assertTrue(((TextView) progress.findViewById(R.id.txt_get_box)).getText().toString().matches(time));

        Activity arrive = step(progress, gateRow(progress).findViewById(R.id.btn_arrive_factory));
        photos(arrive);
        submit(arrive, progress);
        assertTrue(((TextView) gateRow(progress).findViewById(R.id.tv_arrive_factory_time)).getText().toString().matches(time));

        Activity leave = step(progress, gateRow(progress).findViewById(R.id.btn_away_factory));
        photos(leave);
        submit(leave, progress);
        assertTrue(((TextView) gateRow(progress).findViewById(R.id.tv_away_factory_time)).getText().toString().matches(time));

        submit(step(progress, progress.findViewById(R.id.btn_in_port)), progress);
        assertTrue(((TextView) progress.findViewById(R.id.txt_in_port)).getText().toString().matches(time));
        JsonObject order = server.store().byId("muniuOrders", 6001);
        assertEquals(5, order.get("statusCode").getAsInt());
        assertEquals("TGHU8832107", order.get("boxNumber").getAsString());
    }

    /**
     * Looked up again for each step, because the reload after a submit can rebuild the rows.
     */
    private View gateRow(Activity progress) {
        return ((ViewGroup) progress.findViewById(R.id.llayout_address_container)).getChildAt(0);
    }

    @Test
    public void aStepOutOfOrderIsRefused() {
        Activity progress = bringGoodsProgress(muniuOrders());
        // Leaving the second pickup point before arriving at it must be refused: the screen stays
        // open and the order's nodes are still unset.
        Activity leave = pickupStep(progress, 1);
        click(leave.findViewById(R.id.btn_ok));
        waitUntil("the refusal", () -> "请先点击到达提货点按钮".equals(lastToast()));
        assertFalse(leave.isFinishing());
        assertEquals(null, server.store().byId("muniuOrders", 6002).get("nodes"));
    }

    @Test
    public void aNon200CodeShowsItsMessage() {
        RecyclerView list = muniuOrders();
        // The first child of the 带货 section opens that order's details.
        View bringGoods = ((ViewGroup) row(list, 0).findViewById(R.id.ll_bring_goods_order)).getChildAt(0);
        click(bringGoods);
        Activity details = startNext(main);
        waitUntil("the details", () -> texts(details.getWindow().getDecorView()).contains("五金配件"));
        click(details.findViewById(R.id.btn_check_box_paper));
        // The server's non-200 reply shows its message as a toast and opens no file screen.
        waitUntil("the server's message", () -> "该订单暂无装箱单".equals(lastToast()));
        assertNotNull(details);
        assertEquals(null, shadowOf(details).getNextStartedActivity());
    }
}
