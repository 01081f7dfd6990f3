/*
 * Binds OilListActivity's lv and customView fields to the views with those ids in a source view,
 * failing if either is missing or of the wrong type. The one-argument constructor uses the
 * window's decor view as the source. unbind clears both fields and the stored target, and a second
 * call throws IllegalStateException.
 */
package com.renmeria.liumayunli.module.ShoppingMall.ui;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.renmeria.liumayunli.R;

public class OilListActivity_ViewBinding implements Unbinder {
  private OilListActivity target;

  @UiThread
  public OilListActivity_ViewBinding(OilListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilListActivity_ViewBinding(OilListActivity target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.customView = Utils.findRequiredViewAsType(source, R.id.customView, "field 'customView'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.customView = null;
  }
}
