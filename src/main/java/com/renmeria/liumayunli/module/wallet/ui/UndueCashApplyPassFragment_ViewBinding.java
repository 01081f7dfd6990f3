/*
 * Connects UndueCashApplyPassFragment's rccl and customView fields to views found under a given
 * root, and clears them again; the constructor needs an inflated root, and unbind may be called
 * only once.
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

public class UndueCashApplyPassFragment_ViewBinding implements Unbinder {
  private UndueCashApplyPassFragment target;

  @UiThread
  public UndueCashApplyPassFragment_ViewBinding(UndueCashApplyPassFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, naming the
    // field in the message.
    target.rccl = Utils.findRequiredViewAsType(source, R.id.rccl, "field 'rccl'", RecyclerView.class);
    target.customView = Utils.findRequiredViewAsType(source, R.id.customView, "field 'customView'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UndueCashApplyPassFragment target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rccl = null;
    target.customView = null;
  }
}
