// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves: written from its only
// caller, WelcomeActivity, which just creates it (`new RxPermissions(this)`) and requests nothing.
package com.tbruyelle.rxpermissions2;

import androidx.fragment.app.FragmentActivity;

/**
 * Unlike RxPermissions, there are no request methods.
 */
public class RxPermissions {

    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        this.mActivity = activity;
    }
}
