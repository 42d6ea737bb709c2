/*
 * Builds the network stack in order. First comes an OkHttpClient with 10-second connect and read
 * timeouts, the cookie jar, the logging NetworkInterceptor as a network interceptor, and the
 * handler's request rewrite plus any extra interceptors as application interceptors. Next is a
 * Retrofit on that client with the base URL, the RxJava2 call adapter and the Gson converter. Last
 * is an RxCache stored in an RxCache folder inside the cache directory. Every builder passes
 * through its configuration hook just before it is built, so the hooks can override the defaults
 * set here.
 */
package me.mvp.frame.di.module;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import io.rx_cache2.internal.RxCache;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;

import me.mvp.frame.http.NetworkInterceptorHandler;
import me.mvp.frame.http.interceptor.NetworkInterceptor;

import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class HttpModule {

    private static final int TIME_OUT = 10;

    @Provides
    Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Provides
    OkHttpClient.Builder provideOkHttpClientBuilder() {
        return new OkHttpClient.Builder();
    }

    @Provides
    Interceptor provideNetworkInterceptor(NetworkInterceptor interceptor) {
        return interceptor;
    }

    @Provides
    OkHttpClient provideClient(Application application, OkHttpConfiguration configuration, OkHttpClient.Builder builder,
                               Interceptor intercept, NetworkInterceptorHandler handler, List<Interceptor> interceptors,
                               CookieJar cookieJar) {
        // Application interceptors run before network interceptors, so NetworkInterceptor logs the
        // request after the handler has rewritten it. The rewrite lambda is added before the extra
        // interceptors, so it runs first of them. NetworkInterceptor later passes responses to the
        // same handler's onHttpResultResponse.
        builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .cookieJar(cookieJar)
                .addNetworkInterceptor(intercept)
                // 请求发出前交给 handler 处理
                .addInterceptor(chain -> chain.proceed(handler.onHttpRequestBefore(chain, chain.request())));
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        // The hook runs after these defaults, so it can replace the timeouts and the cookie jar
        // and add further interceptors.
        configuration.configOkHttp(application, builder);
        return builder.build();
    }

    @Provides
    Retrofit provideRetrofit(Application application, RetrofitConfiguration configuration, Retrofit.Builder builder,
                             OkHttpClient client, HttpUrl httpUrl, Gson gson) {
        builder.baseUrl(httpUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
        configuration.configRetrofit(application, builder);
        return builder.build();
    }

    /**
     * RxCache 的缓存目录（在全局缓存目录下）
     */
    @Provides
    @Named("RxCacheDirectory")
    File provideRxCacheDirectory(File cacheDir) {
        File cacheDirectory = new File(cacheDir, "RxCache");
        // The result of mkdirs() is ignored; it also returns false when the folder already exists.
        cacheDirectory.mkdirs();
        return cacheDirectory;
    }

    @Provides
    RxCache provideRxCache(Application application, RxCacheConfiguration configuration,
                           @Named("RxCacheDirectory") File cacheDirectory) {
        RxCache.Builder builder = new RxCache.Builder();
        configuration.configRxCache(application, builder);
        // persistence() is called last and returns the built RxCache, after the hook has set its
        // options.
        return builder.persistence(cacheDirectory);
    }

    public interface RetrofitConfiguration {
        void configRetrofit(Context context, Retrofit.Builder builder);
    }

    public interface OkHttpConfiguration {
        void configOkHttp(Context context, OkHttpClient.Builder builder);
    }

    public interface RxCacheConfiguration {
        void configRxCache(Context context, RxCache.Builder builder);
    }
}
