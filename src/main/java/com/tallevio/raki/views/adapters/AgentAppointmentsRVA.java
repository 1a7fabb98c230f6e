/*
 * Lists an agent's appointments and lets the agent cancel them or open the rating screen.
 * onBindViewHolder derives each row's status badge, visible sections and button visibility from
 * the item's status code and whether it is private. The cancel button sets the status to 1 and
 * hands the item to callUpdateAptRequest, which shows a blocking progress dialog until
 * updateAptStatus reports back, then shows a toast. The progress dialog and the activity used for
 * strings, drawables and navigation are shared by all rows.
 */
package com.tallevio.raki.views.adapters;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallevio.raki.R;
import com.tallevio.raki.models.AgentAppointments;
import com.tallevio.raki.models.ResponseModel;
import com.tallevio.raki.utilities.MyProgressBar;
import com.tallevio.raki.views.activities.AgentMainActivity;
import com.tallevio.raki.views.activities.RateRaqiActivity;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link AgentAppointments}.
 */
public class AgentAppointmentsRVA
        extends RecyclerView.Adapter<AgentAppointmentsRVA.ViewHolder> {

    private static final String TAG = "AgentAppointmentsRecycl";
    private final List<AgentAppointments> mValues;
    /**
     * One non-cancelable dialog, created with the adapter and reused for every cancel request;
     * only the update callback dismisses it.
     */
    private MyProgressBar myProgressBar;
    private AgentMainActivity agentMainActivity;

    public AgentAppointmentsRVA(List<AgentAppointments> items, AgentMainActivity agentMainActivity) {
        mValues = items;
        this.agentMainActivity = agentMainActivity;
        myProgressBar = new MyProgressBar(agentMainActivity);
        myProgressBar.setCancelable(false);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_agent_appointments_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);

        // Visibility is set in two passes: this chain sets the badge and default button
        // visibility, and the private and direct branches below may override the buttons. For
        // status 4 this chain sets only the badge, and a status outside 0 to 4 changes neither
        // badge nor buttons.
        int status = holder.mItem.getStatus();
        if (status == 0) { // Waiting
            holder.aptInfoBtn.setText(agentMainActivity.getString(R.string.waiting));
            holder.aptInfoBtn.setBackground(agentMainActivity.getResources().getDrawable(R.drawable.rectangle_orange_round));
            holder.aptRateBtn.setVisibility(View.GONE);
            holder.agentApptItem_appt_cancel_btn.setVisibility(View.VISIBLE);

        } else if (status == 1) { // Canceled
            holder.aptInfoBtn.setText(agentMainActivity.getString(R.string.cancelled));
            holder.aptInfoBtn.setBackground(agentMainActivity.getResources().getDrawable(R.drawable.rectangle_gray_round));
            holder.aptRateBtn.setVisibility(View.GONE);
            holder.agentApptItem_appt_cancel_btn.setVisibility(View.GONE);
        } else if (status == 2) { // Stuck
            holder.aptInfoBtn.setText(agentMainActivity.getString(R.string.stuck));
            holder.aptInfoBtn.setBackground(agentMainActivity.getResources().getDrawable(R.drawable.rectangle_red_round));
            holder.aptRateBtn.setVisibility(View.GONE);
            holder.agentApptItem_appt_cancel_btn.setVisibility(View.VISIBLE);
        } else if (status == 3) { // Approved
            holder.aptInfoBtn.setText(agentMainActivity.getString(R.string.approved));
            holder.aptInfoBtn.setBackground(agentMainActivity.getResources().getDrawable(R.drawable.rectangle_green_round));
            holder.aptRateBtn.setVisibility(View.GONE);
            holder.agentApptItem_appt_cancel_btn.setVisibility(View.VISIBLE);
        } else if (status == 4) { // Done
            holder.aptInfoBtn.setText(agentMainActivity.getString(R.string.done));
            holder.aptInfoBtn.setBackground(agentMainActivity.getResources().getDrawable(R.drawable.rectangle_green_round));
        }


        // The visit date row shows for waiting, approved and done; cancelled and stuck hide it.
        if (status == 0 || status == 3 || status == 4) {
            holder.aptDateTimeTV.setText(holder.mItem.getVisitDate());
            holder.aptDateTimeLay.setVisibility(View.VISIBLE);
        } else {
            holder.aptDateTimeLay.setVisibility(View.GONE);
        }
        // Private appointments show the booking date and hide the payment method; the price row is
        // hidden first and shown again only when approved, e.g. status 3 shows getKashfPrice() as
        // plain text.
        if (holder.mItem.isPrivate()) {
            holder.aptTypeTV.setText(agentMainActivity.getString(R.string.private_apt));
            holder.aptDateLay.setVisibility(View.VISIBLE);
            holder.aptPaymentMethodLay.setVisibility(View.GONE);
            holder.aptPriceLay.setVisibility(View.GONE);
            holder.aptDateTV.setText(holder.mItem.getBookingDate());
            if (status == 3) {
                holder.aptPriceLay.setVisibility(View.VISIBLE);
                holder.aptPriceTV.setText(String.valueOf(holder.mItem.getKashfPrice()));
            } else if (status == 4) {
                // A done private appointment hides both buttons, so it cannot be rated from this
                // list.
                holder.agentApptItem_appt_cancel_btn.setVisibility(View.GONE);
                holder.aptRateBtn.setVisibility(View.GONE);
            }
        } else {
            holder.aptTypeTV.setText(agentMainActivity.getString(R.string.direct_apt));
            holder.aptPaymentMethodLay.setVisibility(View.VISIBLE);
            holder.aptDateLay.setVisibility(View.GONE);
            holder.aptPriceLay.setVisibility(View.GONE);
            // Codes 0 to 3 pick sadad, visa, transfer or kash; any other value sets no text, so
            // the view keeps what it last showed.
            if (holder.mItem.getPayMethod() == 0) {
                holder.aptPaymentMethodTV.setText(agentMainActivity.getString(R.string.sadad));
            }
            if (holder.mItem.getPayMethod() == 1) {
                holder.aptPaymentMethodTV.setText(agentMainActivity.getString(R.string.visa));
            }
            if (holder.mItem.getPayMethod() == 2) {
                holder.aptPaymentMethodTV.setText(agentMainActivity.getString(R.string.transfer));
            }
            if (holder.mItem.getPayMethod() == 3) {
                holder.aptPaymentMethodTV.setText(agentMainActivity.getString(R.string.kash));
            }
            // A done direct appointment is the only case that makes the rate button visible.
            if (status == 4) {
                holder.aptRateBtn.setVisibility(View.VISIBLE);
                holder.agentApptItem_appt_cancel_btn.setVisibility(View.GONE);
            }
        }
        holder.raqiNameTV.setText(holder.mItem.getName());
        // Listeners are replaced on every bind and read holder.mItem at click time, so they act on
        // the item currently shown.
        holder.agentApptItem_appt_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list's own object is set to cancelled before the request, so any later
                // rebind shows it as cancelled; callUpdateAptRequest refreshes the list only when
                // the result is 1.
                holder.mItem.setStatus(1);
                callUpdateAptRequest(holder.mItem);
            }
        });
        holder.aptRateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item travels as the APT_ITEM extra, which requires AgentAppointments to be
                // Parcelable or Serializable.
                Intent activityRateRaqi = new Intent(agentMainActivity, RateRaqiActivity.class);
                activityRateRaqi.putExtra("APT_ITEM", holder.mItem);
                activityRateRaqi.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP);
                agentMainActivity.startActivity(activityRateRaqi);
            }
        });
    }

    /**
     * Shows the progress dialog and passes a callback to updateAptStatus; the callback dismisses
     * the dialog before anything else, so it closes whatever the result.
     */
    private void callUpdateAptRequest(AgentAppointments agentAppointments) {
        myProgressBar.show();
        Log.e(TAG, "callUpdateAptRequest() called with: agentAppointments = [" + agentAppointments + "]");
        agentAppointments.updateAptStatus(new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseModel) throws Exception {
                try {
                    myProgressBar.dismiss();

                    // Result 1 refreshes every row; -5 shows a status-not-updated message; any
                    // other value shows a generic error, and in both failure cases the list is not
                    // refreshed.
                    if (responseModel.getResultNum() == 1) {
                        Toast.makeText(agentMainActivity, agentMainActivity.getString(R.string.status_update_success), Toast.LENGTH_SHORT).show();
                        notifyDataSetChanged();
                    } else if (responseModel.getResultNum() == -5) {
                        Toast.makeText(agentMainActivity, agentMainActivity.getString(R.string.sorry_status_not_updated), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(agentMainActivity, agentMainActivity.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    Log.e(TAG, "accept: MSG" + ex.getMessage());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Holds the row's views, looked up once per inflated row, and mItem, the appointment last
     * bound to it, which the click listeners read.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final TextView aptTypeTV;
        private final TextView raqiNameTV;
        private final TextView aptDateTV;
        private final LinearLayout aptDateLay;
        private final TextView aptPaymentMethodTV;
        private final LinearLayout aptPaymentMethodLay;
        private final TextView aptDateTimeTV;
        private final LinearLayout aptDateTimeLay;
        private final TextView aptPriceTV;
        private final LinearLayout aptPriceLay;
        private final Button aptInfoBtn;
        private final Button aptRateBtn;
        private Button agentApptItem_appt_cancel_btn;
        public AgentAppointments mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            this.aptTypeTV = view.findViewById(R.id.agentApptItem_appt_type_tv);
            this.raqiNameTV = view.findViewById(R.id.agentApptItem_appt_raqi_tv);
            this.aptDateTV = view.findViewById(R.id.agentApptItem_appt_date_tv);
            this.aptDateLay = view.findViewById(R.id.agentApptItem_appt_date_lay);
            this.aptPaymentMethodTV = view.findViewById(R.id.agentApptItem_appt_payment_method_tv);
            this.aptPaymentMethodLay = view.findViewById(R.id.agentApptItem_appt_payment_method_lay);
            this.aptDateTimeTV = view.findViewById(R.id.agentApptItem_date_time_tv);
            this.aptDateTimeLay = view.findViewById(R.id.agentApptItem_date_time_lay);
            this.aptPriceTV = view.findViewById(R.id.agentApptItem_appt_price_tv);
            this.aptPriceLay = view.findViewById(R.id.agentApptItem_appt_price_lay);
            this.aptInfoBtn = view.findViewById(R.id.agentApptItem_appt_info_btn);
            this.aptRateBtn = view.findViewById(R.id.agentApptItem_appt_rate_btn);
            this.agentApptItem_appt_cancel_btn = view.findViewById(R.id.agentApptItem_appt_cancel_btn);
        }
    }
}
