/*
 * Connects the leave-home screen's button to its activity. It looks up R.id.btn_leave, stores it
 * as a StateButton in the activity's btnLeave field and sends its clicks to the activity's
 * onClick. unbind undoes this once.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;

public class LeaveHomeActivity_ViewBinding implements Unbinder {
  private LeaveHomeActivity target;

  private View btnLeaveView;

  @UiThread
  public LeaveHomeActivity_ViewBinding(LeaveHomeActivity target) {
    // When only the activity is given, lookups start from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveHomeActivity_ViewBinding(final LeaveHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.btn_leave, "field 'btnLeave' and method 'onClick'");
    target.btnLeave = Utils.castView(view, R.id.btn_leave, "field 'btnLeave'", StateButton.class);
    // The view is kept so unbind can detach its click listener later.
    btnLeaveView = view;
    // The debouncing listener filters rapid repeat clicks before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw instead of repeating the cleanup.
    this.target = null;

    target.btnLeave = null;

    btnLeaveView.setOnClickListener(null);
    btnLeaveView = null;
  }
}
