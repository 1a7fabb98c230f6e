package com.tallevio.raki.views.fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tallevio.raki.R;
import com.tallevio.raki.databinding.FragmentRaqiSelectLocationBinding;
import com.tallevio.raki.models.RaqiAccount;
import com.tallevio.raki.viewModels.SelectRaqiLocationVM;

/**
 * Sets the clinic location: the raqi moves the map until its centre is on the clinic. The map
 * comes from the layout's fragment tag, which the dialog's inflater hands to the activity's
 * fragment manager; SelectRaqiLocationVM looks for it there.
 */
public class SelectRaqiLocationFragment extends DialogFragment {
    private static final String ARG_RAQI_ACCOUNT = "raqiAccount";

    public FragmentRaqiSelectLocationBinding mBinding;
    private RaqiAccount mRaqiAccount;
    private SelectRaqiLocationVM mSelectRaqiLocationVM;
    private LocationManager mLocationManager;

    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            mSelectRaqiLocationVM.onDetectLocation(location.getLatitude(), location.getLongitude());
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public SelectRaqiLocationFragment() {
        // Required empty public constructor
    }

    public static SelectRaqiLocationFragment newInstance(RaqiAccount raqiAccount) {
        SelectRaqiLocationFragment fragment = new SelectRaqiLocationFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_RAQI_ACCOUNT, raqiAccount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mRaqiAccount = (RaqiAccount) getArguments().getSerializable(ARG_RAQI_ACCOUNT);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_raqi_select_location, container, false);
        // The map fragment exists once the layout is inflated.
        mSelectRaqiLocationVM = new SelectRaqiLocationVM(this, mRaqiAccount);
        mBinding.setSelectRaqiLocationVM(mSelectRaqiLocationVM);
        return mBinding.getRoot();
    }

    /**
     * Called by the VM when the map is ready. Without the location permissions nothing is
     * requested and the map centre stays where the raqi puts it.
     */
    public void registerRequestUpdate() {
        Context context = getActivity();
        if (context == null
                || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return;
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : mLocationManager.getProviders(true)) {
            mLocationManager.requestLocationUpdates(provider, 10000, 10, mLocationListener);
        }
    }

    /**
     * The map lives in the activity's fragment manager, so it is removed with the dialog; a map
     * left there would clash with the next dialog's ("Duplicate id").
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mLocationManager != null)
            mLocationManager.removeUpdates(mLocationListener);
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        Fragment map = fragmentManager.findFragmentById(R.id.fragment_raqi_location_map);
        if (map != null)
            fragmentManager.beginTransaction().remove(map).commitAllowingStateLoss();
    }
}
