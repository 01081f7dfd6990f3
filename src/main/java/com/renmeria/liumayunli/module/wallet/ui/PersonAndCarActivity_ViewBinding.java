/*
 * Connects PersonAndCarActivity to its layout by finding the image, the save button and the select
 * text in the root view and storing them on the activity. All three views send clicks to the one
 * onViewClicked method, each through a DebouncingOnClickListener that filters rapid repeat clicks.
 * The activity tells them apart by view id. unbind clears the activity fields and all three click
 * listeners. It throws if called again after bindings are cleared.
 */
package com.renmeria.liumayunli.module.wallet.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;

public class PersonAndCarActivity_ViewBinding implements Unbinder {
  private PersonAndCarActivity target;

  private View view7f0901bb;

  private View view7f0900c1;

  private View view7f090602;

  @UiThread
  public PersonAndCarActivity_ViewBinding(PersonAndCarActivity target) {
    // Searching from the decor view requires the activity's layout to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonAndCarActivity_ViewBinding(final PersonAndCarActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing, naming the field and click method so the failing
    // binding is clear.
    view = Utils.findRequiredView(source, R.id.img_select_pic, "field 'imgSelectPic' and method 'onViewClicked'");
    target.imgSelectPic = Utils.castView(view, R.id.img_select_pic, "field 'imgSelectPic'", ImageView.class);
    view7f0901bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    // The cast is checked against StateButton, so the layout must use that class for this id.
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", StateButton.class);
    view7f0900c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_select_pic, "field 'txtSelectPic' and method 'onViewClicked'");
    target.txtSelectPic = Utils.castView(view, R.id.txt_select_pic, "field 'txtSelectPic'", TextView.class);
    view7f090602 = view;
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
    PersonAndCarActivity target = this.target;
    // target doubles as a cleared flag: once null, any further unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSelectPic = null;
    target.btnSave = null;
    target.txtSelectPic = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the activity through the click callbacks.
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
    view7f0900c1.setOnClickListener(null);
    view7f0900c1 = null;
    view7f090602.setOnClickListener(null);
    view7f090602 = null;
  }
}
