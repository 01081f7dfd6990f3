/*
 * Full-width popup listing refuel-order states. Clicking a row dismisses the popup and passes that
 * row's position in STATE_VIEWS to TextCallBack as the status code.
 */
package com.renmeria.liumayunli.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.renmeria.liumayunli.R;

/**
 * Drop-down of the refuel-order states: 0 处理中, 1 已完成, 2 已取消, 3 已失败, 4 已撤销, 5 全部状态.
 */
public class OilSelectOilOrderPopWindowView extends PopupWindow {

    /**
     * Order matters here: an entry's index is the status sent, so processing is 0 and all is 5.
     * Reordering the array changes the codes that callers receive.
     */
    private static final int[] STATE_VIEWS = {R.id.tv_oil_order_processing, R.id.tv_oil_order_finished,
            R.id.tv_oil_order_cancelled, R.id.tv_oil_order_failed, R.id.tv_oil_order_revoked, R.id.tv_oil_order_all};
    private TextCallBack textCallBack;

    public OilSelectOilOrderPopWindowView(Activity context) {
        super(context);
        View view = context.getLayoutInflater().inflate(R.layout.pop_oil_select_oil_order, null);
        for (int i = 0; i < STATE_VIEWS.length; i++) {
            // Java lets the anonymous listener read only a final copy, so each row keeps its own
            // index rather than the loop's last value.
            final int status = i;
            view.findViewById(STATE_VIEWS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (textCallBack != null) textCallBack.orderStatue(status);
                }
            });
        }
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable with a background set lets a touch outside or the back
        // key close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    }

    public void setTextCallBack(TextCallBack textCallBack) {
        this.textCallBack = textCallBack;
    }

    public interface TextCallBack {
        void orderStatue(int status);
    }
}
