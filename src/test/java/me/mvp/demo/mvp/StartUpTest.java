/*
 * Robolectric tests of the start-up path. SplashActivity shows an agreement dialog on a first
 * launch and, once the user agrees or the dialog is skipped, starts WelcomeActivity and finishes.
 * WelcomeActivity starts MainActivity after a delay timed on the RxJava computation scheduler, and
 * MainActivity's buttons open the scan and group screens. Started activities are taken one at a
 * time from the application's shadow queue, so each check uses up the intent it reads. setUp
 * resets Devices and the default SPUtils store before every test, and tearDown removes any RxJava
 * scheduler hook.
 */
package me.mvp.demo.mvp;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import me.mvp.demo.Devices;
import me.mvp.demo.R;
import me.mvp.demo.app.utils.MySpUtils;
import me.mvp.demo.mvp.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    /**
     * Shared by the helpers and tests: nextStarted reads this application's shadow, and string
     * resources and assets are read through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Devices.reset();
        // Clears the default SPUtils store so an agreement saved by an earlier test does not skip
        // the dialog; laterStartOrGooglePlaySkipsAgreement clears it the same way to undo
        // setAgreeProtocol.
        SPUtils.getInstance().clear();
    }

    @After
    public void tearDown() {
        // Removes the TestScheduler installed by welcomeOpensMainAfterDelay so later tests get the
        // real computation scheduler.
        RxJavaPlugins.reset();
    }

    private Intent nextStarted() {
        // Returns and removes the next queued start, or null when none is queued, which the tests
        // use to prove that nothing was launched.
        return shadowOf(app).getNextStartedActivity();
    }

    private static void assertOpens(Class<? extends Activity> screen, Intent intent) {
        // Compares the class name of the intent's component; an intent without a component throws
        // a NullPointerException here rather than failing the assertion.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void firstStartAgreementOpensWelcome() {
        SplashActivity splash = Devices.open(SplashActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog text wraps each protocol title in 《 》 and passes both as the format arguments
        // of permission_tips_content.
        String protocol = "《" + app.getString(R.string.user_protocol) + "》";
        String privacy = "《" + app.getString(R.string.private_protocol) + "》";
        assertEquals(app.getString(R.string.permission_tips_content, protocol, privacy),
                ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // Until the user agrees, no screen may be started.
        assertNull(nextStarted());

        dialog.findViewById(R.id.confirm_button).performClick();
        Devices.idle(100);
        // Confirming must store the agreement, close the dialog, start WelcomeActivity and finish
        // the splash.
        assertTrue(MySpUtils.isAgreeProtocol());
        assertFalse(dialog.isShowing());
        assertOpens(WelcomeActivity.class, nextStarted());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterStartOrGooglePlaySkipsAgreement() {
        MySpUtils.setAgreeProtocol();
        assertTrue(Devices.open(SplashActivity.class).isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        assertOpens(WelcomeActivity.class, nextStarted());

        SPUtils.getInstance().clear();
        // Marks the app as installed by com.android.vending; with the agreement cleared again, the
        // splash must still skip the dialog because of that installer alone.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        assertTrue(Devices.open(SplashActivity.class).isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        assertOpens(WelcomeActivity.class, nextStarted());
    }

    @Test
    public void agreementLinksOpenProtocolPage() throws Exception {
        Devices.open(SplashActivity.class);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        String[] labels = {"《" + app.getString(R.string.user_protocol) + "》", "《" + app.getString(R.string.private_protocol) + "》"};
        // Exactly two clickable spans must exist; the loop pairs links[0] with the user protocol
        // label and links[1] with the privacy label.
        assertEquals(2, links.length);
        for (int i = 0; i < 2; i++) {
            assertEquals(labels[i], text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            links[i].onClick(content);
            Intent intent = nextStarted();
            assertOpens(UserProtocolActivity.class, intent);
            // The default is the opposite of the expected value, so a missing extra fails the
            // check: link 0 must send true and link 1 must send false.
            assertEquals(i == 0, intent.getBooleanExtra("isUserProtocol", i != 0));
            WebView webView = Devices.open(UserProtocolActivity.class, intent).findViewById(R.id.webview);
            // Both links are expected to load this same asset URL; only the extra tells them
            // apart.
            assertEquals("file:///android_asset/html/privacty.html", shadowOf(webView).getLastLoadedUrl());
        }
        try (Scanner page = new Scanner(app.getAssets().open("html/privacty.html"), "UTF-8")) {
            // The \A delimiter makes next() return the whole asset, which must contain Privacy
            // Policy; try-with-resources closes the asset stream.
            assertTrue(page.useDelimiter("\\A").next().contains("Privacy Policy"));
        }
    }

    @Test
    public void welcomeOpensMainAfterDelay() {
        TestScheduler clock = new TestScheduler();
        // Every request for the computation scheduler now gets the virtual clock, so the delay
        // passes only when advanceTimeBy moves it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        WelcomeActivity welcome = Devices.open(WelcomeActivity.class);
        // At 1499 ms nothing starts and the screen stays open; one more millisecond, 1500 ms in
        // all, must start MainActivity and finish the welcome screen.
        clock.advanceTimeBy(1499, TimeUnit.MILLISECONDS);
        Devices.idle(10);
        assertNull(nextStarted());
        assertFalse(welcome.isFinishing());

        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        Devices.idle(10);
        assertOpens(MainActivity.class, nextStarted());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void homeEntriesOpenScanAndGroups() {
        MainActivity main = Devices.open(MainActivity.class);
        // Each click is checked against the next queued start straight after it, so a start from
        // the wrong button fails at once.
        main.findViewById(R.id.btn_scan_device).performClick();
        assertOpens(ScanBluetoothActivity.class, nextStarted());
        main.findViewById(R.id.btn_group_manager).performClick();
        assertOpens(GroupMannagerActivity.class, nextStarted());
    }
}
