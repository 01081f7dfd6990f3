/*
 * Shows a list of StationOrderBean rows in a RecyclerView and lets the user pick one of them. Each
 * bind draws a row from the shared datas list: selected rows show an icon and one text colour, and
 * other rows hide the icon and use a grey colour. A tap does nothing until setSelectOrder has
 * supplied a listener. After that, a tap clears every row's flag, marks the tapped row, reports
 * its name and value to the listener, and redraws every row.
 */
package com.renmeria.liumayunli.module.ShoppingMall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.module.ShoppingMall.bean.StationOrderBean;

import java.util.ArrayList;

/**
 * Extends the raw RecyclerView.Adapter type, so onBindViewHolder receives the base ViewHolder and
 * has to cast it to MyViewHolder.
 */
public class StationOrderAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private ISelectOrder mSelectOrder;
    private LayoutInflater mLayoutInflater;

    /**
     * The constructor replaces this empty list with the caller's list itself, so the caller and
     * the adapter share one list object and the caller can see the selected flags that taps
     * change.
     */
    public ArrayList<StationOrderBean> datas = new ArrayList<>();

    /**
     * Can be called at any time, because the click handler reads the field when a tap happens, not
     * when the row is bound.
     */
    public void setSelectOrder(ISelectOrder mSelectOrder) {
        this.mSelectOrder = mSelectOrder;
    }

    /**
     * orderBeans must not be null, because getItemCount and onBindViewHolder call methods on it
     * straight away.
     */
    public StationOrderAdapter(Context context, ArrayList<StationOrderBean> orderBeans) {
        mContext = context;
        datas = orderBeans;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params,
        // while RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_station_order, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a MyViewHolder.
        MyViewHolder myViewHolder = (StationOrderAdapter.MyViewHolder) holder;
        String name = datas.get(position).getName();
        boolean selected = datas.get(position).isSelected();
        myViewHolder.txt_order_name.setText(name);

        // Both branches set visibility and colour because holders are reused. If one branch
        // skipped a setting, a row that once showed a selected item would keep its icon or colour.
        if (selected) {
            myViewHolder.img_selected.setVisibility(View.VISIBLE);
            myViewHolder.img_selected.setImageResource(R.drawable.ic_select_order);
            myViewHolder.txt_order_name.setTextColor(mContext.getResources().getColor(R.color.yellow_fd822f));
        } else {
            // INVISIBLE, unlike GONE, keeps the icon's space in the layout, so the name stays in
            // the same place whether or not the row is selected.
            myViewHolder.img_selected.setVisibility(View.INVISIBLE);
            myViewHolder.txt_order_name.setTextColor(mContext.getResources().getColor(R.color.gray_999999));
        }

        // The listener keeps the position from this bind. Because a tap calls
        // notifyDataSetChanged, every row is bound again and gets a listener with its current
        // position.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mSelectOrder) {
                    // Clearing every flag first makes the tapped row the only selected one. For
                    // example, with rows A, B and C and B selected, a tap on C sets all three to
                    // false and then C to true, and the listener receives C's name and value.
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setSelected(false);
                    }
                    datas.get(position).setSelected(true);
                    mSelectOrder.onSelectOrder(datas.get(position).getName(), datas.get(position).getValue());
                    // Rebinding every row hides the icon on the row that was selected before and
                    // shows it on the new one.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();//数据源的数量
    }

    /**
     * Finds the two child views once per holder, so binding only sets text, colour and visibility.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_order_name;
        private ImageView img_selected;

        public MyViewHolder(View view) {
            super(view);

            txt_order_name = (TextView) view.findViewById(R.id.txt_order_name);
            img_selected = (ImageView) view.findViewById(R.id.img_selected);
        }
    }

    public interface ISelectOrder {
        void onSelectOrder(String name, String value);
    }
}
