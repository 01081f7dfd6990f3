// Stand-in for the custom keyboard library (com.dilusense.customkeyboard), which Maven Central does not serve: the
// key grid. A BaseKeyboard fills it with rows of key buttons; placed in a layout by itself it stays empty.
package com.dilusense.customkeyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

public class MyKeyBoardView extends LinearLayout {
    interface OnKeyListener {
        void onKey(String key);
    }

    public MyKeyBoardView(Context context) {
        this(context, null);
    }

    public MyKeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    void setKeys(String[][] rows, OnKeyListener listener) {
        removeAllViews();
        for (String[] keys : rows) {
            LinearLayout row = new LinearLayout(getContext());
            for (final String key : keys) {
                Button button = new Button(getContext());
                button.setText(key);
                button.setOnClickListener(v -> listener.onKey(key));
                row.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
