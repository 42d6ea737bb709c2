/*
 * Shows the welcome layout for 1.5 seconds, then opens MainActivity and finishes itself. create()
 * builds an RxPermissions helper and starts a 1500 ms RxJava timer whose tick is delivered on the
 * main thread, where the switch happens. onDestroy() disposes the timer, so leaving early cancels
 * the switch, and it also drops the helper.
 */
package me.mvp.demo.mvp;

import android.content.Intent;
import android.os.Bundle;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import me.mvp.demo.R;
import me.mvp.demo.mvp.main.MainActivity;
import me.mvp.frame.base.BaseActivity;
import me.mvp.frame.frame.IPresenter;

public class WelcomeActivity extends BaseActivity {


    private RxPermissions rxPermissions;
    private Disposable mTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public IPresenter obtainPresenter() {
        return null;
    }

    @Override
    public void create(Bundle savedInstanceState) {
        rxPermissions = new RxPermissions(this);
        startNextActivity();
    }


    private void startNextActivity() {
        mTimer = Observable.timer(1500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    startActivity(new Intent(this, MainActivity.class));
                    // Finishing here removes the welcome screen, so pressing back from
                    // MainActivity does not return to it.
                    finish();
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mTimer.dispose();
        this.rxPermissions = null;
    }
}
