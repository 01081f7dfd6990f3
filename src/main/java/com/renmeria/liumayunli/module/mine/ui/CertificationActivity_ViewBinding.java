/*
 * Binds the certification screen's views to fields on a CertificationActivity and sends clicks on
 * seven of those views to its single onViewClicked method. The constructor looks up every view
 * under one root and stores it in the activity, and it keeps the clickable ones in its own fields.
 * unbind later uses those fields to detach the listeners, then clears every reference on both
 * sides. Call unbind at most once per instance.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dilusense.customkeyboard.MyKeyBoardView;
import com.renmeria.liumayunli.R;

public class CertificationActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind, and a null value is how a second unbind call
   * is detected.
   */
  private CertificationActivity target;

  /**
   * Seven views that carry click listeners are kept here only so that unbind can remove those
   * listeners; the other views need no such handle.
   */
  private View btnRestView;
  private View btnCheckView;
  private View llIdPositiveView;
  private View llIdNegativeView;
  private View imgIdForthView;
  private View imgDriverLicenseView;
  private View btnNextView;

  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    // With no root given, the window's decor view is used, so every id below must be found
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different class; the
    // quoted text names the field in that error.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtIdNo = Utils.findRequiredViewAsType(source, R.id.edt_id_no, "field 'edtIdNo'", EditText.class);
    // Clickable views are found and cast in two steps because the same view object is needed for
    // the typed field, for the listener and for the saved handle.
    view = Utils.findRequiredView(source, R.id.btn_rest, "field 'btnRest' and method 'onViewClicked'");
    target.btnRest = Utils.castView(view, R.id.btn_rest, "field 'btnRest'", Button.class);
    btnRestView = view;
    // Each listener forwards the clicked view itself, so onViewClicked must tell the sources apart
    // by view id. The debouncing base class drops a click that arrives while a previous one is
    // still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check, "field 'btnCheck' and method 'onViewClicked'");
    target.btnCheck = Utils.castView(view, R.id.btn_check, "field 'btnCheck'", Button.class);
    btnCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgIdFirst = Utils.findRequiredViewAsType(source, R.id.img_id_first, "field 'imgIdFirst'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_id_positive, "field 'llIdPositive' and method 'onViewClicked'");
    target.llIdPositive = Utils.castView(view, R.id.ll_id_positive, "field 'llIdPositive'", LinearLayout.class);
    llIdPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_id_negative, "field 'llIdNegative' and method 'onViewClicked'");
    target.llIdNegative = Utils.castView(view, R.id.ll_id_negative, "field 'llIdNegative'", LinearLayout.class);
    llIdNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgIdSecond = Utils.findRequiredViewAsType(source, R.id.img_id_second, "field 'imgIdSecond'", ImageView.class);
    target.llayoutBottom = Utils.findRequiredViewAsType(source, R.id.llayout_bottom, "field 'llayoutBottom'", LinearLayout.class);
    // The keyboard must be a MyKeyBoardView in the layout, or the cast fails here during the
    // activity's setup.
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", MyKeyBoardView.class);
    view = Utils.findRequiredView(source, R.id.img_id_forth, "field 'imgIdForth' and method 'onViewClicked'");
    target.imgIdForth = Utils.castView(view, R.id.img_id_forth, "field 'imgIdForth'", ImageView.class);
    imgIdForthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtIdForth = Utils.findRequiredViewAsType(source, R.id.txt_id_forth, "field 'txtIdForth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_id_driver_license, "field 'imgDriverLicense' and method 'onViewClicked'");
    target.imgDriverLicense = Utils.castView(view, R.id.img_id_driver_license, "field 'imgDriverLicense'", ImageView.class);
    imgDriverLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtDriverLicense = Utils.findRequiredViewAsType(source, R.id.txt_driver_license, "field 'txtDriverLicense'", TextView.class);
    target.txtIdForthError = Utils.findRequiredViewAsType(source, R.id.txt_id_forth_error, "field 'txtIdForthError'", TextView.class);
    target.llayoutIdForth = Utils.findRequiredViewAsType(source, R.id.llayout_id_forth, "field 'llayoutIdForth'", LinearLayout.class);
    target.txtDriverLicenseError = Utils.findRequiredViewAsType(source, R.id.txt_driver_license_error, "field 'txtDriverLicenseError'", TextView.class);
    target.llayoutDriverLicense = Utils.findRequiredViewAsType(source, R.id.llayout_driver_license, "field 'llayoutDriverLicense'", LinearLayout.class);
    // btnNext goes through the same find, cast, save and listen steps as the other six clickable
    // views.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The error labels and containers are bound for the activity's own use and get no listeners.
    target.txtIdCardError = Utils.findRequiredViewAsType(source, R.id.txt_id_card_error, "field 'txtIdCardError'", TextView.class);
    target.llayoutIdCard = Utils.findRequiredViewAsType(source, R.id.llayout_id_card, "field 'llayoutIdCard'", LinearLayout.class);
    target.llayoutIdCardError = Utils.findRequiredViewAsType(source, R.id.llayout_id_card_error, "field 'llayoutIdCardError'", LinearLayout.class);
    target.llayoutForthError = Utils.findRequiredViewAsType(source, R.id.llayout_forth_error, "field 'llayoutForthError'", LinearLayout.class);
    target.llayoutDriverLicenseError = Utils.findRequiredViewAsType(source, R.id.llayout_driver_license_error, "field 'llayoutDriverLicenseError'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationActivity target = this.target;
    // A second call throws instead of doing nothing, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so a failure further down still leaves
    // the binding marked as unbound.
    this.target = null;

    // Every view field on the activity is cleared, so the activity no longer refers to the view
    // tree once it is unbound.
    target.edtName = null;
    target.edtIdNo = null;
    target.btnRest = null;
    target.btnCheck = null;
    target.imgIdFirst = null;
    target.llIdPositive = null;
    target.llIdNegative = null;
    target.imgIdSecond = null;
    target.llayoutBottom = null;
    target.keyboardView = null;
    target.imgIdForth = null;
    target.txtIdForth = null;
    target.imgDriverLicense = null;
    target.txtDriverLicense = null;
    target.txtIdForthError = null;
    target.llayoutIdForth = null;
    target.txtDriverLicenseError = null;
    target.llayoutDriverLicense = null;
    target.btnNext = null;
    target.txtIdCardError = null;
    target.llayoutIdCard = null;
    target.llayoutIdCardError = null;
    target.llayoutForthError = null;
    target.llayoutDriverLicenseError = null;

    // The anonymous listeners capture the activity, so removing them is what breaks the chain from
    // each view back to the activity.
    btnRestView.setOnClickListener(null);
    btnRestView = null;
    btnCheckView.setOnClickListener(null);
    btnCheckView = null;
    llIdPositiveView.setOnClickListener(null);
    llIdPositiveView = null;
    llIdNegativeView.setOnClickListener(null);
    llIdNegativeView = null;
    imgIdForthView.setOnClickListener(null);
    imgIdForthView = null;
    imgDriverLicenseView.setOnClickListener(null);
    imgDriverLicenseView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
