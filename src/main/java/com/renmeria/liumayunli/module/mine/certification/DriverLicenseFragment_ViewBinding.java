/*
 * Binds DriverLicenseFragment's five views by id inside the fragment's inflated root and routes
 * clicks on tv_driver_license to onViewClicked. unbind clears the fields and the listener, and may
 * run only once.
 */
package com.renmeria.liumayunli.module.mine.certification;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.renmeria.liumayunli.R;

public class DriverLicenseFragment_ViewBinding implements Unbinder {
  private DriverLicenseFragment target;

  private View tvDriverLicenseView;

  @UiThread
  public DriverLicenseFragment_ViewBinding(final DriverLicenseFragment target, View source) {
    this.target = target;

    View view;
    target.flexboxlayout = Utils.findRequiredViewAsType(source, R.id.flexboxlayout, "field 'flexboxlayout'", FlexboxLayout.class);
    target.tvDriverLicenseName = Utils.findRequiredViewAsType(source, R.id.tv_driver_license_name, "field 'tvDriverLicenseName'", TextView.class);
    target.tvDriverLicenseEirphone = Utils.findRequiredViewAsType(source, R.id.tv_driver_license_eirphone, "field 'tvDriverLicenseEirphone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_driver_license, "field 'tvDriverLicense' and method 'onViewClicked'");
    target.tvDriverLicense = Utils.castView(view, R.id.tv_driver_license, "field 'tvDriverLicense'", TextView.class);
    tvDriverLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no View, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.tvDriverFailed = Utils.findRequiredViewAsType(source, R.id.tv_driver_license_failed_reason, "field 'tvDriverFailed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverLicenseFragment target = this.target;
    // Same once-only guard as the activity bindings: target is cleared before the fields, so a
    // repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flexboxlayout = null;
    target.tvDriverLicenseName = null;
    target.tvDriverLicenseEirphone = null;
    target.tvDriverLicense = null;
    target.tvDriverFailed = null;

    tvDriverLicenseView.setOnClickListener(null);
    tvDriverLicenseView = null;
  }
}
