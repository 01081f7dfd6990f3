/*
 * Finds OrderDetailsActivity's views by id, stores them in the activity's fields and sends clicks
 * on four of them to target.onViewClicked, after the parent binding has done its own binding.
 * unbind undoes this by clearing those fields, removing the listeners and then calling the
 * parent's unbind. Both constructors must run on the UI thread, and unbind works only once.
 */
package com.renmeria.liumayunli.module.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;

public class OrderDetailsActivity_ViewBinding extends BaseOrderDetailActivity_ViewBinding {
    /**
     * Set until unbind; null means the bindings are already cleared.
     */
    private OrderDetailsActivity target;

    /**
     * The clickable views are kept only so unbind can remove their listeners; the three txt views
     * get no activity field.
     */
    private View btnReceiveView;
    private View txtPackingListView;
    private View txtAnnexListView;
    private View txtPhoneView;

    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        // Uses the window's decor view as the root, so ids anywhere in the window are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        // The parent binds first, so the base activity's fields are set before these.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_receive, "field 'btnReceive' and method 'onViewClicked'");
        target.btnReceive = Utils.castView(view, R.id.btn_receive, "field 'btnReceive'", StateButton.class);
        btnReceiveView = view;
        // DebouncingOnClickListener ignores rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one call.
        target.llayoutContent = Utils.findRequiredViewAsType(source, R.id.llayout_content, "field 'llayoutContent'", LinearLayout.class);
        target.llayoutPin = Utils.findRequiredViewAsType(source, R.id.llayout_pin, "field 'llayoutPin'", LinearLayout.class);
        target.llayoutStoreAddressContainer = Utils.findRequiredViewAsType(source, R.id.llayout_store_address_container, "field 'llayoutStoreAddressContainer'", LinearLayout.class);
        target.llReceipt = Utils.findRequiredViewAsType(source, R.id.ll_receipt, "field 'llReceipt'", LinearLayout.class);
        target.llBringGoods = Utils.findRequiredViewAsType(source, R.id.ll_bring_goods, "field 'llBringGoods'", LinearLayout.class);
        target.llPriceUnit = Utils.findRequiredViewAsType(source, R.id.ll_price_unit, "field 'llPriceUnit'", LinearLayout.class);
        target.tvPermitEnterStatus = Utils.findRequiredViewAsType(source, R.id.tv_permit_enter_status, "field 'tvPermitEnterStatus'", TextView.class);
        target.ivRefreshEnter = Utils.findRequiredViewAsType(source, R.id.iv_refresh_enter, "field 'ivRefreshEnter'", ImageView.class);
        target.llPermitState = Utils.findRequiredViewAsType(source, R.id.ll_permit_state, "field 'llPermitState'", LinearLayout.class);
        // Bound for clicks only; the activity keeps no field for this view.
        view = Utils.findRequiredView(source, R.id.txt_packing_list, "method 'onViewClicked'");
        txtPackingListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_annex_list, "method 'onViewClicked'");
        txtAnnexListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_phone, "method 'onViewClicked'");
        txtPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // A second unbind throws instead of failing quietly later.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding these views after unbinding.
        target.btnReceive = null;
        target.llayoutContent = null;
        target.llayoutPin = null;
        target.llayoutStoreAddressContainer = null;
        target.llReceipt = null;
        target.llBringGoods = null;
        target.llPriceUnit = null;
        target.tvPermitEnterStatus = null;
        target.ivRefreshEnter = null;
        target.llPermitState = null;

        // Removing the listeners drops the anonymous classes that reference target.
        btnReceiveView.setOnClickListener(null);
        btnReceiveView = null;
        txtPackingListView.setOnClickListener(null);
        txtPackingListView = null;
        txtAnnexListView.setOnClickListener(null);
        txtAnnexListView = null;
        txtPhoneView.setOnClickListener(null);
        txtPhoneView = null;

        // The parent is unbound last, the reverse of the constructor's order.
        super.unbind();
    }
}
