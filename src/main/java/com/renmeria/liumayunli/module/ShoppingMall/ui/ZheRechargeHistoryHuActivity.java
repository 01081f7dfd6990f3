/*
 * Shows a paged station list for the supplier named in the intent, filtered by province, city and
 * sort order and sent with the device's coordinates. A pull-down, a location fix, a
 * RefreshRechargeHistoryEvent, or a new city, region or sort choice calls loadData(false), which
 * restarts at page 0. A pull-up calls loadData(true), which appends the next page. Pages pass
 * through getStationListSuccess into mData, the list the adapter also reads, and pageIndex grows
 * only after a page that has items. The title button opens one of two recharge screens, chosen by
 * the same supplier name.
 */
package com.renmeria.liumayunli.module.ShoppingMall.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.baidu.location.BDLocation;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.MyLocation;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.ShoppingMall.adapter.OilStationAdapter;
import com.renmeria.liumayunli.module.ShoppingMall.adapter.StationCityAdapter;
import com.renmeria.liumayunli.module.ShoppingMall.adapter.StationOrderAdapter;
import com.renmeria.liumayunli.module.ShoppingMall.bean.RefreshRechargeHistoryEvent;
import com.renmeria.liumayunli.module.ShoppingMall.bean.StationListBean;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnGetLocationListener so MyLocation can hand back a fix through getLocationSucc.
 */
public class ZheRechargeHistoryHuActivity extends NewBaseActivity implements MyLocation.OnGetLocationListener {

    @BindView(R.id.rccl)
    RecyclerView rccl;
    @BindView(R.id.customer_header_content)
    XRefreshView customView;
    @BindView(R.id.txt_recharge_title)
    TextView txtRechargeTitle;
    @BindView(R.id.txt_current_price)
    TextView txtCurrentPrice;

    /**
     * Supplier names compared case-insensitively against the intent's supplierName to pick the
     * title text and the recharge screen.
     */
    public static final String supplierZhe = "浙江壳牌加油站";
    public static final String supplierHu = "上海撬装站点";

    private OilStationAdapter stationAdapter;
    /**
     * Owned here and handed to the adapter, which reads this same list; it is cleared and refilled
     * in place and never replaced.
     */
    private List<StationListBean.DataBean.ListBean> mData = new ArrayList<>();
    /**
     * Zero-based page to request next; reset to 0 on every refresh and incremented after each
     * non-empty page.
     */
    private int pageIndex = 0;
    private int pageSize = 20;
    private String mSupplierName = "";
    private double mCurrentPrice = 0;

    /**
     * Sort code sent as sortType; empty until an order is picked, and still sent while empty.
     */
    private String mOrder = "";
    private String mSelectCity = "310100";//默认上海市的代码
    private String mSelectProvince = "310000";//默认上海的代码
    private StationCityPopupWindow stationCityPopupWindow;
    private StationOrderPopupWindow stationOrderPopupWindow;


