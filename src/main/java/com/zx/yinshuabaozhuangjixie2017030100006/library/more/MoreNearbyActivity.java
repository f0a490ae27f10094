/*
 * Needs ACCESS_FINE_LOCATION before it does anything. onCreate either locates at once or asks for
 * the permission, and onRequestPermissionsResult locates once it is granted or toasts
 * nearby_no_location. locate() reads a cached fix and sends its latitude and longitude to the
 * portal's nearby action. onRequestSuccess shows the returned items as rows, each drawn from its
 * toString, in the order the portal sent them.
 */
package com.zx.yinshuabaozhuangjixie2017030100006.library.more;

import android.Manifest;
import android.app.ListActivity;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.widget.ArrayAdapter;

import com.google.gson.reflect.TypeToken;
import com.zx.yinshuabaozhuangjixie2017030100006.R;
import com.zx.yinshuabaozhuangjixie2017030100006.entity.PortalItem;

import java.util.List;

import com.zx.yinshuabaozhuangjixie2017030100006.base.util.PortalRequest;
import com.zx.yinshuabaozhuangjixie2017030100006.base.util.RequestListener;
import com.zx.yinshuabaozhuangjixie2017030100006.base.util.ToastUtil;

/**
 * Lists the portal's enterprises near the device's last known location, nearest first.
 */
public class MoreNearbyActivity extends ListActivity implements RequestListener {

    private PortalRequest<List<PortalItem>> request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locate();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code is not checked and only the first result counts; an empty grantResults
        // array, as when the request is interrupted, is treated as a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locate();
        } else {
            ToastUtil.showMessage(this, getString(R.string.nearby_no_location));
        }
    }

    private void locate() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Only cached fixes are read and no updates are requested, so a device with no fix from
        // either provider ends in the no-location toast.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location == null) {
            ToastUtil.showMessage(this, getString(R.string.nearby_no_location));
            return;
        }
        // The anonymous TypeToken subclass keeps the generic List<PortalItem> type, which a plain
        // class literal cannot express.
        request = new PortalRequest<List<PortalItem>>(this, 0, new TypeToken<List<PortalItem>>() {}.getType(), "nearby",
                PortalRequest.param("lat", location.getLatitude()) + PortalRequest.param("lng", location.getLongitude()), null);
        request.execute();
    }

    @Override
    public void onRequestSuccess(int requestTag) {
        setListAdapter(new ArrayAdapter<PortalItem>(this, android.R.layout.simple_list_item_1, request.getResult()));
    }

    @Override
    public void onRequestFailure(String message, int requestTag) {
        ToastUtil.showMessage(this, message);
    }
}
