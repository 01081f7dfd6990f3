/*
 * Lists messages in a RecyclerView built on BaseRecyclerAdapter, with one item_message row per
 * entry showing its text, creation time and an unread marker. The marker follows the entry's
 * state. A tap on a row is forwarded to the listener set through setOnItemClickListener. The click
 * handler reads that field at tap time, so the listener may be set before or after binding.
 */
package com.renmeria.liumayunli.module.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.module.mine.bean.MessageItemBean;

import java.util.List;

public class MessageAdapter
        extends BaseRecyclerAdapter {

    private List<MessageItemBean.DataEntity.ListEntity> mList;
    private Context mContext;

    private OnItemClickListener mClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public MessageAdapter(List<MessageItemBean.DataEntity.ListEntity> list, Context context) {
        mList = list;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new MyViewHolder(view, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean
            isItem) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent,
                false);
        return new MyViewHolder(v, true);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isItem) {

        // A final copy of the position, captured by the click listener below.
        final int posit = position;
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        MessageItemBean.DataEntity.ListEntity listEntity = mList.get(posit);

        myViewHolder.txt_content.setText(listEntity.getMessage());

        myViewHolder.txt_time.setText(listEntity.getCreateTime());
        //State  为0 未读  为1 已读
        if (listEntity.getState() == 0) {
            myViewHolder.img_unread.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so read and unread rows keep
            // the same layout.
            myViewHolder.img_unread.setVisibility(View.INVISIBLE);
        }


        // Set again on each bind so a recycled row reports the position it was last bound at.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(myViewHolder.itemView, posit);
                }
            }
        });


    }

    @Override
    public int getAdapterItemCount() {
        // The number of data entries, taken straight from mList.
        return mList.size();
    }

    public class MyViewHolder
            extends RecyclerView.ViewHolder {
        private TextView txt_content, txt_time;
        private ImageView img_unread;


        public MyViewHolder(View view, boolean isItem) {
            super(view);
            txt_content = (TextView) view.findViewById(R.id.txt_content);
            img_unread = (ImageView) view.findViewById(R.id.img_unread);
            txt_time = (TextView) view.findViewById(R.id.txt_time);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }
}
