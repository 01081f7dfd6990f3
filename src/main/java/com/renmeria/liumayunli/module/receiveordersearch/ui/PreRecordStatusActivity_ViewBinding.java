/*
 * ButterKnife binding for the status activity. The constructor finds each bound view in source and
 * assigns it to the activity's fields. It also attaches debounced click listeners for the two ids
 * handled by onViewClicked. unbind undoes both, clearing the fields and detaching the listeners.
 * The required lookups throw at bind time if the layout lacks an id.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;

public class PreRecordStatusActivity_ViewBinding implements Unbinder {
  private PreRecordStatusActivity target;

  /**
   * Kept only so unbind can detach the listener from this view.
   */
  private View ivPrerecordStatusView;

  private View tvPrerecordCopyView;

  @UiThread
  public PreRecordStatusActivity_ViewBinding(PreRecordStatusActivity target) {
    // Binds against the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreRecordStatusActivity_ViewBinding(final PreRecordStatusActivity target, View source) {
    this.target = target;

    View view;
    target.tvPrerecordStatus = Utils.findRequiredViewAsType(source, R.id.tv_prerecord_status, "field 'tvPrerecordStatus'", TextView.class);
    target.tvPrerecordReceipt = Utils.findRequiredViewAsType(source, R.id.tv_prerecord_receipt, "field 'tvPrerecordReceipt'", TextView.class);
    // Looked up once and then cast, because this view serves both as a field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.iv_prerecord_status, "field 'ivPrerecordStatus' and method 'onViewClicked'");
    target.ivPrerecordStatus = Utils.castView(view, R.id.iv_prerecord_status, "field 'ivPrerecordStatus'", ImageView.class);
    ivPrerecordStatusView = view;
    // The debouncing listener drops extra clicks that arrive while one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrerecordReason = Utils.findRequiredViewAsType(source, R.id.tv_prerecord_reason, "field 'tvPrerecordReason'", TextView.class);
    target.btnPrerecordStatusSubmit = Utils.findRequiredViewAsType(source, R.id.btn_prerecord_status_submit, "field 'btnPrerecordStatusSubmit'", StateButton.class);
    target.tvPrerecordPhone = Utils.findRequiredViewAsType(source, R.id.tv_prerecord_phone, "field 'tvPrerecordPhone'", TextView.class);
    target.llPrerecordReceipt = Utils.findRequiredViewAsType(source, R.id.ll_prerecord_receipt, "field 'llPrerecordReceipt'", LinearLayout.class);
    // The copy view is bound only for its click and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.tv_prerecord_copy, "method 'onViewClicked'");
    tvPrerecordCopyView = view;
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
    PreRecordStatusActivity target = this.target;
    // A second unbind call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrerecordStatus = null;
    target.tvPrerecordReceipt = null;
    target.ivPrerecordStatus = null;
    target.tvPrerecordReason = null;
    target.btnPrerecordStatusSubmit = null;
    target.tvPrerecordPhone = null;
    target.llPrerecordReceipt = null;

    // Removing the listeners stops these views from keeping a reference to the activity.
    ivPrerecordStatusView.setOnClickListener(null);
    ivPrerecordStatusView = null;
    tvPrerecordCopyView.setOnClickListener(null);
    tvPrerecordCopyView = null;
  }
}
