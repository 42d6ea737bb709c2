/*
 * Provides the Application passed to its constructor, plus objects built with it. These are a Gson
 * created after the GsonConfiguration hook has adjusted a fresh GsonBuilder, the RepositoryManager
 * bound to its interface, and a global extras cache of up to 100 entries made by the injected
 * Cache.Factory.
 */
package me.mvp.frame.di.module;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import me.mvp.frame.integration.IRepositoryManager;
import me.mvp.frame.integration.RepositoryManager;
import me.mvp.frame.integration.cache.Cache;

@Module
public class AppModule {

    private static final int EXTRAS_SIZE = 100;

    private final Application mApplication;

    public AppModule(Application application) {
        this.mApplication = application;
    }

    @Provides
    Application provideApplication() {
        return mApplication;
    }

    @Provides
    Gson provideGson(Application application, GsonConfiguration configuration) {
        GsonBuilder builder = new GsonBuilder();
        // The hook runs before create(), so its settings end up in the returned Gson; the empty
        // default hook gives a plain Gson.
        configuration.configGson(application, builder);
        return builder.create();
    }

    @Provides
    IRepositoryManager provideRepositoryManager(RepositoryManager repositoryManager) {
        return repositoryManager;
    }

    /**
     * 全局存储容器
     */
    @Provides
    Cache<String, Object> provideExtras(Cache.Factory cacheFactory) {
        return cacheFactory.build(EXTRAS_SIZE);
    }

    public interface GsonConfiguration {
        void configGson(Context context, GsonBuilder builder);
    }

    /**
     * 全局错误处理
     */
    public interface GlobalErrorHandler {
        void handleError(Context context, Throwable t);
    }
}
