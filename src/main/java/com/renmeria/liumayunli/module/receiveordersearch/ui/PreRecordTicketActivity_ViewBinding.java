/*
 * Binds the views of PreRecordTicketActivity's layout into that activity's fields, and clears them
 * again later. The one-argument constructor searches the window's decor view and hands off to the
 * two-argument one. That constructor looks up each id under the given root and casts the view to
 * the field's type. unbind nulls the same fields and the stored target, so it can be called only
 * once per binding.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeria.liumayunli.R;

/**
 * Implements Unbinder so the owner can release the view references when the activity is torn down;
 * it only assigns fields and attaches no listeners.
 */
public class PreRecordTicketActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value is how unbind detects a second
   * call.
   */
  private PreRecordTicketActivity target;

  @UiThread
  public PreRecordTicketActivity_ViewBinding(PreRecordTicketActivity target) {
    // Uses the whole window as the search root, so the content view must already be set, or the
    // required lookups below cannot find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreRecordTicketActivity_ViewBinding(PreRecordTicketActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent from source or the view is not of the given
    // class, the lookup throws and the description string names the field in the error, so the
    // layout must contain every id listed here.
    target.toolbarLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_left, "field 'toolbarLeft'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTermCD = Utils.findRequiredViewAsType(source, R.id.tvTermCD, "field 'tvTermCD'", TextView.class);
    target.tvCtnno = Utils.findRequiredViewAsType(source, R.id.tvCtnno, "field 'tvCtnno'", TextView.class);
    target.tvSizeType = Utils.findRequiredViewAsType(source, R.id.tvSizeType, "field 'tvSizeType'", TextView.class);
    target.tvSealNo = Utils.findRequiredViewAsType(source, R.id.tvSealNo, "field 'tvSealNo'", TextView.class);
    target.tvVslNo = Utils.findRequiredViewAsType(source, R.id.tvVslNo, "field 'tvVslNo'", TextView.class);
    target.tvVoyage = Utils.findRequiredViewAsType(source, R.id.tvVoyage, "field 'tvVoyage'", TextView.class);
    target.tvCtnOwnerName = Utils.findRequiredViewAsType(source, R.id.tvCtnOwnerName, "field 'tvCtnOwnerName'", TextView.class);
    // Some ids differ in spelling from their fields (tv_UnloadPortName goes into
    // tvUnloadPortName); the pairing is made only by this assignment, so renaming either side
    // means editing this line.
    target.tvUnloadPortName = Utils.findRequiredViewAsType(source, R.id.tv_UnloadPortName, "field 'tvUnloadPortName'", TextView.class);
    target.tvTotalPack = Utils.findRequiredViewAsType(source, R.id.tvTotalPack, "field 'tvTotalPack'", TextView.class);
    target.tvTotalWeight = Utils.findRequiredViewAsType(source, R.id.tv_totalWeight, "field 'tvTotalWeight'", TextView.class);
    target.tvMeasurement = Utils.findRequiredViewAsType(source, R.id.tv_measurement, "field 'tvMeasurement'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvTotalAllWeight = Utils.findRequiredViewAsType(source, R.id.tv_total_all_weight, "field 'tvTotalAllWeight'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvDngLevel = Utils.findRequiredViewAsType(source, R.id.tv_dng_level, "field 'tvDngLevel'", TextView.class);
    target.tvDngUno = Utils.findRequiredViewAsType(source, R.id.tv_dng_uno, "field 'tvDngUno'", TextView.class);
    target.tvOf = Utils.findRequiredViewAsType(source, R.id.tv_of, "field 'tvOf'", TextView.class);
    target.tvOb = Utils.findRequiredViewAsType(source, R.id.tv_ob, "field 'tvOb'", TextView.class);
    target.tvOl = Utils.findRequiredViewAsType(source, R.id.tv_ol, "field 'tvOl'", TextView.class);
    target.tvOr = Utils.findRequiredViewAsType(source, R.id.tv_or, "field 'tvOr'", TextView.class);
    target.tvOh = Utils.findRequiredViewAsType(source, R.id.tv_oh, "field 'tvOh'", TextView.class);
    target.tvTransport = Utils.findRequiredViewAsType(source, R.id.tv_transport, "field 'tvTransport'", TextView.class);
    target.tvPrerecordTime = Utils.findRequiredViewAsType(source, R.id.tv_prerecord_time, "field 'tvPrerecordTime'", TextView.class);
    target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
    target.tvCloseTime = Utils.findRequiredViewAsType(source, R.id.tv_close_time, "field 'tvCloseTime'", TextView.class);
    // The container is bound as a LinearLayout, so changing its type in the layout to another
    // ViewGroup would make this cast fail at runtime.
    target.llPrecordContainer = Utils.findRequiredViewAsType(source, R.id.ll_precord_container, "field 'llPrecordContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below still reaches
    // the activity.
    PreRecordTicketActivity target = this.target;
    // A second unbind call finds the field already null and fails fast instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the view tree be collected even if the activity object
    // outlives it; this list must mirror the constructor's assignments, or a view left out stays
    // referenced.
    target.toolbarLeft = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.tvTermCD = null;
    target.tvCtnno = null;
    target.tvSizeType = null;
    target.tvSealNo = null;
    target.tvVslNo = null;
    target.tvVoyage = null;
    target.tvCtnOwnerName = null;
    target.tvUnloadPortName = null;
    target.tvTotalPack = null;
    target.tvTotalWeight = null;
    target.tvMeasurement = null;
    target.tvWeight = null;
    target.tvTotalAllWeight = null;
    target.tvTemperature = null;
    target.tvDngLevel = null;
    target.tvDngUno = null;
    target.tvOf = null;
    target.tvOb = null;
    target.tvOl = null;
    target.tvOr = null;
    target.tvOh = null;
    target.tvTransport = null;
    target.tvPrerecordTime = null;
    target.tvOpenTime = null;
    target.tvCloseTime = null;
    target.llPrecordContainer = null;
  }
}
