/*
 * A popup listing the station sort options. Each option is built from paired name and value arrays
 * and passed to StationOrderAdapter, which reports a choice straight to the caller's ISelectOrder.
 * The popup closes when the bottom view is tapped or when a touch is released above the content
 * area.
 */
package com.renmeria.liumayunli.module.ShoppingMall.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.module.ShoppingMall.adapter.StationOrderAdapter;
import com.renmeria.liumayunli.module.ShoppingMall.bean.StationOrderBean;

import java.util.ArrayList;

public class StationOrderPopupWindow extends PopupWindow {

    private View mView;
    private View mView_bottom;
    private RecyclerView rcl;
    /**
     * Public and static so other code can read the labels. initDatas loops over this array's
     * length, so orderValue must be at least as long.
     */
    public static String[] orderName = {"默认排序","按距离最近","按价格最低"};
    /**
     * Entry i pairs with orderName[i]. The first value repeats its label instead of naming a
     * field.
     */
    private String[] orderValue = {"默认排序","distance","price"};
    private StationOrderAdapter mAdapter;

    private ArrayList<StationOrderBean> datas = new ArrayList<>();
    public StationOrderPopupWindow(Context mContext, StationOrderAdapter.ISelectOrder iSelectOrder){
        super(mContext);
        LayoutInflater inflater = (LayoutInflater)
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.popup_station_order_list, null);
        mView_bottom = mView.findViewById(R.id.view_bottom);
        // Runs before the adapter is created, so the adapter starts with three options, none
        // selected.
        initDatas();
        this.setContentView(mView);

        rcl = (RecyclerView) mView.findViewById(R.id.rccl);
        rcl.setLayoutManager(new LinearLayoutManager(mContext) );

        mAdapter = new StationOrderAdapter(mContext, datas);
        mAdapter.setSelectOrder(iSelectOrder);
        rcl.setAdapter(mAdapter);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes key events and the back key closes it.
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        this.setBackgroundDrawable(dw);
        // dismiss when the touch is released above the content area
        this.mView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The content top and the event's y are both in mView's coordinates. A release
                // above that top closes the popup.
                int height = mView.findViewById(R.id.rly_content).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Consumes every touch that reaches mView. Touches handled by child views never
                // arrive here.
                return true;
            }
        });

        // Tapping the bottom view also closes the popup.
        mView_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    private void initDatas(){
        // Example: i = 1 builds an option labelled "按距离最近" with the value "distance".
        for(int i=0;i<orderName.length;i++){
            StationOrderBean stationOrderBean = new StationOrderBean();
            stationOrderBean.setName(orderName[i]);
            stationOrderBean.setSelected(false);
            stationOrderBean.setValue(orderValue[i]);
            datas.add(stationOrderBean);
        }

    }
}
