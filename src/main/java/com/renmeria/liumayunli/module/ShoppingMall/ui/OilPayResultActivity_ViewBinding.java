/*
 * Connects OilPayResultActivity's annotated fields and click handler to the views of its layout,
 * and later disconnects them. The constructor looks up each view by id and assigns it to the
 * activity's field. It also gives the three clickable views a listener that forwards to
 * onViewClicked. unbind clears the fields and listeners, and may be called only once per instance.
 */
package com.renmeria.liumayunli.module.ShoppingMall.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;

public class OilPayResultActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the activity's fields. unbind sets it to null, which is how a
   * second unbind call is detected.
   */
  private OilPayResultActivity target;

  /**
   * The three clickable views are kept apart from the activity's fields so unbind can still remove
   * their listeners after it has nulled those fields.
   */
  private View txtContactUserView;
  private View btnBackView;
  private View btnOkView;

  @UiThread
  public OilPayResultActivity_ViewBinding(OilPayResultActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilPayResultActivity_ViewBinding(final OilPayResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has the wrong
    // type, and the quoted description names the field in the error.
    target.txtTotalLabel = Utils.findRequiredViewAsType(source, R.id.txt_total_label, "field 'txtTotalLabel'", TextView.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txtTotal'", TextView.class);
    target.rlayoutTotal = Utils.findRequiredViewAsType(source, R.id.rlayout_total, "field 'rlayoutTotal'", RelativeLayout.class);
    target.txtConsumeLabel = Utils.findRequiredViewAsType(source, R.id.txt_consume_label, "field 'txtConsumeLabel'", TextView.class);
    target.txtConsume = Utils.findRequiredViewAsType(source, R.id.txt_consume, "field 'txtConsume'", TextView.class);
    target.txtCouponLabel = Utils.findRequiredViewAsType(source, R.id.txt_coupon_label, "field 'txtCouponLabel'", TextView.class);
    target.txtCoupon = Utils.findRequiredViewAsType(source, R.id.txt_coupon, "field 'txtCoupon'", TextView.class);
    target.llayoutPrice = Utils.findRequiredViewAsType(source, R.id.llayout_price, "field 'llayoutPrice'", LinearLayout.class);
    target.txtSpecifications = Utils.findRequiredViewAsType(source, R.id.txt_specifications, "field 'txtSpecifications'", TextView.class);
    target.txtOilCount = Utils.findRequiredViewAsType(source, R.id.txt_oil_count, "field 'txtOilCount'", TextView.class);
    target.txtUnitPrice = Utils.findRequiredViewAsType(source, R.id.txt_unit_price, "field 'txtUnitPrice'", TextView.class);
    target.llayoutOilDetail = Utils.findRequiredViewAsType(source, R.id.llayout_oil_detail, "field 'llayoutOilDetail'", LinearLayout.class);
    target.imgOilResult = Utils.findRequiredViewAsType(source, R.id.img_oil_result, "field 'imgOilResult'", ImageView.class);
    target.txtOilResult = Utils.findRequiredViewAsType(source, R.id.txt_oil_result, "field 'txtOilResult'", TextView.class);
    // Clickable views are looked up once as a plain View and then cast for the field, so the same
    // object can carry the listener and be stored for unbind.
    view = Utils.findRequiredView(source, R.id.txt_contact_user, "field 'txtContactUser' and method 'onViewClicked'");
    target.txtContactUser = Utils.castView(view, R.id.txt_contact_user, "field 'txtContactUser'", TextView.class);
    txtContactUserView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once. p0 is the clicked view, and
    // onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", StateButton.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", StateButton.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llayoutBottom = Utils.findRequiredViewAsType(source, R.id.llayout_bottom, "field 'llayoutBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilPayResultActivity target = this.target;
    // Clearing target before anything else is what makes this check throw on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTotalLabel = null;
    target.txtTotal = null;
    target.rlayoutTotal = null;
    target.txtConsumeLabel = null;
    target.txtConsume = null;
    target.txtCouponLabel = null;
    target.txtCoupon = null;
    target.llayoutPrice = null;
    target.txtSpecifications = null;
    target.txtOilCount = null;
    target.txtUnitPrice = null;
    target.llayoutOilDetail = null;
    target.imgOilResult = null;
    target.txtOilResult = null;
    target.txtContactUser = null;
    target.btnBack = null;
    target.btnOk = null;
    target.llayoutBottom = null;

    // Detaching the listeners stops the anonymous classes, which hold the activity, from keeping
    // it reachable through the views.
    txtContactUserView.setOnClickListener(null);
    txtContactUserView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
