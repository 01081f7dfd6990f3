/*
 * Lists the items of one month's bill, showing for each the box-making time, bill of lading
 * number, container size and a price prefixed with "￥". Rows are read by position from the list
 * given to the constructor, and views are bound through ButterKnife in MyViewHolder. A tap opens
 * BillDetailsActivity with the item's receive order number, the same way BillListAdapter does.
 */
package com.renmeria.liumayunli.module.bill.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.module.bill.bean.MonthBillDetailsBean;
import com.renmeria.liumayunli.module.bill.ui.BillDetailsActivity;

import java.util.List;

/**
 * A raw RecyclerView.Adapter, so holders arrive typed as RecyclerView.ViewHolder and
 * onBindViewHolder has to cast them.
 */
public class MonthBillDetailsListAdapter extends RecyclerView.Adapter {
    private List<MonthBillDetailsBean.DataEntity.ListEntity> mList;
    private Context mContext;

    public MonthBillDetailsListAdapter(List<MonthBillDetailsBean.DataEntity.ListEntity> mList, Context context) {
        this.mList = mList;
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_month_bill_details, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns MyViewHolder.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        MonthBillDetailsBean.DataEntity.ListEntity datasEntity = mList.get(position);
        myViewHolder.txtCreateBoxDate.setText(datasEntity.getMakeBokTime());

        myViewHolder.txtBillOfLading.setText(datasEntity.getBillNo());
        myViewHolder.txtBoxType.setText(datasEntity.getContainerSize());
        // Price is a double and uses Java's default formatting: 120.5 shows "￥120.5" and 120 shows
        // "￥120.0".
        myViewHolder.txtMoney.setText("￥" + datasEntity.getPrice());

        // 账单明细项点击事件
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is replaced on every bind, so a recycled row always opens the item
                // it currently shows.
                Intent intent = new Intent(mContext, BillDetailsActivity.class);
                intent.putExtra("receiveOrderNo", datasEntity.getReceiveOrderNo());
                mContext.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_create_box_date)
        TextView txtCreateBoxDate;
        @BindView(R.id.txt_bill_of_lading)
        TextView txtBillOfLading;
        @BindView(R.id.txt_box_type)
        TextView txtBoxType;
        @BindView(R.id.txt_money)
        TextView txtMoney;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields above through the matching binding class; the fields stay
            // null until this runs.
            ButterKnife.bind(this, itemView);

        }
    }
}
