/*
 * Robolectric tests of the screens that read and write the local database: SettingsActivity
 * renames, regroups and deletes a device, GroupMannagerActivity lists and adds groups, and
 * DBDebugActivity inserts, queries and deletes rows. The tests drive the UI as a user would,
 * through private helpers. click presses a view and then calls Devices.idle(100), and edit opens
 * an edit dialog, finds it by its fragment tag, types into it and confirms. rows reads the visible
 * rows of the group list. Each result is then checked both on screen and through DBHelper or
 * AppDatabase.
 */
package me.mvp.demo.mvp;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.mvp.demo.Devices;
import me.mvp.demo.R;
import me.mvp.demo.app.utils.MySpUtils;
import me.mvp.demo.db.AppDatabase;
import me.mvp.demo.db.DBHelper;
import me.mvp.demo.entity.DeviceGroup;
import me.mvp.demo.entity.YoyouDevice;
import me.mvp.demo.yoyo.YoYoBlutoothConnection;
import me.mvp.frame.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.DiffuserStandIn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StorageScreensTest {

    @Before
    public void setUp() {
        Devices.reset();
    }

    @Test
    public void settingsRenameRegroupAndDelete() {
        String mac = "5E:70:00:00:11:01";
        DiffuserStandIn diffuser = Devices.connected(mac, 12, false);
        DeviceGroup home = group("Home-11");
        DeviceGroup office = group("Office-11");
        // Loads the row that Devices.connected stored for this address, gives it a group and a
        // name, and writes it back; the settings screen must then show both.
        YoyouDevice device = DBHelper.getYoyouDeviceByAddress(mac);
        device.setGroupId(home.getId());
        device.setName("Lounge");
        DBHelper.insertYoyouDevice(device);

        FunctionActivity function = Devices.deviceScreen(mac);
        click(function, R.id.img_settings);
        // The settings button on the device screen starts SettingsActivity, and that intent is
        // opened so the screen gets the same extras.
        SettingsActivity settings = Devices.open(SettingsActivity.class, shadowOf(function).getNextStartedActivity());
        assertEquals("Lounge", text(settings, R.id.tv_devicename));
        assertEquals("Home-11", text(settings, R.id.tv_group_name));

        // A name of 21 letters is refused with the name_too_long toast.
        edit(settings, R.id.tv_devicename, "a", "abcdefghijklmnopqrstu");
        assertTrue(ShadowToast.showedCustomToast(settings.getString(R.string.name_too_long), android.R.id.message));
        // A blank name changes neither the shown name nor the stored one.
        edit(settings, R.id.tv_devicename, "a", "   ");
        assertEquals("Lounge", text(settings, R.id.tv_devicename));
        assertEquals("Lounge", DBHelper.getYoyouDeviceByAddress(mac).getName());
        // A name of exactly 20 characters (6 + 1 + 10 + 1 + 2) is accepted and saved, so 20 is the
        // longest name kept.
        edit(settings, R.id.tv_devicename, "a", "Twenty characters ok");
        assertEquals("Twenty characters ok", text(settings, R.id.tv_devicename));
        assertEquals("Twenty characters ok", DBHelper.getYoyouDeviceByAddress(mac).getName());

        click(settings, R.id.ll_settings_group);
        ((NumberPicker) settings.findViewById(R.id.picker_options1)).setValue(indexOf(office));
        // tv_finish submits the picker; the device's stored group and the shown group name must
        // both change to the office group.
        click(settings, R.id.tv_finish);
        assertEquals(office.getId(), DBHelper.getYoyouDeviceByAddress(mac).getGroupId());
        assertEquals("Office-11", text(settings, R.id.tv_group_name));

        click(settings, R.id.btn_delete_device);
        // The delete confirmation dialog is found under tag a, the same tag the rename dialog
        // used.
        confirm(settings, "a");
        // Deleting removes the row, drops the link on both sides, clears the saved current address
        // to an empty string, finishes both screens and starts the scan screen.
        assertNull(DBHelper.getYoyouDeviceByAddress(mac));
        assertFalse(diffuser.isConnected());
        assertFalse(YoYoBlutoothConnection.getInstance().isConnected(mac));
        assertEquals("", MySpUtils.getCurMacAddress());
        assertTrue(function.isFinishing());
        assertTrue(settings.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ScanBluetoothActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void settingsWithoutGroupsOffersPlaceholderThatAssignsNothing() {
        String mac = "5E:70:00:00:11:02";
        Devices.connected(mac, 12, false);
        // Opened directly with only the address extra, so the device has no group assigned.
        SettingsActivity settings = Devices.open(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class).putExtra("address", mac));
        assertEquals("", text(settings, R.id.tv_group_name));
        click(settings, R.id.ll_settings_group);
        NumberPicker picker = settings.findViewById(R.id.picker_options1);
        // With no group to offer, the picker's first entry is the divice_group_mannger string.
        assertEquals(settings.getString(R.string.divice_group_mannger), picker.getDisplayedValues()[0]);
        click(settings, R.id.tv_finish);
        // Submitting that entry leaves the group id at 0 and the group name empty.
        assertEquals(0, DBHelper.getYoyouDeviceByAddress(mac).getGroupId());
        assertEquals("", text(settings, R.id.tv_group_name));
    }

    @Test
    public void groupsListedAndAdded() {
        group("Kitchen-12");
        GroupMannagerActivity screen = Devices.open(GroupMannagerActivity.class);
        assertTrue(rows(screen).contains("Kitchen-12"));

        // The add button's dialog uses tag aa; the new group must be both stored and listed.
        edit(screen, R.id.btn_add_device, "aa", "Garden-12");
        assertNotNull(DBHelper.getDeviceGroupByGroupName("Garden-12"));
        assertTrue(rows(screen).contains("Garden-12"));

        int count = DBHelper.getAllDeviceGroup().size();
        // An empty name must add nothing: the stored count and the listed row count both stay at
        // the earlier count.
        edit(screen, R.id.btn_add_device, "aa", "");
        assertEquals(count, DBHelper.getAllDeviceGroup().size());
        assertEquals(count, rows(screen).size());
    }

    @Test
    public void dbDebugInsertQueryDelete() {
        DBDebugActivity screen = Devices.open(DBDebugActivity.class);
        AppDatabase db = AppDatabase.get(((BaseApplication) RuntimeEnvironment.getApplication()).getAppComponent());
        int before = db.getDeviceGroupDao().getAll().size();

        // btn_insert1 adds one group with one device in it; the newest group is taken to be the
        // last one in getAll.
        click(screen, R.id.btn_insert1);
        List<DeviceGroup> groups = db.getDeviceGroupDao().getAll();
        assertEquals(before + 1, groups.size());
        int newId = groups.get(groups.size() - 1).getId();
        assertEquals(1, db.getYoyouDeviceDao().getAllByGroupId(newId).size());

        click(screen, R.id.btn_query1);
        // After a query, btn_delete1 must bring the count back to its earlier value and leave no
        // group with the id that was first in the earlier listing.
        click(screen, R.id.btn_delete1);
        assertEquals(before, db.getDeviceGroupDao().getAll().size());
        assertNull(db.getDeviceGroupDao().getById(groups.get(0).getId()));
    }

    private static DeviceGroup group(String name) {
        DeviceGroup group = new DeviceGroup();
        group.setGroupName(name);
        DBHelper.insertGroup(group);
        // Reads the group back by name so the returned object carries the id the database gave it.
        return DBHelper.getDeviceGroupByGroupName(name);
    }

    private static int indexOf(DeviceGroup group) {
        List<DeviceGroup> all = DBHelper.getAllDeviceGroup();
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getId() == group.getId()) return i;
        }
        // A group missing from the list fails the test here instead of giving the picker an
        // invalid index.
        throw new AssertionError(group);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Each click is followed by Devices.idle(100) before any check reads the result.
        Devices.idle(100);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the view that opens the EditDialog, types the text and confirms. */
    private static void edit(FragmentActivity activity, int opener, String tag, String text) {
        click(activity, opener);
        // The dialog is found by the tag it was shown with; requireView throws if the dialog has
        // no view, which fails the test.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        ((EditText) dialog.requireView().findViewById(R.id.et_content)).setText(text);
        confirm(activity, tag);
    }

    private static void confirm(FragmentActivity activity, String tag) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        dialog.requireView().findViewById(R.id.confirm_button).performClick();
        Devices.idle(100);
    }

    private static List<String> rows(GroupMannagerActivity screen) {
        // Calls Devices.idle(100) before reading, as click does.
        Devices.idle(100);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        // getChildCount counts only the rows laid out as views, so only visible groups are read,
        // and each row is cast to a TextView.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return names;
    }
}
