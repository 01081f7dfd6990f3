/*
 * Fills a list of fuel stations from a list the caller owns. getView inflates a row the first time
 * and caches its child views in a ViewHolder tag. It then binds the first picture, the name, the
 * first gun's listed price, the address, opening hours, distance and tag labels. Tapping a row
 * opens the station-details screen with the station id. Tapping its navigation button hands the
 * parsed coordinates and address to OilListActivity, so the adapter must be created with that
 * activity as its context.
 */
package com.renmeria.liumayunli.module.ShoppingMall.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.deadline.statebutton.StateButton;
import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.module.ShoppingMall.bean.StationBean;
import com.renmeria.liumayunli.module.ShoppingMall.ui.OilListActivity;
import com.renmeria.liumayunli.module.ShoppingMall.ui.OilStationDetailsActivity;
import com.renmeria.liumayunli.utils.PriceUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StationAdapter extends BaseAdapter {
    /**
     * Holds the caller's list by reference, so getCount and getView read whatever the caller has
     * put in it. It must be non-null before the list is shown.
     */
    public ArrayList<StationBean.DataEntity.ListEntity> datas = null;
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public StationAdapter(Context context, ArrayList<StationBean.DataEntity.ListEntity> datas) {
        this.mContext = context;
        this.datas = datas;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh holder is created on every call, but it is kept only when convertView is null;
        // for a reused row it is replaced by the holder stored in the view's tag.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_station, null);
            holder.img_station = convertView.findViewById(R.id.img_station);
            holder.txt_name = convertView.findViewById(R.id.txt_name);
            holder.txt_price = convertView.findViewById(R.id.txt_price);
            holder.txt_address = convertView.findViewById(R.id.txt_address);
            holder.txt_distance = convertView.findViewById(R.id.txt_distance);
            holder.btn_navigation = convertView.findViewById(R.id.btn_navigation);
            holder.afl_cotent = convertView.findViewById(R.id.afl_cotent);
            holder.txt_service_time = convertView.findViewById(R.id.txt_service_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the first picture is shown. With no pictures, loading null and clearing the
        // drawable keep a recycled row from showing the previous station's image.
        if(datas.get(position).getPictures() != null && datas.get(position).getPictures().size() > 0) {
            String picurl = datas.get(position).getPictures().get(0);
            Glide.with(mContext).load(picurl).into(holder.img_station);
        }else{
            Glide.with(mContext).load((String) null).into(holder.img_station);
            holder.img_station.setImageDrawable(null);
        }
        holder.txt_name.setText(datas.get(position).getStationName());
        holder.txt_address.setText(datas.get(position).getAddress());
        // The price shown is the first gun's listed price, so each station needs at least one
        // entry in getGuns().
        holder.txt_price.setText(datas.get(position).getGuns().get(0).getListedPrice());
        holder.txt_service_time.setText("营业时间:" + datas.get(position).getOpentime());
        if (TextUtils.isEmpty(datas.get(position).getDistance())) {
            holder.txt_distance.setText("");
        } else {
            // The distance string is parsed and divided by 1000 before PriceUtils formats it and
            // "KM" is appended. For example, "2500" becomes 2.5 before formatting. An empty or
            // null distance leaves the text blank.
            double distance = Double.parseDouble(datas.get(position).getDistance());
            holder.txt_distance.setText(PriceUtils.formatPrice(distance / 1000) + "KM");
        }
        setLabelIds(holder.afl_cotent, datas.get(position).getTags());
        // Both listeners are reattached on every bind and capture this call's position, so a
        // reused row always acts on the station it currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OilStationDetailsActivity.class);
                intent.putExtra("stationId", datas.get(position).getStationId());
                mContext.startActivity(intent);
            }
        });

        holder.btn_navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Latitude and longitude arrive as strings and are parsed only when the button is
                // tapped. The cast requires mContext to be an OilListActivity, which shows the
                // navigation view.
                double lat = Double.parseDouble(datas.get(position).getLat());
                double lng = Double.parseDouble(datas.get(position).getLng());
                ((OilListActivity) mContext).showNavigationView(lat, lng, datas.get(position).getAddress());
            }
        });
        return convertView;
    }


    /**
     * tags must be a JSON array of objects. Each object contributes its "tag_title", or "" when
     * that field is absent. A JSONException skips the rebuild and clears the labels the view
     * already held, while the layout stays visible.
     */
    private void setLabelIds(AutoFlowLayout afl_cotent, String tags) {
        afl_cotent.setVisibility(View.VISIBLE);
        ArrayList final_OrderLabelIds = new ArrayList();
        try {
            JSONArray jsonArray = new JSONArray(tags);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = (JSONObject) jsonArray.get(i);
                String tag = object.optString("tag_title");
                final_OrderLabelIds.add(tag);
            }
            //此处人为添加服务标签
            final_OrderLabelIds.add("老吕加油");
            // Old chips are removed before the new adapter is set, because this flow layout
            // belongs to a recycled row and may still hold another station's labels.
            afl_cotent.clearViews();
            afl_cotent.setAdapter(new FlowAdapter(final_OrderLabelIds) {
                @Override
                public View getView(int position) {
                    // Each chip inflates its own view through the shared inflater and gets the
                    // station-tag background and text colour. Position indexes
                    // final_OrderLabelIds, so the appended service label is always the last chip.
                    View view = mLayoutInflater.inflate(R.layout.item_order_label, null);
                    TextView tv_attr_tag = (TextView) view.findViewById(R.id.tv_attr_tag);
                    tv_attr_tag.setBackgroundResource(R.drawable.bg_station_tag_label);
                    tv_attr_tag.setTextColor(mContext.getResources().getColor(R.color.yellow_ffff821c));
                    tv_attr_tag.setText((String) final_OrderLabelIds.get(position));
                    return view;
                }
            });
        } catch (JSONException e) {
            afl_cotent.clearViews();
            e.printStackTrace();
        }
    }

    /**
     * Caches a row's child views so that findViewById runs only when the row is first inflated.
     */
    public class ViewHolder {
        TextView txt_distance;
        ImageView img_station;
        TextView txt_name;
        TextView txt_price;
        TextView txt_address;
        StateButton btn_navigation;
        AutoFlowLayout afl_cotent;
        TextView txt_service_time;
    }
}
