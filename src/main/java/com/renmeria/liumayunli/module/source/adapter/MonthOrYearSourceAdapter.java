/*
 * Adapter that shows one row per month with its point total. Each MonthYearBean supplies the month
 * number for the label and a statistics sum for the count. The caller's list is held by reference,
 * so the owner changes that list and then notifies the adapter.
 */
package com.renmeria.liumayunli.module.source.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.module.source.bean.YearMonthRecordBean;

import java.util.List;

public class MonthOrYearSourceAdapter extends RecyclerView.Adapter<MonthOrYearSourceAdapter.ViewHolder> {
    private List<YearMonthRecordBean.DataBean.MonthYearBean> dataLists;

    public MonthOrYearSourceAdapter(List<YearMonthRecordBean.DataBean.MonthYearBean> dataLists) {
        this.dataLists = dataLists;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = View.inflate(viewGroup.getContext(), R.layout.item_month_year_source, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The label is the month number followed by the 月积分 suffix; for example, month 3 shows
        // 3月积分.
        holder.tvName.setText(dataLists.get(position).getMonth() + "月积分");
        // A row without statistics shows an empty count.
        if (dataLists.get(position).getStatistics() != null) {
            // Zero counts as a gain. A sum of 0 shows +0 in green, 12 shows +12, and -5 shows -5
            // in orange.
            if (dataLists.get(position).getStatistics().getSum() >= 0) {
                holder.tvCount.setTextColor(Color.parseColor("#68B615"));
                holder.tvCount.setText("+" + dataLists.get(position).getStatistics().getSum());
            } else {
                holder.tvCount.setText("" + dataLists.get(position).getStatistics().getSum());
                holder.tvCount.setTextColor(Color.parseColor("#FF821C"));
            }
        } else {
            holder.tvCount.setText("");
        }
        // The time is cleared on every bind, so a reused holder never keeps an earlier row's text.
        holder.tvTime.setText("");
    }

    @Override
    public int getItemCount() {
        return dataLists.size();
    }

    /**
     * Looks up the three text views of item_month_year_source once for each created row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName, tvTime, tvCount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_month_year_name);
            tvTime = itemView.findViewById(R.id.tv_month_year_time);
            tvCount = itemView.findViewById(R.id.tv_month_year__count);
        }
    }
}
