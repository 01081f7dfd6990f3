/*
 * Looks up the webView view for a WalletServiceContractActivity and stores it in the activity's
 * field, then clears that field again on unbind. The one-argument constructor searches the
 * window's decor view; the two-argument one searches any given root.
 */
package com.renmeria.liumayunli.module.wallet.ui;

import android.view.View;
import android.webkit.WebView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renmeria.liumayunli.R;

/**
 * Binds the views that WalletServiceContractActivity names with @BindView. unbind clears them again.
 */
public class WalletServiceContractActivity_ViewBinding implements Unbinder {
  private WalletServiceContractActivity target;

  @UiThread
  public WalletServiceContractActivity_ViewBinding(WalletServiceContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletServiceContractActivity_ViewBinding(WalletServiceContractActivity target, View source) {
    this.target = target;

    // Throws if R.id.webView is absent from the layout or is not a WebView, rather than leaving
    // the field null.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletServiceContractActivity target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
