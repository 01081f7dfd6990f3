/*
 * Shows a loan's earlier repayments in a pull-to-refresh list. newInstance stores the period in
 * the arguments, and onCreate reads it back. onViewCreated wires the adapter and the listener
 * before the first fetch. Each fetch sends the period when it is present. On success it replaces
 * the contents of the shared dataLists in place and notifies the adapter. Either outcome ends the
 * refresh indicator.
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
import com.renmeria.liumayunli.module.mine.adapter.RepaymentHistoryAdapter;
import com.renmeria.liumayunli.module.mine.bean.RepaymentHistoryBean;
import com.renmeria.liumayunli.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The history tab of the repayment plan: the loan's earlier repayments, fetched on start and on
 * every pull-to-refresh. The current period comes in the "repaymentPeriod" argument.
 */
public class RepaymentHistoryFragment extends Fragment {
    /**
     * The adapter keeps this same list, so it is cleared and refilled, never reassigned; a new
     * list would leave the adapter showing the old rows.
     */
    private List<RepaymentHistoryBean.DataBean.RepaymentHistoryItemBean> dataLists = new ArrayList<>();
    private RepaymentHistoryAdapter repaymentHistoryAdapter;
    private XRecyclerView xRecyclerView;
    private String repaymentPeriod;

    /**
     * Passing the period through the arguments rather than a field lets it survive the system
     * recreating the fragment.
     */
    public static RepaymentHistoryFragment newInstance(String repaymentPeriod) {
        RepaymentHistoryFragment fragment = new RepaymentHistoryFragment();
        Bundle args = new Bundle();
        args.putString("repaymentPeriod", repaymentPeriod);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stays null when the fragment was created without arguments.
            repaymentPeriod = getArguments().getString("repaymentPeriod");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_repayment_history, container, false);
        xRecyclerView = view.findViewById(R.id.xrv_repayment_history);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the first fetch, because that fetch's callback notifies
        // it.
        repaymentHistoryAdapter = new RepaymentHistoryAdapter(dataLists);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        xRecyclerView.setAdapter(repaymentHistoryAdapter);
        xRecyclerView.addItemDecoration(MyItemDecoration.getInstance(getActivity()));
        // The history is one list with no paging, so load-more stays off.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getRepaymentHistoryList();
            }

            @Override
            public void onLoadMore() {
            }
        });
        getRepaymentHistoryList();
    }

    private void getRepaymentHistoryList() {
        HashMap<String, String> params = new HashMap<>();
        // A null period leaves the parameter out of the request entirely.
        if (repaymentPeriod != null) {
            params.put("repaymentPeriod", repaymentPeriod);
        }
        HttpHelper.executeGet(getActivity(), RequestHelper.getInstance().getRepaymentHistoryList(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object entity) {
                // The cast holds because RepaymentHistoryBean.class is passed below as the
                // response type.
                RepaymentHistoryBean repaymentHistoryBean = (RepaymentHistoryBean) entity;
                // Clearing first makes a refresh replace the rows instead of appending a second
                // copy. If data or its list is null, the list stays empty.
                dataLists.clear();
                if (repaymentHistoryBean.getData() != null && repaymentHistoryBean.getData().getList() != null) {
                    dataLists.addAll(repaymentHistoryBean.getData().getList());
                }
                repaymentHistoryAdapter.notifyDataSetChanged();
                // Stops the pull-to-refresh header, both on the first load and after a pull.
                xRecyclerView.refreshComplete();
            }

            @Override
            public void onFail(String message) {
                // On failure dataLists is left untouched, so the rows from the last success stay
                // on screen.
                xRecyclerView.refreshComplete();
                ToastUtils.showLongToast(getActivity(), message);
            }
        }, RepaymentHistoryBean.class);
    }
}
