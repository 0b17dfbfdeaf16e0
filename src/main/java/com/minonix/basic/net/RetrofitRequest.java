/*
 * Sends JSON, form and multipart POST requests through one Retrofit client and delivers the
 * results to a ResultListener. init must run first: it builds the OkHttp client, the ApiService
 * proxy and the map that tracks in-flight subscriptions by tag. Each request method builds a
 * RequestBody and hands the Observable to doSubscribe. doSubscribe makes the call on an IO thread,
 * turns the JSONObject into a ResultSupport with the caller's ResultBuilder, and observes on the
 * main thread. A result with code 0 goes to onSuccess; any other code, or any thrown error, goes
 * to onError with a numeric code and a message.
 */
package com.minonix.basic.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonParseException;
import com.minonix.appcommon.util.JsonUtil;
import com.minonix.appcommon.util.LogUtils;
import com.minonix.appcommon.util.NetUtils;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.error.ErrorCodeManager;
import com.minonix.basic.error.NetError;
import com.minonix.basic.error.NetworkError;
import com.minonix.basic.error.RequestError;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.X509TrustManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 基于Retrofit实现
 */
public class RetrofitRequest {
    public static final String TAG = "RetrofitRequest";
    /**
     * Error code for an empty url, unparseable JSON and failures not classed as network errors; it
     * is also doFailure's default.
     */
    private static final int ERROR_JSON = -1;
    /**
     * Error code for no connectivity, HTTP error statuses and timeouts.
     */
    private static final int ERROR_NET = -5001;

    /**
     * Created eagerly; its fields stay null until init is called.
     */
    private static RetrofitRequest ourInstance = new RetrofitRequest();

    public static RetrofitRequest getInstance() {
        return ourInstance;
    }

    private RetrofitRequest() {

    }

    private ApiService mApi;
    private Context mContext;
    /**
     * Keyed by the tag a request was started with. Each value groups every live subscriber for
     * that tag. It is a plain HashMap created in init.
     */
    private Map<Object,CompositeSubscription> mSubscriptionMap;

