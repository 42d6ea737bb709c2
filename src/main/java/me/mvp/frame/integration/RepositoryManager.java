/*
 * Turns service interfaces into implementations once and then reuses them. The first request for
 * an interface builds it with Retrofit.create or RxCache.using and stores it under the interface's
 * canonical name; later requests return the stored object. Each kind has its own cache of up to
 * 150 entries from the injected factory.
 */
package me.mvp.frame.integration;

import android.app.Application;
import android.content.Context;

import io.rx_cache2.internal.RxCache;

import javax.inject.Inject;

import me.mvp.frame.integration.cache.Cache;

import retrofit2.Retrofit;

/**
 * 创建并缓存 Retrofit 服务和 RxCache 缓存服务
 */
public class RepositoryManager implements IRepositoryManager {

    private static final int SERVICE_CACHE_SIZE = 150;

    private final Application mApplication;
    private final Retrofit mRetrofit;
    private final RxCache mRxCache;
    private final Cache<String, Object> mRetrofitServiceCache;
    private final Cache<String, Object> mCacheServiceCache;

    @Inject
    public RepositoryManager(Application application, Retrofit retrofit, RxCache rxCache, Cache.Factory cacheFactory) {
        this.mApplication = application;
        this.mRetrofit = retrofit;
        this.mRxCache = rxCache;
        this.mRetrofitServiceCache = cacheFactory.build(SERVICE_CACHE_SIZE);
        this.mCacheServiceCache = cacheFactory.build(SERVICE_CACHE_SIZE);
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        // The whole get-then-put runs under the lock, so two threads asking for the same interface
        // get one instance. If an entry is evicted after more than 150 interfaces, it is created
        // again on its next request.
        T retrofitService = (T) mRetrofitServiceCache.get(service.getCanonicalName());
        if (retrofitService == null) {
            retrofitService = mRetrofit.create(service);
            mRetrofitServiceCache.put(service.getCanonicalName(), retrofitService);
        }
        return retrofitService;
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized <T> T obtainCacheService(Class<T> cache) {
        T cacheService = (T) mCacheServiceCache.get(cache.getCanonicalName());
        if (cacheService == null) {
            // This follows the same pattern, but the object comes from RxCache and lives in a
            // separate cache, so one interface name can be cached as both kinds.
            cacheService = mRxCache.using(cache);
            mCacheServiceCache.put(cache.getCanonicalName(), cacheService);
        }
        return cacheService;
    }

    @Override
    public Context getContext() {
        return mApplication;
    }
}
