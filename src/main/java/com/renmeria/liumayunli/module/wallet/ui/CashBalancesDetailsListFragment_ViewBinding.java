/*
 * Connects CashBalancesDetailsListFragment to its views. The constructor looks up rccl and
 * customView by id inside the given root view and stores them in the fragment's fields, and unbind
 * clears those fields again. unbind works only once, because it sets target to null and a second
 * call throws.
 */
package com.renmeria.liumayunli.module.wallet.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.renmeria.liumayunli.R;

public class CashBalancesDetailsListFragment_ViewBinding implements Unbinder {
    private CashBalancesDetailsListFragment target;

    @UiThread
    public CashBalancesDetailsListFragment_ViewBinding(CashBalancesDetailsListFragment target, View source) {
        this.target = target;

        // Each lookup fails at once if the layout lacks the id or holds a view of another class
        // under it.
        target.rccl = Utils.findRequiredViewAsType(source, R.id.rccl, "field 'rccl'", RecyclerView.class);
        target.customView = Utils.findRequiredViewAsType(source, R.id.customView, "field 'customView'", XRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CashBalancesDetailsListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rccl = null;
        target.customView = null;
    }
}
