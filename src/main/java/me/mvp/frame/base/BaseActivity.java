/*
 * Base Activity that fetches the app component, sets the layout, binds views with ButterKnife,
 * registers with the event bus, and then hands off to create(); onDestroy undoes the event bus and
 * view binding.
 */
package me.mvp.frame.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import me.mvp.frame.di.component.AppComponent;
import me.mvp.frame.frame.IPresenter;

import org.simple.eventbus.EventBus;

/**
 * Activity 基类：绑定布局（ButterKnife）、注册事件总线，子类在 create() 中初始化
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected AppComponent component;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched first so that subclasses can use component in create().
        component = ((BaseApplication) getApplication()).getAppComponent();
        setContentView(getLayoutId());
        // Binding must follow setContentView, because ButterKnife looks up views in the inflated
        // layout.
        mUnbinder = ButterKnife.bind(this);
        // Registered before create(), so subscribers can receive events posted during setup;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        create(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    public abstract void create(Bundle savedInstanceState);

    public abstract int getLayoutId();

    public abstract IPresenter obtainPresenter();
}
