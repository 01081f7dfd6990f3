/*
 * Connects ConsumptionWithdrawActivity's view fields to views looked up by id and routes
 * submit-button clicks to onViewClicked through a debouncing listener. unbind reverses this by
 * nulling the fields and removing the click listener, and may run only once.
 */
package com.renmeria.liumayunli.module.wallet.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;

public class ConsumptionWithdrawActivity_ViewBinding implements Unbinder {
  private ConsumptionWithdrawActivity target;

  /**
   * The submit button is kept here so unbind can detach its click listener.
   */
  private View view7f0900c6;

  @UiThread
  public ConsumptionWithdrawActivity_ViewBinding(ConsumptionWithdrawActivity target) {
    // Without an explicit root, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumptionWithdrawActivity_ViewBinding(final ConsumptionWithdrawActivity target,
      View source) {
    this.target = target;

    View view;
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    target.txtBalances = Utils.findRequiredViewAsType(source, R.id.txt_balances, "field 'txtBalances'", TextView.class);
    target.txtTax = Utils.findRequiredViewAsType(source, R.id.txt_tax, "field 'txtTax'", TextView.class);
    // A missing id fails here, with the message naming the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", StateButton.class);
    view7f0900c6 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, limiting duplicate submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumptionWithdrawActivity target = this.target;
    // A second unbind call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtMoney = null;
    target.txtBalances = null;
    target.txtTax = null;
    target.btnSubmit = null;

    view7f0900c6.setOnClickListener(null);
    view7f0900c6 = null;
  }
}
