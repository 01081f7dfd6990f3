/*
 * Binds the views of an UploadWorkOnTheWayActivity2 into its fields and wires seven of them to its
 * single onViewClicked handler, following ButterKnife's Unbinder contract. The constructor looks
 * up each view in the given source by resource id and assigns it to the target's field. For a
 * clickable view it also keeps the view in a private field and attaches a debouncing click
 * listener. unbind reverses this: it nulls every target field, detaches and drops each stored
 * click listener, and may run only once per binding.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;

public class UploadWorkOnTheWayActivity2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private UploadWorkOnTheWayActivity2 target;

  /**
   * Each of the seven *View fields keeps a clickable view so unbind can still remove its listener
   * after the target's own field is nulled.
   */
  private View btnGetBoxFinishView;

  private View btnInPortView;

  private View btnUploadCostView;

  private View txtPin1View;

  private View txtPin2View;

  private View btnPrerecordedView;

  private View btnInHouseView;

  /**
   * Uses the activity window's decor view as the root, so every id is searched across the whole
   * window.
   */
  @UiThread
  public UploadWorkOnTheWayActivity2_ViewBinding(UploadWorkOnTheWayActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadWorkOnTheWayActivity2_ViewBinding(final UploadWorkOnTheWayActivity2 target,
      View source) {
    // target is stored before any lookup; a missing id or wrong type makes a lookup below throw,
    // leaving the fields assigned so far in place.
    this.target = target;

    // Reused for each clickable view: the raw view is cast for the target's field and also stored
    // for unbind.
    View view;
    target.viewCircle1 = Utils.findRequiredView(source, R.id.view_circle_1, "field 'viewCircle1'");
    target.txtGetBox = Utils.findRequiredViewAsType(source, R.id.txt_get_box, "field 'txtGetBox'", TextView.class);
    // The description string goes into the exception message if the id is not found in source.
    view = Utils.findRequiredView(source, R.id.btn_get_box_finish, "field 'btnGetBoxFinish' and method 'onViewClicked'");
    // castView checks that the found view is a StateButton and throws if it is of another type.
    target.btnGetBoxFinish = Utils.castView(view, R.id.btn_get_box_finish, "field 'btnGetBoxFinish'", StateButton.class);
    btnGetBoxFinishView = view;
    // Every click listener forwards the clicked view to the same onViewClicked, so one method
    // serves all seven views; the debouncing base ignores a click that follows another too
    // quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewCircle4 = Utils.findRequiredView(source, R.id.view_circle_4, "field 'viewCircle4'");
    target.txtInPort = Utils.findRequiredViewAsType(source, R.id.txt_enter_port, "field 'txtInPort'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_in_port, "field 'btnInPort' and method 'onViewClicked'");
    target.btnInPort = Utils.castView(view, R.id.btn_in_port, "field 'btnInPort'", StateButton.class);
    btnInPortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInPort = Utils.findRequiredViewAsType(source, R.id.tv_work_import_export, "field 'tvInPort'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_upload_cost, "field 'btnUploadCost' and method 'onViewClicked'");
    target.btnUploadCost = Utils.castView(view, R.id.btn_upload_cost, "field 'btnUploadCost'", StateButton.class);
    btnUploadCostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain TextView is made clickable here the same way as the buttons.
    view = Utils.findRequiredView(source, R.id.txt_pin_1, "field 'txtPin1' and method 'onViewClicked'");
    target.txtPin1 = Utils.castView(view, R.id.txt_pin_1, "field 'txtPin1'", TextView.class);
    txtPin1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_pin_2, "field 'txtPin2' and method 'onViewClicked'");
    target.txtPin2 = Utils.castView(view, R.id.txt_pin_2, "field 'txtPin2'", TextView.class);
    txtPin2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views are found and typed in one call with findRequiredViewAsType.
    target.llayoutPin = Utils.findRequiredViewAsType(source, R.id.llayout_pin, "field 'llayoutPin'", LinearLayout.class);
    target.llayoutAddressContainer = Utils.findRequiredViewAsType(source, R.id.llayout_address_container, "field 'llayoutAddressContainer'", LinearLayout.class);
    target.tvWorkFeedback = Utils.findRequiredViewAsType(source, R.id.tv_work_feedback, "field 'tvWorkFeedback'", TextView.class);
    target.llBringGoodsContainer = Utils.findRequiredViewAsType(source, R.id.ll_bring_goods_container, "field 'llBringGoodsContainer'", LinearLayout.class);
    target.llBringGoodsContainer2 = Utils.findRequiredViewAsType(source, R.id.ll_bring_goods_container_2, "field 'llBringGoodsContainer2'", LinearLayout.class);
    target.llFinishSuitcase = Utils.findRequiredViewAsType(source, R.id.ll_finish_suitcase, "field 'llFinishSuitcase'", LinearLayout.class);
    target.llInport = Utils.findRequiredViewAsType(source, R.id.ll_inport, "field 'llInport'", LinearLayout.class);
    target.llPrerecorded = Utils.findRequiredViewAsType(source, R.id.ll_prerecorded, "field 'llPrerecorded'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_pre_record, "field 'btnPrerecorded' and method 'onViewClicked'");
    target.btnPrerecorded = Utils.castView(view, R.id.btn_pre_record, "field 'btnPrerecorded'", StateButton.class);
    btnPrerecordedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found with findRequiredView alone, so no type check is made, as with viewCircle1 and
    // viewCircle4.
    target.llInHouse = Utils.findRequiredView(source, R.id.ll_in_house, "field 'llInHouse'");
    view = Utils.findRequiredView(source, R.id.btn_in_house, "field 'btnInHouse' and method 'onViewClicked'");
    target.btnInHouse = Utils.castView(view, R.id.btn_in_house, "field 'btnInHouse'", StateButton.class);
    btnInHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInHouse = Utils.findRequiredViewAsType(source, R.id.txt_in_house_tip, "field 'tvInHouse'", TextView.class);
    target.tvInHouseAddress = Utils.findRequiredViewAsType(source, R.id.tv_gate_address, "field 'tvInHouseAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadWorkOnTheWayActivity2 target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the activity.
    this.target = null;

    // Every field set in the constructor is nulled, including the non-clickable ones.
    target.viewCircle1 = null;
    target.txtGetBox = null;
    target.btnGetBoxFinish = null;
    target.viewCircle4 = null;
    target.txtInPort = null;
    target.btnInPort = null;
    target.tvInPort = null;
    target.btnUploadCost = null;
    target.txtPin1 = null;
    target.txtPin2 = null;
    target.llayoutPin = null;
    target.llayoutAddressContainer = null;
    target.tvWorkFeedback = null;
    target.llBringGoodsContainer = null;
    target.llBringGoodsContainer2 = null;
    target.llFinishSuitcase = null;
    target.llInport = null;
    target.llPrerecorded = null;
    target.btnPrerecorded = null;
    target.llInHouse = null;
    target.btnInHouse = null;
    target.tvInHouse = null;
    target.tvInHouseAddress = null;

    // Removing each listener drops the anonymous listener that captured target, so the views no
    // longer reach the activity through it.
    btnGetBoxFinishView.setOnClickListener(null);
    btnGetBoxFinishView = null;
    btnInPortView.setOnClickListener(null);
    btnInPortView = null;
    btnUploadCostView.setOnClickListener(null);
    btnUploadCostView = null;
    txtPin1View.setOnClickListener(null);
    txtPin1View = null;
    txtPin2View.setOnClickListener(null);
    txtPin2View = null;
    btnPrerecordedView.setOnClickListener(null);
    btnPrerecordedView = null;
    btnInHouseView.setOnClickListener(null);
    btnInHouseView = null;
  }
}
