/*
 * Robolectric tests of the Bluetooth link. A status from a DiffuserStandIn device is parsed into
 * one ConfigCmd and one CONFIG_INFO event, and a frame with a bad checksum changes nothing. The
 * link must survive a drop and end on an explicit disconnect, and a link whose notifications
 * cannot be opened must end. The test object registers itself on the default EventBus only around
 * the parse checks and counts the events it receives in configEvents.
 */
package me.mvp.demo.yoyo;

import java.util.Calendar;

import me.mvp.demo.Devices;
import me.mvp.demo.app.eventbus.ConfiInfoEvent;
import me.mvp.demo.app.utils.MySpUtils;
import me.mvp.demo.yoyo.protocol.cmd.ConfigCmd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import standin.DiffuserStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BleLinkTest {

    /**
     * Counts CONFIG_INFO events while this object is registered; JUnit makes a new instance for
     * each test, so the count starts at 0.
     */
    private int configEvents;

    @Before
    public void setUp() {
        Devices.reset();
    }

    @Subscriber(tag = "CONFIG_INFO")
    private void onConfigInfo(ConfiInfoEvent event) {
        configEvents++;
    }

    @Test
    public void splitStatusGivesOneConfigAndBadChecksumNone() {
        String mac = "5A:00:00:00:02:01";
        DiffuserStandIn diffuser = Devices.connected(mac, 10, false);
        diffuser.on = false;
        diffuser.windPower = 3;
        diffuser.mist = 2;
        diffuser.week = 0x15;
        diffuser.noResource = true;
        // groups[1] is reported as group 2: its four values must come back unchanged, while the
        // untouched group 1 is expected to open at 8 * 60.
        DiffuserStandIn.Group group = diffuser.groups[1];
        group.openTime = 0x0123;
        group.closeTime = 0x0456;
        group.openDuration = 0x0789;
        group.closeDuration = 0x0ABC;
        EventBus.getDefault().register(this);
        Devices.deviceScreen(mac);
        assertEquals(1, configEvents);
        ConfigCmd config = (ConfigCmd) YoyoDataParseTools.getConfigInfo();
        assertTrue(config.isOff());
        assertEquals(3, config.getmWindPower());
        assertEquals(2, config.getmWuNum());
        assertEquals(0x15, config.getmWeek());
        assertTrue(config.isWarnNoResoure());
        // Per-group closed flags: group 1 must be open and group 2 closed.
        assertFalse(config.isCloseGrp1());
        assertTrue(config.isCloseGrp2());
        assertEquals(8 * 60, config.get_1GrpOpenTime());
        assertEquals(0x0123, config.get_2GrpOpenTime());
        assertEquals(0x0456, config.get_2GrpCloseTime());
        assertEquals(0x0789, config.get_2GrpOpenRecycerDuration());
        assertEquals(0x0ABC, config.get_2GrpCloseRecycerDuration());

        // A 27-byte frame with four header bytes set and every other byte zero; it must raise no
        // event and leave the same ConfigCmd instance in place.
        byte[] corrupted = new byte[27];
        corrupted[0] = (byte) 0xFA;
        corrupted[1] = 0x02;
        corrupted[2] = 23;
        corrupted[3] = 1;
        YoyoDataParseTools.parse(corrupted);
        Devices.idle(100);
        // Unregisters before the assertions, so a failing assertion does not leave this object on
        // the bus.
        EventBus.getDefault().unregister(this);
        assertEquals(1, configEvents);
        assertSame(config, YoyoDataParseTools.getConfigInfo());
    }

    @Test
    public void linkUpkeep() {
        String mac = "5A:00:00:00:02:02";
        short before = minutesOfWeek();
        DiffuserStandIn diffuser = Devices.connected(mac, 10, false);
        // The clock sent on connect must match the minute of the week read either before or after
        // the connect, which covers a minute boundary passing during it.
        assertTrue(diffuser.clock == before || diffuser.clock == minutesOfWeek());
        Devices.deviceScreen(mac);
        // After a dropped link, the device is expected to be connected again.
        diffuser.dropLink();
        Devices.idle(100);
        assertTrue(diffuser.isConnected());
        // An explicit disconnect clears the saved current address and keeps the link down.
        YoYoBlutoothConnection.getInstance().disconnect(mac);
        Devices.idle(100);
        assertEquals("", MySpUtils.getCurMacAddress());
        assertFalse(diffuser.isConnected());
    }

    /** A device whose notifications can't be opened is hung up, not left looking connected. */
    @Test
    public void notifyFailureHangsUp() {
        String mac = "5A:00:00:00:02:03";
        DiffuserStandIn diffuser = new DiffuserStandIn("Youyou", mac, 10, false);
        // Placed in range directly, so this one connection object, not Devices, makes the link.
        DiffuserStandIn.placeInRange(diffuser);
        YoYoBlutoothConnection connection = new YoYoBlutoothConnection() {
            @Override
            public String getNotifyCharcUUID() {
                // Returns the write characteristic's UUID as the notify UUID; the connect that
                // follows must then end with both sides disconnected.
                return getWriteCharcUUID();
            }
        };
        connection.connect(mac);
        Devices.idle(100);
        assertFalse(connection.isConnected(mac));
        assertFalse(diffuser.isConnected());
    }

    private static short minutesOfWeek() {
        Calendar now = Calendar.getInstance();
        // Shifts DAY_OF_WEEK so that Monday (2) becomes 0 and Sunday (1) becomes 6. For example,
        // Wednesday 10:30 gives day 2 and (2 * 24 + 10) * 60 + 30 = 3510; the largest value,
        // 10079, fits in a short.
        int day = (now.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        return (short) ((day * 24 + now.get(Calendar.HOUR_OF_DAY)) * 60 + now.get(Calendar.MINUTE));
    }
}
