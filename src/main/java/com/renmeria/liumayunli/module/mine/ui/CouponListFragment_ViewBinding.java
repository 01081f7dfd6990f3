/*
 * Wires a CouponListFragment to its inflated layout. The constructor looks up each required view
 * by id and stores it in the fragment's fields. It also attaches click listeners to the select-all
 * icon, the select-all label and the use button, and all three route to the fragment's single
 * onViewClicked handler. The clickable views are also kept here so that unbind, which must run
 * once after construction, can detach their listeners and clear every reference.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;

public class CouponListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private CouponListFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view; the other two view fields serve
   * the same purpose.
   */
  private View imgSelectAllView;
  private View btnUseView;
  private View txtSelectAllView;

  @UiThread
  public CouponListFragment_ViewBinding(final CouponListFragment target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout, or of the wrong type, makes this lookup throw, and the
    // quoted description names the field in the error.
    target.rccl = Utils.findRequiredViewAsType(source, R.id.rccl, "field 'rccl'", RecyclerView.class);
    target.customView = Utils.findRequiredViewAsType(source, R.id.customView, "field 'customView'", XRefreshView.class);
    target.llayoutBottom = Utils.findRequiredViewAsType(source, R.id.llayout_bottom, "field 'llayoutBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_select_all, "field 'imgSelectAll' and method 'onViewClicked'");
    target.imgSelectAll = Utils.castView(view, R.id.img_select_all, "field 'imgSelectAll'", ImageView.class);
    imgSelectAllView = view;
    // Clicks are debounced and then passed on with the tapped view, so onViewClicked can tell the
    // three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtSelectCount = Utils.findRequiredViewAsType(source, R.id.txt_select_count, "field 'txtSelectCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_use, "field 'btnUse' and method 'onViewClicked'");
    target.btnUse = Utils.castView(view, R.id.btn_use, "field 'btnUse'", StateButton.class);
    btnUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_select_all, "field 'txtSelectAll' and method 'onViewClicked'");
    target.txtSelectAll = Utils.castView(view, R.id.txt_select_all, "field 'txtSelectAll'", TextView.class);
    txtSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListFragment target = this.target;
    // A second call fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rccl = null;
    target.customView = null;
    target.llayoutBottom = null;
    target.imgSelectAll = null;
    target.txtSelectCount = null;
    target.btnUse = null;
    target.txtSelectAll = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    imgSelectAllView.setOnClickListener(null);
    imgSelectAllView = null;
    btnUseView.setOnClickListener(null);
    btnUseView = null;
    txtSelectAllView.setOnClickListener(null);
    txtSelectAllView = null;
  }
}
