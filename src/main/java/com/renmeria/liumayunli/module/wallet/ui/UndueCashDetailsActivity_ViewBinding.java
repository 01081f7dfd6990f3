/*
 * Connects the seven view fields of UndueCashDetailsActivity to views under a root and clears them
 * on unbind. The one-argument constructor uses the activity window's decor view as that root, so
 * the content view must already be set. The two-argument constructor accepts any root that
 * contains all seven ids.
 */
package com.renmeria.liumayunli.module.wallet.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.renmeria.liumayunli.R;

public class UndueCashDetailsActivity_ViewBinding implements Unbinder {
  private UndueCashDetailsActivity target;

  @UiThread
  public UndueCashDetailsActivity_ViewBinding(UndueCashDetailsActivity target) {
    // Delegates with the decor view so that the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UndueCashDetailsActivity_ViewBinding(UndueCashDetailsActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type raises an error naming the
    // field.
    target.txtApplyTotal = Utils.findRequiredViewAsType(source, R.id.txt_apply_total, "field 'txtApplyTotal'", TextView.class);
    target.txtTax = Utils.findRequiredViewAsType(source, R.id.txt_tax, "field 'txtTax'", TextView.class);
    target.txtRealMoneyTotal = Utils.findRequiredViewAsType(source, R.id.txt_real_money_total, "field 'txtRealMoneyTotal'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.txtRemark = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'txtRemark'", TextView.class);
    target.rccl = Utils.findRequiredViewAsType(source, R.id.rccl, "field 'rccl'", RecyclerView.class);
    target.customView = Utils.findRequiredViewAsType(source, R.id.customView, "field 'customView'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UndueCashDetailsActivity target = this.target;
    // Unbinding twice is rejected, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the activity no longer refers to its views after unbinding.
    target.txtApplyTotal = null;
    target.txtTax = null;
    target.txtRealMoneyTotal = null;
    target.txtStatus = null;
    target.txtRemark = null;
    target.rccl = null;
    target.customView = null;
  }
}