    public static class TrustAllCerts implements X509TrustManager {
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
                    /* 不检查验证服务端证书 */
        }
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
                    /* 不检查验证客户端证书 */
        }
    }

    /**
     * 设置构建网络请求超时参数，URL
     */
    public void init(Context context){
        mContext = context;
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUtils.d(TAG,message,false);
            }
        });
        // BODY level logs the headers and bodies of requests and responses. The lines go through
        // the three-argument LogUtils.d, so they print only when LOGGABLE or DEBUG is set, and
        // they carry no caller suffix.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Connect and read time out after 30 seconds, write after 60. A timeout surfaces as
        // SocketTimeoutException, which doFailure maps to ERROR_NET.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .connectTimeout(30, TimeUnit.SECONDS) //设置连接超时时间
                .readTimeout(30, TimeUnit.SECONDS) //设置读取超时时间
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        // Converter factories are asked in order. MyConverters claims JSONObject and Bitmap
        // responses and returns null for other types, which then fall through to Gson. The base
        // URL applies only to relative @Url values.
        mApi = new Retrofit.Builder()
                .baseUrl("https://api.github.com/")
                .client(client)
                .addConverterFactory(new MyConverters())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
        // Recreated on each init, so calling init again drops the tracking of requests already
        // running.
        mSubscriptionMap = new HashMap<Object, CompositeSubscription>();
    }

    /**
     * 发送请求
     * @param tag          下载请求标志，也代表该下载属于哪个类 如 this.class.toString
     * @param url          请求网址
     * @param reqData      请求参数
     * @param builder      ResultBuilder ,构建HTTP请求结果
     * @param listener     监听结果
     */
    public void post(Object tag,String url, Object reqData, HttpRequest.ResultBuilder<JSONObject> builder,
                     ResultListener listener) {
        // Fails fast when there is no network or the url is empty, reporting through deliverError
        // instead of starting a call.
        if (!commonCheck(url, listener)) return;

        String reqJson = JsonUtil.toJsonString(reqData);
        // Written with Log.d directly, so the LOGGABLE/DEBUG switch of LogUtils does not apply to
        // it.
        Log.d(TAG, "reqJson = " + reqJson + "; url = " + url);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),reqJson);
        Observable<JSONObject> observable = mApi.post(url, body);
        doSubscribe(tag, observable, false, builder, listener);
    }

    /**
     * Returns true when the request may go ahead. No network gives ERROR_NET, and a null or empty
     * url gives ERROR_JSON; when both apply, the network check wins.
     */
    private boolean commonCheck(String str, ResultListener listener) {
        boolean netAvailable = NetUtils.isNetworkAvailable(mContext);
        NetError error = null;
        int requestError = ERROR_NET;
        if (!netAvailable) {
            error = new NetworkError("当前网络不可用");
        } else if (TextUtils.isEmpty(str)) {
            error = new RequestError("请求连接为空!");
            requestError = ERROR_JSON;
        }

        if (error != null) {
            deliverError(listener, requestError, error.getMessage());
            return false;
        }
        return true;
    }

    /**
     * FORM表单形式请求 application/x-www-form-urlencoded 格式
     * @param tag 下载请求标志，也代表该下载属于哪个类 如 this.class.toString
     * @param url 请求url
     * @param reqData 请求参数
     * @param builder ResultBuilder ,构建HTTP请求结果
     * @param listener 监听结果
     */
    public void postForm(Object tag, String url, Map<String,String> reqData,
                         HttpRequest.ResultBuilder<JSONObject> builder,
                         ResultListener listener){
        // Builds the urlencoded body by hand: {a="1", b="x y"} becomes "a=1&b=x%20y", with pairs
        // in the map's iteration order. A null or empty map yields an empty body.
        StringBuffer buffer =  new StringBuffer();
        if(reqData!=null && !reqData.isEmpty()){
            for(Iterator<String> iter = reqData.keySet().iterator();iter.hasNext();){
                String key = iter.next();
                buffer.append(Uri.encode(key)+"="+Uri.encode(reqData.get(key)));
                if(iter.hasNext()) buffer.append("&");
            }
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"),buffer.toString());
        // Unlike post, no commonCheck runs here, so connectivity problems surface later through
        // the subscriber's onError.
        Observable<JSONObject> observable = mApi.post(url, body);
        doSubscribe(tag,observable, false, builder, listener);
    }

    /**
     * 文件上传
     * @param tag 下载请求标志，也代表该下载属于哪个类 如 this.class.toString
     * @param url  上传url
     * @param filePath  文件路径
     * @param mediaType  文件的媒体类型
     * @param reqData  请求参数
     * @param builder  ResultBuilder ,构建HTTP请求结果
     * @param listener 监听结果
     */
    public void update(Object tag, String url, String filePath, String mediaType,
                                     Object reqData,
                                     HttpRequest.ResultBuilder<JSONObject> builder,
                                     ResultListener listener) {

        // The request object travels as a form field named "json", and the file as a part named
        // "file" carrying its own file name.
        MultipartBody.Part jsonPart = createReqJsonBody(reqData);
        MultipartBody.Part filePart = createFileBody(filePath, mediaType);
        Observable<JSONObject> observable = mApi.update(url, jsonPart, filePart);
        doSubscribe(tag, observable, false, builder, listener);
    }

    private MultipartBody.Part createReqJsonBody(Object reqData) {
        String reqJson = JsonUtil.toJsonString(reqData);
        return MultipartBody.Part.createFormData("json", reqJson);
    }

    protected MultipartBody.Part createFileBody(String filePath, String mediaType) {
        // The file's content is read when OkHttp writes the body, not here, so a missing file
        // fails during the call and is reported through doFailure.
        File file = new File(filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse(mediaType),file);
        return MultipartBody.Part.createFormData("file", file.getName(), requestBody);
    }

    /**
     * sameThread is false at every call shown. Scheduler code 1 therefore puts the network call
     * and buildResult on an IO thread, and code 2 delivers the results on the main thread. With
     * true, all work would stay on the subscribing thread.
     */
    private <T> void doSubscribe(final Object tag, Observable<T> observable, boolean sameThread,
                                 final HttpRequest.ResultBuilder<T> resultBuilder,
                                 final ResultListener listener) {
        observable.compose(this.<T>applyScheduler(sameThread ? 0 : 1))
                .map(new Func1<T, ResultSupport>() {
                    @Override
                    public ResultSupport call(T t) {
                        // Runs on the IO thread; an exception thrown here ends the stream and is
                        // handled in onError.
                        return resultBuilder.buildResult(t);
                    }
                })
                .compose(RetrofitRequest.this.<ResultSupport>applyScheduler(sameThread ? 0 : 2))
                .subscribe(new Subscriber<ResultSupport>() {
                    @Override
                    public void onStart() {
                        // onStart runs on the thread that calls subscribe, before the request
                        // starts. The subscriber is therefore registered under its tag first, and
                        // stopHttpRequest can cancel it at once.
                        addSubscription(tag, this);
                    }

                    @Override
                    public void onCompleted() {
                        // Removal happens here on the success path and in onError on the failure
                        // path, so finished subscribers do not pile up in the tag's group.
                        removeSubscription(tag, this);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A subscriber cancelled through stopHttpRequest is unsubscribed, so its
                        // listener hears nothing. Exceptions from the listener are caught so that
                        // removeSubscription below still runs.
                        if (!isUnsubscribed()) {
                            try {
                                doFailure(t, listener);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        removeSubscription(tag, this);
                    }

                    @Override
                    public void onNext(ResultSupport result) {
                        // Same cancellation guard as in onError; with a null listener the result
                        // is simply dropped.
                        if (isUnsubscribed()) return;
                        if (listener == null) {
                            return;
                        }
                        if (RetrofitRequest.this.isError(result)) {
                            dealCommonError(result, listener);
                            return;
                        }

                        listener.onSuccess(result);
                    }
                });
    }

    private void dealCommonError(ResultSupport result, ResultListener listener) {
        // A message from ErrorCodeManager for the code wins over the server's own message. The
        // server message is used only when that lookup returns null.
        String msg = ErrorCodeManager.getErrorMsg(result.getResult());
        if (msg == null) {
            msg = result.getMsg();
        }

        listener.onError(result.getResult(), msg);
    }

    private boolean isError(ResultSupport result) {
        // A result counts as success only when it is non-null and its code is 0.
        return result == null || result.getResult() != 0;
    }

    // 1: 在IO线程订阅; 2: 在主线程观察; 其他: 不切换线程
    private <T> Observable.Transformer<T, T> applyScheduler(final int which) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                switch (which) {
                    case 1:
                        return observable.subscribeOn(Schedulers.io());
                    case 2:
                        // observeOn affects only the operators and subscribers after it, which is
                        // why it is applied after map.
                        return observable.observeOn(AndroidSchedulers.mainThread());
                    default:
                        return observable;
                }
            }
        };
    }

    private void doFailure(Throwable throwable, ResultListener listener) {
        if (listener == null) {
            return;
        }
        // Default code and message, also used when throwable is null.
        int errorNo = ERROR_JSON;
        String error = "网络连接失败，请稍后重试";

        if (throwable != null) {
            // The first matching branch wins. A SocketTimeoutException gives ERROR_NET with the
            // default message. A NetError keeps ERROR_JSON but gets its own message. An
            // IOException from a converter falls to the last branch unless its text looks like a
            // timeout.
            if (throwable instanceof HttpException) {
                errorNo = ERROR_NET;
            } else if (throwable instanceof JsonParseException) {
                errorNo = ERROR_JSON;
            }  else if (throwable instanceof SocketTimeoutException ||
                    isTimeout(throwable.getMessage())) {
                errorNo = ERROR_NET;
            } else if (throwable instanceof NetError) {
                error = "内部异常，请稍后重试";
            } else {
                error = "未知错误，请稍后重试";
            }
        }

        deliverError(listener, errorNo, error);
    }

    /**
     * Case-sensitive substring test: "connect timed out" matches, while "TIMED OUT" or "timeout"
     * do not. Null or empty messages return false.
     */
    private boolean isTimeout(String message) {
        if (!TextUtils.isEmpty(message)) {
            if (message.contains("timed out") || message.contains("Timed Out")
                    ||message.contains("Timeout")) {
                return true;
            }
            return false;
        }
        return false;
    }

    private void deliverError(ResultListener listener, int errorNo, String error) {
        // Logged through LogUtils with the caller suffix, which names deliverError in this class
        // as the caller.
        LogUtils.d(TAG, "deliverError code: " + errorNo + "; message:" + error);
        if (listener != null) {
            listener.onError(errorNo, error);
        }
    }


    /**
     * Registered ahead of Gson in init; returning null for any other type passes the decision to
     * the next factory.
     */
    private static final class MyConverters extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                               Retrofit retrofit) {
            if (type == JSONObject.class) {
                return JsonObjectConverter.INSTANCE;
            }
            if (type == Bitmap.class) {
                return BitmapConverter.INSTANCE;
            }
            return null;
        }

        static final class JsonObjectConverter implements Converter<ResponseBody, JSONObject> {
            static final JsonObjectConverter INSTANCE = new JsonObjectConverter();
            @Override
            public JSONObject convert(ResponseBody response) throws IOException {
                try {
                    // Reads the whole body as a string. A body that is not a JSON object becomes a
                    // Gson JsonParseException, so doFailure classes it as ERROR_JSON.
                    return new JSONObject(response.string());
                } catch (JSONException e) {
                    throw new JsonParseException(e.getMessage());
                }
            }
        }

        static final class BitmapConverter implements Converter<ResponseBody, Bitmap> {
            static final BitmapConverter INSTANCE = new BitmapConverter();
            @Override
            public Bitmap convert(ResponseBody response) throws IOException {
                // The whole body is read into memory before decoding. decodeByteArray returns null
                // for data it cannot decode, and that null is turned into an IOException.
                byte[] bytes = response.bytes();
                if (bytes == null) {
                    throw new IOException("response is null");
                }
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap == null) {
                    throw new IOException("fail to decode response");
                }
                return bitmap;
            }

        }
    }

    public void stopHttpRequest(Object tag) {
        // The tag's group is removed from the map before it is unsubscribed. An unsubscribed
        // CompositeSubscription unsubscribes anything added to it later, so the next request with
        // this tag must start a fresh group.
        CompositeSubscription subscription = mSubscriptionMap.remove(tag);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public void stopAllHttpRequest() {
        // Values are copied before clearing so the loop does not run over the live map.
        List<CompositeSubscription> temp = new ArrayList<CompositeSubscription>(mSubscriptionMap.values());
        mSubscriptionMap.clear();
        for (CompositeSubscription subscription : temp) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }

    }


    /**
     * The tag's group stays in the map even after it becomes empty.
     */
    private void removeSubscription(Object tag, Subscription subscription) {
        CompositeSubscription composite = mSubscriptionMap.get(tag);
        if (composite != null) {
            composite.remove(subscription);
        }

    }

    /**
     * Creates the tag's group on first use. Tags are compared with equals and hashCode, so equal
     * tag strings share one group.
     */
    private void addSubscription(Object tag, Subscription subscription) {
        CompositeSubscription composite = mSubscriptionMap.get(tag);
        if (composite == null) {
            composite = new CompositeSubscription();
            mSubscriptionMap.put(tag, composite);
        }
        composite.add(subscription);
    }
}
