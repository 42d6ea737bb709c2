/*
 * Lists the app-wide objects that the dependency graph hands out. Each getter returns one provided
 * object, and inject() fills the injected fields of an ApplicationDelegate. Callers get the shared
 * Gson, OkHttpClient, caches and activity manager through it instead of building their own.
 */
package me.mvp.frame.di.component;

import android.app.Application;

import com.google.gson.Gson;

import java.io.File;

import me.mvp.frame.base.delegate.ApplicationDelegate;
import me.mvp.frame.db.DBManager;
import me.mvp.frame.di.module.AppModule;
import me.mvp.frame.integration.AppManager;
import me.mvp.frame.integration.IRepositoryManager;
import me.mvp.frame.integration.cache.Cache;
import me.mvp.frame.widget.imageloader.ImageLoader;

import okhttp3.OkHttpClient;

/**
 * 全局组件，由 DaggerAppComponent（已生成并提交）实现。
 * 不加 @Component：Dagger 不能再生成一个 DaggerAppComponent。
 * 模块：AppModule, HttpModule, AppConfigModule, DBModule
 */
public interface AppComponent {

    Application getApplication();

    /** 用于管理网络请求层 */
    IRepositoryManager getRepositoryManager();

    Gson getGson();

    OkHttpClient getOkHttpClient();

    /** 全局错误处理 */
    AppModule.GlobalErrorHandler getGlobalErrorHandler();

    /** 图片加载 */
    ImageLoader getImageLoader();

    /** 缓存目录 */
    File getCacheFile();

    /** 管理所有 Activity */
    AppManager appManager();

    /** 数据库 */
    DBManager dbManager();

    /** 全局存储容器 */
    Cache<String, Object> extras();

    /**
     * This is the factory that the extras cache and RepositoryManager's service caches are built
     * from, and AppConfigModule binds it to LruCache.
     */
    Cache.Factory cacheFactory();

    void inject(ApplicationDelegate applicationDelegate);
}
