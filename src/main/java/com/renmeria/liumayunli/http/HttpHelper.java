/*
 * Static helpers send HTTP requests through the shared OkHttpClientManager singleton and attach
 * the same three headers to each one: the token saved in shared preferences, the platform name and
 * a mobile-request flag. Each client listener is adapted to a BaseCallBack. On success the caller
 * gets the object the client delivers, and on failure it gets the error string. The client's
 * request id and response headers are dropped. The variants differ only in which client call they
 * make (form POST, JSON POST, GET, multipart upload or download) and in what they log. Each of
 * them passes 0 as the request id.
 */
package com.renmeria.liumayunli.http;

import android.content.Context;

import com.renmeria.liumayunli.utils.LogUtil;
import com.renmeria.liumayunli.utils.SPUtils;
import com.renmeria.liumayunli.utils.okhttp.bean.FileBean;
import com.renmeria.liumayunli.utils.okhttp.listener.CallBackListener;
import com.renmeria.liumayunli.utils.okhttp.listener.DownLoadListener;
import com.renmeria.liumayunli.utils.okhttp.listener.UploadListener;
import com.renmeria.liumayunli.utils.okhttp.net.OkHttpClientManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

public class HttpHelper {
    /**
     * POSTs params with no body string. clazz is handed to the client unchanged, and whatever
     * object the client returns is forwarded as is. A null params map skips only the logging and
     * is still passed on.
     */
    public static void execute(final Context context, String url, Map<String, String> params, final BaseCallBack callBack, Class clazz) {
        LogUtil.i("当前请求路径：" + url);
        if (params != null) {
            for (String key : params.keySet()) {
                LogUtil.i(key + " = " + params.get(key) + "\n");
            }
        }
        Map<String, String> headers = new HashMap<>();
        // If no token has been saved, the header is sent as an empty string. The cast requires the
        // stored value to be a String.
        headers.put("token", (String) SPUtils.get(context, "token", ""));
        headers.put("platform", "Android");
        headers.put("mobile-request", "true");
        OkHttpClientManager.getInstance().asyncPost(url, 0, headers, null, params, new CallBackListener() {
            @Override
            public void onSuccess(int i, Object o, Headers headers) {
                callBack.onSuccess(o);
            }

            @Override
            public void onFailure(int i, String s) {
                callBack.onFail(s);
            }
        }, clazz);

    }

    /**
     * Sends bodyString as the request body exactly as given. There are no params, so nothing is
     * logged except the URL.
     */
    public static void executePostJson(final Context context, String url, String bodyString, final BaseCallBack callBack, Class clazz) {
        LogUtil.i("当前请求路径：" + url);
        Map<String, String> headers = new HashMap<>();
        headers.put("token", (String) SPUtils.get(context, "token", ""));
        headers.put("platform", "Android");
        headers.put("mobile-request", "true");
        OkHttpClientManager.getInstance().asyncPostJson(url, 0, headers, null,
                bodyString, new CallBackListener() {
                    @Override
                    public void onSuccess(int i, Object o, Headers headers) {
                        callBack.onSuccess(o);
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        callBack.onFail(s);
                    }
                }, clazz);
    }

    /**
     * Same header set and callback wiring as the POST helpers. params go to asyncGet, which has no
     * slot for a body argument.
     */
    public static void executeGet(final Context context, String url, Map<String, String> params, final BaseCallBack callBack, Class clazz) {
        LogUtil.i("当前请求路径：" + url);
        if (params != null) {
            for (String key : params.keySet()) {
                LogUtil.i(key + " = " + params.get(key) + "\n");
            }
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("token", (String) SPUtils.get(context, "token", ""));
        headers.put("platform", "Android");
        headers.put("mobile-request", "true");

        OkHttpClientManager.getInstance().asyncGet(url, 0, headers, params, new CallBackListener() {
            @Override
            public void onSuccess(int i, Object o, Headers headers) {
                callBack.onSuccess(o);
            }

            @Override
            public void onFailure(int i, String s) {
                callBack.onFail(s);
            }
        }, clazz);
    }

    /**
     * Does the same as the first execute, with clazz and callBack swapped. params must not be null
     * here, because the logging loop calls keySet() without the null check the other overload has.
     */
    public static void execute(final Context context, String url, Map<String, String> params, Class clazz, final BaseCallBack callBack) {
        LogUtil.i("当前请求路径：" + url);
        for (String key : params.keySet()) {
            LogUtil.i(key + " = " + params.get(key) + "\n");
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("token", (String) SPUtils.get(context, "token", ""));
        headers.put("platform", "Android");
        headers.put("mobile-request", "true");
        OkHttpClientManager.getInstance().asyncPost(url, 0, headers, null, params, new CallBackListener() {
            @Override
            public void onSuccess(int i, Object o, Headers headers) {
                callBack.onSuccess(o);
            }

            @Override
            public void onFailure(int i, String s) {
                callBack.onFail(s);
            }
        }, clazz);
    }

    /**
     * params must be non-null: its "serverFileLabel" entry names the file part, and the whole map
     * is also sent with the upload. If that key is absent, the label passed to FileBean is null.
     */
    public static void uploadFile(final Context context, String url, Map<String, String> params, File file, final BaseCallBack callBack) {
        LogUtil.i("图片上传路径：" + url);
        String fileName = file.getName();
        // the uploaded file name is cut to at most 100 characters
        if (fileName.length() > 100){
            // For example, a 130-character name keeps only its first 100 characters, so its end,
            // including any extension, is dropped.
            fileName = fileName.substring(0, 100);
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("token", (String) SPUtils.get(context, "token", ""));
        headers.put("platform", "Android");
        headers.put("mobile-request", "true");
        ArrayList<FileBean> fileBeans = new ArrayList<>();
        FileBean fileBean = new FileBean(params.get("serverFileLabel"), file, fileName);
        fileBeans.add(fileBean);
        OkHttpClientManager.getInstance().asyncMultiPartUpload(url, 0, headers, params, null, fileBeans, new UploadListener() {
            @Override
            public void onProgress(long total, long current, boolean last) {
            }
            @Override
            public void onSuccess(Object obj, String responseStr) {
                LogUtil.i("上传图片=====：" + responseStr);
                callBack.onSuccess(responseStr);
            }

            @Override
            public void onSuccess(int i, Object o, Headers headers) {

                callBack.onSuccess(o);
            }

            @Override
            public void onFailure(int i, String s) {
                callBack.onFail(s);
            }
        });
    }
    public static void downloadFile(final Context context, String url, String path, Map<String, String> params, final BaseCallBack callBack) {
        Map<String, String> headers = new HashMap<>();
        headers.put("token", (String) SPUtils.get(context, "token", ""));
        headers.put("platform", "Android");
        headers.put("mobile-request", "true");
        LogUtil.i("当前请求路径：" + url);
        OkHttpClientManager.getInstance().asyncDownLoad(url, 0, path,headers, params, new DownLoadListener() {

            @Override
            public void onProgress(long total, long current, boolean last) {
            }

            @Override
            public void onSuccess(int what, Object obj, Headers headers) {

            }

            @Override
            public void onFailure(int what, String error) {
                callBack.onFail( error);
            }

            @Override
            public void onSuccess(Object from, File file) {
              // Forwards the downloaded File.
              callBack.onSuccess(file);
            }
        });
    }

}
