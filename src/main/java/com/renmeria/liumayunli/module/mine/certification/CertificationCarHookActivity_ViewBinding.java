/*
 * Looks up views in the CertificationCarHookActivity layout, stores them in the activity's fields
 * and sends every click on the six clickable views to the activity's single onViewClicked method.
 * The constructor does all binding in one pass over the view tree. unbind releases the views and
 * listeners, and can run only once per binding because it clears target first. Both methods are
 * marked to run on the UI thread.
 */
package com.renmeria.liumayunli.module.mine.certification;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.liumayunli.R;

public class CertificationCarHookActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which uses null here to detect a second call.
   */
  private CertificationCarHookActivity target;

  /**
   * Keeps the clickable views so unbind can detach their listeners after the activity's own fields
   * have been cleared.
   */
  private View btnUpStepView;
  private View btnDownStepView;
  private View ivDriverHookDrivePositiveView;
  private View llDriverHookDriveNegativeView;
  private View rlCertificationHookDriveTypeView;
  private View rlCertificationHookBoxTypeView;

  @UiThread
  public CertificationCarHookActivity_ViewBinding(CertificationCarHookActivity target) {
    // Binds against the window's decor view, so the activity's content must be set before this
    // runs or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationCarHookActivity_ViewBinding(final CertificationCarHookActivity target,
                                                  View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.btn_up_step, "field 'btnUpStep' and method 'onViewClicked'");
    target.btnUpStep = Utils.castView(view, R.id.btn_up_step, "field 'btnUpStep'", Button.class);
    btnUpStepView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on a step button fires
    // onViewClicked once. Because all six clickable views share the same callback, the activity
    // must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_down_step, "field 'btnDownStep' and method 'onViewClicked'");
    target.btnDownStep = Utils.castView(view, R.id.btn_down_step, "field 'btnDownStep'", Button.class);
    btnDownStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driver_hook_drive_positive, "field 'ivDriverHookDrivePositive' and method 'onViewClicked'");
    target.ivDriverHookDrivePositive = Utils.castView(view, R.id.iv_driver_hook_drive_positive, "field 'ivDriverHookDrivePositive'", ImageView.class);
    ivDriverHookDrivePositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handling are found and cast in one call and need no kept reference,
    // because there is no listener to remove later.
    target.llDriverHookDrivePositive = Utils.findRequiredViewAsType(source, R.id.ll_driver_hook_drive_positive, "field 'llDriverHookDrivePositive'", LinearLayout.class);
    target.ivDriverHookDriveNegative = Utils.findRequiredViewAsType(source, R.id.iv_driver_hook_drive_negative, "field 'ivDriverHookDriveNegative'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_driver_hook_drive_negative, "field 'llDriverHookDriveNegative' and method 'onViewClicked'");
    target.llDriverHookDriveNegative = Utils.castView(view, R.id.ll_driver_hook_drive_negative, "field 'llDriverHookDriveNegative'", LinearLayout.class);
    llDriverHookDriveNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvPlateDriveType = Utils.findRequiredViewAsType(source, R.id.tv_certification_plate_drive_type, "field 'tvPlateDriveType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_certification_hook_drive_type, "field 'rlCertificationHookDriveType' and method 'onViewClicked'");
    target.rlCertificationHookDriveType = Utils.castView(view, R.id.rl_certification_hook_drive_type, "field 'rlCertificationHookDriveType'", RelativeLayout.class);
    rlCertificationHookDriveTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The field name tvCarType differs from its id, so any search by id must use the box-type
    // name.
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_certification_hook_box_type, "field 'tvCarType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_certification_hook_box_type, "field 'rlCertificationHookBoxType' and method 'onViewClicked'");
    target.rlCertificationHookBoxType = Utils.castView(view, R.id.rl_certification_hook_box_type, "field 'rlCertificationHookBoxType'", RelativeLayout.class);
    rlCertificationHookBoxTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This last binding has no listener, so the constructor ends with eleven activity fields set
    // and six listeners attached.
    target.etCarHookCarNumber = Utils.findRequiredViewAsType(source, R.id.et_car_hook_car_number, "field 'etCarHookCarNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target and then clearing the field means a second unbind throws
    // IllegalStateException instead of touching null fields.
    CertificationCarHookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from holding the view tree after teardown. Code
    // that reads these fields later will get null.
    target.btnUpStep = null;
    target.btnDownStep = null;
    target.ivDriverHookDrivePositive = null;
    target.llDriverHookDrivePositive = null;
    target.ivDriverHookDriveNegative = null;
    target.llDriverHookDriveNegative = null;
    target.tvPlateDriveType = null;
    target.rlCertificationHookDriveType = null;
    target.tvCarType = null;
    target.rlCertificationHookBoxType = null;
    target.etCarHookCarNumber = null;

    // Each anonymous listener captures the activity, so detaching it breaks the reference from the
    // view back to the activity before the kept view reference is dropped.
    btnUpStepView.setOnClickListener(null);
    btnUpStepView = null;
    btnDownStepView.setOnClickListener(null);
    btnDownStepView = null;
    ivDriverHookDrivePositiveView.setOnClickListener(null);
    ivDriverHookDrivePositiveView = null;
    llDriverHookDriveNegativeView.setOnClickListener(null);
    llDriverHookDriveNegativeView = null;
    rlCertificationHookDriveTypeView.setOnClickListener(null);
    rlCertificationHookDriveTypeView = null;
    rlCertificationHookBoxTypeView.setOnClickListener(null);
    rlCertificationHookBoxTypeView = null;
  }
}
