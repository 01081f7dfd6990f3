/*
 * Lists the signed-in user's point records in a paged pull-to-refresh list, filtered by a spinner,
 * and reports the point total to a listener. onCreateView finds the views, and onActivityCreated
 * wires the adapter, the paging listener and the spinner. Every load goes through
 * listUserPointRecords, which posts the user id, filter and page number. Its callback fills
 * dataLists, the same list the adapter renders, so the list must be changed in place and never
 * replaced. pageIndex, isLoadMore and isPointPlus are shared by the resume, refresh, load-more and
 * spinner paths.
 */
package com.renmeria.liumayunli.module.source;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.ShoppingMall.utils.MyItemDecoration;
import com.renmeria.liumayunli.module.source.adapter.SourceDetailAdapter;
import com.renmeria.liumayunli.module.source.bean.UserPointRecordBean;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.ToastUtils;
import com.renmeria.liumayunli.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

public class SourceDetailFragment extends Fragment implements View.OnClickListener {
    private XRecyclerView xRecyclerView;
    private SourceDetailAdapter sourceDetailAdapter;
    /**
     * Shared by reference with SourceDetailAdapter. A fresh load clears it and a load more appends
     * to it.
     */
    private List<UserPointRecordBean.DataBean.PointRecordBean> dataLists = new ArrayList<>();
    /**
     * onLoadMore sets this to true and every fresh load sets it to false. It decides whether a
     * response replaces or appends, and whether a failure rolls pageIndex back.
     */
    private boolean isLoadMore;
    private int pageIndex = 0;
    private int pageSize = 10;
    private Spinner spinner;
    private ArrayList<String> spinnerItems = new ArrayList<>();
    /**
     * Holds "1" for added points, "0" for deducted points and "" for all. It is null until the
     * spinner first reports a selection.
     */
    private String isPointPlus;
    private PointCallBack pointCallBack;

    public static SourceDetailFragment newInstance(String param1, String param2) {
        return new SourceDetailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = View.inflate(container.getContext(), R.layout.fragment_source_detail, null);
        xRecyclerView = view.findViewById(R.id.xrv_source_detail);
        spinner = view.findViewById(R.id.spinner_source);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the first page with the current filter.
        pageIndex = 0;
        isLoadMore = false;
        listUserPointRecords(isPointPlus, pageIndex, pageSize);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sourceDetailAdapter = new SourceDetailAdapter(dataLists);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        xRecyclerView.setAdapter(sourceDetailAdapter);
        xRecyclerView.addItemDecoration(MyItemDecoration.getInstance(getActivity()));
        // Pulling down reloads page 0 and replaces the rows. Reaching the end asks for the next
        // page and appends it.
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 0;
                isLoadMore = false;
                listUserPointRecords(isPointPlus, pageIndex, pageSize);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request is sent, and endFailedRequest steps it
                // back if the request fails.
                pageIndex++;
                isLoadMore = true;
                listUserPointRecords(isPointPlus, pageIndex, pageSize);
            }
        });

        // The spinner listener also reloads the list, and a Spinner reports its initial selection
        // once it is laid out, so the first page can be requested both here and from onResume.
        testSpinner();
    }

    private void listUserPointRecords(String isPointPlus, int pageIndex, int pageSize) {
        // The dialog is dismissed at the start of both callbacks.
        ProgressDialogUtils.showDialog(getActivity(), "加载中。。。");
        ArrayMap<String, String> params = new ArrayMap<>();
        // If no stored user exists, a toast is shown and the request is still sent without
        // authUserId.
        if (UserUtil.getUserBean(getActivity()) != null)
            params.put("authUserId", UserUtil.getUserBean(getActivity()).getData().getAuthUser().getId() + "");
        else ToastUtils.showShortToast(getActivity(), "获取用户Id失败");
        params.put("isPointPlus", isPointPlus);
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", "10");
        HttpHelper.execute(getActivity(), RequestHelper.getInstance().listUserPointRecords(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object data) {
                ProgressDialogUtils.dismissDialog();
                if (data instanceof UserPointRecordBean) {
                    UserPointRecordBean bean = (UserPointRecordBean) data;
                    // Only state 0 is treated as success; any other state goes through
                    // endFailedRequest.
                    if (bean.getState() == 0) {
                        // The total is forwarded before the rows are handled, so it updates even
                        // when the page is empty.
                        totalPoint = bean.getData().getDriverPoint();
                        if (pointCallBack != null) {
                            pointCallBack.getPoint(totalPoint);
                        }
                        // Example: page 0 returns 10 rows and a load more of page 1 returns 4,
                        // which leaves 14 rows in dataLists.
                        if (!isLoadMore) {
                            dataLists.clear();
                        }
                        // An empty page still notifies the adapter, so a fresh load with no
                        // records clears the shown rows, and refreshComplete stops the indicator.
                        if (CommonUtil.isEmpty(bean.getData().getList())) {
                            sourceDetailAdapter.notifyDataSetChanged();
                            xRecyclerView.refreshComplete();
                            return;
                        }
                        dataLists.addAll(bean.getData().getList());
                        sourceDetailAdapter.notifyDataSetChanged();
                        xRecyclerView.refreshComplete();
                    } else {
                        endFailedRequest();
                    }
                }
            }

            @Override
            public void onFail(String s) {
                ProgressDialogUtils.dismissDialog();
                ToastUtils.showShortToast(getActivity(), s);
                endFailedRequest();
            }
        }, UserPointRecordBean.class);
    }

    /**
     * On a failed load more, pageIndex is stepped back so the next attempt asks for the same page
     * again. For example, a failed request for page 3 leaves pageIndex at 2. The check stops
     * pageIndex from going below 0.
     */
    private void endFailedRequest() {
        xRecyclerView.refreshComplete();
        if (isLoadMore && pageIndex > 0) {
            pageIndex--;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    private void testSpinner() {
        spinnerItems.add("全部");
        spinnerItems.add("加分");
        spinnerItems.add("扣分");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, spinnerItems);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // Places the drop-down 25 dp below the spinner, converted to pixels.
        spinner.setDropDownVerticalOffset(CommonUtil.dip2px(getActivity(), 25));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Entries are matched by their text, so any entry other than these two falls
                // through to the unfiltered "" case.
                if ("加分".equals(spinnerItems.get(position))) {
                    isPointPlus = "1";
                } else if ("扣分".equals(spinnerItems.get(position))) {
                    isPointPlus = "0";
                } else {
                    isPointPlus = "";
                }
                dataLists.clear();
                // a new filter starts again from the first page
                pageIndex = 0;
                isLoadMore = false;
                listUserPointRecords(isPointPlus, pageIndex, pageSize);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * The last driver point total from a successful response, or 0 before any response arrives.
     */
    public int totalPoint;

    /**
     * The listener only receives totals from responses that arrive after it is set. A null
     * listener skips the call.
     */
    public void setPointCallBack(PointCallBack pointCallBack) {
        this.pointCallBack = pointCallBack;
    }

    interface PointCallBack {
        void getPoint(int pointCount);
    }
}
