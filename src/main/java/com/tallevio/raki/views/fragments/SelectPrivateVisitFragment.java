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
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.tallevio.raki.R;
import com.tallevio.raki.databinding.FragmentSelectPrivateVisitBinding;
import com.tallevio.raki.viewModels.SelectPrivateVisitVM;

/**
 * Books a home visit: the agent moves the map (a child SupportMapFragment) to the place of the
 * visit and enters the number of cases. Once the map is ready the device location, when allowed,
 * moves the map to where the agent is.
 */
public class SelectPrivateVisitFragment extends Fragment {
    private static final String ARG_RAQI_ID = "raqiId";

    public FragmentSelectPrivateVisitBinding mBinding;
    public int mRaqiId;
    private SelectPrivateVisitVM mSelectPrivateVisitVM;
    private LocationManager mLocationManager;

    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            mSelectPrivateVisitVM.addMarker(location.getLatitude(), location.getLongitude());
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

    public SelectPrivateVisitFragment() {
        // Required empty public constructor
    }

    public static SelectPrivateVisitFragment newInstance(int raqiId) {
        SelectPrivateVisitFragment fragment = new SelectPrivateVisitFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_RAQI_ID, raqiId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mRaqiId = getArguments().getInt(ARG_RAQI_ID);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_private_visit, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The VM finds the child map fragment, which exists once the layout is inflated.
        mSelectPrivateVisitVM = new SelectPrivateVisitVM(this);
        mBinding.setSelectPrivateVisitVM(mSelectPrivateVisitVM);
    }

    /**
     * Called by the VM when the map is ready. Without the location permissions nothing is
     * requested and the map centre stays where the agent puts it.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mLocationManager != null)
            mLocationManager.removeUpdates(mLocationListener);
    }
}
