/*
 * Shows the records returned by Roqats as markers on a Google map and lets the agent search them
 * by text. The constructor sets the toolbar title, asks for the map asynchronously and sends the
 * list request at the same time. Whichever finishes last draws the markers: onMapReady draws a
 * list that has already arrived, and the reply handler draws onto a map that is already ready.
 * Each marker's snippet holds its index into roqatsList, which both click handlers use to find the
 * record. A search reloads the list with the typed text, and the map is cleared when the reply
 * arrives.
 */
package com.tallevio.raki.viewModels;

import android.content.Context;
import android.location.Location;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.BaseObservable;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tallevio.raki.R;
import com.tallevio.raki.databinding.FragmentAgentMapBinding;
import com.tallevio.raki.models.ResponseModel;
import com.tallevio.raki.models.Roqats;
import com.tallevio.raki.models.User;
import com.tallevio.raki.utilities.MyProgressBar;
import com.tallevio.raki.views.activities.AgentMainActivity;
import com.tallevio.raki.views.activities.LoginActivity;
import com.tallevio.raki.views.adapters.MarkerMapCustomViewAdapter;
import com.tallevio.raki.views.fragments.AgentMapFragment;
import com.tallevio.raki.views.fragments.RaqiTimesFragment;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.List;

public class AgentMapFragmentViewModel extends BaseObservable implements
        OnMapReadyCallback {
    private static final String TAG = "AgentMapFragmentViewMod";
    private FragmentAgentMapBinding mBinding;
    private AgentMapFragment agentMapFragment;
    private Context mContext;
    /**
     * raqiMarker only ever refers to the most recently added list marker, while agentMarker is
     * created once.
     */
    private Marker raqiMarker, agentMarker;
    private BitmapDescriptor raqiMarkerImage, agentMarkerImage;
    private List<Roqats> roqatsList;
    private Roqats mRoqats;
    private GoogleMap mMap;
    private Location mLocation;
    private SupportMapFragment mapFragment;
    private MyProgressBar myProgressBar;
    AgentMainActivity agentMainActivity;


    public AgentMapFragmentViewModel(AgentMapFragment fragment) {
        this.agentMapFragment = fragment;
        this.mBinding = fragment.agentMapBinding;
        this.mContext = fragment.getActivity();
        // The cast requires the host to be an AgentMainActivity whose viewModel already exists;
        // otherwise this line throws.
        this.agentMainActivity = (AgentMainActivity) fragment.getActivity();
        agentMainActivity.viewModel.setToolBarTitle(agentMainActivity.getString(R.string.title_home));
        myProgressBar = new MyProgressBar(agentMainActivity);
        // The progress bar can't be cancelled, so it stays on screen until the reply handler
        // dismisses it.
        myProgressBar.setCancelable(false);
        mRoqats = new Roqats();
        setUpMapIfNeeded();
        // The request is sent without waiting for the map. A reply that comes first is drawn by
        // onMapReady.
        callRoqatApi();
        actionListener();

    }

    public void onSearchClick(View view) {
        doSearch();
    }

    private void actionListener() {

        mBinding.fragmentMapAgentSearchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a search; for other actions false is
                // returned so the default handling goes on.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }

                return false;
            }
        });
    }

    private void doSearch() {
        Log.e(TAG, "onSearchClick: ");
        // This removes only the last marker added; the rest go when mMap.clear runs on the reply.
        if (raqiMarker != null)
            raqiMarker.remove();
        String val = this.mBinding.fragmentMapAgentSearchET.getText().toString().trim();
        // Text that is blank after trimming, such as "   ", sets the search to null, so the next
        // request carries no search value.
        if (val.isEmpty()) {
            this.mRoqats.setSearch(null);
        } else {
            this.mRoqats.setSearch(val);
        }
        callRoqatApi();

    }

    private void callRoqatApi() {
        this.myProgressBar.show();
        mRoqats.getAllRoqats(new Consumer<ResponseModel>() {
            @Override
            public void accept(final ResponseModel responseModel) throws Exception {
                try {
                    // Dismissing first hides the progress bar in every branch. Result 1 carries
                    // the list, -5 shows the not-found message, and any other value shows the
                    // generic error.
                    myProgressBar.dismiss();
                    if (responseModel.getResultNum() == 1) {
                        // The result object is turned back into a JSON string and parsed by Gson
                        // into a list of Roqats; pretty printing has no effect on parsing.
                        String roqtas = responseModel.getResultObject().toString();
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        Type type = new TypeToken<List<Roqats>>() {
                        }.getType();
                        roqatsList = gson.fromJson(roqtas, type);


                        // Clearing first keeps markers from an earlier search off the map. If the
                        // map isn't ready yet, addMarkers returns at once and onMapReady draws the
                        // list later.
                        if (mMap != null)
                            mMap.clear();
                        if (roqatsList.size() != 0)
                            addMarkers(roqatsList);
                        else
                         Toast.makeText(mContext,mContext.getString(R.string.not_found_roqat_with_input),Toast.LENGTH_SHORT).show();
                    }
                    else if (responseModel.getResultNum() == -5) {
                        Toast.makeText(mContext,
                                mContext.getString(R.string.not_found_roqat), Toast.LENGTH_SHORT)
                                .show();

                    } else {
                        Toast.makeText(mContext,
                                mContext.getString(R.string.an_error), Toast.LENGTH_SHORT)
                                .show();

                    }

                } catch (Exception e) {

                    Log.e(TAG, "accept: MSG" + e.getMessage());
                }

            }
        });

    }


    private void setUpMapIfNeeded() {
        // In the constructor mMap is still null, so the asynchronous branch is taken and
        // onMapReady runs when the map is loaded.
        if (this.mMap == null) {
            mapFragment = ((SupportMapFragment) agentMapFragment.getChildFragmentManager()
                    .findFragmentById(
                            R.id.fragment_agent_map));
            mapFragment.getMapAsync(this);
        } else {
            mapFragment = ((SupportMapFragment) agentMapFragment.getChildFragmentManager()
                    .findFragmentById(
                            R.id.fragment_agent_map));
            onMapReady(this.mMap);
        }
    }

    /**
     * Keeps the map reference and turns off traffic, indoor, building layers and zoom buttons
     * before click handling is attached.
     */
    private void setUpMap(GoogleMap map) {
        this.mMap = map;
        this.mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        this.mMap.setTrafficEnabled(false);
        this.mMap.setIndoorEnabled(false);
        this.mMap.setBuildingsEnabled(false);
        this.mMap.getUiSettings().setZoomControlsEnabled(false);
        handleMarkerClick();

    }

    private void handleMarkerClick() {
        mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Markers without a snippet, such as the agent marker, are ignored. Returning true
                // for every marker stops the map's default centering and info window.
                if (marker.getSnippet() != null) {
                    try {
                        // A snippet of "3" selects roqatsList.get(3). Because each reply clears
                        // the map before drawing, indices always match the current list.
                        int pos = Integer.parseInt(marker.getSnippet());
                        MarkerMapCustomViewAdapter markerMapCustomView = new MarkerMapCustomViewAdapter((AgentMainActivity) agentMapFragment.getActivity());
                        mMap.setInfoWindowAdapter(markerMapCustomView);
                        // The record is attached as the marker's tag before the info window is
                        // shown; the camera then zooms to level 10 on the marker.
                        marker.setTag(roqatsList.get(pos));
                        marker.showInfoWindow();

                        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 10));

                    } catch (Exception e) {
                        Log.e(TAG, "onMarkerClick: ", e);
                    }
                }

                return true;
            }
        });
        mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                Log.e(TAG, "onInfoWindowClick: ");
                if (marker.getSnippet() != null) {
                    try {
                        // Logged-in users open the times fragment for the record's id and image;
                        // everyone else is sent to the login screen.
                        if (User.getInstance().isLoggedIn(agentMainActivity)) {
                            int pos = Integer.parseInt(marker.getSnippet());
                            agentMainActivity.addFragment(RaqiTimesFragment.newInstance(roqatsList.get(pos).getId(), roqatsList.get(pos).getImage()));
                        } else {
                            LoginActivity.start(agentMainActivity);
                        }

                    } catch (Exception e) {
                        Log.e(TAG, "onInfoWindowClickEX: ", e);
                    }
                }

            }
        });
    }

    private void addMarkers(List<Roqats> roqatsList) {
        // Before the map is ready there is nothing to draw on; onMapReady draws the list then.
        if (mMap == null)
            return;
        if (raqiMarker != null)
            raqiMarker.remove();
        // One icon is loaded for each draw and shared by every list marker.
        raqiMarkerImage = BitmapDescriptorFactory.fromResource(R.drawable.map);
        for (int i = 0; i < roqatsList.size(); i++) {
            // Coordinates are parsed with Double.valueOf. A non-numeric value throws, and in the
            // reply handler that is caught and logged, leaving the markers drawn so far.
            addRoqatMarkers(Double.valueOf(roqatsList.get(i).getLatitude()), Double.valueOf(roqatsList.get(i).getLongitude()), i);
        }

    }

    private void addRoqatMarkers(double lat, double lng, int position) {
        LatLng latLng = new LatLng(lat, lng);
        raqiMarker = mMap.addMarker(new MarkerOptions()
                .position(latLng).anchor(0.5f, 0.5f).icon(raqiMarkerImage));
        // the snippet holds the index into roqatsList for the click handlers
        raqiMarker.setSnippet(String.valueOf(position));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        // The agent icon must be loaded here, before addAgentMarker uses it.
        agentMarkerImage = BitmapDescriptorFactory.fromResource(R.drawable.map2);
        this.mMap = googleMap;
        if (mMap != null) {
            setUpMap(mMap);
            // This draws a list that arrived before the map was ready.
            if (roqatsList != null)
                addMarkers(roqatsList);
        }
        // The agent marker is placed only when a location is known; otherwise the failure is just
        // logged.
        if (this.mLocation != null && this.mMap != null) {
            addAgentMarker(this.mLocation.getLatitude(), this.mLocation.getLongitude());
        } else {
            Log.e(TAG, "addAgentMarker Failed!onMapReady");

        }

    }

    private void addAgentMarker(double lat, double lng) {
        // Only the first call adds the marker and zooms to level 8, wider than the level 10 used
        // on a marker click.
        if (agentMarker == null) {
            LatLng latLng = new LatLng(lat, lng);
            agentMarker = mMap.addMarker(new MarkerOptions()
                    .position(latLng).anchor(0.5f, 0.5f).icon(agentMarkerImage));
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 8));
        }
    }
}
