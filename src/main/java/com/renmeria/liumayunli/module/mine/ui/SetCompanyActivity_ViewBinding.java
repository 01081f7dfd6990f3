/*
 * Binds SetCompanyActivity's textName field to the required text_name view and sends its clicks to
 * onViewClicked through a debouncing listener. unbind reverses this and may run only once per
 * binding.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.liumayunli.R;

public class SetCompanyActivity_ViewBinding implements Unbinder {
  private SetCompanyActivity target;

  /**
   * Kept here so unbind can still detach the click listener after the activity's own field has
   * been cleared.
   */
  private View textNameView;

  @UiThread
  public SetCompanyActivity_ViewBinding(SetCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetCompanyActivity_ViewBinding(final SetCompanyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_name, "field 'textName' and method 'onViewClicked'");
    target.textName = Utils.castView(view, R.id.text_name, "field 'textName'", TextView.class);
    textNameView = view;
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
    SetCompanyActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;

    textNameView.setOnClickListener(null);
    textNameView = null;
  }
}
