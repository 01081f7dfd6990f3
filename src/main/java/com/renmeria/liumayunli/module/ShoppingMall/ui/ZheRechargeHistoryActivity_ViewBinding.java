/*
 * Connects the fields of ZheRechargeHistoryActivity to views found by id under a root view, sends
 * clicks on the recharge title to the activity's onClick, and undoes all of it in unbind. The
 * activity's content view must already be set when this is built, because every lookup is
 * required. unbind may run only once.
 */
package com.renmeria.liumayunli.module.ShoppingMall.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.renmeria.liumayunli.R;

public class ZheRechargeHistoryActivity_ViewBinding implements Unbinder {
  private ZheRechargeHistoryActivity target;

  private View view7f09034b;

  @UiThread
  public ZheRechargeHistoryActivity_ViewBinding(ZheRechargeHistoryActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZheRechargeHistoryActivity_ViewBinding(final ZheRechargeHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.rccl = Utils.findRequiredViewAsType(source, R.id.rccl, "field 'rccl'", RecyclerView.class);
    target.customView = Utils.findRequiredViewAsType(source, R.id.customer_header_content, "field 'customView'", XRefreshView.class);
    // The title view is fetched once, cast into the field, and kept in view7f09034b so unbind can
    // remove its listener later.
    view = Utils.findRequiredView(source, R.id.txt_recharge_title, "field 'txtRechargeTitle' and method 'onClick'");
    target.txtRechargeTitle = Utils.castView(view, R.id.txt_recharge_title, "field 'txtRechargeTitle'", TextView.class);
    view7f09034b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.txtCurrentPrice = Utils.findRequiredViewAsType(source, R.id.txt_current_price, "field 'txtCurrentPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZheRechargeHistoryActivity target = this.target;
    // A second unbind fails here instead of clearing a target that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rccl = null;
    target.customView = null;
    target.txtRechargeTitle = null;
    target.txtCurrentPrice = null;

    view7f09034b.setOnClickListener(null);
    view7f09034b = null;
  }
}
