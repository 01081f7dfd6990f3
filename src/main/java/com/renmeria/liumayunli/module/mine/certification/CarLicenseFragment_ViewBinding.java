/*
 * Connects CarLicenseFragment's annotated fields to views in its inflated layout and routes the
 * update button's click to onViewClicked; unbind undoes both. Each lookup fails with the quoted
 * field description if its id is absent or the view has the wrong type. A second unbind throws,
 * because target is cleared on the first.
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

public class CarLicenseFragment_ViewBinding implements Unbinder {
    private CarLicenseFragment target;

    /**
     * Remembered so unbind can remove the click listener independently of the fragment's field.
     */
    private View tvCarLicenseUpdateView;

    @UiThread
    public CarLicenseFragment_ViewBinding(final CarLicenseFragment target, View source) {
        this.target = target;

        View view;
        target.flexboxlayout = Utils.findRequiredViewAsType(source, R.id.flexboxlayout, "field 'flexboxlayout'", FlexboxLayout.class);
        target.tvCarLicense = Utils.findRequiredViewAsType(source, R.id.tv_car_license, "field 'tvCarLicense'", TextView.class);
        target.tvCarDriveType = Utils.findRequiredViewAsType(source, R.id.tv_car_drive_type, "field 'tvCarDriveType'", TextView.class);
        target.tvCarBox = Utils.findRequiredViewAsType(source, R.id.tv_car_box, "field 'tvCarBox'", TextView.class);
        // The update view backs both a field and a click method, so it is found once, then cast
        // and stored separately.
        view = Utils.findRequiredView(source, R.id.tv_car_license_update, "field 'tvCarLicenseUpdate' and method 'onViewClicked'");
        target.tvCarLicenseUpdate = Utils.castView(view, R.id.tv_car_license_update, "field 'tvCarLicenseUpdate'", TextView.class);
        tvCarLicenseUpdateView = view;
        // DebouncingOnClickListener drops clicks arriving too soon after the previous one, so a
        // quick double tap opens the edit screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvCarLicenseFailed = Utils.findRequiredViewAsType(source, R.id.tv_car_license_failed_reason, "field 'tvCarLicenseFailed'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarLicenseFragment target = this.target;
        // target is set to null right after this check, so any repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flexboxlayout = null;
        target.tvCarLicense = null;
        target.tvCarDriveType = null;
        target.tvCarBox = null;
        target.tvCarLicenseUpdate = null;
        target.tvCarLicenseFailed = null;

        // Detaching the listener keeps a late click from calling onViewClicked on a fragment whose
        // view fields are now null.
        tvCarLicenseUpdateView.setOnClickListener(null);
        tvCarLicenseUpdateView = null;
    }
}
