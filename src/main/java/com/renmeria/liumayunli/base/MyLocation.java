/*
 * Gets a single location fix from the Baidu location SDK. The constructor sets up one client with
 * GPS on, bd09ll coordinates and address lookup, and registers this object as its listener. start
 * begins locating. The first result stops the client and goes to the listener set with
 * setmOnGetLocationListener. Set the listener before start, or the first result is dropped.
 */
package com.renmeria.liumayunli.base;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位（单次）：start() 取一次位置，回调 getLocationSucc 后即停止。
 */
public class MyLocation extends BDAbstractLocationListener {

    private final LocationClient mLocationClient;
    private OnGetLocationListener mOnGetLocationListener;

    public MyLocation(Context context) {
        // Uses the application context, so the client does not keep the passed Activity alive.
        mLocationClient = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(this);
    }

    public void setmOnGetLocationListener(OnGetLocationListener listener) {
        this.mOnGetLocationListener = listener;
    }

    public void start() {
        mLocationClient.start();
    }

    public void stop() {
        mLocationClient.stop();
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Stops on every result, so each start gives at most one callback. A null location still
        // stops the client but reports nothing.
        mLocationClient.stop();
        // No callback when the location is null or no listener is set. The caller then waits with
        // no error.
        if (bdLocation != null && mOnGetLocationListener != null) {
            mOnGetLocationListener.getLocationSucc(bdLocation);
        }
    }

    public interface OnGetLocationListener {
        void getLocationSucc(BDLocation location);
    }
}
