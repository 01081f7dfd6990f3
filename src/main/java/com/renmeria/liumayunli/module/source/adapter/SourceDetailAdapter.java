/*
 * Renders point records as expandable rows with an appeal action. onBindViewHolder fills in the
 * name, time, signed value and description, and sets the appeal label from the record's status. It
 * also attaches two click handlers: the label opens either the appeal form or the appeal history,
 * and a tap on the row toggles its description. The expanded state is stored in each record's
 * itemClickFlag rather than in the holder, so it survives recycling and is reapplied at the end of
 * every bind.
 */
package com.renmeria.liumayunli.module.source.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.module.source.AppealHistoryActivity;
import com.renmeria.liumayunli.module.source.MyAppealActivity;
import com.renmeria.liumayunli.module.source.bean.UserPointRecordBean;
import com.renmeria.liumayunli.utils.CommonUtil;

import java.util.List;

public class SourceDetailAdapter extends RecyclerView.Adapter<SourceDetailAdapter.ViewHolder> {
    private List<UserPointRecordBean.DataBean.PointRecordBean> dataLists;

    public SourceDetailAdapter(List<UserPointRecordBean.DataBean.PointRecordBean> dataLists) {
        this.dataLists = dataLists;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = View.inflate(viewGroup.getContext(), R.layout.item_source_detail, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The appeal label is hidden when isPointPlus is 1 and shown for any other value.
        if (dataLists.get(position).getIsPointPlus() == 1) { //加分
            holder.tvApealStatue.setVisibility(View.GONE);
        } else {
            holder.tvApealStatue.setVisibility(View.VISIBLE);
        }
        // Status 0 shows 我要申诉 and any other status shows 申诉反馈, matching the branch the click
        // handler takes.
        if (dataLists.get(position).getAppealStatus() == 0) { //0：未申述
            holder.tvApealStatue.setText("我要申诉");
        } else {
            holder.tvApealStatue.setText("申诉反馈");
        }
        holder.tvApealStatue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click reads the record rather than the label text, so it follows the
                // record's status at the moment of the tap.
                if (dataLists.get(position).getAppealStatus() == 0) { //0：未申述
                    // For a deduction, a non-empty result from CommonUtil.getDaysTime for the
                    // creation time stops the tap before the form opens. Other records skip this
                    // check.
                    if (dataLists.get(position).getIsPointPlus() == 0) {
                        //扣分才有时间限制
                        if (!TextUtils.isEmpty(CommonUtil.getDaysTime(holder.ivArrow.getContext(), dataLists.get(position).getCreateTime())))
                            return;
                    }
                    // The form receives the rule content, the record id and the rule name.
                    MyAppealActivity.startActivity(holder.tvApealStatue.getContext(), dataLists.get(position).getPointRuleContent(), dataLists.get(position).getId(), dataLists.get(position).getPointRuleName());
                } else {
                    // Records that have already been appealed open the history screen with the
                    // whole record.
                    AppealHistoryActivity.startActivity(holder.tvApealStatue.getContext(), dataLists.get(position));
                }
            }
        });

        holder.llSourceDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping flips the record's flag and animates the arrow to 90 or 0 degrees; later
                // binds read the flag.
                if (!dataLists.get(position).isItemClickFlag()) {
                    holder.llSourceDescription.setVisibility(View.VISIBLE);
                    dataLists.get(position).setItemClickFlag(true);
                    holder.ivArrow.animate().rotation(90);
                } else {
                    holder.llSourceDescription.setVisibility(View.GONE);
                    dataLists.get(position).setItemClickFlag(false);
                    holder.ivArrow.animate().rotation(0);
                }
            }
        });
        holder.tvPointName.setText(dataLists.get(position).getPointRuleName());
        holder.tvPointTime.setText(dataLists.get(position).getCreateTime());
        // A value of 0 shows the count unchanged in orange. Any other value adds a plus sign in
        // green, so a count of 5 shows +5.
        if (dataLists.get(position).getIsPointPlus() == 0) {
            holder.tvPointValue.setTextColor(Color.parseColor("#FF821C"));
            holder.tvPointValue.setText(dataLists.get(position).getPointCount() + "");
        } else {
            holder.tvPointValue.setTextColor(Color.parseColor("#68B615"));
            holder.tvPointValue.setText("+" + dataLists.get(position).getPointCount());
        }
        holder.tvPointDescription.setText(dataLists.get(position).getPointRuleContent());
        // The stored state is reapplied without animation. Cancel stops any rotation still running
        // from an earlier bind of this holder, then the angle is set directly, so a recycled row
        // never shows another record's arrow.
        boolean expanded = dataLists.get(position).isItemClickFlag();
        holder.llSourceDescription.setVisibility(expanded ? View.VISIBLE : View.GONE);
        holder.ivArrow.animate().cancel();
        holder.ivArrow.setRotation(expanded ? 90 : 0);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataLists == null ? 0 : dataLists.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llSourceDetail, llSourceDescription;
        TextView tvPointName, tvPointTime, tvPointValue, tvPointDescription, tvApealStatue;
        ImageView ivArrow;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvApealStatue = itemView.findViewById(R.id.tv_appeal_statue);
            llSourceDetail = itemView.findViewById(R.id.ll_item_source_detail);
            llSourceDescription = itemView.findViewById(R.id.ll_source_description);
            tvPointName = itemView.findViewById(R.id.tv_point_name);
            tvPointTime = itemView.findViewById(R.id.tv_point_time);
            tvPointValue = itemView.findViewById(R.id.tv_point_value);
            tvPointDescription = itemView.findViewById(R.id.tv_point_description);
            ivArrow = itemView.findViewById(R.id.iv_source_detail_arrow);
        }
    }
}
