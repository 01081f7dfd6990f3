/*
 * RecyclerView adapter for a list of bank cards: each row shows the bank name and the card's last
 * four digits, and a tap is passed to an optional listener along with the row position. The list
 * passed to the constructor is held by reference, so the row count follows that list and any
 * change to it needs a notify call before the view updates.
 */
package com.renmeria.liumayunli.module.wallet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.module.wallet.bean.BankListBean;

import java.util.List;

/**
 * 银行卡列表的适配器
 */
public class BankListAdapter extends RecyclerView.Adapter {

    /**
     * Same list instance the caller passed in; getItemCount and onBindViewHolder both read it.
     */
    private List<BankListBean.DataEntity.ListEntity> mList;
    private OnItemClickListener mClickListener;//声明方法接口变量
    private Context mContext;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }

    public BankListAdapter(List<BankListBean.DataEntity.ListEntity> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout params from the row XML take effect.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_for_cash_balance, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        BankListBean.DataEntity.ListEntity listEntity = mList.get(position);
        myViewHolder.txt_bank_name.setText(listEntity.getBankName());
        String bankAccountNumber = listEntity.getBankAccountNumber();
        // Keeps only the last four characters, e.g. "6222021234567890" gives "7890" and shows
        // "尾号7890储蓄卡"; an account number shorter than four characters makes substring throw, and a
        // null one throws before that.
        myViewHolder.txt_bank_account.setText("尾号" + bankAccountNumber.substring(bankAccountNumber.length() - 4, bankAccountNumber.length()) + "储蓄卡");

        // The listener is read when the click happens, so one set after binding still receives
        // taps; the position passed is the one captured when this row was bound.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (mClickListener != null) {
                    mClickListener.onItemClick(myViewHolder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the two text views once for each inflated row so binding does not repeat
     * findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView txt_bank_name;
        private TextView txt_bank_account;


        public MyViewHolder(View itemView) {
            super(itemView);
            txt_bank_name = itemView.findViewById(R.id.txt_bank_name);
            txt_bank_account = itemView.findViewById(R.id.txt_bank_account);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
