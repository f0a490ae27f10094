/*
 * Drives the scanner, shake, search and nearby screens, opened from MainActivity and from a home
 * screen. Activities that return a result have it passed to their starter with handBack, and the
 * activity the starter then launches is built with follow. Sensor events and last known locations
 * are injected through Robolectric shadows, while list contents come from the PortalServer's data.
 */
package com.zx.yinshuabaozhuangjixie2017030100006;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.zx.yinshuabaozhuangjixie2017030100006.library.more.MoreSearchActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

public class ScanShakeSearchNearbyTest extends AppTest {

    /** Hands the finished activity's result back to its starter; returns the screen that follows. */
    private static Activity handBack(Activity from, Activity finished) {
        // receiveResult feeds the finished activity's result code and intent to the starter's
        // onActivityResult, as the system would when the activity returns.
        ShadowActivity result = shadowOf(finished);
        shadowOf(from).receiveResult(finished.getIntent(), result.getResultCode(), result.getResultIntent());
        // The starter is expected to launch the next screen from that result, and follow builds
        // it.
        return follow(from);
    }

    private static Activity scan(Activity from, int buttonId, String code) {
        Activity capture = open(from, buttonId);
        // CaptureActivity builds its content view in code with no ids, so the EditText and Button
        // are reached by position: child 0 and child 1 of the LinearLayout.
        ViewGroup layout = (ViewGroup) ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) layout.getChildAt(0)).setText(code);
        layout.getChildAt(1).performClick();
        return handBack(from, capture);
    }

    private static String rows(ListView list) {
        StringBuilder rows = new StringBuilder();
        // A list with no adapter yet gives an empty string instead of throwing.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            // Each row is the item's toString followed by '|', e.g. two items a and b give "a|b|".
            rows.append(list.getAdapter().getItem(i)).append('|');
        }
        return rows.toString();
    }

    @Test
    public void scannedTextReachesMessageScreenFromMoreAndHome() {
        MainActivity main = start();
        // The same code must reach MoreMessageShowActivity from the more screen's scan entry and
        // from a home screen's nav scan button.
        assertEquals("ABC", text(scan(main, R.id.more_scan_relativelayout, "ABC"), R.id.more_text));
        Activity home = open(main, R.id.textView_5);
        assertEquals("ABC", text(scan(home, R.id.nav_scan_button, "ABC"), R.id.more_text));
    }

    @Test
    public void shakeShowsPortalItem() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The shadow SensorManager offers this accelerometer only after addSensor; without it
        // MoreShakeActivity would register no listener.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        MainActivity main = start();
        Activity shake = open(main, R.id.more_shake_relativelayout);
        // (0, 0, 9.8) is gravity alone, below 2 × 9.80665, so no request starts and the screen
        // must stay open.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{0, 0, 9.8f}).build());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shake.isFinishing());
        // (25, 5, 9.8) has magnitude ≈ 27.3, above the ≈ 19.6 threshold, so a shake request is
        // sent.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{25, 5, 9.8f}).build());
        await(shake::isFinishing);
        String item = text(handBack(main, shake), R.id.more_text);
        // The item is picked at random, so only its part before the two spaces is checked, and it
        // must occur somewhere in the portal data.
        assertTrue(item, portal.data.toString().contains(item.split("  ")[0]));
    }

    @Test
    public void searchListsMatchesAndRefusesEmptyKeyword() throws Exception {
        MainActivity main = start();
        Activity search = open(main, R.id.more_search_relativelayout);
        // A tap with an empty field must toast and send nothing.
        search.findViewById(R.id.search_button).performClick();
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.search_keyword)).setText("模切");
        search.findViewById(R.id.search_button).performClick();
        ListView list = search.findViewById(R.id.search_list);
        await(() -> list.getAdapter() != null);
        // Matches are items whose title contains the keyword: home-module items in data order
        // first, then enterprises.
        assertEquals("模切机  平压平 圆压圆|全自动模切机  精度 ±0.1mm|北方模切  模切设备|", rows(list));
        ((EditText) search.findViewById(R.id.search_keyword)).setText("无此项");
        search.findViewById(R.id.search_button).performClick();
        // A search with no matches still sets an adapter, an empty one, so a count of 0 shows the
        // answer has arrived.
        await(() -> list.getAdapter().getCount() == 0);
        assertEquals("没有找到相关结果", ShadowToast.getTextOfLatestToast());
        // Search must also open from a home screen's nav_search.
        assertTrue(open(open(main, R.id.textView_5), R.id.nav_search) instanceof MoreSearchActivity);
    }

    @Test
    public void nearbyListsNearestFirstOrSaysNoLocation() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = start();
        open(main, R.id.more_nearby_relativelayout);
        // The permission is granted but no fix exists yet, so the first open must end in the
        // no-location toast.
        assertEquals("无法获取当前位置", ShadowToast.getTextOfLatestToast());
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(31.2);
        here.setLongitude(121.4);
        LocationManager locations = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        // The fix is set on the network provider only, so locate() finds no GPS fix and falls back
        // to this one.
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        // A second open builds a fresh activity, which now finds the fix and sends a request.
        ListView list = ((ListActivity) open(main, R.id.more_nearby_relativelayout)).getListView();
        await(() -> list.getAdapter() != null);
        // Great-circle distances from (31.2, 121.4), formatted with one decimal and sorted
        // ascending by the portal.
        assertEquals("江南机械  7.8km|东方印机  157.4km|北方模切  1067.6km|华南包装  1204.6km|", rows(list));
    }
}
