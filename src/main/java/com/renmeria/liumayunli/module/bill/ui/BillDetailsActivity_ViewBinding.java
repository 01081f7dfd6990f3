/*
 * Links each view field of BillDetailsActivity to the view with the matching ID under a root view,
 * and clears those fields again in unbind. Utils.findRequiredViewAsType throws when an ID is
 * missing or the view is not of the expected class, and it uses the quoted field name in that
 * error message. The target reference is kept so that unbind can null the same fields; a second
 * unbind finds it cleared and throws.
 */
package com.renmeria.liumayunli.module.bill.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeria.liumayunli.R;

public class BillDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private BillDetailsActivity target;

  @UiThread
  public BillDetailsActivity_ViewBinding(BillDetailsActivity target) {
    // Without an explicit root, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillDetailsActivity_ViewBinding(BillDetailsActivity target, View source) {
    this.target = target;

    // Each lookup casts to the field's declared type; if tv_audio were not a TextView, for
    // example, the exception is thrown here rather than later in setText.
    target.llayoutBillDetailsAddress = Utils.findRequiredViewAsType(source, R.id.llayout_bill_details_address, "field 'llayoutBillDetailsAddress'", LinearLayout.class);
    target.llCashFee = Utils.findRequiredViewAsType(source, R.id.ll_cash_fee, "field 'llCashFee'", LinearLayout.class);
    target.llCosumeFee = Utils.findRequiredViewAsType(source, R.id.ll_cosume_fee, "field 'llCosumeFee'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_create_box_date, "field 'tvDate'", TextView.class);
    target.tvBillNo = Utils.findRequiredViewAsType(source, R.id.tv_bill_no, "field 'tvBillNo'", TextView.class);
    target.tvBoxNo = Utils.findRequiredViewAsType(source, R.id.tv_box_no, "field 'tvBoxNo'", TextView.class);
    target.tvCashTotal = Utils.findRequiredViewAsType(source, R.id.tv_cash_total, "field 'tvCashTotal'", TextView.class);
    target.tvConsumeTotal = Utils.findRequiredViewAsType(source, R.id.tv_consume_total, "field 'tvConsumeTotal'", TextView.class);
    target.tvCashAndConsume = Utils.findRequiredViewAsType(source, R.id.tv_cash_and_consume, "field 'tvCashAndConsume'", TextView.class);
    target.tvConsumeCoupon = Utils.findRequiredViewAsType(source, R.id.tv_consum_coupon, "field 'tvConsumeCoupon'", TextView.class);
    target.llConsumeCoupon = Utils.findRequiredViewAsType(source, R.id.ll_consume_coupon, "field 'llConsumeCoupon'", LinearLayout.class);
    target.llCosimeCouponContainer = Utils.findRequiredViewAsType(source, R.id.ll_cosume_coupon_fee, "field 'llCosimeCouponContainer'", LinearLayout.class);
    target.tvCosumeCouponTotal = Utils.findRequiredViewAsType(source, R.id.tv_consume_coupon_total, "field 'tvCosumeCouponTotal'", TextView.class);
    target.llBoxType = Utils.findRequiredViewAsType(source, R.id.ll_box_type, "field 'llBoxType'", LinearLayout.class);
    target.txtBoxType = Utils.findRequiredViewAsType(source, R.id.txt_box_type, "field 'txtBoxType'", TextView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.txt_driver, "field 'tvDriver'", TextView.class);
    target.tvAuditor = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tvAuditor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailsActivity target = this.target;
    // The first unbind nulls target, so any later call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer refers to these views, and any later use of a field would
    // fail with a NullPointerException.
    target.llayoutBillDetailsAddress = null;
    target.llCashFee = null;
    target.llCosumeFee = null;
    target.tvDate = null;
    target.tvBillNo = null;
    target.tvBoxNo = null;
    target.tvCashTotal = null;
    target.tvConsumeTotal = null;
    target.tvCashAndConsume = null;
    target.tvConsumeCoupon = null;
    target.llConsumeCoupon = null;
    target.llCosimeCouponContainer = null;
    target.tvCosumeCouponTotal = null;
    target.llBoxType = null;
    target.txtBoxType = null;
    target.tvDriver = null;
    target.tvAuditor = null;
  }
}
