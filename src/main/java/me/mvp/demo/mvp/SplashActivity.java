/*
 * Entry screen that decides whether the user must accept the user and privacy agreements before
 * moving on to WelcomeActivity. create shows the agreement dialog only for non-Google-Play
 * channels where MySpUtils has no stored acceptance, and otherwise moves straight on. Accepting
 * records the acceptance, starts third-party SDKs and continues, while declining ends the process.
 * An exception while building the dialog also continues.
 */
package me.mvp.demo.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;

import me.mvp.demo.R;
import me.mvp.demo.app.AppConfiguration;
import me.mvp.demo.app.utils.ChannelUtils;
import me.mvp.demo.app.utils.MySpUtils;
import me.mvp.frame.base.BaseActivity;
import me.mvp.frame.frame.IPresenter;

public class SplashActivity extends BaseActivity {

    /**
     * Holds this activity so the anonymous spans and the dialog can build intents and views.
     */
    private Context mContext;

    @Override
    public void create(Bundle savedInstanceState) {
        mContext = this;

        // isShowUserPrivateProtocol is itself the non-Google-Play check, so the condition reduces
        // to a non-Play channel without recorded acceptance.
        if (isShowUserPrivateProtocol() && !ChannelUtils.isGooglePlay() && !MySpUtils.isAgreeProtocol()) {
            showPermissionTips();
        } else {
            nextSteps();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public IPresenter obtainPresenter() {
        return null;
    }

    /**
     * 用户协议
     */
    public void showPermissionTips() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            // Not cancelable, so back presses and outside taps cannot skip the choice.
            builder.setCancelable(false);
            final AlertDialog dialog = builder.create();
            // Shown before the custom layout is added so the dialog's window exists for
            // addContentView and findViewById.
            dialog.show();
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View layout = inflater.inflate(R.layout.layout_dialog_permission, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            TextView contentTxt = dialog.findViewById(R.id.tv_content);

            String protocol = "《" + getString(R.string.user_protocol) + "》";
            String privacy = "《" + getString(R.string.private_protocol) + "》";
            String content = getString(R.string.permission_tips_content, protocol, privacy);

            SpannableString spannableString = new SpannableString(content);

            // Each span covers the bracketed title where it appears in the formatted text. If
            // protocol is 6 characters and starts at index 12, the span runs from 12 up to 18,
            // with the end excluded.
            int startPosition = spannableString.toString().indexOf(protocol);
            int endPosition = protocol.length() + startPosition;
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    Intent intent = new Intent(mContext, UserProtocolActivity.class);
                    intent.putExtra("isUserProtocol", true);
                    ActivityUtils.startActivity(intent);
                }
            };
            spannableString.setSpan(clickableSpan, startPosition, endPosition, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // The privacy link reuses the same variables, and its target differs only in
            // isUserProtocol being false.
            startPosition = spannableString.toString().indexOf(privacy);
            endPosition = privacy.length() + startPosition;
            clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    Intent intent = new Intent(mContext, UserProtocolActivity.class);
                    intent.putExtra("isUserProtocol", false);
                    ActivityUtils.startActivity(intent);
                }
            };
            spannableString.setSpan(clickableSpan, startPosition, endPosition, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            contentTxt.setText(spannableString);
            // Without LinkMovementMethod the ClickableSpans would not receive taps.
            contentTxt.setMovementMethod(LinkMovementMethod.getInstance());
            // Declining closes the dialog and the activity, then System.exit(0) ends the whole
            // process.
            dialog.findViewById(R.id.cancel_button).setOnClickListener(v -> {
                dialog.dismiss();
                finish();
                System.exit(0);
            });

            // Third-party SDKs are started here only after the acceptance is stored, and then the
            // normal flow continues.
            dialog.findViewById(R.id.confirm_button).setOnClickListener(v -> {
                MySpUtils.setAgreeProtocol();
                AppConfiguration.initThirdSDK(getApplication());
                dialog.dismiss();
                nextSteps();
            });

            Window window = dialog.getWindow();
            Display display = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Width is 95 percent of the display width; for example, 1080 pixels gives 1026, with
            // the cast truncating any fraction.
            attributes.width = (int) (display.getWidth() * 0.95);
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
        } catch (Exception e) {
            nextSteps();
        }
    }


    /**
     * Finishing after starting WelcomeActivity removes the splash from the back stack.
     */
    private void nextSteps() {
        ActivityUtils.startActivity(WelcomeActivity.class);
        finish();
    }


    /**
     * True for every channel except Google Play.
     */
    public boolean isShowUserPrivateProtocol() {
        return !ChannelUtils.isGooglePlay();
    }

}
