/*
 * Binds the views of a SelectAddressActivity to its fields and sends clicks on the address text
 * and the save button to the activity's onViewClicked, then undoes all of it in unbind. The
 * constructor looks up each view under the given source view and fails if a view is missing or has
 * another type. It keeps the two clickable views so that their listeners can be removed later.
 * unbind may be called only once, since a second call throws.
 */
package com.renmeria.liumayunli.module.wallet.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;

public class SelectAddressActivity_ViewBinding implements Unbinder {
  private SelectAddressActivity target;
  /**
   * Kept only so that unbind can remove the click listener from the address text view;
   * view7f0900c1 does the same for the save button.
   */
  private View view7f0905fb;
  private View view7f0900c1;

  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
    // With no source given, lookups run against the window's decor view, so the activity's layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_select_address, "field 'txtSelectAddress' and method 'onViewClicked'");
    target.txtSelectAddress = Utils.castView(view, R.id.txt_select_address, "field 'txtSelectAddress'", TextView.class);
    view7f0905fb = view;
    // Both clickable views share onViewClicked, which receives the clicked view and must tell the
    // two apart by its id; the debouncing listener drops a click that arrives right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtDetailAddress = Utils.findRequiredViewAsType(source, R.id.edt_detail_address, "field 'edtDetailAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", StateButton.class);
    view7f0900c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressActivity target = this.target;
    // Clearing target first means a second unbind fails here rather than writing to fields that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSelectAddress = null;
    target.edtDetailAddress = null;
    target.btnSave = null;
    target.frameLayout = null;

    // Removing the listeners drops the anonymous classes' references to the activity, which they
    // captured through the final target parameter.
    view7f0905fb.setOnClickListener(null);
    view7f0905fb = null;
    view7f0900c1.setOnClickListener(null);
    view7f0900c1 = null;
  }
}
