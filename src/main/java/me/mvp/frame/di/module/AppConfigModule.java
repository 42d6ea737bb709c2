package me.mvp.frame.di.module;

import android.app.Application;
import android.net.Uri;
import android.util.Log;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.util.ArrayList;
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
 * 全局配置：由应用通过 Builder 设置，没有设置的项使用默认值
 */
@Module
public class AppConfigModule {

    /** 没有设置 baseUrl 时使用（应用不发网络请求） */
    private static final String DEFAULT_BASE_URL = "http://localhost/";

    private final HttpUrl mApiUrl;
    private final BaseImageLoaderStrategy mLoaderStrategy;
    private final NetworkInterceptorHandler mHandler;
    private final List<Interceptor> mInterceptors;
    private final AppModule.GlobalErrorHandler mErrorHandler;
    private final File mCacheFile;
    private final Cache.Factory mCacheFactory;
    private final CookieJar mCookieJar;
    private final NetworkInterceptor.Level mPrintHttpLogLevel;
    private final AppModule.GsonConfiguration mGsonConfiguration;
    private final HttpModule.RetrofitConfiguration mRetrofitConfiguration;
    private final HttpModule.OkHttpConfiguration mOkHttpConfiguration;
    private final HttpModule.RxCacheConfiguration mRxCacheConfiguration;
    private final DBModule.DBConfiguration mDBConfiguration;

