/*
 * Binds PrerecordOrderDetailActivity's detail TextViews and its bill-row container to the
 * activity's fields, and clears them in unbind. The one-argument constructor searches the window's
 * decor view, and the two-argument one does the lookups. unbind may run only once per binding
 * because it nulls the stored target.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeria.liumayunli.R;

public class PrerecordOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; unbind relies on this to reject a repeated call.
   */
  private PrerecordOrderDetailActivity target;

  @UiThread
  public PrerecordOrderDetailActivity_ViewBinding(PrerecordOrderDetailActivity target) {
    // The decor view is a usable root only once the activity's content has been set, since every
    // id below is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrerecordOrderDetailActivity_ViewBinding(PrerecordOrderDetailActivity target,
      View source) {
    this.target = target;

    // Every lookup here is required and throws, naming the field, when the id is missing or the
    // view is not the stated class; each of these ids must therefore exist in the layout the
    // activity uses.
    target.tvPrerecordOrderDescription = Utils.findRequiredViewAsType(source, R.id.prerecord_order_description, "field 'tvPrerecordOrderDescription'", TextView.class);
    target.tvPrerecordOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_prerecord_order_number, "field 'tvPrerecordOrderNumber'", TextView.class);
    target.tvPrerecordBoxNumber = Utils.findRequiredViewAsType(source, R.id.tv_prerecord_box_number, "field 'tvPrerecordBoxNumber'", TextView.class);
    target.tvPrerecordOrderBoxTypeSize = Utils.findRequiredViewAsType(source, R.id.tv_prerecord_order_box_type_size, "field 'tvPrerecordOrderBoxTypeSize'", TextView.class);
    target.tvPrerecordOrderSendPort = Utils.findRequiredViewAsType(source, R.id.tv_prerecord_order_send_port, "field 'tvPrerecordOrderSendPort'", TextView.class);
    target.tvPrerecordOrderShipName = Utils.findRequiredViewAsType(source, R.id.tv_prerecord_order_ship_name, "field 'tvPrerecordOrderShipName'", TextView.class);
    target.tvPrerecordOrderDownPort = Utils.findRequiredViewAsType(source, R.id.tv_prerecord_order_down_port, "field 'tvPrerecordOrderDownPort'", TextView.class);
    target.tvPrerecordOrderSealNumber = Utils.findRequiredViewAsType(source, R.id.tv_prerecord_order_seal_number, "field 'tvPrerecordOrderSealNumber'", TextView.class);
    target.tvPrerecordOrderMark = Utils.findRequiredViewAsType(source, R.id.tv_prerecord_order_mark, "field 'tvPrerecordOrderMark'", TextView.class);
    target.tvPrerecordOrderBoxOwner = Utils.findRequiredViewAsType(source, R.id.tv_prerecord_order_box_owner, "field 'tvPrerecordOrderBoxOwner'", TextView.class);
    target.tvPrerecordOrderGoodsRepresent = Utils.findRequiredViewAsType(source, R.id.tv_prerecord_order_goods_represent, "field 'tvPrerecordOrderGoodsRepresent'", TextView.class);
    target.tvPrerecordOrderRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_prerecord_order_record_time, "field 'tvPrerecordOrderRecordTime'", TextView.class);
    // The bill rows are added to this container, so it must stay a LinearLayout in the layout file
    // for the cast to succeed.
    target.llPrerecordOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_prerecord_order_info, "field 'llPrerecordOrderInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrerecordOrderDetailActivity target = this.target;
    // A second call sees the cleared target and fails with an exception instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields assigned in the constructor; a view bound there but not cleared
    // here stays referenced after unbind.
    target.tvPrerecordOrderDescription = null;
    target.tvPrerecordOrderNumber = null;
    target.tvPrerecordBoxNumber = null;
    target.tvPrerecordOrderBoxTypeSize = null;
    target.tvPrerecordOrderSendPort = null;
    target.tvPrerecordOrderShipName = null;
    target.tvPrerecordOrderDownPort = null;
    target.tvPrerecordOrderSealNumber = null;
    target.tvPrerecordOrderMark = null;
    target.tvPrerecordOrderBoxOwner = null;
    target.tvPrerecordOrderGoodsRepresent = null;
    target.tvPrerecordOrderRecordTime = null;
    target.llPrerecordOrderInfo = null;
  }
}
