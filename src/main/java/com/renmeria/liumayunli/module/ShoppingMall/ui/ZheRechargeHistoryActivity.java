/*
 * Lists past recharges for one supplier channel in a paged, pull-to-refresh list, shows that
 * channel's current oil price, and opens the matching recharge screen. The supplierName extra
 * picks the title text, the adapter flag and which activity the recharge link opens. loadData
 * restarts from page 0 on resume, on pull-down and on each RefreshRechargeHistoryEvent, and
 * appends the next page on load-more; these paths share pageIndex and mList. The price from
 * getOliPrice is forwarded to the recharge screen and stays 0 until that request succeeds.
 */
package com.renmeria.liumayunli.module.ShoppingMall.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.ShoppingMall.adapter.OilChargeAdapter;
import com.renmeria.liumayunli.module.ShoppingMall.bean.OilChargeBean;
import com.renmeria.liumayunli.module.ShoppingMall.bean.RefreshRechargeHistoryEvent;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.XRefreshViewFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ZheRechargeHistoryActivity extends NewBaseActivity {


    /**
     * Channel names that supplierName is matched against, ignoring case, to choose the title and
     * the recharge target.
     */
    public final static String supplierZhe = "浙江壳牌加油站";
    public final static String NINGBO = "宁波撬装加油站";
    public final static String supplierHu = "上海撬装站点";


    @BindView(R.id.custom_view)
    XRefreshView customView;
    @BindView(R.id.rccl)
    RecyclerView rccl;
    @BindView(R.id.txt_current_price)
    TextView txtCurrentPrice;
    @BindView(R.id.txt_recharge_title)
    TextView txtRechargeTitle;

    List<OilChargeBean.DataBean.ListBean> mList = new ArrayList<>();

    private OilChargeAdapter mAdapter;


    /**
     * Next page to request; it is reset to 0 on reload and advanced only after a non-empty page
     * arrives.
     */
    private int pageIndex = 0;
    /**
     * Page size sent to the server; a reply with fewer rows marks the list complete.
     */
    private int pageSize = 20;
    private String mSupplierName = "";
    /**
     * Set by getOliPrice; it is 0 until that succeeds, and 0 is what gets passed on if the user
     * taps recharge earlier.
     */
    private double mCurrentPrice = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhe_oil_station;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolbar("充值历史", 0);

        initView();
        EventBus.getDefault().register(this);

        // 获取油价
        getOliPrice();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so page 0 loads after onCreate and again each
        // time the user returns.
        loadData(false);
    }

    private void initView() {

        mSupplierName = getIntent().getStringExtra("supplierName");

        // Requires the supplierName extra; a name other than the three constants leaves the title
        // as the layout sets it.
        if (mSupplierName.equalsIgnoreCase(supplierZhe)) {
            txtRechargeTitle.setText("去充值壳牌(浙)加油卡");
        } else if (mSupplierName.equalsIgnoreCase(NINGBO)) {
            txtRechargeTitle.setText("去充值撬装(甬)加油卡");
        } else if (mSupplierName.equalsIgnoreCase(supplierHu)) {
            txtRechargeTitle.setText("扫码去加油");
        }

        // 创建一个线性布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // 设置布局管理器
        rccl.setLayoutManager(manager);
        mAdapter = new OilChargeAdapter(this, mList);
        // Matches by substring, unlike the exact, case-insensitive checks above.
        if (mSupplierName.contains("宁波")) {
            mAdapter.setFlag(true);
        }

        rccl.setAdapter(mAdapter);
        rccl.setHasFixedSize(true);
        customView.setPinnedTime(1000);
        customView.setMoveForHorizontal(true);
        customView.setPullLoadEnable(true);
        customView.setAutoLoadMore(true);
        mAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));

        customView.setEmptyView(R.layout.layout_empty_view);
        customView.enableReleaseToLoadMore(false);
        customView.enableRecyclerViewPullUp(true); //是否在上拉Recy的时候，触发LoadMore
        customView.enablePullUpWhenLoadCompleted(true);
        customView.setHideFooterWhenComplete(false);
        customView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {

                //下拉刷新
                pageIndex = 0;
                // Repeats the reset that loadData(false) also performs, so the reload starts from
                // page 0 with load-more re-enabled.
                customView.setLoadComplete(false);
                loadData(false);

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                //上拉加载
                loadData(true);
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }
        });

    }


    /**
     * With isLoadMore true it appends the next page; with false it restarts from page 0, shows the
     * progress dialog and clears the complete flag so load-more can fire again.
     */
    private void loadData(boolean isLoadMore) {


        if (isLoadMore) {
        } else {
            pageIndex = 0;
            customView.setLoadComplete(false);
            ProgressDialogUtils.showDialog(this, "加载中...");
        }


        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", pageSize + "");
        map.put("purchaseChannel", this.mSupplierName);

        // The callback updates pageIndex, mList and the footer state from the returned page.
        HttpHelper.executeGet(this, RequestHelper.getInstance().getShellChargeHistory(), map, new BaseCallBack() {
            @Override
            public void onSuccess(Object t) {

                if (t instanceof OilChargeBean) {
                    List<OilChargeBean.DataBean.ListBean> list = ((OilChargeBean) t).getData().getList();
                    if (t instanceof OilChargeBean) {
                        if (list.size() > 0) {
                            // Only a non-empty page moves the index, so after an empty reply the
                            // same page is requested next time.
                            pageIndex++;
                        }

                        if (isLoadMore) {
                            mList.addAll(list);
                            // A short page ends paging: with 45 records and pageSize 20, pages 0
                            // and 1 are full and only stop the footer, while page 2 returns 5 and
                            // marks loading complete.
                            if (list.size() < pageSize) {
                                customView.setLoadComplete(true);
                            } else {
                                customView.stopLoadMore();
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // mList is cleared and refilled in place rather than replaced, because
                            // the adapter was built with this list object.
                            mList.clear();
                            mList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                            if (list.size() < pageSize) {
                                customView.setLoadComplete(true);
                            }
                            customView.stopRefresh();

                        }

                        // The dialog is dismissed here on success, and in onFail on failure.
                        ProgressDialogUtils.dismissDialog();
                    }

                    // The empty view follows the whole list, not the last page, so an empty
                    // load-more page keeps earlier rows visible.
                    if (mList.size() <= 0) {
                        customView.enableEmptyView(true);
                    } else {
                        customView.enableEmptyView(false);
                    }
                }
            }

            @Override
            public void onFail(String e) {
                ProgressDialogUtils.dismissDialog();
                // Stops whichever animation this call started: the footer for load-more, the
                // header for a reload.
                if (isLoadMore) {
                    customView.stopLoadMore();
                } else {
                    customView.stopRefresh();
                }
                handleError(e);
            }
        }, OilChargeBean.class);
    }


    private void handleError(String e) {

        // Also called for price failures, so the empty view reflects whatever list is already
        // loaded.
        if (mList.size() <= 0) {
            customView.enableEmptyView(true);
        } else {
            customView.enableEmptyView(false);
        }
        super.error(e);

    }


    void getOliPrice() {

        Map<String, String> map = new HashMap<>();
        map.put("purchaseChannel", mSupplierName);

        HttpHelper.executeGet(this, RequestHelper.getInstance().getOilPrice(), map, new BaseCallBack() {
            @Override
            public void onSuccess(Object t) {
                try {
                    JSONObject object = new JSONObject((String) t);
                    JSONObject result = object.optJSONObject("data");
                    // A reply without data leaves the price and its label unchanged.
                    if (result == null) {
                        return;
                    }
                    // optDouble without a default yields NaN when price is missing, and that value
                    // is stored and shown.
                    double d = result.optDouble("price");
                    mCurrentPrice = d;

                    txtCurrentPrice.setText("当前油价：" + d + "元/升");

                } catch (JSONException e) {
                    ZheRechargeHistoryActivity.this.error(e.getLocalizedMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String e) {
                handleError(e);
            }
        }, null);
    }


    @OnClick(R.id.txt_charge)
    public void onClick() {

        // Both card channels share one recharge screen and the scan channel gets another; any
        // other name does nothing.
        if (mSupplierName.equalsIgnoreCase(supplierZhe) || mSupplierName.equalsIgnoreCase(NINGBO)) {
            Intent intent = new Intent(this, RechargeNewActivity.class);
            intent.putExtra("purchaseChannel", mSupplierName);
            intent.putExtra("currentPrice", mCurrentPrice);
            startActivity(intent);
        } else if (mSupplierName.equalsIgnoreCase(supplierHu)) {
            Intent intent = new Intent(this, ZheRechargeOilActivity.class);
            // Sends the constant, which may differ in case from mSupplierName, since the match
            // ignores case.
            intent.putExtra("purchaseChannel", supplierHu);
            intent.putExtra("currentPrice", mCurrentPrice);
            startActivity(intent);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(RefreshRechargeHistoryEvent event) {
        loadData(false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching the activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
