/*
 * Byte helpers for the device protocol: joining arrays, two-byte big-endian short conversion, and
 * splitting a byte into bits and back.
 */
package me.mvp.demo.app.utils;

public class NumberUtils {

    private NumberUtils() {
    }

    /**
     * 拼接两个数组
     */
    public static byte[] combineBytes(byte[] a, byte[] b) {
        // A null array throws NullPointerException here; the result holds all of a, then all of b.
        byte[] result = new byte[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    /**
     * 两个字节转 short，高位在前
     */
    public static short bytesToShort(byte[] bytes) {
        // Needs at least two bytes; the & 0xFF stops sign extension. For example, {0x01, 0x2C}
        // gives 256 + 44 = 300.
        return (short) (((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF));
    }

    /**
     * short 转两个字节，高位在前
     */
    public static byte[] shortToBytes(short value) {
        // 300 gives {0x01, 0x2C}; the (byte) cast keeps the low 8 bits of each part.
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    /**
     * 字节转 8 位二进制数组，第 i 位在下标 i
     */
    public static byte[] intToBinary(byte value) {
        byte[] bits = new byte[8];
        for (int i = 0; i < 8; i++) {
            // Index 0 is the lowest bit; 5 gives {1,0,1,0,0,0,0,0}, and a negative byte sets index
            // 7.
            bits[i] = (byte) ((value >> i) & 0x01);
        }
        return bits;
    }

    /**
     * 二进制数组转字节，下标 i 为第 i 位
     */
    public static byte binaryToDecimal(byte[] bits) {
        int value = 0;
        for (int i = 0; i < bits.length; i++) {
            // Only the low bit of each entry counts, and bits above 7 are dropped by the byte
            // cast, so it is meant for arrays of up to 8 entries.
            value |= (bits[i] & 0x01) << i;
        }
        return (byte) value;
    }
}
