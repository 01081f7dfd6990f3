/*
 * ButterKnife binding for HomeFragment: the constructor looks up the required ListView (lv) and
 * XRefreshView by id and assigns them to the target's fields. unbind nulls those fields and the
 * target reference.
 */
package com.renmeria.liumayunli.module.home.ui;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.renmeria.liumayunli.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.lv, "field 'listView'", ListView.class);
    target.customView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'customView'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.customView = null;
  }
}
