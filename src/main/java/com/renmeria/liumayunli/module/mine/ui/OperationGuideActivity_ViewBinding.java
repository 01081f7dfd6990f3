/*
 * Finds the guide screen's nine TextViews and its WebView by id and stores them in the activity's
 * fields, or clears them all in unbind. The one-argument constructor searches the activity's
 * window decor view, and the two-argument one searches any given view.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeria.liumayunli.R;

public class OperationGuideActivity_ViewBinding implements Unbinder {
  private OperationGuideActivity target;

  @UiThread
  public OperationGuideActivity_ViewBinding(OperationGuideActivity target) {
    // The decor view is the root of the activity window, so any view set in its layout can be
    // found there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperationGuideActivity_ViewBinding(OperationGuideActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested type, naming the
    // field in the message.
    target.txt11 = Utils.findRequiredViewAsType(source, R.id.txt_1_1, "field 'txt11'", TextView.class);
    target.txt12 = Utils.findRequiredViewAsType(source, R.id.txt_1_2, "field 'txt12'", TextView.class);
    target.txt13 = Utils.findRequiredViewAsType(source, R.id.txt_1_3, "field 'txt13'", TextView.class);
    target.txt21 = Utils.findRequiredViewAsType(source, R.id.txt_2_1, "field 'txt21'", TextView.class);
    target.txt22 = Utils.findRequiredViewAsType(source, R.id.txt_2_2, "field 'txt22'", TextView.class);
    target.txt41 = Utils.findRequiredViewAsType(source, R.id.txt_4_1, "field 'txt41'", TextView.class);
    target.txt42 = Utils.findRequiredViewAsType(source, R.id.txt_4_2, "field 'txt42'", TextView.class);
    target.txt43 = Utils.findRequiredViewAsType(source, R.id.txt_4_3, "field 'txt43'", TextView.class);
    target.txt44 = Utils.findRequiredViewAsType(source, R.id.txt_4_4, "field 'txt44'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_opration, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationGuideActivity target = this.target;
    // Nulling target before clearing the fields makes a repeated unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from holding its views after unbinding.
    target.txt11 = null;
    target.txt12 = null;
    target.txt13 = null;
    target.txt21 = null;
    target.txt22 = null;
    target.txt41 = null;
    target.txt42 = null;
    target.txt43 = null;
    target.txt44 = null;
    target.webView = null;
  }
}
