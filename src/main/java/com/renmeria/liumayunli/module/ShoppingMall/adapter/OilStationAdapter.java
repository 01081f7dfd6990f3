/*
 * Binds fuel station records into item_station rows showing name, current price, address, two-line
 * opening hours, distance, phone number and a flow layout of comma-separated labels. When the
 * listed original price is above zero, the row also shows that price struck through and the
 * reduction worked out with BigDecimal. The Context captured in onCreateViewHolder is later used
 * for the label views and the navigation dialog, which works because a holder is always created
 * before it is bound. A tap on the navigation button opens a MapSelectDialog for that row's
 * station. A tap on the phone number passes the number to PhoneUtils.callPhone.
 */
package com.renmeria.liumayunli.module.ShoppingMall.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.deadline.statebutton.StateButton;
import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.module.ShoppingMall.bean.StationListBean;
import com.renmeria.liumayunli.utils.PhoneUtils;
import com.renmeria.liumayunli.view.MapSelectDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OilStationAdapter extends RecyclerView.Adapter<OilStationAdapter.ViewHolder> {

    private List<StationListBean.DataBean.ListBean> dataLists;
    /**
     * Taken from the parent in onCreateViewHolder rather than from the constructor, so it is null
     * until the first holder is created.
     */
    private Context context;
    private LayoutInflater mLayoutInflater;

    /**
     * Keeps the given list, so rows show whatever that list holds when they are bound.
     */
    public OilStationAdapter(List<StationListBean.DataBean.ListBean> dataLists) {
        this.dataLists = dataLists;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        mLayoutInflater = LayoutInflater.from(context);
        View view = mLayoutInflater.inflate(R.layout.item_station, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StationListBean.DataBean.ListBean data = dataLists.get(position);
        holder.txt_name.setText(data.getOilSupplierStationName());
        holder.txt_price.setText(data.getOilPrice() + "");
        holder.txt_address.setText(data.getDetailedAddress());
        // For example, weekday begin "一", weekday end "五" and hours "08:00" to "22:00" give
        // "营业时间:一至五" on the first line and "08:00-22:00" on the second.
        holder.txt_service_time.setText("营业时间:" + data.getWeekdayBegin()
                + "至" + data.getWeekdayEnd() + "\n" + data.getOpeningHoursBegin()
                + "-" + data.getOpeningHoursEnd());
        holder.txt_distance.setText(data.getDirectDistance() + "KM");
        holder.tvPhoneNumber.setText("联系电话：" + data.getPhoneNo());
        setLabelIds(holder.afl_cotent, data.getLabels());
        //跳转路线
        holder.btn_navigation.setOnClickListener(v -> {
            new MapSelectDialog(context, dataLists.get(position)).show();
        });

        // A price of zero or less counts as no listed price. Both extra views are then hidden, so
        // a recycled row cannot show another station's values.
        if (data.getOriginalPrice() > 0) {
            holder.tvOriginPrice.setVisibility(View.VISIBLE);
            holder.tvOriginPrice.setText("挂牌价￥" + data.getOriginalPrice());
            // Draws the listed price with a line through it.
            holder.tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvPriceDown.setVisibility(View.VISIBLE);
            // BigDecimal.valueOf goes through each double's decimal string form, so 7.5 minus 6.98
            // prints 0.52 instead of a value with a long tail of binary rounding digits.
            BigDecimal bigDecimal = BigDecimal.valueOf(data.getOriginalPrice())
                    .subtract(BigDecimal.valueOf(data.getOilPrice()));
            holder.tvPriceDown.setText("已降￥" + bigDecimal.doubleValue());
        } else {
            holder.tvOriginPrice.setVisibility(View.GONE);
            holder.tvPriceDown.setVisibility(View.GONE);
        }
        holder.tvPhoneNumber.setOnClickListener(v ->
                PhoneUtils.callPhone(holder.tvPhoneNumber.getContext(), data.getPhoneNo()));
    }

    @Override
    public int getItemCount() {
        return dataLists.size();
    }

    /**
     * AutoFlowLayout标签设置
     */
    private void setLabelIds(AutoFlowLayout autoFlowLayout, String labelIdsStr) {
        // The layout is made visible in both branches, so an empty label string only empties it.
        autoFlowLayout.setVisibility(View.VISIBLE);
        List<String> final_OrderLabelIds = new ArrayList<>();
        // Null and "" both end here, leaving the layout with no tags.
        if (TextUtils.isEmpty(labelIdsStr)) {
            autoFlowLayout.clearViews();
            return;
        }

        // String.split drops trailing empty pieces but keeps leading and inner ones, so "A,B,"
        // gives two tags while ",A" gives an empty tag followed by "A".
        String[] labelIdss = labelIdsStr.split(",");
        for (int i = 0; i < labelIdss.length; i++) {
            final_OrderLabelIds.add(labelIdss[i]);
        }

        // Old tags are removed before the new adapter is set, because this holder, and with it
        // this layout, may be reused from another station.
        autoFlowLayout.clearViews();
        autoFlowLayout.setAdapter(new FlowAdapter(final_OrderLabelIds) {
            @Override
            public View getView(int position) {
                // Each tag gets a freshly inflated view with the station label background, the
                // yellow text colour and the label text at that position.
                final View view = View.inflate(context, R.layout.item_order_label, null);
                TextView txt_attr_tag = (TextView) view.findViewById(R.id.tv_attr_tag);
                txt_attr_tag.setBackgroundResource(R.drawable.bg_station_tag_label);
                txt_attr_tag.setTextColor(context.getResources().getColor(R.color.yellow_ffff821c));
                txt_attr_tag.setText(final_OrderLabelIds.get(position));
                return view;
            }
        });
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img_station;
        TextView txt_name, txt_price, txt_address, txt_distance;
        TextView txt_service_time;
        StateButton btn_navigation;
        AutoFlowLayout afl_cotent;//标签容器
        TextView tvPhoneNumber;
        TextView tvPriceDown, tvOriginPrice;

        public ViewHolder(@NonNull View view) {
            super(view);
            img_station = view.findViewById(R.id.img_station);
            txt_name = view.findViewById(R.id.txt_name);
            txt_price = view.findViewById(R.id.txt_price);
            txt_address = view.findViewById(R.id.txt_address);
            txt_distance = view.findViewById(R.id.txt_distance);
            btn_navigation = view.findViewById(R.id.btn_navigation);
            afl_cotent = (AutoFlowLayout) view.findViewById(R.id.afl_cotent);
            txt_service_time = view.findViewById(R.id.txt_service_time);
            tvPhoneNumber = view.findViewById(R.id.tv_phone_number);
            tvPriceDown = view.findViewById(R.id.tv_down);
            tvOriginPrice = view.findViewById(R.id.tv_origin);
        }
    }
}
