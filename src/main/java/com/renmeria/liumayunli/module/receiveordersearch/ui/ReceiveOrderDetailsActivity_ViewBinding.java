/*
 * Extends the base order-detail binding to wire ReceiveOrderDetailsActivity's buttons, containers
 * and tappable texts. The constructor lets the superclass bind first, then finds each id here and
 * stores views in fields on the activity. It attaches debounced click listeners that all route to
 * onViewClicked, and keeps each clicked view in a private field. unbind detaches those listeners,
 * clears the activity fields and finally calls the superclass's unbind.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.module.home.ui.BaseOrderDetailActivity_ViewBinding;

/**
 * Keeps a target of the subclass type so it can assign the fields that only
 * ReceiveOrderDetailsActivity has.
 */
public class ReceiveOrderDetailsActivity_ViewBinding extends BaseOrderDetailActivity_ViewBinding {
  private ReceiveOrderDetailsActivity target;

  /**
   * Each of these view fields holds a clicked view only so that unbind can remove its listener;
   * nothing else here reads them.
   */
  private View view2131296395;

  private View view2131296397;

  private View view2131296398;

  private View view2131297598;

  private View view2131297662;

  private View view2131297568;

  private View view2131297467;

  private View view2131297407;

  @UiThread
  public ReceiveOrderDetailsActivity_ViewBinding(ReceiveOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveOrderDetailsActivity_ViewBinding(ReceiveOrderDetailsActivity target, View source) {
    // Runs the base binding first, so its fields are ready before any click listener added here
    // can fire.
    super(target, source);

    this.target = target;

    View view;
    // The confirm button is both stored as a field and given a click listener, so one lookup is
    // cast and reused for both.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", StateButton.class);
    view2131296395 = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Confirm calls the no-argument onViewClicked, while every other listener passes the
        // clicked view so the activity can tell those views apart.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_evaluate, "field 'btnAddEvaluate' and method 'onViewClicked'");
    target.btnAddEvaluate = Utils.castView(view, R.id.btn_add_evaluate, "field 'btnAddEvaluate'", StateButton.class);
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_view_evaluate, "field 'btnViewEvaluate' and method 'onViewClicked'");
    target.btnViewEvaluate = Utils.castView(view, R.id.btn_view_evaluate, "field 'btnViewEvaluate'", StateButton.class);
    view2131296398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llayoutPin = Utils.findRequiredViewAsType(source, R.id.llayout_pin, "field 'llayoutPin'", LinearLayout.class);
    target.llayoutStoreAddressContainer = Utils.findRequiredViewAsType(source, R.id.llayout_store_address_container, "field 'llayoutStoreAddressContainer'", LinearLayout.class);
    target.llPriceUnite = Utils.findRequiredViewAsType(source, R.id.ll_price_unite, "field 'llPriceUnite'", LinearLayout.class);
    target.llReceipt = Utils.findRequiredViewAsType(source, R.id.ll_receipt, "field 'llReceipt'", LinearLayout.class);
    target.llBringGoods = Utils.findRequiredViewAsType(source, R.id.ll_bring_goods, "field 'llBringGoods'", LinearLayout.class);
    // The attachment text both fills tvAttachemt and becomes clickable; its click goes to the same
    // view-taking handler as the buttons.
    view = Utils.findRequiredView(source, R.id.check_attachment, "field 'tvAttachemt' and method 'onViewClicked'");
    target.tvAttachemt = Utils.castView(view, R.id.check_attachment, "field 'tvAttachemt'", TextView.class);
    view2131297598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCaptain = Utils.findRequiredViewAsType(source, R.id.ll_captain, "field 'llCaptain'", LinearLayout.class);
    target.tvDriverInfo = Utils.findRequiredViewAsType(source, R.id.tv_driver_info, "field 'tvDriverInfo'", TextView.class);
    // The remaining four clickable views get no activity field, only a private one kept here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.txt_packing_list, "method 'onViewClicked'");
    view2131297662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_annex_list, "method 'onViewClicked'");
    view2131297568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_phone, "method 'onViewClicked'");
    view2131297467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lookup description names only the method, which is all the error message will mention if
    // this id is missing.
    view = Utils.findRequiredView(source, R.id.iv_refresh_enter, "method 'onViewClicked'");
    view2131297407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiveOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind call fail on the null check above.
    this.target = null;

    target.btnConfirm = null;
    target.btnAddEvaluate = null;
    target.btnViewEvaluate = null;
    target.llayoutPin = null;
    target.llayoutStoreAddressContainer = null;
    target.llPriceUnite = null;
    target.llReceipt = null;
    target.llBringGoods = null;
    target.tvAttachemt = null;
    target.llCaptain = null;
    target.tvDriverInfo = null;

    // Listeners are removed before the references are dropped, so a view that outlives the
    // activity cannot call back into it.
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131297598.setOnClickListener(null);
    view2131297598 = null;
    view2131297662.setOnClickListener(null);
    view2131297662 = null;
    view2131297568.setOnClickListener(null);
    view2131297568 = null;
    view2131297467.setOnClickListener(null);
    view2131297467 = null;
    view2131297407.setOnClickListener(null);
    view2131297407 = null;

    // The base unbind runs last, after this class has released its own views, the reverse of the
    // construction order.
    super.unbind();
  }
}
