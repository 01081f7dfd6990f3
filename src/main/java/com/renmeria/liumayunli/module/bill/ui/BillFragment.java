/*
 * Shows a driver's monthly bill: a month picker, a tractor filter that only captains see, the list
 * of bill entries, the month total and a button that confirms the bill. onViewCreated runs
 * initView and then loadData. Each later change of month or tractor, and each pull or scroll on
 * the list, calls loadData again, which sends the shared month and licenseNo fields and rewrites
 * mData, the total, billId and the confirm button from the reply. Confirming sends the billId kept
 * from the last successful load, so it needs a load to have finished first. The tractor list comes
 * through the ViewModel and is read only when the car row is tapped.
 */
package com.renmeria.liumayunli.module.bill.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.BaseFragment;
import com.renmeria.liumayunli.common.Common;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.bill.adapter.BillListAdapter;
import com.renmeria.liumayunli.module.bill.bean.BillListBean;
import com.renmeria.liumayunli.module.home.Adapter.TagContentAdapter;
import com.renmeria.liumayunli.module.receiveordersearch.bean.TractorWithTrailer;
import com.renmeria.liumayunli.module.receiveordersearch.bean.TruckInfo;
import com.renmeria.liumayunli.network.ViewModel;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.DatePickerDialog;
import com.renmeria.liumayunli.utils.LogUtil;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.RecycleViewDivider;
import com.renmeria.liumayunli.utils.UserUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * 月账单页
 */

