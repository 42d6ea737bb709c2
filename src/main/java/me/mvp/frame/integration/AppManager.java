/*
 * Keeps activities in start order and tracks the one in front. List changes are synchronized and
 * getActivityList hands out a copy, so callers can iterate it while activities are added or
 * removed.
 */
package me.mvp.frame.integration;

import android.app.Activity;
import android.app.Application;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * 管理所有已启动的 Activity（由 ActivityLifecycle 维护）
 */
public class AppManager {

    private final Application mApplication;
    private final List<Activity> mActivityList = new LinkedList<>();
    private Activity mCurrentActivity;

    @Inject
    public AppManager(Application application) {
        this.mApplication = application;
    }

    public synchronized void addActivity(Activity activity) {
        // contains() compares by equals, so a repeated create callback for the same instance adds
        // it only once.
        if (!mActivityList.contains(activity)) {
            mActivityList.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        mActivityList.remove(activity);
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    /**
     * 所有未销毁的 Activity，按启动顺序
     */
    public synchronized List<Activity> getActivityList() {
        // Returns a new list on every call; editing it does not change the managed list.
        return new LinkedList<>(mActivityList);
    }

    /**
     * 当前在前台的 Activity，没有时为 null
     */
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.mCurrentActivity = currentActivity;
    }

    public Application getApplication() {
        return mApplication;
    }
}
