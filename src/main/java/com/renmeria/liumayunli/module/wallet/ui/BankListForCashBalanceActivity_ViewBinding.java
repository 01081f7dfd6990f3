/*
 * Binds bankRccl and llayoutAddBank on BankListForCashBalanceActivity by id, and sends clicks on
 * the add row to its no-argument onViewClicked. unbind clears the fields and the listener.
 */
package com.renmeria.liumayunli.module.wallet.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.liumayunli.R;

public class BankListForCashBalanceActivity_ViewBinding implements Unbinder {
  private BankListForCashBalanceActivity target;

  private View llayoutAddBankView;

  @UiThread
  public BankListForCashBalanceActivity_ViewBinding(BankListForCashBalanceActivity target) {
    // The decor view is the lookup root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankListForCashBalanceActivity_ViewBinding(final BankListForCashBalanceActivity target,
      View source) {
    this.target = target;

    View view;
    target.bankRccl = Utils.findRequiredViewAsType(source, R.id.bank_rccl, "field 'bankRccl'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llayout_add_bank, "field 'llayoutAddBank' and method 'onViewClicked'");
    target.llayoutAddBank = Utils.castView(view, R.id.llayout_add_bank, "field 'llayoutAddBank'", LinearLayout.class);
    // The add row is kept so unbind can detach its listener.
    llayoutAddBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the target method takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankListForCashBalanceActivity target = this.target;
    // A null target means unbind already ran, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llayoutAddBank = null;
    target.bankRccl = null;

    llayoutAddBankView.setOnClickListener(null);
    llayoutAddBankView = null;
  }
}
