/*
 * A pair of hooks around each HTTP exchange. HttpModule calls onHttpRequestBefore from an
 * application interceptor and sends whatever request it returns. NetworkInterceptor hands OkHttp
 * the result of onHttpResultResponse. EMPTY returns both arguments unchanged.
 */
package me.mvp.frame.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 全局的网络请求处理：在请求发出前和拿到结果后各调用一次
 */
public interface NetworkInterceptorHandler {

    /**
     * 请求发出前，可返回修改后的请求（如加入 token）
     */
    Request onHttpRequestBefore(Interceptor.Chain chain, Request request);

    /**
     * 拿到结果后，可返回修改后的响应
     */
    Response onHttpResultResponse(Interceptor.Chain chain, Response response);

    /**
     * 不做任何处理
     */
    NetworkInterceptorHandler EMPTY = new NetworkInterceptorHandler() {
        @Override
        public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
            return request;
        }

        @Override
        public Response onHttpResultResponse(Interceptor.Chain chain, Response response) {
            return response;
        }
    };
}
