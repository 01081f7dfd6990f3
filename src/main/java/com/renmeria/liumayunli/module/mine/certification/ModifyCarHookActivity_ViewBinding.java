/*
 * Binds ModifyCarHookActivity's flexbox, plate-number field and two type texts to its fields, and
 * sends clicks on those two texts and on the modify button to the activity's onViewClicked. The
 * constructor looks up every view under the given root and keeps each clickable view in a field so
 * unbind can detach its listener later. unbind may run only once; after it, the activity's bound
 * fields are null.
 */
package com.renmeria.liumayunli.module.mine.certification;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.renmeria.liumayunli.R;

public class ModifyCarHookActivity_ViewBinding implements Unbinder {
  private ModifyCarHookActivity target;

  private View view2131297340;

  private View view2131297337;

  private View view2131296416;

  @UiThread
  public ModifyCarHookActivity_ViewBinding(ModifyCarHookActivity target) {
    // Searches from the window's decor view, so every bound view must be in the activity's content
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyCarHookActivity_ViewBinding(final ModifyCarHookActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the member in that error.
    target.flexboxlayout = Utils.findRequiredViewAsType(source, R.id.flexboxlayout, "field 'flexboxlayout'", FlexboxLayout.class);
    target.etCarHookCarNumber = Utils.findRequiredViewAsType(source, R.id.et_car_hook_car_number, "field 'etCarHookCarNumber'", EditText.class);
    // One lookup serves both the field and the click listener; the view is kept in view2131297340
    // so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_certification_plate_drive_type, "field 'tvCertificationHookPlateType' and method 'onViewClicked'");
    target.tvCertificationHookPlateType = Utils.castView(view, R.id.tv_certification_plate_drive_type, "field 'tvCertificationHookPlateType'", TextView.class);
    view2131297340 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that comes right after another, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_certification_hook_box_type, "field 'tvCertificationHookCarType' and method 'onViewClicked'");
    target.tvCertificationHookCarType = Utils.castView(view, R.id.tv_certification_hook_box_type, "field 'tvCertificationHookCarType'", TextView.class);
    view2131297337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The modify button is bound only for its click; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.btn_modify_car_hook_info, "method 'onViewClicked'");
    view2131296416 = view;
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
    ModifyCarHookActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flexboxlayout = null;
    target.etCarHookCarNumber = null;
    target.tvCertificationHookPlateType = null;
    target.tvCertificationHookCarType = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // listeners.
    view2131297340.setOnClickListener(null);
    view2131297340 = null;
    view2131297337.setOnClickListener(null);
    view2131297337 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
  }
}
