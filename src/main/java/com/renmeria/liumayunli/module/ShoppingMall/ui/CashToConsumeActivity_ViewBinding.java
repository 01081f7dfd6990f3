/*
 * Connects CashToConsumeActivity's annotated view fields and its submit handler to the views of
 * its layout, and releases them again. The constructor looks up each id under the given root view,
 * assigns the typed view to the activity field, and puts a debouncing click listener on the submit
 * button that calls onViewClicked. unbind reverses all of this.
 */
package com.renmeria.liumayunli.module.ShoppingMall.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;

public class CashToConsumeActivity_ViewBinding implements Unbinder {
    private CashToConsumeActivity target;

    /**
     * Holds the submit button separately so unbind can remove its listener after the activity's
     * field has been cleared.
     */
    private View view7f090089;

    @UiThread
    public CashToConsumeActivity_ViewBinding(CashToConsumeActivity target) {
        // Uses the window's decor view as the root, so lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CashToConsumeActivity_ViewBinding(final CashToConsumeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error message.
        target.tvCashRemain = Utils.findRequiredViewAsType(source, R.id.tv_cash_remain, "field 'tvCashRemain'", TextView.class);
        target.tvCashToConsume = Utils.findRequiredViewAsType(source, R.id.tv_cash_to_consume, "field 'tvCashToConsume'", TextView.class);
        target.tvCashToConsumeWarn = Utils.findRequiredViewAsType(source, R.id.tv_cash_to_consume_warn, "field 'tvCashToConsumeWarn'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_cash_to_consume_submit, "field 'btnCashToConsumeSubmit' and method 'onViewClicked'");
        target.btnCashToConsumeSubmit = Utils.castView(view, R.id.btn_cash_to_consume_submit, "field 'btnCashToConsumeSubmit'", StateButton.class);
        view7f090089 = view;
        // The debouncing listener drops taps that come too soon after one it already passed on, so
        // a double tap does not send two conversion requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.etCashToConsume = Utils.findRequiredViewAsType(source, R.id.et_cash_to_consume, "field 'etCashToConsume'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CashToConsumeActivity target = this.target;
        // Bindings can be cleared only once; a second call fails here because the first call set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCashRemain = null;
        target.tvCashToConsume = null;
        target.tvCashToConsumeWarn = null;
        target.btnCashToConsumeSubmit = null;
        target.etCashToConsume = null;

        view7f090089.setOnClickListener(null);
        view7f090089 = null;
    }
}
