/*
 * Lists the user's messages with the same paging and refresh scheme as LeaveListFragment, but
 * pages count from 1 and requests go through HttpHelper.execute. Tapping a row calls setUnread.
 * setUnread reports the message as seen, sets its state to 1 locally and posts a
 * RefreshUnreadMsgEvent on the default EventBus. mData and pageIndex are shared by list loading
 * and row clicks, so a clicked position indexes the current mData. On a list-load failure the
 * dialog closes, the spinner that was running stops, and the empty view updates.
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
import com.renmeria.liumayunli.module.mine.adapter.MessageAdapter;
import com.renmeria.liumayunli.module.mine.bean.MessageItemBean;
import com.renmeria.liumayunli.module.mine.bean.RefreshUnreadMsgEvent;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.XRefreshViewFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MessageListFragment extends BaseFragment {

    /**
     * This is the same list given to the adapter, so it is changed in place and never reassigned.
     */
    private List<MessageItemBean.DataEntity.ListEntity> mData = new ArrayList<>();
    private MessageAdapter mAdapter;

    @BindView(R.id.rccl)
    RecyclerView rccl;
    @BindView(R.id.customView)
    XRefreshView customView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View    view = inflater.inflate(R.layout.fragment_message_list_old, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        loadData(false);
    }

    private void initView() {
        //设置Recycleview
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rccl.setLayoutManager(layoutManager);
        mAdapter = new MessageAdapter(mData, getActivity());
        // The position is used directly as an index into mData in setUnread.
        mAdapter.setOnItemClickListener(new MessageAdapter.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                setUnread(position);
            }
        });
        rccl.setAdapter(mAdapter);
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
                // loadData(false) resets the same values again.
                pageIndex = 1;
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


    /**
     * pageIndex is the next page to request, counting from 1.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    /**
     * @param isLoadMore 是否加载更多
     */
    private void loadData(final boolean isLoadMore) {
        // A refresh returns to page 1, allows load-more again and blocks with the dialog.
        // Load-more runs without the dialog.
        if (!isLoadMore) {
            pageIndex = 1;
            customView.setLoadComplete(false);
            ProgressDialogUtils.showDialog(getActivity(), "加载中...");
        }
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", pageIndex+"");
        params.put("pageSize", pageSize+"");

        HttpHelper.execute(getActivity(), RequestHelper.getInstance().getMessageList(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object result) {
                if (result instanceof MessageItemBean) {
                    List<MessageItemBean.DataEntity.ListEntity> list = ((MessageItemBean) result).getData().getList();
                    if (result instanceof MessageItemBean) {
                        // Example: a refresh gets 20 messages and pageIndex goes from 1 to 2. A
                        // load-more gets 20 more, which are appended; the footer stops and
                        // pageIndex becomes 3. If the next page returns 0 items, pageIndex stays 3
                        // and, because 0 < 20, loading is marked complete.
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
                    // The empty view follows mData as a whole, so a load-more returning nothing
                    // keeps existing rows visible.
                    if (mData.size() <= 0) {
                        customView.enableEmptyView(true);
                    }else {
                        customView.enableEmptyView(false);
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                ProgressDialogUtils.dismissDialog();
                // customView is checked for null because the binding's unbind sets it to null.
                if (null != customView) {
                    // Only the spinner this request started is stopped.
                    if (isLoadMore) {
                        customView.stopLoadMore();
                    } else {
                        customView.stopRefresh();
                    }
                }
                handleError(msg);
            }
        }, MessageItemBean.class);

    }

    /**
     * Shared by list-load and setUnread failures. Stopping spinners is left to the caller.
     */
    private void handleError(String msg) {
        if (null != customView) {
            if (mData.size() <= 0) {
                customView.enableEmptyView(true);
            }else {
                customView.enableEmptyView(false);
            }
        }
        error(msg);
    }

    // 设置为已读
    private void setUnread(final int position) {
        // The dialog blocks the screen until the server answers. The message id is sent as a
        // string.
        ProgressDialogUtils.showDialog(getActivity(), "加载中...");
        Map<String, String> params = new HashMap<>();
        // position must still be inside mData when the tap happens.
        params.put("id", mData.get(position).getId()+"");
        HttpHelper.execute(getActivity(), RequestHelper.getInstance().seeMessage(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object result) {
                ProgressDialogUtils.dismissDialog();
                // The row changes only after the server accepts the request, and then the whole
                // list is redrawn.
                mData.get(position).setState(1);// 标记为已读
                mAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new RefreshUnreadMsgEvent()); // 通知刷新未读消息
            }

            @Override
            public void onFail(String msg) {
                ProgressDialogUtils.dismissDialog();
                // On failure the row keeps its old state; only the empty view and the error
                // message change.
                MessageListFragment.this.handleError(msg);
            }
        }, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
