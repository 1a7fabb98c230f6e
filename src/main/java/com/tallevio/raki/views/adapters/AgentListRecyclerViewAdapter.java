/*
 * Turns a list of Roqats into rows showing name, city, raters, average rating and a round photo. A
 * tap opens a RaqiTimesFragment for that row's id and image, but only when the user is logged in;
 * otherwise it opens the login screen. The constructor takes the hosting AgentMainActivity from
 * the fragment once and keeps it, so both the login check and the fragment switch go through that
 * activity.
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

/**
 * {@link RecyclerView.Adapter} that can display a {@link Roqats}.
 */
public class AgentListRecyclerViewAdapter extends RecyclerView.Adapter<AgentListRecyclerViewAdapter.ViewHolder> {

    /**
     * Stored by reference, not copied, so later changes to the caller's list show up here once the
     * adapter is notified.
     */
    private final List<Roqats> mValues;
    AgentMainActivity agentMainActivity;

    public AgentListRecyclerViewAdapter(RoqatListFragment roqatListFragment, List<Roqats> items) {
        mValues = items;
        // The fragment must already be attached to an AgentMainActivity when the adapter is built.
        // Any other host activity makes this cast throw ClassCastException.
        agentMainActivity = (AgentMainActivity) roqatListFragment.getActivity();


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_agent_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);
        holder.raqiNameTV.setText(mValues.get(position).getName());
        holder.raqiCityTV.setText(mValues.get(position).getCityName());
        holder.ratersTV.setText(mValues.get(position).getRaters());
        holder.ratingBar.setRating(mValues.get(position).getAverage());

        // Loads the row's image from the item, with R.drawable.user as the placeholder or fallback
        // picture.
        ImageLoading.loadImage(holder.raqiImage, mValues.get(position).getImage(), R.drawable.user);


        // The listener reads holder.mItem when the tap happens, not when the row is bound. A
        // recycled holder therefore always acts on the item it currently shows.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login state is checked on every tap, so a user who logs in later gets through
                // without the list being rebuilt.
                if (User.getInstance().isLoggedIn(agentMainActivity)) {
                    agentMainActivity.addFragment(RaqiTimesFragment.newInstance(holder.mItem.getId(), holder.mItem.getImage()));
                } else
                    LoginActivity.start(agentMainActivity);

            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }


    /**
     * Looks up the row's views once per inflated layout, so binding only has to set values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView raqiNameTV;
        public final TextView ratersTV;
        public final TextView raqiCityTV;

        SimpleRatingBar ratingBar;
        CircleImageView raqiImage;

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
