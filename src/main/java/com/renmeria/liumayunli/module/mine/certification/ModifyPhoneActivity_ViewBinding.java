/*
 * Connects ModifyPhoneActivity to its layout through ButterKnife. The constructor looks up the
 * four views by id, stores them in the activity's fields and attaches click listeners; unbind
 * undoes both. The views are also kept here so their listeners can still be removed after the
 * activity's references are cleared. unbind may run only once; a second call throws.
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

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  private View edtAccountView;

  private View txtGetVerifyCodeView;

  private View edtPasswordView;

  private View btnModifyPhoneView;

  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    // With no explicit root view, the window's whole decor view is searched, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent, and castView fails
    // when the view is not of the expected type.
    view = Utils.findRequiredView(source, R.id.edt_account, "field 'edtAccount' and method 'onViewClicked'");
    target.edtAccount = Utils.castView(view, R.id.edt_account, "field 'edtAccount'", EditText.class);
    edtAccountView = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, then hands the
    // view to the activity, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_get_verify_code, "field 'txtGetVerifyCode' and method 'onViewClicked'");
    target.txtGetVerifyCode = Utils.castView(view, R.id.txt_get_verify_code, "field 'txtGetVerifyCode'", TextView.class);
    txtGetVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_password, "field 'edtPassword' and method 'onViewClicked'");
    target.edtPassword = Utils.castView(view, R.id.edt_password, "field 'edtPassword'", EditText.class);
    edtPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_modify_phone, "field 'btnModifyPhone' and method 'onViewClicked'");
    target.btnModifyPhone = Utils.castView(view, R.id.btn_modify_phone, "field 'btnModifyPhone'", StateButton.class);
    btnModifyPhoneView = view;
    // The button goes to the no-argument onViewClicked overload, which starts the phone update
    // rather than the id switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later call hit the exception above.
    this.target = null;

    target.edtAccount = null;
    target.txtGetVerifyCode = null;
    target.edtPassword = null;
    target.btnModifyPhone = null;

    edtAccountView.setOnClickListener(null);
    edtAccountView = null;
    txtGetVerifyCodeView.setOnClickListener(null);
    txtGetVerifyCodeView = null;
    edtPasswordView.setOnClickListener(null);
    edtPasswordView = null;
    btnModifyPhoneView.setOnClickListener(null);
    btnModifyPhoneView = null;
  }
}
