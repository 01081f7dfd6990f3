/*
 * Android application class that sets up process-wide services at start and runs a repeating
 * location-report loop for the freight platform's LocationOpenApi. onCreate first ends the process
 * under a debugger or tracer. It then sets up HTTP, image preview, file logging, cached order
 * labels, push and the map SDK; push and map wait on a stored privacy-consent flag. Successful
 * auth with a stored positive interval posts locationRunable on the static handler. Each round
 * refreshes the waybill list and sends up to two notes, and each send result re-posts the
 * runnable. Rounds share appContext, the handler, shipNoteBeanList and the SPUtils keys
 * "key_interval" and "key_auth_state".
 */
package com.renmeria.liumayunli.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.danikula.videocache.HttpProxyCacheServer;
import com.dianping.logan.Logan;
import com.dianping.logan.LoganConfig;
import com.google.gson.JsonObject;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;
import com.previewlibrary.ZoomMediaLoader;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.renmeria.liumayunli.MainActivity;
import com.renmeria.liumayunli.common.Common;
import com.renmeria.liumayunli.common.PushHelper;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.bill.bean.ShipNoteBean;
import com.renmeria.liumayunli.module.mine.ui.MyFileNameGenerator;
import com.renmeria.liumayunli.network.ModuleTagKt;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.GlideImageLoader;
import com.renmeria.liumayunli.utils.LogUtil;
import com.renmeria.liumayunli.utils.SPUtils;
import com.renmeria.liumayunli.utils.ShipNoteUtil;
import com.renmeria.liumayunli.utils.okhttp.net.OkHttpClientManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.kodein.di.DI;
import org.kodein.di.DIAware;
import org.kodein.di.DIContext;
import org.kodein.di.DITrigger;
import org.kodein.di.android.x.ModuleKt;

public class MyApp extends Application implements DIAware, Runnable {

    private static final String TAG = "MyApp";
    /**
     * Assigned at the start of onCreate and null before it; getInstance, the handler and the DI
     * module all read it.
     */
    public static MyApp appContext;
    private HttpProxyCacheServer proxy;

    private LocationClient locationClient = null;
    /**
     * Written by MyLocationListener on every fix; static, so the last fix outlives any one
     * listener.
     */
    private static double latitude;
    private static double longitude;

    /**
     * Null until getUploadData or a locationRunable round delivers a list, so
     * ShipNoteUtil.getSendListInfo can receive null.
     */
    private List<ShipNoteBean> shipNoteBeanList = null;

    public static MyApp getInstance() {
        return appContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate so classes in secondary dex files can load once startup code
        // touches them.
        MultiDex.install(this);
    }

    public void onCreate() {
        super.onCreate();
        // Set before anything else because exitMy, the handler callbacks and getDi all reach the
        // app through appContext.
        appContext = this;
        // Only IllegalAccessException is caught here; any other exception from these three calls
        // propagates out of onCreate.
        try {
            exitMy();
            CommonUtil.checkDebuggableInNotDebugModel(appContext);
            CommonUtil.reflectEnvironment();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        OkHttpClientManager.getInstance().init(this);
        ZoomMediaLoader.getInstance().init(new GlideImageLoader());
        initLogConfig();
        getOrderLabelList();
        // getTestDeviceInfo is called twice for the two elements; either may log as null when the
        // lookup throws.
        LogUtil.e("#####" + getTestDeviceInfo(getApplicationContext())[0] + "###" + getTestDeviceInfo(getApplicationContext())[1]);

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });

        // Logging is switched on before preInit so that pre-initialization output is logged as
        // well.
        UMConfigure.setLogEnabled(true);
        PushHelper.preInit(this);
        initPushSDK();

