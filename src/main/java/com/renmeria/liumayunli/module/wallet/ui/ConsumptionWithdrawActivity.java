/*
 * Runs the screen where the user applies to convert consumption balance into cash, taking the
 * available balance and the service-fee percentage from the launching intent. As the user types an
 * amount, a text watcher rewrites the balance hint (red when the amount exceeds the balance) and a
 * colored breakdown of amount, fee and net payout. The submit click validates the amount, shows a
 * progress dialog and sends the typed text to the server. On success it posts two balance-refresh
 * events and shows a result dialog whose buttons close the screen; on failure it hands the message
 * to the base class.
 */
package com.renmeria.liumayunli.module.wallet.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.renmeria.liumayunli.module.wallet.bean.RefreshAllBalanceEvent;
import com.renmeria.liumayunli.module.wallet.bean.RefreshConsumptionBalanceEvent;
import com.renmeria.liumayunli.utils.OpenWalletDialog;
import com.renmeria.liumayunli.utils.PriceUtils;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 消费金提现申请页
 */
public class ConsumptionWithdrawActivity extends NewBaseActivity {

    /**
     * These four view fields are filled by the binding step in onCreate and are null before it and
     * after unbinding.
     */
    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.txt_balances)
    TextView txtBalances;
    @BindView(R.id.txt_tax)
    TextView txtTax;
    @BindView(R.id.btn_submit)
    StateButton btnSubmit;


    //当前余额
    private double mBalance;
    //服务费率（百分比）
    private int mConsumeCashRate;

    /**
     * The layout id is handed to NewBaseActivity rather than set here.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_consumption_withdraw;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must run before initView, which immediately uses txtBalances and edtMoney.
        ButterKnife.bind(this);
        setUpToolbar("消费金贴现申请", 0);
        initView();
    }

    void initView() {
        // Missing extras default to 0, so a zero balance makes every positive amount count as over
        // the limit, and a zero rate gives no fee and a payout equal to the amount.
        mBalance = getIntent().getDoubleExtra("balance", 0D);
        mConsumeCashRate = getIntent().getIntExtra("consumeCashRate", 0);
        txtBalances.setText("当前可用消费金余额 " + PriceUtils.formatPrice(mBalance) + "，消费金贴现将收取" + mConsumeCashRate + "%的服务费。");
        edtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher re-reads the whole field on every edit, so the hint and breakdown
                // always reflect the current text, not just the changed part.
                String strMoney = edtMoney.getText().toString();
                if (!TextUtils.isEmpty(strMoney)) {
                    double money = parseMoney(strMoney);
                    // The comparison is strict, so an amount equal to the balance is treated as
                    // allowed, matching the submit check.
                    if (money > mBalance) {
                        txtBalances.setText("金额已超过可提现余额");
                        txtBalances.setTextColor(getResources().getColor(R.color.red_F23900));
                        // The breakdown is still shown for an amount over the balance; only the
                        // hint text and color change.
                        setTaxString(money);
                    } else {
                        txtBalances.setText("当前可用现金余额 " + PriceUtils.formatPrice(mBalance) + "，消费金贴现将收取" + mConsumeCashRate + "%的服务费。");
                        txtBalances.setTextColor(getResources().getColor(R.color.gray_999999));
                        setTaxString(money);
                    }
                } else {
                    // An emptied field resets the breakdown to zero amounts and restores the gray
                    // hint.
                    setTaxString(0D);
                    txtBalances.setText("当前可用现金余额 " + PriceUtils.formatPrice(mBalance) + "，消费金贴现将收取" + mConsumeCashRate + "%的服务费。");
                    txtBalances.setTextColor(getResources().getColor(R.color.gray_999999));
                }
            }
        });
    }


    /**
     * Builds the summary line from six pieces, coloring the amount, fee and payout red; fee is
     * rate/100 × money and payout is (1 − rate/100) × money, e.g. rate 5 and 200 typed give a fee
     * of 10 and a payout of 190, each passed through PriceUtils.formatPrice.
     */
    void setTaxString(double money) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString sp0 = new SpannableString("本次贴现申请总金额为");
        spannableStringBuilder.append(sp0);
        SpannableString sp1 = new SpannableString(PriceUtils.formatPrice(money) + "元");
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#FF4040"));
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the red color from spreading to the plain text appended
        // after this piece.
        sp1.setSpan(colorSpan1, 0, sp1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(sp1);
        SpannableString sp2 = new SpannableString("，平台将收取");
        spannableStringBuilder.append(sp2);
        // The float cast avoids integer division, which would turn any rate below 100 into a zero
        // fee.
        SpannableString sp3 = new SpannableString(PriceUtils.formatPrice(mConsumeCashRate / (float) 100 * money) + "元");
        ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(Color.parseColor("#FF4040"));
        sp3.setSpan(colorSpan3, 0, sp3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(sp3);
        SpannableString sp4 = new SpannableString("服务费。申请审核通过后，您现金账户将实际到账金额为");
        spannableStringBuilder.append(sp4);
        SpannableString sp5 = new SpannableString(PriceUtils.formatPrice((1 - mConsumeCashRate / (float) 100) * money) + "元");
        ForegroundColorSpan colorSpan5 = new ForegroundColorSpan(Color.parseColor("#FF4040"));
        sp5.setSpan(colorSpan5, 0, sp5.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(sp5);
        txtTax.setText(spannableStringBuilder);
    }


    /**
     * Parses the typed amount; text that is not a number, such as a lone decimal point, counts as 0.
     */
    private double parseMoney(String strMoney) {
        try {
            return Double.parseDouble(strMoney);
        } catch (NumberFormatException e) {
            return 0D;
        }
    }

    /**
     * Checks run in order: empty text, amount over balance, then zero or negative, which also
     * catches text such as "." that parses to 0.
     */
    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        String strMoney = edtMoney.getText().toString();
        if (TextUtils.isEmpty(strMoney)) {
            showToast("提现金额不能为空");
            return;
        }
        double money = parseMoney(strMoney);
        if (money > mBalance) {
            showToast("提现金额不能超过余额");
            return;
        }
        if (money <= 0) {
            showToast("提现金额不能为0");
            return;
        }
        // The progress dialog opened here is closed in both the success and failure callbacks of
        // withdrawal.
        ProgressDialogUtils.showDialog(this, "申请中...");
        // The raw typed string is sent rather than the parsed double, so the server receives
        // exactly what the user entered.
        withdrawal(strMoney);
    }

    /**
     * Sends the amount under the key discountApplyAmount to the consumeDiscount request through
     * HttpHelper.
     */
    void withdrawal(String strMoney) {
        HashMap<String, String> map = new HashMap<>();
        map.put("discountApplyAmount", strMoney);
        HttpHelper.execute(getApplicationContext(), RequestHelper.getInstance().consumeDiscount(), map, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                // These events let subscribed screens reload the consumption and overall balances
                // before the result dialog appears.
                EventBus.getDefault().post(new RefreshConsumptionBalanceEvent());
                EventBus.getDefault().post(new RefreshAllBalanceEvent());
                ProgressDialogUtils.dismissDialog();
                View dialogView = getLayoutInflater().inflate(R.layout.dialog_withdrawal_result, null);
                OpenWalletDialog dialog = new OpenWalletDialog(ConsumptionWithdrawActivity.this, 0, 0, dialogView, R.style.DialogTheme);
                // The dialog is cancelable, so closing it with back leaves this screen open; only
                // its two buttons call finish.
                dialog.setCancelable(true);
                dialog.show();
                Button btndialogchoice = dialogView.findViewById(R.id.btn_close);
                btndialogchoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        disMissDalog();
                        dialog.dismiss();
                        finish();
                    }
                });
                Button btndialogjump = dialogView.findViewById(R.id.btn_i_know);
                btndialogjump.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        disMissDalog();
                        dialog.dismiss();
                        finish();
                    }
                });
            }

            @Override
            public void onFail(String msg) {
                ProgressDialogUtils.dismissDialog();
                // Errors go to the base activity's error handler after the progress dialog is
                // closed.
                ConsumptionWithdrawActivity.super.error(msg);
            }

        }, null);
    }
}
