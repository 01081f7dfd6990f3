/*
 * Connects ConsumptionDetailsListFragment to its views. The constructor finds rccl and customView
 * by id inside the given root view and writes them into the fragment's fields, and unbind sets
 * both fields to null. Because unbind clears target first, a second call throws instead of running
 * again.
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

public class ConsumptionDetailsListFragment_ViewBinding implements Unbinder {
    private ConsumptionDetailsListFragment target;

    @UiThread
    public ConsumptionDetailsListFragment_ViewBinding(ConsumptionDetailsListFragment target,
                                                      View source) {
        this.target = target;

        // Lookups fail at once if the layout lacks either id or holds another view class under it.
        target.rccl = Utils.findRequiredViewAsType(source, R.id.rccl, "field 'rccl'", RecyclerView.class);
        target.customView = Utils.findRequiredViewAsType(source, R.id.customView, "field 'customView'", XRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsumptionDetailsListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rccl = null;
        target.customView = null;
    }
}
