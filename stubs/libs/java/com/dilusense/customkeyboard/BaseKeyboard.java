// Stand-in for the custom keyboard library (com.dilusense.customkeyboard), which Maven Central does not serve: a
// keyboard shown in a popup at the bottom of the window. Its keys type into the bound EditText at the cursor;
// the delete key removes the selection or the character before the cursor; the OK key hides the keyboard and
// calls OnOkClick.
package com.dilusense.customkeyboard;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

public class BaseKeyboard {
    static final String KEY_DELETE = "删除";
    static final String KEY_OK = "确定";

    public interface OnOkClick {
        void onOkClick();
    }

    private final PopupWindow window;
    private EditText target;
    private OnOkClick onOkClick;

    protected BaseKeyboard(Context context, String[][] rows) {
        MyKeyBoardView keys = new MyKeyBoardView(context);
        keys.setBackgroundColor(Color.LTGRAY);
        keys.setKeys(rows, this::onKey);
        window = new PopupWindow(keys, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnOkClick(OnOkClick onOkClick) {
        this.onOkClick = onOkClick;
    }

    void show(EditText editText) {
        target = editText;
        if (!window.isShowing() && editText.getWindowToken() != null) {
            window.showAtLocation(editText.getRootView(), Gravity.BOTTOM, 0, 0);
        }
    }

    void hide() {
        if (window.isShowing()) window.dismiss();
    }

    private void onKey(String key) {
        if (target == null) return;
        Editable text = target.getText();
        int start = Math.max(0, Math.min(target.getSelectionStart(), target.getSelectionEnd()));
        int end = Math.max(0, Math.max(target.getSelectionStart(), target.getSelectionEnd()));
        if (KEY_OK.equals(key)) {
            hide();
            if (onOkClick != null) onOkClick.onOkClick();
        } else if (KEY_DELETE.equals(key)) {
            if (start != end) text.delete(start, end);
            else if (start > 0) text.delete(start - 1, start);
        } else {
            text.replace(start, end, key);
        }
    }
}
