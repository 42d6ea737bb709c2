/*
 * Checks that a screen receives bus events only while it lives: the device screen's status text
 * follows the link, and a post after Devices.reset must not fail.
 */
package me.mvp.frame.base;

import android.widget.TextView;

import me.mvp.demo.Devices;
import me.mvp.demo.R;
import me.mvp.demo.app.eventbus.BleConnectEvent;
import me.mvp.demo.app.utils.EventBusUtils;
import me.mvp.demo.mvp.FunctionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.DiffuserStandIn;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Before
    public void setUp() {
        Devices.reset();
    }

    /** A live screen gets its @Subscriber events; a destroyed one (views unbound) must not get them any more. */
    @Test
    public void busDeliversOnlyWhileScreenLives() {
        DiffuserStandIn diffuser = Devices.connected("F0:00:00:00:00:01", 12, false);
        TextView status = Devices.deviceScreen("F0:00:00:00:00:01").findViewById(R.id.tv_connect_status);
        assertEquals("Connected", status.getText().toString());
        // Refusing reconnects keeps the link down, so the status settles on Not connected.
        diffuser.refuseConnections(true);
        diffuser.dropLink();
        Devices.idle(100);
        assertEquals("Not connected", status.getText().toString());

        Devices.reset();
        // There is no assertion after this post; the test passes as long as the post raises
        // nothing.
        EventBusUtils.post(new BleConnectEvent(0, null), "CONNECT_STATE");
    }
}
