/*
 * Robolectric tests of the screen where a driver reports progress on an accepted order, against
 * the harness's test server and its record store. Each step button opens a fence screen; tapStep
 * starts it and moves the progress screen to the background, photos are added through the picker,
 * and back hands the fence screen's result to the progress screen and brings it to the front.
 * stand sets the device position before a step, because fence screens check it against the step's
 * place. freshProcess clears a static and routes RxJava's computation and io schedulers to a
 * TestScheduler so the GPS-log interval is advanced by hand; realClock undoes this and clears the
 * test position.
 */
package com.renmeria.liumayunli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.JsonObject;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.renmeria.liumayunli.base.MyApp;
import com.renmeria.liumayunli.module.home.ui.MapBZ;
import com.renmeria.liumayunli.module.receiveordersearch.service.PlayerMusicService;
import com.renmeria.liumayunli.module.receiveordersearch.ui.ElectricFenceActivity;
import com.renmeria.liumayunli.module.receiveordersearch.ui.ElectricFenceBringGoodsActivity;
import com.renmeria.liumayunli.module.receiveordersearch.ui.ElectricFenceGateActivity;
import com.renmeria.liumayunli.module.receiveordersearch.ui.ElectricWarHouseActivity;
import com.renmeria.liumayunli.module.receiveordersearch.ui.UploadWorkOnTheWayActivity2;
import com.renmeria.liumayunli.utils.CommonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** Reporting progress on an accepted order, with photos, the geofence and the location reports. */
public class ProgressTest extends AppHarness {
    /**
     * A different driver from the pool tests; the server's accepted orders and the waybill
     * YD202506270903 are checked under this number.
     */
    private static final String DRIVER = "13800000002";
    /**
     * Kept so tapStep and back can drive the progress screen's lifecycle around each fence screen.
     */
    private ActivityController<UploadWorkOnTheWayActivity2> progress;
    /**
     * The request intent of the last step, which back must pass to receiveResult for the result to
     * be delivered.
     */
    private Intent step;
    /**
     * Time on this scheduler moves only through advanceTimeBy, so intervals scheduled on it never
     * fire on their own.
     */
    private final TestScheduler clock = new TestScheduler();

    /** Each test is a fresh start of the app: no location singleton left from another test; the GPS-log timer runs on a test clock. */
    @Before
    public void freshProcess() throws Exception {
        // Reflection sets the static mapBZ to null, so no instance set by an earlier test is
        // carried over.
        Field f = MapBZ.class.getDeclaredField("mapBZ");
        f.setAccessible(true);
        f.set(null, null);
        // Every computation and io scheduler request gets the same test clock, so one
        // advanceTimeBy moves both.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> clock);
    }

    @After
    public void realClock() {
        // Passing null restores the default scheduler handlers. Clearing the test location keeps a
        // position from leaking into the next test.
        RxJavaPlugins.setComputationSchedulerHandler(null);
        RxJavaPlugins.setIoSchedulerHandler(null);
        LocationClient.setTestLocation(null);
    }

    private UploadWorkOnTheWayActivity2 open(JsonObject ro) {
        // Unlike the first test, this helper does not start the main screen behind the progress
        // screen.
        login(DRIVER);
        progress = openProgress(ro);
        return progress.get();
    }

    private static void stand(double lat, double lng) {
        BDLocation here = new BDLocation();
        here.setLatitude(lat);
        here.setLongitude(lng);
        LocationClient.setTestLocation(here);
    }

    /** Taps a step button: the progress screen goes under the fence screen it opens. */
    private Activity tapStep(View button) {
        click(button);
        // peek reads the started intent without consuming it, so startNext can still start that
        // activity; it is saved for back.
        step = shadowOf(progress.get()).peekNextStartedActivityForResult().intent;
        Activity fence = startNext(progress.get());
        // Pausing and stopping the progress screen mirrors it going under the fence screen; back
        // later restarts and resumes it.
        progress.pause().stop();
        return fence;
    }

    /** The fence screen closed: its result comes back to the progress screen, which comes to the front again. */
    private void back(Activity fence) {
        waitUntil("the step to be accepted", fence::isFinishing);
        ShadowActivity s = shadowOf(fence);
        // The result code and intent the fence screen set are delivered to the progress screen
        // with the saved request intent.
        shadowOf(progress.get()).receiveResult(step, s.getResultCode(), s.getResultIntent());
        progress.restart().resume();
    }

