/*
 * Lists Roqats entries in fragment_agent_list_item rows inside AgentMainActivity, showing each
 * entry's name, city, rater count, average rating and picture. A tap checks the user's login state
 * at that moment. A logged-in user gets RaqiTimesFragment for the entry's id and image, and anyone
 * else is sent to LoginActivity. The activity is taken from the owning fragment once, when the
 * adapter is built.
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
import com.tallevio.raki.views.activities.AgentMainActivity;
import com.tallevio.raki.views.activities.LoginActivity;
import com.tallevio.raki.views.fragments.RaqiTimesFragment;
import com.tallevio.raki.views.fragments.RoqatListFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RoquatListRecyclerViewAdapter extends RecyclerView.Adapter<RoquatListRecyclerViewAdapter.ViewHolder> {

    /**
     * Held by reference; each bind and each size query reads it directly.
     */
    private final List<Roqats> mValues;


    /**
     * Captured in the constructor and used later for the login check, fragment navigation and the
     * login screen.
     */
    AgentMainActivity agentMainActivity;

    public RoquatListRecyclerViewAdapter(RoqatListFragment fragment, List<Roqats> items) {
        mValues = items;

        // The fragment must already be attached to an AgentMainActivity here: getActivity returns
        // null for a detached fragment, and an activity of another type makes this cast throw
        // ClassCastException.
        agentMainActivity = (AgentMainActivity) fragment.getActivity();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_agent_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The click listener reads the holder's item, so the entry must be stored here before the
        // listener is set.
        holder.mItem = mValues.get(position);

        holder.raqiNameTV.setText(mValues.get(position).getName());

        holder.raqiCityTV.setText(mValues.get(position).getCityName());

        holder.ratersTV.setText(mValues.get(position).getRaters());
        holder.ratingBar.setRating(mValues.get(position).getAverage());

        // ImageLoading receives the image view, the entry's image value and R.drawable.user.
        ImageLoading.loadImage(holder.raqiImage, mValues.get(position).getImage(), R.drawable.user);

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Login is checked on each tap rather than at bind time, so a user who logs in
                // after the list is shown gets through on the next tap.
                if (User.getInstance().isLoggedIn(agentMainActivity)) {

                    // Only the entry's id and image go to RaqiTimesFragment.
                    agentMainActivity.addFragment(RaqiTimesFragment.newInstance(holder.mItem.getId(),holder.mItem.getImage()));
                } else {
                    LoginActivity.start(agentMainActivity);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Holds the row's name, raters, rating, image and city views, found once when the row is
     * inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;

        public final TextView raqiNameTV;
        public final TextView ratersTV;
        SimpleRatingBar ratingBar;
        CircleImageView raqiImage;
        public Roqats mItem;
        public final TextView raqiCityTV;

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
