/*
 * Shows a remote PDF passed in by URL and lets the user save a converted image of it to the
 * gallery. show() packs the URL and a file name into the intent. init() reads them back, builds a
 * temp path under external storage and starts an OkHttp download into it; only when that succeeds
 * does the File overload of displayFromFile render the file in the PDFView. The download menu item
 * sends the same URL as the "url" parameter to the toConversion request and saves the result as a
 * PNG. filePath, mFileName and tempFilePath are set in init, so init must run before either
 * download.
 */
package com.renmeria.liumayunli.module.home.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.utils.FileUtils;
import com.renmeria.liumayunli.utils.MD5Util;
import com.renmeria.liumayunli.utils.okhttp.listener.DownLoadListener;
import com.renmeria.liumayunli.utils.okhttp.net.OkHttpClientManager;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;

import okhttp3.Headers;

public class FileDisplayActivity extends NewBaseActivity {

    private PDFView pdfView;
    private String TAG = "FileDisplayActivity";
    /**
     * Remote path from the "path" extra, stored only when non-empty; it becomes the "url"
     * parameter of the menu download.
     */
    private String filePath;
    private String mFileName;
    /**
     * Holds only the temp directory until init appends "/" plus mFileName, making it the full
     * download target.
     */
    private String tempFilePath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolbar("装箱单", R.menu.menu_download, 0);
        init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_display;
    }

    public void init() {
        pdfView = findViewById(R.id.pdfView);
        Intent intent = getIntent();
        // show() stores the path with putSerializable, so it is read back as a Serializable and
        // cast to String.
        Serializable path = intent.getSerializableExtra("path");
        if (!TextUtils.isEmpty((String) path))
            setFilePath((String) path);
        mFileName = intent.getStringExtra("name");
        // Example: a name of "a.pdf" gives "<external storage>/liumayunli/temp/a.pdf"; mkdirs
        // creates any missing folders in the chain, and its result is not checked.
        tempFilePath = Environment.getExternalStorageDirectory() + "/liumayunli/temp";
        File file = new File(tempFilePath);
        file.mkdirs();
        tempFilePath = tempFilePath + "/" + mFileName;
        // The cast picks the String (download) overload; the File overload runs later from the
        // download callback.
        displayFromFile((String) path);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_download) {
            String parentPath = Environment.getExternalStorageDirectory() + "/liumayunli/temp/";
            // Hashing mFileName means the same file name always maps to the same PNG path in the
            // temp folder.
            String localPicPath = parentPath + MD5Util.digest(mFileName) + ".png";
            final HashMap<String, String> param = new HashMap<>();
            param.put("url", filePath);
            HttpHelper.downloadFile(this, RequestHelper.getInstance().toConversion(), localPicPath, param, new BaseCallBack() {
                @Override
                public void onSuccess(Object object) {
                    FileDisplayActivity.this.showToast("下载成功，已经存到相册！");
                    // BitmapFactory.decodeFile returns null if the downloaded file cannot be
                    // decoded as an image.
                    FileUtils.saveImageToGallery(FileDisplayActivity.this, BitmapFactory.decodeFile(localPicPath));
                }

                @Override
                public void onFail(String ret) {
                    FileDisplayActivity.this.showToast(ret);
                }
            });
        }
        // Reached for every item, including the download item, so the base class still sees each
        // click.
        return super.onMenuItemClick(item);
    }

    /**
     * Entry point for other screens; the key names and extra types must match what init reads.
     */
    public static void show(Context context, String path, String name) {
        Intent intent = new Intent(context, FileDisplayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("path", path);
        bundle.putString("name", name);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Opens on page 0 with swiping off, annotations drawn, a scroll handle and 10 of spacing
     * between pages; the listeners are empty and any exception thrown while building is only
     * printed.
     */
    private void displayFromFile(File file) {
        try {
            pdfView.fromFile(file)
                    .defaultPage(0)
                    .onPageChange(new OnPageChangeListener() {
                        @Override
                        public void onPageChanged(int page, int pageCount) {

                        }
                    }).enableSwipe(false)
                    .enableAnnotationRendering(true)
                    .onLoad(new OnLoadCompleteListener() {
                        @Override
                        public void loadComplete(int nbPages) {

                        }
                    }).scrollHandle(new DefaultScrollHandle(this))
                    .spacing(10)
                    .onPageError(new OnPageErrorListener() {
                        @Override
                        public void onPageError(int page, Throwable t) {

                        }
                    })
                    .load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // downloads the file to tempFilePath, then shows it
    private void displayFromFile(String url) {

        OkHttpClientManager.getInstance().asyncDownLoad(url, 0, tempFilePath, null, null, new DownLoadListener() {
            @Override
            public void onSuccess(Object o, File file) {
                // The library hands back the saved File, which is passed to the rendering
                // overload.
                displayFromFile(file);
            }

            @Override
            public void onSuccess(int code, Object object, Headers headers) {

            }

            @Override
            public void onFailure(int code, String message) {
                // A failure is only logged, so the PDFView stays empty.
                Log.d(TAG, "onFailure: " + message);
            }

            @Override
            public void onProgress(long current, long total, boolean isNotify) {

            }
        });
    }
}
