/*
 * Lists paperless pre-record orders page by page and offers a search that opens one record by
 * serial number. The views are bound in onCreateView and the list is wired in onActivityCreated;
 * pull-to-refresh, load-more and the order search button all set pageIndex and isLoadMore and then
 * call getPrerecordList. That request's callback uses isLoadMore to decide whether to replace or
 * extend dataLists, the list the adapter shows.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.deadline.statebutton.StateButton;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.ShoppingMall.utils.MyItemDecoration;
import com.renmeria.liumayunli.module.receiveordersearch.Adapter.NoPagerPrecordAdapter;
import com.renmeria.liumayunli.module.receiveordersearch.bean.PrerecordListBean;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class NoPaperFragment extends Fragment implements View.OnClickListener {


    private XRecyclerView xRecyclerView;
    /**
     * Shared with the adapter, so it is cleared and refilled in place and never replaced.
     */
    private List<PrerecordListBean.DataBean.PrerecordListItemBean> dataLists = new ArrayList<>();
    private NoPagerPrecordAdapter noPagerPrecordAdapter;
    /**
     * Zero-based page sent to the server: a refresh sends 0, and two load-mores after it send 1
     * and then 2.
     */
    private int pageIndex = 0;
    /**
     * Set before each request and read by its callback, so it has to match the request in flight.
     */
    private boolean isLoadMore;
    private int pageSize = 10;
    private StateButton btnSearch,btnOrderSearch;
    private EditText etSerialNumber;
    private TextView tvNoData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public static NoPaperFragment newInstance(String param1, String param2) {

        NoPaperFragment fragment = new NoPaperFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Takes the context from container, so this needs a non-null parent view.
        View view = View.inflate(container.getContext(), R.layout.fragment_no_paper, null);
        xRecyclerView = view.findViewById(R.id.xrv_precord_no_paper);
        btnSearch = view.findViewById(R.id.btn_no_pager_search);
        btnOrderSearch = view.findViewById(R.id.btn_no_pager_order_search);
        etSerialNumber = view.findViewById(R.id.et_no_pager_serial_number);
        tvNoData = view.findViewById(R.id.tv_no_pager_no_data);

        btnSearch.setOnClickListener(this);
        btnOrderSearch.setOnClickListener(this);

        return view;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter keeps the dataLists reference, so later changes show after
        // notifyDataSetChanged.
        noPagerPrecordAdapter = new NoPagerPrecordAdapter(dataLists);
        xRecyclerView.setAdapter(noPagerPrecordAdapter);
        xRecyclerView.addItemDecoration(MyItemDecoration.getInstance(getActivity()));
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Back to the first page; the callback will clear the old rows before adding.
                pageIndex = 0;
                isLoadMore = false;
                getPrerecordList();
            }
            @Override
            public void onLoadMore() {
                // Advances before the request, so the page just asked for is the one after the
                // last loaded.
                pageIndex++;
                isLoadMore = true;
                getPrerecordList();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_no_pager_search:
                searchBySerialNumber();
                break;
            case R.id.btn_no_pager_order_search:
                // Starts again at page 0 so the result replaces the list.
                pageIndex = 0;
                isLoadMore = false;
                getPrerecordList();
                break;
            default:
                break;
        }
    }

    /**
     * 根据序列号查询
     */
    private void searchBySerialNumber() {
        String searchSerialNumber = etSerialNumber.getText().toString();
        // An empty serial number stops with a toast instead of opening the detail screen.
        if (TextUtils.isEmpty(searchSerialNumber)) {
            ToastUtils.showLongToast(getActivity(), "请输入序列号");
        } else {
            NoPaperSearchDetailActivity.startActivity(getActivity(), searchSerialNumber);
        }
    }


    /**
     * 获取无纸化预备案订单列表
     */
    private void getPrerecordList() {
        ArrayMap<String, String> params = new ArrayMap<>();
        // Both values go as strings, e.g. pageIndex "0" and pageSize "10" for the first page.
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");
        HttpHelper.executeGet(getActivity(), RequestHelper.getInstance().getPrerecordList(), params, new BaseCallBack() {

            @Override
            public void onSuccess(Object response) {
                ProgressDialogUtils.dismissDialog();
                // A response of any other type leaves the list and the refresh indicator
                // untouched.
                if (response instanceof PrerecordListBean) {
                    PrerecordListBean bean = (PrerecordListBean) response;
                    // Without load-more the new page replaces the rows; with it the rows are
                    // appended.
                    if (!isLoadMore){
                        dataLists.clear();
                    }
                    dataLists.addAll(bean.getData().getList());
                    ToastUtils.showShortToast(getActivity(), bean.getMessage());
                    // Checked after merging, so an empty later page still keeps the earlier rows
                    // on screen.
                    if (CommonUtil.isEmpty(dataLists)) {
                        tvNoData.setVisibility(View.VISIBLE);
                        xRecyclerView.setVisibility(View.GONE);

                    } else {
                        tvNoData.setVisibility(View.GONE);
                        xRecyclerView.setVisibility(View.VISIBLE);
                    }
                    noPagerPrecordAdapter.notifyDataSetChanged();
                    xRecyclerView.refreshComplete();
                }

            }
            @Override
            public void onFail(String msg) {
                ToastUtils.showLongToast(getActivity(), msg);
                // Ends whichever indicator the failed request started, using the same flag the
                // request set.
                if (isLoadMore) {
                    xRecyclerView.loadMoreComplete();
                } else {
                    xRecyclerView.refreshComplete();
                }
            }
        }, PrerecordListBean.class);

    }

}
