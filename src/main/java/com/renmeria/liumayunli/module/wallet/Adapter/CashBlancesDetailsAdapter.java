/*
 * Cash-balance ledger adapter built on the refreshview BaseRecyclerAdapter, which calls the
 * three-argument create and bind methods and takes the row count from getAdapterItemCount. Each
 * row shows the business type, with the make-box date added when one is present, plus the creation
 * time and the amount with a sign taken from the budget type. Tapping a row starts
 * CashBalancesDetailsActivity and passes the row's entity as the "item" extra. The list is held by
 * reference and read on every bind.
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
import com.renmeria.liumayunli.module.mine.adapter.MessageAdapter;
import com.renmeria.liumayunli.module.wallet.bean.CashBalancesListBean;
import com.renmeria.liumayunli.module.wallet.ui.CashBalancesDetailsActivity;
import com.renmeria.liumayunli.utils.PriceUtils;

import java.util.List;

/**
 * 现金余额流水的适配器
 */
public class CashBlancesDetailsAdapter extends BaseRecyclerAdapter {

    private List<CashBalancesListBean.DataEntity.ListEntity> mList;
    private MessageAdapter.OnItemClickListener mClickListener;//声明方法接口变量
    private Context mContext;

    public void setOnItemClickListener(MessageAdapter.OnItemClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }

    public CashBlancesDetailsAdapter(List<CashBalancesListBean.DataEntity.ListEntity> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    /**
     * Wraps a view that already exists with the flag false; the holder constructor ignores that
     * flag and looks up the same ids either way.
     */
    public RecyclerView.ViewHolder getViewHolder(View itemView) {
        return new MyViewHolder(itemView, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Inflates item_cash_balances_1, and the holder expects it to contain txt_cash_type,
        // txt_date, txt_balances and txt_money.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cash_balances_1, parent, false);
        return new MyViewHolder(v, true);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isItem) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        final CashBalancesListBean.DataEntity.ListEntity datasEntity = mList.get(position);
        // A null type string becomes "" first, so appending the date cannot produce the text
        // "null(...)".
        String businessTypeStr = datasEntity.getBusinessTypeStr() == null ? "" : datasEntity.getBusinessTypeStr();
        if (!TextUtils.isEmpty(datasEntity.getMakeBoxDate())) {
            // split(" ")[0] keeps the text before the first space, so a value like "D T" adds
            // "(做箱日 D)"; a value with no space is kept whole.
            businessTypeStr += "(做箱日 " + datasEntity.getMakeBoxDate().split(" ")[0] + ")";
        }
        myViewHolder.txt_cash_type.setText(TextUtils.isEmpty(businessTypeStr) ? "" : businessTypeStr);
        myViewHolder.txt_date.setText(datasEntity.getCreateTime());
        // Budget type 0 gets "+" and any other value, not only 1, gets "-".
        if (datasEntity.getBudgetType() == 0) {
            myViewHolder.txt_money.setText("+" + PriceUtils.formatPrice(datasEntity.getAmount()));
        } else {
            myViewHolder.txt_money.setText("-" + PriceUtils.formatPrice(datasEntity.getAmount()));
        }
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entity goes in as the "item" extra, so its type must match a putExtra
                // overload such as Serializable or Parcelable; no new-task flag is added, so
                // mContext must be able to start activities directly, as an Activity can.
                Intent intent = new Intent(mContext, CashBalancesDetailsActivity.class);
                intent.putExtra("item",datasEntity);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        return mList.size();
    }

    /**
     * Text views are found once for each inflated row; txt_balances is looked up here even though
     * binding sets only the other three.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView txt_cash_type;
        private TextView txt_date;
        private TextView txt_balances;
        private TextView txt_money;


        public MyViewHolder(View itemView, boolean isItem) {
            super(itemView);
            txt_cash_type = itemView.findViewById(R.id.txt_cash_type);
            txt_date = itemView.findViewById(R.id.txt_date);
            txt_balances = itemView.findViewById(R.id.txt_balances);
            txt_money = (TextView) itemView.findViewById(R.id.txt_money);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
