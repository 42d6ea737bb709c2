/*
 * Checks that YoYoBluetoothMessageSender writes queued messages to the connected diffuser in queue
 * order, each frame byte for byte.
 */
package me.mvp.demo.bluetooth;

import me.mvp.demo.Devices;
import me.mvp.demo.yoyo.YoYoBluetoothMessageSender;
import me.mvp.demo.yoyo.protocol.ProtocolMannager;
import me.mvp.demo.yoyo.protocol.cmd.ConfigCmd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.DiffuserStandIn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BluetoothMsgSenderTest {

    @Test
    public void writesQueuedMessagesInOrder() {
        Devices.reset();
        DiffuserStandIn diffuser = Devices.connected("5A:00:00:00:04:01", 10, false);
        ConfigCmd config = new ConfigCmd();
        config.setOff(true);
        BluetoothMessage[] messages = {new BluetoothMessage(config.encode(), "config"),
                ProtocolMannager.nowTime(), ProtocolMannager.getStatusInfo()};
        // Frames already sent during connect are counted first, so only the three new ones are
        // compared.
        int sent = diffuser.frames.size();
        for (BluetoothMessage message : messages) {
            YoYoBluetoothMessageSender.getInstance().putMessage(message);
        }
        // Running the main looper for 100 ms lets the sender write its queue before the frames are
        // checked.
        Devices.idle(100);
        assertEquals(sent + 3, diffuser.frames.size());
        for (int i = 0; i < 3; i++) {
            assertArrayEquals(messages[i].getData(), diffuser.frames.get(sent + i));
        }
    }
}
