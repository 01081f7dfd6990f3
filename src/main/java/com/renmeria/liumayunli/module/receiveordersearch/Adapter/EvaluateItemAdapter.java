/*
 * Shows evaluation labels as checkboxes and tracks which label ids the user checks.
 * onBindViewHolder sets each box's text and picks a background from the label type. It checks the
 * box when its id is in initLabels or selectedLabels. In edit mode it attaches a listener that
 * adds the id to selectedLabels or removes it. Callers read the result through getSelectedLabels.
 */
package com.renmeria.liumayunli.module.receiveordersearch.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.module.receiveordersearch.bean.EvaluateLabelBean;

import java.util.ArrayList;
import java.util.List;

public class EvaluateItemAdapter extends RecyclerView.Adapter {
    /**
     * Holds the ids checked by the user in edit mode. getSelectedLabels returns this same list, so
     * later toggles show up in a list a caller already holds.
     */
    public ArrayList<Integer> selectedLabels = new ArrayList<>();
    public ArrayList<Integer> getSelectedLabels() {
        return selectedLabels;
    }

    /**
     * Holds the ids shown as checked from the start. Binding only reads this list, and the
     * listener never changes it.
     */
    public ArrayList<Integer> initLabels = new ArrayList<>();

    public boolean mIsEditMode=false;
    public Context mContext;
    public List<EvaluateLabelBean.DataEntity.ListEntity> mData;
    public EvaluateItemAdapter(Context mContext, List<EvaluateLabelBean.DataEntity.ListEntity> mData, ArrayList<Integer> initLabels, boolean mIsEditMode) {
        this.mContext = mContext;
        this.mData = mData;
        // initLabels must not be null, since every bind calls contains on it.
        this.initLabels = initLabels;
        this.mIsEditMode = mIsEditMode;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluate_label, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        final EvaluateLabelBean.DataEntity.ListEntity entity = mData.get(position);
        myHolder.txtLabel.setText(entity.getContent());
        int type = entity.getType();
        // Types other than 0 and 1 keep whatever background the recycled view already had.
        if (type == 0) {
            myHolder.txtLabel.setBackgroundResource(R.drawable.btn_evaluate_good_selector);//好评
        } else if(type == 1){
            myHolder.txtLabel.setBackgroundResource(R.drawable.btn_evaluate_bad_selector);//差评
        }

        final int id = entity.getId();
        // Clears a recycled holder's old listener first. Otherwise setChecked below would fire it
        // and add or remove another row's id.
        myHolder.txtLabel.setOnCheckedChangeListener(null);
        myHolder.txtLabel.setChecked(initLabels.contains(id) || selectedLabels.contains(id));

        if (!mIsEditMode) {
            myHolder.txtLabel.setClickable(false);
        }else {
            myHolder.txtLabel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        if (!selectedLabels.contains(id)) {
                            selectedLabels.add(id);
                        }
                    } else {
                        if (selectedLabels.contains(id)) {
                            // Removes by index because remove(id) with an int picks the overload
                            // that takes an index. With [7, 3], unchecking id 3 gives indexOf 1
                            // and leaves [7], while remove(3) would be out of range.
                            selectedLabels.remove(selectedLabels.indexOf(id));
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_label)
        CheckBox txtLabel;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
