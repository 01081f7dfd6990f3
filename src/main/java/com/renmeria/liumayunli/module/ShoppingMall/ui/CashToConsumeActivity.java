/*
 * Lets the user turn part of an unsettled cash balance into consumption money. On creation it
 * sends two independent requests: one fills the current unsettled cash balance, and the other
 * fills the maximum convertible amount plus a warning text built from it. Submitting the typed
 * amount posts it as the consumptionMoney parameter. A response with state 0 shows the server
 * message and closes the screen. The two balance fields are written only from the request
 * callbacks.
 */
package com.renmeria.liumayunli.module.ShoppingMall.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.BaseBean;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.ToastUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CashToConsumeActivity extends NewBaseActivity {
    @BindView(R.id.tv_cash_remain)
    TextView tvCashRemain;
    @BindView(R.id.tv_cash_to_consume)
    TextView tvCashToConsume;
    @BindView(R.id.tv_cash_to_consume_warn)
    TextView tvCashToConsumeWarn;
    @BindView(R.id.btn_cash_to_consume_submit)
    StateButton btnCashToConsumeSubmit;
    @BindView(R.id.et_cash_to_consume)
    EditText etCashToConsume;
    /**
     * Upper limit reported by the server. It stays 0.0 until a response carries
     * settelementBalance, and it is used only to build the two labels.
     */
    private double cashToConsume;
    /**
     * Unsettled cash balance read from data.userInfo.unsettledBanlance; it only feeds the
     * tvCashRemain label.
     */
    private double cash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar("现金转消费金", 0);
        // The two loads run independently and may complete in either order; each callback writes
        // its own field and labels, so neither depends on the other.
        getAllBalance();
        getUnSettleCash();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_to_consume;
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CashToConsumeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Reads the account balances and shows the unsettled cash part. Null is passed as the result
     * class, so the callback receives the raw response string and parses it here.
     */
    public void getAllBalance() {
        ProgressDialogUtils.showDialog(this, "加载中...");
        HttpHelper.execute(getApplicationContext(), RequestHelper.getInstance().getAllBanlance(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object getData) {
                ProgressDialogUtils.dismissDialog();
                try {
                    JSONObject jsonObject = new JSONObject((String) getData);
                    // Walks data, then userInfo, then unsettledBanlance; the key spellings must
                    // match the server response exactly.
                    cash = jsonObject.optJSONObject("data").optJSONObject("userInfo").optDouble("unsettledBanlance");
                    tvCashRemain.setText("您当前未到期现金余额:" + cash + "元");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String message) {
                ProgressDialogUtils.dismissDialog();
                CashToConsumeActivity.super.error(message);
            }
        }, null);
    }

    /**
     * Fetches how much may be converted and writes both the available-amount label and the limit
     * warning.
     */
    public void getUnSettleCash() {
        ProgressDialogUtils.showDialog(this, "加载中...");
        HttpHelper.execute(getApplicationContext(), RequestHelper.getInstance().getUnliquidatedDiscountBalance(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object getData) {
                ProgressDialogUtils.dismissDialog();
                try {
                    JSONObject jsonObject = new JSONObject((String) getData);

                    // opt returns null only when the key is absent. A response without
                    // settelementBalance therefore keeps the previous value (0.0 on first load)
                    // instead of overwriting it.
                    if (jsonObject.optJSONObject("data").opt("settelementBalance") != null) {
                        cashToConsume = jsonObject.optJSONObject("data").optDouble("settelementBalance");
                    }

                    // Example: a settelementBalance of 150.5 shows 150.5 in this label and in the
                    // warning below.
                    tvCashToConsume.setText("您当前可转消费金:" + cashToConsume);
                    tvCashToConsumeWarn.setText("金额上限！您最多只能把" + cashToConsume + "元现金转成消费金");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String message) {
                ProgressDialogUtils.dismissDialog();
                CashToConsumeActivity.super.error(message);
            }
        }, null);
    }

    /**
     * Posts the conversion request. Unlike the two loads, the response is mapped to BaseBean
     * because BaseBean.class is passed as the last argument.
     */
    private void convertUnsettledCashToConsumptionMoney(String consumptionMoney) {
        ProgressDialogUtils.showDialog(context, "加载中");
        HashMap<String, String> map = new HashMap<>();
        // The amount goes out exactly as typed, without parsing; for example "12.50" is sent as
        // "12.50".
        map.put("consumptionMoney", consumptionMoney);
        HttpHelper.execute(context, RequestHelper.getInstance().convertUnsettledCashToConsumptionMoney(), map, new BaseCallBack() {
            @Override
            public void onSuccess(Object getData) {
                ProgressDialogUtils.dismissDialog();
                BaseBean baseBean = (BaseBean) getData;
                // Only state 0 counts as success, which toasts the server message and finishes the
                // activity. Any other state just closes the dialog and leaves the screen open with
                // the input intact.
                if (baseBean.getState() == 0) {
                    ToastUtils.showLongToast(context, baseBean.getMessage());
                    finish();
                }
            }

            @Override
            public void onFail(String message) {
                CashToConsumeActivity.super.error(message);
                ProgressDialogUtils.dismissDialog();
            }
        }, BaseBean.class);
    }

    @OnClick(R.id.btn_cash_to_consume_submit)
    public void onViewClicked() {
        // Empty input is stopped here with a toast. Any other text, non-numeric included, is
        // passed on unchanged.
        if (TextUtils.isEmpty(etCashToConsume.getText().toString())) {
            ToastUtils.showLongToast(context, "请先输入金额！");
        } else {
            convertUnsettledCashToConsumptionMoney(etCashToConsume.getText().toString());
        }
    }

}
