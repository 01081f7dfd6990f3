/*
 * Adapter for point records that inflates item_appeal_history for each row. The row count comes
 * from dataList, and binding sets nothing on the row, so each row shows only what the layout
 * itself contains.
 */
package com.renmeria.liumayunli.module.source.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.module.source.bean.UserPointRecordBean;

import java.util.List;

public class AppealHistoryAdapter extends RecyclerView.Adapter<AppealHistoryAdapter.ViewHolder> {

    private List<UserPointRecordBean.DataBean.PointRecordBean> dataList;

    public AppealHistoryAdapter(List<UserPointRecordBean.DataBean.PointRecordBean> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = View.inflate(viewGroup.getContext(), R.layout.item_appeal_history, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so the count follows changes the owner makes to it.
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
