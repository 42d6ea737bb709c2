/*
 * Wraps a subclass's command id and payload into one frame: header 0xFA, command id, payload
 * length as one byte, the payload bytes, then a check byte from ProtocolTools.calCheckCode.
 */
package me.mvp.demo.yoyo.protocol;

public abstract class BaseProtocol {
    public static final byte HEADER = (byte) 0xFA;

    protected abstract byte getCmdId();
    protected abstract byte[] getPayload();

    public final byte[] encode() {
        int start = 0;
        byte[] payload = getPayload();
        // A null or empty payload still gives a 4-byte frame with length 0; its check byte is 0
        // because the XOR loop starts at index 3 and stops before index 3.
        if (payload == null || payload.length <= 0) {
            byte data[] = new byte[4];
            data[start++] = HEADER;
            data[start++] = getCmdId();
            data[start++] = (byte) 0x00;
            data[start++] = ProtocolTools.calCheckCode(data);
            return data;
        }

        byte data[] = new byte[4 + payload.length];
        data[start++] = HEADER;
        data[start++] = getCmdId();
        data[start++] = (byte) payload.length;
        for (byte b : payload) {
            data[start++] = b;
        }
        data[start++] = ProtocolTools.calCheckCode(data);
        return data;
    }

}
