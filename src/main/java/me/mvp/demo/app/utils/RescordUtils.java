/*
 * Scans BLE advertisement data for the manufacturer-specific field and reads the device type byte
 * that follows the company ID.
 */
package me.mvp.demo.app.utils;

public class RescordUtils {

    private RescordUtils() {
    }

    /**
     * 从广播数据中取设备类型（10~15）：厂商自定义数据（AD type 0xFF）中公司 ID 之后的第一个字节，没有时返回 -1
     */
    public static int getVersionDevicesCode(byte[] scanRecord) {
        if (scanRecord == null) {
            return -1;
        }
        int index = 0;
        // Each AD structure is one length byte and then length bytes of type and data. For
        // example, with {2,1,6,4,0xFF,a,b,12}, index 0 skips to 3, then type 0xFF and length 4
        // give scanRecord[7] = 12.
        while (index < scanRecord.length) {
            int length = scanRecord[index] & 0xFF;
            // A zero length marks padding, and a structure that would run past the array ends the
            // scan, so the reads below never go out of bounds.
            if (length == 0 || index + length >= scanRecord.length) {
                break;
            }
            int type = scanRecord[index + 1] & 0xFF;
            if (type == 0xFF && length >= 4) {
                return scanRecord[index + 4] & 0xFF;
            }
            index += length + 1;
        }
        return -1;
    }
}
