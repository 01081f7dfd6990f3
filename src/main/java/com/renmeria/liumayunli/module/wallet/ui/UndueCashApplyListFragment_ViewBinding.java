/*
 * Connects the fragment's annotated fields to views in its inflated layout and sends clicks on the
 * select-all radio and the submit button to onViewClicked. Both click listeners are
 * DebouncingOnClickListener instances. unbind nulls every field and removes both listeners, and it
 * can run only once.
 */
package com.renmeria.liumayunli.module.wallet.ui;

import android.view.View;
import android.widget.RadioButton;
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

public class UndueCashApplyListFragment_ViewBinding implements Unbinder {
  private UndueCashApplyListFragment target;

  /**
   * Keeps the clicked views so that unbind can detach their listeners after the target fields have
   * been cleared.
   */
  private View view7f090327;

  private View view7f0900c6;

  @UiThread
  public UndueCashApplyListFragment_ViewBinding(final UndueCashApplyListFragment target, View source) {
    this.target = target;

    View view;
    target.rccl = Utils.findRequiredViewAsType(source, R.id.rccl, "field 'rccl'", RecyclerView.class);
    target.customView = Utils.findRequiredViewAsType(source, R.id.customView, "field 'customView'", XRefreshView.class);
    target.txtTips = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'txtTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_select_all, "field 'rbSelectAll' and method 'onViewClicked'");
    target.rbSelectAll = Utils.castView(view, R.id.rb_select_all, "field 'rbSelectAll'", RadioButton.class);
    view7f090327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", StateButton.class);
    view7f0900c6 = view;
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
    UndueCashApplyListFragment target = this.target;
    // A second unbind fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rccl = null;
    target.customView = null;
    target.txtTips = null;
    target.rbSelectAll = null;
    target.btnSubmit = null;

    view7f090327.setOnClickListener(null);
    view7f090327 = null;
    view7f0900c6.setOnClickListener(null);
    view7f0900c6 = null;
  }
}
