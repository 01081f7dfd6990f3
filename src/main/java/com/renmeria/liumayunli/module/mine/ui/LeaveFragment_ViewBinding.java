/*
 * Connects LeaveFragment's bound fields and its onClick method to its inflated view, and releases
 * them in unbind. The fragment passes its own content view as source, so there is no window-based
 * constructor. Three views forward clicks to target.onClick; the spinner, edit field, detail row
 * and divider are only looked up and cast.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;

public class LeaveFragment_ViewBinding implements Unbinder {
  private LeaveFragment target;

  /**
   * Saved so unbind can detach the listener; the other two view fields serve the same purpose.
   */
  private View view2131297800;

  private View view2131297715;

  private View view2131296428;

  @UiThread
  public LeaveFragment_ViewBinding(final LeaveFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no such id, so the fragment layout must contain
    // every bound view.
    view = Utils.findRequiredView(source, R.id.txt_start_time, "field 'txtStartTime' and method 'onClick'");
    target.txtStartTime = Utils.castView(view, R.id.txt_start_time, "field 'txtStartTime'", TextView.class);
    view2131297800 = view;
    // The debouncing listener suppresses rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_end_time, "field 'txtEndTime' and method 'onClick'");
    target.txtEndTime = Utils.castView(view, R.id.txt_end_time, "field 'txtEndTime'", TextView.class);
    view2131297715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spinnerLeaveReason = Utils.findRequiredViewAsType(source, R.id.spinner_leave_reason, "field 'spinnerLeaveReason'", Spinner.class);
    target.edtDetailReason = Utils.findRequiredViewAsType(source, R.id.edt_detail_reason, "field 'edtDetailReason'", EditText.class);
    target.llayoutDetailReason = Utils.findRequiredViewAsType(source, R.id.llayout_detail_reason, "field 'llayoutDetailReason'", LinearLayout.class);
    target.viewDetailDivider = Utils.findRequiredView(source, R.id.view_detail_divider, "field 'viewDetailDivider'");
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", StateButton.class);
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveFragment target = this.target;
    // A second unbind throws; LeaveFragment avoids this by nulling its Unbinder after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtStartTime = null;
    target.txtEndTime = null;
    target.spinnerLeaveReason = null;
    target.edtDetailReason = null;
    target.llayoutDetailReason = null;
    target.viewDetailDivider = null;
    target.btnOk = null;

    // Removes the listeners so the views no longer call into the fragment.
    view2131297800.setOnClickListener(null);
    view2131297800 = null;
    view2131297715.setOnClickListener(null);
    view2131297715 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
  }
}
