/*
 * Adapter on the refreshview BaseRecyclerAdapter that shows a plain list of strings in the same
 * item_open_bank_name row and reports taps, with the position, to an optional listener. The
 * strings are used exactly as stored, and the list is held by reference, so the row count follows
 * it.
 */
package com.renmeria.liumayunli.module.wallet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.renmeria.liumayunli.R;

import java.util.List;

public class SubOpenBankNameAdapter extends BaseRecyclerAdapter {

    private List<String> mList;
    private OnItemClickListener mClickListener;//声明方法接口变量
    private Context mContext;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }

    /**
     * Stores the list as given; a null list makes getAdapterItemCount throw the first time the
     * library asks for the count.
     */
    public SubOpenBankNameAdapter(List<String> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }


    /**
     * Wraps an existing view; the holder ignores the false flag and looks up txt_bank_name all the
     * same.
     */
    public RecyclerView.ViewHolder getViewHolder(View itemView) {
        return new SubOpenBankNameAdapter.MyViewHolder(itemView, false);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType, boolean isItem) {
        // Reuses item_open_bank_name, so this layout must provide txt_bank_name for both adapters.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_open_bank_name, parent, false);
        return new SubOpenBankNameAdapter.MyViewHolder(v, true);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position, boolean isItem) {
        final SubOpenBankNameAdapter.MyViewHolder myViewHolder = (SubOpenBankNameAdapter.MyViewHolder) holder;
        String bankName = mList.get(position);
        // The string is set as is; a null entry shows an empty row.
        myViewHolder.txt_bank_name.setText(bankName);

        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null check at click time lets taps on rows be ignored until a listener is set.
                if (mClickListener != null) {
                    mClickListener.onItemClick(myViewHolder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        return mList.size();
    }

    /**
     * Caches the one text view so binding avoids calling findViewById again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView txt_bank_name;

        public MyViewHolder(View itemView, boolean isItem) {
            super(itemView);
            txt_bank_name = (TextView) itemView.findViewById(R.id.txt_bank_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
