package com.renmeria.liumayunli.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A centred dialog showing the given view. A width or height of 0 keeps the window's own size.
 */
public class OpenWalletDialog extends Dialog {

    public OpenWalletDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        if (width > 0) params.width = width;
        if (height > 0) params.height = height;
        window.setAttributes(params);
    }
}
