/*
 * Binds ZheRechargeHistoryHuActivity's view fields to views in its layout and routes clicks to its
 * handlers. The recharge title goes to onClick, the history record row to the no-argument
 * onViewClicked, and the city and order rows both to onViewClicked(View), which tells them apart
 * by id. Each clickable view is also held in its own field so unbind can detach its listener.
 * unbind then nulls the activity's fields and may be called only once.
 */
package com.renmeria.liumayunli.module.ShoppingMall.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.renmeria.liumayunli.R;

public class ZheRechargeHistoryHuActivity_ViewBinding implements Unbinder {
  private ZheRechargeHistoryHuActivity target;

  private View view7f09034b;

  private View view7f090201;

  private View view7f090345;

  private View view7f0903b1;

  @UiThread
  public ZheRechargeHistoryHuActivity_ViewBinding(ZheRechargeHistoryHuActivity target) {
    // With no explicit root, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZheRechargeHistoryHuActivity_ViewBinding(final ZheRechargeHistoryHuActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view in turn; its value is copied into a dedicated field right
    // after the cast.
    View view;
    target.rccl = Utils.findRequiredViewAsType(source, R.id.rccl, "field 'rccl'", RecyclerView.class);
    target.customView = Utils.findRequiredViewAsType(source, R.id.customer_header_content, "field 'customView'", XRefreshView.class);
    view = Utils.findRequiredView(source, R.id.txt_recharge_title, "field 'txtRechargeTitle' and method 'onClick'");
    target.txtRechargeTitle = Utils.castView(view, R.id.txt_recharge_title, "field 'txtRechargeTitle'", TextView.class);
    view7f09034b = view;
    // A debounced listener ignores a second click that arrives almost at once after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.txtCurrentPrice = Utils.findRequiredViewAsType(source, R.id.txt_current_price, "field 'txtCurrentPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_oil_history_record, "field 'llOilHistoryRecord' and method 'onViewClicked'");
    target.llOilHistoryRecord = Utils.castView(view, R.id.ll_oil_history_record, "field 'llOilHistoryRecord'", LinearLayout.class);
    view7f090345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_order, "field 'llayoutOrder' and method 'onViewClicked'");
    target.llayoutOrder = Utils.castView(view, R.id.llayout_order, "field 'llayoutOrder'", LinearLayout.class);
    view7f0903b1 = view;
    // Passes the clicked view itself so the shared handler can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_city, "field 'llayoutCity' and method 'onViewClicked'");
    target.llayoutCity = Utils.castView(view, R.id.llayout_city, "field 'llayoutCity'", LinearLayout.class);
    view7f090201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", ImageView.class);
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    target.ivArea = Utils.findRequiredViewAsType(source, R.id.iv_area, "field 'ivArea'", ImageView.class);
    // The divider is needed only as a plain View, the anchor the activity's popups drop down from.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ZheRechargeHistoryHuActivity target = this.target;
    // Fails on a second call rather than touching the views of a target that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rccl = null;
    target.customView = null;
    target.txtRechargeTitle = null;
    target.txtCurrentPrice = null;
    target.llOilHistoryRecord = null;
    target.llayoutOrder = null;
    target.llayoutCity = null;
    target.tvOrderName = null;
    target.ivOrder = null;
    target.tvCityName = null;
    target.ivArea = null;
    target.viewDivider = null;

    // Removing the listeners drops the anonymous classes that hold the final target reference, so
    // the views no longer point back to the activity.
    view7f09034b.setOnClickListener(null);
    view7f09034b = null;
    view7f090345.setOnClickListener(null);
    view7f090345 = null;
    view7f0903b1.setOnClickListener(null);
    view7f0903b1 = null;
    view7f090201.setOnClickListener(null);
    view7f090201 = null;
  }
}
