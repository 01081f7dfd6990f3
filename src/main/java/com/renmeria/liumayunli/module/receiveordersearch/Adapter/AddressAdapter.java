/*
 * Defines a RecyclerView adapter whose holder type finds four TextViews by id in each item view
 * and keeps them, so later code can set their text without repeated lookups.
 */
package com.renmeria.liumayunli.module.receiveordersearch.Adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renmeria.liumayunli.R;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder>{

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * Each lookup is cast to TextView, so the item layout must hold these ids as TextViews. A
     * missing id leaves its field null instead of failing here.
     */
    static  class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvStationName,tvMoney,tvCreateTime,tvOrderStatue;
        public ViewHolder(View view) {
            super(view);
            tvStationName = (TextView) view.findViewById(R.id.tv_oil_order_station_name);
            tvMoney = (TextView) view.findViewById(R.id.tv_oil_money);
            tvCreateTime = (TextView) view.findViewById(R.id.tv_oil_create_time);
            tvOrderStatue = (TextView) view.findViewById(R.id.tv_oil_order_state);
        }
    }
}
