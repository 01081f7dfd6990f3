/*
 * Binds the bank-account screen's list and add-account row to the activity's fields. It forwards
 * debounced taps on that row to the activity's no-argument onViewClicked. unbind clears the
 * fields, detaches the listener, and throws if called a second time.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.liumayunli.R;

public class BankAccountActivity_ViewBinding implements Unbinder {
    private BankAccountActivity target;
    /**
     * Held only so unbind can remove the row's click listener.
     */
    private View llayoutAddBankView;

    @UiThread
    public BankAccountActivity_ViewBinding(BankAccountActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BankAccountActivity_ViewBinding(final BankAccountActivity target, View source) {
        this.target = target;

        View view;
        target.bankRccl = Utils.findRequiredViewAsType(source, R.id.bank_rccl, "field 'bankRccl'", RecyclerView.class);
        // One lookup serves both the cast field below and the listener.
        view = Utils.findRequiredView(source, R.id.llayout_add_bank, "field 'llayoutAddBank' and method 'onViewClicked'");
        target.llayoutAddBank = Utils.castView(view, R.id.llayout_add_bank, "field 'llayoutAddBank'", LinearLayout.class);
        llayoutAddBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The handler takes no view, since the row is the only clickable view bound here.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BankAccountActivity target = this.target;
        // target is nulled on the first call, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bankRccl = null;
        target.llayoutAddBank = null;

        llayoutAddBankView.setOnClickListener(null);
        llayoutAddBankView = null;
    }
}
