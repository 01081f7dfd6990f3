/*
 * Connects UploadMyCostActivity's fields to its layout: it finds the RecyclerView and the upload
 * button in a source view and routes debounced button clicks to onViewClicked. unbind clears both
 * fields and the click listener, and a second call throws IllegalStateException.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;

public class UploadMyCostActivity_ViewBinding implements Unbinder {
  private UploadMyCostActivity target;

  private View btnUploadView;

  @UiThread
  public UploadMyCostActivity_ViewBinding(UploadMyCostActivity target) {
    // With no source view given, views are looked up from the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadMyCostActivity_ViewBinding(final UploadMyCostActivity target, View source) {
    this.target = target;

    View view;
    target.rccl = Utils.findRequiredViewAsType(source, R.id.rccl, "field 'rccl'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'onViewClicked'");
    target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", StateButton.class);
    btnUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadMyCostActivity target = this.target;
    // Setting target to null marks the binding as cleared, which is what makes a second unbind
    // fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rccl = null;
    target.btnUpload = null;

    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
  }
}
