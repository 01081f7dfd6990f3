/*
 * Wires SetCarNumberActivity's views. The plate EditText is only looked up. Each of the six
 * clickable views is looked up, cast to its field type, kept in a view field here and given a
 * click listener that forwards to onViewClicked. unbind reverses this by nulling the activity
 * fields and removing each listener, and throws if called a second time.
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

public class SetCarNumberActivity_ViewBinding implements Unbinder {
    private SetCarNumberActivity target;

    /**
     * Kept apart from the activity's fields so unbind can still detach the listeners after those
     * fields are nulled.
     */
    private View view7f0901c2;
    private View view7f0901a5;
    private View view7f0900c0;
    private View view7f090087;
    private View view7f0905b0;
    private View view7f0905b1;

    @UiThread
    public SetCarNumberActivity_ViewBinding(SetCarNumberActivity target) {
        // Uses the window's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetCarNumberActivity_ViewBinding(final SetCarNumberActivity target, View source) {
        this.target = target;

        View view;
        target.edtLicensePlate = Utils.findRequiredViewAsType(source, R.id.edt_license_plate, "field 'edtLicensePlate'", EditText.class);
        // The message names both the field and the method, because a missing view breaks both.
        view = Utils.findRequiredView(source, R.id.imv_driving_licence, "field 'imvDrivingLicence' and method 'onViewClicked'");
        target.imvDrivingLicence = Utils.castView(view, R.id.imv_driving_licence, "field 'imvDrivingLicence'", ImageView.class);
        view7f0901c2 = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap is not
        // handled as two clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_driving_permit, "field 'imgDrivingPermit' and method 'onViewClicked'");
        target.imgDrivingPermit = Utils.castView(view, R.id.img_driving_permit, "field 'imgDrivingPermit'", ImageView.class);
        view7f0901a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_rest, "field 'btnRest' and method 'onViewClicked'");
        target.btnRest = Utils.castView(view, R.id.btn_rest, "field 'btnRest'", StateButton.class);
        view7f0900c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'onViewClicked'");
        // Neither button has its own handler; onViewClicked tells them apart by view id.
        target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", StateButton.class);
        view7f090087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_driving_licence, "field 'txtDrivingLicence' and method 'onViewClicked'");
        target.txtDrivingLicence = Utils.castView(view, R.id.txt_driving_licence, "field 'txtDrivingLicence'", TextView.class);
        view7f0905b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_driving_permit, "field 'txtDrivingPermit' and method 'onViewClicked'");
        target.txtDrivingPermit = Utils.castView(view, R.id.txt_driving_permit, "field 'txtDrivingPermit'", TextView.class);
        view7f0905b1 = view;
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
        SetCarNumberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail at the check above.
        this.target = null;

        target.edtLicensePlate = null;
        target.imvDrivingLicence = null;
        target.imgDrivingPermit = null;
        target.btnRest = null;
        target.btnBind = null;
        target.txtDrivingLicence = null;
        target.txtDrivingPermit = null;

        // Removing each listener drops the view's reference back to the activity through the
        // anonymous listener.
        view7f0901c2.setOnClickListener(null);
        view7f0901c2 = null;
        view7f0901a5.setOnClickListener(null);
        view7f0901a5 = null;
        view7f0900c0.setOnClickListener(null);
        view7f0900c0 = null;
        view7f090087.setOnClickListener(null);
        view7f090087 = null;
        view7f0905b0.setOnClickListener(null);
        view7f0905b0 = null;
        view7f0905b1.setOnClickListener(null);
        view7f0905b1 = null;
    }
}
