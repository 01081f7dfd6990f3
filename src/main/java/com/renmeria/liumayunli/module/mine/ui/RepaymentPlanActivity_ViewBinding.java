/*
 * Links RepaymentPlanActivity's two bound TextViews to views in its layout and clears them again
 * on unbind. The single-argument constructor searches the activity's decor view. unbind may run
 * only once; a second call throws IllegalStateException.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeria.liumayunli.R;

public class RepaymentPlanActivity_ViewBinding implements Unbinder {
    private RepaymentPlanActivity target;

    @UiThread
    public RepaymentPlanActivity_ViewBinding(RepaymentPlanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RepaymentPlanActivity_ViewBinding(RepaymentPlanActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view is not a TextView, and its
        // message carries the quoted field name.
        target.tvRepaymentMoney = Utils.findRequiredViewAsType(source, R.id.tv_repayment_money, "field 'tvRepaymentMoney'", TextView.class);
        target.tvRepaymentDate = Utils.findRequiredViewAsType(source, R.id.tv_repayment_date, "field 'tvRepaymentDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RepaymentPlanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind call hit the check above.
        this.target = null;

        target.tvRepaymentMoney = null;
        target.tvRepaymentDate = null;
    }
}
