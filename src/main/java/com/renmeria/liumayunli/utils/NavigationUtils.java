/*
 * Converts points between the BD-09 and GCJ-02 coordinate systems, and starts driving directions
 * in the Baidu or AMap app through its URI scheme. Each opener builds a deep link and hands it to
 * open(). open() shows a toast instead of starting anything when no installed app handles the
 * link. Callers must first convert coordinates into the system that the chosen app's link
 * declares.
 */
package com.renmeria.liumayunli.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 地图导航：坐标系转换（百度 BD-09 与高德 GCJ-02）和调起高德、百度地图 App。
 */
public class NavigationUtils {

    /**
     * Scale factor for the small sine and cosine corrections on both conversions.
     */
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * BD-09 to GCJ-02. Returns {lon, lat}.
     */
    public static double[] bdToGaoDe(double bdLat, double bdLon) {
        // This takes latitude first but returns longitude first, unlike gaoDeToBaidu's argument
        // order. It removes the fixed BD-09 offset, then undoes the radius and angle corrections
        // in polar form.
        double x = bdLon - 0.0065, y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.cos(theta), z * Math.sin(theta)};
    }

    /**
     * GCJ-02 to BD-09. Returns {lon, lat}.
     */
    public static double[] gaoDeToBaidu(double gdLon, double gdLat) {
        // This is the reverse of bdToGaoDe, with longitude first: it adds the corrections, then
        // the 0.0065/0.006 offset.
        double x = gdLon, y = gdLat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.cos(theta) + 0.0065, z * Math.sin(theta) + 0.006};
    }

    /**
     * 百度地图驾车导航到 (lat, lon)，BD-09 坐标。
     */
    public static void openBaiduMap(Context context, double lat, double lon, String name) {
        // The name is URI-encoded so that spaces, "|" or "&" in it cannot break the query.
        // coord_type tells the app the point is BD-09.
        open(context, "baidumap://map/direction?destination=latlng:" + lat + "," + lon + "|name:"
                + Uri.encode(name) + "&coord_type=bd09ll&mode=driving", "百度地图");
    }

    /**
     * 高德地图驾车导航到 (lat, lon)，GCJ-02 坐标。
     */
    public static void openGaoDeMap(Context context, double lat, double lon, String name) {
        // AMap expects GCJ-02 here; convert a BD-09 point with bdToGaoDe first.
        open(context, "amapuri://route/plan/?dlat=" + lat + "&dlon=" + lon + "&dname=" + Uri.encode(name)
                + "&dev=0&t=0", "高德地图");
    }

    private static void open(Context context, String uri, String appName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Starting an activity from a context that is not an Activity requires NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // A null result means no installed app handles the scheme, so startActivity would throw
        // ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            ToastUtils.showShortToast(context, "请先安装" + appName);
            return;
        }
        context.startActivity(intent);
    }
}
