/*
 * Looks up the eleven text and row views of CashBalancesDetailsActivity by id into its fields.
 * There are no click handlers here; unbind nulls the same eleven fields.
 */
package com.renmeria.liumayunli.module.wallet.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeria.liumayunli.R;

public class CashBalancesDetailsActivity_ViewBinding implements Unbinder {
  private CashBalancesDetailsActivity target;

  @UiThread
  public CashBalancesDetailsActivity_ViewBinding(CashBalancesDetailsActivity target) {
    // Binding against the decor view lets each lookup search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashBalancesDetailsActivity_ViewBinding(CashBalancesDetailsActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the type differs. ButterKnife.bind runs
    // in onCreate before initView reads these fields.
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtBalances = Utils.findRequiredViewAsType(source, R.id.txt_balances, "field 'txtBalances'", TextView.class);
    target.txtBillNo = Utils.findRequiredViewAsType(source, R.id.txt_bill_no, "field 'txtBillNo'", TextView.class);
    target.txtBudgeType = Utils.findRequiredViewAsType(source, R.id.txt_budge_type, "field 'txtBudgeType'", TextView.class);
    target.llayoutBillNo = Utils.findRequiredViewAsType(source, R.id.llayout_bill_no, "field 'llayoutBillNo'", LinearLayout.class);
    target.txtBankUserName = Utils.findRequiredViewAsType(source, R.id.txt_bank_user_name, "field 'txtBankUserName'", TextView.class);
    target.llayoutBankUserName = Utils.findRequiredViewAsType(source, R.id.llayout_bank_user_name, "field 'llayoutBankUserName'", LinearLayout.class);
    target.txtBankAccount = Utils.findRequiredViewAsType(source, R.id.txt_bank_account, "field 'txtBankAccount'", TextView.class);
    target.llayoutBankAccount = Utils.findRequiredViewAsType(source, R.id.llayout_bank_account, "field 'llayoutBankAccount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashBalancesDetailsActivity target = this.target;
    // Guards against a second unbind by treating a null target as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.txtType = null;
    target.txtMoney = null;
    target.txtDate = null;
    target.txtBalances = null;
    target.txtBillNo = null;
    target.txtBudgeType = null;
    target.llayoutBillNo = null;
    target.txtBankUserName = null;
    target.llayoutBankUserName = null;
    target.txtBankAccount = null;
    target.llayoutBankAccount = null;
  }
}
