/*
 * Lists repayment history records, each with a header row that expands to show a title and
 * content. The open or closed state is stored on each data item through itemClickFlag, not in the
 * view. Because of this, a recycled view is set to match its item on every bind. onBindViewHolder
 * applies the flag at once, and a tap on the header flips the flag and animates the arrow between
 * 0 and 90 degrees.
 */
package com.renmeria.liumayunli.module.mine.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.module.mine.bean.RepaymentHistoryBean;

import java.util.List;

public class RepaymentHistoryAdapter extends RecyclerView.Adapter<RepaymentHistoryAdapter.ViewHolder> {
    private List<RepaymentHistoryBean.DataBean.RepaymentHistoryItemBean> dataLists;

    public RepaymentHistoryAdapter(List<RepaymentHistoryBean.DataBean.RepaymentHistoryItemBean> dataLists) {
        this.dataLists = dataLists;
    }

    @NonNull
    @Override
    public RepaymentHistoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View.inflate with a null root does not attach the view to the parent, so root attributes
        // that need a parent, such as the declared layout size, are not applied.
        View view = View.inflate(parent.getContext(), R.layout.item_repayment_history, null);

        return new RepaymentHistoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RepaymentHistoryAdapter.ViewHolder holder, final int position) {
        // Builds the header from the repayment period and creation time in the form
        // 【第N期】还款时间:time, so period 3 appears as 【第3期】.
        holder.tvTime.setText("【第" +  dataLists.get(position).getRepaymentPeriod() + "期】" + "还款时间:" + dataLists.get(position).getCreateTime());
        holder.tvTitle.setText(dataLists.get(position).getPaymentTitle());
        holder.tvContent.setText(dataLists.get(position).getPaymentContent());
        boolean open = dataLists.get(position).isItemClickFlag();
        // A view recycled mid-animation could still be turning toward its old item's angle.
        // Cancelling first stops that animation from overriding the rotation set next.
        holder.ivArrow.animate().cancel();
        holder.llHistoryRepayment.setVisibility(open ? View.VISIBLE : View.GONE);
        // The rotation is set without animation, so a rebound view jumps straight to its item's
        // state: 90 degrees when open, 0 when closed.
        holder.ivArrow.setRotation(open ? 90 : 0);

        holder.rlHistoryRepayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle reads the stored flag rather than the current visibility, so the view
                // and the data stay in step even after rebinding.
                if (!dataLists.get(position).isItemClickFlag()){
                    holder.llHistoryRepayment.setVisibility(View.VISIBLE);
                    dataLists.get(position).setItemClickFlag(true);
                    holder.ivArrow.animate().rotation(90);
                }else {
                    holder.llHistoryRepayment.setVisibility(View.GONE);
                    dataLists.get(position).setItemClickFlag(false);
                    holder.ivArrow.animate().rotation(0);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataLists.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvContent;
        TextView tvTime;
        RelativeLayout rlHistoryRepayment;
        LinearLayout llHistoryRepayment;
        ImageView ivArrow;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tv_repayment_title);
            tvContent = itemView.findViewById(R.id.tv_repayment_content);
            tvTime = itemView.findViewById(R.id.tv_repayment_time);
            rlHistoryRepayment = itemView.findViewById(R.id.rl_history_repayment);
            llHistoryRepayment = itemView.findViewById(R.id.ll_current_repayment);
            ivArrow = itemView.findViewById(R.id.iv_history_arrow);
        }
    }

}
