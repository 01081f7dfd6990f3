/*
 * Binds the WebView field of OilCustomerServiceActivity to the webView id of its layout and
 * releases it on unbind. The one-argument constructor looks the view up under the window's decor
 * view, so setContentView must come first.
 */
package com.renmeria.liumayunli.module.ShoppingMall.ui;

import android.view.View;
import android.webkit.WebView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renmeria.liumayunli.R;

/**
 * Binds the views that OilCustomerServiceActivity names with @BindView. unbind clears them again.
 */
public class OilCustomerServiceActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. Set to null by the first unbind, so a second unbind throws
   * IllegalStateException.
   */
  private OilCustomerServiceActivity target;

  @UiThread
  public OilCustomerServiceActivity_ViewBinding(OilCustomerServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilCustomerServiceActivity_ViewBinding(OilCustomerServiceActivity target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no webView id, or if that view is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilCustomerServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
