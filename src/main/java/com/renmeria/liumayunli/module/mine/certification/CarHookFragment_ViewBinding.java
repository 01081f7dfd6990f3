/*
 * Connects CarHookFragment's annotated fields to views in its inflated layout and wires the update
 * button's click to onViewClicked; unbind reverses both. The constructor finds each view by id and
 * fails with the quoted field description if one is missing or has the wrong type. unbind works
 * only once, because it clears target before anything else.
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

public class CarHookFragment_ViewBinding implements Unbinder {
    private CarHookFragment target;

    /**
     * Kept separately so unbind can detach the click listener after the fragment's field has been
     * nulled.
     */
    private View tvCarHookUpdateView;

    @UiThread
    public CarHookFragment_ViewBinding(final CarHookFragment target, View source) {
        this.target = target;

        View view;
        target.flexboxlayout = Utils.findRequiredViewAsType(source, R.id.flexboxlayout, "field 'flexboxlayout'", FlexboxLayout.class);
        target.tvCarHookNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_hook_number, "field 'tvCarHookNumber'", TextView.class);
        target.tvCarHookPlateType = Utils.findRequiredViewAsType(source, R.id.tv_car_hook_plate_type, "field 'tvCarHookPlateType'", TextView.class);
        target.tvCarHookCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_hook_car_type, "field 'tvCarHookCarType'", TextView.class);
        // This view backs both a field and a click method, so it is found once, cast separately,
        // and remembered for unbind.
        view = Utils.findRequiredView(source, R.id.tv_car_hook_update, "field 'tvCarHookUpdate' and method 'onViewClicked'");
        target.tvCarHookUpdate = Utils.castView(view, R.id.tv_car_hook_update, "field 'tvCarHookUpdate'", TextView.class);
        tvCarHookUpdateView = view;
        // DebouncingOnClickListener ignores clicks that follow too quickly, so a fast double tap
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvCarHookFailed = Utils.findRequiredViewAsType(source, R.id.tv_car_hook_failed_reason, "field 'tvCarHookFailed'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarHookFragment target = this.target;
        // target is cleared right after this check, so any repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flexboxlayout = null;
        target.tvCarHookNumber = null;
        target.tvCarHookPlateType = null;
        target.tvCarHookCarType = null;
        target.tvCarHookUpdate = null;
        target.tvCarHookFailed = null;

        // Removing the listener keeps a late click from reaching a fragment whose view fields are
        // now null.
        tvCarHookUpdateView.setOnClickListener(null);
        tvCarHookUpdateView = null;
    }
}
