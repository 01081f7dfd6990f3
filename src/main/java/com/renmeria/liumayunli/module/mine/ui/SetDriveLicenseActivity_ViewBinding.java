/*
 * Connects SetDriveLicenseActivity's seven fields to views found under a source view. Clicks on
 * the image, text, reset and bind views all go to the single onViewClicked(View), which receives
 * the clicked view so it can branch on its id. The one-argument constructor uses the window's
 * decor view as the source. unbind clears the activity's fields, detaches each listener and throws
 * if it is called twice.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;

public class SetDriveLicenseActivity_ViewBinding implements Unbinder {
  private SetDriveLicenseActivity target;

  /**
   * Only these four views get listeners, so only they need a field for unbind to detach later.
   */
  private View imgDrivingPermitView;

  private View txtDrivingPermitView;

  private View btnRestView;

  private View btnBindView;

  @UiThread
  public SetDriveLicenseActivity_ViewBinding(SetDriveLicenseActivity target) {
    // Binding from the decor view requires the layout to be set already; findRequiredView fails
    // when an id is not found under the source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetDriveLicenseActivity_ViewBinding(final SetDriveLicenseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_driving_permit, "field 'imgDrivingPermit' and method 'onViewClicked'");
    target.imgDrivingPermit = Utils.castView(view, R.id.img_driving_permit, "field 'imgDrivingPermit'", ImageView.class);
    imgDrivingPermitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_driving_permit, "field 'txtDrivingPermit' and method 'onViewClicked'");
    target.txtDrivingPermit = Utils.castView(view, R.id.txt_driving_permit, "field 'txtDrivingPermit'", TextView.class);
    txtDrivingPermitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three inputs are bound by type only, with no click handling.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtEngineNo = Utils.findRequiredViewAsType(source, R.id.edt_engine_no, "field 'edtEngineNo'", EditText.class);
    target.edtVehicleIdentificationNo = Utils.findRequiredViewAsType(source, R.id.edt_vehicle_identification_no, "field 'edtVehicleIdentificationNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_rest, "field 'btnRest' and method 'onViewClicked'");
    target.btnRest = Utils.castView(view, R.id.btn_rest, "field 'btnRest'", StateButton.class);
    btnRestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'onViewClicked'");
    target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", StateButton.class);
    btnBindView = view;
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
    SetDriveLicenseActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDrivingPermit = null;
    target.txtDrivingPermit = null;
    target.edtName = null;
    target.edtEngineNo = null;
    target.edtVehicleIdentificationNo = null;
    target.btnRest = null;
    target.btnBind = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding
    // callbacks into the activity.
    imgDrivingPermitView.setOnClickListener(null);
    imgDrivingPermitView = null;
    txtDrivingPermitView.setOnClickListener(null);
    txtDrivingPermitView = null;
    btnRestView.setOnClickListener(null);
    btnRestView = null;
    btnBindView.setOnClickListener(null);
    btnBindView = null;
  }
}
