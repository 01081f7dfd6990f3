/*
 * Screen where the user fills in a leave request (a start date, an end date and a reason) and
 * submits it to the server. Dates come from a DatePickerDialog opened by selectDay, which rejects
 * days before today and stores both a display string and a zero-padded year-month-day string. The
 * reason comes from a bottom wheel whose callback turns the picked entry into a 1-based code.
 * leave() reads that shared field state when the submit button is pressed, checks it in a fixed
 * order, posts it through HttpHelper, and closes the screen when the reply's state is 0. mYear,
 * mMonth and mDay hold the last picked day, so each new picker opens on it.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.utils.BottomWheelView;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;

import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LeaveActivity extends NewBaseActivity {
    @BindView(R.id.txt_start_time)
    TextView txtStartTime;
    @BindView(R.id.txt_end_time)
    TextView txtEndTime;
    @BindView(R.id.txt_reason)
    TextView txtReason;
    @BindView(R.id.llayout_reason)
    LinearLayout llayoutReason;
    @BindView(R.id.edt_detail_reason)
    EditText edtDetailReason;
    @BindView(R.id.llayout_detail_reason)
    LinearLayout llayoutDetailReason;
    @BindView(R.id.view_detail_divider)
    View viewDetailDivider;
    @BindView(R.id.btn_ok)
    StateButton btnOk;
    /**
     * Server form of a date, year-MM-dd with zero padding; it stays empty until a day is picked,
     * and leave() treats empty as missing.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Display form of a date, such as 3月5日 with a trailing space, shown in the matching TextView.
     */
    private String startDateStr = "";
    private String endDateStr = "";
    /**
     * Reason code as a string: the 1-based position of the picked wheel entry, empty until a pick
     * is made.
     */
    private String leaveReason = "";
    private String leaveReasonDetail = "";
    /**
     * Day the next date picker opens on; the month is 0-based, like Calendar.MONTH.
     */
    private int mYear = 0, mMonth = 0, mDay = 0;
    private BottomWheelView mBottomWheelView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolbar("请假", 0);
        initView();
    }

    private void initView() {
        // Seed the picker fields with today so the first dialog opens on today's date.
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        final String[] leave_list = getResources().getStringArray(R.array.leave_list);
        mBottomWheelView = new BottomWheelView(this, leave_list,
            (selectText, position) -> {
                // Looks up the picked text in the list, ignoring case; txtReason is overwritten on
                // every pass, so after a match it shows that entry.
                int i = 0;
                for (; i < leave_list.length; i++) {
                    String next = leave_list[i];
                    txtReason.setText(next);
                    if (selectText.equalsIgnoreCase(next)){
                        break;
                    }
                }
                // Selected text not in the list: leave the reason unchanged
                if (i >= leave_list.length) {
                    return;
                }
                // The code is 1-based: the third entry gives "3". leave() asks for a detail text
                // only when the code is "8".
                leaveReason = (i + 1) + "";
                // Only "其他" shows the detail row; any other pick also clears leaveReasonDetail and
                // hides the row.
                if (selectText.equalsIgnoreCase("其他")) {
                    llayoutDetailReason.setVisibility(View.VISIBLE);
                } else {
                    leaveReasonDetail = "";
                    llayoutDetailReason.setVisibility(View.GONE);
                }
        });
    }

    /**
     * Opens a date picker on the last picked day; type 1 fills the start date, type 2 the end
     * date, and any other value only moves the picker's stored day.
     */
    private void selectDay(int type) {
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // Stored before the past-day check, so even a rejected day becomes where the next
                // picker opens.
                mYear = year;
                mMonth = month;
                mDay = day;
                // DatePicker months are 0-based, so add 1 and pad to two digits: month 2, day 5
                // gives "03" and "05".
                String monthStr = mMonth + 1 + "";
                String dayStr = day + "";
                if (mMonth + 1 < 10) {
                    monthStr = "0" + (mMonth + 1);
                }
                if (day < 10) {
                    dayStr = "0" + day;
                }

                // Both calendars are cut to midnight so only the day counts: a day before today is
                // rejected, and today itself passes because the test is strictly greater.
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, day, 0, 0, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                Calendar currentSelectCalendar = Calendar.getInstance();
                currentSelectCalendar.set(Calendar.HOUR_OF_DAY, 0);
                currentSelectCalendar.set(Calendar.MINUTE, 0);
                currentSelectCalendar.set(Calendar.SECOND, 0);
                currentSelectCalendar.set(Calendar.MILLISECOND, 0);
                if (currentSelectCalendar.getTimeInMillis() > calendar.getTimeInMillis()){
                    showToast("不能选择过去的时间");
                    return;
                }
                if (type == 1) {
                    startDateStr = (month + 1) + "月" + day + "日 ";
                    startDate = year + "-" + monthStr + "-" + dayStr;
                    txtStartTime.setText(startDateStr);
                } else if (type == 2) {
                    endDateStr = (month + 1) + "月" + day + "日 ";
                    endDate = year + "-" + monthStr + "-" + dayStr;
                    txtEndTime.setText(endDateStr);
                }
            }
        }, mYear, mMonth, mDay).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave;
    }

    /**
     * Dispatches the four bound clicks; the reason row opens the wheel at the bottom, anchored on
     * the activity_main view.
     */
    @OnClick({R.id.txt_start_time, R.id.txt_end_time, R.id.llayout_reason, R.id.btn_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_start_time:
                selectDay(1);
                break;
            case R.id.txt_end_time:
                selectDay(2);
                break;
            case R.id.llayout_reason:
                mBottomWheelView.showAtLocation((View) this.findViewById(R.id.activity_main),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_ok:
                leave();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in this order: start date, end date, reason, order of the dates, then detail
     * text. The first failure shows a toast and sends nothing.
     */
    private void leave() {
        if (TextUtils.isEmpty(startDate)) {
            showToast("请输入开始请假日期");
            return;
        }
        if (TextUtils.isEmpty(endDate)) {
            showToast("请输入结束请假日期");
            return;
        }
        if (TextUtils.isEmpty(leaveReason)) {
            showToast("请选择请假原因");
            return;
        }
        // Rebuilds calendars from the year-MM-dd strings, with the month turned back to 0-based; a
        // start on the same day as the end passes, and only a start after the end is refused.
        String[] startArray = startDate.split("-");
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(Integer.parseInt(startArray[0]),Integer.parseInt(startArray[1]) - 1,
                Integer.parseInt(startArray[2]), 0, 0, 0);
        String[] endArray = endDate.split("-");
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(Integer.parseInt(endArray[0]),Integer.parseInt(endArray[1]) - 1,
                Integer.parseInt(endArray[2]), 0, 0, 0);
        if (startCalendar.getTimeInMillis() > endCalendar.getTimeInMillis()){
            showToast("请假结束时间大于开始时间");
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("leaveStart", startDate);
        param.put("leaveEnd", endDate);
        param.put("leaveReason", leaveReason);
        // Code "8" requires the free text, read from the field at submit time; an empty text
        // returns before the progress dialog is shown.
        if (leaveReason.equalsIgnoreCase("8")) {
            leaveReasonDetail = edtDetailReason.getText().toString();
            if (TextUtils.isEmpty(leaveReasonDetail)) {
                showToast("请输入具体请假原因");
                return;
            }
            param.put("leaveReasonDetail", leaveReasonDetail);
        }
        ProgressDialogUtils.showDialog(this, "加载中...");
        HttpHelper.execute(this, RequestHelper.getInstance().applyForLeave(), param, new BaseCallBack() {
            @Override
            public void onSuccess(Object data) {
                ProgressDialogUtils.dismissDialog();
                try {
                    JSONObject jsonObject = new JSONObject((String) data);
                    // optInt gives 0 when "state" is absent, so such a reply also counts as
                    // success; 0 shows a toast and closes the screen, and any other value passes
                    // the server message on.
                    int state = jsonObject.optInt("state");
                    if (state == 0) {
                        showToast("请假成功");
                        finish();
                    } else {
                        String msg = jsonObject.optString("message");
                        handleError(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String msg) {
                handleError(msg);
            }
        }, null);
    }

    /**
     * Routes failure messages to the base activity's error handler.
     */
    private void handleError(String msg) {
        super.error(msg);
    }
}
