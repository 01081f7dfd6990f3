/*
 * Binds the required btn_ok view to ElectriCommonActivity.btnOk and clears it on unbind. Because
 * target is nulled first, a second unbind throws IllegalStateException.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;

public class ElectriCommonActivity_ViewBinding implements Unbinder {
  private ElectriCommonActivity target;

  @UiThread
  public ElectriCommonActivity_ViewBinding(ElectriCommonActivity target) {
    // The window's decor view is the root for the lookup, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectriCommonActivity_ViewBinding(ElectriCommonActivity target, View source) {
    this.target = target;

    // If btn_ok is absent or is not a StateButton, this throws instead of leaving the field null.
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", StateButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectriCommonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
  }
}
