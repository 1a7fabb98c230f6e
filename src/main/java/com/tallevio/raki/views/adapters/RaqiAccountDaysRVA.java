/*
 * Shows a weekly schedule with one row per entry, turning a 0–6 day index into a localized day
 * name and printing the start and end times as one range. Each row's remove button blanks that
 * entry's times in place and redraws only that row, so entries are cleared but never removed. The
 * adapter keeps the list it was given, and getList returns that same list, so the caller can read
 * back the cleared times.
 */
package com.tallevio.raki.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallevio.raki.R;
import com.tallevio.raki.models.RaqiSchedule;

import java.util.List;

public class RaqiAccountDaysRVA extends RecyclerView.Adapter<RaqiAccountDaysRVA.ViewHolder> {

    /**
     * The same list instance passed to the constructor; the remove button changes its elements but
     * never its size, so getItemCount stays fixed.
     */
    private final List<RaqiSchedule> mValues;
    Context mContext;

    public RaqiAccountDaysRVA(List<RaqiSchedule> mValues, Context context) {
        this.mValues = mValues;
        mContext = context;
    }

    public List<RaqiSchedule> getList() {
        return mValues;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_raqi_days_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // The holder keeps the bound entry so the click listener below clears the entry this row
        // currently shows.
        holder.mItem = mValues.get(position);

        // A day index outside 0–6 matches no case, so the label is set to an empty string.
        String dayName = "";
        switch (holder.mItem.getDayOfWeek()) {
            case 0:
                dayName = mContext.getString(R.string.day0);
                break;
            case 1:
                dayName = mContext.getString(R.string.day1);
                break;
            case 2:
                dayName = mContext.getString(R.string.day2);
                break;
            case 3:
                dayName = mContext.getString(R.string.day3);
                break;
            case 4:
                dayName = mContext.getString(R.string.day4);
                break;
            case 5:
                dayName = mContext.getString(R.string.day5);
                break;
            case 6:
                dayName = mContext.getString(R.string.day6);
                break;
        }

        holder.dayOfWeekTV.setText(dayName);

        String from = holder.mItem.getStartTime();
        String to = holder.mItem.getEndTime();
        // For example, a start of "09:00" and an end of "12:00" give "09:00 - 12:00"; after the
        // remove button clears both times, the row shows " - ".
        String fromToString = from + " - " + to;
        holder.fromToTV.setText(fromToString);


        holder.removeIB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty strings mark the day as having no times; notifyItemChanged rebinds only
                // this row so it shows the cleared range.
                holder.mItem.setStartTime("");
                holder.mItem.setEndTime("");
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Looks up the row's views once per inflated layout; mItem is replaced on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final ImageButton removeIB;
        private final TextView dayOfWeekTV;
        private final TextView fromToTV;
        private RaqiSchedule mItem;

        private ViewHolder(View view) {
            super(view);
            mView = view;
            removeIB = mView.findViewById(R.id.raqiDaysItem_remove_ib);
            dayOfWeekTV = mView.findViewById(R.id.raqiDaysItem_day_of_week_tv);
            fromToTV = mView.findViewById(R.id.raqiDaysItem_time_tv);
        }
    }
}
