/*
 * Presents recharge levels as a single-choice list, with each row showing a level followed by "升".
 * Each row is styled as selected or normal from the bean's selected flag. A tap on a title
 * rewrites the flags of every bean so that only the tapped one is true, then redraws the list and
 * reports the view and position to the optional listener. The selection therefore lives in the
 * beans of the caller's list, not in the adapter.
 */
package com.renmeria.liumayunli.module.ShoppingMall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.module.ShoppingMall.bean.LevelConfigBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值档次 适配器
 *
 */
public class LevelConfigAdapter extends BaseRecyclerAdapter {

    /**
     * 数据
     */
    public List<LevelConfigBean.DataBean.ListBean> datas = new ArrayList<>();
    private Context mContext;

    private LayoutInflater mLayoutInflater;

    /**
     * Keeps the caller's list reference, so the owner of that list can see the selected flags that
     * a tap sets.
     */
    public LevelConfigAdapter(Context context, List<LevelConfigBean.DataBean.ListBean> data) {
        mContext = context;
        datas = data;
    }

    // 点击事件
    private OnItemClickListener mClickListener;

    /**
     * Runs after the flags are updated and the refresh is requested, so the listener can read the
     * new selection straight from the data.
     */
    public interface OnItemClickListener {
        void select(View view, int position);
    }

    /**
     * Null is accepted, and a tap then only changes the selection.
     */
    public void setOnItemClickListener( OnItemClickListener listener) {
        mClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_level_config, parent, false);
        MyViewHolder holder = new MyViewHolder(view, true);
        return holder;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new MyViewHolder(view, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, boolean isItem) {
        MyViewHolder myHolder = (MyViewHolder) holder;

        LevelConfigBean.DataBean.ListBean bean = datas.get(position);

        myHolder.txt_title.setText(bean.getRechargeLevel()+"升");
        // Each branch sets both the background and the text colour, because a recycled holder
        // would otherwise keep the previous row's styling.
        if(bean.isSelected()) {
            myHolder.txt_title.setBackgroundResource(R.drawable.bg_recharge_money_selected);
            myHolder.txt_title.setTextColor(mContext.getResources().getColor(R.color.red_FFFB8033));
        } else {
            myHolder.txt_title.setBackgroundResource(R.drawable.bg_recharge_money_normal);
            myHolder.txt_title.setTextColor(mContext.getResources().getColor(R.color.black_333333));
        }
        // The captured position is the one from this holder's most recent bind.
        myHolder.txt_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 清除其他项 isSelected 为false
                for(int i=0; i<datas.size(); i++){
                    datas.get(i).setSelected(false);
                }
                //根据下标，改变 isSelected 为true
                datas.get(position).setSelected(true);
                // Rebinds every row rather than only the tapped one, because the previously
                // highlighted row elsewhere also has to return to normal styling.
                notifyDataSetChanged();

                if(mClickListener!=null)
                    mClickListener.select(view, position);
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        return datas.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView txt_title;

        public MyViewHolder(View view, boolean isItem) {
            super(view);

            txt_title = (TextView) view.findViewById(R.id.txt_title);
        }
    }
}
