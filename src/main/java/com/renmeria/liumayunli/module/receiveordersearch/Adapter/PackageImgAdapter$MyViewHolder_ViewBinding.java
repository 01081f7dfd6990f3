/*
 * Connects PackageImgAdapter.MyViewHolder to ButterKnife. The constructor fills the image and
 * delete fields from the item view, and unbind sets both back to null.
 */
package com.renmeria.liumayunli.module.receiveordersearch.Adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeria.liumayunli.R;

public class PackageImgAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PackageImgAdapter.MyViewHolder target;

  @UiThread
  public PackageImgAdapter$MyViewHolder_ViewBinding(PackageImgAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // viewDelete is looked up as a plain View, so any view type with this id works. img must be an
    // ImageView, or the lookup fails with an error naming the field.
    target.viewDelete = Utils.findRequiredView(source, R.id.view_delete, "field 'viewDelete'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageImgAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.viewDelete = null;
  }
}
