/*
 * Shows the user protocol page. The layout supplies a WebView bound into mWebview, and create()
 * sets the title and loads a bundled HTML file from the app's assets.
 */
package me.mvp.demo.mvp;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import me.mvp.demo.R;
import me.mvp.frame.base.BaseActivity;
import me.mvp.frame.frame.IPresenter;

public class UserProtocolActivity extends BaseActivity {


    @BindView(R.id.webview)
    WebView mWebview;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_protocol;
    }

    @Override
    public IPresenter obtainPresenter() {
        // Returns null because this screen uses no presenter.
        return null;
    }

    @Override
    public void create(Bundle savedInstanceState) {
        setTitle(R.string.private_user_protcol);
        mWebview.loadUrl("file:///android_asset/html/privacty.html");
    }
}
