/*
 * Finds the MyVideoPlayer by id, from the activity's decor view or a given view, stores it in
 * mpVideo, and clears it in unbind.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeria.liumayunli.R;

public class PrepareActivity_ViewBinding implements Unbinder {
  private PrepareActivity target;

  @UiThread
  public PrepareActivity_ViewBinding(PrepareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrepareActivity_ViewBinding(PrepareActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a MyVideoPlayer.
    target.mpVideo = Utils.findRequiredViewAsType(source, R.id.mp_video, "field 'mpVideo'", MyVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepareActivity target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mpVideo = null;
  }
}
