/*
 * Connects WorkPortActivity to its five views. The port label, the update button and the send-code
 * link also forward debounced clicks to the single onViewClicked(View), passing the tapped view so
 * the activity can switch on its id. The one-argument constructor searches the window's decor
 * view. unbind nulls every field, detaches the three listeners, and throws if it is called twice.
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
import com.renmeria.liumayunli.R;

public class WorkPortActivity_ViewBinding implements Unbinder {
    private WorkPortActivity target;

    /**
     * The three clickable views, kept so that unbind can remove their listeners.
     */
    private View viewTvWorkPort;
    private View viewBtnUpdateWorkPort;
    private View viewTxtGetVerifyCode;

    @UiThread
    public WorkPortActivity_ViewBinding(WorkPortActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkPortActivity_ViewBinding(final WorkPortActivity target, View source) {
        this.target = target;

        // This lookup feeds both the field and the click handler; castView checks that the view is
        // a TextView.
        View view = Utils.findRequiredView(source, R.id.tv_work_port, "field 'tvWorkPort' and method 'onViewClicked'");
        target.tvWorkPort = Utils.castView(view, R.id.tv_work_port, "field 'tvWorkPort'", TextView.class);
        viewTvWorkPort = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing p0, the tapped view, lets onViewClicked tell the three click sources
                // apart by id.
                target.onViewClicked(p0);
            }
        });

        View view1 = Utils.findRequiredView(source, R.id.btn_update_work_port, "field 'btnUpdateWorkPort' and method 'onViewClicked'");
        target.btnUpdateWorkPort = Utils.castView(view1, R.id.btn_update_work_port, "field 'btnUpdateWorkPort'", StateButton.class);
        viewBtnUpdateWorkPort = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The account and code fields have no click handlers, so a plain typed lookup is enough.
        target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", EditText.class);

        View view2 = Utils.findRequiredView(source, R.id.txt_get_verify_code, "field 'txtGetVerifyCode' and method 'onViewClicked'");
        target.txtGetVerifyCode = Utils.castView(view2, R.id.txt_get_verify_code, "field 'txtGetVerifyCode'", TextView.class);
        viewTxtGetVerifyCode = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkPortActivity target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields stops the activity from holding detached views after unbinding.
        target.tvWorkPort = null;
        target.btnUpdateWorkPort = null;
        target.edtAccount = null;
        target.txtGetVerifyCode = null;
        target.edtPassword = null;

        // Each listener is removed before its reference is dropped, so none of the views keeps
        // pointing at the activity.
        viewTvWorkPort.setOnClickListener(null);
        viewTvWorkPort = null;
        viewBtnUpdateWorkPort.setOnClickListener(null);
        viewBtnUpdateWorkPort = null;
        viewTxtGetVerifyCode.setOnClickListener(null);
        viewTxtGetVerifyCode = null;
    }
}
