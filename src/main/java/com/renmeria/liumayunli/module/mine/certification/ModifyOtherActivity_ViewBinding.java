/*
 * Connects the screen's flex layout and submit button to their views, and routes debounced button
 * clicks to onViewClicked. unbind clears these references and may run only once.
 */
package com.renmeria.liumayunli.module.mine.certification;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.deadline.statebutton.StateButton;
import com.google.android.flexbox.FlexboxLayout;
import com.renmeria.liumayunli.R;

public class ModifyOtherActivity_ViewBinding implements Unbinder {
  private ModifyOtherActivity target;

  /**
   * Kept so unbind can remove the click listener from the button.
   */
  private View view2131296419;

  @UiThread
  public ModifyOtherActivity_ViewBinding(ModifyOtherActivity target) {
    // Without an explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyOtherActivity_ViewBinding(final ModifyOtherActivity target, View source) {
    this.target = target;

    target.flexboxlayout = Utils.findRequiredViewAsType(source, R.id.flexboxlayout, "field 'flexboxlayout'", FlexboxLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_modify_other_info, "field 'btnModifyOtherInfo' and method 'onViewClicked'");
    target.btnModifyOtherInfo = Utils.castView(view, R.id.btn_modify_other_info, "field 'btnModifyOtherInfo'", StateButton.class);
    view2131296419 = view;
    // Clicks arriving in quick succession are collapsed into one, so a double tap sends one
    // submit.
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
    ModifyOtherActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flexboxlayout = null;
    target.btnModifyOtherInfo = null;

    view2131296419.setOnClickListener(null);
    view2131296419 = null;
  }
}
