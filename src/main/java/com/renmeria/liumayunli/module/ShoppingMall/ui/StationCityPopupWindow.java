/*
 * A popup with two lists for picking a region: provinces in one list and the chosen province's
 * cities in the other. Construction inflates the layout, wires both adapters to the caller's
 * ISelectAddress and loads provinces with parent code "1". Picking a province reports it and loads
 * its cities through getRegions. Picking a city, or the "全部" entry, reports it and closes the
 * popup. The adapters display province_datas and city_datas directly, so getRegions refills those
 * lists in place and notifies the adapter rather than creating new lists.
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
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.ShoppingMall.adapter.StationCityAdapter;
import com.renmeria.liumayunli.module.ShoppingMall.bean.StationCityBean;
import com.renmeria.liumayunli.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StationCityPopupWindow extends PopupWindow {

    private View mView;
    private RecyclerView rcl_province;
    private RecyclerView rcl_city;
    private StationCityAdapter mProvinceAdapter;
    private StationCityAdapter mCityAdapter;
    /**
     * Shared with mProvinceAdapter. It is rebuilt only when the parent code "1" request answers,
     * with a "全部" entry placed first.
     */
    private List<StationCityBean.DataEntity.ListEntity> province_datas = new ArrayList<>();
    /**
     * Shared with mCityAdapter. It is replaced by the reply for the most recently requested
     * province.
     */
    private List<StationCityBean.DataEntity.ListEntity> city_datas = new ArrayList<>();
    private Context mContext;
    /**
     * Parent code of the latest city request. Replies for any other code are dropped, so a slow
     * earlier reply cannot overwrite a newer choice.
     */
    private String mCityParentCode;

    public StationCityPopupWindow(final Context mContext, StationCityAdapter.ISelectAddress iSelectAddress) {
        super(mContext);
        this.mContext = mContext;
        LayoutInflater inflater = (LayoutInflater)
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.popup_station_city_list, null);

        this.setContentView(mView);

        rcl_province = (RecyclerView) mView.findViewById(R.id.rccl_province);
        rcl_province.setLayoutManager(new LinearLayoutManager(mContext));

        mProvinceAdapter = new StationCityAdapter(mContext, province_datas,true);
        mProvinceAdapter.setSelectAddress(new StationCityAdapter.ISelectAddress() {
            @Override
            public void onSelectProvince(String provinceName, String code) {
                // The "全部" check ignores case. That entry closes the popup without loading cities,
                // but the caller still gets onSelectProvince with its empty code.
                if(provinceName.equalsIgnoreCase("全部")){
                    dismiss();
                }else{
                    // The string concatenation turns a null code into the text "null" instead of
                    // throwing.
                    getRegions("" + code);
                    mCityAdapter.notifyDataSetChanged();
                }
                // Runs for every province pick, including after dismiss in the "全部" case.
                iSelectAddress.onSelectProvince(provinceName, code);

            }

            // Does nothing if the province adapter reports a city.
            @Override
            public void onSelectCity(String city, String code) {

            }
        });
        rcl_province.setAdapter(mProvinceAdapter);

        mCityAdapter = new StationCityAdapter(mContext, city_datas,false);
        mCityAdapter.setSelectAddress(new StationCityAdapter.ISelectAddress() {
            @Override
            public void onSelectProvince(String provinceName, String code) {

            }

            @Override
            public void onSelectCity(String city, String cityCode) {
                // The caller is told before the popup closes.
                iSelectAddress.onSelectCity(city,cityCode);
                dismiss();
            }
        });

        rcl_city = (RecyclerView) mView.findViewById(R.id.rccl_city);
        rcl_city.setLayoutManager(new LinearLayoutManager(mContext));
        rcl_city.setAdapter(mCityAdapter);

        // Tapping the bottom view closes the popup.
        mView.findViewById(R.id.view_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable PopupWindow takes key events, so the back key closes it.
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        this.setBackgroundDrawable(dw);
        // dismiss when the touch is released above the content area
        this.mView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Both this top and the event's y are in mView's coordinates. Example: with the
                // content top at 300 px, a release at y 120 closes the popup, while a release at y
                // 400 does not. Touches handled by child views never reach this listener.
                int height = mView.findViewById(R.id.rly_content).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Consumes every touch that reaches mView.
                return true;
            }
        });
        // "1" is the parent code that getRegions treats as the province level.
        getRegions("1");
    }

    void getRegions(String id){
        // A province request leaves mCityParentCode alone, so a city reply still in flight stays
        // valid.
        if(!id.equalsIgnoreCase("1")){
            mCityParentCode = id;
        }
        HashMap<String,String> params = new HashMap<>();
        params.put("parentCode",id);
        HttpHelper.executeGet(mContext, RequestHelper.getInstance().getRegions(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                // executeGet receives StationCityBean.class as its last argument, and the reply
                // arrives as that type.
                StationCityBean stationCityBean = (StationCityBean)response;
                // Only id "1" rebuilds the province list. The latest other id replaces the city list.
                if(id.equalsIgnoreCase("1")){
                    province_datas.clear();
                    // The leading "全部" entry is built through inner-class instances. It has an
                    // empty code and parent code and starts unselected.
                    StationCityBean stationCityBean1 = new StationCityBean();
                    StationCityBean.DataEntity dataEntity = stationCityBean1.new DataEntity();
                    StationCityBean.DataEntity.ListEntity listEntity
                             = dataEntity.new ListEntity();
                    listEntity.setAreaName("全部");
                    listEntity.setSimpleAreaName("全部");
                    listEntity.setCode("");
                    listEntity.setParentCode("");
                    listEntity.setSelect(false);
                    province_datas.add(listEntity);
                    province_datas.addAll(stationCityBean.getData().getList());
                    mProvinceAdapter.notifyDataSetChanged();
                }else{
                    // Drops the reply if the user has picked another province since this request
                    // was sent.
                    if(!id.equals(mCityParentCode)){
                        return;
                    }
                    city_datas.clear();
                    city_datas.addAll(stationCityBean.getData().getList());
                    mCityAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFail(String message) {
                // Failures show a short toast, and both lists stay as they were.
                ToastUtils.showShortToast(mContext, message);
            }
        }, StationCityBean.class);
    }

}
