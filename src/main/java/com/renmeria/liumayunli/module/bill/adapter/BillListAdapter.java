/*
 * Shows one row per bill in a pull-to-refresh list built on BaseRecyclerAdapter. Each row shows a
 * week label, the gate address, and the cash, consumption, total and extra amounts, plus a coupon
 * line that appears only for a positive coupon amount. Rows are read by position from the list
 * passed to the constructor on every bind. Tapping a row opens BillDetailsActivity with that
 * bill's receive order number.
 */
package com.renmeria.liumayunli.module.bill.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.module.bill.bean.BillListBean;
import com.renmeria.liumayunli.module.bill.ui.BillDetailsActivity;

import java.util.List;

public class BillListAdapter extends BaseRecyclerAdapter<BillListAdapter.MyViewHolder> {
    /**
     * Holds the caller's list itself, not a copy, so the row count and row data are read from it
     * on each call.
     */
    private List<BillListBean.DataBean.ListBean> mList;
    /**
     * Used to build and start the details Intent, so it has to be a context that can start an
     * activity.
     */
    private Context mContext;

    public BillListAdapter(List<BillListBean.DataBean.ListBean> mList, Context context) {
        this.mList = mList;
        this.mContext = context;
    }

    @Override
    public MyViewHolder getViewHolder(View view) {
        // Wraps a view handed over by the base adapter instead of one inflated here.
        return new MyViewHolder(view, false);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Inflated against the parent with attachToRoot false, so the row keeps the layout params
        // of the item_month_bill root, and RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_month_bill, parent, false);
        return new MyViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position, boolean isItem) {
        BillListBean.DataBean.ListBean datasEntity = mList.get(position);
        holder.tvBillTime.setText(datasEntity.getWeek());

        holder.tvAddress.setText(datasEntity.getGateAddress());
        // Joining with "" turns the value into a String, so it is always shown as text and never
        // taken by setText as a resource id.
        holder.tvCashFee.setText("" + datasEntity.getCash());
        holder.tvConsumFee.setText("" + datasEntity.getConsume());

        // 消费券
        setCouponMoney(holder, datasEntity);

        holder.tvTotalFee.setText("" + datasEntity.getTotalAmount());
        holder.tvAdditionalFee.setText("" + datasEntity.getTotalExtraMoney());


        // 账单明细项点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is set again on every bind, so a recycled row always opens the bill
                // it now shows, captured in datasEntity.
                Intent intent = new Intent(mContext, BillDetailsActivity.class);
                // The details screen reads the order under the key "receiveOrderNo", the same key
                // that MonthBillDetailsListAdapter sends.
                intent.putExtra("receiveOrderNo", datasEntity.getReceiveOrderNo());
                mContext.startActivity(intent);

            }
        });
    }

    /**
     * 消费券
     */
    private void setCouponMoney(MyViewHolder holder, BillListBean.DataBean.ListBean datasEntity) {
        // CouponMoney 不为空 并且大于0，则显示该条目，否者隐藏
        if (TextUtils.isEmpty(datasEntity.getCouponMoney()) || !(Double.parseDouble(datasEntity.getCouponMoney()) > 0.0)) {
            // Both branches set visibility because holders are recycled: a row that showed a
            // coupon must be hidden again when it is rebound to a bill without one. The isEmpty
            // check short-circuits, so null or "" never reaches parseDouble. For example, "", "0"
            // or "-2" hide the line and "3.5" shows "3.5". A non-numeric string makes parseDouble
            // throw NumberFormatException.
            holder.rlConsumeCouponContainer.setVisibility(View.GONE);
            holder.llLine.setVisibility(View.GONE);
        } else {
            holder.tvConsumCouponFee.setText("" + datasEntity.getCouponMoney());
            holder.rlConsumeCouponContainer.setVisibility(View.VISIBLE);
            holder.llLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getAdapterItemCount() {
        // Each list entry is one row, so an empty list shows none.
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvBillTime;
        TextView tvAddress;
        TextView tvCashFee;
        TextView tvConsumFee;
        TextView tvTotalFee;
        TextView tvAdditionalFee;
        TextView tvConsumCouponFee;
        RelativeLayout rlConsumeCouponContainer;
        LinearLayout llLine;

        /**
         * Looks up every view once, so each later bind only sets text and visibility.
         */
        public MyViewHolder(View itemView, boolean isItem) {
            super(itemView);
            tvBillTime = itemView.findViewById(R.id.tv_bill_time);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvCashFee = itemView.findViewById(R.id.tv_cash_fee);
            tvConsumFee = itemView.findViewById(R.id.tv_consum_fee);
            tvTotalFee = itemView.findViewById(R.id.tv_total_fee);
            tvAdditionalFee = itemView.findViewById(R.id.tv_additional_fee);
            tvConsumCouponFee = itemView.findViewById(R.id.tv_consume_coupon_fee);
            rlConsumeCouponContainer = itemView.findViewById(R.id.rl_coupon_fee_container);
            llLine = itemView.findViewById(R.id.ll_consume_coupon_line);
        }
    }
}
