package com.minonix.basic.net;

import android.content.Context;

import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.error.NetError;

import java.util.Map;

/**
 * Static facade over the RetrofitRequest singleton; init must run before any request or cancel
 * call.
 */
public class HttpRequest{

	/**
	 * 初始化RetrofitRequest
	 * @param context 上下文
	 */
	public static void init(Context context){
		RetrofitRequest.getInstance().init(context);
	}

	/**
	 * 发送请求
	 * @param tag          下载请求标志，也代表该下载属于哪个类 如 this.class.toString
	 * @param url          请求网址
	 * @param reqData      请求参数
	 * @param builder      ResultBuilder ,构建HTTP请求结果
	 * @param listener     监听结果
	 */
	public static void post(Context tag, String url, Object reqData,
							ResultBuilder builder,
							ResultListener listener) {
		// The Context is reduced to String.valueOf(tag), so requests are grouped by that string
		// and a null context becomes "null".
		RetrofitRequest.getInstance().post(String.valueOf(tag), url, reqData, builder, listener);
	}
    public static void post(Context tag, String url, Object reqData,
                            ResultListener listener) {
		// Same as the full overload, with DataBuilder.getObjectDataBuilder() as the builder.
		post(tag,url,reqData,DataBuilder.getObjectDataBuilder(),listener);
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
	public static void update(Context tag, String url, String filePath, String mediaType,
							  Object reqData,
							  ResultBuilder builder,
							  ResultListener listener){
		RetrofitRequest.getInstance().update(String.valueOf(tag), url, filePath, mediaType, reqData, builder, listener);
	}

	/**
	 * FORM表单形式请求 application/x-www-form-urlencoded 格式
	 * @param tag 下载请求标志，也代表该下载属于哪个类 如 this.class.toString
	 * @param url 请求url
	 * @param reqData 请求参数
	 * @param builder ResultBuilder ,构建HTTP请求结果
	 * @param listener 监听结果
	 */
	public static void postForm(Context tag, String url, Map<String,String> reqData,
								ResultBuilder builder,
								ResultListener listener){
		RetrofitRequest.getInstance().postForm(String.valueOf(tag), url, reqData,builder,listener);
	}

	/**
	 * 创建结果
	 * @param <T> 服务端请求结果类型
	 */
	public static abstract class ResultBuilder<T> {
        /**
         * Runs on the IO thread after the response arrives; a thrown NetError reaches the listener
         * as code -1 with the internal-error text.
         */
        protected abstract ResultSupport buildResult(T response) throws NetError;
	}

	/**
	 * 取消HTTP请求
	 * @param tag 下载请求标志，也代表该下载属于哪个类 如 this.class.toString
	 */
	public static void stopHttpRequest(Context tag){
		// Cancels only requests posted with a Context whose string form matches; the listener gets
		// no callback for them.
		RetrofitRequest.getInstance().stopHttpRequest(String.valueOf(tag));
	}

	/**
	 * 取消所有HTTP请求
	 */
	public static void stopAllHttpRequest(){
		RetrofitRequest.getInstance().stopAllHttpRequest();
	}
}
