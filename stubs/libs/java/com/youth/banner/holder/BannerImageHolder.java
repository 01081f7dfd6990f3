// Stand-in for Banner (com.youth.banner), which Maven Central does not serve: the holder of one image page.
package com.youth.banner.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class BannerImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public BannerImageHolder(View view) {
        super(view);
        imageView = (ImageView) view;
    }
}
