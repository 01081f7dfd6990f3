/*
 * Connects OpenWalletTipActivity to its layout by finding the open button and close text in the
 * given root view and storing them on the activity's fields. Both views send clicks to the
 * activity's onViewClicked through a DebouncingOnClickListener, which filters rapid repeat clicks.
 * unbind reverses this: it clears the activity fields and both click listeners so the views stop
 * referring to the activity, and it may run only once.
 */
package com.renmeria.liumayunli.module.wallet.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.liumayunli.R;

public class OpenWalletTipActivity_ViewBinding implements Unbinder {
  private OpenWalletTipActivity target;

  private View view7f0900ae;

  private View view7f090593;

  @UiThread
  public OpenWalletTipActivity_ViewBinding(OpenWalletTipActivity target) {
    // The one-argument form uses the window's decor view as the search root, so it must run after
    // the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenWalletTipActivity_ViewBinding(final OpenWalletTipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the message names both the field and the
    // click method that depend on it.
    view = Utils.findRequiredView(source, R.id.btn_open_wallet, "field 'btnOpenWallet' and method 'onViewClicked'");
    target.btnOpenWallet = Utils.castView(view, R.id.btn_open_wallet, "field 'btnOpenWallet'", Button.class);
    view7f0900ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_close, "field 'txtClose' and method 'onViewClicked'");
    target.txtClose = Utils.castView(view, R.id.txt_close, "field 'txtClose'", TextView.class);
    view7f090593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenWalletTipActivity target = this.target;
    // A second unbind throws here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOpenWallet = null;
    target.txtClose = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    view7f0900ae.setOnClickListener(null);
    view7f0900ae = null;
    view7f090593.setOnClickListener(null);
    view7f090593 = null;
  }
}
