/*
 * Binds MainActivity's view fields to its layout and releases them, with the same constructor
 * chain and unbind rule as the other bindings. The one-argument form roots all lookups at the
 * window's decor view. The two-argument form fills each field with a typed, required lookup.
 * unbind nulls every field and forgets the activity, so it can run only once. Besides the toolbar,
 * root layout, body frame and bottom bar, it binds six tab groups of frame, checkbox and label.
 * The sixth group's fields are flMuniuOrder, cbMuniuOrder and tvMuniuOrder, which MainActivity2's
 * binding does not have.
 */
package com.renmeria.liumayunli;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renmeria.liumayunli.R;

/**
 * Binds the views that MainActivity names with @BindView. unbind clears them again.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. Null after unbind, and that null is the guard against a second unbind.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view as the root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent under source or the view is not of the stated
    // class. The message names the field, which points to the layout id that broke.
    target.mActivityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'mActivityMain'", LinearLayout.class);
    target.mFlMainBody = Utils.findRequiredViewAsType(source, R.id.fl_main_body, "field 'mFlMainBody'", FrameLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_left, "field 'mToolbarLeft'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mToolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    // Tab groups are bound frame first, then checkbox, then label. The order has no effect, since
    // each lookup is independent of the others.
    target.flMainHome = Utils.findRequiredViewAsType(source, R.id.fl_main_home, "field 'flMainHome'", FrameLayout.class);
    target.cbMainHome = Utils.findRequiredViewAsType(source, R.id.cb_main_home, "field 'cbMainHome'", CheckBox.class);
    target.tvMainHome = Utils.findRequiredViewAsType(source, R.id.tv_main_home, "field 'tvMainHome'", TextView.class);
    target.flMainBill = Utils.findRequiredViewAsType(source, R.id.fl_main_bill, "field 'flMainBill'", FrameLayout.class);
    target.cbMainBill = Utils.findRequiredViewAsType(source, R.id.cb_main_bill, "field 'cbMainBill'", CheckBox.class);
    target.tvMainBill = Utils.findRequiredViewAsType(source, R.id.tv_main_bill, "field 'tvMainBill'", TextView.class);
    target.flMainMall = Utils.findRequiredViewAsType(source, R.id.fl_main_mall, "field 'flMainMall'", FrameLayout.class);
    target.cbMainMall = Utils.findRequiredViewAsType(source, R.id.cb_main_mall, "field 'cbMainMall'", CheckBox.class);
    target.tvMainMall = Utils.findRequiredViewAsType(source, R.id.tv_main_mall, "field 'tvMainMall'", TextView.class);
    target.flMainSendOrderSearch = Utils.findRequiredViewAsType(source, R.id.fl_main_send_order_search, "field 'flMainSendOrderSearch'", FrameLayout.class);
    target.cbMainSendOrderSearch = Utils.findRequiredViewAsType(source, R.id.cb_main_send_order_search, "field 'cbMainSendOrderSearch'", CheckBox.class);
    target.tvMainSendOrderSearch = Utils.findRequiredViewAsType(source, R.id.tv_main_send_order_search, "field 'tvMainSendOrderSearch'", TextView.class);
    target.flMainMine = Utils.findRequiredViewAsType(source, R.id.fl_main_mine, "field 'flMainMine'", FrameLayout.class);
    target.cbMainMine = Utils.findRequiredViewAsType(source, R.id.cb_main_mine, "field 'cbMainMine'", CheckBox.class);
    target.tvMainMine = Utils.findRequiredViewAsType(source, R.id.tv_main_mine, "field 'tvMainMine'", TextView.class);
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", RelativeLayout.class);
    // The extra tab group. Its ids must exist in MainActivity's layout, or binding fails on this
    // line.
    target.tvMuniuOrder = Utils.findRequiredViewAsType(source, R.id.tv_main_muniu_order_search, "field 'tvMuniuOrder'", TextView.class);
    target.cbMuniuOrder = Utils.findRequiredViewAsType(source, R.id.cb_main_muniu_order_search, "field 'cbMuniuOrder'", CheckBox.class);
    target.flMuniuOrder = Utils.findRequiredViewAsType(source, R.id.fl_main_muniu_order_search, "field 'flMuniuOrder'", FrameLayout.class);
  }

  /**
   * Takes the target into a local and clears the field before nulling views. A repeated call then
   * hits the null check and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null. Any callback that reads them after unbind
    // must handle null.
    target.mActivityMain = null;
    target.mFlMainBody = null;
    target.mToolbar = null;
    target.mToolbarLeft = null;
    target.toolbarTitle = null;
    target.mToolbarRight = null;
    target.flMainHome = null;
    target.cbMainHome = null;
    target.tvMainHome = null;
    target.flMainBill = null;
    target.cbMainBill = null;
    target.tvMainBill = null;
    target.flMainMall = null;
    target.cbMainMall = null;
    target.tvMainMall = null;
    target.flMainSendOrderSearch = null;
    target.cbMainSendOrderSearch = null;
    target.tvMainSendOrderSearch = null;
    target.flMainMine = null;
    target.cbMainMine = null;
    target.tvMainMine = null;
    target.mLayoutBottom = null;
    target.tvMuniuOrder = null;
    target.cbMuniuOrder = null;
    target.flMuniuOrder = null;
  }
}
