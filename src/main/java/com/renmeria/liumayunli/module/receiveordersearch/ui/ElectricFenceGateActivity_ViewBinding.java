/*
 * Wires the gate screen's views the same way. The parent binding runs first, then llRvContainer is
 * looked up as a required view, and OK taps reach onViewClicked through a debouncing listener.
 * unbind nulls the target, the container field and the button listener, then calls the parent's
 * unbind; calling it again throws IllegalStateException.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.liumayunli.R;

public class ElectricFenceGateActivity_ViewBinding extends ElectriCommonActivity_ViewBinding {
  private ElectricFenceGateActivity target;

  /**
   * The OK button is held here so unbind can remove its click listener.
   */
  private View view7f0900ac;

  @UiThread
  public ElectricFenceGateActivity_ViewBinding(ElectricFenceGateActivity target) {
    // Binds against the decor view, so it must be called after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectricFenceGateActivity_ViewBinding(final ElectricFenceGateActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
      target.llRvContainer = Utils.findRequiredViewAsType(source, R.id.ll_rv_container, "field 'llRvContainer'", LinearLayout.class);
      view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    view7f0900ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ElectricFenceGateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRvContainer = null;


    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;

    super.unbind();
  }
}
