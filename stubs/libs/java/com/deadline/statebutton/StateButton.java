// Stand-in for StateButton (com.deadline.statebutton), which Maven Central does not serve: a button whose
// background is a plain colour for the normal state and another for the pressed state. Layouts may set
// app:normalBackgroundColor and app:pressedBackgroundColor; the pressed colour follows the normal one until set.
package com.deadline.statebutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.renmeria.liumayunli.R;

public class StateButton extends AppCompatButton {
    private int normalColor;
    private int pressedColor;
    private boolean pressedSet;

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StateButton);
        boolean hasNormal = a.hasValue(R.styleable.StateButton_normalBackgroundColor);
        pressedSet = a.hasValue(R.styleable.StateButton_pressedBackgroundColor);
        normalColor = a.getColor(R.styleable.StateButton_normalBackgroundColor, 0);
        pressedColor = a.getColor(R.styleable.StateButton_pressedBackgroundColor, normalColor);
        a.recycle();
        if (hasNormal || pressedSet) applyColors();
    }

    public void setNormalBackgroundColor(int color) {
        normalColor = color;
        applyColors();
    }

    public void setPressedBackgroundColor(int color) {
        pressedColor = color;
        pressedSet = true;
        applyColors();
    }

    private void applyColors() {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{-android.R.attr.state_enabled},
                new ColorDrawable((normalColor & 0x00FFFFFF) | (Color.alpha(normalColor) / 2 << 24)));
        background.addState(new int[]{android.R.attr.state_pressed},
                new ColorDrawable(pressedSet ? pressedColor : normalColor));
        background.addState(new int[0], new ColorDrawable(normalColor));
        setBackground(background);
    }
}
