/*
 * Connects AddBankForCashBalanceActivity's annotated fields to the views with matching ids, and
 * routes clicks on btn_reset and txt_address to its onViewClicked. unbind undoes both the field
 * links and the listeners.
 */
package com.renmeria.liumayunli.module.wallet.ui;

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

public class AddBankForCashBalanceActivity_ViewBinding implements Unbinder {
  private AddBankForCashBalanceActivity target;

  private View btnResetView;

  private View txtAddressView;

  @UiThread
  public AddBankForCashBalanceActivity_ViewBinding(AddBankForCashBalanceActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankForCashBalanceActivity_ViewBinding(final AddBankForCashBalanceActivity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw if the id is absent or the view has another type, so a
    // layout mismatch fails when the activity binds.
    target.edtBankName = Utils.findRequiredViewAsType(source, R.id.edt_bank_name, "field 'edtBankName'", EditText.class);
    target.edtCardNo = Utils.findRequiredViewAsType(source, R.id.edt_card_no, "field 'edtCardNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", StateButton.class);
    // The view is kept so unbind can remove its click listener later.
    btnResetView = view;
    // The debouncing listener filters rapid repeated clicks before passing the clicked view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtBankSubName = Utils.findRequiredViewAsType(source, R.id.edt_bank_sub_name, "field 'edtBankSubName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_address, "field 'txtAddress' and method 'onViewClicked'");
    target.txtAddress = Utils.castView(view, R.id.txt_address, "field 'txtAddress'", TextView.class);
    txtAddressView = view;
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
    AddBankForCashBalanceActivity target = this.target;
    // A second unbind throws, because a null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtBankName = null;
    target.edtCardNo = null;
    target.btnReset = null;
    target.edtBankSubName = null;
    target.txtAddress = null;

    // Removing the listeners drops their references back to the activity.
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    txtAddressView.setOnClickListener(null);
    txtAddressView = null;
  }
}
