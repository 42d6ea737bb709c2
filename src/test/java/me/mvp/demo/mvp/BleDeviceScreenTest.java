/*
 * Drives FunctionActivity against a diffuser connected through Devices. The screen's view choice
 * depends on the saved type: type 12 shows the tv_youliang_warn text and hides ll_layout_f, and
 * type 15 does the reverse.
 */
package me.mvp.demo.mvp;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;

import me.mvp.demo.Devices;
import me.mvp.demo.R;
import me.mvp.demo.yoyo.YoYoBlutoothConnection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.DiffuserStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BleDeviceScreenTest {

    @Before
    public void setUp() {
        Devices.reset();
    }

    @Test
    public void showsStatusAndSwitches() {
        String mac = "5A:00:00:00:01:01";
        DiffuserStandIn diffuser = Devices.connected(mac, 12, false);
        FunctionActivity screen = Devices.deviceScreen(mac);
        // Byte 1 of the last frame is the command; 0x01 is the status request the screen sends on
        // opening.
        assertEquals(0x01, diffuser.frames.get(diffuser.frames.size() - 1)[1]);
        View button = screen.findViewById(R.id.img_switch);
        // The diffuser starts on, so the switch is selected and labelled "CYCLE"; onArt keeps its
        // drawable to compare after the tap.
        assertTrue(button.isSelected());
        Drawable onArt = ((ImageButton) button).getDrawable().getCurrent();
        assertEquals("CYCLE", screen.switchStatus.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_youliang_warn).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_layout_f).getVisibility());

        // One tap turns the diffuser off, deselects the button, swaps its drawable and sets the
        // label to "OFF".
        button.performClick();
        Devices.idle(100);
        assertFalse(diffuser.on);
        assertFalse(button.isSelected());
        assertNotSame(onArt, ((ImageButton) button).getDrawable().getCurrent());
        assertEquals("OFF", screen.switchStatus.getText().toString());

        // After a hand disconnect, the same switch button makes the link come back up.
        YoYoBlutoothConnection.getInstance().disconnect(mac);
        Devices.idle(100);
        assertFalse(diffuser.isConnected());
        button.performClick();
        Devices.idle(100);
        assertTrue(diffuser.isConnected());
    }

    @Test
    public void voiceSwitchFlipsBit7() {
        String mac = "5A:00:00:00:01:02";
        DiffuserStandIn diffuser = Devices.connected(mac, 15, false);
        FunctionActivity screen = Devices.deviceScreen(mac);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_layout_f).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_youliang_warn).getVisibility());
        // Bit 7 (0x80) of windPower holds the voice switch; it starts clear and one tap sets it.
        assertEquals(0, diffuser.windPower & 0x80);
        screen.findViewById(R.id.tv_voice_switch).performClick();
        Devices.idle(100);
        assertEquals(0x80, diffuser.windPower & 0x80);
        assertTrue(screen.findViewById(R.id.tv_voice_switch).isSelected());
    }
}