    private static final int REQUEST_LOCATION = 50000;//请求定位权限
    private MyLocation mMyLocation;//定位工具类
    /**
     * Stay 0.0 until the first location fix, so requests made before then send lat and lng as
     * "0.0".
     */
    private double mLat;
    private double mLon;
    @BindView(R.id.tv_city_name)
    TextView tvCityName;
    @BindView(R.id.llayout_city)
    LinearLayout llayoutCity;
    @BindView(R.id.iv_order)
    ImageView ivOrder;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.llayout_order)
    LinearLayout llayoutOrder;
    @BindView(R.id.iv_area)
    ImageView ivArea;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.ll_oil_history_record)
    LinearLayout llOilHistoryRecord;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhe_oil_station_hu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView, which reads them.
        ButterKnife.bind(this);
        setUpToolbar("充值历史", 0);
        initView();
        EventBus.getDefault().register(this);//订阅事件

        // The listener is set before requestLocation because, when permission is already held,
        // that call starts locating right away.
        mMyLocation = new MyLocation(this);
        mMyLocation.setmOnGetLocationListener(this);
        requestLocation(REQUEST_LOCATION);

        tvCityName.setText("上海");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        // Reads supplierName from the launching intent; a name matching neither supplier leaves
        // the title text unchanged.
        mSupplierName = getIntent().getStringExtra("supplierName");
        if (mSupplierName.equalsIgnoreCase(supplierZhe)) {
            txtRechargeTitle.setText("去充值壳牌(浙)加油卡");
        } else if (mSupplierName.equalsIgnoreCase(supplierHu)) {
            txtRechargeTitle.setText("扫码去加油");
        }


        LinearLayoutManager manager = new LinearLayoutManager(this);
        rccl.setLayoutManager(manager);
        stationAdapter = new OilStationAdapter(mData);
        rccl.setAdapter(stationAdapter);
        rccl.setHasFixedSize(true);

        customView.setPinnedTime(1000);
        customView.setMoveForHorizontal(true);
        customView.setPullLoadEnable(true);
        customView.setAutoLoadMore(true);
        customView.setEmptyView(R.layout.layout_empty_view);

        customView.enableReleaseToLoadMore(false);
        customView.enableRecyclerViewPullUp(true);
        customView.enablePullUpWhenLoadCompleted(true);
        customView.setHideFooterWhenComplete(false);

        /*   设置刷新和加载的监听   */
        customView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // 下拉刷新
                pageIndex = 0;
                // Re-enables load more in case an earlier short page marked the list complete.
                customView.setLoadComplete(false);
                loadData(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // 上拉加载更多
                loadData(true);
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }
        });

    }

    /**
     * Builds the query from the current page and filters and calls the station list endpoint.
     * isLoadMore decides between appending the next page and starting over from page 0 behind a
     * progress dialog.
     */
    private void loadData(boolean isLoadMore) {
        if (!isLoadMore) {
            pageIndex = 0;
            customView.setLoadComplete(false);
        }
        if (!isLoadMore) {
            ProgressDialogUtils.showDialog(this, "加载中...");
        }

        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", pageIndex + "");//页数从0开始计算
        params.put("pageSize", pageSize + "");
        // Province and city codes are left out of the query entirely when empty, as happens after
        // choosing all regions.
        if (!TextUtils.isEmpty(mSelectCity)) {
            params.put("cityCode", mSelectCity);
        }
        if (!TextUtils.isEmpty(mSelectProvince)) {
            params.put("provinceCode", mSelectProvince);
        }

        params.put("sortType", mOrder);

        params.put("lat", mLat + "");
        params.put("lng", mLon + "");
        // The response is parsed into StationListBean. Either this callback or
        // getStationListSuccess dismisses the dialog and stops the indicators.
        HttpHelper.executeGet(this, RequestHelper.getInstance().oilList(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object tag) {
                try {
                    // Responses of any other type, and exceptions thrown while handling the list,
                    // end in the dialog and both indicators being stopped. Exceptions are printed.
                    if (tag instanceof StationListBean) {
                        StationListBean stationListBean = (StationListBean) tag;
                        // A success leaves cleanup to getStationListSuccess, so returning here
                        // skips the shared stop calls below.
                        getStationListSuccess(isLoadMore, stationListBean.getData().getList());
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ProgressDialogUtils.dismissDialog();
                customView.stopRefresh();
                customView.stopLoadMore();
            }

            @Override
            public void onFail(String message) {
                ProgressDialogUtils.dismissDialog();
                // The failure message goes to the base activity's error handling.
                ZheRechargeHistoryHuActivity.super.error(message);
                customView.stopRefresh();
                customView.stopLoadMore();
            }
        }, StationListBean.class);

    }

    /**
     * Merges one page into mData, and a page shorter than pageSize marks loading complete. With
     * pageSize 20: a load-more page of 20 items advances pageIndex and only ends the footer
     * spinner. A page of 12 items is appended, advances pageIndex and marks the list complete. An
     * empty page leaves pageIndex unchanged and also marks the list complete.
     */
    public void getStationListSuccess(boolean isLoadMore, List<StationListBean.DataBean.ListBean> list) {
        if (list.size() > 0) {
            pageIndex++;
        }
        if (isLoadMore) {
            mData.addAll(list);
            if (list.size() < pageSize) {
                customView.setLoadComplete(true);
            } else {
                customView.stopLoadMore();
            }
            stationAdapter.notifyDataSetChanged();
        } else {
            mData.clear();
            mData.addAll(list);
            if (list.size() < pageSize) {
                customView.setLoadComplete(true);
            }
            stationAdapter.notifyDataSetChanged();
            customView.stopRefresh();
        }
        ProgressDialogUtils.dismissDialog();
    }

    /**
     * Opens the recharge screen for the current supplier, passing its channel name and
     * mCurrentPrice; any other supplier name does nothing.
     */
    @OnClick(R.id.txt_recharge_title)
    public void onClick() {
        if (mSupplierName.equalsIgnoreCase(supplierZhe)) {
            Intent intent = new Intent(this, ZheRechargeActivity.class);
            intent.putExtra("purchaseChannel", supplierZhe);
            intent.putExtra("currentPrice", mCurrentPrice);
            startActivity(intent);

        } else if (mSupplierName.equalsIgnoreCase(supplierHu)) {
            Intent intent = new Intent(this, ZheRechargeOilActivity.class);
            intent.putExtra("purchaseChannel", supplierHu);
            intent.putExtra("currentPrice", mCurrentPrice);

            startActivity(intent);
        }
    }

    /**
     * Delivered on the main thread because loadData touches views and shows a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(RefreshRechargeHistoryEvent event) {
        loadData(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates so no fix arrives after the activity is gone.
        if (mMyLocation != null) {
            mMyLocation.stop();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the sort popup once and reuses it. A choice stores the order code, shows its name,
     * closes the popup and reloads from page 0. The arrow shows its selected state while the popup
     * is open, and the dismiss listener, set again on each call, resets it.
     */
    private void showPricePopWindow() {
        if (stationOrderPopupWindow == null) {
            stationOrderPopupWindow = new StationOrderPopupWindow(this, new StationOrderAdapter.ISelectOrder() {
                @Override
                public void onSelectOrder(String orderName, String orderCode) {
                    mOrder = orderCode;
                    tvOrderName.setText(orderName);
                    stationOrderPopupWindow.dismiss();
                    loadData(false);
                }
            });
        }
        ivOrder.setImageResource(R.drawable.ic_oil_down_arrow_select);
        stationOrderPopupWindow.showAsDropDown(viewDivider);

        stationOrderPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivOrder.setImageResource(R.drawable.ic_oil_down_arrow);
            }
        });
    }


    /**
     * The history record row has its own no-argument overload; the city and order rows share the
     * View overload below.
     */
    @OnClick({R.id.ll_oil_history_record})
    public void onViewClicked() {
        OilHistoryRecordActivity.startActivity(context);
    }

    @OnClick({R.id.llayout_city, R.id.llayout_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llayout_city:
                showCityPopupWindow();
                break;
            case R.id.llayout_order:
                showPricePopWindow();
                break;
        }
    }

    /**
     * 选择城市列表
     */
    void showCityPopupWindow() {

        // Built once and reused. Picking a province stores its code but reloads only for the
        // all-regions entry, which clears both codes. Otherwise mSelectCity keeps its old value
        // until a city is picked, which stores that code, shows the city name and reloads.
        if (stationCityPopupWindow == null) {
            stationCityPopupWindow = new StationCityPopupWindow(this, new StationCityAdapter.ISelectAddress() {
                @Override
                public void onSelectProvince(String provinceName, String provinceCode) {
                    mSelectProvince = provinceCode;
                    //选择了全部省的话，就不选市
                    if (provinceName.equalsIgnoreCase("全部")) {
                        mSelectProvince = "";
                        mSelectCity = "";
                        tvCityName.setText("全部地区");
                        loadData(false);
                    }
                }

                @Override
                public void onSelectCity(String cityName, String cityCode) {
                    tvCityName.setText(cityName);
                    mSelectCity = cityCode;
                    loadData(false);
                }
            });
        }
        ivArea.setImageResource(R.drawable.ic_oil_down_arrow_select);
        stationCityPopupWindow.showAsDropDown(viewDivider);

        stationCityPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivArea.setImageResource(R.drawable.ic_oil_down_arrow);
            }
        });
    }

    //请求定位权限
    public void requestLocation(int requestCode) {
        // If either fine or coarse location is missing, both are requested and the answer arrives
        // in onRequestPermissionsResult. Otherwise locating starts now, but only for
        // REQUEST_LOCATION.
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                || (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, requestCode);

        } else {
//已经获得了定位权限
            if (requestCode == REQUEST_LOCATION) {
//定位
                mMyLocation.start();
            }
        }
    }

    /**
     * Only the first result, fine location, decides whether locating starts. A denial shows a
     * toast and leaves mLat and mLon unset. Other request codes go to the base class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
//请求定位权限回调
        if (requestCode == REQUEST_LOCATION) {
//申请定位权限
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
//定位
                mMyLocation.start();
            } else {
//拒绝
                Toast.makeText(this, "您已拒绝获取地址", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 定位成功回调
     */
    @Override
    public void getLocationSucc(BDLocation location) {
        // Stores the fix and reloads from page 0 so the list uses the new coordinates.
        double lat = location.getLatitude();
        double lon = location.getLongitude();
        mLat = lat;
        mLon = lon;
        loadData(false);
    }
}