    private AppConfigModule(Builder builder) {
        this.mApiUrl = builder.apiUrl;
        this.mLoaderStrategy = builder.loaderStrategy;
        this.mHandler = builder.handler;
        this.mInterceptors = builder.interceptors;
        this.mErrorHandler = builder.errorHandler;
        this.mCacheFile = builder.cacheFile;
        this.mCacheFactory = builder.cacheFactory;
        this.mCookieJar = builder.cookieJar;
        this.mPrintHttpLogLevel = builder.printHttpLogLevel;
        this.mGsonConfiguration = builder.gsonConfiguration;
        this.mRetrofitConfiguration = builder.retrofitConfiguration;
        this.mOkHttpConfiguration = builder.okHttpConfiguration;
        this.mRxCacheConfiguration = builder.rxCacheConfiguration;
        this.mDBConfiguration = builder.dbConfiguration;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Provides
    HttpUrl provideBaseUrl() {
        return mApiUrl == null ? HttpUrl.get(DEFAULT_BASE_URL) : mApiUrl;
    }

    /**
     * 默认：ImageView.setImageURI（本地 file/content/android.resource 地址）
     */
    @Provides
    BaseImageLoaderStrategy provideBaseImageLoaderStrategy() {
        return mLoaderStrategy == null ? (context, imageView, url) -> imageView.setImageURI(Uri.parse(url)) : mLoaderStrategy;
    }

    @Provides
    NetworkInterceptorHandler provideNetworkHandler() {
        return mHandler == null ? NetworkInterceptorHandler.EMPTY : mHandler;
    }

    @Provides
    List<Interceptor> provideInterceptors() {
        return mInterceptors;
    }

    @Provides
    AppModule.GlobalErrorHandler provideErrorConfiguration() {
        return mErrorHandler == null ? (context, t) -> Log.w("GlobalErrorHandler", t) : mErrorHandler;
    }

    @Provides
    File provideCacheFile(Application application) {
        return mCacheFile == null ? application.getCacheDir() : mCacheFile;
    }

    @Provides
    Cache.Factory provideCacheFactory(Application application) {
        return mCacheFactory == null ? new Cache.Factory() {
            @Override
            public <K, V> Cache<K, V> build(int maxSize) {
                return new LruCache<>(maxSize);
            }
        } : mCacheFactory;
    }

    @Provides
    CookieJar provideCookieJar(Application application) {
        return mCookieJar == null ? CookieJar.NO_COOKIES : mCookieJar;
    }

    @Provides
    NetworkInterceptor.Level provideHttpLogLevel() {
        return mPrintHttpLogLevel == null ? NetworkInterceptor.Level.ALL : mPrintHttpLogLevel;
    }

    @Provides
    AppModule.GsonConfiguration provideGsonConfiguration() {
        return mGsonConfiguration == null ? (context, builder) -> {} : mGsonConfiguration;
    }

    @Provides
    HttpModule.RetrofitConfiguration provideRetrofitConfiguration() {
        return mRetrofitConfiguration == null ? (context, builder) -> {} : mRetrofitConfiguration;
    }

    @Provides
    HttpModule.OkHttpConfiguration provideOkHttpConfiguration() {
        return mOkHttpConfiguration == null ? (context, builder) -> {} : mOkHttpConfiguration;
    }

    @Provides
    HttpModule.RxCacheConfiguration provideRxCacheConfiguration() {
        return mRxCacheConfiguration == null ? (context, builder) -> {} : mRxCacheConfiguration;
    }

    @Provides
    DBModule.DBConfiguration provideDBConfiguration() {
        return mDBConfiguration == null ? (context, builder) -> {} : mDBConfiguration;
    }

    public static final class Builder {
        private HttpUrl apiUrl;
        private BaseImageLoaderStrategy loaderStrategy;
        private NetworkInterceptorHandler handler;
        private final List<Interceptor> interceptors = new ArrayList<>();
        private AppModule.GlobalErrorHandler errorHandler;
        private File cacheFile;
        private Cache.Factory cacheFactory;
        private CookieJar cookieJar;
        private NetworkInterceptor.Level printHttpLogLevel;
        private AppModule.GsonConfiguration gsonConfiguration;
        private HttpModule.RetrofitConfiguration retrofitConfiguration;
        private HttpModule.OkHttpConfiguration okHttpConfiguration;
        private HttpModule.RxCacheConfiguration rxCacheConfiguration;
        private DBModule.DBConfiguration dbConfiguration;

        private Builder() {
        }

        public Builder baseurl(String baseUrl) {
            this.apiUrl = HttpUrl.get(baseUrl);
            return this;
        }

        public Builder imageLoaderStrategy(BaseImageLoaderStrategy loaderStrategy) {
            this.loaderStrategy = loaderStrategy;
            return this;
        }

        public Builder networkHandler(NetworkInterceptorHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            this.interceptors.add(interceptor);
            return this;
        }

        public Builder globalErrorHandler(AppModule.GlobalErrorHandler errorHandler) {
            this.errorHandler = errorHandler;
            return this;
        }

        public Builder cacheFile(File cacheFile) {
            this.cacheFile = cacheFile;
            return this;
        }

        public Builder cacheFactory(Cache.Factory cacheFactory) {
            this.cacheFactory = cacheFactory;
            return this;
        }

        public Builder cookieJar(CookieJar cookieJar) {
            this.cookieJar = cookieJar;
            return this;
        }

        public Builder printHttpLogLevel(NetworkInterceptor.Level printHttpLogLevel) {
            this.printHttpLogLevel = printHttpLogLevel;
            return this;
        }

        public Builder gsonConfiguration(AppModule.GsonConfiguration gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public Builder retrofitConfiguration(HttpModule.RetrofitConfiguration retrofitConfiguration) {
            this.retrofitConfiguration = retrofitConfiguration;
            return this;
        }

        public Builder okHttpConfiguration(HttpModule.OkHttpConfiguration okHttpConfiguration) {
            this.okHttpConfiguration = okHttpConfiguration;
            return this;
        }

        public Builder rxCacheConfiguration(HttpModule.RxCacheConfiguration rxCacheConfiguration) {
            this.rxCacheConfiguration = rxCacheConfiguration;
            return this;
        }

        public Builder dbConfiguration(DBModule.DBConfiguration dbConfiguration) {
            this.dbConfiguration = dbConfiguration;
            return this;
        }

        public AppConfigModule build() {
            return new AppConfigModule(this);
        }
    }
}
