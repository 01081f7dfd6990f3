/*
 * Binds the activity's five views to its fields and routes each one's clicks to onViewClicked. The
 * constructor looks up every view by id, casts it to the field's type, keeps a reference and sets
 * a debouncing click listener. unbind reverses this by clearing the fields, listeners and kept
 * references. Because the target is cleared on the first call, a second unbind throws.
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

public class UploadIdPicActivity_ViewBinding implements Unbinder {
  private UploadIdPicActivity target;

  private View imgSelectFrontPicView;
  private View imgSelectBackPicView;
  private View btnSaveView;
  private View txtSelectFrontPicView;
  private View txtSelectBackPicView;

  @UiThread
  public UploadIdPicActivity_ViewBinding(UploadIdPicActivity target) {
    // The one-argument form binds against the window's decor view, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadIdPicActivity_ViewBinding(final UploadIdPicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.img_select_front_pic, "field 'imgSelectFrontPic' and method 'onViewClicked'");
    target.imgSelectFrontPic = Utils.castView(view, R.id.img_select_front_pic, "field 'imgSelectFrontPic'", ImageView.class);
    imgSelectFrontPicView = view;
    // The debouncing listener filters out rapid repeat clicks, so a quick double tap does not
    // start the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_select_back_pic, "field 'imgSelectBackPic' and method 'onViewClicked'");
    target.imgSelectBackPic = Utils.castView(view, R.id.img_select_back_pic, "field 'imgSelectBackPic'", ImageView.class);
    imgSelectBackPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", StateButton.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_select_front_pic, "field 'txtSelectFrontPic' and method 'onViewClicked'");
    target.txtSelectFrontPic = Utils.castView(view, R.id.txt_select_front_pic, "field 'txtSelectFrontPic'", TextView.class);
    txtSelectFrontPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_select_back_pic, "field 'txtSelectBackPic' and method 'onViewClicked'");
    target.txtSelectBackPic = Utils.castView(view, R.id.txt_select_back_pic, "field 'txtSelectBackPic'", TextView.class);
    txtSelectBackPicView = view;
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
    UploadIdPicActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSelectFrontPic = null;
    target.imgSelectBackPic = null;
    target.btnSave = null;
    target.txtSelectFrontPic = null;
    target.txtSelectBackPic = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    imgSelectFrontPicView.setOnClickListener(null);
    imgSelectFrontPicView = null;
    imgSelectBackPicView.setOnClickListener(null);
    imgSelectBackPicView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    txtSelectFrontPicView.setOnClickListener(null);
    txtSelectFrontPicView = null;
    txtSelectBackPicView.setOnClickListener(null);
    txtSelectBackPicView = null;
  }
}
