/*
 * Connects LeaveActivity's bound fields and its onClick method to the views of its layout, and
 * undoes that in unbind. The constructor looks up each view by id, fails when a required view is
 * absent, and casts it to the field's type. For the four clickable views it also keeps a reference
 * and installs a listener that forwards to target.onClick. unbind may run only once: it nulls the
 * fields and detaches the listeners, and a second call throws.
 */
package com.renmeria.liumayunli.module.mine.ui;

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

public class LeaveActivity_ViewBinding implements Unbinder {
  private LeaveActivity target;

  /**
   * Kept so unbind can remove the click listener from this view; the other three view fields serve
   * the same purpose.
   */
  private View view2131297800;

  private View view2131297715;

  private View view2131296428;

  private View view2131296950;

  @UiThread
  public LeaveActivity_ViewBinding(LeaveActivity target) {
    // Activity form: searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveActivity_ViewBinding(final LeaveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source; the message names the field and
    // method for that case.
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
    // Views without a click handler are bound by type in one call and are not kept in a field
    // here.
    target.txtReason = Utils.findRequiredViewAsType(source, R.id.txt_reason, "field 'txtReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llayout_reason, "field 'llayoutReason' and method 'onClick'");
    target.llayoutReason = Utils.castView(view, R.id.llayout_reason, "field 'llayoutReason'", LinearLayout.class);
    view2131296950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    LeaveActivity target = this.target;
    // Guards against a second unbind: target is cleared first, so a later call sees null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtStartTime = null;
    target.txtEndTime = null;
    target.txtReason = null;
    target.llayoutReason = null;
    target.edtDetailReason = null;
    target.llayoutDetailReason = null;
    target.viewDetailDivider = null;
    target.btnOk = null;

    // Detaches the listeners so the views stop forwarding clicks to the activity.
    view2131297800.setOnClickListener(null);
    view2131297800 = null;
    view2131297715.setOnClickListener(null);
    view2131297715 = null;
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
  }
}
