/*
 * Connects AcceptOrderActivity's annotated fields to views found under a root view and routes
 * clicks on both buttons to onViewClicked. The constructor looks up each view by id, requiring it
 * to exist and to have the declared type. It keeps the two button views so that unbind can later
 * clear their listeners along with every field. unbind works once; a second call throws.
 */
package com.renmeria.liumayunli.module.home.ui;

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

public class AcceptOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set back to null by unbind, which uses that null to detect a
   * repeated call.
   */
  private AcceptOrderActivity target;

  /**
   * Keeps the cancel button view so unbind can remove its click listener after the target's fields
   * are cleared.
   */
  private View view2131296392;

  /**
   * Keeps the ok button view for the same listener removal in unbind.
   */
  private View view2131296428;

  @UiThread
  public AcceptOrderActivity_ViewBinding(AcceptOrderActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcceptOrderActivity_ViewBinding(final AcceptOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.txtReceivePersonName = Utils.findRequiredViewAsType(source, R.id.txt_receive_person_name, "field 'txtReceivePersonName'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtBank = Utils.findRequiredViewAsType(source, R.id.edt_bank, "field 'edtBank'", EditText.class);
    target.edtBankAccount = Utils.findRequiredViewAsType(source, R.id.edt_bank_account, "field 'edtBankAccount'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    target.edtReceiveLicensePlate = Utils.findRequiredViewAsType(source, R.id.edt_receive_license_plate, "field 'edtReceiveLicensePlate'", EditText.class);
    target.edtCount = Utils.findRequiredViewAsType(source, R.id.edt_count, "field 'edtCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", StateButton.class);
    view2131296392 = view;
    // The DebouncingOnClickListener ignores a click arriving right after another and forwards the
    // rest to onViewClicked, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", StateButton.class);
    view2131296428 = view;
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
    AcceptOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtReceivePersonName = null;
    target.edtPhone = null;
    target.edtBank = null;
    target.edtBankAccount = null;
    target.edtAddress = null;
    target.edtReceiveLicensePlate = null;
    target.edtCount = null;
    target.btnCancel = null;
    target.btnOk = null;

    // Listeners are removed through the saved views because the button fields on the target have
    // just been nulled.
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
  }
}
