/*
 * Connects the QR code screen's layout to QrCodeActivity. It fills the activity's eight view
 * fields by id and sends clicks from five of them to onViewClicked. Each clickable view is also
 * kept in a private field, because unbind nulls the activity's fields first and still needs the
 * views to remove their listeners. A missing id or a wrong view type makes construction fail, and
 * unbind may run only once.
 */
package com.renmeria.liumayunli.module.ShoppingMall.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;

public class QrCodeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind nulls it, and a null here marks the binding as cleared.
   */
  private QrCodeActivity target;

  /**
   * This field and the four below it mirror the clickable activity fields. They exist so unbind
   * can reach the views after the activity's references are gone.
   */
  private View imgQrcodeView;

  private View imgRefreshQrCodeView;

  private View useCouponTipsView;

  private View rlayoutRefrshQrCodeView;

  private View btnUserCouponView;

  @UiThread
  public QrCodeActivity_ViewBinding(QrCodeActivity target) {
    // Searches the whole window from its decor view. The content view must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeActivity_ViewBinding(final QrCodeActivity target, View source) {
    this.target = target;

    // Holds each clickable view between its lookup and its cast. It is reassigned five times.
    View view;
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'txtBalance'", TextView.class);
    target.txtConsume = Utils.findRequiredViewAsType(source, R.id.txt_consume, "field 'txtConsume'", TextView.class);
    target.txtCoupon = Utils.findRequiredViewAsType(source, R.id.txt_coupon, "field 'txtCoupon'", TextView.class);
    // The message names both the field and the handler, so a failed lookup reports which binding
    // needed the view.
    view = Utils.findRequiredView(source, R.id.img_qrcode, "field 'imgQrcode' and method 'onViewClicked'");
    target.imgQrcode = Utils.castView(view, R.id.img_qrcode, "field 'imgQrcode'", ImageView.class);
    imgQrcodeView = view;
    // Each clickable view gets its own debouncing listener, and all of them call the same handler.
    // That handler branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_refresh_qr_code, "field 'imgRefreshQrCode' and method 'onViewClicked'");
    target.imgRefreshQrCode = Utils.castView(view, R.id.img_refresh_qr_code, "field 'imgRefreshQrCode'", ImageView.class);
    imgRefreshQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // useCouponTips is a TextView, yet it is clickable too. It matches the handler branch that
    // opens the coupon list.
    view = Utils.findRequiredView(source, R.id.use_coupon_tips, "field 'useCouponTips' and method 'onViewClicked'");
    target.useCouponTips = Utils.castView(view, R.id.use_coupon_tips, "field 'useCouponTips'", TextView.class);
    useCouponTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_refrsh_qr_code, "field 'rlayoutRefrshQrCode' and method 'onViewClicked'");
    target.rlayoutRefrshQrCode = Utils.castView(view, R.id.rlayout_refrsh_qr_code, "field 'rlayoutRefrshQrCode'", RelativeLayout.class);
    rlayoutRefrshQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_coupon, "field 'btnUserCoupon' and method 'onViewClicked'");
    target.btnUserCoupon = Utils.castView(view, R.id.btn_user_coupon, "field 'btnUserCoupon'", StateButton.class);
    btnUserCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeActivity target = this.target;
    // Calling unbind again throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first. From here on, the views can be reached only through
    // the private fields below.
    target.txtBalance = null;
    target.txtConsume = null;
    target.txtCoupon = null;
    target.imgQrcode = null;
    target.imgRefreshQrCode = null;
    target.useCouponTips = null;
    target.rlayoutRefrshQrCode = null;
    target.btnUserCoupon = null;

    // Detaching each listener drops the view's reference back to the activity through the
    // anonymous listener.
    imgQrcodeView.setOnClickListener(null);
    imgQrcodeView = null;
    imgRefreshQrCodeView.setOnClickListener(null);
    imgRefreshQrCodeView = null;
    useCouponTipsView.setOnClickListener(null);
    useCouponTipsView = null;
    rlayoutRefrshQrCodeView.setOnClickListener(null);
    rlayoutRefrshQrCodeView = null;
    btnUserCouponView.setOnClickListener(null);
    btnUserCouponView = null;
  }
}
