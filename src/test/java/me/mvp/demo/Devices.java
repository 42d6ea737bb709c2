package me.mvp.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import butterknife.internal.DebouncingOnClickListener;

import me.mvp.demo.db.DBHelper;
import me.mvp.demo.entity.YoyouDevice;
import me.mvp.demo.mvp.FunctionActivity;
import me.mvp.demo.yoyo.YoYoBlutoothConnection;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.DiffuserStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: screens opened as the app opens them, stand-in diffusers in range, a device connected through the
 * app's own Bluetooth layer. The app's singletons (link, event bus, stand-ins) outlive a test: call reset() first.
 */
public final class Devices {

    /**
     * Every screen opened through open(). The list is static, so reset() in a later test can
     * destroy the screens still alive.
     */
    private static final List<ActivityController<?>> sOpened = new ArrayList<>();

    /**
     * Closes the screens earlier tests opened (so they leave the event bus), takes the stand-ins out of range and
     * re-enables ButterKnife's clicks (a test that ends right after a click drops the message that would).
     */
    public static void reset() {
        try {
            // This is ButterKnife's private static flag, so it can only be set by reflection.
            Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicksEnabled.setAccessible(true);
            clicksEnabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        for (ActivityController<?> controller : sOpened) {
            // Skips screens already destroyed. The lifecycle is walked down from resumed, where
            // setup() left it.
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        sOpened.clear();
        DiffuserStandIn.clearRange();
    }

    /** Starts the screen an intent names (e.g. one the app started), through its whole start-up. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        // Recorded before returning, so reset() can close the screen even if the test fails later.
        sOpened.add(controller);
        return controller.get();
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Runs the main looper for the given time (app delays, the stand-in's answers). */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** A "Youyou" stand-in in range, saved as a scan saves it and connected through YoYoBlutoothConnection. */
    public static DiffuserStandIn connected(String mac, int deviceType, boolean threeGroups) {
        DiffuserStandIn diffuser = new DiffuserStandIn("Youyou", mac, deviceType, threeGroups);
        DiffuserStandIn.placeInRange(diffuser);
        YoyouDevice device = new YoyouDevice();
        device.setAddress(mac);
        device.setDeviceType(deviceType);
        // Saved before connecting, as a scan would have saved it.
        DBHelper.insertYoyouDevice(device);
        YoYoBlutoothConnection.getInstance().connect(mac);
        // Lets the connect and notification callbacks run on the main looper.
        idle(100);
        return diffuser;
    }

    /** The device screen of mac, once its status request is answered. */
    public static FunctionActivity deviceScreen(String mac) {
        FunctionActivity screen = open(FunctionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FunctionActivity.class).putExtra("address", mac));
        // 600 ms lets the status request go out and its answer reach the screen.
        idle(600);
        return screen;
    }
}
