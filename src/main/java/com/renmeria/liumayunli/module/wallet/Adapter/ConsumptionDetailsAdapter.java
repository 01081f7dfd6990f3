/*
 * Consumption-ledger adapter on the refreshview BaseRecyclerAdapter; the library calls the
 * three-argument create and bind methods and reads the row count from getAdapterItemCount. Binding
 * turns one entity into the type label (with the make-box date when present), the consume time,
 * the balance after the entry, a refunded marker and a signed amount. Tapping a row opens
 * ConsumeDetailsActivity with the entity as the "item" extra. The list is held by reference, so
 * changes to it need a notify call to show.
 */
package com.renmeria.liumayunli.module.wallet.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.module.wallet.bean.ConsumptionDetailsListBean;
import com.renmeria.liumayunli.module.wallet.ui.ConsumeDetailsActivity;
import com.renmeria.liumayunli.utils.PriceUtils;

import java.util.List;

/**
 * 消费详情流水的适配器
 */
public class ConsumptionDetailsAdapter extends BaseRecyclerAdapter {

    private List<ConsumptionDetailsListBean.DataEntity.ListEntity> mList;
    private OnItemClickListener mClickListener;//声明方法接口变量
    private Context mContext;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }

    public ConsumptionDetailsAdapter(List<ConsumptionDetailsListBean.DataEntity.ListEntity> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    /**
     * Wraps an existing view with the flag false; the holder ignores the flag and finds the same
     * five views.
     */
    public RecyclerView.ViewHolder getViewHolder(View itemView) {
        return new MyViewHolder(itemView, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Shares the item_cash_balances layout, which must also contain img_return_back because
        // the holder looks it up.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cash_balances, parent, false);
        return new MyViewHolder(v, true);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isItem) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        final ConsumptionDetailsListBean.DataEntity.ListEntity datasEntity = mList.get(position);
        // Null and empty both become "" so the date suffix below never follows the text "null".
        String businessTypeStr = datasEntity.getConsumeTypeStr();
        if (TextUtils.isEmpty(businessTypeStr)) {
            businessTypeStr = "";
        }
        if (!TextUtils.isEmpty(datasEntity.getMakeBokTime())) {
            // Adds only the part before the first space, e.g. "D T" gives "(做箱日 D)"; a value with
            // no space is added whole.
            businessTypeStr = businessTypeStr + "(做箱日 " + datasEntity.getMakeBokTime().split(" ")[0] + ")";
        }
        myViewHolder.txt_cash_type.setText(businessTypeStr);
        String consumeTime = datasEntity.getConsumeTime();
        // Falls back to "" so a missing time clears any text left in a recycled row.
        myViewHolder.txt_date.setText(TextUtils.isEmpty(consumeTime) ? "" : consumeTime);
        double balancesValue = datasEntity.getConsumeBalanceAfter();
        // The balance after this entry always shows with the "余额：" prefix, and its number format
        // comes from PriceUtils.formatPrice.
        myViewHolder.txt_balances.setText("余额：" + PriceUtils.formatPrice(balancesValue));
        //3：已退还，显示退还标记
        int writeOffStatus = datasEntity.getWriteOffStatus();
        // Both branches set visibility because holders are recycled; without the GONE branch a row
        // could keep the marker from an item bound to it before.
        if (writeOffStatus == 3) {
            myViewHolder.img_return_back.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.img_return_back.setVisibility(View.GONE);
        }

        // The mapping here is paymentType 1 → "-" and any other value → "+", unlike the cash
        // adapter, where budget type 0 means "+".
        if (datasEntity.getPaymentType() == 1) {
            myViewHolder.txt_money.setText("-" + PriceUtils.formatPrice(datasEntity.getConsumeAmount()));
        } else {
            myViewHolder.txt_money.setText("+" + PriceUtils.formatPrice(datasEntity.getConsumeAmount()));
        }

        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entity must be Serializable or Parcelable to match a putExtra overload, and
                // mContext must be able to start an activity without a new-task flag.
                Intent intent = new Intent(mContext, ConsumeDetailsActivity.class);
                intent.putExtra("item", datasEntity);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        return mList.size();
    }

    /**
     * Caches the row's four text views and the refund image so binding does not search the tree
     * again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView txt_cash_type;
        private TextView txt_date;
        private TextView txt_balances;
        private TextView txt_money;
        private ImageView img_return_back;

        public MyViewHolder(View itemView, boolean isItem) {
            super(itemView);
            txt_cash_type = itemView.findViewById(R.id.txt_cash_type);
            txt_date = itemView.findViewById(R.id.txt_date);
            txt_balances = itemView.findViewById(R.id.txt_balances);
            txt_money = (TextView) itemView.findViewById(R.id.txt_money);
            img_return_back = itemView.findViewById(R.id.img_return_back);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
