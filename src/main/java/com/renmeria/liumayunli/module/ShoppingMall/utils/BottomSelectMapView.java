/*
 * Bottom popup offering two map choices; each choice passes its fixed label to the ISelectItem
 * callback and then closes the popup, while cancel only closes it. The popup spans the full width,
 * takes focus, and also closes when a tap is released above the top edge of pop_layout.
 */
package com.renmeria.liumayunli.module.ShoppingMall.utils;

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

public class BottomSelectMapView extends PopupWindow {

    private View mView;

    public BottomSelectMapView(Activity mContext, final ISelectItem iSelectItem) {
        super(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 引入窗口配置文件
        mView = inflater.inflate(R.layout.layout_select_map, null);

        TextView txt1 = mView.findViewById(R.id.txt_gaode);
        TextView txt2 = mView.findViewById(R.id.txt_baidu);
        txt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback may be null, in which case the choice just closes the popup.
                if (iSelectItem != null) {
                    iSelectItem.selectItem("高德");
                }
                dismiss();
            }
        });
        txt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iSelectItem != null) {
                    iSelectItem.selectItem("百度");
                }
                dismiss();
            }
        });
        TextView cancel = mView.findViewById(R.id.txt_cancle);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 设置SPopupWindow的View
        this.setContentView(mView);
        // 设置SPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置SPopupWindow弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        // 设置SPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // mView设置按钮的触摸监听
        mView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Compares the tap's y with the top of pop_layout, e.g. a release at y=120 with a
                // top of 300 dismisses, while one at y=350 does not.
                int height = mView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root view, including those that do
                // not dismiss.
                return true;
            }
        });
    }

    /**
     * Receives the label of the chosen map option.
     */
    public interface ISelectItem {
        void selectItem(String name);
    }
}
