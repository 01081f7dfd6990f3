/*
 * Shows a read-only list of withdrawal-application detail rows. The caller supplies the entity
 * list, onCreateViewHolder inflates one item layout per row, and onBindViewHolder copies price,
 * day count, three address fields, time and two remarks into the holder's text views. Row count
 * and every bind read the same mList, so the list must be non-null, and after setList the adapter
 * has to be refreshed before the new rows appear.
 */
package com.renmeria.liumayunli.module.wallet.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.module.wallet.bean.UndueCashApplyDetailsBean;
import com.renmeria.liumayunli.utils.PriceUtils;

import java.util.List;

/**
 * @Description: 提现申请详情
 */
public class UndueCashApplyDetailsAdapter extends BaseRecyclerAdapter {
    /**
     * Backing rows, indexed directly by bind position, so every position passed in must be below
     * its size.
     */
    private List<UndueCashApplyDetailsBean.DataEntity.ListEntity> mList;
    private Context mContext;

    public List<UndueCashApplyDetailsBean.DataEntity.ListEntity> getList() {
        return mList;
    }

    public void setList(List<UndueCashApplyDetailsBean.DataEntity.ListEntity> list) {
        this.mList = list;
    }

    public UndueCashApplyDetailsAdapter(List<UndueCashApplyDetailsBean.DataEntity.ListEntity> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    /**
     * Wraps a view that already exists without inflating anything; the false flag changes nothing
     * because the holder constructor ignores it.
     */
    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new MyViewHolder(view, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean mIsHeader) {
        // attachToRoot is false so RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_undue_cash_apply_details, parent, false);
        return new MyViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, boolean isItem) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        final UndueCashApplyDetailsBean.DataEntity.ListEntity datasEntity = mList.get(position);
        // The price goes through PriceUtils.formatPrice rather than being shown raw.
        myViewHolder.txt_balance.setText(PriceUtils.formatPrice(datasEntity.getPrice()));
        // Appending "" turns the day count into a String; if getDays returns an int, passing it
        // bare would select setText(int), which looks up a string resource id.
        myViewHolder.txt_expire_days.setText(datasEntity.getDays() + "");
        myViewHolder.txt_get_box_address.setText(datasEntity.getSuitcaseAddress());
        myViewHolder.txt_return_box_address.setText(datasEntity.getReturnAddress());
        myViewHolder.txt_gate_address.setText(datasEntity.getGateAddressCode());
        myViewHolder.txt_make_box_time.setText(datasEntity.getMakeBokTime());

        // The label is always shown, and an empty or null remark leaves only the prefix: a null
        // apply remark displays just "备注:".
        StringBuilder builder = new StringBuilder("备注:");
        if (!TextUtils.isEmpty(datasEntity.getApplyRemark())){
            builder.append(datasEntity.getApplyRemark());
        }
        myViewHolder.tvRemark.setText(builder);
        // The audit remark follows the same prefix-then-append pattern, written into its own view.
        StringBuilder builder2 = new StringBuilder("审核备注:");
        if (!TextUtils.isEmpty(datasEntity.getAuditRemark())){
            builder2.append(datasEntity.getAuditRemark());
        }
        myViewHolder.tvRemark2.setText(builder2);
    }

    @Override
    public int getAdapterItemCount() {
        return mList.size();
    }

    /**
     * Each field view is looked up once when the holder is created, so binding only sets text.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView txt_make_box_time;
        private TextView txt_balance;
        private TextView txt_expire_days;
        private TextView txt_get_box_address;
        private TextView txt_return_box_address;
        private TextView txt_gate_address;
        private TextView tvRemark;
        private TextView tvRemark2;

        /**
         * isItem is accepted but not read, so both creation paths build an identical holder.
         */
        public MyViewHolder(View itemView, boolean isItem) {
            super(itemView);
            txt_balance = itemView.findViewById(R.id.txt_balance);
            txt_expire_days = itemView.findViewById(R.id.txt_expire_days);
            txt_get_box_address = itemView.findViewById(R.id.txt_get_box_address);
            txt_return_box_address = itemView.findViewById(R.id.txt_return_box_address);
            txt_gate_address = itemView.findViewById(R.id.txt_gate_address);
            txt_make_box_time = itemView.findViewById(R.id.txt_make_box_time);
            tvRemark = (TextView) itemView.findViewById(R.id.tv_remark);
            tvRemark2 = (TextView)itemView.findViewById(R.id.tv_remark_2);
        }
    }
}
