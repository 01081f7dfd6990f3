/*
 * Binds the views of the activity's layout to the activity's fields, and sends clicks on eight of
 * them to the activity's single onViewClicked method, which can tell the source apart by the
 * clicked view. The constructor does all lookups and listener setup in one pass. unbind later
 * reverses it, and may run only once per instance. The activity must declare every bound field and
 * onViewClicked, and its layout must contain every id, or binding fails.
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

public class CertificationIDCardActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private CertificationIDCardActivity target;

  /**
   * Each view that gets a click listener is kept here and in the fields below, so unbind can
   * remove that listener again; views bound only for reading have no such field.
   */
  private View btnUpStepView;

  private View btnDownStepView;

  private View llIdPositiveView;

  private View llIdNegativeView;

  private View tvCetificationSexView;

  private View tvCetificationBirthView;

  private View tvCetificationTimeStartView;

  private View tvCetificationTimeEndView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  @UiThread
  public CertificationIDCardActivity_ViewBinding(CertificationIDCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root searched for each id, and target is captured final so the click
   * listeners can call back into it.
   */
  @UiThread
  public CertificationIDCardActivity_ViewBinding(final CertificationIDCardActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names the field and method so the
    // error says which binding failed.
    view = Utils.findRequiredView(source, R.id.btn_up_step, "field 'btnUpStep' and method 'onViewClicked'");
    // castView checks the found view against Button and throws with the field name if the layout
    // holds another type.
    target.btnUpStep = Utils.castView(view, R.id.btn_up_step, "field 'btnUpStep'", Button.class);
    btnUpStepView = view;
    // A debouncing listener ignores a click that arrives while an earlier click is still being
    // handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_down_step, "field 'btnDownStep' and method 'onViewClicked'");
    target.btnDownStep = Utils.castView(view, R.id.btn_down_step, "field 'btnDownStep'", Button.class);
    btnDownStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_id_positive, "field 'llIdPositive' and method 'onViewClicked'");
    target.llIdPositive = Utils.castView(view, R.id.ll_id_positive, "field 'llIdPositive'", LinearLayout.class);
    llIdPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_id_negative, "field 'llIdNegative' and method 'onViewClicked'");
    target.llIdNegative = Utils.castView(view, R.id.ll_id_negative, "field 'llIdNegative'", LinearLayout.class);
    llIdNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These lookups combine find and cast in one step and attach no listener, because the activity
    // only reads or fills these views.
    target.ivPositive = Utils.findRequiredViewAsType(source, R.id.img_id_first, "field 'ivPositive'", ImageView.class);
    target.ivNegative = Utils.findRequiredViewAsType(source, R.id.img_id_second, "field 'ivNegative'", ImageView.class);
    target.etCetificationName = Utils.findRequiredViewAsType(source, R.id.et_cetification_name, "field 'etCetificationName'", EditText.class);
    target.etCetificationIdnumber = Utils.findRequiredViewAsType(source, R.id.et_cetification_idnumber, "field 'etCetificationIdnumber'", EditText.class);
    // This text view is clickable as well as bound, so it gets both a field and a listener, unlike
    // the plain edit texts around it.
    view = Utils.findRequiredView(source, R.id.tv_cetification_sex, "field 'tvCetificationSex' and method 'onViewClicked'");
    target.tvCetificationSex = Utils.castView(view, R.id.tv_cetification_sex, "field 'tvCetificationSex'", TextView.class);
    tvCetificationSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etCetificationNational = Utils.findRequiredViewAsType(source, R.id.et_cetification_national, "field 'etCetificationNational'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cetification_birth, "field 'tvCetificationBirth' and method 'onViewClicked'");
    target.tvCetificationBirth = Utils.castView(view, R.id.tv_cetification_birth, "field 'tvCetificationBirth'", TextView.class);
    tvCetificationBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etCetificationAddress = Utils.findRequiredViewAsType(source, R.id.et_cetification_address, "field 'etCetificationAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cetification_validate_time_start, "field 'tvCetificationTimeStart' and method 'onViewClicked'");
    target.tvCetificationTimeStart = Utils.castView(view, R.id.tv_cetification_validate_time_start, "field 'tvCetificationTimeStart'", TextView.class);
    tvCetificationTimeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cetification_validate_time_end, "field 'tvCetificationTimeEnd' and method 'onViewClicked'");
    target.tvCetificationTimeEnd = Utils.castView(view, R.id.tv_cetification_validate_time_end, "field 'tvCetificationTimeEnd'", TextView.class);
    tvCetificationTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etCetificationAuthority = Utils.findRequiredViewAsType(source, R.id.et_cetification_authority, "field 'etCetificationAuthority'", EditText.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this method, so these fields and
   * listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    CertificationIDCardActivity target = this.target;
    // A second call finds target already null and fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means any later call hits the check above, even if a step
    // below throws.
    this.target = null;

    // Nulling the activity's fields lets it drop its references to the views, for example after
    // its views are destroyed.
    target.btnUpStep = null;
    target.btnDownStep = null;
    target.llIdPositive = null;
    target.llIdNegative = null;
    target.ivPositive = null;
    target.ivNegative = null;
    target.etCetificationName = null;
    target.etCetificationIdnumber = null;
    target.tvCetificationSex = null;
    target.etCetificationNational = null;
    target.tvCetificationBirth = null;
    target.etCetificationAddress = null;
    target.tvCetificationTimeStart = null;
    target.tvCetificationTimeEnd = null;
    target.etCetificationAuthority = null;

    // Each listener holds a reference to the activity, so it is removed from its view before the
    // field is cleared; otherwise the view would still reach the activity.
    btnUpStepView.setOnClickListener(null);
    btnUpStepView = null;
    btnDownStepView.setOnClickListener(null);
    btnDownStepView = null;
    llIdPositiveView.setOnClickListener(null);
    llIdPositiveView = null;
    llIdNegativeView.setOnClickListener(null);
    llIdNegativeView = null;
    tvCetificationSexView.setOnClickListener(null);
    tvCetificationSexView = null;
    tvCetificationBirthView.setOnClickListener(null);
    tvCetificationBirthView = null;
    tvCetificationTimeStartView.setOnClickListener(null);
    tvCetificationTimeStartView = null;
    tvCetificationTimeEndView.setOnClickListener(null);
    tvCetificationTimeEndView = null;
  }
}
