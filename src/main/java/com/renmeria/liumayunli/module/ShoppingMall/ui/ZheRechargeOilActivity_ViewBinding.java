/*
 * Binds the activity's view fields by id and wires the QR image and refresh text to onViewClicked;
 * unbind clears the fields and listeners again. Each lookup is required, so a missing id or wrong
 * view type fails at bind time.
 */
package com.renmeria.liumayunli.module.ShoppingMall.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;

public class ZheRechargeOilActivity_ViewBinding implements Unbinder {
  private ZheRechargeOilActivity target;

  private View view7f0901ed;

  private View view7f09050a;

  @UiThread
  public ZheRechargeOilActivity_ViewBinding(ZheRechargeOilActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZheRechargeOilActivity_ViewBinding(final ZheRechargeOilActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is not found or the view has a different type.
    target.btnUserCoupon = Utils.findRequiredViewAsType(source, R.id.btn_user_coupon, "field 'btnUserCoupon'", StateButton.class);
    target.txtCurrentPrice = Utils.findRequiredViewAsType(source, R.id.txt_current_price, "field 'txtCurrentPrice'", TextView.class);
    target.useCouponTips = Utils.findRequiredViewAsType(source, R.id.use_coupon_tips, "field 'useCouponTips'", TextView.class);
    target.txtConsume = Utils.findRequiredViewAsType(source, R.id.txt_consume, "field 'txtConsume'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_recharge_oil, "field 'ivOil' and method 'onViewClicked'");
    target.ivOil = Utils.castView(view, R.id.iv_recharge_oil, "field 'ivOil'", ImageView.class);
    // Kept so unbind can remove this listener later.
    view7f0901ed = view;
    // The debouncing listener drops clicks repeated in quick succession, so one burst of taps
    // yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvPaymentCode = Utils.findRequiredViewAsType(source, R.id.tv_payment_code, "field 'tvPaymentCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge_refresh_code, "field 'tvRechargeRefreshCode' and method 'onViewClicked'");
    target.tvRechargeRefreshCode = Utils.castView(view, R.id.tv_recharge_refresh_code, "field 'tvRechargeRefreshCode'", TextView.class);
    view7f09050a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZheRechargeOilActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnUserCoupon = null;
    target.txtCurrentPrice = null;
    target.useCouponTips = null;
    target.txtConsume = null;
    target.ivOil = null;
    target.tvPaymentCode = null;
    target.tvRechargeRefreshCode = null;

    // Listeners are removed so the views no longer call back into the activity.
    view7f0901ed.setOnClickListener(null);
    view7f0901ed = null;
    view7f09050a.setOnClickListener(null);
    view7f09050a = null;
  }
}
