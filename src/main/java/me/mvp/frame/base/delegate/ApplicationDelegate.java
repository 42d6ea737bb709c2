/*
 * Injects the app-wide ActivityLifecycle callback from Dagger and registers it with the
 * Application; onTerminate removes it.
 */
package me.mvp.frame.base.delegate;

import android.app.Application;

import javax.inject.Inject;

import me.mvp.frame.di.component.AppComponent;
import me.mvp.frame.integration.ActivityLifecycle;

/**
 * Application 的代理：注入并注册全局的 Activity 生命周期回调
 */
public class ApplicationDelegate {

    @Inject
    ActivityLifecycle activityLifecycle;

    private final Application mApplication;

    public ApplicationDelegate(Application application) {
        this.mApplication = application;
    }

    public void onCreate(AppComponent appComponent) {
        // Injection must come first, because activityLifecycle is null until the component fills
        // it.
        appComponent.inject(this);
        mApplication.registerActivityLifecycleCallbacks(activityLifecycle);
    }

    public void onTerminate() {
        // The null check covers termination before onCreate injected the field.
        if (activityLifecycle != null) {
            mApplication.unregisterActivityLifecycleCallbacks(activityLifecycle);
        }
    }
}
