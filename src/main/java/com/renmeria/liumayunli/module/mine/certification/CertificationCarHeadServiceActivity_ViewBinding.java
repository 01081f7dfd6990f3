/*
 * Finds eleven views by id under a root view, stores each in a field of
 * CertificationCarHeadServiceActivity, and gives nine of them a debounced click listener that
 * forwards to target.onViewClicked. Binding happens entirely in the constructor, which must run on
 * the UI thread once the activity's layout is in place. The nine clickable views are also kept in
 * this object's own fields so that unbind can detach their listeners later. After unbind, both the
 * activity's fields and those view references are null, and a second unbind call fails.
 */
package com.renmeria.liumayunli.module.mine.certification;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.liumayunli.R;

public class CertificationCarHeadServiceActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null and uses that null to detect
     * a repeated call.
     */
    private CertificationCarHeadServiceActivity target;

    /**
     * Each of these holds the clickable view found for one id, such as btn_up_step here, so unbind
     * can remove its listener.
     */
    private View view7f0900c8;
    private View view7f090092;
    private View view7f0901da;
    private View view7f0901d9;
    private View view7f0901cf;
    private View view7f0901d1;
    private View view7f0901d2;
    private View view7f0901de;
    private View view7f09022d;

    @UiThread
    public CertificationCarHeadServiceActivity_ViewBinding(CertificationCarHeadServiceActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's window
        // can be found by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CertificationCarHeadServiceActivity_ViewBinding(final CertificationCarHeadServiceActivity target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredView throws an IllegalStateException if the id is absent under source;
        // the quoted text names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_up_step, "field 'btnUpStep' and method 'onViewClicked'");
        // castView checks the found view against Button and fails with the same kind of message on
        // a mismatch.
        target.btnUpStep = Utils.castView(view, R.id.btn_up_step, "field 'btnUpStep'", Button.class);
        view7f0900c8 = view;
        // Every listener in this constructor calls the same target.onViewClicked, so that method
        // has to tell the views apart by id; the debouncing listener drops repeated clicks that
        // arrive before the previous one has been handled.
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
        view = Utils.findRequiredView(source, R.id.iv_driver_head_service_positive, "field 'ivDriverHeadServicePositive' and method 'onViewClicked'");
        target.ivDriverHeadServicePositive = Utils.castView(view, R.id.iv_driver_head_service_positive, "field 'ivDriverHeadServicePositive'", ImageView.class);
        view7f0901da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_driver_head_service_negative, "field 'ivDriverHeadServiceNegative' and method 'onViewClicked'");
        target.ivDriverHeadServiceNegative = Utils.castView(view, R.id.iv_driver_head_service_negative, "field 'ivDriverHeadServiceNegative'", ImageView.class);
        view7f0901d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_certification_qualification, "field 'ivCertificationQualification' and method 'onViewClicked'");
        target.ivCertificationQualification = Utils.castView(view, R.id.iv_certification_qualification, "field 'ivCertificationQualification'", ImageView.class);
        view7f0901cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_commercial_insurance_positive, "field 'ivCommercialInsurancePositive' and method 'onViewClicked'");
        target.ivCommercialInsurancePositive = Utils.castView(view, R.id.iv_commercial_insurance_positive, "field 'ivCommercialInsurancePositive'", ImageView.class);
        view7f0901d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_complusory_insurace_negative, "field 'ivComplusoryInsuraceNegative' and method 'onViewClicked'");
        target.ivComplusoryInsuraceNegative = Utils.castView(view, R.id.iv_complusory_insurace_negative, "field 'ivComplusoryInsuraceNegative'", ImageView.class);
        view7f0901d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_driver_hook_service_positive, "field 'ivDriverHookServicePositive' and method 'onViewClicked'");
        target.ivDriverHookServicePositive = Utils.castView(view, R.id.iv_driver_hook_service_positive, "field 'ivDriverHookServicePositive'", ImageView.class);
        view7f0901de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views are stored for field access only and get no click listener, so taps on
        // them reach onViewClicked only through an enclosing clickable view, if any.
        target.llDriverHookServicePositive = Utils.findRequiredViewAsType(source, R.id.ll_driver_hook_service_positive, "field 'llDriverHookServicePositive'", LinearLayout.class);
        target.ivDriverHookServiceNegative = Utils.findRequiredViewAsType(source, R.id.iv_driver_hook_service_negative, "field 'ivDriverHookServiceNegative'", ImageView.class);
        // On the negative hook side the click is taken on the LinearLayout, while on the positive
        // side it is taken on the ImageView.
        view = Utils.findRequiredView(source, R.id.ll_driver_hook_service_negative, "field 'llDriverHookServiceNegative' and method 'onViewClicked'");
        target.llDriverHookServiceNegative = Utils.castView(view, R.id.ll_driver_hook_service_negative, "field 'llDriverHookServiceNegative'", LinearLayout.class);
        view7f09022d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CertificationCarHeadServiceActivity target = this.target;
        // A second call finds target already null and throws instead of touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so even if a later step throws, a repeat call is
        // still rejected.
        this.target = null;

        target.btnUpStep = null;
        target.btnDownStep = null;
        target.ivDriverHeadServicePositive = null;
        target.ivDriverHeadServiceNegative = null;
        target.ivCertificationQualification = null;
        target.ivCommercialInsurancePositive = null;
        target.ivComplusoryInsuraceNegative = null;
        target.ivDriverHookServicePositive = null;
        target.llDriverHookServicePositive = null;
        target.ivDriverHookServiceNegative = null;
        target.llDriverHookServiceNegative = null;

        // Removing the listener drops the anonymous listener, which captures target, from the
        // view; the reference is then nulled so this binding holds no views either.
        view7f0900c8.setOnClickListener(null);
        view7f0900c8 = null;
        view7f090092.setOnClickListener(null);
        view7f090092 = null;
        view7f0901da.setOnClickListener(null);
        view7f0901da = null;
        view7f0901d9.setOnClickListener(null);
        view7f0901d9 = null;
        view7f0901cf.setOnClickListener(null);
        view7f0901cf = null;
        view7f0901d1.setOnClickListener(null);
        view7f0901d1 = null;
        view7f0901d2.setOnClickListener(null);
        view7f0901d2 = null;
        view7f0901de.setOnClickListener(null);
        view7f0901de = null;
        view7f09022d.setOnClickListener(null);
        view7f09022d = null;
    }
}
