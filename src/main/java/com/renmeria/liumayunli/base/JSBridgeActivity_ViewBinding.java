package com.renmeria.liumayunli.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.renmeria.liumayunli.R;

/**
 * Binds JSBridgeActivity's webView to the view with id webViewEtc, looked up in the window's decor
 * view unless a source view is given, and fails if that view is missing or of another type. unbind
 * clears the field and throws if called a second time.
 */
public class JSBridgeActivity_ViewBinding implements Unbinder {
  private JSBridgeActivity target;

  @UiThread
  public JSBridgeActivity_ViewBinding(JSBridgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JSBridgeActivity_ViewBinding(JSBridgeActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webViewEtc, "field 'webView'", BridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JSBridgeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
