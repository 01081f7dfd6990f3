/*
 * Shows per-month point records for a chosen year, plus that year's running total. Views are found
 * in onCreateView, and the list adapter is wired in onActivityCreated. testSpinner then fills a
 * year spinner, and its selection listener drives every network request. Each request sends the
 * year and the logged-in user's auth id. A response with state 0 refills dataLists, refreshes the
 * adapter and recomputes the total label. Load-more and pull-to-refresh are both off, so the
 * spinner is the only thing that changes the list.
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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.ShoppingMall.utils.MyItemDecoration;
import com.renmeria.liumayunli.module.mine.bean.UserBean;
import com.renmeria.liumayunli.module.source.adapter.MonthOrYearSourceAdapter;
import com.renmeria.liumayunli.module.source.bean.YearMonthRecordBean;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.ToastUtils;
import com.renmeria.liumayunli.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

public class MonthOrYearFragment extends Fragment {
    /**
     * Backing list handed to the adapter. onSuccess clears and refills it before calling
     * notifyDataSetChanged.
     */
    private List<YearMonthRecordBean.DataBean.MonthYearBean> dataLists = new ArrayList<>();
    private MonthOrYearSourceAdapter monthOrYearSourceAdapter;
    private XRecyclerView xRecyclerView;
    private int pageIndex = 1;
    /**
     * While false, each successful response replaces dataLists instead of appending to it.
     */
    private boolean isLoadMore;
    private Spinner spinner;
    /**
     * The year last picked in the spinner.
     */
    private String year;
    private TextView tvTotalCount;
    /**
     * Year labels in spinner order; the selected position is used as an index into this list.
     */
    private ArrayList<String> spinnerItems = new ArrayList();

    public MonthOrYearFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment. The parameters are not used.
     *
     * @param sectionNumber Parameter 1.
     * @param param2        Parameter 2.
     * @return A new instance of fragment MonthOrYearFragment.
     */
    public static MonthOrYearFragment newInstance(String sectionNumber, String param2) {
        MonthOrYearFragment fragment = new MonthOrYearFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so the container's layout params are not applied. The
        // container must be non-null here because its context is used.
        View view = View.inflate(container.getContext(), R.layout.fragment_month_or_year, null);
        xRecyclerView = view.findViewById(R.id.xrv_month_year_source_);
        spinner = view.findViewById(R.id.spinner_month_year);
        tvTotalCount = view.findViewById(R.id.tv_month_year_total_point);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the views found there are ready. The adapter wraps dataLists
        // before any data arrives.
        monthOrYearSourceAdapter = new MonthOrYearSourceAdapter(dataLists);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        xRecyclerView.addItemDecoration(MyItemDecoration.getInstance(getActivity()));
        xRecyclerView.setAdapter(monthOrYearSourceAdapter);
        // With both switched off, the list changes only when a spinner selection triggers a
        // request.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
        // Called last so that the adapter exists before the spinner's default selection fires the
        // first request.
        testSpinner();
    }

    private void getDriverYearMonthPointRecords(String year) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("year", year);
        UserBean.DataEntity userBean = UserUtil.getUserBean(requireContext()).getData();
        // authUserId falls back to an empty string when either the user data or its auth user is
        // null. Otherwise the id is turned into a string.
        params.put("authUserId", userBean == null ? "" : ((userBean.getAuthUser() == null) ? "" : userBean.getAuthUser().getId() + ""));
        HttpHelper.execute(getActivity(), RequestHelper.getInstance().getDriverYearMonthPointRecords(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                // Responses of any other type are ignored with no message.
                if (o instanceof YearMonthRecordBean) {
                    YearMonthRecordBean bean = (YearMonthRecordBean) o;
                    // Only state 0 updates the screen. Any other state leaves the old rows and
                    // total in place.
                    if (bean.getState() == 0) {
                        if (!isLoadMore) {
                            dataLists.clear();
                        }
                        dataLists.addAll(bean.getData().getList());
                        monthOrYearSourceAdapter.notifyDataSetChanged();
                        // The total is rebuilt from all of dataLists each time. For example, sums
                        // of 10 and 20, then a row with null statistics, then 5, give 30, because
                        // the loop condition stops at the null row.
                        int totalCount = 0;
                        //累加至第一条无统计数据的记录为止
                        for (int i = 0; i < dataLists.size() && dataLists.get(i).getStatistics() != null; i++) {
                            totalCount = totalCount + dataLists.get(i).getStatistics().getSum();
                        }
                        // Here year is the method parameter captured by this callback, not the
                        // field, so the label names the year this request was made for.
                        tvTotalCount.setText(year + "年累计积分：" + totalCount + "分");
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                // Failure only shows a toast; the list and total keep their earlier values.
                ToastUtils.showShortToast(getActivity(), msg);
            }
        }, YearMonthRecordBean.class);
    }

    /**
     * Fills the spinner with a fixed list of years, newest first, and selects a default.
     */
    private void testSpinner() {
        //待设置的Spinner数据
        spinnerItems.clear();
        spinnerItems.add("2024");
        spinnerItems.add("2023");
        spinnerItems.add("2022");
        //适配器
        ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, spinnerItems);
        //样式
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setDropDownVerticalOffset(CommonUtil.dip2px(getActivity(), 25f));
        //选择年份后请求该年的积分记录
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes spinnerItems directly, so the list and the adapter order
                // must stay in step.
                year = spinnerItems.get(position);
                getDriverYearMonthPointRecords(year);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //设置默认选项为2，即第三项数据
        //要在setAdapter之后才有效果
        spinner.setSelection(2);
    }


}
