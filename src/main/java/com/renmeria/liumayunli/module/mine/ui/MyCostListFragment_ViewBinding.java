/*
 * Finds the fragment's RecyclerView and XRefreshView inside a given view and stores them in its
 * fields; unbind clears them again.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.renmeria.liumayunli.R;

public class MyCostListFragment_ViewBinding implements Unbinder {
  private MyCostListFragment target;

  @UiThread
  public MyCostListFragment_ViewBinding(MyCostListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.rccl = Utils.findRequiredViewAsType(source, R.id.rccl, "field 'rccl'", RecyclerView.class);
    target.customView = Utils.findRequiredViewAsType(source, R.id.customView, "field 'customView'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCostListFragment target = this.target;
    // Nulling target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rccl = null;
    target.customView = null;
  }
}
