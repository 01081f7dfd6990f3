/*
 * Binds ModifyCarInfoActivity's flexbox, submit button, plate-number field and the drive-type and
 * box-type texts to its fields, and sends clicks on the button and both texts to onViewClicked.
 * Each view is found under the given root, and the three clickable ones are also kept here so
 * unbind can remove their listeners. The field names, ids and listener targets must stay in step
 * with the @BindView and @OnClick annotations on the activity; a missing id makes construction
 * throw. unbind clears the activity's fields and listeners and throws if it is called a second
 * time.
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

import com.deadline.statebutton.StateButton;
import com.google.android.flexbox.FlexboxLayout;
import com.renmeria.liumayunli.R;

public class ModifyCarInfoActivity_ViewBinding implements Unbinder {
  private ModifyCarInfoActivity target;

  private View view2131296417;

  private View view2131297336;

  private View view2131297335;

  @UiThread
  public ModifyCarInfoActivity_ViewBinding(ModifyCarInfoActivity target) {
    // Searches from the window's decor view, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyCarInfoActivity_ViewBinding(final ModifyCarInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, naming the
    // field in the message.
    target.flexboxlayout = Utils.findRequiredViewAsType(source, R.id.flexboxlayout, "field 'flexboxlayout'", FlexboxLayout.class);
    // One lookup fills btnModifyCarInfo and registers the click; the view is kept so unbind can
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.btn_modify_car_info, "field 'btnModifyCarInfo' and method 'onViewClicked'");
    target.btnModifyCarInfo = Utils.castView(view, R.id.btn_modify_car_info, "field 'btnModifyCarInfo'", StateButton.class);
    view2131296417 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that comes right after another, so a
    // double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCertificationDriveNumber = Utils.findRequiredViewAsType(source, R.id.et_certification_drive_number, "field 'etCertificationDriveNumber'", EditText.class);
    // Both type texts are bound as fields and as click sources, and each is kept in its own view
    // field for unbind.
    view = Utils.findRequiredView(source, R.id.tv_certification_drive_type, "field 'tvCertificationDriveType' and method 'onViewClicked'");
    target.tvCertificationDriveType = Utils.castView(view, R.id.tv_certification_drive_type, "field 'tvCertificationDriveType'", TextView.class);
    view2131297336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_certification_box_type, "field 'tvCertificationBoxType' and method 'onViewClicked'");
    target.tvCertificationBoxType = Utils.castView(view, R.id.tv_certification_box_type, "field 'tvCertificationBoxType'", TextView.class);
    view2131297335 = view;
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
    ModifyCarInfoActivity target = this.target;
    // Because target is cleared on the first call, a repeated unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flexboxlayout = null;
    target.btnModifyCarInfo = null;
    target.etCertificationDriveNumber = null;
    target.tvCertificationDriveType = null;
    target.tvCertificationBoxType = null;

    // Clearing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131297336.setOnClickListener(null);
    view2131297336 = null;
    view2131297335.setOnClickListener(null);
    view2131297335 = null;
  }
}
