/*
 * Connects BaseOrderDetailActivity's @BindView fields to views in a view tree. The constructor
 * looks up every id, casts each view to its field's declared type and stores it in the activity's
 * protected field; unbind later clears the same fields. One instance serves one bind and one
 * unbind: unbind drops its reference to the activity, and a second unbind throws. Every lookup is
 * required, so a layout that lacks any of these ids fails the whole constructor.
 */
package com.renmeria.liumayunli.module.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.view.xtablayout.XTabLayout;

public class BaseOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null afterwards marks the binding as already
   * cleared.
   */
  private BaseOrderDetailActivity target;

  /**
   * Searches the activity's window decor view, so the content layout must already be set on the
   * activity when this runs, or the required lookups fail and throw.
   */
  @UiThread
  public BaseOrderDetailActivity_ViewBinding(BaseOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding against an explicit root fills the same fields from any view tree that contains all of
   * these ids, not only the window.
   */
  @UiThread
  public BaseOrderDetailActivity_ViewBinding(BaseOrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name goes into that exception's message to identify the failing field.
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", RoundedImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtCompany = Utils.findRequiredViewAsType(source, R.id.txt_company, "field 'txtCompany'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.imgCall = Utils.findRequiredViewAsType(source, R.id.img_call, "field 'imgCall'", ImageView.class);
    target.txtInOrOut = Utils.findRequiredViewAsType(source, R.id.txt_in_or_out, "field 'txtInOrOut'", TextView.class);
    target.txtGetBoxAddress = Utils.findRequiredViewAsType(source, R.id.txt_get_box_address, "field 'txtGetBoxAddress'", TextView.class);
    target.txtReturnBoxAddress = Utils.findRequiredViewAsType(source, R.id.txt_return_box_address, "field 'txtReturnBoxAddress'", TextView.class);
    target.txtBusinessAddress = Utils.findRequiredViewAsType(source, R.id.txt_business_address, "field 'txtBusinessAddress'", TextView.class);
    target.txtBoxType = Utils.findRequiredViewAsType(source, R.id.txt_box_type, "field 'txtBoxType'", TextView.class);
    target.txtCargoWeight = Utils.findRequiredViewAsType(source, R.id.txt_cargo_weight, "field 'txtCargoWeight'", TextView.class);
    target.txtContainerSize = Utils.findRequiredViewAsType(source, R.id.txt_container_size, "field 'txtContainerSize'", TextView.class);
    target.txtContainerNumber = Utils.findRequiredViewAsType(source, R.id.txt_container_number, "field 'txtContainerNumber'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtMakeBoxTime = Utils.findRequiredViewAsType(source, R.id.txt_make_box_time, "field 'txtMakeBoxTime'", TextView.class);
    target.txtIsUrgency = Utils.findRequiredViewAsType(source, R.id.txt_is_urgency, "field 'txtIsUrgency'", TextView.class);
    target.txtTimeRemarks = Utils.findRequiredViewAsType(source, R.id.txt_time_remarks, "field 'txtTimeRemarks'", TextView.class);
    target.txtPackingList = Utils.findRequiredViewAsType(source, R.id.txt_packing_list, "field 'txtPackingList'", TextView.class);
    // The field name tvAnnexList differs from its id txt_annex_list; both are spelled exactly as
    // the activity declares them, so renaming either requires changing this line.
    target.tvAnnexList = Utils.findRequiredViewAsType(source, R.id.txt_annex_list, "field 'tvAnnexList'", TextView.class);
    target.txtEquipmentHandover = Utils.findRequiredViewAsType(source, R.id.txt_equipment_handover, "field 'txtEquipmentHandover'", TextView.class);
    target.tvPermitEnter = Utils.findRequiredViewAsType(source, R.id.tv_permit_enter_status, "field 'tvPermitEnter'", TextView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh_enter, "field 'ivRefresh'", ImageView.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.ll_permit_state, "field 'llState'", LinearLayout.class);
    target.xtabOrderDetail = Utils.findRequiredViewAsType(source, R.id.xtab_order_detail, "field 'xtabOrderDetail'", XTabLayout.class);
    target.llTakeBringGoodsPointView = Utils.findRequiredViewAsType(source, R.id.ll_take_bring_goods_point_view, "field 'llTakeBringGoodsPointView'", LinearLayout.class);
    target.llSendReceiveGoodsPointView = Utils.findRequiredViewAsType(source, R.id.ll_send_receive_goods_point_view, "field 'llSendReceiveGoodsPointView'", LinearLayout.class);
    // The goods views are assigned after the others although the activity declares them earlier;
    // each assignment is independent, so the order has no effect.
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsUnit = Utils.findRequiredViewAsType(source, R.id.tv_goods_unit, "field 'tvGoodsUnit'", TextView.class);
    target.tvGoodsWeight = Utils.findRequiredViewAsType(source, R.id.tv_goods_weight, "field 'tvGoodsWeight'", TextView.class);
    target.tvGoodsVolume = Utils.findRequiredViewAsType(source, R.id.tv_goods_volume, "field 'tvGoodsVolume'", TextView.class);
    target.tvGoodsPacking = Utils.findRequiredViewAsType(source, R.id.tv_goods_packing, "field 'tvGoodsPacking'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled so the views below can still be
    // cleared through it.
    BaseOrderDetailActivity target = this.target;
    // A null field means unbind already ran once, so a repeated call throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references to its views; a later use of any of these fields by the
    // activity throws NullPointerException.
    target.imgHeader = null;
    target.txtName = null;
    target.txtCompany = null;
    target.txtPhone = null;
    target.imgCall = null;
    target.txtInOrOut = null;
    target.txtGetBoxAddress = null;
    target.txtReturnBoxAddress = null;
    target.txtBusinessAddress = null;
    target.txtBoxType = null;
    target.txtCargoWeight = null;
    target.txtContainerSize = null;
    target.txtContainerNumber = null;
    target.txtPrice = null;
    target.txtMakeBoxTime = null;
    target.txtIsUrgency = null;
    target.txtTimeRemarks = null;
    target.txtPackingList = null;
    target.tvAnnexList = null;
    target.txtEquipmentHandover = null;
    target.tvPermitEnter = null;
    target.ivRefresh = null;
    target.llState = null;
    target.xtabOrderDetail = null;
    target.llTakeBringGoodsPointView = null;
    target.llSendReceiveGoodsPointView = null;
    target.tvGoodsName = null;
    target.tvGoodsUnit = null;
    target.tvGoodsWeight = null;
    target.tvGoodsVolume = null;
    target.tvGoodsPacking = null;
    // These are the same 32 fields the constructor assigns, so every bound field ends null.
    target.tvGoodsPrice = null;
  }
}
