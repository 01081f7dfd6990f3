/*
 * Lists prerecord entries. Each row shows the operation code as its title, the creation time split
 * onto two lines, and the message text above the box number. Tapping a row opens
 * PrerecordOrderDetailActivity with that entry's id as a string. The adapter keeps the list it was
 * given and reads from it at bind time, so changes to that list only show after a notify call.
 */
package com.renmeria.liumayunli.module.receiveordersearch.Adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.module.receiveordersearch.bean.PrerecordListBean;
import com.renmeria.liumayunli.module.receiveordersearch.ui.PrerecordOrderDetailActivity;

import java.util.List;

/**
 * 预录记录列表
 */
public class NoPagerPrecordAdapter extends RecyclerView.Adapter<NoPagerPrecordAdapter.ViewHolder> {

    private List<PrerecordListBean.DataBean.PrerecordListItemBean> dataLists;

    public NoPagerPrecordAdapter(List<PrerecordListBean.DataBean.PrerecordListItemBean> dataLists) {
        this.dataLists = dataLists;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //1.加载布局
        View view = View.inflate(parent.getContext(), R.layout.item_no_pager_precord, null);
        //2.创建viewHolder对象
        ViewHolder holder = new ViewHolder(view);
        //3.返回holder对象
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        //1.获取position组对应的数据
      holder.tvTitle.setText(dataLists.get(position).getOperCode());
        // A null or empty time clears the time view.
        String createTime = dataLists.get(position).getCreateTime();
        //2.显示数据
        if (!TextUtils.isEmpty(createTime)){
            // A non-empty time must contain a space, or split[1] throws
            // ArrayIndexOutOfBoundsException. The first two space-separated parts go on separate
            // lines, and any further parts are dropped.
            String[] split = createTime.split(" ");
            String strTime1 =split[0];
            String strTime2 = split[1];
            String s = strTime1 + "\n" + strTime2;
            holder.tvNoPagerTime.setText(s);
        } else {
            holder.tvNoPagerTime.setText("");
        }

        // A null description or box number shows as the text null, because string concatenation
        // converts it that way.
        holder.tvNoPagerStatue.setText(dataLists.get(position).getMsgDESC()+"\n"+dataLists.get(position).getBoxNo());
        holder.rlPrecordContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time. Concatenation turns the numeric id into
                // a string.
                PrerecordOrderDetailActivity.startActivity(holder.rlPrecordContainer.getContext(), dataLists.get(position).getId()+"");

            }
        });

    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null.
        return dataLists.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
         TextView tvTitle;
         TextView tvNoPagerTime;
        TextView tvNoPagerStatue;
        LinearLayout rlPrecordContainer;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle =itemView.findViewById(R.id.tv_no_pager_prerecord_title);
            tvNoPagerTime = itemView.findViewById(R.id.tv_no_pager_time);
            tvNoPagerStatue = itemView.findViewById(R.id.tv_no_pager_statue);
            rlPrecordContainer = itemView.findViewById(R.id.rl_no_pager_precord);
        }
    }
}
