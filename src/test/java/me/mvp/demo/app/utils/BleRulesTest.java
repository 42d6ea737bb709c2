/*
 * Checks byte helpers and advert parsing. NumberUtils reads and writes shorts high byte first, so
 * {0x12, 0x34} gives 0x1234. intToBinary lists bits lowest first: 0x8B is 1000 1011, which gives
 * 1,1,0,1,0,0,0,1, and binaryToDecimal reverses this. RescordUtils reads the device type from a
 * DiffuserStandIn scan record, and gives -1 when the record carries none.
 */
package me.mvp.demo.app.utils;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.DiffuserStandIn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BleRulesTest {

    @Test
    public void byteOrderAndBitIndex() {
        assertEquals(0x1234, NumberUtils.bytesToShort(new byte[]{0x12, 0x34}));
        // A high byte of 0xFF yields a negative short, so the expected value is cast to short
        // before comparing.
        assertEquals((short) 0xFF01, NumberUtils.bytesToShort(new byte[]{(byte) 0xFF, 0x01}));
        assertArrayEquals(new byte[]{0x12, 0x34}, NumberUtils.shortToBytes((short) 0x1234));
        assertArrayEquals(new byte[]{1, 1, 0, 1, 0, 0, 0, 1}, NumberUtils.intToBinary((byte) 0x8B));
        assertEquals((byte) 0x8B, NumberUtils.binaryToDecimal(new byte[]{1, 1, 0, 1, 0, 0, 0, 1}));
    }

    @Test
    public void deviceTypeFromAdvert() {
        byte[] typed = new DiffuserStandIn("Youyou", "5A:00:00:00:03:01", 15, false).getScanRecord();
        byte[] untyped = new DiffuserStandIn("Youyou", "5A:00:00:00:03:02", -1, false).getScanRecord();
        assertEquals(15, RescordUtils.getVersionDevicesCode(typed));
        // The type is still found when the record is cut to 62 bytes, and still -1 for the untyped
        // one.
        assertEquals(15, RescordUtils.getVersionDevicesCode(Arrays.copyOf(typed, 62)));
        assertEquals(-1, RescordUtils.getVersionDevicesCode(untyped));
        assertEquals(-1, RescordUtils.getVersionDevicesCode(Arrays.copyOf(untyped, 62)));
    }
}
