/*
 * Finds the views of the Certification2Activity layout by resource id, stores them in the
 * activity's fields, and sends clicks on ten of them to the activity's single onViewClicked
 * method. The two-argument constructor does all the lookup. The one-argument form searches the
 * activity window's decor view, so the activity's content must already be set. Each clickable view
 * is also kept in a field of this object, so that unbind can detach its listener after the
 * activity's own fields are cleared. unbind may be called only once; afterwards the activity's
 * view fields are null.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.liumayunli.R;

public class Certification2Activity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind. unbind treats a null value as "already cleared" and
   * rejects a second call.
   */
  private Certification2Activity target;

  /**
   * The ten view fields below hold the views that got click listeners. They are kept here, not
   * read back from the activity, because unbind nulls the activity's fields before it removes the
   * listeners.
   */
  private View view7f09058c;

  private View view7f09061f;

  private View view7f09061e;

  private View view7f09026b;

  private View view7f09026d;

  private View view7f09026f;

  private View view7f090271;

  private View view7f090273;

  private View view7f0900c0;

  private View view7f09008a;

  @UiThread
  public Certification2Activity_ViewBinding(Certification2Activity target) {
    // The decor view is the root of the whole window, so every id below is searched across the
    // full view tree of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Certification2Activity_ViewBinding(final Certification2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source. The description string only serves
    // to name the field and method in that error. castView then checks that the found view is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.txt_car_type, "field 'txtCarType' and method 'onViewClicked'");
    target.txtCarType = Utils.castView(view, R.id.txt_car_type, "field 'txtCarType'", TextView.class);
    view7f09058c = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier debounced click has
    // been handled on the main thread. A quick double tap therefore reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view hands itself in as p0. onViewClicked must tell the ten sources
        // apart, for example by their ids.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_vehicle_sweep_type, "field 'txtVehicleSweepType' and method 'onViewClicked'");
    target.txtVehicleSweepType = Utils.castView(view, R.id.txt_vehicle_sweep_type, "field 'txtVehicleSweepType'", TextView.class);
    view7f09061f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_vehicle_sweep_height, "field 'txtVehicleSweepHeight' and method 'onViewClicked'");
    target.txtVehicleSweepHeight = Utils.castView(view, R.id.txt_vehicle_sweep_height, "field 'txtVehicleSweepHeight'", TextView.class);
    view7f09061e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step. They are not stored here,
    // because unbind only has to null the activity's fields for them.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img_4, "field 'img4'", ImageView.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img_5, "field 'img5'", ImageView.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt_1, "field 'txt1'", TextView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt_2, "field 'txt2'", TextView.class);
    target.txt3 = Utils.findRequiredViewAsType(source, R.id.txt_3, "field 'txt3'", TextView.class);
    target.txt4 = Utils.findRequiredViewAsType(source, R.id.txt_4, "field 'txt4'", TextView.class);
    target.txt5 = Utils.findRequiredViewAsType(source, R.id.txt_5, "field 'txt5'", TextView.class);
    // Each numbered row has an error text, such as txt1Error, and a clickable row layout, such as
    // llayout1. The row layouts route through onViewClicked like the other clickable views.
    target.txt1Error = Utils.findRequiredViewAsType(source, R.id.txt_1_error, "field 'txt1Error'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llayout_1, "field 'llayout1' and method 'onViewClicked'");
    target.llayout1 = Utils.castView(view, R.id.llayout_1, "field 'llayout1'", LinearLayout.class);
    view7f09026b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txt2Error = Utils.findRequiredViewAsType(source, R.id.txt_2_error, "field 'txt2Error'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llayout_2, "field 'llayout2' and method 'onViewClicked'");
    target.llayout2 = Utils.castView(view, R.id.llayout_2, "field 'llayout2'", LinearLayout.class);
    view7f09026d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txt3Error = Utils.findRequiredViewAsType(source, R.id.txt_3_error, "field 'txt3Error'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llayout_3, "field 'llayout3' and method 'onViewClicked'");
    target.llayout3 = Utils.castView(view, R.id.llayout_3, "field 'llayout3'", LinearLayout.class);
    view7f09026f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txt4Error = Utils.findRequiredViewAsType(source, R.id.txt_4_error, "field 'txt4Error'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llayout_4, "field 'llayout4' and method 'onViewClicked'");
    target.llayout4 = Utils.castView(view, R.id.llayout_4, "field 'llayout4'", LinearLayout.class);
    view7f090271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txt5Error = Utils.findRequiredViewAsType(source, R.id.txt_5_error, "field 'txt5Error'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llayout_5, "field 'llayout5' and method 'onViewClicked'");
    target.llayout5 = Utils.castView(view, R.id.llayout_5, "field 'llayout5'", LinearLayout.class);
    view7f090273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two buttons share the same handler as the text fields and rows. Only their ids
    // distinguish them inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_rest, "field 'btnRest' and method 'onViewClicked'");
    target.btnRest = Utils.castView(view, R.id.btn_rest, "field 'btnRest'", Button.class);
    view7f0900c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check, "field 'btnCheck' and method 'onViewClicked'");
    target.btnCheck = Utils.castView(view, R.id.btn_check, "field 'btnCheck'", Button.class);
    view7f09008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bottom bar and the five error layouts are only looked up. None of them gets a listener,
    // so none appears among this object's view fields.
    target.llayoutBottom = Utils.findRequiredViewAsType(source, R.id.llayout_bottom, "field 'llayoutBottom'", LinearLayout.class);
    target.llayout1Error = Utils.findRequiredViewAsType(source, R.id.llayout_1_error, "field 'llayout1Error'", LinearLayout.class);
    target.llayout2Error = Utils.findRequiredViewAsType(source, R.id.llayout_2_error, "field 'llayout2Error'", LinearLayout.class);
    target.llayout3Error = Utils.findRequiredViewAsType(source, R.id.llayout_3_error, "field 'llayout3Error'", LinearLayout.class);
    target.llayout4Error = Utils.findRequiredViewAsType(source, R.id.llayout_4_error, "field 'llayout4Error'", LinearLayout.class);
    target.llayout5Error = Utils.findRequiredViewAsType(source, R.id.llayout_5_error, "field 'llayout5Error'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for the field clearing below after this.target
    // is set to null.
    Certification2Activity target = this.target;
    // A second unbind, or one after a failed clear, ends here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, activity code that reads any of these fields gets null. It should not
    // touch them once unbind has run.
    target.txtCarType = null;
    target.txtVehicleSweepType = null;
    target.txtVehicleSweepHeight = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.txt1 = null;
    target.txt2 = null;
    target.txt3 = null;
    target.txt4 = null;
    target.txt5 = null;
    target.txt1Error = null;
    target.llayout1 = null;
    target.txt2Error = null;
    target.llayout2 = null;
    target.txt3Error = null;
    target.llayout3 = null;
    target.txt4Error = null;
    target.llayout4 = null;
    target.txt5Error = null;
    target.llayout5 = null;
    target.btnRest = null;
    target.btnCheck = null;
    target.llayoutBottom = null;
    target.llayout1Error = null;
    target.llayout2Error = null;
    target.llayout3Error = null;
    target.llayout4Error = null;
    target.llayout5Error = null;

    // Each anonymous listener captures target. Clearing it removes the path from a view that may
    // outlive the activity back to the activity. The field is then nulled so this object stops
    // holding the view.
    view7f09058c.setOnClickListener(null);
    view7f09058c = null;
    view7f09061f.setOnClickListener(null);
    view7f09061f = null;
    view7f09061e.setOnClickListener(null);
    view7f09061e = null;
    view7f09026b.setOnClickListener(null);
    view7f09026b = null;
    view7f09026d.setOnClickListener(null);
    view7f09026d = null;
    view7f09026f.setOnClickListener(null);
    view7f09026f = null;
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
    view7f090273.setOnClickListener(null);
    view7f090273 = null;
    view7f0900c0.setOnClickListener(null);
    view7f0900c0 = null;
    // The last clickable view is released the same way as the others.
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
  }
}
