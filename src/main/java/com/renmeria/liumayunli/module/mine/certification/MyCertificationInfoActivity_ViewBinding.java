/*
 * Binds MyCertificationInfoActivity's header row and name label through ButterKnife. Only the row
 * gets a click listener; it calls the no-argument onViewClicked, which opens the driver details.
 * unbind clears the activity's two fields and the row's listener, and it throws if called again.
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

public class MyCertificationInfoActivity_ViewBinding implements Unbinder {
  private MyCertificationInfoActivity target;

  private View rlCertificationInfoView;

  @UiThread
  public MyCertificationInfoActivity_ViewBinding(MyCertificationInfoActivity target) {
    // Searches the activity's whole decor view, so the content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCertificationInfoActivity_ViewBinding(final MyCertificationInfoActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_certification_info, "field 'rlCertificationInfo' and method 'onViewClicked'");
    target.rlCertificationInfo = Utils.castView(view, R.id.rl_certification_info, "field 'rlCertificationInfo'", RelativeLayout.class);
    rlCertificationInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The label gets no listener, so it is not kept in a field here, and unbind only has to null
    // the activity's reference to it.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_certification_out_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCertificationInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCertificationInfo = null;
    target.tvName = null;

    rlCertificationInfoView.setOnClickListener(null);
    rlCertificationInfoView = null;
  }
}
