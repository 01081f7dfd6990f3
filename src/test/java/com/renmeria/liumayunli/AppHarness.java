package com.renmeria.liumayunli;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renmeria.liumayunli.base.AppConfigActivity;
import com.renmeria.liumayunli.common.Common;
import com.renmeria.liumayunli.module.login.ui.LoginActivity;
import com.renmeria.liumayunli.module.mine.bean.RefreshMineEvent;
import com.renmeria.liumayunli.module.mine.ui.MineFragment;
import com.renmeria.liumayunli.module.receiveordersearch.ui.UploadWorkOnTheWayActivity2;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.ConstantPool;
import com.renmeria.liumayunli.utils.SPUtils;
import com.renmeria.liumayunli.utils.WheelView;
import com.zhihu.matisse.Matisse;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Store;
import butterknife.internal.DebouncingOnClickListener;

/**
 * What every test shares: the backend stand-in on a free port of this machine, the app pointed at it
 * through its own environment screen, a seed driver logged in through the login screen, and waiting for the
 * app's network answers to reach the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    protected BackendServer server;
    protected Application app;

    @Before
    public void startBackend() {
        app = RuntimeEnvironment.getApplication();
        // MyApp's tracer watch reads /proc/<pid>/status: give it this JVM's pid, which no tracer follows.
        ShadowProcess.setPid((int) ProcessHandle.current().pid());
        // The roles MainActivity.setCaptain sets are static: each test starts as a new process does.
        ConstantPool.IS_CAPTAIN = false;
        ConstantPool.IS_Car_CAPTAIN = false;
        Common.Companion.setMUNIU(false);
        server = new BackendServer(0);
        server.start();
        pointAppAtServer();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Types 127.0.0.1:PORT on AppConfigActivity and taps its go button, as a user would. */
    protected void pointAppAtServer() {
        AppConfigActivity config = Robolectric.buildActivity(AppConfigActivity.class).setup().get();
        ((EditText) config.findViewById(R.id.et_ev_local)).setText("127.0.0.1:" + server.port());
        click(config.findViewById(R.id.btn_go));
        assertTrue(config.isFinishing());
    }

    /** Runs the main looper, letting background work (HTTP calls) finish, until the condition holds. */
    protected void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets queued main-thread work and answers already under way run for the given virtual and real time. */
    protected void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        } while (System.currentTimeMillis() < end);
    }

    protected void click(View view) {
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(new Intent(app, cls), cls);
    }

    protected <T extends Activity> T start(Intent intent, Class<T> cls) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** Starts the screen the given one asked for last, as Android would. */
    protected Activity startNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started from " + from, next);
        return start(next);
    }

    /** Starts the screen the intent names, as Android would. */
    protected Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return start(intent, cls);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for the main screen's first order list, whose loading dialog would otherwise come up over what a test opens next. */
    protected void awaitHomeList() {
        waitUntil("the home list", () -> server.log().stream().anyMatch(l -> l.contains("sendOrder/getOrderList"))
                && !(latestDialog() instanceof ProgressDialog && latestDialog().isShowing()));
    }

    /** The visible texts under a view, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The first view under root, depth first, of the given type. */
    protected static <T extends View> T findFirst(View root, Class<T> cls) {
        if (cls.isInstance(root)) return cls.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = findFirst(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first visible view under root whose text is exactly the given one. */
    protected static View viewWithText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = viewWithText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Logs a seed driver in through the login screen: number, 发送验证码, the code as the stand-in's log
     * shows it, the agreement box, 登录. Returns the login screen (finished on success).
     */
    protected LoginActivity login(String phone) {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_account)).setText(phone);
        click(login.findViewById(R.id.txt_get_verify_code));
        waitUntil("the SMS code for " + phone, () -> server.lastSmsCode(phone) != null);
        ((EditText) login.findViewById(R.id.edt_password)).setText(server.lastSmsCode(phone));
        ((CheckBox) login.findViewById(R.id.cb_check)).setChecked(true);
        click(login.findViewById(R.id.btn_login));
        waitUntil("the login", () -> !"".equals(SPUtils.get(app, "token", "")));
        return login;
    }

    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Destroys the screens a test started, so their EventBus subscribers and timers don't act in the next test. */
    @After
    public void destroyScreens() {
        for (ActivityController<?> c : started) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
    }

    /** The GPS-log timer a progress screen starts is static: it ends with the test, as with the process. */
    @After
    public void stopJobTimer() {
        if (CommonUtil.mDisposable != null) CommonUtil.mDisposable.dispose();
        CommonUtil.mDisposable = null;
    }

    /** An order of the order hall that the driver accepted earlier (stored as the hall's receive stores it), its box picked up or not. */
    protected JsonObject acceptedOrder(String phone, int sendOrderId, boolean pickedUp) {
        Store st = server.store();
        JsonObject so = st.byId("sendOrders", sendOrderId), u = st.find("users", x -> phone.equals(x.get("phoneNo").getAsString()));
        JsonObject t = new JsonObject(), ro = new JsonObject();
        JsonArray gates = new JsonArray();
        for (JsonElement g : so.getAsJsonArray("gateIds")) {
            JsonObject a = new JsonObject();
            a.add("gateId", g);
            gates.add(a);
        }
        t.addProperty("driverReceiveOrder", st.time());
        if (pickedUp) t.addProperty("carryBox", st.time());
        t.add("addresses", gates);
        t.add("pickups", so.has("pickups") ? so.get("pickups").deepCopy() : new JsonArray());
        t.addProperty("prerecordFlag", so.get("businessType").getAsInt() == 2 ? 1 : 0);
        ro.addProperty("id", st.nextId("receiveOrders"));
        ro.addProperty("receiveOrderNo", st.number("RO"));
        for (String[] k : new String[][]{{"orderId", "id"}, {"orderNo", "orderNo"}, {"driverPrice", "driverPrice"}, {"waybillNum", "waybillNum"}}) ro.add(k[0], so.get(k[1]));
        for (String[] k : new String[][]{{"driverUserId", "id"}, {"receivePersonName", "name"}, {"receivePhone", "phoneNo"}, {"receiveLicensePlate", "licensePlate"}}) ro.add(k[0], u.get(k[1]));
        ro.addProperty("state", 3);
        ro.addProperty("containerNumber", 1);
        ro.addProperty("createTime", st.time());
        ro.addProperty("costsStatus", 0);
        ro.addProperty("driverSubmit", 0);
        ro.add("tracking", t);
        st.t("receiveOrders").add(ro);
        return ro;
    }

    /** The progress screen (作业反馈) of a received order, started with the intent its callers build, once its steps are drawn. */
    protected ActivityController<UploadWorkOnTheWayActivity2> openProgress(JsonObject ro) {
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        Intent intent = new Intent(app, UploadWorkOnTheWayActivity2.class).putExtra("orderId", ro.get("id").getAsString())
                .putExtra("receiveOrderNo", ro.get("receiveOrderNo").getAsString()).putExtra("orderNo", ro.get("orderNo").getAsString())
                .putExtra("harbour", server.store().byId("sendOrders", ro.get("orderId").getAsString()).get("harbour").getAsString());
        ActivityController<UploadWorkOnTheWayActivity2> c =
                Robolectric.buildActivity(UploadWorkOnTheWayActivity2.class, intent).setup();
        TextView feedback = c.get().findViewById(R.id.tv_work_feedback);
        // The page is drawn when the waybill info comes back after the order; when the order comes back last it
        // stays blank until the screen is shown again (onResume asks for both anew), as a driver would do then.
        waitUntil("the order and its waybill info", () -> field(c.get(), "mOrderReceiveInfoBean") != null && field(c.get(), "shippingNoteNumber") != null);
        if (feedback.getText().length() == 0) c.pause().resume();
        waitUntil("the order's steps", () -> feedback.getText().length() > 0);
        return c;
    }

    protected static Object field(Object of, String name) {
        try {
            Field f = of.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(of);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }


    /** A fresh EventBus per test, as a fresh app process has: screens of earlier tests stay subscribed to the old one. */
    @Before
    public void freshEventBus() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // ButterKnife's click debouncing re-enables itself from the main queue, which a test that ends mid-click drops.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
    }

    /**
     * Taps a photo slot and answers the image picker it opens with the seed picture
     * stubs/server/files/sample.png (the OCR seed recognises it), as the picker would after a choice.
     */
    protected void pickPhoto(Activity screen, View slot) {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(slot);
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("no picker was opened", picker);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(new File("stubs/server/files/sample.png").getAbsolutePath());
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths));
    }

    /** Logs the driver in and shows the Mine tab (MineFragment) once its profile has loaded. */
    protected MineFragment openMine(String phone) {
        login(phone);
        return showMine();
    }

    /** Shows the Mine tab (MineFragment) of the driver logged in, once its profile has loaded. */
    protected MineFragment showMine() {
        MineFragment mine = show(new MineFragment());
        // as MainActivity's Mine tab does each time it is selected
        EventBus.getDefault().post(new RefreshMineEvent());
        waitUntil("the Mine profile", () -> !"".equals(SPUtils.get(app, "userInfoBean", ""))
                && ((TextView) mine.getView().findViewById(R.id.txt_to_go)).getText().length() > 0);
        settle(300);
        return mine;
    }

    /** Shows the fragment alone in a plain activity, as the screens that hold it do. */
    protected <T extends Fragment> T show(T fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Turns the wheel of the bottom wheel popup (utils.BottomWheelView) that is showing to the item and taps its OK. */
    protected void chooseInWheel(String item) {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue("no wheel is showing", popup != null && popup.isShowing());
        WheelView wheel = popup.getContentView().findViewById(R.id.wheel_view_wv);
        int index = Arrays.asList(wheel.getDisplayedValues()).indexOf(item);
        assertTrue("no " + item + " on the wheel", index >= 0);
        wheel.setSeletion(index);
        click(popup.getContentView().findViewById(R.id.btn_ok));
    }

    /** The main screen's mall tab, once its tiles are shown. */
    protected RecyclerView mall(MainActivity main) {
        // the tiles are built from the profile MainActivity stores
        waitUntil("the profile", () -> !"".equals(SPUtils.get(app, "userInfoBean", "")));
        click(main.findViewById(R.id.fl_main_mall));
        RecyclerView tiles = main.findViewById(R.id.rv_shop_mall);
        waitUntil("the mall tiles", () -> viewWithText(tiles, "撬装点(沪)") != null);
        return tiles;
    }

    /** Taps the list row (or the view itself, outside lists) that shows the text. */
    protected void tapRow(View root, String text) {
        View v = viewWithText(root, text);
        if (v == null && root instanceof RecyclerView) {   // scrolls down the list as a user would
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; v == null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                settle(60);
                v = viewWithText(root, text);
            }
        }
        assertNotNull("no " + text, v);
        View row = v;
        while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        click(row.getParent() instanceof RecyclerView ? row : v);
    }

    /** Pushes the list up at its end and lets go, as a driver asking for the next page (XRecyclerView's load-more). */
    protected void pullUp(XRecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(100);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 200, 0));
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    protected static boolean shows(View root, String part) {
        for (String t : texts(root)) if (t.contains(part)) return true;
        return false;
    }
}
