/*
 * Binds the activity's flMainBody field to the R.id.fl_main_body FrameLayout and clears it in
 * unbind.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeria.liumayunli.R;

public class MyCostListActivity_ViewBinding implements Unbinder {
  private MyCostListActivity target;

  @UiThread
  public MyCostListActivity_ViewBinding(MyCostListActivity target) {
    // When only the activity is given, lookups start from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCostListActivity_ViewBinding(MyCostListActivity target, View source) {
    this.target = target;

    target.flMainBody = Utils.findRequiredViewAsType(source, R.id.fl_main_body, "field 'flMainBody'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCostListActivity target = this.target;
    // unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flMainBody = null;
  }
}
