/*
 * Shows one cash account record, passed in as the serializable "item" extra: its type, amount,
 * time and balance. A budget type of 0 is labelled income and hides the bank user name and account
 * rows. Any other value is labelled expense and shows those rows. Business types 1 and 4 show the
 * outer order number row; all others hide it.
 */
package com.renmeria.liumayunli.module.wallet.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.module.wallet.bean.CashBalancesListBean;

public class CashBalancesDetailsActivity extends NewBaseActivity {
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
    @BindView(R.id.txt_budge_type)
    TextView txtBudgeType;
    @BindView(R.id.llayout_bill_no)
    LinearLayout llayoutBillNo;
    @BindView(R.id.txt_bank_user_name)
    TextView txtBankUserName;
    @BindView(R.id.llayout_bank_user_name)
    LinearLayout llayoutBankUserName;
    @BindView(R.id.txt_bank_account)
    TextView txtBankAccount;
    @BindView(R.id.llayout_bank_account)
    LinearLayout llayoutBankAccount;
    private CashBalancesListBean.DataEntity.ListEntity mListEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_balances_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolbar("收支详情", 0);
        mListEntity = (CashBalancesListBean.DataEntity.ListEntity) getIntent().getSerializableExtra("item");
        // With no item, only the toolbar is set and the bound views keep their layout defaults.
        if (mListEntity == null) {
            return;
        }
        initView();
    }

    private void initView() {
        txtType.setText(mListEntity.getBusinessTypeStr());
        // Concatenating with "" makes the value plain text, so an amount of 12.5 shows as "12.5".
        txtMoney.setText(mListEntity.getAmount() + "");
        txtDate.setText(mListEntity.getCreateTime());
        txtBalances.setText(mListEntity.getBalanceAmount() + "");
        // Only exactly 0 counts as income; 1, 2 or any other value takes the expense branch.
        if (mListEntity.getBudgetType() == 0) {
            txtBudgeType.setText("收入");
            llayoutBankUserName.setVisibility(View.GONE);
            llayoutBankAccount.setVisibility(View.GONE);
        } else {
            txtBudgeType.setText("支出");
            llayoutBankUserName.setVisibility(View.VISIBLE);
            llayoutBankAccount.setVisibility(View.VISIBLE);
            txtBankUserName.setText(mListEntity.getDriverName());
            txtBankAccount.setText(mListEntity.getBnakNo());
        }
        // Cases 1 and 4 fall through to the same branch, so both show the order number.
        switch (mListEntity.getBusinessType()) {
            case 1:
            case 4:
                llayoutBillNo.setVisibility(View.VISIBLE);
                txtBillNo.setText(mListEntity.getOutOrderNo());
                break;
            default:
                llayoutBillNo.setVisibility(View.GONE);
                break;
        }
    }
}
