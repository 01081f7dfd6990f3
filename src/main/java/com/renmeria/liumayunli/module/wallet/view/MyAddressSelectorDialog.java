/*
 * Bottom-anchored dialog that hosts an AddressSelector fed by MyAddressProvider. Every constructor
 * runs init, which inflates layout_select_address, places the selector's view inside
 * llayout_main_content, and sizes the window to full width and a height of 256 passed through
 * Dev.dp2px, pinned to the bottom. The static show methods build the dialog with the bottom_dialog
 * style, attach an optional listener and display it; the listener can also be set later through
 * setOnAddressSelectedListener.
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

public class MyAddressSelectorDialog extends Dialog {
    /**
     * Created in init, so it is set once any constructor returns.
     */
    private AddressSelector selector;

    public MyAddressSelectorDialog(Context context) {
        // This constructor applies the bottom_dialog style itself; the other two leave the theme
        // to the caller.
        super(context, R.style.bottom_dialog);
        init(context);
    }

    public MyAddressSelectorDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    public MyAddressSelectorDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        selector = new AddressSelector(context);
        // A new provider is made for each dialog, using the same context for its requests and
        // toasts.
        selector.setAddressProvider(new MyAddressProvider(context));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Inflated with a null root; the final size comes from the window attributes set below.
        View bottomview = LayoutInflater.from(context).inflate(R.layout.layout_select_address, null);
        LinearLayout llayout_main_content = (LinearLayout) bottomview.findViewById(R.id.llayout_main_content);
        // MATCH_PARENT in both directions lets the selector fill the container it is added to.
        selector.getView().setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        llayout_main_content.addView(selector.getView());
        setContentView(bottomview);

        // The window attributes are changed after setContentView, so the full width and fixed
        // height apply to the content just set.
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

    public static MyAddressSelectorDialog show(Context context) {
        // Passing null shows the dialog with no listener attached.
        return show(context, null);
    }

    public static MyAddressSelectorDialog show(Context context, OnAddressSelectedListener onAddressSelectedListener) {
        MyAddressSelectorDialog dialog = new MyAddressSelectorDialog(context, R.style.bottom_dialog);
        // The selector field is reached directly because this code is inside the same class.
        dialog.selector.setOnAddressSelectedListener(onAddressSelectedListener);
        dialog.show();
        return dialog;
    }
}
