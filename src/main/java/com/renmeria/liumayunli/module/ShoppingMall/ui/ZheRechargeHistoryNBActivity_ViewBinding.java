/*
 * Binds the activity's view fields to layout views found under a source view and routes clicks on
 * four of them to the activity's handlers, then undoes all of it in unbind. The one-argument
 * constructor uses the window's decor view as the source. Each click passes through a debouncing
 * listener: the title calls onClick, the history row calls onViewClicked(), and the order and city
 * rows both call onViewClicked(View), so the handler can switch on the view id. The clickable
 * views are kept in fields so that unbind can remove their listeners.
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

public class ZheRechargeHistoryNBActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the bindings as already released.
   */
  private ZheRechargeHistoryNBActivity target;

  private View txtRechargeTitleView;
  private View llOilHistoryRecordView;
  private View llayoutOrderView;
  private View llayoutCityView;

  @UiThread
  public ZheRechargeHistoryNBActivity_ViewBinding(ZheRechargeHistoryNBActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZheRechargeHistoryNBActivity_ViewBinding(final ZheRechargeHistoryNBActivity target,
      View source) {
    this.target = target;

    View view;
    // A view that is missing from the layout or has the wrong type makes these lookups throw, and
    // the quoted field name appears in the message.
    target.rccl = Utils.findRequiredViewAsType(source, R.id.rccl, "field 'rccl'", RecyclerView.class);
    target.customView = Utils.findRequiredViewAsType(source, R.id.customView, "field 'customView'", XRefreshView.class);
    view = Utils.findRequiredView(source, R.id.txt_recharge_title, "field 'txtRechargeTitle' and method 'onClick'");
    target.txtRechargeTitle = Utils.castView(view, R.id.txt_recharge_title, "field 'txtRechargeTitle'", TextView.class);
    txtRechargeTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.txtCurrentPrice = Utils.findRequiredViewAsType(source, R.id.txt_current_price, "field 'txtCurrentPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_oil_history_record, "field 'llOilHistoryRecord' and method 'onViewClicked'");
    target.llOilHistoryRecord = Utils.castView(view, R.id.ll_oil_history_record, "field 'llOilHistoryRecord'", LinearLayout.class);
    llOilHistoryRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_order, "field 'llayoutOrder' and method 'onViewClicked'");
    target.llayoutOrder = Utils.castView(view, R.id.llayout_order, "field 'llayoutOrder'", LinearLayout.class);
    llayoutOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_city, "field 'llayoutCity' and method 'onViewClicked'");
    target.llayoutCity = Utils.castView(view, R.id.llayout_city, "field 'llayoutCity'", LinearLayout.class);
    llayoutCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", ImageView.class);
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    target.ivArea = Utils.findRequiredViewAsType(source, R.id.iv_area, "field 'ivArea'", ImageView.class);
    // Kept as a plain View; the activity uses it only as the anchor for its popups.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
  }

  /**
   * A second call throws, because the first call nulls target. Clears every bound field on the
   * activity and detaches the four click listeners, whose anonymous classes capture the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    ZheRechargeHistoryNBActivity target = this.target;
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

    txtRechargeTitleView.setOnClickListener(null);
    txtRechargeTitleView = null;
    llOilHistoryRecordView.setOnClickListener(null);
    llOilHistoryRecordView = null;
    llayoutOrderView.setOnClickListener(null);
    llayoutOrderView = null;
    llayoutCityView.setOnClickListener(null);
    llayoutCityView = null;
  }
}
