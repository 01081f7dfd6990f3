/*
 * Wires the views of CertificationDriverHeadActivity to its fields and its click handler, then
 * undoes that wiring. The constructor looks up each view under a given root and stores it in the
 * activity's field. Butter Knife's Utils throws if a required view is missing or has the wrong
 * type. Six of the views get a debouncing listener that forwards every click to the single
 * onViewClicked method, which branches on the view id. unbind may run only once: it clears the
 * activity fields, detaches those six listeners and drops its own references.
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

public class CertificationDriverHeadActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get filled. unbind sets this to null, and that null is also how a
     * second unbind call is detected.
     */
    private CertificationDriverHeadActivity target;

    /**
     * These six fields keep the views that received click listeners, so unbind can remove them.
     * The other bound views (images, text views and the number input) get no listener and need no
     * reference here.
     */
    private View view7f0900c8;
    private View view7f090092;
    private View view7f090228;
    private View view7f090226;
    private View view7f090344;
    private View view7f090343;

    @UiThread
    public CertificationDriverHeadActivity_ViewBinding(CertificationDriverHeadActivity target) {
        // Binds against the window's decor view, so each id is searched across the whole window.
        // Call this only after the content view is set, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CertificationDriverHeadActivity_ViewBinding(final CertificationDriverHeadActivity target, View source) {
        this.target = target;

        View view;
        // Every clickable view goes through the same steps: find it, cast and store it in the
        // activity field, keep it locally, then attach a listener. The listener passes the clicked
        // view to onViewClicked so the activity can switch on its id.
        view = Utils.findRequiredView(source, R.id.btn_up_step, "field 'btnUpStep' and method 'onViewClicked'");
        target.btnUpStep = Utils.castView(view, R.id.btn_up_step, "field 'btnUpStep'", Button.class);
        view7f0900c8 = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
        // main-thread pass, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_down_step, "field 'btnDownStep' and method 'onViewClicked'");
        target.btnDownStep = Utils.castView(view, R.id.btn_down_step, "field 'btnDownStep'", Button.class);
        view7f090092 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Image views are only found and typed, with no listener; clicks are taken by the
        // surrounding layout bound next.
        target.ivDriverHeadPositive = Utils.findRequiredViewAsType(source, R.id.iv_driver_head_positive, "field 'ivDriverHeadPositive'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_driver_head_positive, "field 'llDriverHeadPositive' and method 'onViewClicked'");
        target.llDriverHeadPositive = Utils.castView(view, R.id.ll_driver_head_positive, "field 'llDriverHeadPositive'", LinearLayout.class);
        view7f090228 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivDriverHeadNegative = Utils.findRequiredViewAsType(source, R.id.iv_driver_head_negative, "field 'ivDriverHeadNegative'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_driver_card_negative, "field 'llDriverCardNegative' and method 'onViewClicked'");
        target.llDriverCardNegative = Utils.castView(view, R.id.ll_driver_card_negative, "field 'llDriverCardNegative'", LinearLayout.class);
        view7f090226 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCertificationDriveType = Utils.findRequiredViewAsType(source, R.id.tv_certification_drive_type, "field 'tvCertificationDriveType'", TextView.class);
        target.tvCertificationBoxType = Utils.findRequiredViewAsType(source, R.id.tv_certification_box_type, "field 'tvCertificationBoxType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_certification_drive_type, "field 'rlCertificationDriveType' and method 'onViewClicked'");
        target.rlCertificationDriveType = Utils.castView(view, R.id.rl_certification_drive_type, "field 'rlCertificationDriveType'", RelativeLayout.class);
        view7f090344 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_certification_box_type, "field 'rlCertificationBoxType' and method 'onViewClicked'");
        target.rlCertificationBoxType = Utils.castView(view, R.id.rl_certification_box_type, "field 'rlCertificationBoxType'", RelativeLayout.class);
        view7f090343 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etCertificationDriveNumber = Utils.findRequiredViewAsType(source, R.id.et_certification_drive_number, "field 'etCertificationDriveNumber'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied into a local before the field is cleared. A second call therefore
        // finds null and throws, instead of touching the activity again.
        CertificationDriverHeadActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any activity code that reads these fields sees null, so nothing should use
        // them once the binding is undone.
        target.btnUpStep = null;
        target.btnDownStep = null;
        target.ivDriverHeadPositive = null;
        target.llDriverHeadPositive = null;
        target.ivDriverHeadNegative = null;
        target.llDriverCardNegative = null;
        target.tvCertificationDriveType = null;
        target.tvCertificationBoxType = null;
        target.rlCertificationDriveType = null;
        target.rlCertificationBoxType = null;
        target.etCertificationDriveNumber = null;

        // Each listener is detached before its reference is dropped. These fields cannot be null
        // here, because the constructor either set all six or threw.
        view7f0900c8.setOnClickListener(null);
        view7f0900c8 = null;
        view7f090092.setOnClickListener(null);
        view7f090092 = null;
        view7f090228.setOnClickListener(null);
        view7f090228 = null;
        view7f090226.setOnClickListener(null);
        view7f090226 = null;
        view7f090344.setOnClickListener(null);
        view7f090344 = null;
        view7f090343.setOnClickListener(null);
        view7f090343 = null;
    }
}