    /** Fills every photo section of a fence screen with one picture through the picker. */
    private void addPhotos(Activity screen) throws Exception {
        ViewGroup sections = screen.findViewById(R.id.ll_rv_container);
        waitUntil("the photo sections", () -> sections.getChildCount() > 0);
        for (int i = 0; i < sections.getChildCount(); i++) {
            // Each section's last child is the camera tile; tapping its image opens the picker.
            RecyclerView rv = sections.getChildAt(i).findViewById(R.id.rv_upload);
            waitUntil("the camera tile", () -> rv.getChildCount() > 0);
            pickPhoto(screen, rv.getChildAt(rv.getChildCount() - 1).findViewById(R.id.img));
            // An item count of two means the picked photo now sits beside the tile.
            waitUntil("the upload", () -> rv.getAdapter().getItemCount() == 2);
        }
    }

    private static boolean has(List<ShippingNoteInfo> notes, String waybill) {
        // Returns false for an empty list.
        for (ShippingNoteInfo n : notes) if (waybill.equals(n.getShippingNoteNumber())) return true;
        return false;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void orderTakenThroughPickupFactoryAndReturnWithLocationReports() throws Exception {
        // ro is the server's stored record, and the later assertions on it read the values the
        // server wrote during the steps.
        JsonObject ro = server.store().byId("receiveOrders", 3002);
        stand(30.617, 122.073); // the pickup yard 洋山四期码头
        startNext(login(DRIVER)); // the main screen the login opens stays under the progress screen
        progress = openProgress(ro);
        UploadWorkOnTheWayActivity2 screen = progress.get();

        Activity fence = tapStep(screen.findViewById(R.id.btn_get_box_finish));
        assertTrue(fence instanceof ElectricFenceActivity);
        // The first section's example image opens a dialog, which is closed before photos are
        // added.
        click(((ViewGroup) fence.findViewById(R.id.ll_rv_container)).getChildAt(0).findViewById(R.id.iv_demo));
        click(latestDialog().findViewById(R.id.btn_close)); // the example photo
        assertFalse(latestDialog().isShowing());
        addPhotos(fence);
        EditText box = fence.findViewById(R.id.et_box_no);
        waitUntil("the box number read from the photo", () -> "TGHU8832107".equals(box.getText().toString()));
        ((EditText) fence.findViewById(R.id.et_seal_no)).setText("EMCXA77001");
        click(fence.findViewById(R.id.btn_ok));
        back(fence);
        waitUntil("the pickup time", () -> text(screen, R.id.txt_get_box).length() > 0);
        // The box number read from the photo and the uploaded image path end up in the stored
        // order.
        assertEquals("TGHU8832107", ro.get("boxNumber").getAsString());
        assertTrue(ro.get("boxLeftImg").getAsString().contains("upload"));
        // The waybill's location reporting starts; the keep-alive service and the GPS log every 30 s
        waitUntil("the waybill reporting", () -> has(LocationOpenApi.getRunning(), "YD202506270903"));
        Intent keepAlive = shadowOf(app).getNextStartedService();
        assertEquals(PlayerMusicService.class.getName(), keepAlive.getComponent().getClassName());
        // The keep-alive service is built from the started intent so that its foreground
        // notification can be checked; tapping the notification leads to MainActivity.
        PlayerMusicService service = Robolectric.buildService(PlayerMusicService.class, keepAlive).create().startCommand(0, 1).get();
        Notification ongoing = shadowOf(service).getLastForegroundNotification();
        assertEquals(MainActivity.class.getName(), shadowOf(ongoing.contentIntent).getSavedIntent().getComponent().getClassName());
        // A non-null mDisposable shows the GPS-log timer has been subscribed.
        assertTrue(CommonUtil.mDisposable != null);
        // The first log comes after 10 s. At 39 s there is still one log, and at 40 s a second
        // arrives: 30 s after the first.
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        waitUntil("the GPS log", () -> server.store().find("gpsLogs", g -> "30.617".equals(g.get("latitude").getAsString())) != null);
        clock.advanceTimeBy(29, TimeUnit.SECONDS);
        settle(300);
        assertEquals(1, server.store().t("gpsLogs").size());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        waitUntil("the GPS log 30 s later", () -> server.store().t("gpsLogs").size() == 2);

        // The position moves to gate 302 before the arrival step, because its fence check compares
        // against it.
        stand(31.2853, 121.1651); // gate 302
        fence = tapStep(screen.findViewById(R.id.btn_arrive_factory));
        assertTrue(fence instanceof ElectricFenceGateActivity);
        addPhotos(fence);
        click(fence.findViewById(R.id.btn_ok));
        back(fence);
        waitUntil("the arrival time", () -> text(screen, R.id.tv_arrive_factory_time).length() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60)); // the platform's report interval
        waitUntil("the location report after the arrival", () -> has(LocationOpenApi.getSent(), "YD202506270903"));

        // Leaving the factory is done from the same position as the arrival, still at gate 302.
        fence = tapStep(screen.findViewById(R.id.btn_away_factory));
        addPhotos(fence);
        click(fence.findViewById(R.id.btn_ok));
        back(fence);
        waitUntil("the departure time", () -> text(screen, R.id.tv_away_factory_time).length() > 0);
        assertTrue(ro.get("factorySignForImg").getAsString().contains("upload"));

        stand(31.3487, 121.6232); // the return yard 外高桥港城堆场
        fence = tapStep(screen.findViewById(R.id.btn_in_port));
        // The toolbar title identifies the return screen; this step is confirmed without photos.
        assertEquals("完成还空", text(fence, R.id.toolbar_title));
        click(fence.findViewById(R.id.btn_ok));
        back(fence);
        waitUntil("the return time", () -> text(screen, R.id.txt_enter_port).length() > 0);
        // After the return, the stored order is at state 4 and the waybill's location reporting is
        // stopped.
        assertEquals(4, ro.get("state").getAsInt());
        waitUntil("the waybill reporting to stop", () -> !has(LocationOpenApi.getRunning(), "YD202506270903"));
    }

