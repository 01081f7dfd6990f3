/*
 * Finds the page's WebView by its layout id, stores it in the activity's webView field and clears
 * it again on unbind. The one-argument constructor searches the window's decor view, so the
 * content view must be set first.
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
 * Binds the views that BuyCarActivity names with @BindView. unbind clears them again.
 */
public class BuyCarActivity_ViewBinding implements Unbinder {
  private BuyCarActivity target;

  @UiThread
  public BuyCarActivity_ViewBinding(BuyCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyCarActivity_ViewBinding(BuyCarActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCarActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
