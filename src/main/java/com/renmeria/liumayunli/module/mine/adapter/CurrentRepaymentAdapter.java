/*
 * Lists repayment records in a RecyclerView as rows that expand to show their content. Each record
 * keeps its expanded state in its own itemClickFlag, so the state survives scrolling. Bind
 * restores the detail visibility and arrow angle from that flag. A tap on the header flips the
 * flag, toggles the detail and animates the arrow between 0 and 90 degrees.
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
import com.renmeria.liumayunli.module.mine.bean.RepaymentListBean;

import java.util.List;

/**
 * 活期还款适配器
 */

public class CurrentRepaymentAdapter extends RecyclerView.Adapter<CurrentRepaymentAdapter.ViewHolder> {

    private List<RepaymentListBean.DataBean.RepaymentItemBean> dataLists;

    public CurrentRepaymentAdapter(List<RepaymentListBean.DataBean.RepaymentItemBean> dataList) {
        this.dataLists = dataList;
    }

    @NonNull
    @Override
    public CurrentRepaymentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the root layout attributes in item_current_repayment are not turned
        // into layout params, because there is no parent to build them from.
        View view = View.inflate(parent.getContext(), R.layout.item_current_repayment, null);
        return new CurrentRepaymentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CurrentRepaymentAdapter.ViewHolder holder, final int
            position) {
        // The header reads 还款时间：, then the create time, two spaces and the payment title.
        holder.tvTimeTitle.setText("还款时间：" + dataLists.get(position).getCreateTime() + "  " +
                dataLists.get(position).getPaymentTitle());
        holder.tvContent.setText(dataLists.get(position).getPaymentContent());
        boolean expanded = dataLists.get(position).isItemClickFlag();
        holder.llCurrentRepayment.setVisibility(expanded ? View.VISIBLE : View.GONE);
        // Cancels any arrow animation still running from the row's previous record, so the fixed
        // rotation set next is not overwritten.
        holder.ivArrow.animate().cancel();
        holder.ivArrow.setRotation(expanded ? 90 : 0);
        holder.rlCurrentRepayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read from the list at tap time rather than captured, so repeated
                // taps alternate. The rotation animates from wherever the arrow currently is.
                if (!dataLists.get(position).isItemClickFlag()) {
                    holder.llCurrentRepayment.setVisibility(View.VISIBLE);
                    dataLists.get(position).setItemClickFlag(true);
                    holder.ivArrow.animate().rotation(90);
                } else {
                    holder.llCurrentRepayment.setVisibility(View.GONE);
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
        TextView tvTimeTitle;
        TextView tvContent;
        LinearLayout llCurrentRepayment;
        RelativeLayout rlCurrentRepayment;
        ImageView ivArrow;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTimeTitle = (TextView) itemView.findViewById(R.id.tv_current_detail_time_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_current_detail_content);
            llCurrentRepayment = (LinearLayout) itemView.findViewById(R.id.ll_current_repayment);
            rlCurrentRepayment = (RelativeLayout) itemView.findViewById(R.id.rl_current_repayment);
            ivArrow = (ImageView) itemView.findViewById(R.id.iv_current_detail_arrow);
        }
    }
}
