/*
 * Binds the station details screen's views into OilStationDetailsActivity's fields and sends
 * clicks on the contact button and the navigation row to its one onViewClicked handler. The
 * constructor looks up each view by id under a root view and fails at once if a view is missing or
 * has the wrong type. It keeps the two clickable views so that unbind can detach their listeners.
 * unbind may run only once after construction. It nulls the activity's view fields and removes
 * both listeners.
 */
package com.renmeria.liumayunli.module.ShoppingMall.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.deadline.statebutton.StateButton;
import com.example.library.AutoFlowLayout;
import com.renmeria.liumayunli.R;

public class OilStationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, and that null marks the binding as
   * cleared.
   */
  private OilStationDetailsActivity target;

  /**
   * Kept apart from the activity field so unbind can still reach the view to remove its listener
   * after that field is nulled.
   */
  private View btnContactOilStationView;

  private View llayoutNavigationView;

  @UiThread
  public OilStationDetailsActivity_ViewBinding(OilStationDetailsActivity target) {
    // The window's decor view is the root, so every id is searched across the whole window. The
    // content view must already be set, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilStationDetailsActivity_ViewBinding(final OilStationDetailsActivity target,
      View source) {
    this.target = target;

    // Reused for both clickable views: first it holds the contact button, then the navigation row.
    View view;
    target.imgStation = Utils.findRequiredViewAsType(source, R.id.img_station, "field 'imgStation'", ImageView.class);
    target.txtStationName = Utils.findRequiredViewAsType(source, R.id.txt_station_name, "field 'txtStationName'", TextView.class);
    target.txtOpenTime = Utils.findRequiredViewAsType(source, R.id.txt_open_time, "field 'txtOpenTime'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtSkuName = Utils.findRequiredViewAsType(source, R.id.txt_sku_name, "field 'txtSkuName'", TextView.class);
    target.txtCutPrice = Utils.findRequiredViewAsType(source, R.id.txt_cut_price, "field 'txtCutPrice'", TextView.class);
    target.txtLaoLvPrice = Utils.findRequiredViewAsType(source, R.id.txt_lao_lv_price, "field 'txtLaoLvPrice'", TextView.class);
    target.txtFaGaiWeiPrice = Utils.findRequiredViewAsType(source, R.id.txt_fa_gai_wei_price, "field 'txtFaGaiWeiPrice'", TextView.class);
    target.aflCotent = Utils.findRequiredViewAsType(source, R.id.afl_cotent, "field 'aflCotent'", AutoFlowLayout.class);
    // The description names both the field and the handler, so an error for a missing view says
    // what needed it.
    view = Utils.findRequiredView(source, R.id.btn_contact_oil_station, "field 'btnContactOilStation' and method 'onViewClicked'");
    target.btnContactOilStation = Utils.castView(view, R.id.btn_contact_oil_station, "field 'btnContactOilStation'", StateButton.class);
    btnContactOilStationView = view;
    // ButterKnife's debouncing listener, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both clickable views share this handler. The activity tells them apart by clickedView's
        // id.
        target.onViewClicked(clickedView);
      }
    });
    target.txtDistance = Utils.findRequiredViewAsType(source, R.id.txt_distance, "field 'txtDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llayout_navigation, "field 'llayoutNavigation' and method 'onViewClicked'");
    target.llayoutNavigation = Utils.castView(view, R.id.llayout_navigation, "field 'llayoutNavigation'", LinearLayout.class);
    llayoutNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OilStationDetailsActivity target = this.target;
    // A second call throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgStation = null;
    target.txtStationName = null;
    target.txtOpenTime = null;
    target.txtAddress = null;
    target.txtSkuName = null;
    target.txtCutPrice = null;
    target.txtLaoLvPrice = null;
    target.txtFaGaiWeiPrice = null;
    target.aflCotent = null;
    target.btnContactOilStation = null;
    target.txtDistance = null;
    target.llayoutNavigation = null;

    // Removing the listener drops the view's reference back to the activity through the anonymous
    // listener.
    btnContactOilStationView.setOnClickListener(null);
    btnContactOilStationView = null;
    llayoutNavigationView.setOnClickListener(null);
    llayoutNavigationView = null;
  }
}