public class BillFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.ll_select_time)
    LinearLayout llSelectTime;
    @BindView(R.id.tv_time_year)
    TextView tvYear;
    @BindView(R.id.tv_time_month)
    TextView tvMonth;
    @BindView(R.id.tv_confirm_bill)
    TextView tvConfirmBill;
    @BindView(R.id.tv_month_money)
    TextView tvMonthMoney;
    @BindView(R.id.tv_no_more_data)
    TextView tvNoData;
    @BindView(R.id.ll_select_car)
    LinearLayout llCar;
    @BindView(R.id.tv_car)
    TextView tvCar;

    /**
     * Supplies the tractor list behind the car filter; set in initView before any click on llCar
     * can read it.
     */
    private ViewModel viewModel;
    private BillListAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; loadData clears and refills it in place, so the adapter
     * keeps the same list object.
     */
    private List<BillListBean.DataBean.ListBean> mData = new ArrayList<>();
    /**
     * Month sent as the "date" parameter, always in "yyyy-MM" form; it starts at the current month
     * and the date picker replaces it.
     */
    private String month = getNowTime();
    /**
     * Filled from the reply of each successful load and sent as "id" when the bill is confirmed;
     * it stays null until the first load succeeds.
     */
    private String billId;//账单ID

    /**
     * Plate of the chosen tractor; an empty string means no filter, so loadData leaves the plate
     * parameter out.
     */
    private String licenseNo = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_message_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, because loadData uses recyclerview and mAdapter, which
        // configRecyclerView sets up.
        initView();
        loadData(false);

    }


    /**
     * Wires the month picker, the confirm dialog, the list, the year and month labels and the
     * captain-only tractor filter, then starts fetching tractors.
     */
    private void initView() {
        llSelectTime.setOnClickListener(v -> {

            Calendar calendar = Calendar.getInstance();

            DatePickerDialog dialog = new DatePickerDialog(getActivity(),
                    0, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    //修改月份对应的年份
                    tvYear.setText(year + "年");
                    // Pads single-digit months so both the label and the request use two digits,
                    // e.g. monthOfYear 2 gives "03月" and "<year>-03", while monthOfYear 10 gives
                    // "<year>-11".
                    if ((monthOfYear + 1) < 10) {
                        //修改月份
                        tvMonth.setText("0" + (monthOfYear + 1) + "月");
                        month = year + "-0" + (monthOfYear + 1);
                    } else {
                        month = year + "-" + (monthOfYear + 1);
                        tvMonth.setText((monthOfYear + 1) + "月");
                    }
                    // A new month always reloads from scratch, and the list is replaced rather
                    // than extended.
                    loadData(false);
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            dialog.show();
        });
        // Asks for confirmation first; the dialog can't be dismissed by tapping outside or
        // pressing back, so it closes only through one of its two buttons.
        tvConfirmBill.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            AlertDialog dialog;
            builder.setTitle("提示").setMessage("是否确认月账单？");
            builder.setCancelable(false);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //确认月账单
                    verifyDriverMonthBill(billId);
                }
            });

            // A null listener makes the cancel button just close the dialog without doing anything
            // else.
            builder.setNegativeButton("取消", null);
            dialog = builder.create();
            dialog.show();
        });
        configRecyclerView();

        tvMonth.setText(CommonUtil.getNowTimeMonth() + "月");
        Calendar calendar = Calendar.getInstance();
        //设置显示当前年
        tvYear.setText(calendar.get(Calendar.YEAR) + "年");

        // Only captains get the tractor selector, and loadData only sends the plate when the user
        // is a captain.
        if (UserUtil.isCaptain(requireContext())){
            llCar.setVisibility(View.VISIBLE);
        }else {
            llCar.setVisibility(View.GONE);
        }

        viewModel = Common.Companion.getViewModel(this);


        // Raw Kotlin callback for the ViewModel: it shows any non-null message as a toast and
        // returns null as its result.
        Function1 callBack = msg -> {
            if (msg != null){
                showToast(msg.toString());
            }
            return null;
        };

        viewModel.getTractorList(callBack);

        // Reads whatever tractor list the ViewModel holds at tap time; if that value is still
        // null, getList() throws, so the tap only logs the message and no popup opens.
        llCar.setOnClickListener(v -> {

            try{
                List<TractorWithTrailer> list = ((TruckInfo)viewModel.getGetTractorListResult().getValue()).getList();
                popWindow(list, tvCar);
            }catch (Exception e){
                LogUtil.e(e.getMessage());
            }

        });

    }

    /**
     * Vertical list with dividers over mData; both refresh gestures end in loadData.
     */
    private void configRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(manager);
        //添加分割线
        recyclerview.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL));

        mAdapter = new BillListAdapter(mData, getActivity());
        recyclerview.setAdapter(mAdapter);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                loadData(false);
            }

            @Override
            public void onLoadMore() {
                //上拉加载
                loadData(true);
            }
        });
    }

    /**
     * Fetches the bill for the current month and plate. loadMore=false shows a blocking progress
     * dialog first. On success the reply replaces the list, total, billId and button state.
     */
    private void loadData(boolean loadMore) {
        // When the user is not logged in, it prompts for login and stops the refresh spinner, so
        // the list doesn't keep spinning with no request sent.
        if (!UserUtil.isLogin(getActivity())) {
            CommonUtil.showLoginDialog(getActivity());
            recyclerview.refreshComplete();
            return;
        }

        // Only a fresh load ends the pull spinner early and shows the progress dialog; a load-more
        // keeps the footer loading indicator.
        if (!loadMore) {
            recyclerview.refreshComplete();

            ProgressDialogUtils.showDialog(getActivity(), "加载中...");
        }

        HashMap<String, String> param = new HashMap<>();
        param.put("date", month);
        if (UserUtil.isCaptain(requireContext())){
            if (!TextUtils.isEmpty(licenseNo)){
                param.put("tractorLicensePlateNo", licenseNo);
            }
        }

        // Asks HttpHelper to turn the reply into a BillListBean, and onSuccess checks that type
        // before using it.
        HttpHelper.execute(getActivity(), RequestHelper.getInstance().getConfirmOrderListOfDriver(), param, new BaseCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Any other reply type leaves the list, total and button untouched, but the
                // spinner and the empty-state toggle below still run.
                if (data instanceof BillListBean) {
                    ProgressDialogUtils.dismissDialog();

                    BillListBean info = (BillListBean) data;

                    mData.clear();
                    mData.addAll(info.getData().getList());
                    mAdapter.notifyDataSetChanged();

                    tvMonthMoney.setText(info.getData().getMoney() + "");
                    billId = info.getData().getMonthBillID();

                    // State 0 leaves the button enabled so the bill can be confirmed, state 1
                    // shows it as confirmed and disabled, and any other state hides it.
                    if (info.getData().getState() == 0) {
                        tvConfirmBill.setText("未确认");
                        tvConfirmBill.setEnabled(true);
                        tvConfirmBill.setVisibility(View.VISIBLE);
                    } else if (info.getData().getState() == 1) {
                        tvConfirmBill.setText("已确认");
                        tvConfirmBill.setEnabled(false);
                        tvConfirmBill.setVisibility(View.VISIBLE);
                    } else {
                        tvConfirmBill.setVisibility(View.GONE);
                        tvConfirmBill.setEnabled(false);
                    }
                }
                recyclerview.refreshComplete();

                // The empty-state text replaces the list whenever mData is empty after the reply,
                // including when the first load returned an unexpected type.
                if (CommonUtil.isEmpty(mData)) {
                    recyclerview.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    recyclerview.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                }
            }

            // Closes both the progress dialog and the spinner before the shared error handling
            // runs.
            @Override
            public void onFail(String message) {
                ProgressDialogUtils.dismissDialog();
                recyclerview.refreshComplete();
                handleError(message);
            }
        }, BillListBean.class);
    }

    /**
     * Posts the bill id to the confirm endpoint. On success it marks the button as confirmed
     * locally and does not reload the bill.
     */
    private void verifyDriverMonthBill(String billId) {
        ProgressDialogUtils.showDialog(getActivity(), "加载中...");

        HashMap<String, String> param = new HashMap<>();
        param.put("id", billId);

        HttpHelper.execute(getActivity(), RequestHelper.getInstance().verifyDriverMonthBill(), param, new BaseCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Redraws the existing rows only; mData is unchanged by the confirm call.
                mAdapter.notifyDataSetChanged();

                tvConfirmBill.setText("已确认");
                tvConfirmBill.setEnabled(false);

                ProgressDialogUtils.dismissDialog();
            }

            @Override
            public void onFail(String message) {
                handleError(message);
            }
        }, null);
    }

    /**
     * Stops the list spinner, then hands the message to the base class error handling.
     */
    private void handleError(String message) {
        recyclerview.refreshComplete();
        super.error(message);
    }

    /**
     * Builds the current month as "yyyy-MM", the same form the picker writes into month, e.g.
     * calendar month 8 gives "<year>-09". It runs during field initialisation.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



    /**
     * Shows a drop-down of tractor plates below textView, with "全部" appended last. Picking one
     * updates the label and licenseNo, reloads the bill and closes the popup.
     */
    public void popWindow(List<TractorWithTrailer> list, TextView textView){

        View customView = getLayoutInflater().inflate(R.layout.dialog_recycleview, null);
        RecyclerView recyclerView = (RecyclerView) customView.findViewById(R.id.recyclerview);

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        TagContentAdapter adapter = new TagContentAdapter(R.layout.item_tag, new ArrayList<>());
        recyclerView.setAdapter(adapter);

        // The last argument makes the popup focusable, so it takes touches and closes when tapped
        // outside.
        PopupWindow mPopWindow = new PopupWindow(
                customView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        List<String> result = new ArrayList<>();
        for (TractorWithTrailer f:
                list) {
            result.add(f.getTractorLicensePlateNo());
        }
        result.add("全部");
        adapter.setNewData(result);
        adapter.setOnItemClickListener((a,itemView,position)->{
            // The label shows the chosen text as-is, but "全部" is then turned into an empty
            // licenseNo, so loadData drops the plate filter.
            licenseNo = (String) adapter.getItem(position);
            textView.setText(licenseNo);
            if (licenseNo.equals("全部")) licenseNo = "";
            loadData(false);

            mPopWindow.dismiss();

        });

        PopupWindowCompat.showAsDropDown(mPopWindow, textView, 0, 0, Gravity.CENTER);
    }

}
