/*
 * Connects RegisterFragment to its inflated layout. The constructor finds each required view by
 * id, casts it into the fragment's field, and attaches a debounced click listener that forwards to
 * onViewClicked for every id that method handles. The clickable views are also kept in private
 * fields so unbind can detach their listeners. unbind nulls the fragment's view fields and those
 * listeners, and it may run only once per binding.
 */
package com.renmeria.liumayunli.module.login.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.liumayunli.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private RegisterFragment target;

  /**
   * Each of these private fields keeps a clicked view only so unbind can remove its listener; the
   * fragment's own fields are nulled separately.
   */
  private View viewGetVerifyCode;

  private View viewRegister;

  private View viewLogin;

  private View viewCall;

  private View viewProtocolImage;

  private View viewProtocol;

  private View viewPort;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has a different type,
    // so layout changes must keep these ids and types.
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_get_verify_code, "field 'txtGetVerifyCode' and method 'onViewClicked'");
    target.txtGetVerifyCode = Utils.castView(view, R.id.txt_get_verify_code, "field 'txtGetVerifyCode'", TextView.class);
    viewGetVerifyCode = view;
    // DebouncingOnClickListener drops quick repeated clicks before they reach onViewClicked, which
    // limits, for example, duplicate register requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.edtInviteCode = Utils.findRequiredViewAsType(source, R.id.edt_invite_code, "field 'edtInviteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_login, "field 'txtLogin' and method 'onViewClicked'");
    target.txtLogin = Utils.castView(view, R.id.txt_login, "field 'txtLogin'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_call, "field 'llayoutCall' and method 'onViewClicked'");
    target.llayoutCall = Utils.castView(view, R.id.llayout_call, "field 'llayoutCall'", LinearLayout.class);
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtPhoneNo = Utils.findRequiredViewAsType(source, R.id.txt_phone_no, "field 'txtPhoneNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_protocol, "field 'imgProtocol' and method 'onViewClicked'");
    target.imgProtocol = Utils.castView(view, R.id.img_protocol, "field 'imgProtocol'", ImageView.class);
    viewProtocolImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    viewProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvPort = Utils.findRequiredViewAsType(source, R.id.tv_port, "field 'tvPort'", TextView.class);
    // ll_port is bound only for its click listener and has no matching field in the fragment, so
    // only viewPort holds it.
    view = Utils.findRequiredView(source, R.id.ll_port, "method 'onViewClicked'");
    viewPort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // The target is cleared before any other work, so a second unbind call fails here instead of
    // calling methods on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtAccount = null;
    target.txtGetVerifyCode = null;
    target.edtPassword = null;
    target.edtInviteCode = null;
    target.btnRegister = null;
    target.txtLogin = null;
    target.llayoutCall = null;
    target.txtPhoneNo = null;
    target.imgProtocol = null;
    target.tvProtocol = null;
    target.tvVersion = null;
    target.tvPort = null;

    // Listeners are detached so the views no longer hold references back to the fragment through
    // the anonymous classes.
    viewGetVerifyCode.setOnClickListener(null);
    viewGetVerifyCode = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewProtocolImage.setOnClickListener(null);
    viewProtocolImage = null;
    viewProtocol.setOnClickListener(null);
    viewProtocol = null;
    viewPort.setOnClickListener(null);
    viewPort = null;
  }
}
