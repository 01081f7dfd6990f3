/*
 * Connects the pickup screen's views to its fields and handler. After the parent binding has run,
 * it looks up the required photo container and sends OK taps through a debouncing listener to
 * onViewClicked. unbind reverses these steps, clearing the target, the container and the button
 * listener before calling the parent's unbind, and a second unbind throws IllegalStateException.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.liumayunli.R;

public class ElectricFenceBringGoodsActivity_ViewBinding extends ElectriCommonActivity_ViewBinding {
    private ElectricFenceBringGoodsActivity target;

    /**
     * The OK button is kept so that unbind can detach its listener.
     */
    private View view7f0900ac;

    @UiThread
    public ElectricFenceBringGoodsActivity_ViewBinding(ElectricFenceBringGoodsActivity target) {
        // Searches the window's decor view, so the content view must already be set, or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ElectricFenceBringGoodsActivity_ViewBinding(final ElectricFenceBringGoodsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.llRvContainer = Utils.findRequiredViewAsType(source, R.id.ll_rv_container, "field 'llRvContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
        view7f0900ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ElectricFenceBringGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llRvContainer = null;

        view7f0900ac.setOnClickListener(null);
        view7f0900ac = null;

        super.unbind();
    }
}
