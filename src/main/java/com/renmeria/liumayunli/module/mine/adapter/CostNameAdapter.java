/*
 * Lists cost names in a RecyclerView built on the refresh library's BaseRecyclerAdapter. That
 * adapter asks for data rows through onCreateViewHolder and wraps its other views through
 * getViewHolder. Each data row shows one entry's name. A tap is passed to the optional listener
 * together with the row view and the position the row was bound at.
 */
package com.renmeria.liumayunli.module.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.module.mine.bean.CostNameListBean;

import java.util.List;

public class CostNameAdapter
        extends BaseRecyclerAdapter
{

    private List<CostNameListBean.DataEntity.CostNameListEntity> mList;
    private Context mContext;

    /**
     * Optional; while it is null, taps on rows are ignored.
     */
    private OnItemClickListener mClickListener;

    public interface OnItemClickListener {
        void select(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }


    public CostNameAdapter(List< CostNameListBean.DataEntity.CostNameListEntity> list, Context context)
    {
        mList    = list;
        mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder getViewHolder(View view)
    {
        // Wraps a view supplied by the base adapter for a row that is not a data entry, marked
        // with isItem false.
        return new MyViewHolder(view,false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cost_name, parent, false);
        return new MyViewHolder(v,true);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isItem)
    {
        // The position is copied into a final local so the click listener can capture it. The
        // listener therefore reports the position at bind time.
        final int posit=position;
        final MyViewHolder myViewHolder         = (MyViewHolder) holder;
        final CostNameListBean.DataEntity.CostNameListEntity costNameListEntity = mList.get(posit);
        myViewHolder.txt_name.setText(costNameListEntity.getName());


        // Each bind replaces the recycled row's previous listener, so a tap reports the entry the
        // row currently shows.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if (mClickListener != null) {
                    mClickListener.select(myViewHolder.itemView,posit);
                }
            }
        });
    }

    @Override
    public int getAdapterItemCount()
    {
        // The number of data entries, taken straight from mList.
        return mList.size();
    }

    public class MyViewHolder
            extends RecyclerView.ViewHolder
    {
        private TextView txt_name;

        public MyViewHolder(View view,boolean isItem)
        {
            super(view);

            txt_name  = (TextView) view.findViewById(R.id.txt_name);
        }
    }
}
