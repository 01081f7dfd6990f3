/*
 * Binds the add-bank screen's views to the activity's fields. It routes taps on the bank-name
 * field and on the save and reset buttons to the activity's single onViewClicked(View) handler.
 * The constructor looks up each view by id in the source tree and stores it in the target's field.
 * It also keeps the clickable views locally so unbind can detach their listeners later. unbind
 * must run at most once, and afterwards the activity's view fields are null.
 */
package com.renmeria.liumayunli.module.mine.ui;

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

public class AddBankActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks this binding as already released.
     */
    private AddBankActivity target;
    /**
     * Kept only so unbind can remove the click listener; the target's own field is nulled
     * separately.
     */
    private View bankNameView;
    private View btnSaveView;
    private View btnResetView;

    @UiThread
    public AddBankActivity_ViewBinding(AddBankActivity activity) {
        // Uses the window's decor view as the search root, so every id must exist somewhere in the
        // activity's inflated layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AddBankActivity_ViewBinding(final AddBankActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view is not an EditText; the description string names
        // the field in that error.
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName' and method 'onViewClicked'");
        target.tvBankName = Utils.castView(view, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        bankNameView = view;
        // Debounced so a rapid double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed through so the one handler can tell the three views
                // apart by id.
                target.onViewClicked(clickedView);
            }
        });
        target.edtCardNo = Utils.findRequiredViewAsType(source, R.id.edt_card_no, "field 'edtCardNo'", EditText.class);
        target.edtID = Utils.findRequiredViewAsType(source, R.id.edt_id, "field 'edtID'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", StateButton.class);
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
        target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", StateButton.class);
        btnResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddBankActivity target = this.target;
        // A second call fails here because the first call set target to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtName = null;
        target.tvBankName = null;
        target.edtCardNo = null;
        target.edtID = null;
        target.btnSave = null;
        target.btnReset = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        bankNameView.setOnClickListener(null);
        bankNameView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
        btnResetView.setOnClickListener(null);
        btnResetView = null;
    }
}
