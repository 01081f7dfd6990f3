/*
 * Binds ElectricWarHouseActivity's views in ButterKnife style: after the parent binding runs, it
 * looks up the photo container and the OK button in the source view, assigns the container to the
 * activity and routes debounced OK clicks to onViewClicked. unbind clears the field and listener
 * before the parent clears its own.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.liumayunli.R;

public class ElectricWarHouseActivity_ViewBinding extends ElectriCommonActivity_ViewBinding {
  private ElectricWarHouseActivity target;

  private View view7f0900ac;

  @UiThread
  public ElectricWarHouseActivity_ViewBinding(ElectricWarHouseActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectricWarHouseActivity_ViewBinding(final ElectricWarHouseActivity target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw with the quoted description if the id is absent from the layout.
    target.llRvContainer = Utils.findRequiredViewAsType(source, R.id.ll_rv_container, "field 'llRvContainer'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    view7f0900ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second unbind throws, because target is nulled on the first call.
   */
  @Override
  public void unbind() {
    ElectricWarHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRvContainer = null;

    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;

    super.unbind();
  }
}
