package com.renmeria.liumayunli.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.renmeria.liumayunli.R;

/**
 * Tells the driver that the account is bound to another device (the push token the server holds
 * is not this device's), so the order's work can't be uploaded from here.
 */
public class BindAccountDialog extends Dialog {

    public BindAccountDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bind_account);
        findViewById(R.id.btn_bind_account_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
