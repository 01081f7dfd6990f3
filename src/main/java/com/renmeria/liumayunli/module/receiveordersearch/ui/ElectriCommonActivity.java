/*
 * Abstract base activity that shows a Baidu map with the device's position and draws a geofence
 * overlay fetched from the server. It also turns a stored picture string into an image list. A
 * subclass assigns mBaiduMap and then calls initMap, which sets up the location client for a fix
 * every 10 s and configures the location layer. MyLocationListener then stores each fix in
 * latitude/longitude and centres the map only once, guarded by isFirstJump. The two fetch methods
 * request fence coordinates by area name or by gate id, and their success callbacks add a polygon
 * or circle overlay to the same mBaiduMap.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.ViewGroup;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.receiveordersearch.bean.CoordinateBean;
import com.renmeria.liumayunli.module.receiveordersearch.bean.GateCoordinateBean;
import com.renmeria.liumayunli.module.receiveordersearch.bean.ImageInfoBean;
import com.renmeria.liumayunli.module.receiveordersearch.bean.OrderReceiveInfoBean;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ElectriCommonActivity extends NewBaseActivity {
    //地图
    protected MapView bmapView;
    /**
     * This class never assigns it, yet initMap, onDestroy and both fetch callbacks dereference it,
     * so a subclass must set it before any of them run.
     */
    protected BaiduMap mBaiduMap;

    @BindView(R.id.btn_ok)
    protected StateButton btnOk;

    //百度地图
    protected LocationClient mLocationClient = null;
    // 经纬度
    protected double longitude;
    /**
     * Written on every location fix by MyLocationListener; both stay at 0 until the first fix
     * arrives.
     */
    protected double latitude;

    /**
     * initMap replaces this with a new instance before registering, so the listener the location
     * client actually calls is the one created there.
     */
    protected MyLocationListener myListener = new MyLocationListener();
    //围栏相关
    protected OrderReceiveInfoBean.DataEntity.OrderReceiveInfoEntity orderReceiveInfoEntity;

    //围栏坐标
    protected String mGateAddress = "";

    //第一次定位
    protected boolean isFirstJump = true;

    //围栏类型
    protected int mTypeId = 1;

    //兼容木牛的新方式传递数据
    protected boolean muniu = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up right after super.onCreate, so the layout holding R.id.bmapView must already
        // be in place at that point, because onResume and onPause call into it unconditionally.
        bmapView = (MapView) findViewById(R.id.bmapView);
        // Defaults to false when the extra is absent; when true, DataConfig parses pictures as a
        // comma-separated string instead of JSON.
        muniu = getIntent().getBooleanExtra("key_muniu_type", false);
    }

    /**
     * The steps run in order: configure the options, register the listener, set up the location
     * layer, size the map, and only then start the client, so the first fix finds everything
     * ready.
     */
    void initMap() {
        mLocationClient = new LocationClient(getApplicationContext());
        //声明LocationClient类
        //注册监听函数

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//可选，设置是否使用gps，默认false
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系，如果配合百度地图使用，建议设置为bd09ll;
        int span = 10000;
        // With 10000 ms the client delivers a new fix about every 10 s rather than once, and each
        // fix goes through onReceiveLocation.
        option.setScanSpan(span);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的

        mLocationClient.setLocOption(option);
        myListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myListener);

        // The location layer is enabled before any fix can arrive, so the setMyLocationData call
        // in the listener takes effect.
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(18));
        MyLocationConfiguration myLocationConfiguration = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, false,
                BitmapDescriptorFactory.fromResource(R.drawable.icon_openmap_mark),
                0, 0);
        mBaiduMap.setMyLocationConfiguration(myLocationConfiguration);
        //获取手机屏幕的高
        Display display = getWindowManager().getDefaultDisplay();
        int w = display.getWidth();
        int h = display.getHeight();
        //获取控件宽高
        ViewGroup.LayoutParams layoutParams = bmapView.getLayoutParams();
        // The map takes the screen height minus a 44 dp bar and the status bar; for example, 1920
        // px minus 132 px (44 dp at density 3) minus a 72 px status bar gives 1716 px.
        layoutParams.height = h - CommonUtil.dip2px(context, 44) - CommonUtil.getStatusBarHeight(context);
        mLocationClient.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        bmapView.onResume();
    }

    //根据区域名称查询电子围栏坐标
    protected void getAddressCoordinateByNameList(String gateName) {
        ProgressDialogUtils.showDialog(ElectriCommonActivity.this, "加载数据中...");
        HashMap<String, String> map = new HashMap<>();
        map.put("areaName", gateName);
        // The response is parsed into CoordinateBean; the callback dismisses the progress dialog
        // on both success and failure.
        HttpHelper.execute(ElectriCommonActivity.this, RequestHelper.getInstance().getCoordinateByName(), map, new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                ProgressDialogUtils.dismissDialog();
                if (response instanceof CoordinateBean) {
                    CoordinateBean bean = (CoordinateBean) response;
                    List<CoordinateBean.DataEntity.ListEntity> list = bean.getData().getList();
                    // With an empty list nothing is drawn and mTypeId keeps its previous value.
                    if (list.size() > 0) {
                        // The first entry's type decides the shape for the whole list: 1 draws a
                        // polygon from every entry, and 2 draws a circle from the first entry
                        // alone.
                        mTypeId = list.get(0).getTypeId();
                        if (mTypeId == 1) {
                            List<LatLng> polygonList = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                String coorX = list.get(i).getLatitude();
                                String coorY = list.get(i).getLongitude();
                                double mCoorX = 0;
                                double mCoorY = 0;
                                // An entry whose latitude or longitude fails to parse is skipped,
                                // so the polygon is built only from the points that did parse.
                                try {
                                    mCoorX = Double.parseDouble(coorX);
                                    mCoorY = Double.parseDouble(coorY);
                                    LatLng latLngTemp = new LatLng(mCoorX, mCoorY);
                                    polygonList.add(latLngTemp);
                                } catch (Exception ex) {
                                }
                            }
                            // A polygon needs at least three vertices, so with fewer valid points
                            // no overlay is added at all.
                            if (polygonList.size() >= 3) {
                                //多边形覆盖物构建
                                OverlayOptions overlayOptions = new PolygonOptions().points(polygonList)
                                        .fillColor(0xAA26A162)    //填充颜色
                                        .stroke(new Stroke(5, 0xAA00FF00));        //设置多边形边框属性
                                // 向地图添加覆盖物
                                mBaiduMap.addOverlay(overlayOptions);
                            }
                        } else if (mTypeId == 2) {
                            String x = list.get(0).getLatitude();
                            String y = list.get(0).getLongitude();
                            double baiduR = list.get(0).getRadius();
                            double mX = Double.parseDouble(x);
                            double mY = Double.parseDouble(y);
                            LatLng latLng = new LatLng(mX, mY);
                            // The radius is multiplied by 1000 and truncated; for example, 1.2345
                            // becomes 1234.
                            OverlayOptions option = new CircleOptions()
                                    .center(latLng)
                                    .radius((int) (baiduR * 1000))
                                    .fillColor(0xAA26A162)
                                    .stroke(new Stroke(5, 0xAA00FF00));
                            mBaiduMap.addOverlay(option);
                        }
                    }

                }
            }

            @Override
            public void onFail(String msg) {
                ProgressDialogUtils.dismissDialog();
                showToast(msg);
            }
        }, CoordinateBean.class);
    }

    //根据区域ID获取电子围栏坐标
    protected void getAddressCoordinateByGateList(String gateId) {
        ProgressDialogUtils.showDialog(ElectriCommonActivity.this, "加载数据中...");
        HashMap<String, String> map = new HashMap<>();
        map.put("gateId", gateId);
        HttpHelper.execute(ElectriCommonActivity.this, RequestHelper.getInstance().getCoordinateByGate(), map, new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                // The dialog is closed before any check, so it is also gone on each early return
                // below.
                ProgressDialogUtils.dismissDialog();
                if (response instanceof GateCoordinateBean) {
                    GateCoordinateBean bean = (GateCoordinateBean) response;
                    GateCoordinateBean.DataBean.ListBean listBean = bean.getData().getList();
                    // A missing list means the server has no fence for this gate, so nothing is
                    // drawn.
                    if (listBean == null) {
                        //暂无区域信息:
                        return;
                    }
                    String latitude = listBean.getLatitude();
                    String longitude = listBean.getLongitude();
                    int radius = listBean.getRadius();
                    // Empty coordinates return without drawing, which avoids a parseDouble call on
                    // an empty string.
                    if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
                        return;
                    }
                    double mX = Double.parseDouble(latitude);
                    double mY = Double.parseDouble(longitude);
                    LatLng latLng = new LatLng(mX, mY);
                    // The integer radius is multiplied by 1000, so 3 gives 3000.
                    OverlayOptions option = new CircleOptions()
                            .center(latLng)
                            .radius(radius * 1000)
                            .fillColor(0xAA26A162)
                            .stroke(new Stroke(5, 0xAA00FF00));
                    mBaiduMap.addOverlay(option);
                }
            }

            @Override
            public void onFail(String msg) {
                ProgressDialogUtils.dismissDialog();
                showToast(msg);
            }
        }, GateCoordinateBean.class);
    }

    @Override
    protected void onPause() {
        super.onPause();
        bmapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the client first means no further fixes are delivered to the listener while the
        // map is being torn down.
        mLocationClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        if (bmapView != null) {
            bmapView.onDestroy();
        }
    }

    //百度定位监听
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //mapView 销毁后不在处理新接收的位置
            if (location == null || bmapView == null) {
                return;
            }
            // These fields are written on every fix, while the map moves only on the first one.
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            //设置定位数据, 只有先允许定位图层后设置数据才会生效，参见 setMyLocationEnabled(boolean)
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // The flag is cleared before moving the camera, so later periodic fixes update the
            // marker but leave the user's panning alone.
            if (isFirstJump) {
                isFirstJump = false;
                //自动移动到当前位置
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                mBaiduMap.setMapStatus(u);
            }

        }
    }


    /**
     * The method refills the caller's list in place from picStr and then always appends one camera
     * entry at the end; for example, "a,b" with muniu true gives a, b and then the camera entry.
     */
    protected void DataConfig(String picStr, ArrayList<ImageInfoBean> bitmaps) {
        // Clearing first means earlier contents never mix with the new entries, and an empty
        // picStr leaves only the camera entry.
        bitmaps.clear();
        if (!TextUtils.isEmpty(picStr)) {
            if (muniu) {//如果是木牛
                String[] split = picStr.split(",");
                if (split != null) {
                    for (int i = 0; i < split.length; i++) {
                        ImageInfoBean imageInfoBean = new ImageInfoBean();
                        imageInfoBean.setCamera(false);
                        imageInfoBean.setUrl(split[i]);
                        bitmaps.add(imageInfoBean);
                    }
                }
            } else {
                try {
                    JSONObject object = new JSONObject(picStr);
                    // optJSONArray yields null when "file" is missing or is not an array, and then
                    // no picture entries are added.
                    JSONArray jsonArray = object.optJSONArray("file");
                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ImageInfoBean imageInfoBean = new ImageInfoBean();
                            imageInfoBean.setCamera(false);
                            imageInfoBean.setUrl(jsonArray.get(i).toString());
                            bitmaps.add(imageInfoBean);
                        }
                    }
                } catch (JSONException e) {
                    // On malformed JSON the list keeps whatever was added before the error, and
                    // the camera entry is still appended afterwards.
                    e.printStackTrace();
                }
            }
        }
        // This entry has camera set to true and an empty URL, and it is always the last element of
        // the list.
        ImageInfoBean imageInfoBean = new ImageInfoBean();
        imageInfoBean.setCamera(true);
        imageInfoBean.setUrl("");
        bitmaps.add(imageInfoBean);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result is also passed on to reqeuestPermissionSettings along with the
        // normal super handling.
        reqeuestPermissionSettings(requestCode, permissions, grantResults);
    }
}
