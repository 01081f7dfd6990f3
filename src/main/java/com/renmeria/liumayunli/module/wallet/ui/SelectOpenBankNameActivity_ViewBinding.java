/*
 * Looks up the list and the refresh container of a SelectOpenBankNameActivity under a source view
 * and stores them in its fields, then clears them again on unbind. Each lookup fails if the view
 * is missing or has another type. No click listeners are attached here, so unbind only clears the
 * two fields, and a second call throws.
 */
package com.renmeria.liumayunli.module.wallet.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.renmeria.liumayunli.R;

public class SelectOpenBankNameActivity_ViewBinding implements Unbinder {
  private SelectOpenBankNameActivity target;

  @UiThread
  public SelectOpenBankNameActivity_ViewBinding(SelectOpenBankNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectOpenBankNameActivity_ViewBinding(SelectOpenBankNameActivity target, View source) {
    this.target = target;

    target.rccl = Utils.findRequiredViewAsType(source, R.id.rccl, "field 'rccl'", RecyclerView.class);
    target.customView = Utils.findRequiredViewAsType(source, R.id.customView, "field 'customView'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectOpenBankNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rccl = null;
    target.customView = null;
  }
}
