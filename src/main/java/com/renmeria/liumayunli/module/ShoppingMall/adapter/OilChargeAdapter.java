/*
 * Binds recharge application records into item_oil_charge rows, where a mode flag chooses what the
 * price field shows: litres of the applied level, or the applied amount in yuan. setFlag only
 * stores the flag. Rows already on screen therefore change only when they are bound again. Each
 * bind also blanks the unit price field, fills in the date and status, and colours the status text
 * by its name.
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

public class OilChargeAdapter extends BaseRecyclerAdapter {

    /**
     * 数据
     */
    public List<OilChargeBean.DataBean.ListBean> datas = new ArrayList<>();
    private Context mContext;

    private LayoutInflater mLayoutInflater;
    private boolean isNingbo = false;

    /**
     * Holds the caller's list itself, so a null list makes getAdapterItemCount throw
     * NullPointerException.
     */
    public OilChargeAdapter(Context context, List<OilChargeBean.DataBean.ListBean> data) {
        mContext = context;
        datas = data;
    }

    /**
     * Read in onBindViewHolder: true shows getApplyRechargeLevel with "L", false shows
     * getApplyRechargeAmount with "元".
     */
    public void setFlag(boolean isNingbo) {
        this.isNingbo = isNingbo;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_oil_charge, parent, false);
        MyViewHolder holder = new MyViewHolder(view, true);
        return holder;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new MyViewHolder(view, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, boolean isItem) {
        MyViewHolder myHolder = (MyViewHolder) holder;

        OilChargeBean.DataBean.ListBean bean = datas.get(position);
        // For example, a record whose level is 50 and amount is 300 shows "50L" when the flag is
        // true and "300元" when it is false.
        if(isNingbo) {
            myHolder.txt_price.setText(bean.getApplyRechargeLevel()+"L");
        } else {
            myHolder.txt_price.setText(bean.getApplyRechargeAmount()+"元");
        }
        // Cleared on every bind, so a recycled row never shows text left over from another record.
        myHolder.txt_unit_price.setText("");
        myHolder.txt_apply_date.setText(bean.getApplyTime());
        myHolder.txt_status.setText(bean.getStatusName());
        // "充值中" (recharging) is shown in red and any other status in green; a null status name
        // throws NullPointerException.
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

        private TextView txt_price, txt_unit_price, txt_apply_date, txt_status;

        public MyViewHolder(View view, boolean isItem) {
            super(view);

            txt_price = (TextView) view.findViewById(R.id.txt_price);
            txt_unit_price = (TextView) view.findViewById(R.id.txt_unit_price);
            txt_apply_date = (TextView) view.findViewById(R.id.txt_apply_date);
            txt_status = (TextView) view.findViewById(R.id.txt_status);
        }
    }
}
