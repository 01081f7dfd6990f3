/*
 * Binds the RecyclerView with id rccl into CostNameListActivity, using the decor view as the root
 * when no root is given, and clears that field when unbind is called.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeria.liumayunli.R;

public class CostNameListActivity_ViewBinding implements Unbinder {
  private CostNameListActivity target;

  @UiThread
  public CostNameListActivity_ViewBinding(CostNameListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CostNameListActivity_ViewBinding(CostNameListActivity target, View source) {
    this.target = target;

    target.rccl = Utils.findRequiredViewAsType(source, R.id.rccl, "field 'rccl'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CostNameListActivity target = this.target;
    // A second unbind throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rccl = null;
  }
}
