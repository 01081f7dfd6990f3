/*
 * Provides a lazily created singleton that builds one OkHttp client in init and sends asynchronous
 * GET, form POST, JSON POST, multipart upload and file download requests through per-call copies
 * of it. Each request method validates the URL, encodes query parameters and headers, enqueues the
 * call, and reports problems through setOnFailureResult or setOnExceptionResult, which hand
 * listener calls to the Platform executor. Most successful replies go through setOnSuccessResult,
 * which unwraps a json(...) envelope, checks for a state of 0 and can map the reply to a class
 * with Gson. When a host name cannot be resolved, an interceptor retries against an IP from
 * DnsUtils and records the IP-to-host pair that the hostname verifier consults. A connectivity
 * receiver registered in init rebuilds the client with new timeouts when the network type changes,
 * and init must run before any request method because they all read mOkHttpClient and mPlatform.
 */
package com.renmeria.liumayunli.utils.okhttp.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.utils.okhttp.bean.FileBean;
import com.renmeria.liumayunli.utils.okhttp.listener.CallBackListener;
import com.renmeria.liumayunli.utils.okhttp.listener.DownLoadListener;
import com.renmeria.liumayunli.utils.okhttp.listener.UploadListener;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.Proxy;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class OkHttpClientManager {

    /**
     * Base client built in init and replaced by resetConfig. Request methods never call it
     * directly; each one derives a fresh client from it with newBuilder, so a call picks up
     * whichever instance is current when it is made.
     */
    private OkHttpClient mOkHttpClient;
    /**
     * Shared by connect, write and read timeouts. It is static and mutable: changeNetState sets it
     * to 60 on 2G and 40 on the other listed types, and a new value only takes effect once
     * resetConfig rebuilds the client.
     */
    private static int TimeOutUnit = 40;//单位：秒
    private static final String CHARSET_NAME = "UTF-8";                              //设定网络请求的字符集编码
    /**
     * Every listener callback in this class is posted through this executor rather than invoked
     * directly on OkHttp's callback thread.
     */
    private Platform mPlatform;                                                      //请求结果线程回掉
    /**
     * Context given to init. setOnFailureResult reads a localized message from it, and init
     * registers the connectivity receiver on it.
     */
    private Context mContext;
    public static final String SUCCESS = "SUCCESS";
    /**
     * Message given to listeners for any non-2xx HTTP status. The status code and body reach only
     * the log, through setOnExceptionResult.
     */
    public static final String CONNECT_SERVICE_ERROR = "网络请求失败";
    /**
     * Message given to listeners when setOnSuccessResult cannot parse the body as JSON or map it
     * with Gson.
     */
    public static final String JSON_PARASE_ERROR = "数据解析错误";

    private ConnectionChangeReceiver myReceiver;        //网络状态接收者
    /**
     * Set in init from a TLS context that uses the default key and trust managers. It stays null
     * if that setup throws.
     */
    private SSLSocketFactory sslSocketFactory = null;
    /**
     * Filled by buildIpHostRequest with IP to original host name, and read by the hostname
     * verifier. It is a concurrent map, so the interceptor that writes it and the verifier that
     * reads it can run on different OkHttp threads.
     */
    private static final Map<String, String> IP_HOSTS = new ConcurrentHashMap<>(); //ip与原域名的对应关系
    //网络状态
    private enum NetState {
        /**
         * Recorded by changeNetState without changing timeouts. This lets the next real network
         * type count as a change.
         */
        NET_NO,  //没有网络
        NET_2G,  //2g网络
        NET_3G,  //3g网络
        NET_4G,   //4g网络
        NET_WIFI,//wifi
        /**
         * Like NET_NO, this only updates mNetState; changeNetState has no case for it, so the
         * timeout and the client stay as they are.
         */
        NET_UNKNOWN //未知网络
    }
    /**
     * This starting state matches the 40-second default of TimeOutUnit. A first broadcast that
     * reports 4G therefore changes nothing, while any other listed type runs changeNetState's
     * switch.
     */
    private NetState mNetState = NetState.NET_4G; //默认网络

    /**
     * Private, so the only instance comes from the holder below.
     */
    private OkHttpClientManager(){

    }

    /**
     * Holder idiom: the JVM initializes this nested class, and so creates INSTANCE, on the first
     * call to getInstance. Class initialization makes that creation thread-safe.
     */
    private static class OkHttpClientManagerHolder {
        private static final OkHttpClientManager INSTANCE = new OkHttpClientManager();
    }


    /**
     * Must be called before any request method. Calling it again builds a new base client and
     * registers another receiver on the given context.
     */
    public  void init(Context context){
        this.mContext = context;

        // 使用系统默认的TrustManager
        SSLContext sslContext;
        try {
            // Passing null key and trust managers makes SSLContext use the platform defaults. If
            // getInstance or init throws, the exception is only printed and sslSocketFactory stays
            // null.
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, null, new SecureRandom());
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Resolved once here and reused by every result path below.
        mPlatform = Platform.get();
        // All three timeouts read TimeOutUnit at build time. A later change to TimeOutUnit only
        // applies after resetConfig.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TimeOutUnit , TimeUnit.SECONDS)//设置连接超时时间
                .writeTimeout(TimeOutUnit , TimeUnit.SECONDS)  //设置写入超时时间
                .readTimeout(TimeOutUnit , TimeUnit.SECONDS)  //设置读取数据超时时间
                .proxy(Proxy.NO_PROXY)                                      //不使用系统默认代理
                .retryOnConnectionFailure(true)                            //设置出现错误的时候重连接
                .hostnameVerifier(new HostnameVerifier() {                   //校验主机名（域名被替换为ip时按原域名校验）
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        // First the standard check runs against the name the connection actually
                        // used. Only if that fails, and that name is an IP recorded by
                        // buildIpHostRequest, is the certificate checked again against the
                        // original domain. For example, a call rewritten from host name H to
                        // address A is accepted when IP_HOSTS maps A to H and the certificate
                        // covers H.
                        HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
                        if (defaultVerifier.verify(hostname, session)) {
                            return true;
                        }
                        // The null guard matters because ConcurrentHashMap.get throws on a null
                        // key.
                        String originHost = hostname == null ? null : IP_HOSTS.get(hostname);
                        return originHost != null && defaultVerifier.verify(originHost, session);
                    }
                });
        // Application interceptor on the base client, so every per-call copy made with newBuilder
        // inherits it. On UnknownHostException it proceeds once more with the IP-based request. If
        // no IP can be found, buildIpHostRequest returns the original request unchanged, and that
        // request is repeated.
        builder.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                try {
                    return chain.proceed(request);
                } catch (UnknownHostException e) {
                    return chain.proceed(buildIpHostRequest(request));
                }
            }
        });
        mOkHttpClient = builder.build();
        myReceiver = new ConnectionChangeReceiver();
        // From now on each connectivity change runs ConnectionChangeReceiver.onReceive, which may
        // replace mOkHttpClient through changeNetState.
        context.registerReceiver(myReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private void resetConfig(){
        // Does nothing before init. The new client is derived from the current one, so
        // interceptors, proxy, verifier and connection pool carry over and only the timeouts
        // change. Calls created earlier keep the client they were built with.
        if(mOkHttpClient != null) {
            mOkHttpClient = mOkHttpClient.newBuilder()
                    .connectTimeout(TimeOutUnit , TimeUnit.SECONDS)//设置连接超时时间
                    .writeTimeout(TimeOutUnit , TimeUnit.SECONDS)  //设置写入超时时间
                    .readTimeout(TimeOutUnit , TimeUnit.SECONDS)  //设置读取数据超时时间
                    .build();
        }
    }

    private void changeNetState(NetState state){
        // Only a change of state does anything, so repeated broadcasts of the same type are
        // ignored. NET_NO and NET_UNKNOWN have no case: they update mNetState but leave
        // TimeOutUnit and the client as they are. Example: Wi-Fi to 2G sets 60 seconds and
        // rebuilds; 2G to 3G sets 40 and rebuilds.
        if(state != mNetState) {
            mNetState = state;
            switch (mNetState){
                case NET_2G:
                    // Only 2G gets the longer 60-second limit; each other listed case restores 40.
                    TimeOutUnit = 60;
                    resetConfig();
                    break;

                case NET_3G:
                    TimeOutUnit = 40;
                    resetConfig();
                    break;

                case NET_4G:
                    TimeOutUnit = 40;
                    resetConfig();
                    break;

                case NET_WIFI:
                    TimeOutUnit = 40;
                    resetConfig();
                    break;

            }
        }
    }

    /**
     * 构造异常处理的域名用的Request,仅将url替换为ip地址，原有host放入header内
     */
    private static Request buildIpHostRequest(Request originRequest) {
        // The request comes back unchanged whenever no host or no IP is available.
        String originHost = originRequest.url().host();
        String ip = "";
        if(TextUtils.isEmpty(originHost)){
            Log.e("buildIpHostRequest","parse host failed." + originRequest.url().host());
            return originRequest;
        }
        // Lookup errors are swallowed here. The empty-or-null check below then decides whether to
        // fall back to the original request.
        try{
            ip = DnsUtils.get().query(originHost);
        }catch (Exception e){
            e.printStackTrace();
        }

        if(ip == null || ip.length() == 0){
            Log.e("buildIpHostRequest"," query ip failed." + originHost);
            return originRequest;
        }

        // Recorded before the new request is built, so the hostname verifier can map the IP back
        // during the retry's TLS handshake.
        IP_HOSTS.put(ip, originHost);
        // String.replace substitutes every occurrence of the host text in the full URL string.
        String url = originRequest.url().url().toString().replace(originHost,ip);//使用ip代替域名链接
        // Method, body, headers and tag are copied, so the retry is the same request aimed at the
        // IP. The tag still carries the int passed in by the request methods.
        Request.Builder builder = new Request.Builder();
        builder.url(url)
                .method(originRequest.method(), originRequest.body())
                .headers(originRequest.headers())
                .tag(originRequest.tag());

        // The Host header is reset to the original name, so the server still sees the domain
        // although the connection targets the IP. Removing it first prevents a duplicate if the
        // caller had set one.
        builder.removeHeader("Host");
        builder.addHeader("Host",originHost);
        return builder.build();
    }

    //获取OkHttpClientManager的单例对象
    public static final OkHttpClientManager getInstance(){
        return OkHttpClientManagerHolder.INSTANCE;
    }

    /**
     * 将map的参数list转换为String
     */
     public String mapToStringParams(Map<String, String> params) throws UnsupportedEncodingException {
        // Builds key=value pairs URL-encoded in UTF-8 and joined with "&", in map iteration order.
        // Example: {a: "x y", b: null} gives a=x+y&b=. A null or empty map gives an empty string,
        // which callers treat as no query. An empty key throws UnsupportedEncodingException, and
        // each caller turns that into a failure callback.
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (String key : params.keySet()) {
                if (TextUtils.isEmpty(key)) {
                    throw new UnsupportedEncodingException("params is illegal");
                }
                String v = params.get(key);
                // Null or empty values are encoded as an empty string, so the key still appears.
                sb.append(URLEncoder.encode(key, CHARSET_NAME)).append("=").append(URLEncoder.encode(TextUtils.isEmpty(v) ? "" : v, CHARSET_NAME)).append("&");
            }
        }
        // Cuts off the trailing "&" left by the loop.
        return sb.length() > 0 ? sb.substring(0, sb.length() - 1) : sb.toString();
    }


    private boolean checkUrl(String url){
        // A true result means the URL is null or empty and must be rejected.
        return TextUtils.isEmpty(url);
    }

    /**
     * Uses addHeader, so a name that is already present gets a second value instead of replacing
     * the first. An empty key throws partway through; callers then report the failure and discard
     * the builder.
     */
    private void addHeader(Map<String, String> headers, Request.Builder builder) throws IllegalArgumentException{
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (TextUtils.isEmpty(entry.getKey())) {
                    throw new IllegalArgumentException("header is illegal");
                }
                builder.addHeader(entry.getKey(), TextUtils.isEmpty(entry.getValue()) ? "" : entry.getValue());
            }
        }
    }

  //get异步请求
    public <T> Call asyncGet(String url, final int tag, Map<String, String> headers, Map<String, String> params, final CallBackListener listener, final Class<T> classOfT){
        // After a validation failure it returns null and has already reported through
        // setOnFailureResult. Otherwise it returns the enqueued Call, which can be cancelled. The
        // int tag is attached to the request and passed back on every listener call.
        if(checkUrl(url)){
            setOnFailureResult(listener,tag,new Exception("Empty url is not allowed"));
            return null;
        }

        String  paramString= "";
        try {
            paramString = mapToStringParams(params);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            setOnFailureResult(listener,tag,e);
            return null;
        }

        // The int is boxed as the request tag, and buildIpHostRequest copies it onto IP retries.
        Request.Builder builder = new Request.Builder().tag(tag).get();
        if(TextUtils.isEmpty(paramString)){
            builder.url(url);
        }else{
            builder.url(url+"?"+paramString);//添加URL地址
        }
        try {
            addHeader(headers, builder);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            setOnFailureResult(listener, tag, e);
            return null;
        }

        Request request = builder.build();
        Log.i("updateurl", "升级地址:" + request.url());
        // A per-call client derived from the base one. GET adds nothing to it, so it behaves like
        // the base client.
        OkHttpClient.Builder newClientBuilder = mOkHttpClient.newBuilder();
        Call call = newClientBuilder.build().newCall(request);
        try {
            // OkHttp runs these callbacks on its own dispatcher threads. The helpers they call
            // move listener calls onto mPlatform.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if(listener != null){
                        setOnFailureResult(listener,tag,e);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if(listener != null){
                        // Only 2xx responses are parsed. Other codes are logged with their body
                        // and reported as CONNECT_SERVICE_ERROR. The body is read once in each
                        // branch, because a response body can be consumed only once.
                        if(response.isSuccessful()){
                            String result = response.body().string();
                            Log.i("update", "result:" + result);
                            setOnSuccessResult(listener,tag,result,response.headers(),classOfT);
                        }else {
                            setOnExceptionResult(listener,tag,response.code(),response.body().string());
                        }
                    }
                }
            });
        }  catch (IllegalStateException e) {
            setOnFailureResult(listener, tag, e);
        }

        return call;
    }

   //post异步请求
    public  Call asyncPost(String url, final int tag, Map<String, String> headers, Map<String, String> params,Map<String, String> bodys,
                                         final CallBackListener listener, final Class resultClass){

        // Same flow as asyncGet, except that bodys become a URL-encoded form body while params
        // still go into the query string.
        if(checkUrl(url)){
            setOnFailureResult(listener,tag,new Exception("Empty url is not allowed"));
            return null;
        }

        String  paramString= "";
        try {
            paramString = mapToStringParams(params);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            setOnFailureResult(listener,tag,e);
            return null;
        }

        FormBody.Builder formBuilder = new FormBody.Builder();
        if (bodys != null) {
            for (Map.Entry<String, String> entry : bodys.entrySet()) {
                // An empty body key fails the whole request before anything is sent.
                if (TextUtils.isEmpty(entry.getKey())) {
                    setOnFailureResult(listener,tag, new IllegalArgumentException("body params is illegal"));
                    return null;
                }
                // Null or empty form values are sent as empty strings.
                formBuilder.add(entry.getKey(), TextUtils.isEmpty(entry.getValue()) ? "" : entry.getValue());
            }
        }
        FormBody body = formBuilder.build();
        Request.Builder builder = new Request.Builder().tag(tag).post(body);
        if (TextUtils.isEmpty(paramString)) {
            builder.url(url);
        } else {
            builder.url(url + "?" + paramString);
        }
        try {
            addHeader(headers, builder);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            setOnFailureResult(listener, tag, e);
            return null;
        }

        Request request = builder.build();
        OkHttpClient.Builder newClientBuilder = mOkHttpClient.newBuilder();
        Call call = newClientBuilder.build().newCall(request);
        try {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (listener != null) {
                        setOnFailureResult(listener, tag, e);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (listener != null) {
                        if (response.isSuccessful()) {
                            String result = response.body().string();
                            // resultClass is raw here. When it is non-null, setOnSuccessResult
                            // uses it as the Gson target.
                            setOnSuccessResult(listener, tag, result, response.headers(),resultClass);
                        } else {
                            setOnExceptionResult(listener, tag, response.code(), response.body().string());
                        }
                    }
                }
            });
        } catch (IllegalStateException e) {
            setOnFailureResult(listener, tag, e);
        }
        return call;
    }

    //post 提交json数据
    public Call asyncPostJson(String url, final int tag, Map<String, String> headers, Map<String, String> params, String json,
                                            final CallBackListener listener, final Class resultClass){
        // Sends json as given, with a JSON content type; the string is not checked here. Query
        // params and headers are handled as in asyncGet.
        if(checkUrl(url)){
            setOnFailureResult(listener,tag,new Exception("Empty url is not allowed"));
            return null;
        }

        String paramString= "";
        try {
            paramString = mapToStringParams(params);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            setOnFailureResult(listener,tag,e);
            return null;
        }

        // The media type fixes UTF-8, and RequestBody.create encodes the string with that charset.
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = FormBody.create(mediaType,json);
       Request.Builder builder = new Request.Builder().tag(tag).post(body);
        if(TextUtils.isEmpty(paramString)){
            builder.url(url);
        }else{
            builder.url(url+"?"+paramString);//添加URL地址
        }
        try {
            addHeader(headers, builder);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            setOnFailureResult(listener, tag, e);
            return null;
        }
        Request request = builder.build();
        OkHttpClient.Builder newClientBuilder = mOkHttpClient.newBuilder();

        Call call = newClientBuilder.build().newCall(request);
        try {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if(listener != null){
                        setOnFailureResult(listener,tag,e);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if(listener != null){
                        if(response.isSuccessful()){
                            String result = response.body().string();
                            setOnSuccessResult(listener,tag,result,response.headers(),resultClass);
                        }else {
                            setOnExceptionResult(listener,tag,response.code(),response.body().string());
                        }
                    }
                }
            });
        }  catch (IllegalStateException e) {
            setOnFailureResult(listener, tag, e);
        }
        return call;
    }

    //上传文件
    public  Call asyncMultiPartUpload(String url, final int tag, Map<String, String> headers, Map<String, String> params,Map<String, String> bodys,
                                                    ArrayList<FileBean> fileList, final UploadListener listener){

        // Builds a multipart/form-data body from text fields followed by file parts, and passes
        // both the body and the listener to ProgressRequestBody. On a 2xx reply the listener gets
        // the raw body string directly, without the JSON unwrapping and state check that
        // setOnSuccessResult applies in the other methods.
        if(checkUrl(url)){
            setOnFailureResult(listener,tag,new Exception("Empty url is not allowed"));
            return null;
        }

        String  paramString= "";
        try {
            paramString = mapToStringParams(params);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            setOnFailureResult(listener,tag,e);
            return null;
        }

        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (bodys != null) {
            for (Map.Entry<String, String> entry : bodys.entrySet()) {
                if (TextUtils.isEmpty(entry.getKey())) {
                    setOnFailureResult(listener,tag, new Exception("params is illegal"));
                    return null;
                }
                multipartBuilder.addFormDataPart(entry.getKey(), TextUtils.isEmpty(entry.getValue()) ? "" : entry.getValue());
            }
        }
        if(fileList != null) {
            for (FileBean file : fileList) {
                // A null entry aborts the request. The contents of each FileBean are not checked
                // here.
                if (file == null) {
                    setOnFailureResult(listener, tag, new IllegalArgumentException("params is illegal"));
                    return null;
                }
                // Each file becomes a part named by getServerFileLabel, with filename getFileName
                // and type application/octet-stream. The File is read when the body is written,
                // not at this point.
                multipartBuilder.addFormDataPart(file.getServerFileLabel(),
                        file.getFileName(), RequestBody.create(MediaType.parse("application/octet-stream"), file.getFile()));
            }
        }

        MultipartBody body;

        // MultipartBody.Builder.build throws IllegalStateException when no part was added, that
        // is, when both bodys and fileList are null or empty. That case is reported as a failure.
        try {
            body = multipartBuilder.build();
        }catch (IllegalStateException e){
            setOnFailureResult(listener, tag, e);
            return null;
        }

        ProgressRequestBody progressBody = new ProgressRequestBody(body,listener);
        Request.Builder builder = new Request.Builder().tag(tag).post(progressBody);
        if (TextUtils.isEmpty(paramString)) {
            builder.url(url);
        } else {
            builder.url(url + "?" + paramString);
        }
        try {
            addHeader(headers, builder);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            setOnFailureResult(listener, tag, e);
            return null;
        }

        Request request = builder.build();
        OkHttpClient.Builder newClientBuilder =  mOkHttpClient.newBuilder();
        Call call = newClientBuilder.build().newCall(request);
        try {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if(listener != null) {
                        setOnFailureResult(listener, tag, e);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if(listener != null) {
                        if(response.isSuccessful()){
                            String result = response.body().string();
                            // A reply with a nonzero state still arrives through onSuccess,
                            // because no parsing happens on this path.
                            mPlatform.execute(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onSuccess(tag, result);
                                }
                            });
                        }else {
                            setOnExceptionResult(listener,tag,response.code(),response.body().string());
                        }
                    }
                }
            });

        } catch (IllegalStateException e) {
            setOnFailureResult(listener, tag, e);
        }
        return call;
    }




  //下载文件
    public Call asyncDownLoad(String url, final int tag, final String destPath, Map<String, String> headers, Map<String, String> params,
                            final DownLoadListener listener){


        // Streams a 2xx response body to destPath, posting progress after each chunk and then
        // onSuccess with the File. The whole copy runs on OkHttp's callback thread.
        if(checkUrl(url)){
            setOnFailureResult(listener,tag,new Exception("Empty url is not allowed"));
            return null;
        }

        String  paramString= "";
        try {
            paramString = mapToStringParams(params);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            setOnFailureResult(listener,tag,e);
            return null;
        }

        // destPath must name a file, not an empty path or an existing directory.
        if(TextUtils.isEmpty(destPath)){
            setOnFailureResult(listener, tag, new Exception("dest path empty is not allowed"));
            return null;
        }

        File file = new File(destPath);
        if(file.isDirectory()){
            setOnFailureResult(listener,tag, new Exception("dest path does not support for directory,only absolute file path is allowed"));
            return null;
        }

        // Missing parent directories are created. If creation fails, the error surfaces when
        // FileOutputStream opens the path inside the callback, and it is reported as a failure.
        if(!file.exists()){
            file.getParentFile().mkdirs();
        }

        // No method is set, so the request is a GET.
        Request.Builder builder = new Request.Builder().tag(tag);
        if(TextUtils.isEmpty(paramString)){
            builder.url(url);
        }else{
            builder.url(url+"?"+paramString);
        }
        try {
            addHeader(headers, builder);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            setOnFailureResult(listener, tag, e);
            return null;
        }

        Request request = builder.build();

        OkHttpClient.Builder newClientBuilder =  mOkHttpClient.newBuilder();

        // Added only to this per-call copy, after the inherited IP-fallback interceptor, and the
        // base client is left untouched. It replaces the response body with a ProgressResponseBody
        // that is given the listener.
        newClientBuilder.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder()
                        .body(new ProgressResponseBody(originalResponse.body(), listener))
                        .build();
            }
        });

        Call call = newClientBuilder.build().newCall(request);
        try {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if(listener != null){
                        setOnFailureResult(listener,tag,e);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if(listener != null){
                        if(response.isSuccessful()){
                            BufferedInputStream bis = null;
                            BufferedOutputStream bos = null;
                            try {
                                bis = new BufferedInputStream(response.body().byteStream());
                                // FileOutputStream truncates any existing file at destPath.
                                bos = new BufferedOutputStream(new FileOutputStream(destPath));
                                // Content length in bytes, the unit of DownLoadListener.onProgress.
                                // An unknown length gives -1.
                                final long totalLen = response.body().contentLength();
                                int count;
                                long readCount = 0;
                                // Each read posts a progress runnable holding a snapshot of
                                // readCount. The final copy into temp_readCount is needed because
                                // the anonymous Runnable can only capture final locals. Example:
                                // with full 1024-byte reads, a 2500-byte body reports 1024, 2048,
                                // then 2500, each out of 2500.
                                byte[] buffer = new byte[1024];
                                while ((count = bis.read(buffer,0,buffer.length)) != -1){
                                    readCount += count;
                                    bos.write(buffer,0,count);
                                    final long temp_readCount = readCount;
                                    mPlatform.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onProgress(temp_readCount,totalLen,false);
                                        }
                                    });
                                }

                                mPlatform.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onSuccess(tag,new File(destPath));
                                    }
                                });
                            }catch (Exception e){
                                setOnFailureResult(listener,tag,e);
                            }finally {
                                bis.close();
                                if(bos != null) bos.close();
                            }
                        }else {
                            setOnExceptionResult(listener,tag,response.code(),response.body().string());
                        }
                    }
                }
            });
        }  catch (IllegalStateException e) {
            setOnFailureResult(listener, tag, e);
        }
        return call;
    }



    private void setOnFailureResult(final CallBackListener listener,final int tag,final Exception e){
        // All of this work, including the listener null checks, runs inside the posted runnable. A
        // message containing "No address associated with hostname" is replaced with the localized
        // check-connection string from mContext. Any other exception's own message is passed
        // through as is.
        mPlatform.execute(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    if (e != null && e.getMessage() != null && e.getMessage().contains("No address associated with hostname")) {
                        listener.onFailure(tag, mContext.getString(R.string.error_check_net_connection));
                        return;
                    }
                }
                Log.i("update", "错误信息:" + e.getMessage());
                if(listener != null){
                    listener.onFailure(tag, e.getMessage());
                }

            }
        });
    }

    private void setOnExceptionResult(CallBackListener listener,int tag, int code,String content){
        // Logs the tag, status and body, then reports only the fixed CONNECT_SERVICE_ERROR
        // message, so listeners never see the HTTP code.
        Log.e("JN_test_exception","tag:"+tag+"    code:"+code+"    content:"+content);
        setOnFailureResult(listener,tag,new Exception(CONNECT_SERVICE_ERROR));
    }

    /**
     * 移除结果字符串中额外数据
     */
    public String removePrefixStrAndSuffixStr(String jsonRet){
        // Strips a json( ... ) wrapper only when both ends match and something lies between them;
        // anything else is returned unchanged. Example: json({"state":0}) becomes {"state":0},
        // while json() stays as it is, because its length 6 is not greater than 5 + 1.
        if(jsonRet.startsWith("json(") && jsonRet.endsWith(")") && !TextUtils.isEmpty(jsonRet)){
            int start = "json(".length();
            int end = ")".length();
            if(jsonRet.length()>start+end){
                jsonRet = jsonRet.substring(start, jsonRet.length()-end);
            }
        }
        return jsonRet;
    }

    /**
     * Parses the unwrapped result as a JSONObject. optInt reads a missing state as 0, so a reply
     * without one counts as success. With state 0 the listener gets either a Gson object of clazz
     * or the original, still-wrapped string, along with the response headers. Example:
     * {"state":1,"message":"m"} reaches onFailure with "m", and a missing message gives an empty
     * string.
     */
    private <T> void  setOnSuccessResult(final CallBackListener listener,final  int tag,String result,final Headers headers,Class<T> clazz){
        Log.e("http_result",result);
        try {
            final JSONObject jsonObject = new JSONObject(removePrefixStrAndSuffixStr(result));
            int state = jsonObject.optInt("state");
            if(state == 0){
                if(clazz != null){
                    // Gson runs on the calling OkHttp thread before the result is posted. A
                    // mapping error falls into the catch and is reported as JSON_PARASE_ERROR.
                    final Object objResult = new Gson().fromJson(removePrefixStrAndSuffixStr(result), clazz);
                    mPlatform.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(tag,objResult,headers);
                        }
                    });
                }else{
                    mPlatform.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(tag,result,headers);
                        }
                    });
                }
            }else{
                String msg = jsonObject.optString("message");
                Log.i("update", "msg消息："+msg);
                setOnFailureResult(listener,tag,new Exception(msg));
            }
        } catch (Exception e) {
            e.printStackTrace();
            setOnFailureResult(listener,tag,new Exception(JSON_PARASE_ERROR));
        }

    }

    //网络状态改变的广播接收者
    private class ConnectionChangeReceiver extends BroadcastReceiver {

        /**
         * Maps the active network to a NetState and hands it to changeNetState. No network, or one
         * that is not available, gives NET_NO; Wi-Fi gives NET_WIFI; mobile networks are classed
         * by subtype; every other type gives NET_UNKNOWN.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when there is no default network, and the check
            // below treats that as NET_NO.
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            NetState netState = NetState.NET_NO;
            if(networkInfo != null && networkInfo.isAvailable()){
                int nType = networkInfo.getType();
                switch (nType){
                    case ConnectivityManager.TYPE_MOBILE:
                        int subtype = networkInfo.getSubtype();
                        switch (subtype){
                            // These subtypes count as 2G and so get the 60-second timeout.
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                            case TelephonyManager.NETWORK_TYPE_1xRTT: {
                                netState = NetState.NET_2G;
                                break;
                            }

                            // These subtypes count as 3G and keep the 40-second timeout.
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                                netState = NetState.NET_3G;
                                break;

                            // Only LTE counts as 4G. Any unlisted mobile subtype falls to
                            // NET_UNKNOWN, which leaves the timeouts unchanged.
                            case TelephonyManager.NETWORK_TYPE_LTE:
                                netState = NetState.NET_4G;
                                break;
                            default:
                                netState = NetState.NET_UNKNOWN;
                                break;
                        }

                        break;

                    case ConnectivityManager.TYPE_WIFI:
                        netState = NetState.NET_WIFI;
                        break;

                    default:
                        netState = NetState.NET_UNKNOWN;
                        break;
                }
            }

            // Called even for NET_NO, so the state is recorded and the next real network type is
            // treated as a change.
            changeNetState(netState);
        }
    }

}
