/*
 * Binds a list of RaqiTimes slots into fragment_raqi_times_item rows for RaqiMainActivity, showing
 * each slot's start time, its price, one shared date and a status badge chosen from the slot's
 * state code. Tapping a row writes the adapter's date and the RaqiData id into that slot, then
 * shows a toast for states -2 and 3. The list, date and RaqiData are fixed at construction, and
 * the activity supplies every string, drawable and toast context.
 */
package com.tallevio.raki.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallevio.raki.R;
import com.tallevio.raki.models.RaqiData;
import com.tallevio.raki.models.RaqiTimes;
import com.tallevio.raki.views.activities.RaqiMainActivity;

import java.util.List;

public class RaqiTimesRaqiRecyclerViewAdapter extends RecyclerView.Adapter<RaqiTimesRaqiRecyclerViewAdapter.ViewHolder> {

    /**
     * Held by reference, not copied: getItemCount reads its size on each call, and the click
     * handler writes date and raqi id into its elements.
     */
    private final List<RaqiTimes> mValues;
    private RaqiMainActivity raqiMainActivity;
    /**
     * Must be non-null by the time a row is tapped, since the click handler reads its id.
     */
    private RaqiData mRaqiData;
    /**
     * One date for every row, shown in each row's date field and stamped onto any tapped slot.
     */
    private String date;

    public RaqiTimesRaqiRecyclerViewAdapter(List<RaqiTimes> items, RaqiMainActivity raqiMainActivity, RaqiData raqiData, String date) {
        mValues = items;
        this.raqiMainActivity = raqiMainActivity;
        this.mRaqiData = raqiData;
        this.date = date;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_raqi_times_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Kept on the holder so the listener created in this bind reads the slot the row currently
        // shows.
        holder.mItem = mValues.get(position);

        holder.timeTV.setText(holder.mItem.getStartTime());

        // A price of 150 becomes "150" plus a space and the currency suffix; a null price skips
        // the call and leaves the field as it was.
        if (holder.mItem.getKashfPrice() != null) {

            holder.priceTV.setText(holder.mItem.getKashfPrice() + " " + "ريال");
        }

        holder.dateTV.setText(date);

        // State codes map to badges: -2 gives waiting on orange, -1 and 1 give available on green,
        // 0 gives waiting on green, and 3 gives busy on red. Any other code matches no branch, so
        // this bind leaves the badge unchanged.
        if (holder.mItem.getState() == -2) {
            holder.statusBtn.setText(raqiMainActivity.getString(R.string.waiting));
            holder.statusBtn.setBackground(raqiMainActivity.getResources().getDrawable(R.drawable.rectangle_orange_round));
        } else if (holder.mItem.getState() == -1) {

            holder.statusBtn.setText(raqiMainActivity.getString(R.string.available));
            holder.statusBtn.setBackground(raqiMainActivity.getResources().getDrawable(R.drawable.rectangle_green_round));

        } else if (holder.mItem.getState() == 0) {
            holder.statusBtn.setText(raqiMainActivity.getString(R.string.waiting));
            holder.statusBtn.setBackground(raqiMainActivity.getResources().getDrawable(R.drawable.rectangle_green_round));
        } else if (holder.mItem.getState() == 1) {
            holder.statusBtn.setText(raqiMainActivity.getString(R.string.available));
            holder.statusBtn.setBackground(raqiMainActivity.getResources().getDrawable(R.drawable.rectangle_green_round));

        } else if (holder.mItem.getState() == 3) {
            holder.statusBtn.setText(raqiMainActivity.getString(R.string.busy));
            holder.statusBtn.setBackground(raqiMainActivity.getResources().getDrawable(R.drawable.rectangle_red_round));

        }


        // Each bind replaces the row's previous listener, so a recycled row acts only on its
        // current slot.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The slot is stamped before the state check, so even a slot refused with a toast
                // keeps this date and raqi id afterwards. States other than -2 and 3 get only the
                // stamp.
                holder.mItem.setDate(date);

                holder.mItem.setRaqiId(mRaqiData.getId());

                if (holder.mItem.getState() == -2){
                    Toast.makeText(raqiMainActivity, raqiMainActivity.getString(R.string.reserved_before), Toast.LENGTH_LONG).show();
                }

                else if (holder.mItem.getState() == 3){
                    Toast.makeText(raqiMainActivity, raqiMainActivity.getString(R.string.unable_to_reserve), Toast.LENGTH_LONG).show();
                }

            }
        });
    }


    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Finds the four row views once, when the holder is created, so each bind reuses them instead
     * of searching the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        private TextView dateTV;
        private TextView timeTV;
        private TextView priceTV;
        private TextView statusBtn;

        public RaqiTimes mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            dateTV = view.findViewById(R.id.raqiApptItem_date_tv);
            timeTV = view.findViewById(R.id.raqiTimeItem_hour_tv);
            priceTV = view.findViewById(R.id.raqiTimeItem_price_tv);
            statusBtn = view.findViewById(R.id.raqiTimeItem_status_btn);
        }

    }
}
