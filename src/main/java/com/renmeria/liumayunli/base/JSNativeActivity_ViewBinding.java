/*
 * Binds the WebView field of JSNativeActivity to the webView id of its layout, and unbind releases
 * it. The one-argument constructor roots the lookup at the window's decor view, so the layout must
 * already be set.
 */
package com.renmeria.liumayunli.base;

import android.view.View;
import android.webkit.WebView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renmeria.liumayunli.R;

/**
 * Binds the views that JSNativeActivity names with @BindView. unbind clears them again.
 */
public class JSNativeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private JSNativeActivity target;

  @UiThread
  public JSNativeActivity_ViewBinding(JSNativeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JSNativeActivity_ViewBinding(JSNativeActivity target, View source) {
    this.target = target;

    // A required lookup: it throws if no view of class WebView has this id.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JSNativeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
