/*
 * XORs the bytes from index 3 through the second-to-last; arrays shorter than 5 give 0.
 */
package me.mvp.demo.yoyo.protocol;

public class ProtocolTools {

    public static byte calCheckCode(byte[] data) {
        byte code = 0x00;
        for (int i = 3;i < data.length - 1; i++) {
            code ^= data[i];
        }
        return code;
    }

}
