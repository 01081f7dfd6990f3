/*
 * Connects EvaluateItemAdapter.MyViewHolder to ButterKnife. The constructor fills the holder's
 * CheckBox field from the item view, and unbind clears it again.
 */
package com.renmeria.liumayunli.module.receiveordersearch.Adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeria.liumayunli.R;

public class EvaluateItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private EvaluateItemAdapter.MyViewHolder target;

  @UiThread
  public EvaluateItemAdapter$MyViewHolder_ViewBinding(EvaluateItemAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Fails with an error naming txtLabel if the view has no such id or the view is not a
    // CheckBox.
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txt_label, "field 'txtLabel'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateItemAdapter.MyViewHolder target = this.target;
    // unbind may run only once per binding. A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLabel = null;
  }
}
