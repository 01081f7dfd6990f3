/*
 * Dialog with two text lines filled by setOilAndPrice and a button that dismisses it.
 */
package com.renmeria.liumayunli.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.renmeria.liumayunli.R;

/**
 * Shown when a scanned oil payment is paid: the litres and the amount.
 */
public class PaymentSuccessDialog extends Dialog {

    private TextView tvOil;
    private TextView tvPrice;

    public PaymentSuccessDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_payment_success);
        // These fields are set only in onCreate, which runs on the first show(), so setOilAndPrice
        // has to come after show().
        tvOil = findViewById(R.id.tv_payment_success_oil);
        tvPrice = findViewById(R.id.tv_payment_success_price);
        findViewById(R.id.btn_payment_success_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Call after show(). level is the litres, amount the money paid.
     */
    public void setOilAndPrice(Object level, Object amount) {
        // Values are joined by string concatenation, so any object prints through toString and
        // null prints as the word null. For example, 40 and 300.5 give 加油量：40升 and 支付金额：￥300.5.
        tvOil.setText("加油量：" + level + "升");
        tvPrice.setText("支付金额：￥" + amount);
    }
}
