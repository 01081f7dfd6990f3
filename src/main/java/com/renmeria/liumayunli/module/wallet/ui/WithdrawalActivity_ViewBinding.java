/*
 * Wires WithdrawalActivity's annotated fields to views found under a root view. It attaches click
 * listeners to the bank row and the withdraw button, and both forward to onViewClicked. The two
 * view fields keep those clickable views so unbind can detach their listeners and clear every
 * reference.
 */
package com.renmeria.liumayunli.module.wallet.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  private View view7f09027b;

  private View view7f0900d1;

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // With no root given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has the wrong type. The string names the field in that error.
    target.txtBankName = Utils.findRequiredViewAsType(source, R.id.txt_bank_name, "field 'txtBankName'", TextView.class);
    target.txtBankAccountSuffix = Utils.findRequiredViewAsType(source, R.id.txt_bank_account_suffix, "field 'txtBankAccountSuffix'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llayout_bank, "field 'llayoutBank' and method 'onViewClicked'");
    target.llayoutBank = Utils.castView(view, R.id.llayout_bank, "field 'llayoutBank'", LinearLayout.class);
    view7f09027b = view;
    // The debouncing listener ignores rapid repeat taps, limiting duplicate withdrawal submissions
    // from one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_withdrawal, "field 'btnWithdrawal' and method 'onViewClicked'");
    target.btnWithdrawal = Utils.castView(view, R.id.btn_withdrawal, "field 'btnWithdrawal'", StateButton.class);
    view7f0900d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtSelectBank = Utils.findRequiredViewAsType(source, R.id.txt_select_bank, "field 'txtSelectBank'", TextView.class);
    target.txtCashBalance = Utils.findRequiredViewAsType(source, R.id.txt_cash_balance, "field 'txtCashBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalActivity target = this.target;
    // A second unbind call fails here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBankName = null;
    target.txtBankAccountSuffix = null;
    target.llayoutBank = null;
    target.edtMoney = null;
    target.btnWithdrawal = null;
    target.txtSelectBank = null;
    target.txtCashBalance = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    view7f09027b.setOnClickListener(null);
    view7f09027b = null;
    view7f0900d1.setOnClickListener(null);
    view7f0900d1 = null;
  }
}
