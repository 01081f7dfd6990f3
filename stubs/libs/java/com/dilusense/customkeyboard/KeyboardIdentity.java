// Stand-in for the custom keyboard library (com.dilusense.customkeyboard), which Maven Central does not serve: the
// ID-card number keyboard, digits and X.
package com.dilusense.customkeyboard;

import android.content.Context;

public class KeyboardIdentity extends BaseKeyboard {
    public KeyboardIdentity(Context context) {
        super(context, new String[][]{
                {"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"X", "0", KEY_DELETE}, {KEY_OK}});
    }
}
