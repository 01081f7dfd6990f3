// Stand-in for Banner (com.youth.banner), which Maven Central does not serve: the pages of a Banner, one
// full-size ImageView per list entry, filled by the subclass in onBindView; a tap goes to the OnBannerListener.
package com.youth.banner.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BannerImageAdapter<T> extends RecyclerView.Adapter<BannerImageHolder> {
    private final List<T> mDatas;
    private OnBannerListener<T> mListener;

    public BannerImageAdapter(List<T> datas) {
        mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public abstract void onBindView(BannerImageHolder holder, T data, int position, int size);

    public void setOnBannerListener(OnBannerListener<T> listener) {
        mListener = listener;
    }

    @Override
    public BannerImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerImageHolder(imageView);
    }

    @Override
    public void onBindViewHolder(BannerImageHolder holder, int position) {
        T data = mDatas.get(position);
        onBindView(holder, data, position, mDatas.size());
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) mListener.OnBannerClick(data, position);
        });
    }

    /**
     * Just the list size, with no extra pages; the Banner library's adapter counts two more when
     * it loops over more than one item.
     */
    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
