/*
 * Builds the inside of Google Maps marker info windows from a Roqats placed in the marker's tag.
 * It shows the name, raters, average rating and image. Clicks on the built view call
 * RaqiTimesFragment through the AgentMainActivity passed to the constructor.
 */
package com.tallevio.raki.views.adapters;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.tallevio.raki.R;
import com.tallevio.raki.models.Roqats;
import com.tallevio.raki.utilities.ImageLoading;
import com.tallevio.raki.views.activities.AgentMainActivity;
import com.tallevio.raki.views.fragments.RaqiTimesFragment;

import de.hdodenhof.circleimageview.CircleImageView;

public class MarkerMapCustomViewAdapter implements GoogleMap.InfoWindowAdapter {
    private static final String TAG = "MarkerMapCustomViewAdap";
    private AgentMainActivity agentMainActivity;

    public MarkerMapCustomViewAdapter(AgentMainActivity agentMainActivity) {

        this.agentMainActivity = agentMainActivity;
        Log.e(TAG, "MarkerMapCustomViewAdapter: ");
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null makes the map keep its default frame and call getInfoContents for the
        // inner view.
        return null;
    }

    @Override
    public View getInfoContents(final Marker marker) {
        // The layout is inflated with no parent because the map, not a ViewGroup, takes the
        // returned view.
        View view = agentMainActivity.getLayoutInflater().inflate(R.layout.marker_popup, null);
        TextView nameTV = view.findViewById(R.id.markerPopup_name);
        TextView ratersTV = view.findViewById(R.id.markerPopup_raters);
        CircleImageView imageView = view.findViewById(R.id.markerPopup_image);
        SimpleRatingBar ratingBar = view.findViewById(R.id.markerPopup_ratingBar);
        Log.e(TAG, "getInfoContents: ");
        // Every marker that uses this adapter must have a Roqats as its tag. A null tag throws
        // NullPointerException on the next line, and any other type throws ClassCastException
        // here.
        final Roqats roqats = (Roqats) marker.getTag();
        ratingBar.setRating(roqats.getAverage());
        nameTV.setText(roqats.getName());
        ratersTV.setText(roqats.getRaters());

        // Uses R.drawable.user as the placeholder or fallback when loading the photo.
        ImageLoading.loadImage(imageView, roqats.getImage(), R.drawable.user);


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same times screen as a tap in the agent list, using this marker's id
                // and image.
                agentMainActivity.addFragment(RaqiTimesFragment.newInstance(roqats.getId(), roqats.getImage()));

            }
        });

        return view;
    }
}
