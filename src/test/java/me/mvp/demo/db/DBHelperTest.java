/*
 * Checks DBHelper device rows. An unknown MAC, the empty string and a row saved without a type all
 * give type -1. Re-inserting an already saved device overwrites its row and keeps its id.
 */
package me.mvp.demo.db;

import me.mvp.demo.entity.YoyouDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    @Test
    public void editedDeviceSavedOverItsRowAndUnknownTypeIsMinusOne() {
        String mac = "5E:70:00:00:11:05";
        assertEquals(-1, DBHelper.getCurDeviceType(mac));
        assertEquals(-1, DBHelper.getCurDeviceType(""));

        YoyouDevice device = new YoyouDevice();
        device.setAddress(mac);
        DBHelper.insertYoyouDevice(device);
        assertEquals(-1, DBHelper.getCurDeviceType(mac));

        // The row count taken here must be unchanged after the re-insert, which shows
        // insertYoyouDevice replaced the row rather than adding one.
        int rows = DBHelper.getAllYoyouDevice().size();
        YoyouDevice saved = DBHelper.getYoyouDeviceByAddress(mac);
        saved.setName("Bedroom");
        saved.setDeviceType(15);
        DBHelper.insertYoyouDevice(saved);
        assertEquals(rows, DBHelper.getAllYoyouDevice().size());
        assertEquals(saved.getId(), DBHelper.getYoyouDeviceByAddress(mac).getId());
        assertEquals("Bedroom", DBHelper.getYoyouDeviceByAddress(mac).getName());
        assertEquals(15, DBHelper.getCurDeviceType(mac));

        // updateYoyouDevice changes the type in place: the lookup gives 12 and the row count stays
        // the same.
        saved.setDeviceType(12);
        DBHelper.updateYoyouDevice(saved);
        assertEquals(12, DBHelper.getCurDeviceType(mac));
        assertEquals(rows, DBHelper.getAllYoyouDevice().size());
    }
}
