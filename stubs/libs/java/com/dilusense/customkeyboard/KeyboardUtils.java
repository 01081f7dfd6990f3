// Stand-in for the custom keyboard library (com.dilusense.customkeyboard), which Maven Central does not serve:
// ties a keyboard to an EditText, which then opens it instead of the system keyboard when focused or tapped,
// and closes it when it loses focus or leaves the window.
package com.dilusense.customkeyboard;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {
    public static void bindEditTextEvent(final BaseKeyboard keyboard, final EditText editText) {
        editText.setShowSoftInputOnFocus(false);
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) show(keyboard, editText);
            else keyboard.hide();
        });
        editText.setOnClickListener(v -> show(keyboard, editText));
        editText.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                keyboard.hide();
            }
        });
    }

    private static void show(BaseKeyboard keyboard, EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        keyboard.show(editText);
    }
}
