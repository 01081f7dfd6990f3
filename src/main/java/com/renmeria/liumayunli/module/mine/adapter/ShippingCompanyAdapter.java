/*
 * Shows shipping-company notices as collapsible items: a title row, with the notice's HTML content
 * below it. The open or closed state lives on each data item through itemClickFlag.
 * onBindViewHolder applies that state to the content visibility and the arrow, and a tap on the
 * title flips it. Because the flag belongs to the item, a recycled view takes on the state of the
 * item it is rebound to.
 */
package com.renmeria.liumayunli.module.mine.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.module.mine.bean.ShippingCompanyBean;

import java.util.List;

public class ShippingCompanyAdapter extends RecyclerView.Adapter<ShippingCompanyAdapter.ViewHolder> {
    private List<ShippingCompanyBean.DataBean.ShippingCompanyItemBean> dataLists;

    public ShippingCompanyAdapter(List<ShippingCompanyBean.DataBean.ShippingCompanyItemBean> dataLists) {
        this.dataLists = dataLists;
    }

    @NonNull
    @Override
    public ShippingCompanyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_shipping_company, null);
        return new ShippingCompanyAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShippingCompanyAdapter.ViewHolder holder, final int position) {
        if (dataLists.get(position).isItemClickFlag()) {
            holder.rlContent.setVisibility(View.VISIBLE);
            // The bind animates the arrow rather than setting its angle. A recycled view therefore
            // turns visibly from whatever angle it had toward 90 degrees when open, or 0 when
            // closed.
            holder.ivArrow.animate().rotation(90);
        } else {
            holder.rlContent.setVisibility(View.GONE);
            holder.ivArrow.animate().rotation(0);
        }

        holder.rlTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored flag decides the direction, and each tap updates both the content
                // visibility and the flag, so a later rebind restores the same state.
                if (!dataLists.get(position).isItemClickFlag()){
                    holder.rlContent.setVisibility(View.VISIBLE);
                    dataLists.get(position).setItemClickFlag(true);
                    holder.ivArrow.animate().rotation(90);
                }else {
                    holder.rlContent.setVisibility(View.GONE);
                    dataLists.get(position).setItemClickFlag(false);
                    holder.ivArrow.animate().rotation(0);
                }
            }
        });

        // Html.fromHtml turns the notice's HTML markup into styled text for the content view.
        holder.tvContent.setText(Html.fromHtml(dataLists.get(position).getNoticeMessage()));
        holder.tvTitle.setText(dataLists.get(position).getNoticeTitle());
    }

    @Override
    public int getItemCount() {
        return dataLists.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlTitle;
        RelativeLayout rlContent;
        ImageView ivArrow;
        TextView tvContent;
        TextView tvTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            rlTitle = itemView.findViewById(R.id.rl_shipping_company_title);
            rlContent = itemView.findViewById(R.id.rl_shipping_company_content);
            ivArrow = itemView.findViewById(R.id.iv_shipping_company_arrow);
            tvContent = itemView.findViewById(R.id.tv_shipping_company_content);
            tvTitle = itemView.findViewById(R.id.tv_shipping_company_title);
        }
    }
}
