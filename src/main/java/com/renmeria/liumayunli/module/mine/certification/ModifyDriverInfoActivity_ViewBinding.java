/*
 * Binds the views of a ModifyDriverInfoActivity layout to the activity's fields and click handler,
 * and later undoes that binding. The two-argument constructor finds each required view by id under
 * the source view, casts it to the field's type and assigns it to the activity. Six of those views
 * also get a DebouncingOnClickListener that forwards to target.onViewClicked, and each of the six
 * is kept in a field of its own. unbind must come after construction and may run only once: it
 * nulls the activity's view fields, detaches the six listeners and throws on a second call.
 */
package com.renmeria.liumayunli.module.mine.certification;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.deadline.statebutton.StateButton;
import com.google.android.flexbox.FlexboxLayout;
import com.renmeria.liumayunli.R;

public class ModifyDriverInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so a null here means the bindings are already
     * gone, which is what unbind checks.
     */
    private ModifyDriverInfoActivity target;

    /**
     * These six fields hold the views that received click listeners, so unbind can detach them
     * later; only the two-argument constructor assigns them.
     */
    private View view7f090465;
    private View view7f090461;
    private View view7f090462;
    private View view7f090467;
    private View view7f090466;
    private View view7f0900a2;

    @UiThread
    public ModifyDriverInfoActivity_ViewBinding(ModifyDriverInfoActivity target) {
        // Searches the whole window's decor view, so the activity's content view must already be
        // set or the lookups below will fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyDriverInfoActivity_ViewBinding(final ModifyDriverInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up the view and casts it in one step; a missing id or wrong
        // view class throws, and the quoted text names the field in that error.
        target.flexboxlayout = Utils.findRequiredViewAsType(source, R.id.flexboxlayout, "field 'flexboxlayout'", FlexboxLayout.class);
        target.etDriverCardPhone = Utils.findRequiredViewAsType(source, R.id.et_driver_card_phone, "field 'etDriverCardPhone'", EditText.class);
        target.etDriverCardDriverName = Utils.findRequiredViewAsType(source, R.id.et_driver_card_driver_name, "field 'etDriverCardDriverName'", EditText.class);
        target.etDriverCardNumber = Utils.findRequiredViewAsType(source, R.id.et_driver_card_number, "field 'etDriverCardNumber'", EditText.class);
        // Clickable views are found first and cast separately so the same View object both fills
        // the field and receives the listener.
        View view3 = Utils.findRequiredView(source, R.id.tv_driver_card_sex, "field 'tvDriverCardSex' and method 'onViewClicked'");
        target.tvDriverCardSex = Utils.castView(view3, R.id.tv_driver_card_sex, "field 'tvDriverCardSex'", TextView.class);
        view7f090465 = view3;
        // The debouncing listener drops a rapid repeat click, so a double tap on this field
        // reaches onViewClicked once.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same handler with the clicked view, so onViewClicked
                // itself must tell the six sources apart.
                target.onViewClicked(v);
            }
        });
        target.etDriverCardNational = Utils.findRequiredViewAsType(source, R.id.et_driver_card_national, "field 'etDriverCardNational'", EditText.class);
        target.etDriverCardAddrss = Utils.findRequiredViewAsType(source, R.id.et_driver_card_addrss, "field 'etDriverCardAddrss'", EditText.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_driver_card_birth, "field 'tvDriverCardBirth' and method 'onViewClicked'");
        target.tvDriverCardBirth = Utils.castView(view2, R.id.tv_driver_card_birth, "field 'tvDriverCardBirth'", TextView.class);
        view7f090461 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.tv_driver_card_first_time, "field 'tvDriverCardFirstTime' and method 'onViewClicked'");
        target.tvDriverCardFirstTime = Utils.castView(view1, R.id.tv_driver_card_first_time, "field 'tvDriverCardFirstTime'", TextView.class);
        view7f090462 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etDriverCardPermitType = Utils.findRequiredViewAsType(source, R.id.et_driver_card_permit_type, "field 'etDriverCardPermitType'", EditText.class);
        View view0 = Utils.findRequiredView(source, R.id.tv_driver_card_valid_time_start, "field 'tvDriverCardValidTimeStart' and method 'onViewClicked'");
        target.tvDriverCardValidTimeStart = Utils.castView(view0, R.id.tv_driver_card_valid_time_start, "field 'tvDriverCardValidTimeStart'", TextView.class);
        view7f090467 = view0;
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The divider gets no listener, so it has no kept reference and unbind only nulls its
        // field.
        target.tvDriverCardValidateTimeDivide = Utils.findRequiredViewAsType(source, R.id.tv_driver_card_validate_time_divide, "field 'tvDriverCardValidateTimeDivide'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_driver_card_valid_time_end, "field 'tvDriverCardValidTimeEnd' and method 'onViewClicked'");
        target.tvDriverCardValidTimeEnd = Utils.castView(view, R.id.tv_driver_card_valid_time_end, "field 'tvDriverCardValidTimeEnd'", TextView.class);
        view7f090466 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The button must be a StateButton in the layout, or castView throws and binding stops
        // partway.
        View view1s = Utils.findRequiredView(source, R.id.btn_modify_driver_info, "field 'btnModifyDriverInfo' and method 'onViewClicked'");
        target.btnModifyDriverInfo = Utils.castView(view1s, R.id.btn_modify_driver_info, "field 'btnModifyDriverInfo'", StateButton.class);
        view7f0900a2 = view1s;
        view1s.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ModifyDriverInfoActivity target = this.target;
        // Fails fast on a repeated unbind instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest of the teardown makes any later call hit the check
        // above.
        this.target = null;

        // Dropping these references stops the activity from holding its views after unbind.
        target.flexboxlayout = null;
        target.etDriverCardPhone = null;
        target.etDriverCardDriverName = null;
        target.etDriverCardNumber = null;
        target.tvDriverCardSex = null;
        target.etDriverCardNational = null;
        target.etDriverCardAddrss = null;
        target.tvDriverCardBirth = null;
        target.tvDriverCardFirstTime = null;
        target.etDriverCardPermitType = null;
        target.tvDriverCardValidTimeStart = null;
        target.tvDriverCardValidateTimeDivide = null;
        target.tvDriverCardValidTimeEnd = null;
        target.btnModifyDriverInfo = null;

        // Each anonymous listener captures target, so leaving it on the view would keep the
        // activity reachable; detaching before nulling the field also avoids losing the only
        // reference needed to remove it.
        view7f090465.setOnClickListener(null);
        view7f090465 = null;
        view7f090461.setOnClickListener(null);
        view7f090461 = null;
        view7f090462.setOnClickListener(null);
        view7f090462 = null;
        view7f090467.setOnClickListener(null);
        view7f090467 = null;
        view7f090466.setOnClickListener(null);
        view7f090466 = null;
        view7f0900a2.setOnClickListener(null);
        view7f0900a2 = null;
    }
}