        // The ship-note list arrives asynchronously after this 3 s delay. Until its callback runs,
        // shipNoteBeanList stays null; each location round loads it afresh.
        handler.postDelayed(() -> getUploadData(), 3000);
        // auth runs right away; the location loop starts only from its success callback.
        auth();
    }

    public static String[] getTestDeviceInfo(Context context) {
        // Index 0 holds the general device id and index 1 the MAC; a null context or any exception
        // leaves both entries null, and the exception is swallowed.
        String[] devIDShort = new String[2];
        if (context != null) {
            try {
                devIDShort[0] = DeviceConfig.getDeviceIdForGeneral(context);
                devIDShort[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
            }
        }
        return devIDShort;
    }

    /**
     * 初始化百度地图
     */
    private void initBaiduMap() {
        // BD09LL is set as the SDK's coordinate type; reached only through initPushSDK once
        // privacy consent is stored.
        SDKInitializer.initialize(this);
        SDKInitializer.setCoordType(CoordType.BD09LL);
        LocationOpenApi.init(this);
    }

    /**
     * 获取订单标签数据
     */
    private void getOrderLabelList() {
        // A missing or empty cached value is replaced by the built-in default JSON so readers of
        // "orderLabel" always find a list; the request below then overwrites it on success, while
        // failure keeps whatever was stored.
        String orderLabel = (String) SPUtils.get(getApplicationContext(), "orderLabel", "");
        if (TextUtils.isEmpty(orderLabel)) {
            orderLabel = "{\"data\":{\"list\":[{\"id\":1,\"orderLabel\":\"请做箱当天进港 \\r\\n\"},{\"id\":2,\"orderLabel\":\"放车尾、或车头可卸 \\r\\n\"},{\"id\":3,\"orderLabel\":\"装完后需在工厂附件过磅 \\r\\n\"},{\"id\":4,\"orderLabel\":\"请提箱况良好的标箱 \\r\\n\"},{\"id\":5,\"orderLabel\":\"早一天提箱避免超期费 \\r\\n\"},{\"id\":6,\"orderLabel\":\"到离厂时间必须登记 \\r\\n\"},{\"id\":7,\"orderLabel\":\"客户监装一早到 \\r\\n\"},{\"id\":8,\"orderLabel\":\"空重车港区外过磅 \\r\\n\"},{\"id\":9,\"orderLabel\":\"提正牌箱 \\r\\n\"},{\"id\":10,\"orderLabel\":\"带好灭火器 \\r\\n\"},{\"id\":11,\"orderLabel\":\"请务必携带箱单到工厂装箱 \\r\\n\"},{\"id\":12,\"orderLabel\":\"早晚高峰限行 \\r\\n\"},{\"id\":13,\"orderLabel\":\"营运人按SOC预录 \\r\\n\"},{\"id\":14,\"orderLabel\":\"厂区禁吸烟和乱走动\\r\\n\"},{\"id\":15,\"orderLabel\":\"当天等开港进港 \\r\\n\"},{\"id\":16,\"orderLabel\":\"装箱出数据接单得按时到厂 \\r\\n\"},{\"id\":17,\"orderLabel\":\"小箱放车尾 \\r\\n\"},{\"id\":18,\"orderLabel\":\"晚上12点之后提箱 \\r\\n\"},{\"id\":19,\"orderLabel\":\"8点前提供箱封号 \\r\\n\"},{\"id\":20,\"orderLabel\":\"两地装 \\r\\n\"},{\"id\":21,\"orderLabel\":\"指定箱号道口报箱号提箱 \\r\\n\"},{\"id\":22,\"orderLabel\":\"坏污箱搞定 \\r\\n\"},{\"id\":23,\"orderLabel\":\"工厂禁区先办通行证 \\r\\n\"},{\"id\":24,\"orderLabel\":\"港区过磅\\r\\n\"},{\"id\":25,\"orderLabel\":\"请1做箱当天进港 \\r\\n\"}]},\"state\":0,\"message\":\"成功\"}";
            SPUtils.put(getApplicationContext(), "orderLabel", orderLabel);
        }

        HttpHelper.execute(this, RequestHelper.getInstance().getOrderLabelList(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object resultData) {
                // The response is stored verbatim; the cast assumes the callback delivers a
                // String.
                String result = (String) resultData;
                SPUtils.put(getApplicationContext(), "orderLabel", result);
            }

            @Override
            public void onFail(String error) {
                LogUtil.e(error);
            }
        }, null);
    }


    public static HttpProxyCacheServer getProxy(Context context) {
        // Created on first request and reused afterwards; the cast means the context must belong
        // to this application.
        MyApp app = (MyApp) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        // 1024 * 1024 * 1024 = 1,073,741,824 bytes; cached files are named by MyFileNameGenerator.
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheSize(1024 * 1024 * 1024)       // 1 Gb for cache
                .fileNameGenerator(new MyFileNameGenerator())
                .build();
    }


    /**
     * Three checks end the process with System.exit(0): the debuggable manifest flag at once, a
     * background thread polling every 100 ms for a debugger or tracer, and one immediate tracer
     * check.
     */
    private void exitMy() {
        if (isDebuggable()) {
            System.exit(0);
        }

        new Thread(new Runnable() {// 另起一个线程，当程序被调试时，直接终止程序
            @Override
            public void run() {
                // The loop has no exit; an InterruptedException is printed and polling continues
                // for the life of the process.
                while (true) {
                    try {
                        Thread.sleep(100);// 这里需要循环监测，否则可以直接在onCreate中处理
                        if (Debug.isDebuggerConnected()) {// 判断是否有调试器连接
                            System.exit(0);
                        }

                        if (isUnderTraced()) {// 判断当前是否被ptrace追踪
                            System.exit(0);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } //intercept any break in the separated thread
                }
            }
        }, "SafeGuardThread").start();
        if (isUnderTraced()) {
            System.exit(0);
        }
    }

    private boolean isUnderTraced() {
        // Reads /proc/<pid>/status and looks for a line like "TracerPid:\t1234". Splitting on ":"
        // gives two parts, and any nonzero pid means a tracer is attached; "TracerPid:\t0" gives 0
        // and returns false.
        String selfPid = String.format(Locale.US, "/proc/%d/status", android.os.Process.myPid());

        File selfFle = new File(selfPid);
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(selfFle));
            String readStr = null;
            while ((readStr = reader.readLine()) != null) {
                if (readStr.contains("TracerPid")) {
                    String array[] = readStr.split(":");
                    if (array.length == 2 && Integer.parseInt(array[1].trim()) != 0) {// 通常情况下，trim不是必须的
                        reader.close();
                        return true;
                    }
                }
            }
            reader.close();
            return false;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isDebuggable() {
        // FLAG_DEBUGGABLE mirrors the manifest's android:debuggable attribute.
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 严格模式
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    protected void setStrictMode() {
        // Thread policy permits everything, while the VM policy detects all violations and only
        // logs them.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .permitAll()
                .build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build());
    }

    @NotNull
    @Override
    public DI getDi() {
        // Each call builds a new lazy container that imports the service, HTTP-client and AndroidX
        // modules, with overriding disallowed.
        return DI.Companion.lazy(false, new Function1<DI.MainBuilder, Unit>() {
            @Override
            public Unit invoke(DI.MainBuilder lazy) {
                lazy.importAll(new DI.Module[]{
                        ModuleTagKt.getServiceModule(),
                        ModuleTagKt.getHttpClientModule(),
                        ModuleKt.androidXModule(MyApp.appContext)}, false);
                return null;
            }
        });
    }

    @NotNull
    @Override
    public DIContext<?> getDiContext() {
        return null;
    }

    @Nullable
    @Override
    public DITrigger getDiTrigger() {
        return null;
    }


    private void initPushSDK() {
        // With consent in the main process, push initializes on a new thread and the map SDK on
        // the calling thread. Otherwise the else branch polls; with consent but outside the main
        // process, the first 2 s tick finds consent and initializes only the map.
        boolean privacyAgree = (boolean) SPUtils.get(this, "privacy_agree", false);
        if (privacyAgree && PushHelper.isMainProcess(this)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PushHelper.init(getApplicationContext());
                }

            }).start();
            initBaiduMap();
        } else {
            // 未同意隐私政策时，每 2 秒重新检查一次
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // The poll initializes only the map SDK; PushHelper.init is not called from
                    // this path.
                    boolean privacyAgree = (boolean) SPUtils.get(getApplicationContext(), "privacy_agree", false);
                    if (privacyAgree) {
                        initBaiduMap();
                    } else {
                        handler.postDelayed(this, 2000);
                    }
                }
            };
            handler.postDelayed(runnable, 2000);
        }

    }

    /**
     * Posted by auth and by each send result, and removed when the handler receives what == 6.
     */
    public Runnable locationRunable = () -> {
        LogUtil.e("LocationOpenApi", "执行 sendLoaction------");
        // Each round reads the waybills afresh: the list loaded at start lacks the orders taken
        // since, and is empty when the driver logged in after the start. A failed read sends from
        // the list held, so the loop goes on.
        Common.Companion.getViewModel(getInstance()).getNtoccOrderInfo(note -> {
            shipNoteBeanList = note;
            sendLoaction();
            return null;
        }, error -> { sendLoaction(); return null; });
    };

    /**
     * Empty callbacks for sendPointLog, so its results and errors are discarded.
     */
    static Function1<Object, Unit> pointLogSuccess = result -> {
        return null;
    };
    static Function1<String, Unit> pointLogFailure = result -> {
        return null;
    };

    /**
     * The no-argument Handler constructor binds to the looper of the thread that initializes this
     * class.
     */
    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // What 6 cancels both loops: run() posted as the app itself, and locationRunable.
            if (msg.what == 6) {
                handler.removeCallbacks(MyApp.getInstance());
                handler.removeCallbacks(getInstance().locationRunable);
            } else {
                // Any other message must carry a JsonObject in obj, which is forwarded as a point
                // log.
                JsonObject object = (JsonObject) msg.obj;
                Common.Companion.getViewModel(MyApp.getInstance()).sendPointLog(object, pointLogSuccess, pointLogFailure);

            }
        }
    };

    /**
     * Creates the client, registers MyLocationListener, configures the options and starts it; the
     * listener stops the client after each fix, so every start yields about one fix despite the
     * 1000 ms scan span.
     */
    public void initLocationOption() {
        //定位服务的客户端。宿主程序在客户端声明此类，并调用，目前只支持在主线程中启动
        locationClient = new LocationClient(this.getApplicationContext());
        //声明LocationClient类实例并配置定位参数
        LocationClientOption locationOption = new LocationClientOption();
        MyLocationListener myLocationListener = new MyLocationListener();
        //注册监听函数
        locationClient.registerLocationListener(myLocationListener);
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        locationOption.setCoorType("gcj02");
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        locationOption.setScanSpan(1000);

        locationOption.setIsNeedAddress(true);
        locationOption.setIsNeedLocationDescribe(true);
        locationOption.setNeedDeviceDirect(false);
        locationOption.setLocationNotify(true);
        //可选，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        locationOption.setIgnoreKillProcess(true);
        locationOption.setIsNeedLocationDescribe(true);
        locationOption.setIsNeedLocationPoiList(true);
        locationOption.SetIgnoreCacheException(false);
        locationOption.setOpenGps(true);
        locationOption.setIsNeedAltitude(false);
        // 设置打开自动回调位置模式，该开关打开后，期间只要定位SDK检测到位置发生变化就会主动回调给开发者，
        locationOption.setOpenAutoNotifyMode();
        // 设置打开自动回调位置模式，该开关打开后，期间只要定位SDK检测到位置发生变化就会主动回调给开发者
        locationOption.setOpenAutoNotifyMode(3000, 1, 1);

        //需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用
        locationClient.setLocOption(locationOption);
        // 开始定位  先定位一次
        locationClient.start();

    }


    @Override
    public void run() {
        // Removing first keeps at most one pending copy of this runnable queued.
        handler.removeCallbacks(this);
        // Defaults to 0 when unset; with 0 the re-post below runs again on the next looper pass
        // with no delay.
        long interval = (long) SPUtils.get(getInstance(), "key_interval", 0L);
        // The first round builds and starts the client; later rounds restart the one the listener
        // stopped.
        if (locationClient == null) {
            initLocationOption();
        } else {
            locationClient.start();
        }
        handler.postDelayed(this, interval);
    }

    /**
     * Copies the fix into the static latitude and longitude and stops the client, so fixes arrive
     * only when run() restarts it.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //获取纬度信息
            latitude = location.getLatitude();
            //获取经度信息
            longitude = location.getLongitude();
            //获取定位精度，默认值为0.0f
            float radius = location.getRadius();
            //获取经纬度坐标类型，以LocationClientOption中设置过的坐标类型为准
            String coorType = location.getCoorType();
            //获取定位类型、定位错误返回码，具体信息可参照类参考中BDLocation类中的说明
            int errorCode = location.getLocType();
            LogUtil.e(latitude + "====经纬度=====" + longitude);
            if (locationClient != null) {
                locationClient.stop();
            }
        }
    }

    private void getLocation() {

    }


    private void initLogConfig() {
        // Log files go to the app's private files directory under "logan".
        Logan.init(new LoganConfig.Builder().setPath(getFilesDir() + "/logan").build());
    }

    private void initTinker() {

    }

    private void toast(String s) {

    }

    private void getUploadData() {
        // The initial load only stores the list; errors are ignored and shipNoteBeanList stays
        // null.
        Function1<List, Unit> onNoteList = (note) -> {
            shipNoteBeanList = note;
            return null;
        };
        Function1<String, Unit> onError = (error) -> {
            return null;
        };

        Common.Companion.getViewModel(getInstance()).getNtoccOrderInfo(onNoteList, onError);
    }

    private void auth() {
        // On success a non-empty list with a stored interval above 0 marks auth true and schedules
        // the first round. An empty or null list marks it false. On a fresh install the interval
        // defaults to 0, so the stored state is left unchanged and no round starts from here.
        LocationOpenApi.auth(this, "com.renmeria.liumayunli", "YOUR_APP_SECURITY", "YOUR_ENTERPRISE_SENDER_CODE", "release", new OnResultListener() {
            @Override
            public void onFailure(String s, String s1) {
                // Failure only logs; key_auth_state keeps its previous value.
                LogUtil.e("LocationOpenApi", "--onFailure---------");
                LogUtil.e("LocationOpenApi", "myapp网络货运平台: " + s + ", " + s1);
            }

            @Override
            public void onSuccess(List<ShippingNoteInfo> list) {
                LogUtil.e("LocationOpenApi", "--auth---------" + Common.Companion.getGson().toJson(list));
                if (list != null && !list.isEmpty()) {
                    long interval = (long) SPUtils.get(getInstance(), "key_interval", 0L);
                    LogUtil.e("LocationOpenApi", "--auth-----interval----" + interval);
                    if (interval > 0) {
                        SPUtils.put(getInstance(), "key_auth_state", true);
                        handler.postDelayed(getInstance().locationRunable, interval);
                    }
                } else {
                    SPUtils.put(getInstance(), "key_auth_state", false);
                }
            }
        });
    }

    private void sendLoaction() {
        // Only the first two converted notes are sent, the first at once and the second 5 s later;
        // entries beyond index 1 are not sent this round.
        ShippingNoteInfo[] infos = ShipNoteUtil.getSendListInfo(shipNoteBeanList, "");
        if (infos.length > 0) {
            sendLocation2(infos[0]);
            if (infos.length > 1) {
                ShippingNoteInfo info = infos[1];
                handler.postDelayed(() -> sendLocation2(info), 5000);
            }
        }
    }


    private void sendLocation2(ShippingNoteInfo info) {
        // Vehicle number and driver name come from the note itself, so each send reports under its
        // own note's vehicle.
        String vehicleNumber = info.getVehicleNumber();
        String driverName = info.getDriverName();
        ShippingNoteInfo[] infos = {info};
        LogUtil.e("LocationOpenApi", "----send-info-----" + Common.Companion.getGson().toJson(infos));
        // Sending needs a live MainActivity. When it is null nothing is sent and no callback
        // re-posts locationRunable, so the loop waits until something posts it again.
        if (MainActivity.instance != null) {
            LocationOpenApi.send(MainActivity.instance, vehicleNumber, driverName, "", infos, new OnSendResultListener() {
                @Override
                public void onFailure(String s, String s1, List<ShippingNoteInfo> list) {
                    LogUtil.e("LocationOpenApi", s + "--onFailure---send------" + s1);
                    // After a failure the loop resumes only if auth succeeded earlier and a
                    // positive interval is stored.
                    long interval = (long) SPUtils.get(getInstance(), "key_interval", 0L);
                    boolean authState = (boolean) SPUtils.get(getInstance(), "key_auth_state", false);
                    if (authState && interval > 0) {
                        handler.removeCallbacks(getInstance().locationRunable);
                        handler.postDelayed(getInstance().locationRunable, interval);
                    }
                }

                @Override
                public void onSuccess(List<ShippingNoteInfo> list) {
                    LogUtil.e("LocationOpenApi", "--onSuccess---------" + Common.Companion.getGson().toJson(list));
                    long interval = (long) SPUtils.get(getInstance(), "key_interval", 0L);
                    boolean authState = (boolean) SPUtils.get(getInstance(), "key_auth_state", false);
                    if (list != null && !list.isEmpty()) {
                        // The interval from the first returned note replaces the stored one, so
                        // the server sets the next delay, passed to postDelayed as milliseconds.
                        interval = list.get(0).getInterval();
                        SPUtils.put(getInstance(), "key_interval", interval);
                    }
                    if (authState) {
                        LogUtil.e("LocationOpenApi", "--onSuccess---send  state------");
                        // Removing first means two notes in one round queue just one next round.
                        // If the first send succeeds at time T and the second at T+5 s, only the
                        // post at T+5 s+interval survives.
                        handler.removeCallbacks(getInstance().locationRunable);
                        handler.postDelayed(getInstance().locationRunable, interval);
                    }
                }
            });
        }
    }


    private void sendLocation3(ShippingNoteInfo[] ShipNoteList) {
        // Sends the whole array in one call under the first note's vehicle and driver, so the
        // array must be non-empty.
        ShippingNoteInfo info1 = ShipNoteList[0];
        String vehicleNumber = info1.getVehicleNumber();
        String driverName = info1.getDriverName();
        LogUtil.e("LocationOpenApi", "----send-info-----" + Common.Companion.getGson().toJson(ShipNoteList));
        LocationOpenApi.send(MainActivity.instance, vehicleNumber, driverName, "", ShipNoteList, new OnSendResultListener() {
            @Override
            public void onFailure(String s, String s1, List<ShippingNoteInfo> list) {
                // Failure only logs here and does not re-post locationRunable.
                LogUtil.e("LocationOpenApi", s + "--onFailure---send------" + s1);
            }

            @Override
            public void onSuccess(List<ShippingNoteInfo> list) {
                LogUtil.e("LocationOpenApi", "--onSuccess---------" + Common.Companion.getGson().toJson(list));
                long interval = (long) SPUtils.get(getInstance(), "key_interval", 0L);
                boolean authState = (boolean) SPUtils.get(getInstance(), "key_auth_state", false);
                if (list != null && !list.isEmpty()) {
                    interval = list.get(0).getInterval();
                    SPUtils.put(getInstance(), "key_interval", interval);
                }
                if (authState) {
                    LogUtil.e("LocationOpenApi", "--onSuccess---send  state------");
                    handler.removeCallbacks(getInstance().locationRunable);
                    handler.postDelayed(getInstance().locationRunable, interval);
                }
            }
        });
    }
}
