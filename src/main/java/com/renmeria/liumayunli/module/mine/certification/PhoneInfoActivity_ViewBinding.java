/*
 * Connects PhoneInfoActivity to its views. tvPhoneInfo and btnUpdatePhone are looked up by id. A
 * debounced click on the button is forwarded to onViewClicked. unbind nulls both fields, detaches
 * the listener, and throws if it is called twice.
 */
package com.renmeria.liumayunli.module.mine.certification;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;

public class PhoneInfoActivity_ViewBinding implements Unbinder {
    private PhoneInfoActivity target;

    private View viewBtnUpdatePhone;

    @UiThread
    public PhoneInfoActivity_ViewBinding(PhoneInfoActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneInfoActivity_ViewBinding(final PhoneInfoActivity target, View source) {
        this.target = target;

        target.tvPhoneInfo = Utils.findRequiredViewAsType(source, R.id.tv_phone_info, "field 'tvPhoneInfo'", TextView.class);

        // One lookup serves both the field and the click handler; castView then checks that the
        // view really is a StateButton before it is assigned.
        View view = Utils.findRequiredView(source, R.id.btn_update_phone, "field 'btnUpdatePhone' and method 'onViewClicked'");
        target.btnUpdatePhone = Utils.castView(view, R.id.btn_update_phone, "field 'btnUpdatePhone'", StateButton.class);
        viewBtnUpdatePhone = view;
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
        // The target is read into a local and the field is cleared first, so a second unbind finds
        // null and throws.
        PhoneInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvPhoneInfo = null;
        target.btnUpdatePhone = null;

        // Detaching the listener stops the button from holding a reference to the activity after
        // unbinding.
        viewBtnUpdatePhone.setOnClickListener(null);
        viewBtnUpdatePhone = null;
    }
}
