/*
 * Lists oil-card orders for one month with an optional status filter. onCreate finds the views,
 * shows the current month and calls getData. The status popup and the month picker update the
 * shared orderStatus and month fields and call getData again. getData posts both fields, and on
 * success it builds a fresh adapter over the returned list and shows or hides the empty-state
 * text. Pull-to-refresh reloads, and load-more only stops its indicator.
 */
package com.renmeria.liumayunli.module.bill.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.CustomFooterViewCallBack;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.bill.adapter.OilOrderAdapter;
import com.renmeria.liumayunli.module.bill.bean.OilOrderBean;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.DatePickerDialog;
import com.renmeria.liumayunli.view.MyRecyclerViewDirection;
import com.renmeria.liumayunli.view.OilSelectOilOrderPopWindowView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 油卡订单
 */
public class OilOrderActivity extends NewBaseActivity implements View.OnClickListener {

    private TextView tvAllState;
    private TextView tvDate;
    private XRecyclerView xRecyclerView;
    private OilOrderBean oilOrderBean;
    private LinearLayout llSelect;
    private TextView tvNoData;
    private OilOrderAdapter oilOrderAdapter;
    /**
     * 5 means every status; getData then sends an empty orderStatus instead of the number.
     */
    private int orderStatus = 5;//5为全部
    /**
     * Month sent as "month", always "yyyy-MM": first the current month, later the picker's choice.
     */
    private String month = getNowTime();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_oil_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolbar("订单", 0);
        initView();
        getData();
    }

    private void initView() {
        tvAllState = (TextView) findViewById(R.id.tv_oil_all_state);
        tvDate = (TextView) findViewById(R.id.tv_oil_date);
        xRecyclerView = (XRecyclerView) findViewById(R.id.xrecyclerview);
        llSelect = (LinearLayout) findViewById(R.id.ll_oil_order_select);
        tvNoData = (TextView) findViewById(R.id.tv_no_data);
        tvAllState.setOnClickListener(this);
        tvDate.setOnClickListener(this);

        // The label uses the same "yyyy-MM" pattern as getNowTime, so at launch it matches the
        // month being requested.
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        tvDate.setText(simpleDateFormat.format(date));


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        xRecyclerView.addItemDecoration(new MyRecyclerViewDirection(this));
        // Refresh reloads the current filters. Load-more only stops its indicator, because the
        // whole month comes back in one reply.
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getData();
            }

            @Override
            public void onLoadMore() {
                xRecyclerView.loadMoreComplete();
            }
        });
        View footView = View.inflate(this, R.layout.item_footer_view, null);
        // Custom footer whose callbacks are all empty, so the footer view gets no state updates.
        xRecyclerView.setFootView(footView, new CustomFooterViewCallBack() {
            @Override
            public void onLoadingMore(View footView) {

            }

            @Override
            public void onLoadMoreComplete(View footView) {

            }

            @Override
            public void onSetNoMore(View footView, boolean noMore) {

            }
        });


    }

    /**
     * Starts this screen from any Context; no extras are passed.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, OilOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_oil_all_state://状态
                // The popup is shown before its callback is set; the chosen status arrives through
                // orderStatue.
                OilSelectOilOrderPopWindowView statusPopupWindowView = new OilSelectOilOrderPopWindowView((Activity) context);
                statusPopupWindowView.showAsDropDown(llSelect);
                statusPopupWindowView.setTextCallBack(new OilSelectOilOrderPopWindowView.TextCallBack() {
                    @Override
                    public void orderStatue(int status) {
                        orderStatus = status;
                        // Maps status codes 0 to 5 to their labels; any other code keeps the old
                        // label but is still stored and sent.
                        switch (orderStatus) {
                            case 0:
                                tvAllState.setText("处理中");
                                break;
                            case 1:
                                tvAllState.setText("已完成");
                                break;
                            case 2:
                                tvAllState.setText("已取消");
                                break;
                            case 3:
                                tvAllState.setText("已失败");
                                break;
                            case 4:
                                tvAllState.setText("已撤销");
                                break;
                            case 5:
                                tvAllState.setText("全部状态");
                                break;
                        }
                        getData();
                    }
                });


                break;
            case R.id.tv_oil_date:
                Calendar calendar = Calendar.getInstance();

                DatePickerDialog dialog = new DatePickerDialog(context,
                        0, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Builds "year-month" without padding, then pads a single digit, e.g.
                        // monthOfYear 4 gives "<year>-5" and then "<year>-05".
                        month = String.format("%d-%d", year, monthOfYear + 1);
                        //月份补零
                        if (month.split("-")[1].length() == 1) {
                            month = month.split("-")[0] + "-" + "0" + month.split("-")[1];
                        }

                        tvDate.setText(month);
                        getData();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                break;
        }
    }

    /**
     * Current month as "yyyy-MM"; it runs as a field initializer, e.g. calendar month 2 gives
     * "<year>-03".
     */
    private String getNowTime() {
        Calendar calendar = Calendar.getInstance();
        int monthYear = (calendar.get(Calendar.MONTH) + 1);
        if (monthYear >= 10) {
            return calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1);
        } else {
            return calendar.get(Calendar.YEAR) + "-" + "0" + (calendar.get(Calendar.MONTH) + 1);
        }
    }

    /**
     * Posts orderStatus and month to the record endpoint and asks for an OilOrderBean. Each
     * success replaces the whole list with a new adapter.
     */
    private void getData() {
        HashMap<String, String> param = new HashMap<>();
        // The "orderStatus" key is always sent; with status 5 its value is empty.
        if (orderStatus != 5) {
            param.put("orderStatus", orderStatus + "");
        } else {
            param.put("orderStatus", "");
        }
        param.put("month", month + "");
        HttpHelper.execute(context, RequestHelper.getInstance().record(), param, new BaseCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (data instanceof OilOrderBean) {
                    oilOrderBean = (OilOrderBean) data;

                    // With no orders, the empty-state text becomes a retry button that calls
                    // getData again.
                    if (CommonUtil.isEmpty(oilOrderBean.getData().getList())) {
                        tvNoData.setVisibility(View.VISIBLE);
                        tvNoData.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    } else {
                        tvNoData.setVisibility(View.GONE);
                    }
                    // A new adapter is made on every load instead of updating the old one, so the
                    // list always shows only the latest reply.
                    oilOrderAdapter = new OilOrderAdapter((ArrayList) oilOrderBean.getData().getList());
                    xRecyclerView.setAdapter(oilOrderAdapter);
                    xRecyclerView.refreshComplete();
                }

            }

            @Override
            public void onFail(String message) {
                // Stops the refresh spinner and shows the server message as a toast; the list
                // keeps its previous contents.
                xRecyclerView.refreshComplete();
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }, OilOrderBean.class);
    }
}
