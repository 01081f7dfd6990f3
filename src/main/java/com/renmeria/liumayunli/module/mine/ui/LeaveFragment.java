/*
 * Fragment form of the leave request: the user picks start and end dates with a DatePickerDialog
 * and a reason from a Spinner, then submits them through HttpHelper. The picked dates live in
 * fields shared by selectDay and leave(), while the reason code is computed from the spinner
 * position only at submit time. Views are bound with ButterKnife in onCreateView and released in
 * onDestroyView through the stored Unbinder, so the bound fields are null once the view is
 * destroyed.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.BaseFragment;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;

import java.util.Calendar;
import java.util.HashMap;

public class LeaveFragment extends BaseFragment {
    @BindView(R.id.txt_start_time)
    TextView txtStartTime;
    @BindView(R.id.txt_end_time)
    TextView txtEndTime;
    @BindView(R.id.spinner_leave_reason)
    Spinner spinnerLeaveReason;
    @BindView(R.id.edt_detail_reason)
    EditText edtDetailReason;
    @BindView(R.id.llayout_detail_reason)
    LinearLayout llayoutDetailReason;
    @BindView(R.id.view_detail_divider)
    View viewDetailDivider;
    @BindView(R.id.btn_ok)
    StateButton btnOk;
    /**
     * Stored as year-M-d without zero padding, so month 2, day 5 ends in -3-5; empty means the
     * date has not been picked.
     */
    private String startDate = "";
    private String endDate = "";
    private String startDateStr = "";
    private String endDateStr = "";
    private String leaveReason = "";
    private String leaveReasonDetail = "";
    /**
     * Zero until the first picker opens; selectDay takes a zero year as the sign to seed them with
     * today.
     */
    private int mYear = 0, mMonth = 0, mDay = 0;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base call's result is ignored; this fragment always returns its own inflated layout.
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = inflater.inflate(R.layout.fragment_leave, container, false);
        // Keeps the Unbinder so onDestroyView can release the view references.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void selectDay(int type) {
        // Seeds with today only when no day has been picked yet; later dialogs reopen on the last
        // picked day.
        if (mYear == 0) {
            Calendar calendar = Calendar.getInstance();
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH);
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // Unlike LeaveActivity, any day is accepted here, past days included, and the
                // month and day are not padded.
                mYear = year;
                mMonth = month;
                mDay = day;
                if (type == 1) {
                    startDateStr = (month + 1) + "月" + day + "日 ";
                    startDate = year + "-" + (month + 1) + "-" + day;
                    txtStartTime.setText(startDateStr);
                } else if (type == 2) {
                    endDateStr = (month + 1) + "月" + day + "日 ";
                    endDate = year + "-" + (month + 1) + "-" + day;
                    txtEndTime.setText(endDateStr);
                }
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a repeated onDestroyView harmless, since unbind throws
        // when called twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick({R.id.txt_start_time, R.id.txt_end_time, R.id.btn_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_start_time:
                selectDay(1);
                break;
            case R.id.txt_end_time:
                selectDay(2);
                break;
            case R.id.btn_ok:
                leave();
                break;
            default:
                break;
        }
    }

    private void leave() {
        if (TextUtils.isEmpty(startDate)) {
            showToast("请输入开始请假日期");
            return;
        }
        if (TextUtils.isEmpty(endDate)) {
            showToast("请输入结束请假日期");
            return;
        }
        // Only the two dates are required, and the start is not compared with the end. As in
        // LeaveActivity, the reason code is the chosen entry's 1-based position.
        leaveReason = (spinnerLeaveReason.getSelectedItemPosition() + 1) + "";
        HashMap<String, String> param = new HashMap<>();
        param.put("leaveStart", startDate);
        param.put("leaveEnd", endDate);
        param.put("leaveReason", leaveReason);
        // Code "8" needs the free text from the edit field; an empty text stops the request before
        // the dialog shows.
        if (leaveReason.equalsIgnoreCase("8")) {
            leaveReasonDetail = edtDetailReason.getText().toString();
            if (TextUtils.isEmpty(leaveReasonDetail)) {
                showToast("请输入具体请假原因");
                return;
            }
            param.put("leaveReasonDetail", leaveReasonDetail);
        }
        ProgressDialogUtils.showDialog(getActivity(), "加载中...");
        HttpHelper.execute(getActivity(), RequestHelper.getInstance().applyForLeave(), param, new BaseCallBack() {
            @Override
            public void onSuccess(Object data) {
                ProgressDialogUtils.dismissDialog();
            }

            @Override
            public void onFail(String msg) {
                handleError(msg);
            }
        }, null);
    }

    /**
     * Routes failure messages to the base fragment's error handler.
     */
    private void handleError(String msg) {
        super.error(msg);
    }
}
