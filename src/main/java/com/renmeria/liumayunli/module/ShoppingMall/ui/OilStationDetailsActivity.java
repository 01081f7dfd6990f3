/*
 * Shows one fuel station's details, fetched from the server once the device location is known.
 * onCreate reads the station id, registers this activity as MyLocation's listener and asks for
 * location permission. When permission is granted, MyLocation starts, and getLocationSucc stores
 * the Baidu coordinates, converts them to Gaode coordinates and calls loadData. loadData fills the
 * views and keeps the response in mStationDetailsBean, which the navigation and call actions read.
 * Navigation opens a bottom popup that launches the chosen map app with the station's coordinates.
 */
package com.renmeria.liumayunli.module.ShoppingMall.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.deadline.statebutton.StateButton;
import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.MyLocation;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.ShoppingMall.bean.StationDetailsBean;
import com.renmeria.liumayunli.module.ShoppingMall.utils.BottomSelectMapView;
import com.renmeria.liumayunli.utils.NavigationUtils;
import com.renmeria.liumayunli.utils.PhoneUtils;
import com.renmeria.liumayunli.utils.PriceUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OilStationDetailsActivity extends NewBaseActivity implements MyLocation.OnGetLocationListener {


    /**
     * Request code passed to requestPermissions so onRequestPermissionsResult can tell this
     * request apart from codes it hands to the superclass.
     */
    private static final int REQUEST_LOCATION = 44666;//定位权限请求


    @BindView(R.id.img_station)
    ImageView imgStation;
    @BindView(R.id.txt_station_name)
    TextView txtStationName;
    @BindView(R.id.afl_cotent)
    AutoFlowLayout aflCotent;
    @BindView(R.id.txt_open_time)
    TextView txtOpenTime;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_distance)
    TextView txtDistance;
    @BindView(R.id.llayout_navigation)
    LinearLayout llayoutNavigation;
    @BindView(R.id.txt_sku_name)
    TextView txtSkuName;
    @BindView(R.id.txt_cut_price)
    TextView txtCutPrice;
    @BindView(R.id.txt_lao_lv_price)
    TextView txtLaoLvPrice;
    @BindView(R.id.txt_fa_gai_wei_price)
    TextView txtFaGaiWeiPrice;
    @BindView(R.id.btn_contact_oil_station)
    StateButton btnContactOilStation;

    /**
     * A new popup is created on every showNavigationView call.
     */
    private BottomSelectMapView mBottomSelectMapView;//地图导航弹窗

    private String mStationId;
    /**
     * Null until the first successful response, and both the contact button and the map choice do
     * nothing while it is null.
     */
    private StationDetailsBean mStationDetailsBean;
    private MyLocation mMyLocation;

    /**
     * Both coordinate pairs stay 0 until getLocationSucc runs, and the navigation click treats 0
     * as having no location yet.
     */
    private double mGaoDeLat = 0;
    private double mGaoDeLon = 0;
    private double mBaiDuLat = 0;
    private double mBaiDuLon = 0;

    private double mLon = 0;
    private double mLat = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oil_station_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolbar("油站详情", 0);
        mStationId = getIntent().getStringExtra("stationId");
        // The listener must be registered before requestLocation, because that call starts
        // MyLocation at once when permission is already held.
        mMyLocation = new MyLocation(this);
        mMyLocation.setmOnGetLocationListener(this);
        requestLocation(REQUEST_LOCATION);
    }


    void loadData() {
        HashMap<String, String> mParams = new HashMap<>();
        // The request sends the station id and the device position in Gaode coordinates, plus
        // lbsConvert set to BD09.
        mParams.put("stationId", mStationId);
        mParams.put("lat", mGaoDeLat + "");
        mParams.put("lng",  mGaoDeLon + "");
        mParams.put("lbsConvert", "BD09");
        HttpHelper.execute(OilStationDetailsActivity.this, RequestHelper.getInstance().stationDetails(), mParams, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                try {
                    // The cast relies on HttpHelper having parsed the body into the
                    // StationDetailsBean class passed as the last argument. Any exception in this
                    // block stops filling the remaining views, and views set before it keep their
                    // new text.
                    mStationDetailsBean = (StationDetailsBean) obj;
                    txtStationName.setText(mStationDetailsBean.getData().getStationName());
                    txtOpenTime.setText(mStationDetailsBean.getData().getOpentime());
                    txtAddress.setText(mStationDetailsBean.getData().getAddress());
                    // Only the first picture is shown, and an empty list leaves the image view as
                    // laid out.
                    if (mStationDetailsBean.getData().getPictures().size() > 0) {
                        Glide.with(OilStationDetailsActivity.this).load(mStationDetailsBean.getData().getPictures().get(0)).into(imgStation);
                    }
                    if (mStationDetailsBean.getData()
                            .getGuns()!=null && mStationDetailsBean.getData().getGuns().size() > 0) {
                        txtSkuName.setText(mStationDetailsBean.getData()
                                .getGuns().get(0).getSkuName());
                        // Only the first gun is shown. Its prices arrive as strings, and the cut
                        // price is the base price minus lvPrice: a base of "7.50" and an lvPrice
                        // of "6.80" give about 0.70, formatted by PriceUtils with a yuan sign. The
                        // two source strings are displayed unchanged.
                        double basePrice = Double.parseDouble(mStationDetailsBean.getData()
                                .getGuns().get(0).getBasePrice());
                        double lvPrice = Double.parseDouble(mStationDetailsBean.getData()
                                .getGuns().get(0).getLvPrice());

                        txtCutPrice.setText("￥" + PriceUtils.formatPrice(basePrice - lvPrice));
                        txtLaoLvPrice.setText(mStationDetailsBean.getData()
                                .getGuns().get(0).getLvPrice());
                        txtFaGaiWeiPrice.setText(mStationDetailsBean.getData()
                                .getGuns().get(0).getBasePrice());
                    }
                    // The distance string is divided by 1000 before formatting, so "2350" is shown
                    // as the formatted 2.35 followed by KM.
                    double distance = Double.parseDouble(mStationDetailsBean.getData().getDistance());
                    txtDistance.setText(PriceUtils.formatPrice(distance / 1000) + "KM");
                    setLabelIds(aflCotent, mStationDetailsBean.getData().getTags());

                } catch (Exception e) {
                    e.printStackTrace();

                }


            }

            @Override
            public void onFail(String msg) {
            }
        }, StationDetailsBean.class);
    }


    @OnClick({R.id.llayout_navigation, R.id.btn_contact_oil_station})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llayout_navigation:
                // All four coordinates must be nonzero, which holds only after getLocationSucc has
                // stored a nonzero fix. The non-short-circuit & evaluates every test but gives the
                // same result as &&.
                if (mBaiDuLat != 0 & mBaiDuLon != 0 & mGaoDeLat != 0 & mGaoDeLon != 0) {
                    showNavigationView();
                } else {
                    showToast("位置信息获取失败");
                }
                break;
            case R.id.btn_contact_oil_station:
                // Before the details load there is no number to call, so the tap is ignored.
                if (mStationDetailsBean != null) {
                    PhoneUtils.callPhone(this, mStationDetailsBean.getData().getTel());
                }
                break;

        }
    }

    private void setLabelIds(final AutoFlowLayout aflLabel, String labelBean) {
        // The layout is made visible even if parsing then fails, and in that case its earlier
        // labels stay in place.
        aflLabel.setVisibility(View.VISIBLE);
        final ArrayList<String> final_OrderLabelIds = new ArrayList<String>();
        try {
            // labelBean must be a JSON array of objects, and the tag_title value of each object
            // becomes one label.
            JSONArray jsonArray = new JSONArray(labelBean);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                final_OrderLabelIds.add(jsonObject.optString("tag_title"));
            }
            // A fixed extra label is always appended after the server tags, so two tags produce
            // three labels.
            final_OrderLabelIds.add("老吕加油");
            // Clearing first stops labels from an earlier call from piling up when the adapter is
            // replaced.
            aflLabel.clearViews();
            aflLabel.setAdapter(new FlowAdapter(final_OrderLabelIds) {

                @Override
                public View getView(int position) {
                    // Each label is inflated fresh with no parent and takes its text from the
                    // captured list at that position.
                    View v = LayoutInflater.from(OilStationDetailsActivity.this).inflate(R.layout.item_station_tag_label, null);
                    TextView tvAttrTag = v.findViewById(R.id.tv_attr_tag);
                    tvAttrTag.setText(final_OrderLabelIds.get(position));
                    return v;
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public void requestLocation(int requestCode) {
        //没有定位权限时申请权限，结果在 onRequestPermissionsResult 中处理
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // With both permissions held, MyLocation starts only for the REQUEST_LOCATION code.
            // Otherwise both permissions are requested, and the answer arrives in
            // onRequestPermissionsResult.
            if (requestCode == REQUEST_LOCATION) {
                mMyLocation.start();
            }
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_LOCATION) {
            // Only the first result, for fine location, is checked before MyLocation starts. A
            // denial shows a toast, and then no location or station data is loaded.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mMyLocation.start();
            } else {
                Toast.makeText(this, "您已拒绝获取地址", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 导航
     */
    public void showNavigationView() {
        // The callback receives the label of the chosen map option and does nothing if the station
        // details have not loaded.
        mBottomSelectMapView = new BottomSelectMapView(this, new BottomSelectMapView.ISelectItem() {
            @Override
            public void selectItem(String content) {
                if (mStationDetailsBean == null) {
                    return;
                }
                if (content.equalsIgnoreCase("高德")) {
                    // For the Gaode option, the station's lat and lng strings are parsed and
                    // passed to openGaoDeMap unchanged, with the displayed address as the
                    // destination name.
                    double lat = Double.parseDouble(mStationDetailsBean.getData().getLat());
                    double lng = Double.parseDouble(mStationDetailsBean.getData().getLng());
                    NavigationUtils.openGaoDeMap(OilStationDetailsActivity.this,
                            lat, lng, txtAddress.getText().toString());
                } else if (content.equalsIgnoreCase("百度")) {
                    double lat = Double.parseDouble(mStationDetailsBean.getData().getLat());
                    double lng = Double.parseDouble(mStationDetailsBean.getData().getLng());
                    // For the Baidu option, the station coordinates go through gaoDeToBaidu, which
                    // takes longitude first. Index 1 of the result is used as latitude and index 0
                    // as longitude.
                    double[] temp = NavigationUtils.gaoDeToBaidu(lng, lat);
                    NavigationUtils.openBaiduMap(OilStationDetailsActivity.this,
                            temp[1], temp[0], txtAddress.getText().toString());
                }
            }
        });
        int screenHeight = 0;
        int width = 0;
        // The popup is anchored on llayout_content at the bottom centre with zero offsets.
        mBottomSelectMapView.showAtLocation((View) this.findViewById(R.id.llayout_content),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, width, screenHeight);
    }


    //=======================MylocationListener=======================

    @Override
    public void getLocationSucc(BDLocation bdLocation) {
        mBaiDuLat = bdLocation.getLatitude();
        mBaiDuLon = bdLocation.getLongitude();
        // bdToGaoDe takes latitude first, and its result is read with index 1 as latitude and
        // index 0 as longitude.
        double[] temp = NavigationUtils.bdToGaoDe(mBaiDuLat, mBaiDuLon);
        mGaoDeLat = temp[1];
        mGaoDeLon = temp[0];
        // loadData is called only from here, so each location callback sends a new details
        // request.
        loadData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the MyLocation instance that the permission flow started once the screen is
        // destroyed.
        if (mMyLocation != null) {
            mMyLocation.stop();
        }
    }
}
