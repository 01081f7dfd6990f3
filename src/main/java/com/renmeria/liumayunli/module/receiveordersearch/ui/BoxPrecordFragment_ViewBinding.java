/*
 * Connects a BoxPrecordFragment to its inflated layout. The constructor looks up each required
 * view by id and assigns it to the fragment's field with a type check. For the three picker fields
 * and the three buttons, it also attaches a debouncing click listener that forwards to
 * onViewClicked. Those six clickable views are kept in fields so that unbind can detach their
 * listeners. unbind clears the fragment's view fields and can succeed only once; a second call
 * throws.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;

public class BoxPrecordFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already released.
   */
  private BoxPrecordFragment target;

  /**
   * The six clickable views are stored only so that unbind can remove their listeners.
   */
  private View view2131297455;

  private View view2131297454;

  private View view2131297453;

  private View view2131296423;

  private View view2131296427;

  private View view2131296424;

  @UiThread
  public BoxPrecordFragment_ViewBinding(final BoxPrecordFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so one lookup serves both the field assignment and the
    // listener.
    View view;
    // findRequiredViewAsType throws if source lacks the id or the view has the wrong type. The
    // quoted text names the field in the error message.
    target.etNoPagerSearchShipname = Utils.findRequiredViewAsType(source, R.id.et_no_pager_search_shipname, "field 'etNoPagerSearchShipname'", EditText.class);
    target.etNoPagerSearchVoyageNumber = Utils.findRequiredViewAsType(source, R.id.et_no_pager_search_voyage_number, "field 'etNoPagerSearchVoyageNumber'", EditText.class);
    // findRequiredView followed by castView splits the typed lookup so the raw view stays
    // available for the listener below.
    view = Utils.findRequiredView(source, R.id.tv_no_pager_search_out_port, "field 'tvNoPagerSearchOutPort' and method 'onViewClicked'");
    target.tvNoPagerSearchOutPort = Utils.castView(view, R.id.tv_no_pager_search_out_port, "field 'tvNoPagerSearchOutPort'", TextView.class);
    view2131297455 = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNoPagerSearchTransferPort = Utils.findRequiredViewAsType(source, R.id.et_no_pager_search_transfer_port, "field 'etNoPagerSearchTransferPort'", EditText.class);
    target.etNoPagerSearchBoxNumber = Utils.findRequiredViewAsType(source, R.id.et_no_pager_search_box_number, "field 'etNoPagerSearchBoxNumber'", EditText.class);
    target.etNoPagerSearchSeal = Utils.findRequiredViewAsType(source, R.id.et_no_pager_search_seal, "field 'etNoPagerSearchSeal'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_no_pager_search_box_size, "field 'tvNoPagerSearchBoxSize' and method 'onViewClicked'");
    target.tvNoPagerSearchBoxSize = Utils.castView(view, R.id.tv_no_pager_search_box_size, "field 'tvNoPagerSearchBoxSize'", TextView.class);
    view2131297454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_pager_search_box_manager, "field 'tvNoPagerSearchBoxManager' and method 'onViewClicked'");
    target.tvNoPagerSearchBoxManager = Utils.castView(view, R.id.tv_no_pager_search_box_manager, "field 'tvNoPagerSearchBoxManager'", TextView.class);
    view2131297453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNoPagerGoodsNumber = Utils.findRequiredViewAsType(source, R.id.et_no_pager_goods_number, "field 'etNoPagerGoodsNumber'", EditText.class);
    target.llNoPagerTicketInfo = Utils.findRequiredViewAsType(source, R.id.ll_no_pager_ticket_info, "field 'llNoPagerTicketInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_no_pager_add_line, "field 'btnNoPagerAddLine' and method 'onViewClicked'");
    target.btnNoPagerAddLine = Utils.castView(view, R.id.btn_no_pager_add_line, "field 'btnNoPagerAddLine'", StateButton.class);
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no_pager_submit, "field 'btnNoPagerSubmit' and method 'onViewClicked'");
    target.btnNoPagerSubmit = Utils.castView(view, R.id.btn_no_pager_submit, "field 'btnNoPagerSubmit'", StateButton.class);
    view2131296427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no_pager_delete, "field 'btnNoPagerDelete' and method 'onViewClicked'");
    target.btnNoPagerDelete = Utils.castView(view, R.id.btn_no_pager_delete, "field 'btnNoPagerDelete'", StateButton.class);
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BoxPrecordFragment target = this.target;
    // target doubles as the released flag, so a second unbind fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the view tree be collected while the fragment
    // object lives on.
    target.etNoPagerSearchShipname = null;
    target.etNoPagerSearchVoyageNumber = null;
    target.tvNoPagerSearchOutPort = null;
    target.etNoPagerSearchTransferPort = null;
    target.etNoPagerSearchBoxNumber = null;
    target.etNoPagerSearchSeal = null;
    target.tvNoPagerSearchBoxSize = null;
    target.tvNoPagerSearchBoxManager = null;
    target.etNoPagerGoodsNumber = null;
    target.llNoPagerTicketInfo = null;
    target.btnNoPagerAddLine = null;
    target.btnNoPagerSubmit = null;
    target.btnNoPagerDelete = null;

    // Each listener is removed and its view dropped, so these views no longer reach back to the
    // fragment through the anonymous listeners.
    view2131297455.setOnClickListener(null);
    view2131297455 = null;
    view2131297454.setOnClickListener(null);
    view2131297454 = null;
    view2131297453.setOnClickListener(null);
    view2131297453 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
  }
}
