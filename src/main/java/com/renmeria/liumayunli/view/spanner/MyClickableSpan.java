/*
 * A clickable text span that does nothing when tapped and keeps the default link drawing, except
 * that it turns off the underline.
 */
package com.renmeria.liumayunli.view.spanner;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class MyClickableSpan extends ClickableSpan {

    @Override
    public void onClick(@NonNull View widget) {

    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }


}
