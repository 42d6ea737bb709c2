// Stand-in for RxCache (io.rx_cache2.internal.RxCache), which no registry serves: written from its callers in
// me.mvp.frame (HttpModule builds it, RepositoryManager.obtainCacheService calls using()). It persists nothing:
// the real persistence(File, JolyglotGenerics) takes a JSON library adapter, here only the directory.
package io.rx_cache2.internal;

import java.io.File;
import java.lang.reflect.Proxy;

public final class RxCache {

    private RxCache() {
    }

    /**
     * An implementation of the providers interface whose every method returns its first argument, the loader
     * (Observable) the caller passes: no caching.
     */
    public <T> T using(Class<T> classProviders) {
        return classProviders.cast(Proxy.newProxyInstance(classProviders.getClassLoader(),
                new Class<?>[]{classProviders},
                (proxy, method, args) -> args != null && args.length > 0 ? args[0] : null));
    }

    /**
     * Unlike RxCache's Builder, there are no expiry or size settings.
     */
    public static final class Builder {

        /** nothing is persisted: the directory is not used */
        public RxCache persistence(File cacheDirectory) {
            return new RxCache();
        }
    }
}
