/*
 * Fills LeaveListFragment's rccl and customView fields from the fragment's inflated view, and
 * clears them in unbind. Only the two-argument constructor exists, because a fragment passes its
 * own root view.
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

public class LeaveListFragment_ViewBinding implements Unbinder {
  private LeaveListFragment target;

  @UiThread
  public LeaveListFragment_ViewBinding(LeaveListFragment target, View source) {
    this.target = target;

    // The lookup throws if the layout lacks the id or the view has a different type.
    target.rccl = Utils.findRequiredViewAsType(source, R.id.rccl, "field 'rccl'", RecyclerView.class);
    target.customView = Utils.findRequiredViewAsType(source, R.id.customView, "field 'customView'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveListFragment target = this.target;
    // unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rccl = null;
    target.customView = null;
  }
}
