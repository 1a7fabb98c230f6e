/*
 * Backs the agent's private-visit booking screen: the point at the map's centre becomes the visit
 * location, and the number of cases comes from a text field. The constructor sets the toolbar
 * title, stores the raqi id on a SelectPrivateVisit model and requests the map asynchronously.
 * onMapReady configures the map and installs a camera-idle listener that writes the current centre
 * into that model. addMarker moves the camera once, and onSubmitClick validates the case count and
 * posts the request. On success the view switches to the appointments tab. mMap and isLocationSet
 * are shared between the map callbacks and addMarker.
 */
package com.tallevio.raki.viewModels;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.databinding.BaseObservable;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.tallevio.raki.R;
import com.tallevio.raki.databinding.FragmentSelectPrivateVisitBinding;
import com.tallevio.raki.models.ResponseModel;
import com.tallevio.raki.models.SelectPrivateVisit;
import com.tallevio.raki.utilities.MyProgressBar;
import com.tallevio.raki.views.activities.AgentMainActivity;
import com.tallevio.raki.views.fragments.AgentAppointmentsFragment;
import com.tallevio.raki.views.fragments.SelectPrivateVisitFragment;

import io.reactivex.functions.Consumer;

public class SelectPrivateVisitVM extends BaseObservable implements OnMapReadyCallback{
    private static final String TAG = "SelectPrivateVisitVM";
    public GoogleMap mMap;
    SelectPrivateVisitFragment selectPrivateVisitFragment;
    private AgentMainActivity agentMainActivity;
    private FragmentSelectPrivateVisitBinding mBinding;
    private Context mContext;
    private SupportMapFragment mapFragment;
    private SelectPrivateVisit selectPrivateVisit;
    /**
     * Never reset in this class, so it stays true for the view model's lifetime.
     */
    private boolean isLocationSet = false;
    private MyProgressBar myProgressBar;
    public SelectPrivateVisitVM(SelectPrivateVisitFragment context) {
        selectPrivateVisitFragment = context;
        mBinding = context.mBinding;
        mContext = selectPrivateVisitFragment.getActivity();
        agentMainActivity = (AgentMainActivity) context.getActivity();
        // The hosting activity must be an AgentMainActivity whose viewModel is already set, or
        // this line throws.
        agentMainActivity.viewModel.setToolBarTitle(agentMainActivity.getString(R.string.times_title));
        selectPrivateVisit = new SelectPrivateVisit();
        selectPrivateVisit.setRaqiId(context.mRaqiId);
        // mMap is still null here, so this always takes the getMapAsync path, and the map arrives
        // later through onMapReady.
        setUpMapIfNeeded();
        try {
            myProgressBar = new MyProgressBar(agentMainActivity);
            myProgressBar.setCancelable(false);
        }catch (Exception ex){
            Log.e(TAG, "SelectPrivateVisitVM: ",ex);
        }
    }

    private void actionListener() {
        // Fires each time the camera stops after a drag, a zoom or the animation started by
        // addMarker, so the saved location follows the current map centre. Clearing first removes
        // anything drawn on the map.
        mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener(){
            @Override
            public void onCameraIdle() {
                // store the coordinates at the center of the map
                if(mMap!=null)
                    mMap.clear();
                if (mMap != null) {
                    Log.e(TAG, "lat:" + mMap.getCameraPosition().target.latitude + "long:" + mMap.getCameraPosition().target.longitude);
                    selectPrivateVisit.setLatitude(mMap.getCameraPosition().target.latitude);
                    selectPrivateVisit.setLongitude(mMap.getCameraPosition().target.longitude);
                }
            }
        });
    }

    public void onSubmitClick(View view){
        Log.e(TAG, "onSubmitClick: " );
        String numOfCases = mBinding.fragmentSelectPrivateVisitNumberOfCasesET.getText().toString().trim();
        // Empty input, zero and a number too long for an int get an inline error instead of a
        // request.
        if (!numOfCases.matches("0*[1-9]\\d{0,8}")){
            mBinding.fragmentSelectPrivateVisitNumberOfCasesET.setError(agentMainActivity.getString(R.string.enter_cases_number));
        }
        else {
            mBinding.fragmentSelectPrivateVisitNumberOfCasesET.setError(null);
            // The pattern allows at most nine significant digits, so parseInt cannot overflow. For
            // example "007" is sent as 7, while a ten-digit entry such as 1234567890 was already
            // rejected.
            selectPrivateVisit.setNumberOfCases(Integer.parseInt(numOfCases));
            callPostPrivateVisitApi();
        }

    }
    private void callPostPrivateVisitApi() {
        myProgressBar.show();
        selectPrivateVisit.sendPrivateVisitRequest(new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseModel) throws Exception {
                myProgressBar.dismiss();
                try{
                    if (responseModel.getResultNum() == 1){
                        // A result of 1 with an empty result object does nothing beyond dismissing
                        // the progress bar.
                        if (responseModel.getResultObject().length()>0){
                            Toast.makeText(mContext,mContext.getString(R.string.success_reservation),Toast.LENGTH_LONG).show();
                            // Selects the appointments tab first, then adds a new
                            // AgentAppointmentsFragment to show the bookings list.
                            agentMainActivity.navigation.setSelectedItemId(R.id.agent_navigation_appointments);
                            AgentAppointmentsFragment agentAppointmentsFragment = AgentAppointmentsFragment.newInstance();
                            agentMainActivity.addFragment(agentAppointmentsFragment);
                        }
                    }else{
                        Toast.makeText(mContext,mContext.getString(R.string.an_error),Toast.LENGTH_SHORT).show();

                    }
                }catch (Exception e){
                    Log.e(TAG, "accept: MSG"+e.getMessage() );
                }
            }
        });
    }

    private void setUpMapIfNeeded() {
        if (mMap == null){
            mapFragment = ((SupportMapFragment) selectPrivateVisitFragment.getChildFragmentManager()
                    .findFragmentById(R.id.fragment_agent_location_map));
            // getMapAsync calls onMapReady on this object once the map is available.
            mapFragment.getMapAsync(this);

        }else{
            mapFragment = ((SupportMapFragment) selectPrivateVisitFragment.getChildFragmentManager()
                    .findFragmentById(R.id.fragment_agent_location_map));
           // Reuses the existing map by running onMapReady again, which reapplies the settings and
           // the idle listener.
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
     * Only moves the camera to the point at zoom 12. The idle listener then records that point as
     * the visit location. Only the first location moves it, so later ones don't undo where the
     * agent has moved the map.
     */
    public void addMarker(double latitude, double longitude) {
        if (isLocationSet)
            return;
        isLocationSet = true;
        LatLng latLng = new LatLng(latitude, longitude);
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12));

    }
    @Override
    public void onMapReady(GoogleMap mMap) {

        this.mMap = mMap;
        // setUpMap, called below, turns zoom controls off again, so the map ends with them
        // disabled.
        this.mMap.getUiSettings().setZoomControlsEnabled(true);


        // The my-location layer is enabled only when fine and coarse location permissions are both
        // already granted; no permission is requested here.
        if (ActivityCompat.checkSelfPermission(agentMainActivity,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(agentMainActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            this.mMap.setMyLocationEnabled(true);





        // Called once mMap has been assigned, before the map settings and the idle listener are
        // applied.
        selectPrivateVisitFragment.registerRequestUpdate();

        if (this.mMap != null){

            setUpMap(this.mMap);
            // The idle listener is installed only here, so the visit coordinates start being
            // recorded only after the map is ready.
            actionListener();
        }


    }
}
