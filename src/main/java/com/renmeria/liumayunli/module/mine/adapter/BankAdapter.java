/*
 * Binds a list of bank entries into a RecyclerView, with one item_bank row per entry showing the
 * bank name and account number. The adapter keeps the list reference passed to its constructor.
 * getItemCount and onBindViewHolder both read that same list, and getItem lets callers map a
 * position back to its entry.
 */
package com.renmeria.liumayunli.module.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.module.mine.bean.BankBean;

import java.util.List;

public class BankAdapter extends RecyclerView.Adapter {

    private List<BankBean.DataEntity.DatasEntity> mList;
    private Context mContext;

    /**
     * The list is stored as given and its size is read directly, so it must not be null.
     */
    public BankAdapter(List<BankBean.DataEntity.DatasEntity> list, Context context) {
        mList = list;
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row's layout params come from the
        // parent. The RecyclerView, not the inflater, adds the row to the parent.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bank, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever returns MyViewHolder.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        BankBean.DataEntity.DatasEntity datasEntity = mList.get(position);

        myViewHolder.txt_bank_name.setText(datasEntity.getBankName());
        myViewHolder.txt_bank_account.setText(datasEntity.getBankAccountNumber());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * A position outside 0 to size-1 throws from List.get.
     */
    public BankBean.DataEntity.DatasEntity getItem(int position) {
        return mList.get(position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_bank_name, txt_bank_account;

        public MyViewHolder(View view) {
            super(view);
            txt_bank_name = (TextView) view.findViewById(R.id.txt_bank_name);
            txt_bank_account = (TextView) view.findViewById(R.id.txt_bank_account);
        }
    }

}
