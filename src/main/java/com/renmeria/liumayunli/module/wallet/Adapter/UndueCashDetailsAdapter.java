/*
 * Lists withdrawal records and opens a detail screen for the tapped one. onBindViewHolder formats
 * the status, date, service fee and two remarks, and chooses a minus or plus sign for the amount
 * from the discount type. It also registers a row click that sends the bound entity to
 * UndueCashDetailsActivity through an Intent started with the constructor's context. The adapter's
 * state is mList, read by both count and bind, plus that context.
 */
package com.renmeria.liumayunli.module.wallet.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.module.wallet.bean.UndueCashDetailsListBean;
import com.renmeria.liumayunli.module.wallet.ui.UndueCashDetailsActivity;

import java.util.List;

/**
 * @Description: 未到期提现
 */
public class UndueCashDetailsAdapter extends BaseRecyclerAdapter {
    /**
     * Serves both as the Intent's source and as the object that starts the activity, so it must be
     * able to launch activities.
     */
    private Context mContext;
    private List<UndueCashDetailsListBean.DataEntity.ListEntity> mList;

    public UndueCashDetailsAdapter(List<UndueCashDetailsListBean.DataEntity.ListEntity> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private UndueCashDetailsAdapter.OnItemClickListener mClickListener;

    public void setOnItemClickListener(UndueCashDetailsAdapter.OnItemClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new UndueCashDetailsAdapter.MyViewHolder(view, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean mIsHeader) {
        // attachToRoot is false so RecyclerView attaches the row, while the parent still supplies
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_undue_cash, parent, false);
        return new UndueCashDetailsAdapter.MyViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, boolean isItem) {
        final UndueCashDetailsAdapter.MyViewHolder myViewHolder = (UndueCashDetailsAdapter.MyViewHolder) holder;
        final UndueCashDetailsListBean.DataEntity.ListEntity datasEntity = mList.get(position);

        myViewHolder.txt_status.setText(datasEntity.getAuditStatusName());
        myViewHolder.txt_date.setText(datasEntity.getDiscountApplyTime());
        // The fee is appended as-is after a fixed label, with no price formatting.
        myViewHolder.txt_discount_fee_amount.setText("服务费：" + datasEntity.getDiscountFeeAmount());//扣除的服务费

        // The literal text "null" in any letter case counts as no remark, so only the label is
        // shown: a remark of "NULL" displays "备     注：".
        if (!TextUtils.isEmpty(datasEntity.getDiscountApplyAemark()) && !datasEntity.getDiscountApplyAemark().equalsIgnoreCase("null")) {
            myViewHolder.txt_discount_apply_remark.setText("备     注：" + datasEntity.getDiscountApplyAemark());
        } else {
            myViewHolder.txt_discount_apply_remark.setText("备     注：");
        }
        // The audit remark follows the same rule, treating empty, null or the text "null" as
        // blank.
        if (!TextUtils.isEmpty(datasEntity.getAuditRemark())&& !datasEntity.getAuditRemark().equalsIgnoreCase("null")) {
            myViewHolder.txt_audit_remark.setText("审核备注：" + datasEntity.getAuditRemark());
        } else {
            myViewHolder.txt_audit_remark.setText("审核备注：");
        }

        // Only type 0 gets a minus sign, and every other value gets a plus: with amount 50, type 0
        // shows "-50" and type 1 shows "+50".
        int discountType = datasEntity.getDiscountType();
        if (discountType == 0) {
            myViewHolder.txt_money.setText("-" + datasEntity.getDiscountApplyAmount());
        } else {
            myViewHolder.txt_money.setText("+" + datasEntity.getDiscountApplyAmount());
        }

        // The listener captures this row's entity at bind time, so the detail screen receives the
        // item that was shown.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UndueCashDetailsActivity.class);
                // The entity travels under the key "item", which the receiving activity has to
                // read back.
                intent.putExtra("item", datasEntity);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_status;
        private TextView txt_date, txt_money;
        private TextView txt_discount_fee_amount;
        private TextView txt_discount_apply_remark;
        private TextView txt_audit_remark;

        /**
         * isItem is not read, so both creation paths build the same holder.
         */
        public MyViewHolder(View itemView, boolean isItem) {
            super(itemView);
            txt_status = itemView.findViewById(R.id.txt_status);
            txt_date = itemView.findViewById(R.id.txt_date);
            txt_discount_fee_amount = itemView.findViewById(R.id.txt_discount_fee_amount);
            txt_money = itemView.findViewById(R.id.txt_money);
            txt_discount_apply_remark = itemView.findViewById(R.id.txt_discount_apply_remark);
            txt_audit_remark = itemView.findViewById(R.id.txt_audit_remark);
        }
    }
}
