/*
 * Connects CnpcReChargeHistoryActivity's rccl, customView, txtRechargeTitle and ivEtcCharge fields
 * to views in its layout, and routes the title text view's clicks to onClick. Every lookup is
 * required, so a layout lacking any of these ids fails at bind time. unbind clears the fields and
 * removes the click listener.
 */
package com.renmeria.liumayunli.module.ShoppingMall.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.renmeria.liumayunli.R;

public class CnpcReChargeHistoryActivity_ViewBinding implements Unbinder {
    private CnpcReChargeHistoryActivity target;

    /**
     * Kept so unbind can detach the click listener after the activity's txtRechargeTitle field has
     * been cleared.
     */
    private View view7f0905f7;

    @UiThread
    public CnpcReChargeHistoryActivity_ViewBinding(CnpcReChargeHistoryActivity target) {
        // The decor view as root lets the lookups reach every view of the activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CnpcReChargeHistoryActivity_ViewBinding(final CnpcReChargeHistoryActivity target, View source) {
        this.target = target;

        View view;
        target.rccl = Utils.findRequiredViewAsType(source, R.id.rccl, "field 'rccl'", RecyclerView.class);
        target.customView = Utils.findRequiredViewAsType(source, R.id.customView, "field 'customView'", XRefreshView.class);
        // The same view is both stored in txtRechargeTitle and given the click handler, so the
        // error text names the field and the method.
        view = Utils.findRequiredView(source, R.id.txt_recharge_title, "field 'txtRechargeTitle' and method 'onClick'");
        target.txtRechargeTitle = Utils.castView(view, R.id.txt_recharge_title, "field 'txtRechargeTitle'", TextView.class);
        view7f0905f7 = view;
        // Taps that follow too closely on one already handled are dropped, so the recharge screen
        // is not opened twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.ivEtcCharge = Utils.findRequiredViewAsType(source, R.id.iv_etc_charge, "field 'ivEtcCharge'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CnpcReChargeHistoryActivity target = this.target;
        // Bindings can be cleared only once; a second call throws because target was set to null
        // by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rccl = null;
        target.customView = null;
        target.txtRechargeTitle = null;
        target.ivEtcCharge = null;

        view7f0905f7.setOnClickListener(null);
        view7f0905f7 = null;
    }
}
