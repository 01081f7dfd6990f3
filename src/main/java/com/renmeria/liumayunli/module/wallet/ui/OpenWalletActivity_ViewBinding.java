/*
 * Binds OpenWalletActivity's annotated fields to views in its layout and sends clicks on eight of
 * those views to its onViewClicked. The one-argument constructor uses the activity's decor view as
 * the root for the lookups. The two-argument constructor looks up each view by id, casts it to the
 * field's type, and keeps the clickable views in fields so that unbind can later remove their
 * listeners. unbind clears every target field and listener, and it may run only once.
 */
package com.renmeria.liumayunli.module.wallet.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.deadline.statebutton.StateButton;
import com.dilusense.customkeyboard.MyKeyBoardView;
import com.renmeria.liumayunli.R;

public class OpenWalletActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used there as a guard, so a second unbind is detected.
   */
  private OpenWalletActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener after the activity fields
   * are cleared.
   */
  private View view7f0801e1;

  private View view7f0801e9;

  private View view7f080202;

  private View view7f0800d9;

  private View view7f080200;

  private View view7f080204;

  private View view7f080205;

  private View view7f0800ef;

  @UiThread
  public OpenWalletActivity_ViewBinding(OpenWalletActivity target) {
    // Using the decor view as the root lets lookups reach every view in the window, including the
    // toolbar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenWalletActivity_ViewBinding(final OpenWalletActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, makes this throw with the quoted field
    // description, so layout and field types must agree.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtId = Utils.findRequiredViewAsType(source, R.id.edt_id, "field 'edtId'", EditText.class);
    target.edtCardNo = Utils.findRequiredViewAsType(source, R.id.edt_card_no, "field 'edtCardNo'", EditText.class);
    // Each clickable view follows the same steps: find it, cast it into the field, store it for
    // unbind, then attach a debouncing listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.txt_address, "field 'txtAddress' and method 'onViewClicked'");
    target.txtAddress = Utils.castView(view, R.id.txt_address, "field 'txtAddress'", TextView.class);
    view7f0801e1 = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // cannot start two screens or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_identify, "field 'txtIdentify' and method 'onViewClicked'");
    target.txtIdentify = Utils.castView(view, R.id.txt_identify, "field 'txtIdentify'", TextView.class);
    view7f0801e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_person_and_car, "field 'txtPersonAndCar' and method 'onViewClicked'");
    target.txtPersonAndCar = Utils.castView(view, R.id.txt_person_and_car, "field 'txtPersonAndCar'", TextView.class);
    view7f080202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button is bound as a StateButton, so the layout must declare that type for this id.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", StateButton.class);
    view7f0800d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_open_bank_name, "field 'txtOpenBankName' and method 'onViewClicked'");
    target.txtOpenBankName = Utils.castView(view, R.id.txt_open_bank_name, "field 'txtOpenBankName'", TextView.class);
    view7f080200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_bank_sub_name, "field 'txtBankSubName' and method 'onViewClicked'");
    target.txtBankSubName = Utils.castView(view, R.id.txt_bank_sub_name, "field 'txtBankSubName'", TextView.class);
    view7f080204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound without click handlers; text fields and the keyboard view are only
    // read or configured by the activity.
    target.edtOpenBankName = Utils.findRequiredViewAsType(source, R.id.edt_open_bank_name, "field 'edtOpenBankName'", EditText.class);
    target.edtBankSubName = Utils.findRequiredViewAsType(source, R.id.edt_bank_sub_name, "field 'edtBankSubName'", EditText.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", MyKeyBoardView.class);
    view = Utils.findRequiredView(source, R.id.txt_protocol, "field 'txtProtocol' and method 'onViewClicked'");
    target.txtProtocol = Utils.castView(view, R.id.txt_protocol, "field 'txtProtocol'", TextView.class);
    view7f080205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receive_fee, "field 'tvReceiveFee' and method 'onViewClicked'");
    target.tvReceiveFee = Utils.castView(view, R.id.tv_receive_fee, "field 'tvReceiveFee'", TextView.class);
    view7f0800ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Toolbar views are bound here, and the activity's setUpToolbar call sets the title.
    target.toolbarLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_left, "field 'toolbarLeft'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The checkbox is bound without a click handler because the activity adds its own
    // checked-change listener in initView.
    target.cbReceiveFee = Utils.findRequiredViewAsType(source, R.id.cb_receive_fee, "field 'cbReceiveFee'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenWalletActivity target = this.target;
    // Calling unbind twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping views alive after the bindings are
    // released.
    target.edtName = null;
    target.edtId = null;
    target.edtCardNo = null;
    target.txtAddress = null;
    target.txtIdentify = null;
    target.txtPersonAndCar = null;
    target.btnSave = null;
    target.txtOpenBankName = null;
    target.txtBankSubName = null;
    target.edtOpenBankName = null;
    target.edtBankSubName = null;
    target.keyboardView = null;
    target.txtProtocol = null;
    target.tvReceiveFee = null;
    target.toolbarLeft = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.cbReceiveFee = null;

    // Removing each listener breaks the link from the view back to the activity through target.
    view7f0801e1.setOnClickListener(null);
    view7f0801e1 = null;
    view7f0801e9.setOnClickListener(null);
    view7f0801e9 = null;
    view7f080202.setOnClickListener(null);
    view7f080202 = null;
    view7f0800d9.setOnClickListener(null);
    view7f0800d9 = null;
    view7f080200.setOnClickListener(null);
    view7f080200 = null;
    view7f080204.setOnClickListener(null);
    view7f080204 = null;
    view7f080205.setOnClickListener(null);
    view7f080205 = null;
    view7f0800ef.setOnClickListener(null);
    view7f0800ef = null;
  }
}
