package com.tallevio.raki.views.adapters;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;

import com.tallevio.raki.R;
import com.tallevio.raki.models.Roqiat;
import com.tallevio.raki.views.activities.RaqiMainActivity;

import java.util.List;

public class RoqyatRaqiRecyclerViewAdapter extends RecyclerView.Adapter<RoqyatRaqiRecyclerViewAdapter.ViewHolder> {

    private final List<Roqiat> mValues;
    /**
     * Context for all launches and toasts; it must be non-null before any row is tapped.
     */
    private RaqiMainActivity raqiMainActivity;
    private static final String TAG = "RoqyatRecyclerViewAdapt";

    public RoqyatRaqiRecyclerViewAdapter(List<Roqiat> items,RaqiMainActivity raqiMainActivity) {
        mValues = items;

        this.raqiMainActivity = raqiMainActivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_roqyat_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The listener reads type and URL from the holder's item at tap time, so the item must be
        // stored before the listener is set.
        holder.mItem = mValues.get(position);
        holder.raqyName.setText(mValues.get(position).getName());

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any exception thrown during dispatch is logged and swallowed, so it never leaves
                // the click handler. Examples are a NullPointerException when getMediaType returns
                // null, or an ActivityNotFoundException when no installed app handles the intent.
                try {

                    // Matching is exact and case-sensitive, so "Audio" or "audio " falls through
                    // to the toast.
                    if (holder.mItem.getMediaType().equals("audio")) {

                        playAudio(holder.mItem.getUrl());

                    } else if (holder.mItem.getMediaType().equals("video")) {

                        playVideo(holder.mItem.getUrl());

                    } else if (holder.mItem.getMediaType().equals("text")) {

                        openUrl(holder.mItem.getUrl());

                    } else {

                        Toast.makeText(raqiMainActivity, raqiMainActivity.getString(R.string.cant_recgonize), Toast.LENGTH_SHORT).show();

                    }

                } catch (Exception e) {
                    Log.e(TAG, "onClick: ", e);

                }
            }
        });
    }

    private void openUrl(String url) {
        // The item URL is appended as is, without encoding, as the value of the viewer's url
        // parameter, so the document is shown embedded in the viewer page.
        String googleDocs = "http://docs.google.com/gview?embedded=true&url=";

        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        customTabsIntent.launchUrl(raqiMainActivity, Uri.parse(googleDocs + url));
    }

    private void playAudio(String file) {
        Intent mediaIntent = new Intent();

        mediaIntent.setAction(android.content.Intent.ACTION_VIEW);

        mediaIntent.setDataAndType(Uri.parse(file), "audio/*");

        raqiMainActivity.startActivity(mediaIntent);
    }

    private void playVideo(String videoFile) {

        Intent mediaIntent = new Intent();

        mediaIntent.setAction(android.content.Intent.ACTION_VIEW);

        mediaIntent.setDataAndType(Uri.parse(videoFile), "video/*");

        raqiMainActivity.startActivity(mediaIntent);
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView raqyName;
        public Roqiat mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            raqyName = view.findViewById(R.id.roqyatItem_raqy_name_tv);
        }

        /**
         * Appends the displayed name in quotes to the default holder description, for logging.
         */
        @Override
        public String toString() {
            return super.toString() + " '" + raqyName.getText() + "'";
        }
    }
}
