/*
 * Lists roqats, each row showing name, city, rater count in parentheses, average rating and an
 * image. Tapping a row opens a RaqiTimesRaqiFragment for that item's id and image in the host
 * activity when the user is logged in, and starts login otherwise. The host activity is taken from
 * the fragment once, in the constructor.
 */
package com.tallevio.raki.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.tallevio.raki.R;
import com.tallevio.raki.models.Roqats;
import com.tallevio.raki.models.User;
import com.tallevio.raki.utilities.ImageLoading;
import com.tallevio.raki.views.activities.LoginActivity;
import com.tallevio.raki.views.activities.RaqiMainActivity;
import com.tallevio.raki.views.fragments.RaqiRoqatListFragment;
import com.tallevio.raki.views.fragments.RaqiTimesRaqiFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RaqiRoquatListRecyclerViewAdapter extends RecyclerView.Adapter<RaqiRoquatListRecyclerViewAdapter.ViewHolder> {

    RaqiMainActivity raqiMainActivity;
    private final List<Roqats> mValues;

    public RaqiRoquatListRecyclerViewAdapter(RaqiRoqatListFragment fragment, List<Roqats> items) {
        mValues = items;
        // The cast runs at construction, so the fragment must already be attached to a
        // RaqiMainActivity; if it is detached, getActivity returns null and null is stored.
        raqiMainActivity = (RaqiMainActivity) fragment.getActivity();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_agent_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        holder.raqiNameTV.setText(mValues.get(position).getName());
        holder.raqiCityTV.setText(mValues.get(position).getCityName());
        // For example, a rater count of 12 is shown as "(12)".
        holder.ratersTV.setText("(" + mValues.get(position).getRaters() + ")");
        holder.ratingBar.setRating(mValues.get(position).getAverage());
        ImageLoading.loadImage(holder.raqiImage, mValues.get(position).getImage(), R.drawable.user);

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked on each tap rather than at bind time, so logging in later takes
                // effect without rebinding the row.
                if (User.getInstance().isLoggedIn(raqiMainActivity)) {
                    // holder.mItem is read when the row is tapped, so a recycled row opens the
                    // item it currently shows.
                    raqiMainActivity.addFragment(RaqiTimesRaqiFragment.newInstance(holder.mItem.getId(), holder.mItem.getImage()));
                } else {
                    LoginActivity.start(raqiMainActivity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView raqiNameTV;
        public final TextView ratersTV;
        public final TextView raqiCityTV;
        CircleImageView raqiImage;
        SimpleRatingBar ratingBar;
        public Roqats mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            raqiNameTV = view.findViewById(R.id.fragmentAgentListItem_raqi_name_tv);
            ratersTV = view.findViewById(R.id.fragmentAgentListItem_raqi_raters_tv);
            ratingBar = view.findViewById(R.id.fragmentAgentListItem_raqi_rate_rb);
            raqiImage = view.findViewById(R.id.fragmentAgentListItem_image);
            raqiCityTV = view.findViewById(R.id.fragmentAgentListItem_raqi_city_tv);
        }
    }
}
