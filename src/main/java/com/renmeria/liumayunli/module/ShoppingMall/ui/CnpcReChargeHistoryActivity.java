/*
 * Shows a paged recharge history for one purchase channel taken from the intent, with
 * pull-to-refresh, automatic load-more and an entry to the recharge screen. The channel string
 * picks the header text and icon, and also which history endpoint is called: the ETC channel uses
 * getETCChargeHistory and every other value uses getShellChargeHistory. loadData is the single
 * path for the first load, refresh, load-more and event-driven reloads, and it shares pageIndex
 * and mData with the adapter and the refresh view. The activity registers with EventBus in
 * onCreate and unregisters in onDestroy, so a RefreshRechargeHistoryEvent posted in between
 * reloads the first page.
 */
package com.renmeria.liumayunli.module.ShoppingMall.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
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
import com.renmeria.liumayunli.module.ShoppingMall.adapter.CnpcChargeAdapter;
import com.renmeria.liumayunli.module.ShoppingMall.bean.OilChargeBean;
import com.renmeria.liumayunli.module.ShoppingMall.bean.RefreshRechargeHistoryEvent;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.RecycleViewDivider;
import com.renmeria.liumayunli.utils.XRefreshViewFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CnpcReChargeHistoryActivity extends NewBaseActivity {


    @BindView(R.id.iv_etc_charge)
    ImageView ivEtcCharge;
    @BindView(R.id.rccl)
    RecyclerView rccl;
    @BindView(R.id.customView)
    XRefreshView customView;
    @BindView(R.id.txt_recharge_title)
    TextView txtRechargeTitle;
    private CnpcChargeAdapter mAdapter;
    /**
     * Backing list shared with mAdapter. It is changed in place and followed by
     * notifyDataSetChanged so the adapter sees each change.
     */
    private List<OilChargeBean.DataBean.ListBean> mData = new ArrayList<>();
    /**
     * Zero-based index of the next page to request; it advances only after a page returns at least
     * one item.
     */
    private int pageIndex = 0;
    private int pageSize = 20;
    /**
     * Channel name from the intent. It is sent as a request parameter, chooses the endpoint, and
     * appears in the header text.
     */
    private String purchaseChannel = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhe_oil_station;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolbar("充值历史", 0);
        EventBus.getDefault().register(this);
        // Without the extra, purchaseChannel is null and the non-ETC branch is used everywhere, so
        // callers go through startActivity below, which always sets it.
        purchaseChannel = getIntent().getStringExtra("purchaseChannel");
        initView();
        loadData(false);
    }

    private void initView() {
        // Exact match against the ETC channel string; any other value gets the national-card
        // header text and the other icon.
        if ("浙江货车ETC".equals(purchaseChannel)) {
            txtRechargeTitle.setText("去充值" + purchaseChannel);
            ivEtcCharge.setBackgroundResource(R.drawable.icon_etc_recharge);
        } else {
            txtRechargeTitle.setText("去充值" + purchaseChannel + "加油卡（全国）");
            ivEtcCharge.setBackgroundResource(R.drawable.ic_cnpc_charge);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this); //这里用线性显示 类似于listview
        rccl.setLayoutManager(linearLayoutManager);
        rccl.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
        mAdapter = new CnpcChargeAdapter(this, mData);
        rccl.setAdapter(mAdapter);
        rccl.setHasFixedSize(true);

        customView.setPinnedTime(1000);
        customView.setMoveForHorizontal(true);
        // Load-more is enabled and fires automatically at the list's end; the footer stays visible
        // after the last page instead of hiding.
        customView.setPullLoadEnable(true);
        customView.setAutoLoadMore(true);
        mAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
        customView.setEmptyView(R.layout.layout_empty_view);
        customView.enableReleaseToLoadMore(false);
        customView.enableRecyclerViewPullUp(true);
        customView.enablePullUpWhenLoadCompleted(true);
        customView.setHideFooterWhenComplete(false);

        customView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Resets pageIndex before loadData(false) resets it again. setLoadComplete(false)
                // re-enables load-more after an earlier short page ended it.
                pageIndex = 0;
                customView.setLoadComplete(false);
                loadData(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Appends the page at the current pageIndex.
                loadData(true);
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }
        });


    }

    public static void startActivity(Context context, String purchaseChannel) {
        Intent intent = new Intent();
        intent.putExtra("purchaseChannel", purchaseChannel);
        intent.setClass(context, CnpcReChargeHistoryActivity.class);
        context.startActivity(intent);
    }


    /**
     * isLoadMore false restarts from page 0, clears the load-complete state and shows the progress
     * dialog. true requests the current pageIndex and appends the result to mData.
     */
    private void loadData(final boolean isLoadMore) {
        if (!isLoadMore) {
            pageIndex = 0;
            customView.setLoadComplete(false);
            ProgressDialogUtils.showDialog(this, "加载中...");
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("pageIndex", "" + pageIndex);
        map.put("pageSize", "" + pageSize);
        map.put("purchaseChannel", purchaseChannel);
        map.put("needEtcInfo", "1");
        // The endpoint is chosen on each call by the same channel test as initView; both
        // endpoints' responses are mapped to OilChargeBean.
        HttpHelper.executeGet(CnpcReChargeHistoryActivity.this, "浙江货车ETC".equals(purchaseChannel) ? RequestHelper.getInstance().getETCChargeHistory() : RequestHelper.getInstance().getShellChargeHistory(), map, new BaseCallBack() {
            @Override
            public void onSuccess(Object getData) {
                if (getData instanceof OilChargeBean) {
                    List<OilChargeBean.DataBean.ListBean> list = ((OilChargeBean) getData).getData().getList();
                    if (getData instanceof OilChargeBean) {
                        // Example with pageSize 20: a first page of 20 items sets pageIndex to 1
                        // and leaves load-more on. A following load-more of 7 items appends them,
                        // sets pageIndex to 2 and marks loading complete. An empty page leaves
                        // pageIndex unchanged.
                        if (list.size() > 0) {
                            pageIndex++;
                        }
                        if (isLoadMore) {
                            mData.addAll(list);
                            // A short page means no more data, so load-more stays off until a
                            // refresh; a full page only stops the loading indicator.
                            if (list.size() < pageSize) {
                                customView.setLoadComplete(true);
                            } else {
                                customView.stopLoadMore();
                            }
                            mAdapter.notifyDataSetChanged();

                        } else {
                            // A first load or refresh replaces the whole list rather than
                            // appending to it.
                            mData.clear();
                            mData.addAll(list);
                            mAdapter.notifyDataSetChanged();
                            if (list.size() < pageSize) {
                                customView.setLoadComplete(true);
                            }
                            customView.stopRefresh();
                        }
                        ProgressDialogUtils.dismissDialog();
                    }
                    // After any success the empty view follows the list size, so a refresh that
                    // returns nothing shows it.
                    if (mData.size() <= 0) {
                        customView.enableEmptyView(true);
                    } else {
                        customView.enableEmptyView(false);
                    }
                }
            }

            @Override
            public void onFail(String message) {
                // handleError sets the empty view from the data already loaded; the matching
                // indicator is then stopped so the view can accept the next pull.
                handleError(message);
                if (isLoadMore) {
                    customView.stopLoadMore();
                } else {
                    customView.stopRefresh();
                }
            }
        }, OilChargeBean.class);
    }

    /**
     * On failure, rows already loaded stay visible; the empty view appears only when nothing has
     * been loaded.
     */
    private void handleError(String message) {
        if (mData.size() <= 0) {
            customView.enableEmptyView(true);
        } else {
            customView.enableEmptyView(false);
        }
        super.error(message);
    }

    //充值
    @OnClick(R.id.txt_recharge_title)
    public void onClick() {
        // Passes the same channel on to the recharge screen.
        CnpcRechargeActivity.startActivity(context, purchaseChannel);
    }

    /**
     * Runs on the main thread because loadData touches views and shows a dialog; it reloads from
     * page 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(RefreshRechargeHistoryEvent event) {
        loadData(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. Without it, the bus would keep delivering
        // events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
