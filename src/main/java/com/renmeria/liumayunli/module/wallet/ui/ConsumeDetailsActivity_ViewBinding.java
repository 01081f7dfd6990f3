/*
 * Connects ConsumeDetailsActivity to its nine views. The constructor looks up each id inside a
 * root view and stores the result in the matching activity field, and unbind sets all nine fields
 * back to null. The one-argument constructor uses the activity window's decor view as that root,
 * so it has to run after the content view is set. unbind may run only once, because it clears
 * target and throws on a second call.
 */
package com.renmeria.liumayunli.module.wallet.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeria.liumayunli.R;

public class ConsumeDetailsActivity_ViewBinding implements Unbinder {
    private ConsumeDetailsActivity target;

    @UiThread
    public ConsumeDetailsActivity_ViewBinding(ConsumeDetailsActivity target) {
        // Using the decor view lets the lookups reach every view in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConsumeDetailsActivity_ViewBinding(ConsumeDetailsActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if its id is missing or the view has a different class, so the
        // layout must contain all nine ids.
        target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
        target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
        target.txtBalances = Utils.findRequiredViewAsType(source, R.id.txt_balances, "field 'txtBalances'", TextView.class);
        target.txtBillNo = Utils.findRequiredViewAsType(source, R.id.txt_bill_no, "field 'txtBillNo'", TextView.class);
        target.txtPaymentType = Utils.findRequiredViewAsType(source, R.id.txt_payment_type, "field 'txtPaymentType'", TextView.class);
        target.llayoutBillNo = Utils.findRequiredViewAsType(source, R.id.llayout_bill_no, "field 'llayoutBillNo'", LinearLayout.class);
        target.txtService = Utils.findRequiredViewAsType(source, R.id.txt_service, "field 'txtService'", TextView.class);
        target.llayoutService = Utils.findRequiredViewAsType(source, R.id.llayout_service, "field 'llayoutService'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsumeDetailsActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtType = null;
        target.txtMoney = null;
        target.txtDate = null;
        target.txtBalances = null;
        target.txtBillNo = null;
        target.txtPaymentType = null;
        target.llayoutBillNo = null;
        target.txtService = null;
        target.llayoutService = null;
    }
}
