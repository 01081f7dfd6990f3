/*
 * Hosts a BridgeWebView that loads the ETC web app's phone-login page and registers named handlers
 * the page can call through the bridge. The handlers let page script read, write and delete
 * SPUtils preferences, get screen and WebView sizes, place a call, log out, show an error dialog
 * and pick a picture. Picking a picture spans several callbacks. The selectPicture handler stores
 * its callback in mFunction, and requestSelectPic either opens the picker or asks for storage
 * permissions. onRequestPermissionsResult reopens the picker once all permissions are granted.
 * onActivityResult then re-saves the chosen file, encodes it as Base64 and answers the page
 * through mFunction.
 */
package com.renmeria.liumayunli.base;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.webkit.WebSettings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.common.Common;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.utils.Base64BitmapUtil;
import com.renmeria.liumayunli.utils.DensityUtil;
import com.renmeria.liumayunli.utils.FileUtils;
import com.renmeria.liumayunli.utils.Glide4Engine;
import com.renmeria.liumayunli.utils.PhoneUtils;
import com.renmeria.liumayunli.utils.SPUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JSBridgeActivity extends NewBaseActivity {

    private final String TAG = "JSBridgeActivity";

    @BindView(R.id.webViewEtc)
    BridgeWebView webView;


    /**
     * Handler names must match the names the page uses when it calls the bridge.
     */
    private final String KEY_getDataFromAPP = "getDataFromAPP";//获取本地缓存数据
    private final String KEY_setDataToAPP = "setDataToAPP";//存储数据
    private final String KEY_deleteDataFromAPP = "deleteDataFromAPP";//删除本地缓存数据
    private final String KEY_logOutAPP = "logOutAPP";//退出登录
    private final String KEY_getScreenWidth = "getScreenWidth";//获取宽度
    private final String KEY_getScreenHeight = "getScreenHeight";//获取高度
    private final String KEY_callPhone = "callPhone";//拨打电话

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds webView before initWebView uses it.
        ButterKnife.bind(this);

        initWebView();

    }

    void initWebView() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上允许加载http和https混合的页面
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Bridge messages sent without a handler name are passed to DefaultHandler.
        webView.setDefaultHandler(new DefaultHandler());

        // The page path is appended, as a hash route after "/#/", to the host that RequestHelper
        // returns.
        webView.loadUrl(RequestHelper.getInstance().getETC_HOST() + "/#/pages/phoneLogin/phoneLogin");
        setUpToolbar("浙江货车ETC", 4);

        registerHandler();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history; only when there is no earlier page does
        // the activity handle the key as usual.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    void registerHandler() {
        // The data argument is ignored; logout is delegated to Common, and the page gets no
        // callback.
        webView.registerHandler(KEY_logOutAPP, new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {
                Common.Companion.logout(JSBridgeActivity.this);

            }

        });

        //获取本地数据
        webView.registerHandler(KEY_getDataFromAPP, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // data must be JSON such as {"key":"token"}, and a missing key reads as "".
                    // Malformed JSON only prints a stack trace, so the page's callback is never
                    // answered.
                    JSONObject jsonObject = new JSONObject(data);
                    String key = jsonObject.optString("key");

                    // The value is cast to String, so the entry is expected to have been stored as
                    // a string, as setDataToAPP does.
                    String value = (String) SPUtils.get(JSBridgeActivity.this, key, "");
                    function.onCallBack(value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //存储本地数据
        webView.registerHandler(KEY_setDataToAPP, new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {
                try {
                    // Expects {"key":...,"value":...}; both are stored as strings, and "1" is sent
                    // back after saving.
                    JSONObject jsonObject = new JSONObject(data);
                    String key = jsonObject.optString("key");
                    String value = jsonObject.optString("value");
                    SPUtils.put(JSBridgeActivity.this, key, value);
                    function.onCallBack("1");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //删除本地缓存数据
        webView.registerHandler(KEY_deleteDataFromAPP, new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {
                try {
                    // Removes the key and replies "1"; as in the other handlers, malformed JSON
                    // gets no reply.
                    JSONObject jsonObject = new JSONObject(data);
                    String key = jsonObject.optString("key");

                    SPUtils.remove(JSBridgeActivity.this, key);
                    function.onCallBack("1");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //获取手机宽度
        webView.registerHandler(KEY_getScreenWidth, new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {
                // The pixel size from DensityUtil is turned into a string, because bridge
                // callbacks take strings.
                function.onCallBack(DensityUtil.getScreenWidth(JSBridgeActivity.this) + "");
            }
        });

        //获取手机高度
        webView.registerHandler(KEY_getScreenHeight, new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {
                function.onCallBack(DensityUtil.getScreenHeight(JSBridgeActivity.this) + "");
            }
        });

        //拨打电话
        webView.registerHandler(KEY_callPhone, new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {
                // The raw data string is used as the phone number without JSON parsing, and no
                // callback is sent.
                PhoneUtils.callPhone(JSBridgeActivity.this, data);
            }
        });

        //选择照片
        webView.registerHandler("selectPicture", new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {
                // Keeps the page's callback until onActivityResult. A second selectPicture call
                // made before the first finishes replaces it, so only the latest call is answered.
                mFunction = function;
                requestSelectPic(REQUEST_IMAGE_1);

            }
        });

        //提示错误
        webView.registerHandler("showError", new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {
                // Shows the data text as is in a dialog whose single button only closes it;
                // nothing is sent back.
                AlertDialog.Builder builder = new AlertDialog.Builder(JSBridgeActivity.this);
                builder.setTitle("错误提示");

                builder.setMessage(data);

                builder.setPositiveButton("确定", null);
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        //显示区域高度
        webView.registerHandler("getWebViewHeight", new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {
                // Reports screen height minus status bar height minus 44dp. For example, a 1920px
                // screen with a 72px status bar, where 44dp converts to 132px, gives 1716. If
                // getStatusBarHeight fails it returns 0, and the result in that example would be
                // 1788.
                function.onCallBack(
                        (DensityUtil.getScreenHeight(JSBridgeActivity.this) - getStatusBarHeight()
                        - DensityUtil.dip2px(JSBridgeActivity.this, 44)) + "");
            }
        });
    }

    //获取手机状态栏高度
    private int getStatusBarHeight () {
        // 0 is returned if any lookup step fails.
        int result = 0;
        try {
            // Reads the platform's internal dimen class by reflection to get the status_bar_height
            // resource id, then resolves that id to pixels for this display.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            result = getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        return result;
    }


    /**
     * Both read and write storage permissions must be granted before the picker opens. Otherwise
     * both are requested with the same request code, and the picker is opened later from
     * onRequestPermissionsResult.
     */
    public void requestSelectPic(int requestCode) {

        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            selectPic(requestCode);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the picture request is handled here. An empty result array, as when the request is
        // interrupted, or any denied permission stops the flow, so the page's callback gets no
        // answer.
        if (requestCode == REQUEST_IMAGE_1 && grantResults.length > 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            selectPic(requestCode);
        }
    }

    private void selectPic(int requestCode) {
        // Opens the picker for all media types, with a camera option that saves through the app's
        // FileProvider authority. It allows at most one item, and the result returns to
        // onActivityResult with the same requestCode.
        Matisse.from(this)
                .choose(MimeType.ofAll())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.renmeria.liumayunli.fileProvider"))
                .countable(true)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.8f)    //设置缩略图的缩放比例
                .imageEngine(new Glide4Engine())
                .forResult(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code is ignored, and mFunction is left unanswered.
        if (requestCode == REQUEST_IMAGE_1 && resultCode == RESULT_OK) {
            List<String> resultPaths = Matisse.obtainPathResult(data);
            // Only the first path is used, which matches maxSelectable(1).
            File file = new File(resultPaths.get(0));
            String base64Str = sendFileToH5(REQUEST_IMAGE_1, file);
            JSONObject jsonObject = new JSONObject();
            try {
                // The reply JSON holds base64EncodeImgStr and fileName. mFunction must have been
                // set by the selectPicture handler before the picker was opened.
                jsonObject.put("base64EncodeImgStr", base64Str);
                jsonObject.put("fileName", file.getName());

                mFunction.onCallBack(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    private String sendFileToH5(int requestCode, File file) {
        // The target path is the liumayunli/temp folder in external storage plus the source file's
        // name; mkdirs creates the folder if it is missing.
        String path = Environment.getExternalStorageDirectory() + "/liumayunli/temp/";
        File dir = new File(path);
        dir.mkdirs();
        path = path + file.getName();
        // The saved copy, not the original, is decoded and encoded, so the page receives whatever
        // FileUtils wrote with the argument 80.
        FileUtils.savePicToSdcard(this, path, file, 80);
        Bitmap bitmap = BitmapFactory.decodeFile(new File(path).getAbsolutePath());
        String base64Str = Base64BitmapUtil.bitmapToBase64(bitmap);
        return base64Str;
    }

    /**
     * Set by each selectPicture call and read in onActivityResult.
     */
    CallBackFunction mFunction;
    /**
     * Used as both the permission request code and the picker's activity request code, so both
     * result callbacks recognise the same flow.
     */
    private static final int REQUEST_IMAGE_1 = 1199;
    int REQUEST_ALBUM = 111;
}
