/*
 * Wires a CertificationDriverCardActivity to its layout: the constructor finds each required view
 * by id, casts it and stores it in the activity's field, and sends clicks from nine views to the
 * activity's single onViewClicked. The clickable views are also kept here so that unbind can later
 * remove their listeners. unbind clears the activity's view fields, detaches those listeners and
 * drops the activity reference. It may be called only once per binding. Binding must happen after
 * the activity's content view is set, or the lookups fail.
 */
package com.renmeria.liumayunli.module.mine.certification;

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

import com.renmeria.liumayunli.R;

/**
 * Holds the only link from the binding to the activity; after unbind this object keeps no
 * reference to it.
 */
public class CertificationDriverCardActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and unbind uses that null to reject a second call.
   */
  private CertificationDriverCardActivity target;

  /**
   * The clickable views are kept in these fields because unbind nulls the activity's fields first
   * and still needs the views to remove the listeners.
   */
  private View btnUpStepView;
  private View btnDownStepView;
  private View llDriverCardPositiveView;
  private View llDriverCardNegativeView;
  private View tvDriverCardSexView;
  private View tvDriverCardBirthView;
  private View tvDriverCardFirstTimeView;
  private View tvDriverCardValidTimeStartView;
  private View tvDriverCardValidTimeEndView;

  /**
   * Searches the whole window by using the decor view as the root, so every id in the content view
   * can be found.
   */
  @UiThread
  public CertificationDriverCardActivity_ViewBinding(CertificationDriverCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationDriverCardActivity_ViewBinding(final CertificationDriverCardActivity target,
      View source) {
    // Stored first so unbind can reach the activity even if a later lookup throws partway through.
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string becomes part of
    // that exception's message.
    view = Utils.findRequiredView(source, R.id.btn_up_step, "field 'btnUpStep' and method 'onViewClicked'");
    // castView throws if the found view is not a Button, so a layout and field type mismatch fails
    // at bind time, not on first use.
    target.btnUpStep = Utils.castView(view, R.id.btn_up_step, "field 'btnUpStep'", Button.class);
    btnUpStepView = view;
    // The debouncing listener drops rapid repeat taps. Every clickable view routes to the same
    // onViewClicked, which therefore has to branch on clicked.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_down_step, "field 'btnDownStep' and method 'onViewClicked'");
    target.btnDownStep = Utils.castView(view, R.id.btn_down_step, "field 'btnDownStep'", Button.class);
    btnDownStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Fields that need no click handler use findRequiredViewAsType, which does the lookup and the
    // cast in one call.
    target.ivDriverCardPositive = Utils.findRequiredViewAsType(source, R.id.iv_driver_card_positive, "field 'ivDriverCardPositive'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_driver_card_positive, "field 'llDriverCardPositive' and method 'onViewClicked'");
    target.llDriverCardPositive = Utils.castView(view, R.id.ll_driver_card_positive, "field 'llDriverCardPositive'", LinearLayout.class);
    llDriverCardPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivDriverCardNegative = Utils.findRequiredViewAsType(source, R.id.iv_driver_card_negative, "field 'ivDriverCardNegative'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_driver_card_negative, "field 'llDriverCardNegative' and method 'onViewClicked'");
    target.llDriverCardNegative = Utils.castView(view, R.id.ll_driver_card_negative, "field 'llDriverCardNegative'", LinearLayout.class);
    llDriverCardNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etDriverCardPhone = Utils.findRequiredViewAsType(source, R.id.et_driver_card_phone, "field 'etDriverCardPhone'", EditText.class);
    target.etDriverCardDriverName = Utils.findRequiredViewAsType(source, R.id.et_driver_card_driver_name, "field 'etDriverCardDriverName'", EditText.class);
    target.etDriverCardNumber = Utils.findRequiredViewAsType(source, R.id.et_driver_card_number, "field 'etDriverCardNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_driver_card_sex, "field 'tvDriverCardSex' and method 'onViewClicked'");
    target.tvDriverCardSex = Utils.castView(view, R.id.tv_driver_card_sex, "field 'tvDriverCardSex'", TextView.class);
    tvDriverCardSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etDriverCardNational = Utils.findRequiredViewAsType(source, R.id.et_driver_card_national, "field 'etDriverCardNational'", EditText.class);
    target.etDriverCardAddrss = Utils.findRequiredViewAsType(source, R.id.et_driver_card_addrss, "field 'etDriverCardAddrss'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_driver_card_birth, "field 'tvDriverCardBirth' and method 'onViewClicked'");
    target.tvDriverCardBirth = Utils.castView(view, R.id.tv_driver_card_birth, "field 'tvDriverCardBirth'", TextView.class);
    tvDriverCardBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driver_card_first_time, "field 'tvDriverCardFirstTime' and method 'onViewClicked'");
    target.tvDriverCardFirstTime = Utils.castView(view, R.id.tv_driver_card_first_time, "field 'tvDriverCardFirstTime'", TextView.class);
    tvDriverCardFirstTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etDriverCardPermitType = Utils.findRequiredViewAsType(source, R.id.et_driver_card_permit_type, "field 'etDriverCardPermitType'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_driver_card_valid_time_start, "field 'tvDriverCardValidTimeStart' and method 'onViewClicked'");
    target.tvDriverCardValidTimeStart = Utils.castView(view, R.id.tv_driver_card_valid_time_start, "field 'tvDriverCardValidTimeStart'", TextView.class);
    tvDriverCardValidTimeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driver_card_valid_time_end, "field 'tvDriverCardValidTimeEnd' and method 'onViewClicked'");
    target.tvDriverCardValidTimeEnd = Utils.castView(view, R.id.tv_driver_card_valid_time_end, "field 'tvDriverCardValidTimeEnd'", TextView.class);
    tvDriverCardValidTimeEndView = view;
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
    // Copied to a local so the field can be nulled before the activity's fields are cleared.
    CertificationDriverCardActivity target = this.target;
    // A second unbind reaches this with target already null and fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the activity no longer holds its views.
    target.btnUpStep = null;
    target.btnDownStep = null;
    target.ivDriverCardPositive = null;
    target.llDriverCardPositive = null;
    target.ivDriverCardNegative = null;
    target.llDriverCardNegative = null;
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
    target.tvDriverCardValidTimeEnd = null;

    // Each anonymous listener captures the activity, so clearing them is what lets the views stop
    // referencing it.
    btnUpStepView.setOnClickListener(null);
    btnUpStepView = null;
    btnDownStepView.setOnClickListener(null);
    btnDownStepView = null;
    llDriverCardPositiveView.setOnClickListener(null);
    llDriverCardPositiveView = null;
    llDriverCardNegativeView.setOnClickListener(null);
    llDriverCardNegativeView = null;
    tvDriverCardSexView.setOnClickListener(null);
    tvDriverCardSexView = null;
    tvDriverCardBirthView.setOnClickListener(null);
    tvDriverCardBirthView = null;
    tvDriverCardFirstTimeView.setOnClickListener(null);
    tvDriverCardFirstTimeView = null;
    tvDriverCardValidTimeStartView.setOnClickListener(null);
    tvDriverCardValidTimeStartView = null;
    tvDriverCardValidTimeEndView.setOnClickListener(null);
    tvDriverCardValidTimeEndView = null;
  }
}
