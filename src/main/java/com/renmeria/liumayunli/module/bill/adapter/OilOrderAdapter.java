/*
 * Lists oil orders, showing the station name, amount and application time behind fixed labels, and
 * turns the numeric order status into a status word. Items are read by position from the list
 * passed to the constructor. The ViewHolder caches the four TextViews so binding only sets text.
 */
package com.renmeria.liumayunli.module.bill.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.module.bill.bean.OilOrderBean;

import java.util.ArrayList;

public class OilOrderAdapter extends RecyclerView.Adapter<OilOrderAdapter.ViewHolder> {

    /**
     * Held by reference, so the row count follows this list's current size.
     */
    private ArrayList<OilOrderBean.DataBean.OilOrderItemBean> dataLists;


    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvStationName;
        private TextView tvMoney;
        private TextView tvCreateTime;
        private TextView tvOrderStatue;

        public ViewHolder(View itemView) {
            super(itemView);
            tvStationName = itemView.findViewById(R.id.tv_oil_order_station_name);
            tvMoney = itemView.findViewById(R.id.tv_oil_money);
            tvCreateTime = itemView.findViewById(R.id.tv_oil_create_time);
            tvOrderStatue = itemView.findViewById(R.id.tv_oil_order_state);
        }

    }

    public OilOrderAdapter(ArrayList<OilOrderBean.DataBean.OilOrderItemBean> data) {
        this.dataLists = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so RecyclerView supplies default layout params for the row
        // instead of those from the layout's root.
        View view = View.inflate(parent.getContext(),R.layout.item_oil_order,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The labels are prepended to the values by string concatenation, so a null station name
        // shows as "油站：null".
        holder.tvStationName.setText("油站："+dataLists.get(position).getStationName());
        holder.tvMoney.setText("额度："+dataLists.get(position).getMoney());
        holder.tvCreateTime.setText("申请时间："+dataLists.get(position).getCreateDate());
        // Status codes 0 to 4 map to processing, completed, cancelled, failed and revoked; for
        // example, 2 shows "已取消". Any other value sets no text, so the view keeps whatever it
        // showed last.
        int orderStatue = dataLists.get(position).getOrderStatus();
        switch (orderStatue) {
            case 0:
                holder.tvOrderStatue.setText("处理中");
                break;
            case 1:
                holder.tvOrderStatue.setText("已完成");
                break;
            case 2:
                holder.tvOrderStatue.setText("已取消");
                break;
            case 3:
                holder.tvOrderStatue.setText("已失败");
                break;
            case 4:
                holder.tvOrderStatue.setText("已撤销");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return dataLists.size();
    }
}
