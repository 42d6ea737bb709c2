/*
 * Edits schedules on TimerActivity, Timer2Activity and BodySensorActivity, each reached from
 * FunctionActivity. Each case checks what the screen shows and the rule that refuses a close time
 * not later than the open time. It also checks the values the DiffuserStandIn holds after Send,
 * including week bits, minutes of day and packed bits. The helpers work together: click runs the
 * looper 500 ms, next opens whatever activity the click started, time fills the hour/minute
 * dialog, pick sets an option index, and press taps a view while it reports pressed.
 */
package me.mvp.demo.mvp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import me.mvp.demo.Devices;
import me.mvp.demo.R;
import standin.DiffuserStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    /**
     * Toast text expected whenever a close time is not later than the open time, whichever of the
     * two fields was edited.
     */
    private static final String REFUSED = "The close time must be later than the open time";

    @Before
    public void setUp() {
        Devices.reset();
    }

    /** TimerActivity shows a two-group configuration, refuses a close time before the open time, turns group 1 off, sends 0x03. */
    @Test
    public void timerShowsEditsAndSendsTwoGroupSchedule() {
        DiffuserStandIn diffuser = Devices.connected("C0:00:00:00:07:01", 11, false);
        // Week bit i marks day i: 0x05 sets bits 0 and 2, so the checks expect days 0 and 2
        // checked.
        diffuser.week = 0x05;
        TimerActivity timer = (TimerActivity) next(Devices.deviceScreen("C0:00:00:00:07:01"), R.id.img_alarms);
        // The diffuser's starting group 1 values: open 08:00, close 20:00, 10s, 20s, mist 1, wind
        // 1.
        assertShown(timer, "08:00", "20:00", "10s", "20s", "1", "1");
        assertWeek(timer, 1, 0, 1, 0, 0, 0, 0);

        // 07:59 is before the 08:00 open time, so it is refused and the close time stays 20:00.
        time(timer, R.id.tv_switch_off_1, 7, 59);
        assertTrue(ShadowToast.showedCustomToast(REFUSED, android.R.id.message));
        assertEquals("20:00", text(timer, R.id.tv_switch_off_1));
        time(timer, R.id.tv_switch_off_1, 21, 5);
        // Option index 2 shows "30s" in tv_space_dur_1, and index 3 in tv_wind_speed shows "3".
        pick(timer, R.id.tv_space_dur_1, 2);
        pick(timer, R.id.tv_wind_speed, 3);
        // Checking day 6 adds bit 6: 0x05 | 0x40 = 0x45.
        press(timer, R.id.wekk_6);
        assertShown(timer, "08:00", "21:05", "30s", "20s", "1", "3");
        // Turning group 1 off hides its row, and it is sent with enabled false.
        press(timer, R.id.switch_1);
        assertEquals(View.GONE, timer.findViewById(R.id.timer_group_1).getVisibility());

        click(timer, R.id.btn_send);
        byte[] frame = diffuser.frames.get(diffuser.frames.size() - 1);
        // Command byte 0x03 marks the two-group schedule; 0x06 is used for three groups below.
        assertEquals(0x03, frame[1]);
        assertFalse(diffuser.groups[0].enabled);
        // Times travel as minutes of the day: 21:05 is 21 × 60 + 5 = 1265.
        assertEquals(21 * 60 + 5, diffuser.groups[0].closeTime);
        assertEquals(30, diffuser.groups[0].openDuration);
        assertEquals(3, diffuser.windPower);
        assertEquals(0x45, diffuser.week);

        // A changed diffuser value appears on the already open TimerActivity once the device
        // screen reopens and its status reply arrives.
        diffuser.groups[0].closeDuration = 40;
        Devices.deviceScreen("C0:00:00:00:07:01");
        assertShown(timer, "08:00", "21:05", "30s", "40s", "1", "3");
        assertWeek(timer, 1, 0, 1, 0, 0, 0, 1);
    }

    /** Timer2Activity turns group 1 off and group 3 on, sets its times, duration and mist, sends 0x06. */
    @Test
    public void timer2EditsGroupThreeAndSendsThreeGroupSchedule() {
        DiffuserStandIn diffuser = Devices.connected("C0:00:00:00:08:01", 13, true);
        // 0x40 has only bit 6 set, so only day 6 starts checked.
        diffuser.week = 0x40;
        Timer2Activity timer = (Timer2Activity) next(Devices.deviceScreen("C0:00:00:00:08:01"), R.id.img_alarms);
        assertEquals("10min", text(timer, R.id.tv_space_dur_1));
        assertEquals("20times", text(timer, R.id.tv_pen_wu_times_1));
        assertWeek(timer, 0, 0, 0, 0, 0, 0, 1);

        press(timer, R.id.switch_1);
        press(timer, R.id.switch_3);
        time(timer, R.id.tv_switch_off_3, 18, 30);
        // The open time equals the 18:30 close time, so it is refused and group 3 keeps its 00:00
        // open time.
        time(timer, R.id.tv_switch_on_3, 18, 30);
        assertTrue(ShadowToast.showedCustomToast(REFUSED, android.R.id.message));
        assertEquals("00:00", text(timer, R.id.tv_switch_on_3));
        time(timer, R.id.tv_switch_on_3, 6, 0);
        // Index 4 shows "5min", index 2 "3times", and index 1 mist "2"; these arrive as duration
        // 5, count 3 and mist 2.
        pick(timer, R.id.tv_space_dur_3, 4);
        pick(timer, R.id.tv_pen_wu_times_3, 2);
        pick(timer, R.id.tv_wu_num3, 1);
        // Checking day 0 adds bit 0: 0x40 | 0x01 = 0x41.
        press(timer, R.id.wekk_0);
        assertEquals("06:00", text(timer, R.id.tv_switch_on_3));
        assertEquals("18:30", text(timer, R.id.tv_switch_off_3));
        assertEquals("5min", text(timer, R.id.tv_space_dur_3));
        assertEquals("3times", text(timer, R.id.tv_pen_wu_times_3));
        assertEquals("2", text(timer, R.id.tv_wu_num3));

        click(timer, R.id.btn_send);
        assertEquals(0x06, diffuser.frames.get(diffuser.frames.size() - 1)[1]);
        DiffuserStandIn.Group group3 = diffuser.groups[2];
        assertTrue(group3.enabled);
        // 06:00 is sent as 6 × 60 = 360 minutes.
        assertEquals(6 * 60, group3.openTime);
        assertEquals(18 * 60 + 30, group3.closeTime);
        assertEquals(5, group3.openDuration);
        assertEquals(3, group3.closeDuration);
        assertEquals(2, group3.mist);
        assertEquals(0x41, diffuser.week);
        // A disabled group still keeps its open time of 08:00 (480 minutes).
        assertEquals(8 * 60, diffuser.groups[0].openTime);
        assertFalse(diffuser.groups[0].enabled);
    }

    /** the sensor switch sets bit 6 of the wind byte (type 15 also ORs 0x0A), the interval / 10 the mist byte. */
    @Test
    public void bodySensorSendsSwitchBitAndInterval() {
        DiffuserStandIn diffuser = Devices.connected("C0:00:00:00:09:01", 15, false);
        // Bit 6 of the wind byte marks the sensor on, and mist 3 means a 30 s interval (mist ×
        // 10).
        diffuser.windPower = 0x40;
        diffuser.mist = 3;
        BodySensorActivity sensor = (BodySensorActivity) next(Devices.deviceScreen("C0:00:00:00:09:01"), R.id.tv_body_sensor);
        assertTrue(((CompoundButton) sensor.findViewById(R.id.switch_1)).isChecked());
        assertEquals("30s", text(sensor, R.id.tv_sensor_space));

        press(sensor, R.id.switch_1);
        // Index 5 shows "60s", which is sent as mist 60 / 10 = 6.
        pick(sensor, R.id.tv_sensor_space, 5);
        assertEquals("60s", text(sensor, R.id.tv_sensor_space));
        click(sensor, R.id.btn_send);
        // With the sensor off, only the type-15 bits 0x0A remain in the wind byte.
        assertEquals(0x0A, diffuser.windPower);
        assertEquals(6, diffuser.mist);

        press(sensor, R.id.switch_1);
        click(sensor, R.id.btn_send);
        // Switching it back on gives 0x40 | 0x0A = 0x4A.
        assertEquals(0x40 | 0x0A, diffuser.windPower);
    }

    /** Cancelling a picker, and an open time not before the close time, leave the schedule as it was. */
    @Test
    public void cancelledPickersAndLateOpenTimeChangeNothing() {
        Devices.connected("C0:00:00:00:07:02", 10, false);
        TimerActivity timer = (TimerActivity) next(Devices.deviceScreen("C0:00:00:00:07:02"), R.id.img_alarms);
        click(timer, R.id.tv_switch_on_1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.picker_hour)).setValue(9);
        // Cancel closes the time dialog without keeping hour 9.
        dialog.findViewById(R.id.picker_cancel).performClick();
        assertFalse(dialog.isShowing());
        click(timer, R.id.tv_space_dur_1);
        ((NumberPicker) timer.findViewById(R.id.picker_options1)).setValue(3);
        // The option picker lives in the activity window; after cancel it is removed, so
        // picker_options1 is no longer found.
        timer.findViewById(R.id.picker_cancel).performClick();
        assertNull(timer.findViewById(R.id.picker_options1));
        // 20:00 equals the close time, so the open time is refused and every shown value stays at
        // its start.
        time(timer, R.id.tv_switch_on_1, 20, 0);
        assertTrue(ShadowToast.showedCustomToast(REFUSED, android.R.id.message));
        assertShown(timer, "08:00", "20:00", "10s", "20s", "1", "1");
    }

    /**
     * Each click is followed by 500 ms of looper time so screen delays and the diffuser's replies
     * arrive.
     */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        Devices.idle(500);
    }

    /**
     * Opens the activity the click started, from its intent, through Devices so the next reset
     * closes it.
     */
    private static Activity next(Activity from, int button) {
        click(from, button);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Devices.open(activityClass(intent), intent);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // A missing class becomes an AssertionError so the test fails, not errors.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Sets hour and minute on the latest dialog and submits; the screen then either shows the time
     * or refuses it with the toast.
     */
    private static void time(Activity screen, int field, int hour, int minute) {
        click(screen, field);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.picker_hour)).setValue(hour);
        ((NumberPicker) dialog.findViewById(R.id.picker_minute)).setValue(minute);
        dialog.findViewById(R.id.picker_submit).performClick();
        Devices.idle(100);
    }

    /**
     * Sets the option index on the in-window picker and submits.
     */
    private static void pick(Activity screen, int field, int index) {
        click(screen, field);
        ((NumberPicker) screen.findViewById(R.id.picker_options1)).setValue(index);
        screen.findViewById(R.id.picker_submit).performClick();
        Devices.idle(100);
    }

    /**
     * performClick runs while the view reports pressed, the state a finger tap gives; the flag is
     * cleared afterwards.
     */
    private static void press(Activity screen, int button) {
        screen.findViewById(button).setPressed(true);
        screen.findViewById(button).performClick();
        screen.findViewById(button).setPressed(false);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void assertShown(Activity timer, String on, String off, String space, String penWu, String mist,
                                    String wind) {
        assertEquals(on, text(timer, R.id.tv_switch_on_1));
        assertEquals(off, text(timer, R.id.tv_switch_off_1));
        assertEquals(space, text(timer, R.id.tv_space_dur_1));
        assertEquals(penWu, text(timer, R.id.tv_pen_wu_times_1));
        assertEquals(mist, text(timer, R.id.tv_wu_num));
        assertEquals(wind, text(timer, R.id.tv_wind_speed));
    }

    /**
     * days lists 1 for checked in day order 0 to 6, matching week bits 0 to 6.
     */
    private static void assertWeek(Activity timer, int... days) {
        int[] ids = {R.id.wekk_0, R.id.wekk_1, R.id.wekk_2, R.id.wekk_3, R.id.wekk_4, R.id.wekk_5, R.id.wekk_6};
        for (int i = 0; i < 7; i++) {
            assertEquals("day " + i, days[i] == 1, ((CompoundButton) timer.findViewById(ids[i])).isChecked());
        }
    }
}
