/*
 * List adapter on the refreshview BaseRecyclerAdapter that shows each entry's name in an
 * item_open_bank_name row and sends taps, with the row position, to an optional listener. The
 * entry list is held by reference, and getAdapterItemCount reports its size to the library.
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
import com.renmeria.liumayunli.module.wallet.bean.OpenBankNameBean;

import java.util.List;

/**
 * The library calls the three-argument create and bind methods below and asks getAdapterItemCount
 * for the number of data rows.
 */
public class OpenBankNameAdapter extends BaseRecyclerAdapter {

    private List<OpenBankNameBean.DataEntity.ListEntity> mList;
    private OnItemClickListener mClickListener;//声明方法接口变量
    private Context mContext;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }

    public OpenBankNameAdapter(List<OpenBankNameBean.DataEntity.ListEntity> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }


    /**
     * Wraps a view made elsewhere; the flag is false, and the holder ignores it.
     */
    public RecyclerView.ViewHolder getViewHolder(View itemView) {
        return new OpenBankNameAdapter.MyViewHolder(itemView, false);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType, boolean isItem) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent supplies the
        // layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_open_bank_name, parent, false);
        return new OpenBankNameAdapter.MyViewHolder(v, true);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position, boolean isItem) {
        final OpenBankNameAdapter.MyViewHolder myViewHolder = (OpenBankNameAdapter.MyViewHolder) holder;
        OpenBankNameBean.DataEntity.ListEntity datasEntity = mList.get(position);
        // Only the name field is shown, and a null name leaves the row text empty.
        myViewHolder.txt_bank_name.setText(datasEntity.getName());


        // The listener is read at click time, so it can be set after the list is bound, and taps
        // are dropped while it is null.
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
    public int getAdapterItemCount() {
        return mList.size();
    }

    /**
     * Finds the single name view once for each inflated row.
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
