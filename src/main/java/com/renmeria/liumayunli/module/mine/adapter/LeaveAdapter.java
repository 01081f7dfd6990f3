/*
 * Shows leave requests in a RecyclerView built on BaseRecyclerAdapter. Each row shows the leave
 * period, the reason looked up in the leave_list string array, the apply time and an audit status
 * coloured by its code.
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
import com.renmeria.liumayunli.module.mine.bean.LeaveItemBean;

import java.util.List;

public class LeaveAdapter extends BaseRecyclerAdapter {

    private List<LeaveItemBean.DataBean.ListBean> mList;
    private Context mContext;

    private OnItemClickListener mClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public LeaveAdapter(List<LeaveItemBean.DataBean.ListBean> list, Context context) {
        mList = list;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new MyViewHolder(view, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean
            isItem) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leave, parent,
                false);
        return new MyViewHolder(v, true);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isItem) {

        final int posit = position;
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        LeaveItemBean.DataBean.ListBean dataBean = mList.get(posit);

        myViewHolder.txt_date.setText(dataBean.getLeaveStart() + " - " + dataBean.getLeaveEnd());

        // The array is read from resources again on every bind.
        String[] mLeaveList = mContext.getResources().getStringArray(R.array.leave_list);
        // The reason arrives as a 1-based code string, so one is subtracted to get the index:
        // reason "1" selects leave_list[0]. A non-numeric code makes parseInt throw, and a code
        // outside 1 to the array length throws on the lookup.
        int leaveIndex = Integer.parseInt(dataBean.getLeaveReason()) - 1;
        // For the entry 其他, the free-text detail is appended in full-width parentheses, as in
        // 其他（detail）.
        if (mLeaveList[leaveIndex].equalsIgnoreCase("其他")) {
            myViewHolder.txt_reason.setText(mLeaveList[leaveIndex] + "（" + dataBean
                    .getLeaveReasonDetail() + "）");
        } else {
            myViewHolder.txt_reason.setText(mLeaveList[leaveIndex]);
        }

        myViewHolder.txt_apply_date.setText(dataBean.getApplyTime());
//        1:已批准;2:已驳回;0:申请中
        String status = dataBean.getLeaveAuditStatus();
        // The status arrives as a string code and is compared as text. In the rejected case the
        // refusal reason follows the comma.
        if (status.equalsIgnoreCase("0")) {
            myViewHolder.txt_status.setTextColor(mContext.getResources().getColor(R.color.blue_ff367fff));
            myViewHolder.txt_status.setText("申请中");
        } else if (status.equalsIgnoreCase("1")) {
            myViewHolder.txt_status.setTextColor(mContext.getResources().getColor(R.color.green_ff41b513));
            myViewHolder.txt_status.setText("已批准");
        } else if (status.equalsIgnoreCase("2")) {
            myViewHolder.txt_status.setText("已驳回，" + dataBean.getRefuseReason());
            myViewHolder.txt_status.setTextColor(mContext.getResources().getColor(R.color.red_ffed132c));
        }

    }

    @Override
    public int getAdapterItemCount() {
        return mList.size();
    }

    /**
     * Holds the row's four text views. isItem is accepted to match the base adapter's two creation
     * paths.
     */
    public class MyViewHolder
            extends RecyclerView.ViewHolder {
        private TextView txt_date, txt_reason, txt_apply_date, txt_status;

        public MyViewHolder(View view, boolean isItem) {
            super(view);
            txt_date = (TextView) view.findViewById(R.id.txt_date);
            txt_reason = (TextView) view.findViewById(R.id.txt_reason);
            txt_apply_date = (TextView) view.findViewById(R.id.txt_apply_date);
            txt_status = (TextView) view.findViewById(R.id.txt_status);
        }
    }

}
