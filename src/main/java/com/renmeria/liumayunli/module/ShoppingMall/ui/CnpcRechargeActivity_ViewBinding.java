/*
 * Connects CnpcRechargeActivity's view fields to views in its layout and routes clicks on seven of
 * them to target.onClick. The constructor looks up each required view, which fails if the view is
 * absent or of the wrong type, and assigns it to the target. It keeps its own reference to each
 * clickable view. unbind reverses this by nulling the target's fields and detaching every
 * listener. Bindings are created once and cleared once: a second unbind throws.
 */
package com.renmeria.liumayunli.module.ShoppingMall.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;

public class CnpcRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. That null is how a repeated unbind is detected.
   */
  private CnpcRechargeActivity target;

  /**
   * Each of these seven fields keeps one clickable view, so unbind can still detach its listener
   * after the target's own fields have been nulled.
   */
  private View view2131296463;

  private View view2131296444;

  private View view2131297616;

  private View view2131297636;

  private View view2131297617;

  private View view2131297623;

  private View view2131297838;

  @UiThread
  public CnpcRechargeActivity_ViewBinding(CnpcRechargeActivity target) {
    // Binds against the activity's decor view, so the content layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CnpcRechargeActivity_ViewBinding(final CnpcRechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and castView throws on the wrong
    // type. The description strings appear in those exception messages.
    view = Utils.findRequiredView(source, R.id.btn_user_coupon, "field 'btnUserCoupon' and method 'onClick'");
    target.btnUserCoupon = Utils.castView(view, R.id.btn_user_coupon, "field 'btnUserCoupon'", StateButton.class);
    view2131296463 = view;
    // The debouncing listener drops a click that follows another too quickly, then forwards to
    // onClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and type-checked in one call, and no copy is kept
    // here.
    target.txtCurrentPrice = Utils.findRequiredViewAsType(source, R.id.txt_current_price, "field 'txtCurrentPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_1000, "field 'txt1000' and method 'onClick'");
    target.txt1000 = Utils.castView(view, R.id.txt_1000, "field 'txt1000'", TextView.class);
    view2131297616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_1500, "field 'txt1500' and method 'onClick'");
    target.txt1500 = Utils.castView(view, R.id.txt_1500, "field 'txt1500'", TextView.class);
    view2131297617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_2000, "field 'txt2000' and method 'onClick'");
    target.txt2000 = Utils.castView(view, R.id.txt_2000, "field 'txt2000'", TextView.class);
    view2131297623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onClick'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", StateButton.class);
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_coupon_tips, "field 'useCouponTips' and method 'onClick'");
    target.useCouponTips = Utils.castView(view, R.id.use_coupon_tips, "field 'useCouponTips'", TextView.class);
    view2131297838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtConsume = Utils.findRequiredViewAsType(source, R.id.txtConsume, "field 'txtConsume'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_500, "field 'txt500' and method 'onClick'");
    target.txt500 = Utils.castView(view, R.id.txt_500, "field 'txt500'", TextView.class);
    view2131297636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtOtherMoney = Utils.findRequiredViewAsType(source, R.id.edt_other_money, "field 'edtOtherMoney'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CnpcRechargeActivity target = this.target;
    // Checked before anything is cleared, so a second call fails without touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the target's view fields so the activity no longer holds these views.
    target.btnUserCoupon = null;
    target.txtCurrentPrice = null;
    target.txt1000 = null;
    target.txt1500 = null;
    target.txt2000 = null;
    target.btnRecharge = null;
    target.useCouponTips = null;
    target.txtConsume = null;
    target.txt500 = null;
    target.edtOtherMoney = null;

    // Removing the listeners drops their references to the target.
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
    view2131297616.setOnClickListener(null);
    view2131297616 = null;
    view2131297617.setOnClickListener(null);
    view2131297617 = null;
    view2131297623.setOnClickListener(null);
    view2131297623 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131297838.setOnClickListener(null);
    view2131297838 = null;
    view2131297636.setOnClickListener(null);
    view2131297636 = null;
  }
}
