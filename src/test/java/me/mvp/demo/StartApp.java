package me.mvp.demo;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start on its host (Robolectric): resolves the manifest's MAIN/LAUNCHER activity as a launcher does,
 * starts it and follows a first-time user — accepts the agreement, lets the welcome delay pass — printing each
 * screen it reaches, until a screen opens no other.
 * Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Limited to the app's own package, so only its launcher activity resolves.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(app, launcher.activityInfo.name);
        // Ends when nextScreen finds no new screen within its wait.
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            print(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
            // getLatestDialog can return a dialog from an earlier screen, so only one still
            // showing is answered.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                print("  dialog", dialog.getWindow().getDecorView());
                // Assumes the showing dialog has confirm_button and that it is a TextView.
                View confirm = dialog.findViewById(R.id.confirm_button);
                System.out.println("  -> " + ((TextView) confirm).getText());
                confirm.performClick();
            }
            intent = nextScreen(app);
        }
    }

    /** Waits up to 3 s for the next screen: the app's delays run on the main looper or on RxJava's timer threads. */
    private static Intent nextScreen(Application app) throws InterruptedException {
        // Each of the 30 rounds gives 100 ms of looper time plus 100 ms of real sleep, about 3 s
        // on each clock.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            // Real time lets RxJava's timer threads fire, since idling the looper alone does not
            // advance them.
            Thread.sleep(100);
        }
        return null;
    }

    private static void print(String title, View root) {
        System.out.println("== " + title);
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A hidden view hides its whole subtree, so its children are not printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
