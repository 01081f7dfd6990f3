/*
 * Connects the activity's annotated fields to views found under a given root and routes clicks on
 * six of them to onViewClicked. The constructor looks up each view by id, checks its type and
 * stores it in the target; for each clickable view it also keeps a private reference and attaches
 * a debouncing listener. unbind reverses this only once: it clears the target's fields, removes
 * each stored listener and drops the references, so the activity must not use those fields
 * afterwards.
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

/**
 * Holds the bound activity and one reference per clickable view, so listeners can still be removed
 * in unbind after the target's fields have been cleared.
 */
public class NoPaperSearchDetailActivity_ViewBinding implements Unbinder {
  private NoPaperSearchDetailActivity target;

  /**
   * Each of these six fields keeps one clickable view so its listener can be removed later; they
   * are set only in the two-argument constructor.
   */
  private View view7f0904af;

  private View view7f0904ae;

  private View view7f0904ad;

  private View view7f0900a7;

  private View view7f0900ab;

  private View view7f0900a8;

  @UiThread
  public NoPaperSearchDetailActivity_ViewBinding(NoPaperSearchDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoPaperSearchDetailActivity_ViewBinding(final NoPaperSearchDetailActivity target,
      View source) {
    this.target = target;

    // Reused for every clickable view: the view is found without a type, cast to the field's type,
    // then stored here and given a listener.
    View view;
    // findRequiredViewAsType throws when the id is missing from the root or the view has a
    // different type, so a layout that lacks any bound id fails here, during binding.
    target.etNoPagerSearchNumber = Utils.findRequiredViewAsType(source, R.id.et_no_pager_search_number, "field 'etNoPagerSearchNumber'", EditText.class);
    target.etNoPagerSearchShipname = Utils.findRequiredViewAsType(source, R.id.et_no_pager_search_shipname, "field 'etNoPagerSearchShipname'", EditText.class);
    target.etNoPagerSearchVoyageNumber = Utils.findRequiredViewAsType(source, R.id.et_no_pager_search_voyage_number, "field 'etNoPagerSearchVoyageNumber'", EditText.class);
    // The description names both the field and the click method, so a missing view reports which
    // handler could not be bound.
    view = Utils.findRequiredView(source, R.id.tv_no_pager_search_out_port, "field 'tvNoPagerSearchOutPort' and method 'onViewClicked'");
    target.tvNoPagerSearchOutPort = Utils.castView(view, R.id.tv_no_pager_search_out_port, "field 'tvNoPagerSearchOutPort'", TextView.class);
    view7f0904af = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks, so onViewClicked runs once
    // per burst of taps rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etNoPagerSearchTransferPort = Utils.findRequiredViewAsType(source, R.id.et_no_pager_search_transfer_port, "field 'etNoPagerSearchTransferPort'", EditText.class);
    target.etNoPagerSearchBoxNumber = Utils.findRequiredViewAsType(source, R.id.et_no_pager_search_box_number, "field 'etNoPagerSearchBoxNumber'", EditText.class);
    target.etNoPagerSearchSeal = Utils.findRequiredViewAsType(source, R.id.et_no_pager_search_seal, "field 'etNoPagerSearchSeal'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_no_pager_search_box_size, "field 'tvNoPagerSearchBoxSize' and method 'onViewClicked'");
    target.tvNoPagerSearchBoxSize = Utils.castView(view, R.id.tv_no_pager_search_box_size, "field 'tvNoPagerSearchBoxSize'", TextView.class);
    view7f0904ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_pager_search_box_manager, "field 'tvNoPagerSearchBoxManager' and method 'onViewClicked'");
    target.tvNoPagerSearchBoxManager = Utils.castView(view, R.id.tv_no_pager_search_box_manager, "field 'tvNoPagerSearchBoxManager'", TextView.class);
    view7f0904ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etNoPagerGoodsNumber = Utils.findRequiredViewAsType(source, R.id.et_no_pager_goods_number, "field 'etNoPagerGoodsNumber'", EditText.class);
    // The bill-row container is bound without a listener; rows added to it at runtime are not
    // bound by this class.
    target.llNoPagerTicketInfo = Utils.findRequiredViewAsType(source, R.id.ll_no_pager_ticket_info, "field 'llNoPagerTicketInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_no_pager_add_line, "field 'btnNoPagerAddLine' and method 'onViewClicked'");
    target.btnNoPagerAddLine = Utils.castView(view, R.id.btn_no_pager_add_line, "field 'btnNoPagerAddLine'", StateButton.class);
    view7f0900a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no_pager_submit, "field 'btnNoPagerSubmit' and method 'onViewClicked'");
    target.btnNoPagerSubmit = Utils.castView(view, R.id.btn_no_pager_submit, "field 'btnNoPagerSubmit'", StateButton.class);
    view7f0900ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no_pager_delete, "field 'btnNoPagerDelete' and method 'onViewClicked'");
    target.btnNoPagerDelete = Utils.castView(view, R.id.btn_no_pager_delete, "field 'btnNoPagerDelete'", StateButton.class);
    view7f0900a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoPaperSearchDetailActivity target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding is marked as cleared even if a later
    // step fails.
    this.target = null;

    target.etNoPagerSearchNumber = null;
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

    // Each listener is removed so the stored view stops calling into the activity, then the
    // reference is dropped.
    view7f0904af.setOnClickListener(null);
    view7f0904af = null;
    view7f0904ae.setOnClickListener(null);
    view7f0904ae = null;
    view7f0904ad.setOnClickListener(null);
    view7f0904ad = null;
    view7f0900a7.setOnClickListener(null);
    view7f0900a7 = null;
    view7f0900ab.setOnClickListener(null);
    view7f0900ab = null;
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
  }
}
