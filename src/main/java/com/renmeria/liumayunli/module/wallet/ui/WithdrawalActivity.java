/*
 * Runs a screen for withdrawing part of the cash balance to a bank card. At startup it reads the
 * available balance from the launching intent and shows it. A watcher on the amount field warns as
 * soon as the typed value goes above that balance. It also fetches the bank account list and takes
 * the first entry as the payout card. A tap on the withdraw button checks the amount and the bank
 * fields, then cashOutPre posts the amount. On state 0 it broadcasts two balance-refresh events
 * and shows a result dialog that closes the screen.
 */
package com.renmeria.liumayunli.module.wallet.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.common.Common;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.wallet.bean.BankListBean;
import com.renmeria.liumayunli.module.wallet.bean.RefreshAllBalanceEvent;
import com.renmeria.liumayunli.module.wallet.bean.RefreshCashBalanceEvent;
import com.renmeria.liumayunli.network.CommonResponse;
import com.renmeria.liumayunli.utils.LogUtil;
import com.renmeria.liumayunli.utils.OpenWalletDialog;
import com.renmeria.liumayunli.utils.PriceUtils;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.SPUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawalActivity extends NewBaseActivity {
    public static final int REQUEST_SELECT_BANK = 1099;
    @BindView(R.id.txt_bank_name)
    TextView txtBankName;
    @BindView(R.id.txt_bank_account_suffix)
    TextView txtBankAccountSuffix;
    @BindView(R.id.llayout_bank)
    LinearLayout llayoutBank;
    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.btn_withdrawal)
    StateButton btnWithdrawal;
    @BindView(R.id.txt_select_bank)
    TextView txtSelectBank;
    @BindView(R.id.txt_cash_balance)
    TextView txtCashBalance;
    /**
     * The bank fields start empty and only the bank-list callback fills them, so withdrawal
     * refuses to submit until that request has succeeded.
     */
    private String mBankName = "";
    // 银行卡账号
    private String mBankAccountNumber = "";
    // 银行卡ID
    private String mBankId = "";
    private String mVerifyCode = "";
    // 可用现金余额
    private double mCashBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initView, because initView reads txtCashBalance and edtMoney,
        // which are null until ButterKnife assigns them.
        ButterKnife.bind(this);
        setUpToolbar("提现", 0);
        initView();
        getBankList();
    }

    void initView() {
        // A missing extra gives a balance of 0, so any positive amount is then flagged as over the
        // limit and rejected by withdrawal.
        mCashBalance = getIntent().getDoubleExtra("cashBalance", 0);
        txtCashBalance.setText("当前可用现金余额 " + PriceUtils.formatPrice(mCashBalance));
        edtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String money = edtMoney.getText().toString();
                // An empty field or a lone "." is skipped because Double.parseDouble throws on
                // both; these cases restore the normal gray balance line.
                if (!TextUtils.isEmpty(money) && !money.equals(".")) {
                    // With a balance of 100, typing "150" turns the line red with the over-limit
                    // text, and deleting back to "15" restores the gray balance text.
                    if (Double.parseDouble(money) > mCashBalance) {
                        txtCashBalance.setText("金额已超过可提现余额");
                        txtCashBalance.setTextColor(getResources().getColor(R.color.red_F23900));
                    } else {
                        txtCashBalance.setText("当前可用现金余额 " + PriceUtils.formatPrice(mCashBalance));
                        txtCashBalance.setTextColor(getResources().getColor(R.color.gray_999999));
                    }
                } else {
                    txtCashBalance.setText("当前可用现金余额 " + PriceUtils.formatPrice(mCashBalance));
                    txtCashBalance.setTextColor(getResources().getColor(R.color.gray_999999));
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    void getBankList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", "1");
        // Asks for the first page of up to 100 accounts, although only the first entry is used
        // below.
        params.put("pageSize", "100");
        HttpHelper.execute(getApplicationContext(), RequestHelper.getInstance().getDriverBankAccounts(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object t) {
                if (t instanceof BankListBean) {
                    BankListBean bankListBean = (BankListBean) t;
                    // With an empty list the fields stay blank, and withdrawal later stops at the
                    // bank-info toast.
                    if (bankListBean.getData().getList().size() > 0) {
                        BankListBean.DataEntity.ListEntity listEntity = (BankListBean.DataEntity.ListEntity) bankListBean.getData().getList().get(0);
                        mBankId = listEntity.getId() + "";
                        mBankName = listEntity.getBankName();
                        mBankAccountNumber = listEntity.getBankAccountNumber();
                        txtBankName.setText(mBankName);
                        // Shows only the last four characters, e.g. account "6222021234567890"
                        // gives "尾号7890储蓄卡".
                        txtBankAccountSuffix.setText("尾号" + mBankAccountNumber.substring(mBankAccountNumber.length() - 4, mBankAccountNumber.length()) + "储蓄卡");
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                // A failed request leaves the bank fields empty, so the withdraw button keeps
                // being refused.
                error(msg);
            }
        }, BankListBean.class);
    }

    @OnClick({R.id.llayout_bank, R.id.btn_withdrawal})
    public void onViewClicked(View view) {
        // Both the bank row and the withdraw button route here, but the switch acts only on the
        // withdraw button's id.
        switch (view.getId()) {
            case R.id.btn_withdrawal:
                withdrawal();
                break;
        }
    }

    /**
     * Checks run in order: non-empty, positive, within balance, bank chosen. Only after all pass
     * is the request sent.
     */
    void withdrawal() {
        String withdrawAmount = edtMoney.getText().toString();
        if (TextUtils.isEmpty(withdrawAmount)) {
            showToast("提现金额不能为空");
            return;
        }
        // A lone decimal point counts as 0.
        double money = withdrawAmount.equals(".") ? 0 : Double.parseDouble(withdrawAmount);
        // Parsed "0.00" or a negative entry both land here, since the check is <= 0.
        if (money <= 0) {
            showToast("提现金额不能为0");
            return;
        }
        // Uses the balance passed in the intent, e.g. 100.5 against a balance of 100 is refused
        // locally before any request.
        if (money > mCashBalance) {
            showToast("提现金额不能超过余额");
            return;
        }
        if (TextUtils.isEmpty(mBankId) || TextUtils.isEmpty(mBankName) || TextUtils.isEmpty(mBankAccountNumber)) {
            showToast("银行信息不能为空");
            return;
        }
        ProgressDialogUtils.showDialog(WithdrawalActivity.this, "提现中...");
        // Passes the typed string rather than the parsed double, so the request carries exactly
        // what the user entered, e.g. "12.50".
        cashOutPre(withdrawAmount);
    }

    public void cashOutPre(String withdrawAmount) {
        ProgressDialogUtils.showDialog(WithdrawalActivity.this, "加载中...");
        HashMap<String, String> params = new HashMap<>();
        params.put("withdrawAmount", withdrawAmount);
        // The endpoint is built from HOST plus a fixed path. The null result class means the
        // callback receives the raw response, which is parsed with Gson below.
        HttpHelper.execute(getApplicationContext(), RequestHelper.getInstance().HOST + "/oitFinance/driver/uct/cash/cashout", params, new BaseCallBack() {
            @Override
            public void onSuccess(Object t) {
                ProgressDialogUtils.dismissDialog();
                LogUtil.e(t.toString());
                try {
                    // A response that fails to parse drops into the catch, which only logs and
                    // dismisses the progress dialog.
                    CommonResponse commonResponse = Common.Companion.getGson().fromJson(t.toString(), CommonResponse.class);
                    // The server message is shown whatever the state, so failures are reported
                    // through this toast.
                    showToast(commonResponse.getMessage());
                    // Only state 0 is treated as success. Any other state leaves the user on the
                    // screen to retry.
                    if (commonResponse.getState() == 0) {
                        // Both events are posted so other screens subscribed on the default
                        // EventBus can reload their balances.
                        EventBus.getDefault().post(new RefreshCashBalanceEvent());
                        EventBus.getDefault().post(new RefreshAllBalanceEvent());
                        View qhcgView = getLayoutInflater().inflate(R.layout.dialog_withdrawal_result, null);
                        final OpenWalletDialog dialog = new OpenWalletDialog(WithdrawalActivity.this, 0, 0, qhcgView, R.style.DialogTheme);
                        dialog.setCancelable(true);
                        dialog.show();
                        Button btnClose = qhcgView.findViewById(R.id.btn_close);
                        // Both dialog buttons run the same sequence: dismiss the dialogs, then
                        // finish the activity.
                        qhcgView.findViewById(R.id.btn_i_know).setOnClickListener(v -> {
                            disMissDalog();
                            dialog.dismiss();
                            WithdrawalActivity.this.finish();
                        });
                        btnClose.setOnClickListener(view -> {
                            disMissDalog();
                            dialog.dismiss();
                            WithdrawalActivity.this.finish();
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ProgressDialogUtils.dismissDialog();
                }
            }

            @Override
            public void onFail(String msg) {
                ProgressDialogUtils.dismissDialog();
                error(msg);
            }
        }, null);
    }

    /**
     * Reads the cached user JSON, walks data.authUser.phoneNo and masks the middle, e.g.
     * "13812345678" becomes "138****5678". Invalid JSON returns "".
     */
    String getPhone() {
        String mobile = "";
        String userInfoBean = (String) SPUtils.get(this, "userInfoBean", "");
        try {
            JSONObject jsonObject = new JSONObject(userInfoBean);
            String phoneNo = jsonObject.optJSONObject("data").optJSONObject("authUser").optString("phoneNo");
            // The literal "null" is rejected too, since optString turns a JSON null into that
            // text.
            if (!TextUtils.isEmpty(phoneNo) && !phoneNo.equalsIgnoreCase("null")) {
                mobile = phoneNo.substring(0, 3) + "****" + phoneNo.substring(7, 11);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
        return mobile;
    }

    /**
     * Sends the amount together with the selected bank id, order number, cash-out number and
     * verification code.
     */
    public void cashOutSubmit(String withdrawAmount, String orderNo, String cashOutNumber, String verificationCode) {
        ProgressDialogUtils.showDialog(WithdrawalActivity.this, "加载中...");
        HashMap<String, String> params = new HashMap<>();
        params.put("withdrawAmount", withdrawAmount);
        params.put("bankId", mBankId);
        params.put("orderNo", orderNo);
        params.put("cashOutNumber", cashOutNumber);
        params.put("verificationCode", verificationCode);
        HttpHelper.execute(getApplicationContext(), RequestHelper.getInstance().cashOutSubmit(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object t) {
                // Unlike cashOutPre, success here does not check a response state. Any successful
                // callback refreshes balances and shows the result dialog.
                ProgressDialogUtils.dismissDialog();
                EventBus.getDefault().post(new RefreshCashBalanceEvent());
                EventBus.getDefault().post(new RefreshAllBalanceEvent());
                View qhcgView = getLayoutInflater().inflate(R.layout.dialog_withdrawal_result, null);
                final OpenWalletDialog dialog = new OpenWalletDialog(WithdrawalActivity.this, 0, 0, qhcgView, R.style.DialogTheme);
                dialog.setCancelable(true);
                dialog.show();
                // Only the close button is wired in this dialog. Tapping it dismisses the dialog
                // and finishes the activity.
                Button btnClose = qhcgView.findViewById(R.id.btn_close);
                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        disMissDalog();
                        dialog.dismiss();
                        WithdrawalActivity.this.finish();
                    }
                });
            }

            @Override
            public void onFail(String msg) {
                ProgressDialogUtils.dismissDialog();
                error(msg);
            }
        }, null);
    }
}
