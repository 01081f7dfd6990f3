/*
 * Shows a paged, pull-to-refresh list of cash balance entries fetched through the cashQuery
 * request. onViewCreated sets up the RecyclerView and XRefreshView in initView and then requests
 * page 1. A pull-down refresh and filterData both restart from page 1 and replace mData, while
 * reaching the end of the list appends the next page. The refresh listener and the request
 * callback share pageIndex, type and mData, and every change to mData is followed by
 * notifyDataSetChanged. A page shorter than pageSize marks loading complete, and the empty view
 * follows whether mData ends up empty.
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
import com.renmeria.liumayunli.module.wallet.Adapter.CashBlancesDetailsAdapter;
import com.renmeria.liumayunli.module.wallet.bean.CashBalancesListBean;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.RecycleViewDivider;
import com.renmeria.liumayunli.utils.XRefreshViewFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CashBalancesDetailsListFragment extends BaseFragment {
    /**
     * Rows backing the adapter; cleared and refilled on a fresh load, appended to on load-more.
     */
    List<CashBalancesListBean.DataEntity.ListEntity> mData = new ArrayList<>();
    @BindView(R.id.rccl)
    RecyclerView rccl;
    @BindView(R.id.customView)
    XRefreshView customView;
    private CashBlancesDetailsAdapter mAdapter;
    /**
     * Next page to request, starting at 1; it moves forward only after a response that returned at
     * least one row.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Optional filter sent as budgetType; -1 means no filter is sent, and any value from 0 up is
     * added to the request.
     */
    private int type = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound here, before onViewCreated, because initView and loadData use rccl
        // and customView directly.
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_message_list_old, container, false);
        ButterKnife.bind(this, view);
        // Every new view starts unfiltered, so a filter chosen earlier is dropped when the view is
        // rebuilt.
        type = -1;
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // initView has to run first: loadData reads customView and its success callback needs
        // mAdapter.
        loadData(false);
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rccl.setLayoutManager(manager);
        // mData is handed to the adapter once here, and later changes to it are announced with
        // notifyDataSetChanged rather than by building a new adapter.
        mAdapter = new CashBlancesDetailsAdapter(mData, getActivity());
        rccl.setAdapter(mAdapter);
        rccl.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL));
        rccl.setHasFixedSize(true);
        customView.setPinnedTime(1000);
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
                // Takes the same fresh-load path as the first load and filterData, so the list is
                // replaced rather than extended.
                loadData(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Appends the page at pageIndex, which the previous non-empty response already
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
        // A fresh load resets paging, clears the complete flag so load-more works again, and shows
        // the progress dialog; load-more skips all three.
        if (!isLoadMore) {
            pageIndex = 1;
            customView.setLoadComplete(false);
            ProgressDialogUtils.showDialog(getActivity(), "加载中...");
        }
        // Both paging values are sent as strings; budgetType is only added when a filter is set.
        HashMap map = new HashMap<>();
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", pageSize + "");
        if (type > -1) {
            map.put("budgetType", type + "");
        }
        HttpHelper.execute(getActivity(), RequestHelper.getInstance().cashQuery(), map, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                if (obj instanceof CashBalancesListBean) {
                    List<CashBalancesListBean.DataEntity.ListEntity> list = ((CashBalancesListBean) obj).getData().getList();
                    // An empty page leaves pageIndex unchanged, so the next load-more asks for the
                    // same page again.
                    if (list.size() > 0) {
                        pageIndex++;
                    }
                    // With pageSize 20, a first load of 20 rows sets pageIndex to 2 without
                    // completing; a load-more returning 7 rows makes mData 27 and pageIndex 3, and
                    // calls setLoadComplete(true), so no further page is expected.
                    if (isLoadMore) {
                        mData.addAll(list);
                        if (list.size() < pageSize) {
                            customView.setLoadComplete(true);
                        } else {
                            customView.stopLoadMore();
                        }
                        mAdapter.notifyDataSetChanged();

                    } else {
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
                // Runs even when the response is not a CashBalancesListBean, so the empty view
                // reflects whatever mData already holds.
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
        }, CashBalancesListBean.class);
    }

    /**
     * Shows the empty view only when nothing is loaded, so a failed load-more keeps the rows
     * already shown. It then reports the message through BaseFragment.error and ends both the
     * refresh and the load-more indicators.
     */
    private void handleError(String msg) {
        if (mData.size() <= 0 && customView != null) {
            customView.enableEmptyView(true);
        } else if (customView != null) {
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
     * Starts over from page 1 with the new filter; a value below 0 clears it. The view must
     * already exist, because loadData uses customView.
     */
    public void filterData(int type) {
        pageIndex = 1;
        this.type = type;
        loadData(false);
    }
}
