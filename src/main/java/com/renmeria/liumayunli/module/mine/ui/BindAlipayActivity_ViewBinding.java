/*
 * Binds the Alipay screen's account field, reset and check buttons, and bottom row to the
 * activity's fields. It forwards debounced taps on both buttons to the activity's onClick(View). A
 * lookup fails with an error naming the field if an id is missing from the layout. unbind clears
 * every field and listener and may run only once.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.liumayunli.R;

public class BindAlipayActivity_ViewBinding implements Unbinder {
    private BindAlipayActivity target;
    /**
     * Kept so unbind can detach the reset button's listener.
     */
    private View btnRestView;
    private View btnCheckView;

    @UiThread
    public BindAlipayActivity_ViewBinding(BindAlipayActivity activity) {
        // Searches from the decor view, which covers the whole activity layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BindAlipayActivity_ViewBinding(final BindAlipayActivity target, View source) {
        this.target = target;

        View view;
        target.edtAlipayAccount = Utils.findRequiredViewAsType(source, R.id.edt_alipay_account, "field 'edtAlipayAccount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_rest, "field 'btnRest' and method 'onClick'");
        target.btnRest = Utils.castView(view, R.id.btn_rest, "field 'btnRest'", Button.class);
        btnRestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passes the tapped view so onClick can tell the two buttons apart by id.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_check, "field 'btnCheck' and method 'onClick'");
        target.btnCheck = Utils.castView(view, R.id.btn_check, "field 'btnCheck'", Button.class);
        btnCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Bound as a field only; the bottom row gets no listener, so unbind just nulls the field.
        target.llayoutBottom = Utils.findRequiredViewAsType(source, R.id.llayout_bottom, "field 'llayoutBottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindAlipayActivity target = this.target;
        // The first call nulls target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtAlipayAccount = null;
        target.btnRest = null;
        target.btnCheck = null;
        target.llayoutBottom = null;

        btnRestView.setOnClickListener(null);
        btnRestView = null;
        btnCheckView.setOnClickListener(null);
        btnCheckView = null;
    }
}
