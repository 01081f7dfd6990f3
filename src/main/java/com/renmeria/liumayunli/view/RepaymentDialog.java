/*
 * Titleless dialog in the app's DialogTheme that shows the dialog_repayment layout and closes when
 * its OK button is pressed.
 */
package com.renmeria.liumayunli.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.renmeria.liumayunli.R;

/**
 * Explains the repayment plan screen.
 */
public class RepaymentDialog extends Dialog {

    public RepaymentDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView and throws if
        // they are requested afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_repayment);
        findViewById(R.id.btn_repayment_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
