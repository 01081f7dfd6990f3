/*
 * Binds IDInfoActivity's six views, none of them clickable, so it only sets the fields when
 * created and clears them in unbind.
 */
package com.renmeria.liumayunli.module.mine.certification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeria.liumayunli.R;

public class IDInfoActivity_ViewBinding implements Unbinder {
  private IDInfoActivity target;

  @UiThread
  public IDInfoActivity_ViewBinding(IDInfoActivity target) {
    // Searches from the window's decor view so ids across the whole activity layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IDInfoActivity_ViewBinding(IDInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the layout or the view found is not of the
    // stated type.
    target.tvInfoName = Utils.findRequiredViewAsType(source, R.id.tv_info_name, "field 'tvInfoName'", TextView.class);
    target.tvDriverIdInfo = Utils.findRequiredViewAsType(source, R.id.tv_driver_id_info, "field 'tvDriverIdInfo'", TextView.class);
    target.imgIdFirst = Utils.findRequiredViewAsType(source, R.id.img_id_first, "field 'imgIdFirst'", ImageView.class);
    target.imgIdSecond = Utils.findRequiredViewAsType(source, R.id.img_id_second, "field 'imgIdSecond'", ImageView.class);
    target.txtIdFirst = Utils.findRequiredViewAsType(source, R.id.txt_id_first, "field 'txtIdFirst'", TextView.class);
    target.txtIdSecond = Utils.findRequiredViewAsType(source, R.id.txt_id_second, "field 'txtIdSecond'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IDInfoActivity target = this.target;
    // A second unbind throws because target was already cleared; there are no listeners to detach.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfoName = null;
    target.tvDriverIdInfo = null;
    target.imgIdFirst = null;
    target.imgIdSecond = null;
    target.txtIdFirst = null;
    target.txtIdSecond = null;
  }
}
