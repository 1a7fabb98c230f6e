/*
 * Lists ratings as rows: each AdsRating supplies a username, a comment and a numeric rate shown on
 * a star bar. The list passed in is used directly, so changes to it appear only after the caller
 * notifies the adapter.
 */
package com.tallevio.raki.views.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.tallevio.raki.R;
import com.tallevio.raki.models.AdsRating;

import java.util.List;

public class AdsRatingsRecycleViewAdapter
        extends RecyclerView.Adapter<AdsRatingsRecycleViewAdapter.ViewHolder> {

    private final List<AdsRating> mValues;
    /**
     * Used only to build the dialog in showMessageAlert.
     */
    private Context context;

    public AdsRatingsRecycleViewAdapter(List<AdsRating> items, Context context) {
        mValues = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_eval_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        holder.advName_tv.setText(mValues.get(position).getUsername());
        // intValue() truncates the rate, so 3.7 shows as 3 stars; a null rate throws
        // NullPointerException.
        holder.activityRateRaqi_raqi_RateBar.setRating(mValues.get(position).getRate().intValue());
        holder.advDesc_tv.setText(mValues.get(position).getComment());


    }

    /**
     * Shows the message in a cancelable dialog styled by AlertDialogTheme, whose single negative
     * button, labelled with R.string.done, cancels it.
     */
    private void showMessageAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        builder.setMessage(message)
                .setCancelable(true)
                .setNegativeButton(context.getString(R.string.done),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, @SuppressWarnings("unused") int id) {
                                dialog.cancel();
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Looks up the three row views once per inflated item_eval_comment layout so binding needs no
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView advName_tv;
        public final TextView advDesc_tv;
        public final SimpleRatingBar activityRateRaqi_raqi_RateBar;
        public AdsRating mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            advName_tv = view.findViewById(R.id.advName_tv);
            advDesc_tv = view.findViewById(R.id.advDesc_tv);
            activityRateRaqi_raqi_RateBar = view.findViewById(R.id.activityRateRaqi_raqi_RateBar);

        }
    }
}