    /** A round whose waybill read fails still reports from the waybills held, so the loop goes on. */
    @Test
    public void failedWaybillReadStillReportsFromTheListHeld() {
        startNext(login(DRIVER)); // the main screen that sending needs; the driver's one waybill is under way
        int before = LocationOpenApi.getSent().size();
        // The app's location runnable is run directly, as one round of the reporting loop.
        MyApp.getInstance().locationRunable.run();
        waitUntil("the waybill's report", () -> LocationOpenApi.getSent().size() > before);
        int sent = LocationOpenApi.getSent().size();
        assertEquals("YD202506270903", LocationOpenApi.getSent().get(sent - 1).getShippingNoteNumber());
        // With the server stopped, the next round's waybill read fails, yet a report is still sent
        // from the waybills already held.
        server.stop();
        MyApp.getInstance().locationRunable.run();
        waitUntil("a report from the list held", () -> LocationOpenApi.getSent().size() > sent);
    }

    @Test
    public void leavingTheFactoryBeforeArrivingIsRefused() {
        UploadWorkOnTheWayActivity2 screen = open(acceptedOrder(DRIVER, 2006, true));
        // Tapping departure before arrival only shows a toast; no fence screen is started.
        click(screen.findViewById(R.id.btn_away_factory));
        assertEquals("请先点击到达门点按钮", lastToast());
        assertFalse(shadowOf(app).peekNextStartedActivity().getComponent().getClassName().contains("ElectricFence"));
    }

    @Test
    public void arrivalOutsideTheGateFenceIsRefused() throws Exception {
        JsonObject ro = acceptedOrder(DRIVER, 2006, true);
        stand(31.1363, 121.3214); // gate 301, some 20 km from the order's gate 302
        UploadWorkOnTheWayActivity2 screen = open(ro);
        Activity fence = tapStep(screen.findViewById(R.id.btn_arrive_factory));
        addPhotos(fence);
        click(fence.findViewById(R.id.btn_ok));
        // The failed fence check leaves the fence screen open and writes no arrivalsTime to the
        // order's first address.
        waitUntil("the fence check", () -> "电子围栏验证失败，请重新确认您的位置是否正确，并重新点击！".equals(lastToast()));
        assertFalse(fence.isFinishing());
        assertFalse(ro.getAsJsonObject("tracking").getAsJsonArray("addresses").get(0).getAsJsonObject().has("arrivalsTime"));
    }

    @Test
    public void invalidBoxNumberIsRefused() throws Exception {
        JsonObject ro = acceptedOrder(DRIVER, 2006, false);
        stand(31.3625, 121.6035); // inside the pickup yard 外高桥五期码头
        UploadWorkOnTheWayActivity2 screen = open(ro);
        Activity fence = tapStep(screen.findViewById(R.id.btn_get_box_finish));
        addPhotos(fence);
        EditText box = fence.findViewById(R.id.et_box_no);
        waitUntil("the box number read from the photo", () -> box.getText().length() > 0);
        ((EditText) fence.findViewById(R.id.et_seal_no)).setText("EMCXA77001");
        ((EditText) fence.findViewById(R.id.et_tare)).setText("2200");
        // Two wrong box numbers are tried in turn. The toast is reset each time so the wait sees
        // the new check's toast, not the previous one.
        for (String wrong : new String[]{"TGHU8832108", "TGHU88321O7"}) {
            box.setText(wrong);
            ShadowToast.reset();
            click(fence.findViewById(R.id.btn_ok));
            waitUntil("the check of " + wrong, () -> "请输入正确箱号".equals(lastToast()));
            settle(300);
        }
        assertFalse(fence.isFinishing());
        // No carryBoxNew request in the server log shows that neither wrong number was submitted.
        assertFalse(server.log().toString().contains("carryBoxNew"));
    }

