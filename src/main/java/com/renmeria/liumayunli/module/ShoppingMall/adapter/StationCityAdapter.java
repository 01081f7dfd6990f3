/*
 * Shows a grid of province or city names and lets the user pick exactly one. The isSelectProvince
 * constructor flag decides whether a tap is reported to the ISelectAddress listener through
 * onSelectProvince or onSelectCity. Each entry's select flag chooses its highlighted or normal
 * background and text colour. A tap clears every flag, sets the tapped one and redraws the whole
 * list before calling the listener.
 */
package com.renmeria.liumayunli.module.ShoppingMall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.module.ShoppingMall.bean.StationCityBean;

import java.util.ArrayList;
import java.util.List;

public class StationCityAdapter extends RecyclerView.Adapter {

    /**
     * The constructor replaces this initial list with the caller's list, so the select flags
     * written here are visible to the caller.
     */
    public List<StationCityBean.DataEntity.ListEntity> datas = new ArrayList<>();
    private Context mContext;
    private ISelectAddress mSelectAddress;
    private LayoutInflater mLayoutInflater;
    //是否是省份选择
    private boolean mIsSelectProvince = true;

    public void setSelectAddress(ISelectAddress selectAddress) {
        mSelectAddress = selectAddress;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_order_name;

        /**
         * 构造方法
         */
        public MyViewHolder(View view) {
            super(view);
            txt_order_name = view.findViewById(R.id.txt_city_name);
        }
    }

    public StationCityAdapter(Context context, List<StationCityBean.DataEntity.ListEntity> datas,
                              boolean isSelectProvince) {
        this.mContext = context;
        this.datas = datas;
        this.mIsSelectProvince = isSelectProvince;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_station_city, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        String cityName = datas.get(position).getSimpleAreaName();
        boolean isSelect = datas.get(position).isSelect();
        myViewHolder.txt_order_name.setText(cityName);
        if (isSelect) {
            myViewHolder.txt_order_name.setBackgroundResource(R.drawable.bg_station_city_select);
            myViewHolder.txt_order_name.setTextColor(mContext.getResources().getColor(R.color.yellow_fd822f));
        } else {
            myViewHolder.txt_order_name.setBackgroundResource(R.drawable.bg_station_city_normal);
            myViewHolder.txt_order_name.setTextColor(mContext.getResources().getColor(R.color.black_333333));
        }
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap changes nothing, not even the highlight.
                if (mSelectAddress != null) {
                    //省份和市区选中的都只能一个,所以直接全部置为false再设置选中
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setSelect(false);
                    }
                    datas.get(position).setSelect(true);
                    notifyDataSetChanged();
                    if (mIsSelectProvince) {
                        mSelectAddress.onSelectProvince(datas.get(position).getSimpleAreaName(), datas.get(position).getCode());
                    } else {
                        mSelectAddress.onSelectCity(datas.get(position).getSimpleAreaName(), datas.get(position).getCode());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Receives the chosen entry's short area name and code. Which method fires depends only on the
     * flag fixed at construction.
     */
    public interface ISelectAddress {
        void onSelectProvince(String provinceName, String code);

        void onSelectCity(String cityName, String code);
    }
}
