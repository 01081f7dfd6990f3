/*
 * Shows a paged list of undue-cash discount records in a pull-to-refresh RecyclerView.
 * onViewCreated binds the views and sets up the list and refresh container in initView, then
 * requests the first page. After that, the XRefreshView listener starts either a reload from page
 * one or the next page. Both paths run through loadData, whose callback merges each response into
 * mData (the list the adapter holds) and advances pageIndex. The callback and handleError drive
 * the progress dialog, the container's load-complete flag and its empty view.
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
import com.renmeria.liumayunli.module.wallet.Adapter.UndueCashDetailsAdapter;
import com.renmeria.liumayunli.module.wallet.bean.UndueCashDetailsListBean;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.RecycleViewDivider;
import com.renmeria.liumayunli.utils.XRefreshViewFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UndueCashApplyPassFragment extends BaseFragment{
    @BindView(R.id.rccl)
    RecyclerView rccl;
    @BindView(R.id.customView)
    XRefreshView customView;
    /**
     * The adapter shares this list by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    List<UndueCashDetailsListBean.DataEntity.ListEntity> mData = new ArrayList<>();
    private UndueCashDetailsAdapter mAdapter;
    /**
     * Next page to request, starting at 1; it advances only after a non-empty response, so a page
     * that came back empty is requested again on the next load-more.
     */
    private int pageIndex = 1;
    /**
     * Sent to the server as the page size, and also used as the threshold that marks the last
     * page.
     */
    private int pageSize = 20;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow inflation, because initView, run from onViewCreated, dereferences
        // rccl and customView.
        View view = inflater.inflate(R.layout.fragment_message_list_old,container,false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        loadData(false);
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rccl.setLayoutManager(layoutManager);
        // The adapter receives mData itself, which is why loadData never reassigns that field.
        mAdapter = new UndueCashDetailsAdapter(mData, getActivity());
        rccl.setAdapter(mAdapter);
        rccl.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL));
        rccl.setHasFixedSize(true);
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
                loadData(true);
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }
        });
    }

    /**
     * With loadMore false, loading restarts from page one and replaces mData; with true, it
     * appends the next page. Example: the first load returns 20 rows, so pageIndex becomes 2 and
     * the footer stays active. A load-more returning 7 rows grows mData to 27, sets pageIndex to 3
     * and, since 7 is below 20, marks loading complete.
     */
    private void loadData(final boolean loadMore) {
        if (!loadMore) {
            pageIndex = 1;
            customView.setLoadComplete(false);
            // The blocking dialog is shown only for full reloads; load-more relies on the footer
            // as its indicator.
            ProgressDialogUtils.showDialog(getActivity(), "加载中...");
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", pageSize + "");
        HttpHelper.execute(getActivity(), RequestHelper.getInstance().unliquidatedDoQuery(), map,
                new BaseCallBack() {
                    @Override
                    public void onSuccess(Object obj) {
                        ProgressDialogUtils.dismissDialog();
                        if (obj instanceof UndueCashDetailsListBean) {
                            UndueCashDetailsListBean bean = (UndueCashDetailsListBean) obj;
                            List<UndueCashDetailsListBean.DataEntity.ListEntity> results = bean.getData().getList();
                            if (results.size() > 0)
                                pageIndex++;
                            if (loadMore) {
                                mData.addAll(results);

                                // A short page means no more data, while a full page only ends the
                                // current load-more so another may follow.
                                if (results.size() < pageSize) {
                                    customView.setLoadComplete(true);
                                } else {
                                    customView.stopLoadMore();
                                }
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // Clearing before adding makes a refresh replace the list instead
                                // of appending page one again.
                                mData.clear();
                                mData.addAll(results);
                                mAdapter.notifyDataSetChanged();
                                if (results.size() < pageSize) {
                                    customView.setLoadComplete(true);
                                }
                                customView.stopRefresh();
                            }

                        }

                        // Emptiness is judged on the accumulated list, not on this response, so an
                        // empty load-more page keeps existing rows visible. A response of another
                        // type leaves the list and paging unchanged and only reaches this check.
                        if (mData.size() <= 0) {
                            customView.enableEmptyView(true);
                        } else
                            customView.enableEmptyView(false);
                    }

                    @Override
                    public void onFail(String msg) {
                        handleError(msg);
                    }
                }, UndueCashDetailsListBean.class);
    }

    /**
     * Shared failure path for both load modes. It decides the empty view the same way a success
     * does, reports the message through the base class, and stops both the refresh and load-more
     * animations, since the caller does not say which one was running.
     */
    private void handleError(String msg) {
        if (mData.size() <= 0) {
            customView.enableEmptyView(true);
        } else
            customView.enableEmptyView(false);
        super.error(msg);
        customView.stopRefresh();
        customView.stopLoadMore();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
