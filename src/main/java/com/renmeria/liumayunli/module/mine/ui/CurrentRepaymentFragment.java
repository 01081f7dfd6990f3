/*
 * Shows a repayment list in a pull-to-refresh recycler view backed by a list that the adapter
 * reads. Once the activity is created, the adapter and listeners are set up and a first GET
 * request is sent. Pull-to-refresh and load-more both set their flags and repeat that same
 * request. Each successful response replaces the whole list content, refreshes the adapter, ends
 * the refresh animation and turns load-more off.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.ShoppingMall.utils.MyItemDecoration;
import com.renmeria.liumayunli.module.mine.adapter.CurrentRepaymentAdapter;
import com.renmeria.liumayunli.module.mine.bean.RepaymentListBean;
import com.renmeria.liumayunli.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CurrentRepaymentFragment extends Fragment {
    /**
     * Zero-based page counter: reset to 0 on refresh and increased by one on each load-more.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    /**
     * This same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<RepaymentListBean.DataBean.RepaymentItemBean> dataLists = new ArrayList<>();
    private CurrentRepaymentAdapter currentRepaymentAdapter;
    private XRecyclerView xRecyclerView;
    /**
     * Set by the loading listener just before each request to record which gesture triggered it.
     */
    private boolean isLoadMore;

    public CurrentRepaymentFragment() {

    }

    public static CurrentRepaymentFragment newInstance() {
        CurrentRepaymentFragment fragment = new CurrentRepaymentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container's context is used for inflation, so this expects a parent view to be
        // supplied; the layout is inflated without attaching to a root.
        View view = View.inflate(container.getContext(), R.layout.fragment_current_repayment, null);
        xRecyclerView = view.findViewById(R.id.xrv_current_repayment_detail);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //获取数据
        currentRepaymentAdapter = new CurrentRepaymentAdapter(dataLists);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setAdapter(currentRepaymentAdapter);
        xRecyclerView.addItemDecoration(MyItemDecoration.getInstance(getActivity()));
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 0;
                isLoadMore = false;
                getRepaymentList();
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                isLoadMore = true;
                getRepaymentList();
            }
        });
        // Initial load, made without waiting for a pull gesture.
        getRepaymentList();
    }

    private void getRepaymentList() {
        // The request is sent with an empty parameter map, and the response is parsed as
        // RepaymentListBean before onSuccess receives it.
        HttpHelper.executeGet(getActivity(), RequestHelper.getInstance().getRepaymentList(), new HashMap<>(), new BaseCallBack() {
            @Override
            public void onSuccess(Object entity) {
                boolean loadMore = isLoadMore;
                // Clearing before adding means the list shows exactly the latest response: with 10
                // rows shown, a response of 4 items leaves 4 rows.
                dataLists.clear();
                final RepaymentListBean repaymentListBean = (RepaymentListBean) entity;

                dataLists.addAll(repaymentListBean.getData().getList());

                currentRepaymentAdapter.notifyDataSetChanged();


                xRecyclerView.refreshComplete();
                // After any successful load, pulling up no longer triggers onLoadMore; only a
                // refresh requests again.
                xRecyclerView.setLoadingMoreEnabled(false);
            }


            @Override
            public void onFail(String message) {
                // A failure shows the message and ends the refresh; the list keeps its previous contents.
                ToastUtils.showLongToast(getActivity(), message);
                xRecyclerView.refreshComplete();
            }
        }, RepaymentListBean.class);
    }
}
