/*
 * Shows a paged list of cost entries with pull-down refresh and automatic load-more in an
 * XRefreshView. initView wires the adapter and the refresh listener, and both call loadData, whose
 * callback replaces or extends mData, the list the adapter draws from, while pageIndex tracks the
 * next page to request. Tapping a row opens UploadMyCostActivity with its order number and index,
 * and a RefreshCostListEvent from EventBus (subscribed between onViewCreated and onDestroyView)
 * updates the row at a given index.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.content.Intent;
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
import com.renmeria.liumayunli.module.mine.adapter.MyCostListAdapter;
import com.renmeria.liumayunli.module.mine.bean.ExtractCostListBean;
import com.renmeria.liumayunli.module.mine.bean.RefreshCostListEvent;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.RecycleViewDivider;
import com.renmeria.liumayunli.utils.XRefreshViewFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCostListFragment extends BaseFragment {


    @BindView(R.id.rccl)
    RecyclerView rccl;
    @BindView(R.id.custom_view)
    XRefreshView customView;
    /**
     * The adapter holds this same list, so every change here must be followed by
     * notifyDataSetChanged before the rows update.
     */
    List<ExtractCostListBean.DataEntity.ListEntity> mData = new ArrayList<>();
    private MyCostListAdapter mAdapter;

    /**
     * 1-based number of the next page to request; reset to 1 on every refresh and advanced only
     * after a non-empty page arrives.
     */
    private int pageIndex = 1;
    /**
     * Rows per request, and also the last-page test: a page shorter than this marks loading
     * complete.
     */
    private int pageSize = 20;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_message_list_old, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Runs after initView because loadData uses customView and mAdapter, which initView sets
        // up.
        loadData(false);

        //注册事件
        EventBus.getDefault().register(this);
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rccl.setLayoutManager(manager);
        mAdapter = new MyCostListAdapter(mData, getActivity());
        rccl.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MyCostListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getContext(), UploadMyCostActivity.class);
                // position indexes mData, the same index onUserEvent later reads back from the
                // event.
                intent.putExtra("orderNo", mData.get(position).getOrderNo());
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });

        rccl.addItemDecoration(new RecycleViewDivider(getActivity(),LinearLayoutManager.VERTICAL));
        rccl.setHasFixedSize(true);

        customView.setPinnedTime(500);
        customView.setMoveForHorizontal(true);
        customView.setPullLoadEnable(true);
        //底部自动加载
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
     * 分页加载费用列表
     *
     * @param isLoadMore 是否是加载更多
     */
    private void loadData(final boolean isLoadMore) {
        // A first load or refresh restarts at page 1 and clears the complete state so load-more
        // can fire again.
        if (!isLoadMore) {
            pageIndex = 1;
            customView.setLoadComplete(false);
            ProgressDialogUtils.showDialog(getActivity(), "加载中...");
        }

        final HashMap<String, String> map = new HashMap<>();
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", pageSize + "");

        HttpHelper.execute(getActivity(), RequestHelper.getInstance().getDriverExtraCostList(), map, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                ProgressDialogUtils.dismissDialog();
                if (obj instanceof ExtractCostListBean) {
                    List<ExtractCostListBean.DataEntity.ListEntity> list = ((ExtractCostListBean) obj).getData().getList();
                    // An empty page leaves pageIndex unchanged, so the next load-more asks for the
                    // same page again.
                    if (list.size() > 0) {
                        pageIndex++;
                    }

                    // With 45 records, pages 1 and 2 return 20 rows each and call stopLoadMore,
                    // then page 3 returns 5, under pageSize, so loading is marked complete and
                    // pageIndex ends at 4; with exactly 40, page 3 comes back empty and marks
                    // completion instead.
                    if (isLoadMore) {
                        mData.addAll(list);
                        //代表数据全部加载完毕
                        if (list.size() < pageSize) {
                            customView.setLoadComplete(true);
                        } else { //说明还有下一页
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
                }

                // Runs even when the response is not an ExtractCostListBean, so the empty view
                // follows whatever mData holds.
                if (mData.size() <= 0) {
                    customView.enableEmptyView(true);
                } else {
                    customView.enableEmptyView(false);
                }
            }

            @Override
            public void onFail(String error) {
                handleError(error);
            }
        }, ExtractCostListBean.class);
    }


    /**
     * Shows the empty view only when no rows were loaded before, so a failed load-more keeps
     * existing rows, then ends both refresh and load-more states.
     */
    private void handleError(String error) {
        if (mData.size() <= 0) {
            customView.enableEmptyView(true);
        } else {
            customView.enableEmptyView(false);
        }
        super.error(error);
        customView.stopRefresh();
        customView.stopLoadMore();
    }


    /**
     * Runs on the main thread because it edits mData and notifies the adapter; a negative position
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(RefreshCostListEvent event) {
        int position = event.getPosition();
        if (position >= 0) {
            mData.get(position).setAuditStatus(1);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // EventBus keeps this subscriber until unregistered, so without this call events would
        // still reach a fragment with no views.
        EventBus.getDefault().unregister(this);
    }
}
