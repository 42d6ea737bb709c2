/*
 * Once registered with the Application, these lifecycle callbacks keep AppManager's activity list
 * and current activity in step. Creation adds an activity and resume marks it current. Pause
 * clears the mark only if the pausing activity holds it, and destruction removes the activity.
 */
package me.mvp.frame.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import javax.inject.Inject;

import me.mvp.frame.integration.cache.Cache;

/**
 * 全局的 Activity 生命周期回调：把 Activity 交给 AppManager 管理
 */
public class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {

    private final Application mApplication;
    private final AppManager mAppManager;
    // 全局存储容器（AppComponent.extras()）
    private final Cache<String, Object> mExtras;

    @Inject
    public ActivityLifecycle(Application application, AppManager appManager, Cache<String, Object> extras) {
        this.mApplication = application;
        this.mAppManager = appManager;
        this.mExtras = extras;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mAppManager.addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mAppManager.setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The check stops a late pause from wiping the mark when another activity has already
        // resumed; with A paused before B resumes, it simply clears the mark and B's resume sets
        // it again.
        if (mAppManager.getCurrentActivity() == activity) {
            mAppManager.setCurrentActivity(null);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // removeActivity also clears the current mark if it points to this activity, so a
        // destroyed activity is not left as current.
        mAppManager.removeActivity(activity);
    }
}
