/*
 * Runs ScanBluetoothActivity with location permission and GPS set per case. The happy path lists
 * only devices named "Youyou". A tap on one saves its advertised type, stores the MAC as current
 * and starts FunctionActivity with an "address" extra. The error paths cover denied permissions,
 * GPS switched off, and a device that refuses the connection.
 */
package me.mvp.demo.mvp;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import me.mvp.demo.Devices;
import me.mvp.demo.R;
import me.mvp.demo.app.utils.MySpUtils;
import me.mvp.demo.db.DBHelper;
import me.mvp.demo.ui.widget.dialog.CommonDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.DiffuserStandIn;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BleScanTest {

    private static final String MAC = "5A:00:00:00:00:01";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Devices.reset();
    }

    /**
     * Grants both location permissions only when asked to and sets the GPS provider flag, then
     * opens the screen and runs the looper 100 ms so scan results can arrive.
     */
    private ScanBluetoothActivity scan(boolean granted, boolean gps) {
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        ScanBluetoothActivity screen = Devices.open(ScanBluetoothActivity.class);
        Devices.idle(100);
        return screen;
    }

    @Test
    public void scanListsYouyouAndTapConnects() {
        // Two devices are in range but only the "Youyou" one is listed, hence an item count of 1.
        DiffuserStandIn.placeInRange(new DiffuserStandIn("Youyou", MAC, 13, false));
        DiffuserStandIn.placeInRange(new DiffuserStandIn("Other", "5A:00:00:00:00:02", 14, false));
        ScanBluetoothActivity screen = scan(true, true);
        RecyclerView list = screen.findViewById(R.id.deviceList);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(MAC, text(list.getChildAt(0), R.id.tv_mac));
        list.getChildAt(0).performClick();
        // 600 ms lets the connect and the following navigation finish before the database and
        // SharedPreferences are read.
        Devices.idle(600);
        assertEquals(13, DBHelper.getYoyouDeviceByAddress(MAC).getDeviceType());
        assertEquals(MAC, MySpUtils.getCurMacAddress());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FunctionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MAC, next.getStringExtra("address"));
    }

    @Test
    public void errorPaths() throws Exception {
        ScanBluetoothActivity screen = scan(false, true);
        // Without permissions the screen starts another activity to ask for them; it is opened
        // from that intent and both permissions are answered with PERMISSION_DENIED.
        Intent request = shadowOf(app).getNextStartedActivity();
        Activity trans = Devices.open(Class.forName(request.getComponent().getClassName()).asSubclass(Activity.class), request);
        PermissionsRequest asked = shadowOf(trans).getLastRequestedPermission();
        trans.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PERMISSION_DENIED, PERMISSION_DENIED});
        Devices.idle(100);
        // The refusal dialog is a CommonDialog fragment found by the tag "aaa".
        CommonDialog refused = (CommonDialog) screen.getSupportFragmentManager().findFragmentByTag("aaa");
        assertEquals(app.getString(R.string.location_permission_refuse), text(refused.getView(), R.id.tv_content));

        // Reset between cases so the earlier screen leaves the event bus and the range is emptied.
        Devices.reset();
        scan(true, false);
        assertEquals(app.getString(R.string.bluetooth_gps_close_dialog_content),
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));

        Devices.reset();
        DiffuserStandIn diffuser = new DiffuserStandIn("Youyou", "5A:00:00:00:00:03", 13, false);
        // refuseConnections makes the tap fail; a second "Youyou" device enters range while the
        // connect is pending.
        diffuser.refuseConnections(true);
        DiffuserStandIn.placeInRange(diffuser);
        RecyclerView list = scan(true, true).findViewById(R.id.deviceList);
        list.getChildAt(0).performClick();
        DiffuserStandIn.placeInRange(new DiffuserStandIn("Youyou", "5A:00:00:00:00:04", 13, false));
        Devices.idle(9000);
        // After 9 s the list still has one entry; only after 2 s more do the connect_failed toast
        // show and the new device join the list.
        assertEquals(1, list.getAdapter().getItemCount());
        Devices.idle(2000);
        assertTrue(ShadowToast.showedCustomToast(app.getString(R.string.connect_failed), android.R.id.message));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