    @Test
    public void carryGoodsPickupPointArrivedAndLeft() throws Exception {
        JsonObject ro = acceptedOrder(DRIVER, 2004, true);
        UploadWorkOnTheWayActivity2 screen = open(ro);
        ViewGroup rows = screen.findViewById(R.id.ll_bring_goods_container);
        waitUntil("the pickup rows", () -> rows.getChildCount() == 3);
        // The second row's button is refused while the first row has no arrival yet.
        click(rows.getChildAt(1).findViewById(R.id.btn_arrive_pickup_point));
        assertEquals("请先点击到达提货点按钮", lastToast());

        stand(31.385, 120.98); // gate 305, the pickup point
        Activity fence = tapStep(rows.getChildAt(0).findViewById(R.id.btn_arrive_pickup_point));
        assertTrue(fence instanceof ElectricFenceBringGoodsActivity);
        addPhotos(fence);
        click(fence.findViewById(R.id.btn_ok));
        back(fence);
        waitUntil("the arrival time", () -> ((TextView) rows.getChildAt(0).findViewById(R.id.tv_arrive_pickup_point_value)).getText().length() > 0);

        // The second row's step is confirmed without photos, and its time appears in the second
        // row.
        fence = tapStep(rows.getChildAt(1).findViewById(R.id.btn_arrive_pickup_point));
        click(fence.findViewById(R.id.btn_ok));
        back(fence);
        waitUntil("the departure time", () -> ((TextView) rows.getChildAt(1).findViewById(R.id.tv_arrive_pickup_point_value)).getText().length() > 0);
        JsonObject arrived = ro.getAsJsonObject("tracking").getAsJsonArray("pickups").get(0).getAsJsonObject();
        // The arrival photo uploaded in the first fence screen is stored on the first pickup.
        assertTrue(arrived.get("pickupImg").getAsString().contains("upload"));
    }

    @Test
    public void importEnteredIntoTheWarehouse() throws Exception {
        JsonObject ro = acceptedOrder(DRIVER, 2005, true);
        stand(31.2, 121.4); // away from the warehouse gate 304
        UploadWorkOnTheWayActivity2 screen = open(ro);
        Activity house = tapStep(screen.findViewById(R.id.btn_in_house));
        assertTrue(house instanceof ElectricWarHouseActivity);
        addPhotos(house);
        click(house.findViewById(R.id.btn_ok));
        waitUntil("the fence refusal", () -> String.valueOf(lastToast()).startsWith("电子围栏验证失败"));
        // After the fence refusal the warehouse screen stays open, so OK can be tapped again once
        // the position changes.
        assertFalse(house.isFinishing());
        stand(31.339, 121.596); // at the gate: the next fix comes within the 10 s scan span
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        click(house.findViewById(R.id.btn_ok));
        back(house);
        waitUntil("the warehouse time", () -> text(screen, R.id.txt_in_house_tip).length() > 0);
        assertTrue(ro.get("arriveWarehouseImg").getAsString().contains("upload"));
    }

    @Test
    public void prePulledBoxShownAtPickup() throws Exception {
        JsonObject ro = acceptedOrder(DRIVER, 2006, false);
        ro.addProperty("withholdingStatus", 1); // the box was pulled ahead into a yard
        ro.addProperty("withholdingYard", "外高桥港城堆场");
        ro.addProperty("reserveBoxNumber", "EGHU9173421");
        ro.addProperty("reserveSealNumber", "EMCXA55001");
        ro.addProperty("reserveVgmWeight", 2200);
        // The pre-pulled box image points at the test server's sample file, and the info screen
        // counts it as one item.
        ro.addProperty("reserveBoxNumberImg", "{\"file\":[\"http://127.0.0.1:" + server.port() + "/oitFile/file/sample.png\"]}");
        UploadWorkOnTheWayActivity2 screen = open(ro);
        Activity fence = tapStep(screen.findViewById(R.id.btn_get_box_finish));
        assertEquals("EGHU9173421", text(fence, R.id.tv_pre_box_num));
        click(fence.findViewById(R.id.btn_check_pre_box_info));
        Activity info = startNext(fence);
        assertEquals("预提箱号: EGHU9173421", text(info, R.id.tv_box));
        // The tare weight, stored as the integer 2200, is shown as 2200.0.
        assertEquals("预提箱皮重: 2200.0", text(info, R.id.tv_weight));
        assertEquals(1, ((RecyclerView) info.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }
}
