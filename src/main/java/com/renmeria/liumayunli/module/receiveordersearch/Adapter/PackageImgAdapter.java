/*
 * Shows image tiles. A camera item shows an icon that asks the host to pick an image. Every other
 * item loads its URL with Glide and opens a numbered GPreviewBuilder preview when tapped.
 * Deletable items show a delete view. Tapping it removes the item from the shared list, posts a
 * DeleteImageEvent on the default EventBus and redraws every row. The host must call
 * setmSelectImage before the camera tile is tapped.
 */
package com.renmeria.liumayunli.module.receiveordersearch.Adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.previewlibrary.GPreviewBuilder;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.module.home.bean.DeleteImageEvent;
import com.renmeria.liumayunli.module.receiveordersearch.bean.ImageInfoBean;
import com.renmeria.liumayunli.module.receiveordersearch.bean.UserViewInfo;
import com.renmeria.liumayunli.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

public class PackageImgAdapter extends RecyclerView.Adapter<PackageImgAdapter.MyViewHolder> {

    /**
     * This is the caller's own list, including any camera item. The delete view removes items from
     * it directly.
     */
    public List<ImageInfoBean> mData;

    public Activity mContext;
    private int maxSize;
    /**
     * Parsed from the index string of the second constructor and copied into each
     * DeleteImageEvent. It stays 0 with the other constructors.
     */
    private int parentIndex;
    /**
     * Any non-zero value selects the item_img_big layout. It stays 0 with the first two
     * constructors.
     */
    private int bigSize;

    public PackageImgAdapter(Activity mContext, ArrayList<ImageInfoBean> mData, int maxSize) {
        this.mContext = mContext;
        this.mData = mData;
        this.maxSize = maxSize;
    }


    public PackageImgAdapter(Activity mContext, ArrayList<ImageInfoBean> mData, int maxSize, String index) {
        this.mContext = mContext;
        this.mData = mData;
        this.maxSize = maxSize;
        // Throws NumberFormatException if index is not a decimal integer.
        this.parentIndex=Integer.parseInt(index);

    }

    public PackageImgAdapter(Activity mContext, ArrayList<ImageInfoBean> mData, int maxSize,int bigSize) {
        this.mContext = mContext;
        this.mData = mData;
        this.maxSize = maxSize;
        this.bigSize = bigSize;
    }

    public interface ISelectImage {
        void selectImage();
    }

    private ISelectImage mSelectImage;

    public void setmSelectImage(ISelectImage mSelectImage) {
        this.mSelectImage = mSelectImage;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if(bigSize==0){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img, parent, false);
        }else{
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img_big, parent, false);
        }
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        ImageInfoBean imageInfoBean = mData.get(position);
        if (imageInfoBean.isCamera()) {
            holder.img.setImageResource(R.drawable.ic_camera);
            holder.viewDelete.setVisibility(View.GONE);

            // RxView.clicks sets the image's click listener, so each bind replaces the listener
            // left by the holder's previous binding. throttleFirst drops further clicks within one
            // second of the first.
            RxView.clicks(holder.img).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Observer<Void>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Void aVoid) {
                    // The size includes the camera item. With maxSize 3, a camera item plus three
                    // images gives 4 and shows the toast, while two images give 3 and open the
                    // picker.
                    if (mData.size() > maxSize) {
                        ToastUtils.showShortToast(mContext,"最多只能上传"+maxSize+"张图片");
                    } else {
                        mSelectImage.selectImage();
                    }
                }
            });

        } else {
            // getUrl must not be null here, since trim is called on it.
            Glide.with(mContext).load(imageInfoBean.getUrl().trim()).into(holder.img);
            Log.e("imageInfoBean", "onBindViewHolder: "+imageInfoBean.getUrl());
            if (imageInfoBean.isCanDelete()) {
                holder.viewDelete.setVisibility(View.VISIBLE);
            } else {
                holder.viewDelete.setVisibility(View.GONE);
            }
            RxView.clicks(holder.img).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Observer<Void>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Void aVoid) {

                    // Items with a null or empty URL are left out, so the preview list can be
                    // shorter than mData.
                    List infoList = new ArrayList<>();
                    for (int i = 0; i < mData.size(); i++) {
                        if (!TextUtils.isEmpty(mData.get(i).getUrl()))
                            infoList.add(new UserViewInfo(mData.get(i).getUrl()));
                    }
                    int index = position;
                    // Skipped items shift the indices. A position past the end falls back to 0.
                    // For example, three items with one empty URL give two entries, so tapping
                    // position 2 opens index 0.
                    if (infoList.size() <= position)
                        index = 0;
                    GPreviewBuilder.from(mContext)
                            .setData(infoList)
                            .setCurrentIndex(index)
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .start();
                }
            });

        }
        holder.viewDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured at bind time. notifyDataSetChanged below
                // rebinds every row, so each listener captures its new position before the next
                // tap.
                mData.remove(position);

                DeleteImageEvent deleteImageEvent = new DeleteImageEvent();
                deleteImageEvent.setPosition(position);
                deleteImageEvent.setState(1000);
                deleteImageEvent.setParentIndex(parentIndex);
                EventBus.getDefault().post(deleteImageEvent);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the camera item too, since it lives in mData.
        return mData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.view_delete)
        View viewDelete;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
