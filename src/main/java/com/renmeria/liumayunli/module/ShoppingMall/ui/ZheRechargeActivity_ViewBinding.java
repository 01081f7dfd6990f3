/*
 * Connects ZheRechargeActivity's @BindView fields and @OnClick handler to the views of its layout,
 * and disconnects them again. The constructor looks up each view by id and fails with a message
 * naming the field when a view is missing or of the wrong type. It routes clicks on the coupon
 * button, the coupon tip and the recharge button to target.onClick through debouncing listeners.
 * unbind() nulls those fields and listeners, and it may run only once.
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

import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;

public class ZheRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind() can clear its fields; it becomes null after unbind, which marks the
   * binding as used.
   */
  private ZheRechargeActivity target;

  /**
   * Clickable views are held separately so their listeners can still be removed in unbind() after
   * the target's fields are nulled.
   */
  private View btnUserCouponView;
  private View btnRechargeView;
  private View useCouponTipsView;

  @UiThread
  public ZheRechargeActivity_ViewBinding(ZheRechargeActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZheRechargeActivity_ViewBinding(final ZheRechargeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_user_coupon, "field 'btnUserCoupon' and method 'onClick'");
    target.btnUserCoupon = Utils.castView(view, R.id.btn_user_coupon, "field 'btnUserCoupon'", StateButton.class);
    btnUserCouponView = view;
    // DebouncingOnClickListener ignores repeated clicks that come in quick succession, so a fast
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtCurrentPrice = Utils.findRequiredViewAsType(source, R.id.txt_current_price, "field 'txtCurrentPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onClick'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", StateButton.class);
    btnRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_coupon_tips, "field 'useCouponTips' and method 'onClick'");
    target.useCouponTips = Utils.castView(view, R.id.use_coupon_tips, "field 'useCouponTips'", TextView.class);
    useCouponTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtConsume = Utils.findRequiredViewAsType(source, R.id.txt_consume, "field 'txtConsume'", TextView.class);
    target.rccl = Utils.findRequiredViewAsType(source, R.id.rccl, "field 'rccl'", RecyclerView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZheRechargeActivity target = this.target;
    // A second unbind() call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnUserCoupon = null;
    target.txtCurrentPrice = null;
    target.btnRecharge = null;
    target.useCouponTips = null;
    target.txtConsume = null;
    target.rccl = null;
    target.txtAmount = null;

    // Clearing the listeners stops the views from keeping a reference to the activity.
    btnUserCouponView.setOnClickListener(null);
    btnUserCouponView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
    useCouponTipsView.setOnClickListener(null);
    useCouponTipsView = null;
  }
}
