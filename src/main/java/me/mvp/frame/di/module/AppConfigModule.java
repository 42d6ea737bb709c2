/*
 * Supplies the app-specific values that the framework modules need, all set to inert defaults.
 * These are a localhost base URL, no extra interceptors, no cookies, a pass-through request
 * handler, a log-only error handler, and configuration hooks that leave their builders untouched.
 * AppModule, HttpModule and DBModule call each hook on a builder just before building it, so
 * customising Gson, OkHttp, Retrofit, RxCache or the database config happens here.
 */
package me.mvp.frame.di.module;

import android.app.Application;
import android.net.Uri;
import android.util.Log;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.util.Collections;
import java.util.List;

import me.mvp.frame.http.NetworkInterceptorHandler;
import me.mvp.frame.http.interceptor.NetworkInterceptor;
import me.mvp.frame.integration.cache.Cache;
import me.mvp.frame.integration.cache.LruCache;
import me.mvp.frame.widget.imageloader.BaseImageLoaderStrategy;

import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

/**
 * 全局配置：应用不发网络请求，各项使用默认值
 */
@Module
public class AppConfigModule {

    private static final String BASE_URL = "http://localhost/";

    @Provides
    HttpUrl provideBaseUrl() {
        // HttpUrl.get throws IllegalArgumentException on a malformed URL, so BASE_URL must stay a
        // full http(s) URL. Retrofit also requires the base URL to end in a slash.
        return HttpUrl.get(BASE_URL);
    }

    /**
     * ImageView.setImageURI（本地 file/content/android.resource 地址）
     */
    @Provides
    BaseImageLoaderStrategy provideBaseImageLoaderStrategy() {
        // The url is parsed as-is and the context is ignored, so only addresses that ImageView can
        // open itself will load. setImageURI decodes on the calling thread.
        return (context, imageView, url) -> imageView.setImageURI(Uri.parse(url));
    }

    @Provides
    NetworkInterceptorHandler provideNetworkHandler() {
        return NetworkInterceptorHandler.EMPTY;
    }

    @Provides
    List<Interceptor> provideInterceptors() {
        return Collections.emptyList();
    }

    @Provides
    AppModule.GlobalErrorHandler provideErrorConfiguration() {
        return (context, t) -> Log.w("GlobalErrorHandler", t);
    }

    @Provides
    File provideCacheFile(Application application) {
        return application.getCacheDir();
    }

    @Provides
    Cache.Factory provideCacheFactory(Application application) {
        return new Cache.Factory() {
            @Override
            public <K, V> Cache<K, V> build(int maxSize) {
                // Each cache built by this factory drops its least recently accessed entry once it
                // holds more than maxSize entries.
                return new LruCache<>(maxSize);
            }
        };
    }

    @Provides
    CookieJar provideCookieJar(Application application) {
        return CookieJar.NO_COOKIES;
    }

    @Provides
    NetworkInterceptor.Level provideHttpLogLevel() {
        return NetworkInterceptor.Level.ALL;
    }

    @Provides
    AppModule.GsonConfiguration provideGsonConfiguration() {
        return (context, builder) -> {};
    }

    @Provides
    HttpModule.RetrofitConfiguration provideRetrofitConfiguration() {
        return (context, builder) -> {};
    }

    @Provides
    HttpModule.OkHttpConfiguration provideOkHttpConfiguration() {
        return (context, builder) -> {};
    }

    @Provides
    HttpModule.RxCacheConfiguration provideRxCacheConfiguration() {
        return (context, builder) -> {};
    }

    @Provides
    DBModule.DBConfiguration provideDBConfiguration() {
        return (context, builder) -> {};
    }
}
