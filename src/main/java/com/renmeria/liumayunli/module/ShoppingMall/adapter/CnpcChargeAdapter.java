/*
 * Binds a list of recharge application records into item_cnpc_charge rows, each showing the
 * applied amount, the application time and a status name. The constructor keeps the caller's list,
 * and both onCreateViewHolder and getViewHolder produce MyViewHolder. onBindViewHolder reads the
 * record at the row's position and colours the status text. getAdapterItemCount reports that same
 * list's size, so changes appear only when the caller edits that list and notifies the adapter.
 */
package com.renmeria.liumayunli.module.ShoppingMall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.module.ShoppingMall.bean.OilChargeBean;

import java.util.ArrayList;
import java.util.List;

public class CnpcChargeAdapter extends BaseRecyclerAdapter {

    /**
     * 数据
     */
    public List<OilChargeBean.DataBean.ListBean> datas = new ArrayList<>();
    private Context mContext;

    private LayoutInflater mLayoutInflater;

    /**
     * Stores the reference passed in and replaces the empty ArrayList initialiser, so a null list
     * makes getAdapterItemCount throw NullPointerException.
     */
    public CnpcChargeAdapter(Context context, List<OilChargeBean.DataBean.ListBean> data) {
        mContext = context;
        datas = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cnpc_charge, parent, false);
        MyViewHolder holder = new MyViewHolder(view, true);
        return holder;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // Wraps a view handed in from outside instead of inflating one from the layout.
        return new MyViewHolder(view, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, boolean isItem) {
        MyViewHolder myHolder = (MyViewHolder) holder;

        OilChargeBean.DataBean.ListBean bean = datas.get(position);

        // Concatenating with an empty string turns the amount into text, and no unit is appended
        // here.
        myHolder.txt_price.setText(bean.getApplyRechargeAmount()+"");
        myHolder.txt_apply_date.setText(bean.getApplyTime());
        myHolder.txt_status.setText(bean.getStatusName());
        // Only the status "充值中" (recharging) turns red and every other status turns green; a null
        // status name throws NullPointerException here.
        if (bean.getStatusName().equalsIgnoreCase("充值中")) {
            myHolder.txt_status.setTextColor(mContext.getResources().getColor(R.color.red_FFFB8033));
        } else {
            myHolder.txt_status.setTextColor(mContext.getResources().getColor(R.color.green_FF77B934));
        }

    }

    @Override
    public int getAdapterItemCount() {
        return datas.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView txt_price, txt_apply_date, txt_status;

        public MyViewHolder(View view, boolean isItem) {
            super(view);

            // The three text views are looked up once per holder, so binding never searches the
            // view tree again.
            txt_price = (TextView) view.findViewById(R.id.txt_price);
            txt_apply_date = (TextView) view.findViewById(R.id.txt_apply_date);
            txt_status = (TextView) view.findViewById(R.id.txt_status);
        }
    }
}
