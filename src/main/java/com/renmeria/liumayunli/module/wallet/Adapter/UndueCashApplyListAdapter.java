/*
 * Shows selectable rows of withdrawal applications, each with a radio button whose state mirrors
 * the entity's selected flag. onBindViewHolder restores the check mark from the entity, fills the
 * text fields, and attaches the same toggle logic to both the radio button and the whole row. Each
 * toggle flips the flag on the entity held in mList, so the selection lives in the data, survives
 * view recycling, and can be read back through getList. After each toggle the optional
 * OnItemClickListener is told which position changed.
 */
package com.renmeria.liumayunli.module.wallet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.module.wallet.bean.UndueCashApplyListBean;
import com.renmeria.liumayunli.utils.PriceUtils;

import java.util.List;

public class UndueCashApplyListAdapter extends BaseRecyclerAdapter {
    /**
     * Fired after a row's selection flips; the view passed is the whole row, not the radio button.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * May stay null; both click handlers check it before calling.
     */
    private OnItemClickListener itemClickListener; // 声明自定义的接口

    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Holds the selection state through each entity's selected flag, and getList hands back this
     * same list.
     */
    private List<UndueCashApplyListBean.DataEntity.ListEntity> mList;
    private Context mContext;

    public List<UndueCashApplyListBean.DataEntity.ListEntity> getList() {
        return mList;
    }

    public void setList(List<UndueCashApplyListBean.DataEntity.ListEntity> list) {
        this.mList = list;
    }

    public UndueCashApplyListAdapter(List<UndueCashApplyListBean.DataEntity.ListEntity> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new MyViewHolder(view, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean mIsHeader) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_undue_cash_apply, parent, false);
        return new MyViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, boolean isItem) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        final UndueCashApplyListBean.DataEntity.ListEntity datasEntity = mList.get(position);
        // A recycled holder still shows the previous row's check mark, so the mark is reset from
        // the entity on every bind.
        if (datasEntity.isSelected()) {
            myViewHolder.rb_select.setChecked(true);
        } else {
            myViewHolder.rb_select.setChecked(false);
        }

        // A RadioButton click can check but not uncheck, so the handler sets the checked state
        // itself from the flipped flag: clicking a selected row sets selected to false and
        // unchecks the button.
        myViewHolder.rb_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (datasEntity.isSelected()){
                    datasEntity.setSelected(false);
                    myViewHolder.rb_select.setChecked(false);
                }else{
                    datasEntity.setSelected(true);
                    myViewHolder.rb_select.setChecked(true);
                }
                // Reports the position that was captured when this row was bound.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(myViewHolder.itemView, position);
                }
            }
        });

        myViewHolder.txt_balance.setText(PriceUtils.formatPrice(datasEntity.getPrice()));
        myViewHolder.txt_expire_days.setText(datasEntity.getDays() + "");
        myViewHolder.txt_get_box_address.setText(datasEntity.getSuitcaseAddress());
        myViewHolder.txt_return_box_address.setText(datasEntity.getReturnAddress());
        // Unlike the details adapter, this row shows getGateAddress rather than a gate address
        // code.
        myViewHolder.txt_gate_address.setText(datasEntity.getGateAddress());
        myViewHolder.txt_make_box_time.setText(datasEntity.getMakeBokTime());

        // Tapping anywhere on the row runs the same toggle as the radio button, so both paths keep
        // the flag and the check mark in step.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (datasEntity.isSelected()){
                    datasEntity.setSelected(false);
                    myViewHolder.rb_select.setChecked(false);
                }else{
                    datasEntity.setSelected(true);
                    myViewHolder.rb_select.setChecked(true);
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(myViewHolder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RadioButton rb_select;
        private TextView txt_make_box_time;
        private TextView txt_balance;
        private TextView txt_expire_days;
        private TextView txt_get_box_address;
        private TextView txt_return_box_address;
        private TextView txt_gate_address;

        /**
         * isItem is not read; both creation paths produce the same holder.
         */
        public MyViewHolder(View itemView, boolean isItem) {
            super(itemView);
            rb_select = itemView.findViewById(R.id.rb_select);
            txt_balance = itemView.findViewById(R.id.txt_balance);
            txt_expire_days = itemView.findViewById(R.id.txt_expire_days);
            txt_get_box_address = itemView.findViewById(R.id.txt_get_box_address);
            txt_return_box_address = itemView.findViewById(R.id.txt_return_box_address);
            txt_gate_address = itemView.findViewById(R.id.txt_gate_address);
            txt_make_box_time = itemView.findViewById(R.id.txt_make_box_time);
        }
    }
}
