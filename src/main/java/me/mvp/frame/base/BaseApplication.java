/*
 * Base Application that initializes utilcode, builds the Dagger AppComponent, and then lets
 * ApplicationDelegate register the global Activity lifecycle callbacks.
 */
package me.mvp.frame.base;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import me.mvp.frame.base.delegate.ApplicationDelegate;
import me.mvp.frame.di.component.AppComponent;
import me.mvp.frame.di.component.DaggerAppComponent;
import me.mvp.frame.di.module.AppConfigModule;
import me.mvp.frame.di.module.AppModule;

/**
 * Application 基类：启动时构建全局 AppComponent，并注册 Activity 生命周期回调
 */
public class BaseApplication extends Application {

    private AppComponent mAppComponent;
    private ApplicationDelegate mApplicationDelegate;

    @Override
    public void onCreate() {
        super.onCreate();
        // Robolectric 不创建 manifest 中的 provider，这里手动初始化 utilcode
        Utils.init(this);
        // The component must exist before any Activity or DBHelper call, since both get it through
        // getAppComponent.
        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .appConfigModule(new AppConfigModule())
                .build();
        // The delegate is created after the component, because its onCreate injects its fields
        // from it.
        mApplicationDelegate = new ApplicationDelegate(this);
        mApplicationDelegate.onCreate(mAppComponent);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (mApplicationDelegate != null) {
            mApplicationDelegate.onTerminate();
        }
    }

    public AppComponent getAppComponent() {
        // Null until onCreate has run.
        return mAppComponent;
    }
}
