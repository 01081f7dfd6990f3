/*
 * Connects OtherLicenseFragment to its inflated layout. The constructor looks up the flexbox and
 * the remark line by id and fails if either is missing or has the wrong type. It also routes
 * clicks on tv_other_license to onViewClicked through a debouncing listener. unbind clears these
 * references and the listener, and throws if it is called a second time.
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

public class OtherLicenseFragment_ViewBinding implements Unbinder {
    private OtherLicenseFragment target;

    /**
     * Kept only so that unbind can detach the click listener.
     */
    private View viewTvOtherLicense;

    @UiThread
    public OtherLicenseFragment_ViewBinding(final OtherLicenseFragment target, View source) {
        this.target = target;

        target.flexboxlayout = Utils.findRequiredViewAsType(source, R.id.flexboxlayout, "field 'flexboxlayout'", FlexboxLayout.class);
        target.tvOtherFailed = Utils.findRequiredViewAsType(source, R.id.tv_other_license_failed_reason, "field 'tvOtherFailed'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.tv_other_license, "method 'onViewClicked'");
        viewTvOtherLicense = view;
        // DebouncingOnClickListener ignores repeated taps that arrive in quick succession, so one
        // quick double tap opens the edit screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherLicenseFragment target = this.target;
        // A null target means unbind already ran; a second call throws instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.flexboxlayout = null;
        target.tvOtherFailed = null;

        // Removing the listener stops the view from holding a reference to the fragment.
        viewTvOtherLicense.setOnClickListener(null);
        viewTvOtherLicense = null;
    }
}
