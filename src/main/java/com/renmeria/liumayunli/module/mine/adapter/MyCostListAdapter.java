/*
 * Shows a list of extra-cost records in a refreshable RecyclerView, one row per entry in the list
 * given to the constructor. onCreateViewHolder inflates the row layout, MyViewHolder looks up the
 * row's views once, and onBindViewHolder fills them from the entry at that position. The entry's
 * audit status sets the status label, its text color and whether the modify button shows. A tap on
 * the modify button is the only event passed out, through the listener from
 * setOnItemClickListener. The list is kept by reference, so changes its owner makes to it appear
 * on the next bind.
 */
package com.renmeria.liumayunli.module.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.module.mine.bean.ExtractCostListBean;

import java.util.List;

public class MyCostListAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    /**
     * Shared with the caller, not copied: binding and getAdapterItemCount read it directly, so the
     * row count always equals its current size.
     */
    private List<ExtractCostListBean.DataEntity.ListEntity> mList;
    private OnItemClickListener mClickListener;

    public MyCostListAdapter(List<ExtractCostListBean.DataEntity.ListEntity> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    /**
     * 定义接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 定义方法并给控件注册监听器
     *
     * @param mClickListener
     */
    public void setOnItemClickListener(OnItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_order_no;
        private TextView txt_get_box_no;
        private TextView txt_box_no;
        private TextView txt_money;
        private TextView txt_status;
        private StateButton btn_modify;

        public MyViewHolder(View view, boolean isItem) {
            super(view);
            txt_order_no = view.findViewById(R.id.txt_order_no);
            txt_get_box_no = view.findViewById(R.id.txt_get_box_no);
            txt_box_no = view.findViewById(R.id.txt_box_no);
            txt_money = view.findViewById(R.id.txt_money);
            txt_status = view.findViewById(R.id.txt_status);
            btn_modify = view.findViewById(R.id.btn_modify);
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // MyViewHolder ignores the isItem flag, so a holder built here looks up the same view ids
        // as one built in onCreateViewHolder.
        return new MyViewHolder(view, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Passing the parent with attach set to false lets the row root keep the layout size it
        // declares, while RecyclerView does the attaching itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_cost, parent, false);
        MyViewHolder holder = new MyViewHolder(view, true);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, boolean isItem) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        final ExtractCostListBean.DataEntity.ListEntity listEntity = mList.get(position);
        myViewHolder.txt_order_no.setText(listEntity.getOrderNo());
        myViewHolder.txt_get_box_no.setText(listEntity.getBillNo());
        myViewHolder.txt_box_no.setText(listEntity.getBoxNumber());
        myViewHolder.txt_money.setText(listEntity.getTotalMoney());
        // Holders are recycled, so the defaults are reset before the switch. Without this, a row
        // last bound with status 3 would keep its red text and visible button when rebound to an
        // entry with status 2.
        myViewHolder.btn_modify.setVisibility(View.GONE);
        myViewHolder.txt_status.setTextColor(mContext.getResources().getColor(R.color.black_333333));
        // Status 0 shows the not-submitted label with the button, 1 shows the under-review label
        // in blue, 2 shows the approved label in black, and 3 shows the rejected label in red with
        // the button. Any other value leaves the label text the recycled view last held, in black,
        // with the button hidden.
        switch (listEntity.getAuditStatus()){
            case 0:
                myViewHolder.txt_status.setText("未提交");
                myViewHolder.btn_modify.setVisibility(View.VISIBLE);
                break;
            case 1:
                myViewHolder.txt_status.setText("审核中");
                myViewHolder.txt_status.setTextColor(mContext.getResources().getColor(R.color.blue_ff367fff));
                break;
            case 2:
                myViewHolder.txt_status.setText("审核通过");
                break;
            case 3:
                myViewHolder.txt_status.setText("不通过");
                myViewHolder.txt_status.setTextColor(mContext.getResources().getColor(R.color.red_F23900));
                myViewHolder.btn_modify.setVisibility(View.VISIBLE);
                break;
        }

        String oldOrderNo = listEntity.getOrderNo();
        myViewHolder.btn_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null) {
                    // The listener receives the whole row view rather than the button, along with
                    // the position captured when this row was bound.
                    mClickListener.onItemClick(myViewHolder.itemView, position);
                }
            }
        });

    }

    @Override
    public int getAdapterItemCount() {
        return mList.size();
    }
}
