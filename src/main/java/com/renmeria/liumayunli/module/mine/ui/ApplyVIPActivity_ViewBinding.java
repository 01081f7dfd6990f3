/*
 * Finds the page's WebView by its layout id and stores it in the activity's webView field, then
 * clears that field on unbind. The one-argument constructor searches the window's decor view, so
 * setContentView must have run first.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.view.View;
import android.webkit.WebView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renmeria.liumayunli.R;

/**
 * Binds the views that ApplyVIPActivity names with @BindView. unbind clears them again.
 */
public class ApplyVIPActivity_ViewBinding implements Unbinder {
  private ApplyVIPActivity target;

  @UiThread
  public ApplyVIPActivity_ViewBinding(ApplyVIPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyVIPActivity_ViewBinding(ApplyVIPActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyVIPActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
