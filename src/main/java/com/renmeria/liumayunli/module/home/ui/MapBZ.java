/*
 * Wraps a single Baidu LocationClient in a process-wide instance that starts repeating location
 * requests as soon as it is first created, keeps the latest coordinates, saves valid ones through
 * SPUtils and passes each valid fix to one registered callback. getInstance creates the instance
 * lazily, and the constructor registers this object as the listener, applies initLocationOption
 * and starts the client. onReceiveLocation is then called by the SDK for each result, so no caller
 * has to start anything.
 */
package com.renmeria.liumayunli.module.home.ui;

import android.content.Context;
import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.renmeria.liumayunli.utils.SPUtils;
import com.renmeria.liumayunli.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 百度定位SDK定位（单例）
 */
public class MapBZ extends BDAbstractLocationListener {

    /**
     * Created once in the constructor on the application context; register, start and
     * getmLocationClient all work on this same client.
     */
    private LocationClient mLocationClient = null;
    /**
     * The Context from the first getInstance call, used for toasts and SPUtils writes on every
     * fix.
     */
    private Context context;

    private ArrayList<LocationReceiveCallBack> locationReceiveCallBackArrayList = new ArrayList<>();
    private ArrayList<BDAbstractLocationListener> bdAbstractLocationListeners = new ArrayList<>();

    /**
     * The one instance; once set, later getInstance calls return it and ignore the Context they
     * pass.
     */
    private static volatile MapBZ mapBZ = null;

    /**
     * Only one callback is kept; setting a new one replaces the old, and null means fixes are not
     * forwarded.
     */
    private LocationReceiveCallBack locationReceiveCallBack;

    /**
     * Both coordinates stay 0.0 until the first non-null fix and are overwritten by every non-null
     * fix, including fixes the validity check then rejects.
     */
    private double latitude;
    private double longitude;

    /**
     * Construction starts location at once, so updates arrive every 30000 ms (scan span below)
     * without a separate start call.
     */
    private MapBZ(Context context) {
        this.context = context;
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(context.getApplicationContext());
        }
        mLocationClient.registerLocationListener(this);
        mLocationClient.setLocOption(initLocationOption());
        mLocationClient.start();
    }

    public static MapBZ getInstance(Context context) {
        if (mapBZ == null) {
            mapBZ = new MapBZ(context);
        }
        return mapBZ;
    }

    /**
     * Registers this listener on the existing client again and hands the client back.
     */
    public LocationClient register() {

        mLocationClient.registerLocationListener(this);
        return mLocationClient;
    }

    /**
     * 开始定位
     *
     */
    public void start() {
        // Stopping a running client before start makes it begin a new request cycle; with no
        // client this does nothing.
        if (mLocationClient != null) {
            if (mLocationClient.isStarted()) {
                mLocationClient.stop();
            }
            mLocationClient.start();
        }
    }


    @Override
    public void onReceiveLocation(BDLocation bdLocation) {

        // A null result only shows a long toast; coordinates, callback and saved values are
        // untouched.
        if (bdLocation == null) {
            ToastUtils.showLongToast(context, "位置信息获取失败，请重试!");
            return;
        }

        // 保存当前位置
        latitude = bdLocation.getLatitude();
        longitude = bdLocation.getLongitude();
        // Rejects a fix if either coordinate is exactly 0 or the longitude prints in scientific
        // notation: Java uses that form for magnitudes below 1e-3 or from 1e7 up, e.g. 0.0005
        // becomes "5.0E-4".
        if (String.valueOf(longitude).contains("E") || latitude == 0 || longitude == 0) {
            ToastUtils.showShortToast(context, "定位失败，请检查是否打开定位权限和GPS");
            return;
        }
        // The callback runs before the coordinates are saved, and only for fixes that passed the
        // check above.
        if (locationReceiveCallBack != null) {
            locationReceiveCallBack.locationCallBack(bdLocation);
        }

        // Saved under the keys "latitude" and "longitude", so only valid fixes reach preferences.
        SPUtils.put(context, "latitude", latitude);
        SPUtils.put(context, "longitude", longitude);
        Log.d("MapBZ", "onReceiveLocation: " + latitude);

    }

    /**
     * 定位详细配置
     */
    LocationClientOption initLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setCoorType("bd09ll");

        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(30000);

        //可选，设置是否使用gps，默认false
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setOpenGps(true);

        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setLocationNotify(true);

        //可选，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.setIgnoreKillProcess(true);

        //可选，设置是否收集Crash信息，默认收集，即参数为false
        option.SetIgnoreCacheException(false);

        //可选，如果设置了该接口，首次启动定位时，会先判断当前WiFi是否超出有效期，若超出有效期，会先重新扫描WiFi，然后定位
        option.setWifiCacheTimeOut(5 * 60 * 1000);

        //可选，设置是否允许模拟GPS结果，此处不允许
        option.setEnableSimulateGps(false);

        return option;
    }

    /**
     * Returns the latest in-memory value, which may come from a fix that was rejected.
     */
    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public LocationClient getmLocationClient() {
        return mLocationClient;
    }

    public void setLocationReceiveCallBack(LocationReceiveCallBack locationReceiveCallBack) {
        this.locationReceiveCallBack = locationReceiveCallBack;
    }

    /**
     * Receives each fix that is non-null and passes the zero and notation checks in
     * onReceiveLocation.
     */
    public interface LocationReceiveCallBack {

        void locationCallBack(BDLocation bdLocation);
    }
}
