/*
 * Drives a map screen where a raqi picks a location for the account. Construction prepares a
 * non-cancellable progress bar and asks the map fragment for its map. Once onMapReady runs, it
 * configures the map, asks the fragment to register for location updates and installs a
 * camera-idle listener. The first detected location moves the camera there and dismisses the
 * progress bar; from then on, each time the camera stops, its centre is written to the account's
 * latitude and longitude as strings. Submit closes the fragment and passes those strings to
 * FragmentRaqiAccountVM.updateLocationUrl.
 */
package com.tallevio.raki.viewModels;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.databinding.BaseObservable;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.tallevio.raki.R;
import com.tallevio.raki.models.RaqiAccount;
import com.tallevio.raki.utilities.MyProgressBar;
import com.tallevio.raki.views.activities.RaqiMainActivity;
import com.tallevio.raki.views.fragments.SelectRaqiLocationFragment;

public class SelectRaqiLocationVM extends BaseObservable implements OnMapReadyCallback {

    private static final String TAG = "SelectRaqiLocationVM";
    public GoogleMap mMap;
    SupportMapFragment mapFragment;
    private Location mLocation;
    /**
     * Set by addMarker; once true, detected locations no longer overwrite the account coordinates
     * or move the camera.
     */
    private boolean isLocationSet = false;
    private RaqiMainActivity raqiMainActivity;
    private MyProgressBar myProgressBar;
    private SelectRaqiLocationFragment selectRaqiLocationFragment;
    private RaqiAccount raqiAccount;

    public SelectRaqiLocationVM(SelectRaqiLocationFragment selectRaqiLocationFragment, RaqiAccount raqiAccount) {
        this.selectRaqiLocationFragment = selectRaqiLocationFragment;
        this.raqiMainActivity = (RaqiMainActivity) selectRaqiLocationFragment.getActivity();
        this.raqiAccount = raqiAccount;
        try {
            myProgressBar = new MyProgressBar(raqiMainActivity);
            myProgressBar.setCancelable(false);
        } catch (Exception e) {
            Log.e(TAG, "SelectRaqiLocationVM: ", e);
        }
        // mMap is still null here, so this takes the getMapAsync path and onMapReady runs later.
        setUpMapIfNeeded();
    }


    private void actionListener() {
        mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                if (mMap != null) {
                    // Removes any markers, shapes or overlays drawn on the map each time the
                    // camera settles.
                    mMap.clear();
                }
                if (mMap != null) {
                    Log.e(TAG, "lat:" + mMap.getCameraPosition().target.latitude + "long:" + mMap.getCameraPosition().target.longitude);
                    // The coordinates are stored via String.valueOf, so 12.5 becomes "12.5". This
                    // listener, not submit, is what updates the account as the user pans.
                    raqiAccount.setLatitude(String.valueOf(mMap.getCameraPosition().target.latitude));
                    raqiAccount.setLongitude(String.valueOf(mMap.getCameraPosition().target.longitude));
                }
            }
        });
    }

    public void onSubmitClick(View v) {
        selectRaqiLocationFragment.dismiss();
        // Sends whatever the account holds now, which is the latest value written by either
        // onDetectLocation or the camera-idle listener.
        FragmentRaqiAccountVM.updateLocationUrl(raqiAccount.getLatitude(),raqiAccount.getLongitude());
    }

    private void setUpMapIfNeeded() {
        if (mMap == null) {
            mapFragment = ((SupportMapFragment) raqiMainActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_raqi_location_map));
            // getMapAsync calls onMapReady on this object once the map is available.
            mapFragment.getMapAsync(this);
        } else {
            mapFragment = ((SupportMapFragment) raqiMainActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_raqi_location_map));
            onMapReady(mMap);
        }
    }


    private void setUpMap(GoogleMap mMap) {
        this.mMap = mMap;
        this.mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        this.mMap.setTrafficEnabled(false);
        this.mMap.setIndoorEnabled(false);
        this.mMap.setBuildingsEnabled(false);
        this.mMap.getUiSettings().setZoomControlsEnabled(false);


    }


    /**
     * Until the camera has been moved to a detected location, that location becomes the account's
     * coordinates; after that only the map's centre does, so later detections don't undo the
     * raqi's choice. The camera moves only on the first detection that arrives while the map is
     * ready.
     */
    public void onDetectLocation(double latitude, double longitude) {
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        this.mLocation = location;
        if (!isLocationSet) {
            raqiAccount.setLatitude(String.valueOf(mLocation.getLatitude()));
            raqiAccount.setLongitude(String.valueOf(mLocation.getLongitude()));
        }
        if (mLocation != null && mMap != null && !isLocationSet) {
            addMarker(this.mLocation.getLatitude(), this.mLocation.getLongitude());
        }
    }

    public void addMarker(double latitude, double longitude) {
        this.isLocationSet = true;
        myProgressBar.dismiss();
        LatLng latLng = new LatLng(latitude, longitude);
        // Moves the camera to the point at zoom level 12; when the animation ends, the camera-idle
        // listener records that centre in the account.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // for Zoom
        mMap.getUiSettings().setZoomControlsEnabled(true);
        // Both fine and coarse location permissions must be granted before the my-location layer
        // is turned on; otherwise the map works without it.
        if (ActivityCompat.checkSelfPermission(raqiMainActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(raqiMainActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
        }
        // Location updates are requested only after mMap has been assigned, so the first detection
        // can move the camera right away.
        selectRaqiLocationFragment.registerRequestUpdate();
        mMap = googleMap;
        if (mMap != null) {
            setUpMap(mMap);
            // The idle listener is installed last, after setUpMap has stored and configured the
            // map it uses.
            actionListener();
        }

    }


}
