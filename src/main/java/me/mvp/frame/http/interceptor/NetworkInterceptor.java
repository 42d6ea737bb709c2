/*
 * An OkHttp network interceptor that logs each request before sending it and each response after
 * it arrives, depending on Level, then lets NetworkInterceptorHandler replace the response. Timing
 * covers only chain.proceed, so it measures the exchange as seen from this point in the chain.
 */
package me.mvp.frame.http.interceptor;

import android.app.Application;
import android.util.Log;

import java.io.IOException;

import javax.inject.Inject;

import me.mvp.frame.http.NetworkInterceptorHandler;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络拦截器：按 Level 打印请求和响应，并把响应交给 NetworkInterceptorHandler
 */
public class NetworkInterceptor implements Interceptor {

    private static final String TAG = "NetworkInterceptor";

    public enum Level {
        /** 不打印 */
        NONE,
        /** 只打印请求 */
        REQUEST,
        /** 只打印响应 */
        RESPONSE,
        /** 打印请求和响应 */
        ALL
    }

    private final Application mApplication;
    private final NetworkInterceptorHandler mHandler;
    private final Level mLevel;

    @Inject
    public NetworkInterceptor(Application application, NetworkInterceptorHandler handler, Level level) {
        this.mApplication = application;
        this.mHandler = handler;
        this.mLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // REQUEST and ALL log the method, URL and headers only; the body is never read, so it
        // stays consumable.
        if (mLevel == Level.REQUEST || mLevel == Level.ALL) {
            Log.d(TAG, "--> " + request.method() + " " + request.url() + "\n" + request.headers());
        }

        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Converts nanoseconds to milliseconds by integer division, so 2,999,999 ns gives 2 ms.
        long tookMs = (System.nanoTime() - start) / 1000000L;

        if (mLevel == Level.RESPONSE || mLevel == Level.ALL) {
            Log.d(TAG, "<-- " + response.code() + " " + response.request().url() + " (" + tookMs + "ms)\n" + response.headers());
        }
        // Logging happens before the handler runs, so if the handler replaces the response, the
        // log shows the original.
        return mHandler.onHttpResultResponse(chain, response);
    }
}
