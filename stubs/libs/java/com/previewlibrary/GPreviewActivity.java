// Stand-in for ImagePreviewLibrary (com.previewlibrary), which Maven Central does not serve: a full-screen pager
// of the images GPreviewBuilder passed, loaded through the ZoomMediaLoader's loader, with "n/total" on top.
// Tapping an image closes the preview. No zoom or enter/exit animation.
package com.previewlibrary;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.previewlibrary.loader.MySimpleTarget;

import java.util.ArrayList;

public class GPreviewActivity extends FragmentActivity {
    static final String KEY_URLS = "previewlibrary.urls";
    static final String KEY_INDEX = "previewlibrary.index";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> found = getIntent().getStringArrayListExtra(KEY_URLS);
        final ArrayList<String> urls = found == null ? new ArrayList<String>() : found;
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager2 pager = new ViewPager2(this);
        pager.setId(View.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView number = new TextView(this);
        number.setTextColor(Color.WHITE);
        number.setTextSize(16);
        FrameLayout.LayoutParams numberParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        numberParams.topMargin = (int) (24 * getResources().getDisplayMetrics().density);
        root.addView(number, numberParams);
        pager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                PhotoFragment fragment = new PhotoFragment();
                Bundle args = new Bundle();
                args.putString(KEY_URLS, urls.get(position));
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getItemCount() {
                return urls.size();
            }
        });
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                number.setText((position + 1) + "/" + urls.size());
            }
        });
        int index = getIntent().getIntExtra(KEY_INDEX, 0);
        number.setText((index + 1) + "/" + urls.size());
        pager.setCurrentItem(index, false);
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        ZoomMediaLoader.getInstance().getLoader().clearMemory(this);
        super.onDestroy();
    }

    public static class PhotoFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView imageView = new ImageView(inflater.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> requireActivity().finish());
            return imageView;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            final ImageView imageView = (ImageView) view;
            ZoomMediaLoader.getInstance().getLoader().displayImage(this, requireArguments().getString(KEY_URLS), imageView,
                    new MySimpleTarget() {
                        @Override
                        public void onResourceReady() {
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            if (errorDrawable != null) imageView.setImageDrawable(errorDrawable);
                        }
                    });
        }

        @Override
        public void onStop() {
            ZoomMediaLoader.getInstance().getLoader().onStop(this);
            super.onStop();
        }
    }
}
