/*
 * Shows a paged, pull-to-refresh list of stations fetched from the oil list endpoint, filtered by
 * province and city codes, a sort key and the device's coordinates, along with the current price
 * for the supplier name passed in the intent. onCreate binds views, sets up the list, registers
 * for events, starts a location request and fetches the price. Each location fix, sort or area
 * choice, refresh event or pull-down calls loadData(false), which restarts at the first page,
 * while scrolling to the end calls loadData(true) to append. All these paths share the paging
 * state (pageIndex, mData) and the filter fields. Tapping the title opens the recharge screen with
 * the supplier name and the last fetched price.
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ZheRechargeHistoryNBActivity extends NewBaseActivity implements MyLocation.OnGetLocationListener {

    @BindView(R.id.rccl)
    RecyclerView rccl;
    @BindView(R.id.customView)
    XRefreshView customView;
    @BindView(R.id.txt_recharge_title)
    TextView txtRechargeTitle;
    @BindView(R.id.txt_current_price)
    TextView txtCurrentPrice;
    @BindView(R.id.ll_oil_history_record)
    LinearLayout llOilHistoryRecord;
    @BindView(R.id.llayout_order)
    LinearLayout llayoutOrder;
    @BindView(R.id.llayout_city)
    LinearLayout llayoutCity;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.iv_order)
    ImageView ivOrder;
    @BindView(R.id.tv_city_name)
    TextView tvCityName;
    @BindView(R.id.iv_area)
    ImageView ivArea;
    @BindView(R.id.view_divider)
    View viewDivider;


    public static final  String supplierZhe = "浙江壳牌加油站";
    /**
     * 上海撬装
     */
    public static final  String supplierHu = "上海撬装站点";
    private MyLocation mMyLocation;
    /**
     * Request code shared by the permission request and its result callback; requestLocation
     * starts the locator directly only when it is called with this code.
     */
    private final static int REQUEST_LOCATION	=	50000;///< 定位请求

    private List<StationListBean.DataBean.ListBean> mData = new ArrayList<>();

    private OilStationAdapter stationAdapter;
    /**
     * Zero-based number of the next page to fetch; every non-append load resets it to 0, and it
     * advances only when a returned page is non-empty.
     */
    private int pageIndex = 0;
    /**
     * Also the end-of-data threshold: a returned page shorter than this marks loading complete.
     */
    private int pageSize = 20;

    /**
     * Read from the supplierName intent extra in initView and sent as purchaseChannel to both the
     * price request and the recharge screen; onCreate calls initView before getOliPrice, so the
     * extra is read first.
     */
    private String mSupplierName = "";
    /**
     * Stays 0 until the price request succeeds with a data object; the recharge screen receives
     * whatever value is here when the title is tapped.
     */
    private double mCurrentPrice = 0;
    /**
     * Sort id sent as sortType; it stays empty until an entry is picked in the sort popup.
     */
    private String mOrder = "";
    /**
     * Coordinates sent with every list request; they are 0,0 until the first location fix arrives,
     * so any load before that, such as a pull-down, sends zeros.
     */
    private double mLat,mLon;
    /**
     * City and province filter codes; an empty value drops the parameter from the request, which
     * is how the all-areas choice removes the filter.
     */
    private String mSelectCity = "330200";
    private String mSelectProvince = "330000";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhe_oil_station_nb;
    }

    /**
     * Order matters: views must be bound before initView touches them, and mMyLocation must exist
     * before requestLocation can call start on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        setUpToolbar("充值历史",0);

        initView();

        // Paired with the unregister in onDestroy; onUserEvent receives refresh events only while
        // this registration holds.
        EventBus.getDefault().register(this);

        mMyLocation = new MyLocation(this);
        mMyLocation.setmOnGetLocationListener(this);
        requestLocation(REQUEST_LOCATION);
        getOliPrice();


    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * The adapter wraps the shared mData list itself, so after mData changes a
     * notifyDataSetChanged is enough to refresh the screen.
     */
    private void initView() {
        mSupplierName = getIntent().getStringExtra("supplierName");
        txtRechargeTitle.setText("去充值撬装(甬)加油卡");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rccl.setLayoutManager(manager);
        //创建自定义Adapter
        stationAdapter = new OilStationAdapter(mData);
        rccl.setAdapter(stationAdapter);
        rccl.setHasFixedSize(true);
        //XRefreshView
        customView.setPinnedTime(1000);
        customView.setMoveForHorizontal(true);
        customView.setPullLoadEnable(true);
        customView.setAutoLoadMore(true);
        customView.setEmptyView(R.layout.layout_empty_view);
        //如果设置了滚动到底部自动加载更多，那么设置FooterView是否能被点击
        customView.enableReleaseToLoadMore(false);
        //是否可以上拉加载
        customView.enableRecyclerViewPullUp(true);
        //加载完成后是否仍可上拉
        customView.enablePullUpWhenLoadCompleted(true);
        //设置是否隐藏已加载完成的View
        customView.setHideFooterWhenComplete(false);
        // A pull-down restarts from page 0 and clears the complete flag; load-more fetches the
        // page at the current pageIndex and appends it.
        customView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                pageIndex = 0;
                customView.setLoadComplete(false);
                loadData(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                loadData(true);
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);

            }
        });


    }

    /**
     * Builds the list query from the paging, filter, sort and location fields, then passes the
     * parsed rows to getStationListSuccess. A non-append load resets to page 0, re-enables further
     * loading and shows a blocking progress dialog; an append keeps pageIndex as earlier successes
     * left it.
     */
    private void loadData(boolean isLoadMore) {
        if (!isLoadMore) {
            pageIndex = 0;
            customView.setLoadComplete(false);
        }
        if (!isLoadMore) {
            ProgressDialogUtils.showDialog(this, "加载中...");
        }
        HashMap<String, String> params = new HashMap<>();
        // Numbers are sent as strings: pageIndex 2 and pageSize 20 become "2" and "20".
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");
        if (!TextUtils.isEmpty(mSelectCity)) {
            params.put("cityCode", mSelectCity);
        }
        if (!TextUtils.isEmpty(mSelectProvince)) {
            params.put("provinceCode", mSelectProvince);
        }
        params.put("sortType", mOrder);
        params.put("lat", mLat+"");
        params.put("lng", mLon+"");

        // The response is parsed as StationListBean; any exception thrown while reading or
        // applying the list closes the dialog and stops both refresh indicators.
        HttpHelper.executeGet(this, RequestHelper.getInstance().oilList(), params,
                new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        try {
                            if (response instanceof StationListBean) {
                                StationListBean stationListBean = (StationListBean) response;
                                List<StationListBean.DataBean.ListBean> list = stationListBean.getData().getList();
                                getStationListSuccess(isLoadMore, list);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            ProgressDialogUtils.dismissDialog();
                            customView.stopRefresh();
                            customView.stopLoadMore();
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        ProgressDialogUtils.dismissDialog();
                        error(error);
                        customView.stopRefresh();
                        customView.stopLoadMore();
                    }
                }, StationListBean.class);
    }

    /**
     * Applies one page: load-more appends it, a refresh replaces the list. Example with pageSize
     * 20: a refresh returning 20 rows sets pageIndex to 1 and leaves loading open; a following
     * load-more returning 7 rows appends them, sets pageIndex to 2 and marks loading complete. An
     * empty page does not advance pageIndex.
     */
    public void getStationListSuccess(boolean isLoadMore, List<StationListBean.DataBean.ListBean> list) {
        if (list.size() > 0) {
            pageIndex++;//页码递增1
        }

        if (isLoadMore) {
            mData.addAll(list);
            if (list.size() < pageSize) {
                //如果全部加载完，显示没有更多数据
                customView.setLoadComplete(true);
            } else {
                // A full page means more rows may exist, so only the footer's loading state is
                // stopped.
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
     * Passes the supplier name as purchaseChannel along with the last fetched price, which is 0 if
     * the price request has not yet succeeded.
     */
    @OnClick(R.id.txt_recharge_title)
    public void onClick() {
        Intent intent = new Intent(this,RechargeNewActivity.class);
        intent.putExtra("purchaseChannel",mSupplierName);
        intent.putExtra("currentPrice",mCurrentPrice);
        startActivity(intent);
    }

    /**
     * Reloads from the first page whenever a RefreshRechargeHistoryEvent is posted, and runs on
     * the main thread as the subscription requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(RefreshRechargeHistoryEvent event) {

        loadData(false);

    }

    /**
     * Stops location updates so no later fix triggers a load, and unregisters from EventBus to
     * match the registration in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMyLocation != null) {
            mMyLocation.stop();
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * Opens the history record screen with a fixed label string.
     */
    @OnClick(R.id.ll_oil_history_record)
    public void onViewClicked() {
        OilHistoryRecordActivity.startActivity(context,"宁波撬装加油站");
    }

    /**
     * 排序
     */
    private StationOrderPopupWindow  stationOrderPopupWindow;
    /**
     * 城市
     */
    private StationCityPopupWindow stationCityPopupWindow;

    @OnClick({R.id.llayout_order, R.id.llayout_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llayout_order:
                showPricePopWindow();
                break;

            case R.id.llayout_city:
                showCityPopupWindow();
                break;
        }
    }

    /**
     * Highlights the order arrow while the popup is open and restores it on dismiss. Choosing an
     * entry stores its id in mOrder, shows its name, closes the popup and reloads from page 0. A
     * new dismiss listener is set on each show and replaces the previous one.
     */
    private void showPricePopWindow(){
        if (stationOrderPopupWindow == null) {
            stationOrderPopupWindow = new StationOrderPopupWindow(this, new StationOrderAdapter.ISelectOrder() {
                @Override
                public void onSelectOrder(String name, String id) {
                    mOrder = id;
                    tvOrderName.setText(name);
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
     * A province choice only stores its code and reloads nothing, unless it is the all-areas
     * entry, which clears both codes and reloads. A city choice sets the city code and reloads
     * with the stored province code. Example: picking a province and then a city sends both codes;
     * picking the all entry sends neither.
     */
    void showCityPopupWindow() {
        if (stationCityPopupWindow == null) {
            stationCityPopupWindow = new StationCityPopupWindow(ZheRechargeHistoryNBActivity.this, new StationCityAdapter.ISelectAddress() {
                @Override
                public void onSelectProvince(String name, String code) {
                    mSelectProvince = code;
                    if (name.equalsIgnoreCase("全部")) {
                        mSelectProvince = "";
                        mSelectCity = "";
                        tvCityName.setText("全部地区");
                        loadData(false);
                    }
                }

                @Override
                public void onSelectCity(String name, String code) {
                    tvCityName.setText(name);
                    mSelectCity = code;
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


    /**
     * If either location permission is missing, asks for both and continues in
     * onRequestPermissionsResult; otherwise starts the locator, but only when requestCode is
     * REQUEST_LOCATION.
     */
    public void requestLocation(int requestCode) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission
                .ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission
                .ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission
                    .ACCESS_COARSE_LOCATION}, requestCode);
        } else if (requestCode == REQUEST_LOCATION) {
            // 开始获取定位
            mMyLocation.start();
        }
    }

    /**
     * Handles only REQUEST_LOCATION: starts the locator if the first result is granted, otherwise
     * shows a toast, and mLat and mLon then stay at 0. Other request codes go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        if (requestCode == REQUEST_LOCATION) {
            // Only the first entry is checked, which is fine location, given the order of the
            // request array.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 开始获取定位
                mMyLocation.start();
            } else {
                Toast.makeText(this, "您已拒绝获取地址", Toast.LENGTH_SHORT).show();
            }
            return;
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Each fix overwrites the stored coordinates and reloads from the first page, so the next
     * request carries the newest position.
     */
    @Override
    public void getLocationSucc(BDLocation bdLocation) {
        double latitude = bdLocation.getLatitude();
        double longitude = bdLocation.getLongitude();

        mLat = latitude;
        mLon = longitude;
        loadData(false);
    }

    /**
     * Passes null as the response class and casts the result to String, then reads data.price from
     * it as JSON. A body without a data object leaves the price unchanged. A data object without
     * price gives NaN through optDouble, which is then stored and shown. A parse failure shows the
     * exception message.
     */
    void getOliPrice() {
        HashMap<String, String> params = new HashMap<>();
        params.put("purchaseChannel", mSupplierName);
        HttpHelper.executeGet(ZheRechargeHistoryNBActivity.this, RequestHelper.getInstance().getOilPrice(), params, new BaseCallBack() {

            @Override
            public void onSuccess(Object data) {
                try {
                    JSONObject jsonObject = new JSONObject((String) data);
                    JSONObject result = jsonObject.optJSONObject("data");
                    if (result == null) {
                        return;
                    }
                    double price = result.optDouble("price");
                    mCurrentPrice = price;
                    txtCurrentPrice.setText("当前油价：" + price + "元/升");

                } catch (JSONException e) {
                    error(e.getLocalizedMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String error) {
                error(error);
            }
        }, null);
    }



}
