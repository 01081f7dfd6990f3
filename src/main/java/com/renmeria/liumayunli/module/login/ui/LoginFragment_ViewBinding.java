/*
 * Wires LoginFragment's layout views to its fields and routes their clicks to onViewClicked.
 * LoginFragment calls ButterKnife.bind in onCreateView to create it. The constructor looks up each
 * view by id and casts it to the field's type. For the seven clickable views it also sets a
 * listener and keeps the view in its own field. unbind reverses this: it clears the target's
 * twelve fields, removes the seven listeners, and may run only once.
 */
package com.renmeria.liumayunli.module.login.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.liumayunli.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, and that null is how a second unbind is detected.
   */
  private LoginFragment target;

  /**
   * Each view field holds one clickable view so unbind can remove its listener after the target's
   * fields are cleared.
   */
  private View view7f0905bf;

  private View view7f09009e;

  private View view7f0905f8;

  private View view7f090284;

  private View view7f09009c;

  private View view7f090501;

  private View view7f090502;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name when the id is missing or the view
    // has the wrong type, so the layout and the fields must agree.
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", EditText.class);
    // For clickable views the lookup and the cast are split, so the raw view can be kept for its
    // listener while the cast result goes to the field.
    view = Utils.findRequiredView(source, R.id.txt_get_verify_code, "field 'txtGetVerifyCode' and method 'onViewClicked'");
    target.txtGetVerifyCode = Utils.castView(view, R.id.txt_get_verify_code, "field 'txtGetVerifyCode'", TextView.class);
    view7f0905bf = view;
    // The listener passes the clicked view on, and onViewClicked tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    view7f09009e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_register, "field 'txtRegister' and method 'onViewClicked'");
    target.txtRegister = Utils.castView(view, R.id.txt_register, "field 'txtRegister'", TextView.class);
    view7f0905f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // txtPhoneNo carries no listener; clicks on the surrounding llayoutCall read its text.
    target.txtPhoneNo = Utils.findRequiredViewAsType(source, R.id.txt_phone_no, "field 'txtPhoneNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llayout_call, "field 'llayoutCall' and method 'onViewClicked'");
    target.llayoutCall = Utils.castView(view, R.id.llayout_call, "field 'llayoutCall'", LinearLayout.class);
    view7f090284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_js, "field 'btnJs' and method 'onViewClicked'");
    target.btnJs = Utils.castView(view, R.id.btn_js, "field 'btnJs'", TextView.class);
    view7f09009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // The checkbox has no listener; login() reads its checked state only when the login button is
    // pressed.
    target.check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'check'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    view7f090501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy2, "field 'tvPrivacy2' and method 'onViewClicked'");
    target.tvPrivacy2 = Utils.castView(view, R.id.tv_privacy2, "field 'tvPrivacy2'", TextView.class);
    view7f090502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what the countdown's null checks on txtGetVerifyCode in LoginFragment
    // depend on after the view is gone.
    target.edtAccount = null;
    target.txtGetVerifyCode = null;
    target.edtPassword = null;
    target.btnLogin = null;
    target.txtRegister = null;
    target.txtPhoneNo = null;
    target.llayoutCall = null;
    target.btnJs = null;
    target.tvVersion = null;
    target.check = null;
    target.tvPrivacy = null;
    target.tvPrivacy2 = null;

    // Removing each listener stops the views from calling into the fragment after unbinding, and
    // dropping the view fields releases those views.
    view7f0905bf.setOnClickListener(null);
    view7f0905bf = null;
    view7f09009e.setOnClickListener(null);
    view7f09009e = null;
    view7f0905f8.setOnClickListener(null);
    view7f0905f8 = null;
    view7f090284.setOnClickListener(null);
    view7f090284 = null;
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
    view7f090501.setOnClickListener(null);
    view7f090501 = null;
    view7f090502.setOnClickListener(null);
    view7f090502 = null;
  }
}
