/*
 * Shows the details of one consumption-fund entry passed in through the "item" intent extra.
 * onCreate binds the views and sets the toolbar title; when an entry is present, initView copies
 * its type, amount, time and resulting balance into the text views. The payment type then decides
 * which of two rows is visible: the service row for payment type 1, and the bill-number row for
 * any other value.
 */
package com.renmeria.liumayunli.module.wallet.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.module.wallet.bean.ConsumptionDetailsListBean;
import com.renmeria.liumayunli.utils.PriceUtils;

public class ConsumeDetailsActivity extends NewBaseActivity {
    @BindView(R.id.txt_type)
    TextView txtType;
    @BindView(R.id.txt_money)
    TextView txtMoney;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.txt_balances)
    TextView txtBalances;
    @BindView(R.id.txt_bill_no)
    TextView txtBillNo;
    @BindView(R.id.txt_payment_type)
    TextView txtPaymentType;
    @BindView(R.id.llayout_bill_no)
    LinearLayout llayoutBillNo;
    @BindView(R.id.txt_service)
    TextView txtService;
    @BindView(R.id.llayout_service)
    LinearLayout llayoutService;
    private ConsumptionDetailsListBean.DataEntity.ListEntity mListEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolbar("消费金收支详情", 0);
        // The extra must be the serializable ListEntity; without it the screen keeps its layout
        // defaults.
        mListEntity = (ConsumptionDetailsListBean.DataEntity.ListEntity) getIntent().getSerializableExtra("item");

        if (mListEntity == null) {
            return;
        }
        initView();
    }

    private void initView() {
        txtType.setText(mListEntity.getConsumeTypeStr());
        // Amount and balance go through PriceUtils.formatPrice rather than being shown raw.
        txtMoney.setText(PriceUtils.formatPrice(mListEntity.getConsumeAmount()));
        txtDate.setText(mListEntity.getConsumeTime());
        txtBalances.setText(PriceUtils.formatPrice(mListEntity.getConsumeBalanceAfter()));
        String orderNo = mListEntity.getOrderNo();
        // Only the value 1 takes this branch; every other payment type is handled as income.
        if (mListEntity.getPaymentType() == 1) {//支出
            txtPaymentType.setText("支出");
            llayoutBillNo.setVisibility(View.GONE);
            llayoutService.setVisibility(View.VISIBLE);
            txtService.setText(mListEntity.getServiceBussness());
        } else {
            txtPaymentType.setText("收入");
            llayoutBillNo.setVisibility(View.VISIBLE);
            llayoutService.setVisibility(View.GONE);
            // An order number that is empty, or the literal text "null" in any letter case, is
            // shown as blank instead.
            if (TextUtils.isEmpty(orderNo) || orderNo.equalsIgnoreCase("null")) {
                txtBillNo.setText("");
            } else {
                txtBillNo.setText(orderNo);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consume_details;
    }
}
