/*
 * Fills the four TextView fields of MonthBillDetailsListAdapter.MyViewHolder from a row view and
 * later clears them. ButterKnife.bind in that holder's constructor creates this binding, and
 * unbind may run only once.
 */
package com.renmeria.liumayunli.module.bill.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeria.liumayunli.R;

public class MonthBillDetailsListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MonthBillDetailsListAdapter.MyViewHolder target;

  @UiThread
  public MonthBillDetailsListAdapter$MyViewHolder_ViewBinding(
      MonthBillDetailsListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from the row or the
    // view is not a TextView, so a layout mismatch fails when the holder is created rather than
    // when text is set.
    target.txtCreateBoxDate = Utils.findRequiredViewAsType(source, R.id.txt_create_box_date, "field 'txtCreateBoxDate'", TextView.class);
    target.txtBillOfLading = Utils.findRequiredViewAsType(source, R.id.txt_bill_of_lading, "field 'txtBillOfLading'", TextView.class);
    target.txtBoxType = Utils.findRequiredViewAsType(source, R.id.txt_box_type, "field 'txtBoxType'", TextView.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthBillDetailsListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call hits the check above and
    // throws "Bindings already cleared."
    this.target = null;

    target.txtCreateBoxDate = null;
    target.txtBillOfLading = null;
    target.txtBoxType = null;
    target.txtMoney = null;
  }
}
