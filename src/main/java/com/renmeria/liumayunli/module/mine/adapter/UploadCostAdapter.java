/*
 * Edits a list of extra-cost groups. Each group has a cost name chosen elsewhere, money, a remark,
 * an audit remark and a grid of voucher images. The entries in mList are the working copy.
 * onBindViewHolder overwrites the edit fields from them, so taps on expand, cost name and save
 * first copy the typed money and remark back into the entry. Name selection, saving, server-side
 * deletion and image picking go to OnItemClickListener, while the adapter itself only changes
 * mList and notifies. A String payload refreshes only the cost-name label.
 */
package com.renmeria.liumayunli.module.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.module.mine.bean.ExtractCostDetailsListBean;
import com.renmeria.liumayunli.module.receiveordersearch.Adapter.PackageImgAdapter;
import com.renmeria.liumayunli.module.receiveordersearch.bean.ImageInfoBean;
import com.renmeria.liumayunli.utils.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class UploadCostAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    /**
     * Shared with the caller. The adapter writes typed values, expand flags and deletions straight
     * into these entries.
     */
    private List<ExtractCostDetailsListBean.DataEntity.ListEntity> mList;
    private OnItemClickListener mClickListener;

    public UploadCostAdapter(List<ExtractCostDetailsListBean.DataEntity.ListEntity> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    /**
     * 定义接口
     */
    public interface OnItemClickListener {
        void selectCostName(View view, int position);

        void delete(View view, int position);

        /**
         * From the save button, the remark argument receives the remark the user typed, and apply
         * receives the audit remark shown on the row.
         */
        void save(View view, int position, String label, String money, String remark, String apply);

        /**
         * Hands over the same adapter and list shown in this row's image grid, so changes the
         * listener makes to them reach that grid.
         */
        void uploadImg(View view, int position, PackageImgAdapter imgAdapter, ArrayList<ImageInfoBean> imageInfoBeans);
    }

    /**
     * 定义方法并给控件注册监听器
     *
     * @param mClickListener
     */
    public void setOnItemClickListener(OnItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_cost_title;//费用1
        private TextView txt_cost_name_and_money;
        private TextView txt_select_cost_name;
        private ImageView img_expand;
        private ImageView img_delete;
        private EditText edt_money;
        private EditText edt_remark;
        private TextView txt_apply_remark;
        private LinearLayout llayout_bottom;
        private StateButton btn_save;
        private RecyclerView rvCost;

        public MyViewHolder(View view, boolean isItem) {
            super(view);
            txt_cost_title = view.findViewById(R.id.txt_cost_title);
            txt_cost_name_and_money = view.findViewById(R.id.txt_cost_name_and_money);
            txt_select_cost_name = view.findViewById(R.id.txt_select_cost_name);
            img_expand = view.findViewById(R.id.img_expand);
            img_delete = view.findViewById(R.id.img_delete);
            edt_money = view.findViewById(R.id.edt_money);
            edt_remark = view.findViewById(R.id.edt_remark);
            txt_apply_remark = view.findViewById(R.id.txt_apply_remark);
            llayout_bottom = view.findViewById(R.id.llayout_bottom);
            btn_save = view.findViewById(R.id.btn_save);
            rvCost = view.findViewById(R.id.rv_upload_cost);
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new MyViewHolder(view, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cost_group, parent, false);
        MyViewHolder holder = new MyViewHolder(view, true);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        //payloads.isEmpty()是判断当第一次加载此类或者调用notifyDataChange()方法时如果为真则加载所有item
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position, true);
        } else {// 否则刷新传入的position对应的item中需要刷新的子view
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.txt_select_cost_name.setText((String) payloads.get(0));//更新费用名称
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, boolean isItem) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        final ExtractCostDetailsListBean.DataEntity.ListEntity listEntity = mList.get(position);
        // Numbering follows the position, so index 0 shows 额外费用1, and rows after a deleted one are
        // renumbered when rebound.
        myViewHolder.txt_cost_title.setText("额外费用" + (position + 1));//费用序号
        if (TextUtils.isEmpty(listEntity.getCostName())) {
            myViewHolder.txt_cost_name_and_money.setText("");
        } else {
            // When a cost name is set, the summary shows the name and money joined by a slash.
            // With no name the summary is blank, even if money has been typed.
            myViewHolder.txt_cost_name_and_money.setText(listEntity.getCostName() + "/" + listEntity.getMoney());
        }
        myViewHolder.txt_select_cost_name.setText(listEntity.getCostName());
        myViewHolder.edt_money.setText(listEntity.getMoney() + "");
        myViewHolder.edt_remark.setText(listEntity.getRemark());
        myViewHolder.txt_apply_remark.setText(listEntity.getAuditRemark());  //审核不通过重新填写时显示不通过理由
        // The expand flag on the entry, not the view, decides whether the editing area and the
        // up-arrow icon show.
        if (listEntity.getExpand()) {
            myViewHolder.llayout_bottom.setVisibility(View.VISIBLE);
            myViewHolder.img_expand.setImageResource(R.drawable.ic_expand_up);
        } else {
            myViewHolder.llayout_bottom.setVisibility(View.GONE);
            myViewHolder.img_expand.setImageResource(R.drawable.ic_expand);
        }

        myViewHolder.btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The values are read from the views at tap time, so unsaved typing is included.
                final String cost_name = myViewHolder.txt_select_cost_name.getText().toString();
                final String money = myViewHolder.edt_money.getText().toString();
                final String apply = myViewHolder.edt_remark.getText().toString();
                final String remark = myViewHolder.txt_apply_remark.getText().toString(); //审核不通过理由
                if (mClickListener != null) {
                    // The listener is called before the entry is updated, and the entry is updated
                    // only when a listener is set. Empty money keeps the stored amount, but the
                    // remarks are always overwritten, even with empty text.
                    mClickListener.save(myViewHolder.itemView, position, cost_name, money, apply, remark);
                    if (!TextUtils.isEmpty(money)) {
                        listEntity.setMoney(money);
                    }
                    listEntity.setRemark(apply);
                    listEntity.setAuditRemark(remark);
                }
            }
        });

        // Hiding the delete icon when only one group is left means taps can never empty the list.
        if (mList.size() == 1) {
            myViewHolder.img_delete.setVisibility(View.GONE);
        } else {
            myViewHolder.img_delete.setVisibility(View.VISIBLE);
        }
        myViewHolder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null) {
                    mClickListener.delete(myViewHolder.itemView, position);
                }
                //局刷
                mList.remove(position);
                try {
                    notifyItemRemoved(position);
                    // Rebinding every row from the removed position onward renumbers their titles
                    // and refreshes the positions their listeners captured. For example, removing
                    // index 1 of 3 moves the old index 2 to index 1, which then shows 额外费用2. If
                    // either notify call throws, a full refresh is done instead.
                    notifyItemRangeChanged(position, getItemCount());
                } catch (Exception e) {
                    notifyDataSetChanged();
                }
            }

        });

        //隐藏或展开
        myViewHolder.img_expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accordion behaviour: only the tapped group can be open, and every other group is
                // collapsed. Before the open group collapses, its typed money and remark are saved
                // so the full rebind does not lose them.
                for (int i = 0; i < mList.size(); i++) {
                    if (i == position) {
                        if (mList.get(i).getExpand()) {
                            String money = myViewHolder.edt_money.getText().toString();
                            if (!TextUtils.isEmpty(money)) {
                                mList.get(position).setMoney(money);
                            }
                            mList.get(position).setRemark(myViewHolder.edt_remark.getText().toString());
                        }
                        // Flipping rather than setting means a second tap on an open group closes
                        // it, leaving every group closed.
                        mList.get(i).setExpand(!mList.get(i).getExpand());
                    } else {
                        // findViewHolderForAdapterPosition returns null when the open row is not
                        // laid out. In that case nothing typed is read and only its expand flag is
                        // cleared.
                        MyViewHolder open = mList.get(i).getExpand() ? (MyViewHolder) ((RecyclerView) myViewHolder.itemView.getParent())
                                .findViewHolderForAdapterPosition(i) : null;
                        if (open != null) {
                            String money = open.edt_money.getText().toString();
                            if (!TextUtils.isEmpty(money)) {
                                mList.get(i).setMoney(money);
                            }
                            mList.get(i).setRemark(open.edt_remark.getText().toString());
                        }
                        mList.get(i).setExpand(false);
                    }
                }
                // A full refresh is needed because rows other than the tapped one can change
                // state.
                notifyDataSetChanged();
            }
        });

        //选择费用标签
        myViewHolder.txt_select_cost_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The typed money and remark are stored before the name picker is triggered, so a
                // later full rebind of this row restores what was typed rather than older values.
                String money = myViewHolder.edt_money.getText().toString();
                if (!TextUtils.isEmpty(money)) {
                    mList.get(position).setMoney(money);
                }
                String apply = myViewHolder.edt_remark.getText().toString();
                mList.get(position).setRemark(apply);


                if (mClickListener != null) {
                    mClickListener.selectCostName(myViewHolder.itemView, position);
                }
            }
        });


        //图片
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        // 复用的item只添加一次间距
        if (myViewHolder.rvCost.getItemDecorationCount() == 0) {
            myViewHolder.rvCost.addItemDecoration(new GridSpacingItemDecoration(4, 30, false));
        }
        myViewHolder.rvCost.setLayoutManager(gridLayoutManager);
        // Tile 0 is always the camera tile, followed by one tile per comma-separated URL. A
        // voucherUrl of a,b gives three tiles, and an empty voucherUrl leaves only the camera
        // tile.
        ArrayList<ImageInfoBean> imageInfoBeans = new ArrayList<>();
        ImageInfoBean imgList = new ImageInfoBean();
        imgList.setCamera(true);
        imgList.setUrl("");
        imageInfoBeans.add(imgList);
        if (!TextUtils.isEmpty(mList.get(position).getVoucherUrl())) {
            String[] urls = mList.get(position).getVoucherUrl().split(",");
            for (int i = 0; i < urls.length; i++) {
                ImageInfoBean img = new ImageInfoBean();
                img.setCamera(false);
                img.setUrl(urls[i]);
                imageInfoBeans.add(img);
            }
        }

        // A new image adapter and list are built on every bind, so the grid always reflects the
        // entry's current voucherUrl. mContext must be an Activity for the cast to succeed.
        PackageImgAdapter imgAdapter = new PackageImgAdapter((Activity) mContext, imageInfoBeans, 6, position + "");
        imgAdapter.setmSelectImage(new PackageImgAdapter.ISelectImage() {
            @Override
            public void selectImage() {
                // Passes this bind's image adapter and list together with the position, so picked
                // images can be added to this row's grid.
                mClickListener.uploadImg(myViewHolder.itemView, position, imgAdapter, imageInfoBeans);
            }
        });

        // 为rvCost设置Adapter
        myViewHolder.rvCost.setAdapter(imgAdapter);
    }

    @Override
    public int getAdapterItemCount() {
        // The count follows mList directly, including deletions made by the delete icon.
        return mList.size();
    }
}
