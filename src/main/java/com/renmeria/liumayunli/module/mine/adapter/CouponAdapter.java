/*
 * Shows coupons in a RecyclerView and, in selection mode, lets the user pick at most one. The
 * chosen coupon is tracked by its code in mCouponCode. Each bind recomputes the entry's selected
 * flag from that code. A tap updates the code, clears the other entries, tells the IOnSelectItem
 * listener, then redraws the whole list. Outside selection mode the check image is hidden and taps
 * do nothing.
 */
package com.renmeria.liumayunli.module.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.module.mine.bean.CouponBean;

import java.util.List;

public class CouponAdapter
        extends BaseRecyclerAdapter {

    private List<CouponBean.DataEntity.ListEntity> mList;
    private Context mContext;
    // 是否选择优惠券
    private boolean mIsSelectCoupon;
    /**
     * Holds the code of the chosen coupon, or null or empty when none is chosen. It is compared
     * case-insensitively with each entry's code during bind.
     */
    private String mCouponCode;

    /**
     * Optional callback fired after each selection change, just before the list is redrawn.
     */
    private IOnSelectItem mOnSelectItem;

    public void setOnSelectItem(IOnSelectItem onSelectItem) {
        mOnSelectItem = onSelectItem;
    }

    /**
     * isSelectCoupon turns on the check image and tap-to-select. couponCode preselects the entry
     * whose code matches it.
     */
    public CouponAdapter(List<CouponBean.DataEntity.ListEntity> list, Context context,
                         boolean isSelectCoupon, String couponCode) {
        mList = list;
        mContext = context;
        mIsSelectCoupon = isSelectCoupon;
        mCouponCode = couponCode;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new MyViewHolder(view, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, parent, false);
        return new MyViewHolder(v, true);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, boolean
            isItem) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final CouponBean.DataEntity.ListEntity datasEntity = mList.get(position);

        myViewHolder.txt_name.setText(datasEntity.getCouponTypeName());
        // For example, a description of new user becomes "(new user)  有效期", and the expiry range
        // follows in the next view.
        myViewHolder.txt_name_desc.setText("(" + datasEntity.getDescription() + ")" + "  有效期");

        myViewHolder.txt_expire_date.setText(datasEntity.getExpiredTimeBegin() + " - " +
                datasEntity.getExpiredTimeEnd());
        // Concatenating with an empty string always yields a String, so the CharSequence form of
        // setText is called whatever type the amount has.
        myViewHolder.txt_money.setText(datasEntity.getMoney() + "");

        if (mIsSelectCoupon) {
            myViewHolder.img_select.setVisibility(View.VISIBLE);
            // The flag is rebuilt from mCouponCode on every bind and overrides whatever the entry
            // held before. An empty or null code leaves every entry unselected.
            if (!TextUtils.isEmpty(mCouponCode) &&
                    datasEntity.getCouponCode().equalsIgnoreCase(mCouponCode)) {
                datasEntity.setSelected(true);
            } else {
                datasEntity.setSelected(false);
            }

            // Both branches set the image and the background, because a recycled row may still
            // show the other state.
            if (datasEntity.isSelected()) {
                myViewHolder.img_select.setImageResource(R.drawable.ic_coupon_checked);
                myViewHolder.llayout_content.setBackgroundResource(R.drawable.bg_circle_coupon_selected);

            } else {
                myViewHolder.img_select.setImageResource(R.drawable.ic_coupon_uncheked);
                myViewHolder.llayout_content.setBackgroundResource(R.drawable.bg_circle_coupon);
            }
        } else {
            myViewHolder.img_select.setVisibility(View.GONE);
        }

        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIsSelectCoupon) {
                    // Clears every other entry so that at most one stays selected.
                    for (int i = 0; i < mList.size(); i++) {
                        if (i != position) {
                            mList.get(i).setSelected(false);
                        }
                    }
                    // Tapping the chosen coupon again deselects it and clears the code, while
                    // tapping another makes its code the new choice. For example, with coupon A
                    // chosen, tapping B sets mCouponCode to B's code and A ends up cleared.
                    if (datasEntity.isSelected()) {
                        mList.get(position).setSelected(false);
                        mCouponCode = null;
                    } else {
                        mList.get(position).setSelected(true);
                        mCouponCode = datasEntity.getCouponCode();
                    }

                    if (mOnSelectItem != null) {
                        mOnSelectItem.selectItem();
                    }

                    // The redraw is needed because the next bind derives each selected flag from
                    // the updated mCouponCode.
                    notifyDataSetChanged();
                }
            }
        });


    }

    @Override
    public int getAdapterItemCount() {
        return mList.size();
    }

    public class MyViewHolder
            extends RecyclerView.ViewHolder {
        private TextView txt_name, txt_name_desc, txt_expire_date, txt_money;

        private ImageView img_select;

        private LinearLayout llayout_content;

        public MyViewHolder(View view, boolean isItem) {
            super(view);

            llayout_content = (LinearLayout) view.findViewById(R.id.llayout_content);
            txt_name = (TextView) view.findViewById(R.id.txt_name);
            txt_name_desc = (TextView) view.findViewById(R.id.txt_name_desc);
            txt_expire_date = (TextView) view.findViewById(R.id.txt_expire_date);
            txt_money = (TextView) view.findViewById(R.id.txt_money);
            img_select = (ImageView) view.findViewById(R.id.img_select);
        }
    }

    public interface IOnSelectItem {
        void selectItem();
    }
}
