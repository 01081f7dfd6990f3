/*
 * Connects BillFragment's view fields to views in an inflated layout. The constructor looks up
 * each view by id when the binding is created, and unbind clears every field and detaches the
 * target.
 */
package com.renmeria.liumayunli.module.bill.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renmeria.liumayunli.R;

public class BillFragment_ViewBinding implements Unbinder {
  private BillFragment target;

  @UiThread
  public BillFragment_ViewBinding(BillFragment target, View source) {
    this.target = target;

    // Each lookup needs the view to exist with the given type; the string names the field in the
    // error if it doesn't.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.llSelectTime = Utils.findRequiredViewAsType(source, R.id.ll_select_time, "field 'llSelectTime'", LinearLayout.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_time_year, "field 'tvYear'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_time_month, "field 'tvMonth'", TextView.class);
    target.tvConfirmBill = Utils.findRequiredViewAsType(source, R.id.tv_confirm_bill, "field 'tvConfirmBill'", TextView.class);
    target.tvMonthMoney = Utils.findRequiredViewAsType(source, R.id.tv_month_money, "field 'tvMonthMoney'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_more_data, "field 'tvNoData'", TextView.class);
    target.llCar = Utils.findRequiredViewAsType(source, R.id.ll_select_car, "field 'llCar'", LinearLayout.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.llSelectTime = null;
    target.tvYear = null;
    target.tvMonth = null;
    target.tvConfirmBill = null;
    target.tvMonthMoney = null;
    target.tvNoData = null;
    target.llCar = null;
    target.tvCar = null;
  }
}
