/*
 * Shows a paged, pull-to-refresh list of consumption-fund entries from consumeListQuery, with an
 * optional paymentType filter. onViewCreated sets up the RecyclerView and XRefreshView in initView
 * and loads page 1. A pull-down refresh and filterData restart from page 1 and replace mData, and
 * reaching the end of the list appends the following page. The refresh listener and the request
 * callback share pageIndex, type and mData, and the adapter is told after each change to mData. A
 * page shorter than pageSize ends paging, and the empty view tracks whether mData is empty
 * afterwards.
 */
package com.renmeria.liumayunli.module.wallet.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.BaseFragment;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.wallet.Adapter.ConsumptionDetailsAdapter;
import com.renmeria.liumayunli.module.wallet.bean.ConsumptionDetailsListBean;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.RecycleViewDivider;
import com.renmeria.liumayunli.utils.XRefreshViewFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConsumptionDetailsListFragment extends BaseFragment {
    /**
     * List given to the adapter; cleared and refilled on a fresh load, extended on load-more.
     */
    List<ConsumptionDetailsListBean.DataEntity.ListEntity> mData = new ArrayList<>();
    @BindView(R.id.rccl)
    RecyclerView rccl;
    @BindView(R.id.customView)
    XRefreshView customView;
    private ConsumptionDetailsAdapter mAdapter;
    /**
     * Page number the next request uses; only a response with at least one row advances it.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Sent as paymentType when it is 0 or more; -1 leaves the filter out of the request.
     */
    private int type = -1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_message_list_old, container, false);
        // Binding here makes rccl and customView available to initView, which onViewCreated calls
        // next.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Must follow initView, since loadData uses customView and its callback uses mAdapter.
        loadData(false);
    }

    private void initView() {
        // Resetting the filter here means each rebuilt view starts unfiltered.
        type = -1;
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rccl.setLayoutManager(manager);
        mAdapter = new ConsumptionDetailsAdapter(mData, getActivity());
        rccl.setAdapter(mAdapter);
        rccl.setHasFixedSize(true);
        rccl.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL));
        customView.setPinnedTime(500);
        customView.setMoveForHorizontal(true);
        customView.setPullLoadEnable(true);
        customView.setAutoLoadMore(true);
        mAdapter.setCustomLoadMoreView(new XRefreshViewFooter(getActivity()));
        customView.setEmptyView(R.layout.layout_empty_view);
        customView.enableReleaseToLoadMore(false);
        customView.enableRecyclerViewPullUp(true);
        customView.enablePullUpWhenLoadCompleted(true);
        customView.setHideFooterWhenComplete(false);
        customView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                pageIndex = 1;
                customView.setLoadComplete(false);
                loadData(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Requests the page at pageIndex, which the last non-empty response already
                // advanced.
                loadData(true);
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }
        });

    }

    private void loadData(final boolean isLoadMore) {
        // Only a fresh load resets to page 1, re-enables load-more and shows the progress dialog.
        if (!isLoadMore) {
            pageIndex = 1;
            customView.setLoadComplete(false);
            ProgressDialogUtils.showDialog(getActivity(), "加载中...");
        }
        HashMap map = new HashMap<>();
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", pageSize + "");
        if (type > -1) {
            map.put("paymentType", type + "");
        }
        HttpHelper.execute(getActivity(), RequestHelper.getInstance().consumeListQuery(), map, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                if (obj instanceof ConsumptionDetailsListBean) {
                    List<ConsumptionDetailsListBean.DataEntity.ListEntity> list = ((ConsumptionDetailsListBean) obj).getData().getList();
                    // An empty response leaves pageIndex as it was, so the next load-more repeats
                    // the same page.
                    if (list.size() > 0) {
                        pageIndex++;
                    }
                    // With pageSize 20, a fresh load of 0 rows keeps pageIndex at 1, completes
                    // loading and shows the empty view; a fresh load of 20 rows moves pageIndex to
                    // 2 and leaves load-more open.
                    if (isLoadMore) {
                        mData.addAll(list);
                        if (list.size() < pageSize) {
                            customView.setLoadComplete(true);
                        } else {
                            customView.stopLoadMore();
                        }
                        mAdapter.notifyDataSetChanged();

                    } else {
                        // Clearing first keeps rows from an earlier filter out of the new list.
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
                // Also runs when the response is some other type; mData is then unchanged and only
                // the empty view is updated.
                if (mData.size() <= 0) {
                    customView.enableEmptyView(true);
                } else {
                    customView.enableEmptyView(false);
                }
            }

            @Override
            public void onFail(String msg) {
                handleError(msg);
            }
        }, ConsumptionDetailsListBean.class);
    }

    /**
     * Keeps loaded rows visible on failure and shows the empty view only when there are none. It
     * then reports the message through BaseFragment.error and stops both the refresh and the
     * load-more indicators.
     */
    private void handleError(String msg) {
        if (mData.size() <= 0) {
            customView.enableEmptyView(true);
        } else {
            customView.enableEmptyView(false);
        }
        super.error(msg);
        customView.stopRefresh();
        customView.stopLoadMore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Restarts paging with a new paymentType filter; passing -1 or less removes it. The view must
     * exist, as loadData touches customView.
     */
    public void filterData(int type) {
        pageIndex = 1;
        this.type = type;
        loadData(false);
    }
}
