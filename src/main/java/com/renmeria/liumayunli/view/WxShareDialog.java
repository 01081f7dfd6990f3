/*
 * Shows a full-width dialog pinned to the bottom of the screen with cancel, chat and timeline
 * buttons, and sends a share request to WeChat through its open SDK. The constructor chosen sets
 * what is shared: a drawable resource id, or a File when type is "file", while type "网页" sends a
 * purchase web page link instead. onCreate must run before either share method, because it creates
 * the SDK handle and finds the views those methods use. Each share tap builds one request, sends
 * it, then dismisses the dialog.
 */
package com.renmeria.liumayunli.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.mine.bean.UserBean;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.ConstantPool;
import com.renmeria.liumayunli.utils.UserUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class WxShareDialog extends Dialog implements View.OnClickListener {
    private TextView tvCancel;
    private TextView tvPrivate;
    private TextView tvPublic;
    /**
     * Edge length in pixels of the square thumbnail; the source bitmap is stretched to 150x150
     * whatever its aspect ratio.
     */
    private final static int THUMB_SIZE = 150;
    private IWXAPI api;
    /**
     * "网页" selects the link share, "file" reads the bitmap from file, and any other value,
     * including null, decodes shareImage.
     */
    private String type;
    private File file;
    private int shareImage;

    /**
     * Leaves type null, so both share buttons send the shareImage resource as an image.
     */
    public WxShareDialog(@NonNull Context context, int shareImage) {
        super(context, R.style.MyDialogStyle);
        this.shareImage = shareImage;
    }

    public WxShareDialog(@NonNull Context context, int shareImage, String type) {
        super(context, R.style.MyDialogStyle);
        this.shareImage = shareImage;
        this.type = type;
    }

    /**
     * The file is only read when type is "file"; shareImage stays 0 here.
     */
    public WxShareDialog(@NonNull Context context, File file, String type) {
        super(context, R.style.MyDialogStyle);
        this.file = file;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature inside dialogConfig has to run before setContentView, so this call
        // must stay first.
        dialogConfig();
        setContentView(R.layout.dialog_wx_share);

        // The SDK handle is created here, so wxShare and wxShareWeb only work once onCreate has
        // run.
        api = WXAPIFactory.createWXAPI(getContext(), ConstantPool.WECHAT_APPID, false);
        tvCancel = findViewById(R.id.tv_share_cancel);
        tvPrivate = findViewById(R.id.tv_share_private);

        tvPublic = findViewById(R.id.tv_share_public);
        tvPrivate.setOnClickListener(this);
        tvPublic.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    /**
     * 弹窗的布局设置
     */
    private void dialogConfig() {
        //以下为Dialog的初始化方法
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share_cancel:
                dismiss();
                break;
            // WXSceneSession sends to a single chat; the dialog closes after sending, whether or
            // not the request succeeded.
            case R.id.tv_share_private:
                if ("网页".equals(type)) {
                    wxShareWeb(SendMessageToWX.Req.WXSceneSession);
                } else {
                    wxShare(SendMessageToWX.Req.WXSceneSession);
                }
                dismiss();
                break;
            // WXSceneTimeline posts to the user's timeline rather than a chat.
            case R.id.tv_share_public:
                if ("网页".equals(type)) {
                    wxShareWeb(SendMessageToWX.Req.WXSceneTimeline);
                } else {
                    wxShare(SendMessageToWX.Req.WXSceneTimeline);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Decodes the chosen image, attaches it with a scaled thumbnail, and sends it to the given
     * scene; it returns without sending when decoding gives null.
     */
    public void wxShare(int wxScene) {
        WXImageObject imageObject;
        Bitmap bmp;
        if ("file".equals(type)) {
            FileInputStream fis = null;
            try {
                // A missing file leaves fis null, and decodeStream returns null for a null stream,
                // so the bmp null check below stops the share.
                fis = new FileInputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            bmp = BitmapFactory.decodeStream(fis);
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            imageObject = new WXImageObject(bmp);
        } else {
            bmp = BitmapFactory.decodeResource(getContext().getResources(), shareImage);
            imageObject = new WXImageObject(bmp);
        }
        // nothing to share when the image could not be loaded
        if (bmp == null) {
            return;
        }
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        msg.description = "poster";
        // The thumbnail is copied before bmp is recycled, because a recycled bitmap can no longer
        // be scaled.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        bmp.recycle();
        msg.thumbData = CommonUtil.bmpToByteArray(thumbBmp, true);
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is "img" followed by the current millisecond count, which tells
        // requests apart.
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = wxScene;
        //调用api接口发送数据到微信
        api.sendReq(req);
    }

    /**
     * Holds the last id read; it stays 0 when no user bean is stored, and 0 is then appended to
     * the link.
     */
    private int userId;
    public void wxShareWeb(int wxScene) {
        WXWebpageObject webpage = new WXWebpageObject();
        // Uses tvCancel's context, so this needs onCreate to have found the view.
        UserBean userBean = UserUtil.getUserBean(tvCancel.getContext());
        if (userBean != null) {
            userId = userBean.getData().getUser().getAuthUserId();
        }
        // The link is the base address from RequestHelper with the user id appended directly, with
        // no separator added.
        webpage.webpageUrl = RequestHelper.getInstance().BuyCar() + userId;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "星驰喊你来买车啦";
        msg.description = "0首付，0利息，提车做老板！";
        // The launcher icon is used as the link thumbnail.
        Bitmap thumb = BitmapFactory.decodeResource(tvCancel.getResources(), R.mipmap.ic_launcher);
        msg.thumbData = CommonUtil.bmpToByteArray(thumb, true);  //设置缩略图

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = wxScene;

        api.sendReq(req);
    }

    /**
     * Returns the bare millisecond count when type is null, otherwise type followed by it, as in
     * "webpage" plus the count.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
