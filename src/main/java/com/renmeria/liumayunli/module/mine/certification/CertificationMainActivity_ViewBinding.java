/*
 * Connects CertificationMainActivity's four step buttons and four remark text views to views found
 * under a root view, and routes each button's clicks to onViewClicked through debounced listeners.
 * The button views are kept so that unbind can detach their listeners and clear every bound field
 * on the activity. unbind succeeds once per instance.
 */
package com.renmeria.liumayunli.module.mine.certification;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;

public class CertificationMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CertificationMainActivity target;

  /**
   * Kept only so that unbind can remove their click listeners.
   */
  private View carHeadView;
  private View otherView;
  private View driverView;
  private View carHookView;

  @UiThread
  public CertificationMainActivity_ViewBinding(CertificationMainActivity target) {
    // Uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationMainActivity_ViewBinding(final CertificationMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method when the id is missing
    // from the layout. A renamed id therefore fails at bind time, not at first use.
    view = Utils.findRequiredView(source, R.id.sbtn_identify_car_head, "field 'sbtnIdentifyCarHead' and method 'onViewClicked'");
    target.sbtnIdentifyCarHead = Utils.castView(view, R.id.sbtn_identify_car_head, "field 'sbtnIdentifyCarHead'", StateButton.class);
    carHeadView = view;
    // Debounced, so a rapid second tap is dropped instead of opening a step screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_identify_other, "field 'sbtnIdentifyOther' and method 'onViewClicked'");
    target.sbtnIdentifyOther = Utils.castView(view, R.id.sbtn_identify_other, "field 'sbtnIdentifyOther'", StateButton.class);
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_identify_driver, "field 'sbtnIdentifyDriver' and method 'onViewClicked'");
    target.sbtnIdentifyDriver = Utils.castView(view, R.id.sbtn_identify_driver, "field 'sbtnIdentifyDriver'", StateButton.class);
    driverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_identify_car_hook, "field 'sbtnIdentifyCarHook' and method 'onViewClicked'");
    target.sbtnIdentifyCarHook = Utils.castView(view, R.id.sbtn_identify_car_hook, "field 'sbtnIdentifyCarHook'", StateButton.class);
    carHookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text views get no listener; they only receive remark text.
    target.tvDriverFailed = Utils.findRequiredViewAsType(source, R.id.tv_driver_failed, "field 'tvDriverFailed'", TextView.class);
    target.tvCarFailed = Utils.findRequiredViewAsType(source, R.id.tv_car_failed, "field 'tvCarFailed'", TextView.class);
    target.tvCarHookFailed = Utils.findRequiredViewAsType(source, R.id.tv_car_hook_failed, "field 'tvCarHookFailed'", TextView.class);
    target.tvOtherFailed = Utils.findRequiredViewAsType(source, R.id.tv_other_failed, "field 'tvOtherFailed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationMainActivity target = this.target;
    // A second call throws instead of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbtnIdentifyCarHead = null;
    target.sbtnIdentifyOther = null;
    target.sbtnIdentifyDriver = null;
    target.sbtnIdentifyCarHook = null;
    target.tvDriverFailed = null;
    target.tvCarFailed = null;
    target.tvCarHookFailed = null;
    target.tvOtherFailed = null;

    // Listeners are removed so the views no longer hold the activity.
    carHeadView.setOnClickListener(null);
    carHeadView = null;
    otherView.setOnClickListener(null);
    otherView = null;
    driverView.setOnClickListener(null);
    driverView = null;
    carHookView.setOnClickListener(null);
    carHookView = null;
  }
}
