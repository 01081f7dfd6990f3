/*
 * Connects DriverInfoActivity to its layout with ButterKnife. The constructor looks up each view
 * by id, stores it in the activity's fields and sends clicks on the four clickable rows to
 * onViewClicked; unbind reverses this. Clickable views are also kept in this object's own fields
 * so unbind can detach their listeners. The binding holds the activity until unbind is called, and
 * unbind may run only once.
 */
package com.renmeria.liumayunli.module.mine.certification;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.liumayunli.R;

public class DriverInfoActivity_ViewBinding implements Unbinder {
  private DriverInfoActivity target;

  private View rlCertificationUpdateInfoView;
  private View rlCertificationPhoneView;
  private View tlCertificationIdcardView;
  private View rlCertificationWorkPortView;

  /**
   * Uses the window's decor view as the search root, so views anywhere in the activity's content
   * can be found.
   */
  @UiThread
  public DriverInfoActivity_ViewBinding(DriverInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverInfoActivity_ViewBinding(final DriverInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rl_certification_update_info, "field 'rlCertificationUpdateInfo' and method 'onViewClicked'");
    target.rlCertificationUpdateInfo = Utils.castView(view, R.id.rl_certification_update_info, "field 'rlCertificationUpdateInfo'", RelativeLayout.class);
    rlCertificationUpdateInfoView = view;
    // DebouncingOnClickListener drops a further click that arrives before the current one has been
    // handled, so a fast double tap does not start the target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_certification_phone, "field 'rlCertificationPhone' and method 'onViewClicked'");
    target.rlCertificationPhone = Utils.castView(view, R.id.rl_certification_phone, "field 'rlCertificationPhone'", RelativeLayout.class);
    rlCertificationPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tl_certification_idcard, "field 'tlCertificationIdcard' and method 'onViewClicked'");
    target.tlCertificationIdcard = Utils.castView(view, R.id.tl_certification_idcard, "field 'tlCertificationIdcard'", RelativeLayout.class);
    tlCertificationIdcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views take no clicks, so they are looked up and cast in one step and no extra
    // reference is kept for unbind.
    target.tvDriverInfo = Utils.findRequiredViewAsType(source, R.id.tv_driver_info, "field 'tvDriverInfo'", TextView.class);
    target.tvDriverPort = Utils.findRequiredViewAsType(source, R.id.tv_driver_port, "field 'tvDriverPort'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_certification_name, "field 'tvName'", TextView.class);
    // This row has no matching field in the activity; only its listener is attached, and the view
    // is remembered solely so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.rl_certification_work_port, "method 'onViewClicked'");
    rlCertificationWorkPortView = view;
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
    DriverInfoActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCertificationUpdateInfo = null;
    target.rlCertificationPhone = null;
    target.tlCertificationIdcard = null;
    target.tvDriverInfo = null;
    target.tvDriverPort = null;
    target.tvName = null;

    // Detaching the listeners drops the anonymous classes that reference the activity, so the
    // views no longer keep it reachable.
    rlCertificationUpdateInfoView.setOnClickListener(null);
    rlCertificationUpdateInfoView = null;
    rlCertificationPhoneView.setOnClickListener(null);
    rlCertificationPhoneView = null;
    tlCertificationIdcardView.setOnClickListener(null);
    tlCertificationIdcardView = null;
    rlCertificationWorkPortView.setOnClickListener(null);
    rlCertificationWorkPortView = null;
  }
}
