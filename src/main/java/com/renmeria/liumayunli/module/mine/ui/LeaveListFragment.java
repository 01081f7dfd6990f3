/*
 * Shows the current driver's leave records in a paged list with pull-to-refresh and pull-up
 * loading. onViewCreated sets up the RecyclerView and XRefreshView, then fetches the first page. A
 * refresh restarts at page 0 and replaces mData; a load-more requests the next page and appends
 * it. pageIndex and mData persist across requests and change only when a response arrives. The
 * adapter holds the same mData list, so each notifyDataSetChanged shows its current contents. A
 * failure closes the dialog, stops both spinners and updates the empty view.
 */
package com.renmeria.liumayunli.module.mine.ui;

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
import com.renmeria.liumayunli.module.mine.adapter.LeaveAdapter;
import com.renmeria.liumayunli.module.mine.bean.LeaveItemBean;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.XRefreshViewFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeaveListFragment extends BaseFragment {

    /**
     * This is the list given to the adapter, so it is only changed in place with clear and addAll
     * and never reassigned.
     */
    List<LeaveItemBean.DataBean.ListBean> mData = new ArrayList<>();
    private LeaveAdapter mAdapter;
    @BindView(R.id.rccl)
    RecyclerView rccl;
    @BindView(R.id.customView)
    XRefreshView customView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_message_list_old, container, false);
        // Binding has to happen here, before onViewCreated, because initView uses rccl and
        // customView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // false makes the first load behave like a refresh: page 0, with the progress dialog.
        loadData(false);
    }

    private void initView() {
        //设置Recycleview
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rccl.setLayoutManager(layoutManager);
        mAdapter = new LeaveAdapter(mData, getActivity());
        rccl.setAdapter(mAdapter);
        rccl.setHasFixedSize(true);

        customView.setPinnedTime(1000);
        customView.setMoveForHorizontal(true);
        customView.setPullLoadEnable(true);
        customView.setAutoLoadMore(true);
        // The adapter shows this footer while the next page loads.
        mAdapter.setCustomLoadMoreView(new XRefreshViewFooter(getActivity()));
        // enableEmptyView later shows or hides this layout, depending on whether mData is empty.
        customView.setEmptyView(R.layout.layout_empty_view);
        customView.enableReleaseToLoadMore(false);
        customView.enableRecyclerViewPullUp(true);
        customView.enablePullUpWhenLoadCompleted(true);
        customView.setHideFooterWhenComplete(false);

        customView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // loadData(false) resets the same two values again, so the refresh path always
                // starts clean.
                pageIndex = 0;
                customView.setLoadComplete(false);
                loadData(false);//下拉刷新
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                loadData(true);//上拉加载更多
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }
        });
    }


    // 0开始
    private int pageIndex = 0;
    /**
     * pageIndex is the next page to request, counting from 0. It advances only when a page returns
     * at least one item.
     */
    private int pageSize = 20;
    private void loadData(final boolean isLoadMore) {
        // Only a refresh goes back to page 0, clears the completed flag so load-more works again,
        // and shows the blocking dialog. Load-more runs without the dialog.
        if (!isLoadMore) {
            pageIndex = 0;
            customView.setLoadComplete(false);
            ProgressDialogUtils.showDialog(getActivity(), "加载中...");
        }
        Map<String, String> params = new HashMap<>();
        // Both values are sent as strings, e.g. pageIndex=0 and pageSize=20 on the first request.
        params.put("pageIndex", pageIndex+"");
        params.put("pageSize", pageSize+"");

        HttpHelper.executeGet(getActivity(), RequestHelper.getInstance().queryOneDriverLeaveRecord(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object result) {
                if (result instanceof LeaveItemBean) {
                    List<LeaveItemBean.DataBean.ListBean> list = ((LeaveItemBean) result).getData().getList();
                    if (result instanceof LeaveItemBean) {
                        // Example: a refresh returns 20 items and pageIndex goes from 0 to 1. A
                        // load-more then returns 7; they are appended, pageIndex becomes 2, and
                        // because 7 < 20 the list is marked complete. An empty page leaves
                        // pageIndex unchanged.
                        if (list.size() > 0) {
                            pageIndex++;
                        }
                        if (isLoadMore) {
                            mData.addAll(list);
                            // A page shorter than pageSize means no more data. Otherwise only the
                            // footer's loading state is stopped.
                            if (list.size() < pageSize) {
                                customView.setLoadComplete(true);
                            } else {
                                customView.stopLoadMore();
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // A refresh replaces the whole list instead of appending.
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
                    // The empty layout depends on the total held in mData, not on the last page.
                    // So a load-more returning nothing keeps the earlier rows visible.
                    if (mData.size() <= 0) {
                        customView.enableEmptyView(true);
                    }else {
                        customView.enableEmptyView(false);
                    }
                }
            }

            @Override
            public void onFail(String msg) { handleError(msg); }
        }, LeaveItemBean.class);

    }

    /**
     * Both refresh and load-more are stopped because this path does not know which one was
     * running. Rows already loaded stay on screen.
     */
    private void handleError(String msg) {
        ProgressDialogUtils.dismissDialog();
        customView.stopRefresh();
        customView.stopLoadMore();
        if (mData.size() <= 0) {
            customView.enableEmptyView(true);
        }else {
            customView.enableEmptyView(false);
        }
        error(msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
