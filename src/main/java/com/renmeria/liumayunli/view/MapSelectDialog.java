/*
 * Bottom dialog with three choices for one station. Every click dismisses first. Gaode or Baidu is
 * then launched through NavigationUtils with the station name as the destination label, while
 * cancel only dismisses. Gaode gets the station's gcj02 coordinates and Baidu its bd09 ones, since
 * each map app works in its own coordinate system.
 */
package com.renmeria.liumayunli.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.module.ShoppingMall.bean.StationListBean;
import com.renmeria.liumayunli.utils.NavigationUtils;

/**
 * Bottom choice of the map app that navigates to an oil station: Gaode with the station's GCJ-02
 * point, Baidu with its BD-09 point.
 */
public class MapSelectDialog extends Dialog implements View.OnClickListener {

    private final StationListBean.DataBean.ListBean station;

    public MapSelectDialog(Context context, StationListBean.DataBean.ListBean station) {
        super(context, R.style.DialogTheme);
        this.station = station;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_map_select);
        // Placement is set after setContentView so the dialog fills the screen width and sits
        // against the bottom edge.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tv_map_select_gaode).setOnClickListener(this);
        findViewById(R.id.tv_map_select_baidu).setOnClickListener(this);
        findViewById(R.id.tv_map_select_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // Any id other than the two map rows, cancel included, ends with only the dismiss above.
        int id = v.getId();
        if (id == R.id.tv_map_select_gaode) {
            NavigationUtils.openGaoDeMap(getContext(), station.getGcj02Lat(), station.getGcj02Lng(),
                    station.getOilSupplierStationName());
        } else if (id == R.id.tv_map_select_baidu) {
            NavigationUtils.openBaiduMap(getContext(), station.getBd09Lat(), station.getBd09Lng(),
                    station.getOilSupplierStationName());
        }
    }
}
