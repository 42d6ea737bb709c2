/*
 * Hands out service interfaces backed by Retrofit or RxCache, plus the Context they belong to.
 */
package me.mvp.frame.integration;

import android.content.Context;

/**
 * 网络请求层的管理：Retrofit 服务和 RxCache 缓存服务
 */
public interface IRepositoryManager {

    <T> T obtainRetrofitService(Class<T> service);

    <T> T obtainCacheService(Class<T> cache);

    Context getContext();
}
