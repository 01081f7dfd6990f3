/*
 * Assigns the RecyclerView and the total-price TextView of BillDetailsListActivity from a root
 * view, which is the window's decor view by default, and nulls them in unbind. A missing view or
 * one of the wrong type makes findRequiredViewAsType throw.
 */
package com.renmeria.liumayunli.module.bill.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeria.liumayunli.R;

public class BillDetailsListActivity_ViewBinding implements Unbinder {
  private BillDetailsListActivity target;

  @UiThread
  public BillDetailsListActivity_ViewBinding(BillDetailsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillDetailsListActivity_ViewBinding(BillDetailsListActivity target, View source) {
    this.target = target;

    target.rccl = Utils.findRequiredViewAsType(source, R.id.rccl, "field 'rccl'", RecyclerView.class);
    target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_total_price, "field 'txtTotalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailsListActivity target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rccl = null;
    target.txtTotalPrice = null;
  }
}
