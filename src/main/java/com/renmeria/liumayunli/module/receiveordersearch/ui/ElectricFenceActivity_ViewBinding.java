/*
 * Binds the fence screen's layouts, input fields and text views onto ElectricFenceActivity after
 * the superclass constructor has bound btnOk. It attaches debouncing click listeners to iv_span,
 * btn_ok and btn_check_pre_box_info, and all of them call target.onViewClicked, which has to tell
 * them apart by the view it receives. The three view fields keep those views so that unbind can
 * detach the listeners after clearing the activity's fields, and then call super.unbind to clear
 * btnOk.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.liumayunli.R;

public class ElectricFenceActivity_ViewBinding extends ElectriCommonActivity_ViewBinding {
  private ElectricFenceActivity target;

  private View view7f0901f2;

  private View view7f0900ac;

  private View view7f09008d;

  @UiThread
  public ElectricFenceActivity_ViewBinding(ElectricFenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectricFenceActivity_ViewBinding(final ElectricFenceActivity target, View source) {
    // The superclass runs first, so btnOk is already bound before any binding below.
    super(target, source);

    this.target = target;

    View view;
    target.llRvContainer = Utils.findRequiredViewAsType(source, R.id.ll_rv_container, "field 'llRvContainer'", LinearLayout.class);
    target.llTare = Utils.findRequiredViewAsType(source, R.id.ll_tare, "field 'llTare'", LinearLayout.class);
    target.llSuitcase = Utils.findRequiredViewAsType(source, R.id.ll_suitcase, "field 'llSuitcase'", LinearLayout.class);
    target.etBoxNo = Utils.findRequiredViewAsType(source, R.id.et_box_no, "field 'etBoxNo'", EditText.class);
    target.etTare = Utils.findRequiredViewAsType(source, R.id.et_tare, "field 'etTare'", EditText.class);
    target.etSealNo = Utils.findRequiredViewAsType(source, R.id.et_seal_no, "field 'etSealNo'", EditText.class);
    // findRequiredView throws if iv_span is missing; the same view is both stored in ivSpan and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.iv_span, "field 'ivSpan' and method 'onViewClicked'");
    target.ivSpan = Utils.castView(view, R.id.iv_span, "field 'ivSpan'", ImageView.class);
    view7f0901f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.llPreBox = Utils.findRequiredViewAsType(source, R.id.ll_pre_box, "field 'llPreBox'", LinearLayout.class);
    target.tvPreBoxNum = Utils.findRequiredViewAsType(source, R.id.tv_pre_box_num, "field 'tvPreBoxNum'", TextView.class);
    // btnOk was already bound by the superclass, so here btn_ok only gets a click listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    view7f0900ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_pre_box_info, "method 'onViewClicked'");
    view7f09008d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ElectricFenceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing anything makes a repeated unbind fail immediately rather than
    // run twice.
    this.target = null;

    target.llRvContainer = null;
    target.llTare = null;
    target.llSuitcase = null;
    target.etBoxNo = null;
    target.etTare = null;
    target.etSealNo = null;
    target.ivSpan = null;
    target.tvHint = null;
    target.llPreBox = null;
    target.tvPreBoxNum = null;

    // Removing the listeners drops each view's reference to the activity held through its
    // anonymous listener.
    view7f0901f2.setOnClickListener(null);
    view7f0901f2 = null;
    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
    view7f09008d.setOnClickListener(null);
    view7f09008d = null;

    // The superclass keeps its own target reference, so its check still passes and it clears btnOk
    // last.
    super.unbind();
  }
}
