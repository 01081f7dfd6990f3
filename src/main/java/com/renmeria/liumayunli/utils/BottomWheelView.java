/*
 * Popup that slides up from the bottom with a wheel showing the given strings and OK and Cancel
 * buttons. OK dismisses the popup, then passes the selected item and its index to the ISelectItem
 * callback if there is one. Cancel only dismisses it. A release above the pop_layout area also
 * dismisses it, and the popup takes focus and draws a translucent black background behind the
 * content.
 */
package com.renmeria.liumayunli.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renmeria.liumayunli.R;

import java.util.Arrays;

/**
 * 底部推到弹出的滚轮view
 */

public class BottomWheelView extends PopupWindow {
    /**
     * The wheel built from the data array; OK reads the selection from it.
     */
    private WheelView wheel_view_wv;
    private View mView;

    public BottomWheelView(Activity context, String[] data,
                           final ISelectItem mISelectItem) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mView = inflater.inflate(R.layout.wheel_view, null);
        // 选择器
        wheel_view_wv = (WheelView) mView.findViewById(R.id.wheel_view_wv);
        // Stored before the click listeners are set, so OK can reach it.
        this.mISelectItem = mISelectItem;
        wheel_view_wv.setOffset(1);
        wheel_view_wv.setItems(Arrays.asList(data));
        // The wheel starts on the first entry.
        wheel_view_wv.setSeletion(0);
        wheel_view_wv.displayItemCount = 3;


        TextView btn_ok = (TextView) mView.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The popup closes before the callback runs, so the callback sees it already
                // dismissed.
                dismiss();
                // A null callback is allowed; OK then only closes the popup.
                if (BottomWheelView.this.mISelectItem != null) {
                    BottomWheelView.this.mISelectItem.selectItem(wheel_view_wv.getSeletedItem(),
                            wheel_view_wv.selectedIndex);
                }
            }
        });
        TextView btn_cancel = (TextView) mView.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        wheel_view_wv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {

            }
        });
        // 设置弹出窗体的宽和高
        this.setContentView(mView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);

        // A translucent black fill behind the content.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        mView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The top of pop_layout marks the edge of the visible panel; a touch whose y is
                // above it counts as outside.
                int height = mView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                // Only the release is checked, so a drag that ends inside the panel does not
                // dismiss.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root view, whether or not it
                // dismisses.
                return true;
            }
        });
    }


    /**
     * Set once by the constructor and read by the OK button.
     */
    private ISelectItem mISelectItem;

    public interface ISelectItem {
        void selectItem(String item, int postion);
    }


}
