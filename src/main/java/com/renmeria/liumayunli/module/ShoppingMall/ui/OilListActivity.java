/*
 * Lists fuel stations near the device in a pull-to-refresh ListView. A header row holds sort
 * order, region filter, account balance and shortcuts to other screens. onCreate binds views,
 * builds the header and adapter, then asks for location permission; MyLocation reports a position
 * to getLocationSucc, which stores converted coordinates and calls loadData(false). loadData posts
 * page, size, coordinates and any chosen order, province and city. getStationListSuccess then
 * replaces or appends mData, advances pageIndex and ends paging when a short page arrives.
 * Pull-to-refresh goes back through the location request rather than loading directly, and
 * onResume fetches the balance again each time.
 */
package com.renmeria.liumayunli.module.ShoppingMall.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.baidu.location.BDLocation;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.MyLocation;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.ShoppingMall.adapter.StationAdapter;
import com.renmeria.liumayunli.module.ShoppingMall.adapter.StationCityAdapter;
import com.renmeria.liumayunli.module.ShoppingMall.adapter.StationOrderAdapter;
import com.renmeria.liumayunli.module.ShoppingMall.bean.StationBean;
import com.renmeria.liumayunli.module.ShoppingMall.bean.StationCityBean;
import com.renmeria.liumayunli.module.ShoppingMall.utils.BottomSelectMapView;
import com.renmeria.liumayunli.module.bill.ui.OilOrderActivity;
import com.renmeria.liumayunli.module.receiveordersearch.ui.OilPointRecordActivity;
import com.renmeria.liumayunli.module.receiveordersearch.ui.OilRouteActivity;
import com.renmeria.liumayunli.utils.NavigationUtils;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OilListActivity extends NewBaseActivity implements MyLocation.OnGetLocationListener{

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.customView)
    XRefreshView customView;

    private int pageSize = 20;
    /**
     * One-based page sent as page. It is reset to 1 by every non-append load and advanced by
     * getStationListSuccess only when a page has rows.
     */
    private int pageIndex = 1;

    /**
     * Coordinates sent with each search; they stay 0 until the first location fix arrives.
     */
    private double mLat = 0;
    private double mLon = 0;
    private TextView txt_city_name;//城市名称
    private TextView txt_consume_amount;//可用消费额
    private ImageView img_area;

    /**
     * Shown under the list once a page shorter than pageSize arrives; loadData(false) removes it
     * again.
     */
    private View mFooterView;
    private MyLocation mMyLocation;
    private StationAdapter mAdapter;
    private ArrayList<StationBean.DataEntity.ListEntity> mData = new ArrayList<StationBean.DataEntity.ListEntity>();
    private ArrayList<StationCityBean.DataEntity> mCityList = new ArrayList<>();

    StationOrderPopupWindow stationOrderPopupWindow;
    StationCityPopupWindow stationCityPopupWindow;
    /**
     * Sent as order unless it is empty or equal to the first entry of
     * StationOrderPopupWindow.orderName.
     */
    private String mOrder = "";
    /**
     * Codes chosen in the region popup; an empty string leaves that filter out of the request.
     */
    private String mSelectCity = "";
    private String mSelectProvince = "";
    private View view_divider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to run before initView, which uses lv and customView.
        ButterKnife.bind(this);
        setUpToolbar("优惠加油",0);
        initView();
        // MyLocation must exist before requestLocation, because a permission already held starts
        // it at once, and its fixes come back to getLocationSucc.
        mMyLocation = new MyLocation(this);
        mMyLocation.setmOnGetLocationListener(this);
        requestLocation(REQUEST_LOCATION);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the activity comes back to the foreground, so the balance is fetched
        // again every time.
        getAccountBalanceForOil();
    }

    private void initView() {

        // Inflated once and reused; it is added to lv when paging ends and removed when a
        // first-page load starts.
        mFooterView = LayoutInflater.from(this).inflate(R.layout.layout_no_more_data, null);

        initHeader();

        mAdapter = new StationAdapter(this,mData);
        lv.setAdapter(mAdapter);
        customView.setPullRefreshEnable(true);
        customView.setPullLoadEnable(true);
        customView.setEmptyView(R.layout.layout_empty_view);
        customView.setPinnedTime(500);
        customView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A pull-down asks for a fresh location instead of loading. The new fix reaches
                // getLocationSucc, which reloads from page 1. If permission is refused,
                // onRequestPermissionsResult stops the refresh indicator.
                pageIndex = 1;
                requestLocation(REQUEST_LOCATION);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Uses the current pageIndex, which already points at the next page after a
                // non-empty result.
                loadData(true);
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }
        });
    }

    private void initHeader() {
        // 获取头部view
        View view = View.inflate(this, R.layout.layout_oil_header, null);
        lv.addHeaderView(view);

        LinearLayout llayout_order = (LinearLayout) view.findViewById(R.id.llayout_order);
        LinearLayout llayout_city = (LinearLayout) view.findViewById(R.id.llayout_city);
        view_divider = (View) view.findViewById(R.id.view_divider);

        final ImageView img_order = (ImageView) view.findViewById(R.id.img_order);
        final TextView txt_order_name = (TextView) view.findViewById(R.id.txt_order_name);
        img_area = (ImageView) view.findViewById(R.id.img_area);
        txt_city_name = (TextView) view.findViewById(R.id.txt_city_name);
        txt_consume_amount = (TextView) view.findViewById(R.id.txt_consume_amount);


        LinearLayout ll_oil_map = (LinearLayout) view.findViewById(R.id.ll_oil_map);
        LinearLayout ll_oil_route = (LinearLayout) view.findViewById(R.id.ll_oil_route);
        LinearLayout ll_oil_order = (LinearLayout) view.findViewById(R.id.ll_oil_order);
        LinearLayout ll_oil_collection = (LinearLayout) view.findViewById(R.id.ll_oil_collection);

        ll_oil_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OilPointRecordActivity.startActivity(context);
            }
        });

        ll_oil_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OilRouteActivity.startActivity(context);
            }
        });

        ll_oil_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OilOrderActivity.startActivity(context);
            }
        });

        ll_oil_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        //排序
        llayout_order.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Built on first tap and reused. Its callback stores the order value, shows its
                // name, closes the popup and reloads from page 1.
                if (stationOrderPopupWindow == null) {
                    stationOrderPopupWindow = new StationOrderPopupWindow(OilListActivity.this, new StationOrderAdapter.ISelectOrder() {
                        @Override
                        public void onSelectOrder(String name, String value) {
                            mOrder = value;
                            txt_order_name.setText(name);
                            stationOrderPopupWindow.dismiss();
                            loadData(false);
                        }
                    });
                }

                // The arrow shows its selected icon while the popup is open; the dismiss listener,
                // set again on every show, restores it.
                img_order.setImageResource(R.drawable.ic_oil_down_arrow_select);
                stationOrderPopupWindow.showAsDropDown(view_divider);
                stationOrderPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        img_order.setImageResource(R.drawable.ic_oil_down_arrow);
                    }
                });

            }
        });

        //城市
        llayout_city.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showCityPopupWindow();
            }
        });

        LinearLayout llayout_qr_code = (LinearLayout) view.findViewById(R.id.llayout_qr_code);
        llayout_qr_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OilListActivity.this, QrCodeActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * With isLoadMore false it starts at page 1, removes the no-more footer, re-enables load-more
     * and shows the progress dialog. With true it keeps pageIndex and shows nothing extra.
     */
    private void loadData(final boolean isLoadMore) {
        if (!isLoadMore) {
            pageIndex = 1;
            lv.removeFooterView(mFooterView);
            customView.setLoadComplete(false);
        }

        if (!isLoadMore) {
            ProgressDialogUtils.showDialog(this,"加载中...");
        }

        Map map = new HashMap();
        map.put("page", "" + pageIndex);
        map.put("rows", "" + pageSize);
        map.put("lat", "" + mLat);
        map.put("lng", "" + mLon);
        map.put("lbsConvert", "BD09");

        // Example: an empty mOrder, or one equal to orderName[0], sends no order key; any other
        // value is sent as is.
        if (!TextUtils.isEmpty(mOrder) && !mOrder.equalsIgnoreCase(StationOrderPopupWindow.orderName[0])) {
            map.put("order", mOrder);
        }

        if (!TextUtils.isEmpty(mSelectCity)) {
            map.put("city", mSelectCity);
        }
        if (!TextUtils.isEmpty(mSelectProvince)) {
            map.put("province", mSelectProvince);
        }

        HttpHelper.execute(this, RequestHelper.getInstance().stationSearch(), map, new BaseCallBack() {
            @Override
            public void onSuccess(Object object) {
                // A response that is not a StationBean, or an exception while reading it, only
                // closes the dialog and stops both indicators, leaving mData as it was.
                try {
                    if (object instanceof StationBean) {
                        StationBean response = (StationBean) object;
                        getStationListSuccess(isLoadMore, response.getData().getList());
                    } else {
                        ProgressDialogUtils.dismissDialog();
                        customView.stopRefresh();
                        customView.stopLoadMore();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    ProgressDialogUtils.dismissDialog();
                    customView.stopRefresh();
                    customView.stopLoadMore();
                }
            }

            @Override
            public void onFail(String msg) {
                ProgressDialogUtils.dismissDialog();
                OilListActivity.super.error(msg);
                customView.stopRefresh();
                customView.stopLoadMore();
            }
        }, StationBean.class);
    }

    /**
     * Sends no parameters and a null bean class; the success value is parsed here as a JSON
     * string.
     */
    void getAccountBalanceForOil() {

        HttpHelper.execute(this, RequestHelper.getInstance().getAccountBalanceForOil(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                try {
                    JSONObject jsonObject = new JSONObject((String) o);
                    // A missing data or info object leaves the balance text unchanged. A missing
                    // availableConsumeAmount falls back to 0, which shows as "0.0".
                    if (jsonObject.optJSONObject("data") != null) {
                        if (jsonObject.optJSONObject("data").optJSONObject("info") != null) {
                            double amount = jsonObject.optJSONObject("data").optJSONObject("info").optDouble("availableConsumeAmount", 0);
                            txt_consume_amount.setText("" + amount);

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String msg) {
            }
        }, null);
    }

    /**
     * The popup is built once and reused; the arrow icon and dismiss listener work as for the
     * order popup.
     */
    void showCityPopupWindow() {
        if (stationCityPopupWindow == null) {
            stationCityPopupWindow = new StationCityPopupWindow(OilListActivity.this, new StationCityAdapter.ISelectAddress() {
                @Override
                public void onSelectProvince(String name, String code) {
                    // Picking a province only stores its code, and the list reloads when a city is
                    // picked. The "全部" entry is the exception: it clears both filters, resets the
                    // label and reloads at once.
                    mSelectProvince = code;

                    if (name.equalsIgnoreCase("全部")) {
                        mSelectProvince = "";
                        mSelectCity = "";
                        txt_city_name.setText("全部地区");
                        loadData(false);
                    }
                }

                @Override
                public void onSelectCity(String name, String code) {
                    // The province code stored earlier is kept, so the request carries both
                    // province and city.
                    txt_city_name.setText(name);
                    mSelectCity = code;
                    loadData(false);
                }
            });
        }

        img_area.setImageResource(R.drawable.ic_oil_down_arrow_select);
        stationCityPopupWindow.showAsDropDown(view_divider);
        stationCityPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                img_area.setImageResource(R.drawable.ic_oil_down_arrow);
            }
        });

    }

    /**
     * pageIndex advances only for a non-empty page, and a page shorter than pageSize ends paging.
     * Example with pageSize 20: a load-more returning 7 rows appends them, sets load complete and
     * adds the footer. One returning 20 only stops the load-more spinner and leaves paging open.
     */
    public void getStationListSuccess(boolean isLoadMore, List<StationBean.DataEntity.ListEntity> list) {
        if (list.size() > 0) {
            pageIndex++;
        }

        if (isLoadMore) {
            mData.addAll(list);
            if (list.size() < pageSize) {
                // 隐藏加载更多
                customView.setLoadComplete(true);
                lv.addFooterView(mFooterView);
            } else {
                customView.stopLoadMore();
            }
            mAdapter.notifyDataSetChanged();
        } else {
            // A first load or refresh replaces all rows; a short page here also ends paging, and
            // stopRefresh closes a pull-down if one is showing.
            mData.clear();
            mData.addAll(list);
            if (list.size() < pageSize) {
                // 隐藏加载更多
                customView.setLoadComplete(true);
                lv.addFooterView(mFooterView);
            }
            mAdapter.notifyDataSetChanged();
            customView.stopRefresh();
        }

        ProgressDialogUtils.dismissDialog();
    }

    //----------------------定位----------------------------//
    private static final int REQUEST_LOCATION = 44555;

    /**
     * Starts location only when both fine and coarse permissions are held. If either is missing it
     * asks for both, and the answer arrives in onRequestPermissionsResult.
     */
    public void requestLocation(int requestCode) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    },
                    requestCode);
        } else {
            if (requestCode == REQUEST_LOCATION) {
                mMyLocation.start();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        // Only the first result, for fine location, is checked. On refusal no search runs, so the
        // list keeps its rows and the refresh indicator is stopped.
        if (requestCode == REQUEST_LOCATION) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mMyLocation.start();
            } else {
                Toast.makeText(this, "您已拒绝获取地址", Toast.LENGTH_SHORT).show();
                customView.stopRefresh();
            }

        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    //---------------------------弹窗选择打开地图---------------------------//
    private BottomSelectMapView mBottomSelectMapView;

    /**
     * Shows a bottom sheet of map apps for navigating to a destination. One choice gets lat and
     * lon unchanged. The other converts them with gaoDeToBaidu, which takes longitude first; its
     * result is passed on as pos[1] for latitude and pos[0] for longitude.
     */
    public void showNavigationView(final double lat, final double lon, final String desAddress) {
        mBottomSelectMapView = new BottomSelectMapView(this, new BottomSelectMapView.ISelectItem() {
            @Override
            public void selectItem(String name) {
                if (name.equalsIgnoreCase("高德")) {
                    //高德坐标系
                    NavigationUtils.openGaoDeMap(OilListActivity.this, lat, lon, desAddress);
                } else if (name.equalsIgnoreCase("百度")) {
                    //百度坐标系
                    double pos[] = NavigationUtils.gaoDeToBaidu(lon, lat);
                    NavigationUtils.openBaiduMap(OilListActivity.this, pos[1], pos[0], desAddress);
                }
            }
        });

        // The sheet is anchored at the bottom centre over the llayout_content view.
        mBottomSelectMapView.showAtLocation((View) findViewById(R.id.llayout_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //高德坐标系
    @Override
    public void getLocationSucc(BDLocation location) {
        // bdToGaoDe takes latitude then longitude, and its result is read as pos[0] longitude and
        // pos[1] latitude before a first-page search runs with the new position.
        double pos[] = NavigationUtils.bdToGaoDe(location.getLatitude(), location.getLongitude());
        mLat = pos[1];
        mLon = pos[0];
        loadData(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that comes before onCreate has created MyLocation.
        if (mMyLocation != null) {
            mMyLocation.stop();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oil_list;
    }
}
