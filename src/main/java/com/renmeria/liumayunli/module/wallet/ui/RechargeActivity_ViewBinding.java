/*
 * Connects RechargeActivity to its layout by finding the name, account and bank-name text views in
 * the root view and assigning them to the activity's fields. Each lookup throws if its id is
 * missing or the view is not a TextView. No click listeners are set, so unbind only clears the
 * three fields. It throws when called a second time.
 */
package com.renmeria.liumayunli.module.wallet.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeria.liumayunli.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // The decor view is used as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtBankAccount = Utils.findRequiredViewAsType(source, R.id.txt_bank_account, "field 'txtBankAccount'", TextView.class);
    target.txtBankName = Utils.findRequiredViewAsType(source, R.id.txt_bank_name, "field 'txtBankName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null marks the bindings as cleared for the check above.
    this.target = null;

    target.txtName = null;
    target.txtBankAccount = null;
    target.txtBankName = null;
  }
}
