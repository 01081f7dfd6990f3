/*
 * Looks up the search box, the list and the refresh container of a SubOpenBankNameActivity under a
 * source view and assigns them to its fields, and each lookup fails if its view is missing or has
 * the wrong type. The one-argument constructor searches the window's decor view, so the layout
 * must already be set. unbind sets the three fields to null and throws if it is called a second
 * time.
 */
package com.renmeria.liumayunli.module.wallet.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.renmeria.liumayunli.R;

public class SubOpenBankNameActivity_ViewBinding implements Unbinder {
  private SubOpenBankNameActivity target;

  @UiThread
  public SubOpenBankNameActivity_ViewBinding(SubOpenBankNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubOpenBankNameActivity_ViewBinding(SubOpenBankNameActivity target, View source) {
    this.target = target;

    target.rccl = Utils.findRequiredViewAsType(source, R.id.rccl, "field 'rccl'", RecyclerView.class);
    target.customView = Utils.findRequiredViewAsType(source, R.id.customView, "field 'customView'", XRefreshView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubOpenBankNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rccl = null;
    target.customView = null;
    target.edtSearch = null;
  }
}
