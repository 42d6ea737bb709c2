// A stand-in for the device: the "Youyou" Bluetooth LE aroma diffuser, which these machines lack. The FastBle
// stand-in (com.clj.fastble.BleManager) scans, connects, enables notifications on and writes to the stand-ins placed
// in range. It advertises its name, MAC and a scan record carrying its device type, takes written packets (at most
// 20 bytes), reassembles them into frames FA cmd len payload xor (xor over the payload), keeps its state and answers
// from it in notification packets of at most 20 bytes:
//   0x01 status request -> 0x02 (23-byte payload) for a two-group device, 0x05 (36 bytes) for a three-group one
//   0x03 configuration (ConfigCmd, 22 bytes), 0x06 configuration (Config2Cmd, 35 bytes) -> change the state
//   0x04 time (TimeSetCmd, minutes of week) -> sets the clock
// Shorts travel little-endian. Tests: call clearRange() before each test, placeInRange() the stand-ins a test
// needs, drive the callbacks with shadowOf(getMainLooper()).idle(); an absent or refusing device fails to connect
// after FastBle's 10 s connect timeout.
package standin;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DiffuserStandIn {

    public static final String SERVICE_UUID = "00000001-0000-1000-8000-00805f9b34fb";
    public static final String WRITE_UUID = "00000002-0000-1000-8000-00805f9b34fb";
    public static final String NOTIFY_UUID = "00000003-0000-1000-8000-00805f9b34fb";

    /** the company id in the manufacturer-specific AD structure (0xFFFF: none assigned) */
    public static final int COMPANY_ID = 0xFFFF;

    private static final byte HEADER = (byte) 0xFA;
    private static final int PACKET_SIZE = 20;

    private static final List<DiffuserStandIn> sInRange = new ArrayList<>();

    /** the central's end of a link (the FastBle stand-in) */
    public interface Central {
        /** a notification packet from the device */
        void onNotification(byte[] packet);

        /** the device ended the link; quietly: without telling the app (clearRange) */
        void onLinkLost(boolean quietly);
    }

    public static class Group {
        public boolean enabled;
        /** minutes of the day */
        public short openTime, closeTime;
        public short openDuration, closeDuration;
        /** per group on a three-group device only */
        public byte windPower, mist;
    }

    private final String name;
    private final String mac;
    private final int deviceType;
    private final boolean threeGroups;

    public boolean on = true;
    public byte windPower = 1;
    public byte mist = 1;
    /** bit i set: day i (Monday = 0) */
    public byte week = 0x7F;
    public boolean noResource;
    /** minutes of the week, Monday 00:00 = 0 */
    public short clock;
    public Group[] groups;
    /** every complete frame received, in order */
    public List<byte[]> frames = new ArrayList<>();

    private boolean refuseConnections;
    private Central central;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    /** deviceType: 10..15, carried in the advert; -1 for an advert without it */
    public DiffuserStandIn(String name, String mac, int deviceType, boolean threeGroups) {
        this.name = name;
        this.mac = mac;
        this.deviceType = deviceType;
        this.threeGroups = threeGroups;
        groups = new Group[threeGroups ? 3 : 2];
        for (int i = 0; i < groups.length; i++) {
            groups[i] = new Group();
            groups[i].windPower = windPower;
            groups[i].mist = mist;
        }
        groups[0].enabled = true;
        groups[0].openTime = 8 * 60;
        groups[0].closeTime = 20 * 60;
        groups[0].openDuration = 10;
        groups[0].closeDuration = 20;
    }

    public static void placeInRange(DiffuserStandIn device) {
        sInRange.add(device);
    }

    /** takes every stand-in out of range; their links end without the app being told (a reset between tests) */
    public static void clearRange() {
        for (DiffuserStandIn device : new ArrayList<>(sInRange)) {
            device.endLink(true);
        }
        sInRange.clear();
    }

    public static List<DiffuserStandIn> inRange() {
        return new ArrayList<>(sInRange);
    }

    public void refuseConnections(boolean refuse) {
        refuseConnections = refuse;
    }

    /** the device drops its link, as when it goes out of reach or is switched off */
    public void dropLink() {
        endLink(false);
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public boolean isConnected() {
        return central != null;
    }

    /** the advert: flags, complete local name and, when it has a type, manufacturer data (company id, device type) */
    public byte[] getScanRecord() {
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        record.write(2);
        record.write(0x01);
        record.write(0x06);
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        record.write(nameBytes.length + 1);
        record.write(0x09);
        record.write(nameBytes, 0, nameBytes.length);
        if (deviceType != -1) {
            record.write(4);
            record.write(0xFF);
            record.write(COMPANY_ID & 0xFF);
            record.write(COMPANY_ID >> 8);
            record.write(deviceType);
        }
        return record.toByteArray();
    }

    /** a central connects; false when the device refuses */
    public boolean connect(Central central) {
        if (refuseConnections) {
            return false;
        }
        this.central = central;
        received.reset();
        return true;
    }

    /** the central hangs up */
    public void disconnect() {
        central = null;
        received.reset();
    }

    /** a packet written to the write characteristic */
    public void receive(byte[] packet) {
        received.write(packet, 0, packet.length);
        byte[] data = received.toByteArray();
        int start = 0;
        while (start < data.length && data[start] != HEADER) {
            start++;
        }
        while (data.length - start >= 3 && data.length - start >= (data[start + 2] & 0xFF) + 4) {
            int length = data[start + 2] & 0xFF;
            byte[] frame = Arrays.copyOfRange(data, start, start + length + 4);
            frames.add(frame);
            handle(frame);
            start += length + 4;
        }
        received.reset();
        received.write(data, start, data.length - start);
    }

    private void handle(byte[] frame) {
        int length = frame[2] & 0xFF;
        byte[] payload = Arrays.copyOfRange(frame, 3, 3 + length);
        if (xor(payload) != frame[length + 3]) {
            return;
        }
        switch (frame[1]) {
            case 0x01:
                if (threeGroups) {
                    send((byte) 0x05, status2());
                } else {
                    send((byte) 0x02, status());
                }
                break;
            case 0x03:
                if (length == 22) {
                    setConfig(payload);
                }
                break;
            case 0x04:
                if (length == 2) {
                    clock = getShort(payload, 0);
                }
                break;
            case 0x06:
                if (length == 35) {
                    setConfig2(payload);
                }
                break;
        }
    }

    /** ConfigCmd's layout */
    private void setConfig(byte[] p) {
        on = p[0] != 0;
        windPower = p[1];
        mist = p[2];
        readGroup(groups[0], p, 3);
        readGroup(groups[1], p, 12);
        week = p[21];
    }

    /** Config2Cmd's layout */
    private void setConfig2(byte[] p) {
        on = p[0] != 0;
        for (int i = 0; i < 3 && i < groups.length; i++) {
            readGroup(groups[i], p, 1 + i * 11);
            groups[i].windPower = p[10 + i * 11];
            groups[i].mist = p[11 + i * 11];
        }
        week = p[34];
    }

    /** ConfigCmd's layout with the no-resource flag before the week byte */
    private byte[] status() {
        byte[] p = new byte[23];
        p[0] = (byte) (on ? 1 : 0);
        p[1] = windPower;
        p[2] = mist;
        writeGroup(groups[0], p, 3);
        writeGroup(groups[1], p, 12);
        p[21] = (byte) (noResource ? 1 : 0);
        p[22] = week;
        return p;
    }

    /** Config2Cmd's layout with the no-resource flag before the week byte */
    private byte[] status2() {
        byte[] p = new byte[36];
        p[0] = (byte) (on ? 1 : 0);
        for (int i = 0; i < 3; i++) {
            writeGroup(groups[i], p, 1 + i * 11);
            p[10 + i * 11] = groups[i].windPower;
            p[11 + i * 11] = groups[i].mist;
        }
        p[34] = (byte) (noResource ? 1 : 0);
        p[35] = week;
        return p;
    }

    /** enabled flag, open time, close time, open duration, close duration */
    private static void readGroup(Group group, byte[] p, int at) {
        group.enabled = p[at] != 0;
        group.openTime = getShort(p, at + 1);
        group.closeTime = getShort(p, at + 3);
        group.openDuration = getShort(p, at + 5);
        group.closeDuration = getShort(p, at + 7);
    }

    private static void writeGroup(Group group, byte[] p, int at) {
        p[at] = (byte) (group.enabled ? 1 : 0);
        putShort(p, at + 1, group.openTime);
        putShort(p, at + 3, group.closeTime);
        putShort(p, at + 5, group.openDuration);
        putShort(p, at + 7, group.closeDuration);
    }

    private static short getShort(byte[] p, int at) {
        return (short) ((p[at] & 0xFF) | (p[at + 1] << 8));
    }

    private static void putShort(byte[] p, int at, short value) {
        p[at] = (byte) value;
        p[at + 1] = (byte) (value >> 8);
    }

    private static byte xor(byte[] payload) {
        byte code = 0;
        for (byte b : payload) {
            code ^= b;
        }
        return code;
    }

    /** a frame to the central, in notification packets of at most 20 bytes */
    private void send(byte cmd, byte[] payload) {
        byte[] frame = new byte[payload.length + 4];
        frame[0] = HEADER;
        frame[1] = cmd;
        frame[2] = (byte) payload.length;
        System.arraycopy(payload, 0, frame, 3, payload.length);
        frame[frame.length - 1] = xor(payload);
        for (int i = 0; i < frame.length && central != null; i += PACKET_SIZE) {
            central.onNotification(Arrays.copyOfRange(frame, i, Math.min(frame.length, i + PACKET_SIZE)));
        }
    }

    private void endLink(boolean quietly) {
        Central lost = central;
        central = null;
        received.reset();
        if (lost != null) {
            lost.onLinkLost(quietly);
        }
    }
}
