/*
 * Bottom-anchored dialog that hosts an AddressSelector fed by WalletAddressProvider, so selection
 * ends at the city. Each constructor calls init, which inflates layout_select_address, adds the
 * selector's view to llayout_main_content, then sets the window to full width, a height of 256
 * passed through Dev.dp2px, and bottom gravity. The static show methods create the dialog with the
 * bottom_dialog style, set an optional listener and display it; setOnAddressSelectedListener sets
 * or replaces the listener afterwards.
 */
package com.renmeria.liumayunli.module.wallet.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import chihane.jdaddressselector.AddressSelector;
import chihane.jdaddressselector.OnAddressSelectedListener;

import com.renmeria.liumayunli.R;

import mlxy.utils.Dev;

public class WalletAddressSelectorDialog extends Dialog {
    /**
     * Assigned in init, so it is non-null after any constructor.
     */
    private AddressSelector selector;

    public WalletAddressSelectorDialog(Context context) {
        // Only this constructor picks the bottom_dialog style itself.
        super(context, R.style.bottom_dialog);
        init(context);
    }

    public WalletAddressSelectorDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    public WalletAddressSelectorDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        selector = new AddressSelector(context);
        // Each dialog gets its own provider bound to the same context.
        selector.setAddressProvider(new WalletAddressProvider(context));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Inflated without a parent; sizing is done afterwards through the window attributes.
        View bottomview = LayoutInflater.from(context).inflate(R.layout.layout_select_address, null);
        LinearLayout llayout_main_content = (LinearLayout) bottomview.findViewById(R.id.llayout_main_content);
        // The selector view fills its container in both directions.
        selector.getView().setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        llayout_main_content.addView(selector.getView());
        setContentView(bottomview);

        // Window attributes are set after setContentView so they apply to the content now in
        // place.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = Dev.dp2px(context, 256); // 高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener onAddressSelectedListener) {
        selector.setOnAddressSelectedListener(onAddressSelectedListener);
    }

    public static WalletAddressSelectorDialog show(Context context) {
        // A null listener means the dialog opens without one.
        return show(context, null);
    }

    public static WalletAddressSelectorDialog show(Context context, OnAddressSelectedListener onAddressSelectedListener) {
        WalletAddressSelectorDialog dialog = new WalletAddressSelectorDialog(context, R.style.bottom_dialog);
        // Sets the listener on the selector field directly, as code in the same class may.
        dialog.selector.setOnAddressSelectedListener(onAddressSelectedListener);
        dialog.show();
        return dialog;
    }
}
