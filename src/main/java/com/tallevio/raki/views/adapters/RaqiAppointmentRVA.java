/*
 * Lists appointments, showing the agent name, booking date and a status spinner whose choices
 * depend on whether the appointment is private or direct. Private rows also show the case count
 * and a map link built from the coordinates, while direct rows show the payment method. When the
 * user picks a spinner entry, the current status and the chosen position decide the new status
 * code. That code is written into the item and sent through updateAptStatus while a progress
 * dialog blocks input. A result of 1 rebinds every row, and choices that are not allowed put the
 * spinner back on the entry for the current status.
 */
package com.tallevio.raki.views.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import com.tallevio.raki.R;
import com.tallevio.raki.models.RaqiAppointments;
import com.tallevio.raki.models.ResponseModel;
import com.tallevio.raki.utilities.MyProgressBar;
import com.tallevio.raki.views.activities.RaqiMainActivity;
import com.tallevio.raki.views.fragments.SelectAptStatusDateDialogFragment;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Locale;

/**
 * {@link RecyclerView.Adapter} that can display a {@link RaqiAppointments}.
 */
public class RaqiAppointmentRVA extends RecyclerView.Adapter<RaqiAppointmentRVA.ViewHolder> {

    private static final String TAG = "RaqiAppointmentRVA";
    private final List<RaqiAppointments> mValues;
    /**
     * Typed as RaqiMainActivity rather than a plain Context because rows need its support fragment
     * manager for the date dialog and its callAgent method.
     */
    private RaqiMainActivity mContext;
    private MyProgressBar myProgressBar;

    public RaqiAppointmentRVA(List<RaqiAppointments> items, RaqiMainActivity context) {
        mValues = items;
        mContext = context;
        // A single non-cancelable progress dialog is shared by all rows; it is shown before each
        // update request and dismissed in that request's response callback.
        myProgressBar = new MyProgressBar(mContext);
        myProgressBar.setCancelable(false);
    }

    @NonNull
    @Override
    public RaqiAppointmentRVA.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_raqi_appoinment, parent, false);
        return new RaqiAppointmentRVA.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RaqiAppointmentRVA.ViewHolder holder, final int position) {
        // Any exception thrown while binding is logged, and the row keeps whatever was already set
        // on it.
        try {
            Log.e(TAG, "onBindViewHolder: ");
            holder.mItem = mValues.get(holder.getAdapterPosition());
            holder.agentNameTV.setText(holder.mItem.getName());

            // Both branches replace the spinner's adapter and set all three optional layouts, so a
            // recycled row that last showed the other appointment type is redrawn correctly.
            if (holder.mItem.isPrivate()) {
                ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(mContext, R.array.privateAptStatus, android.R.layout.simple_spinner_item);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                holder.statusSpinner.setAdapter(adapter);
                holder.aptTypeTV.setText(mContext.getString(R.string.private_apt));
                holder.numberOfCasesLay.setVisibility(View.VISIBLE);
                holder.aptPaymentMethodLay.setVisibility(View.GONE);
                holder.numberOfCasesTV.setText(String.valueOf(holder.mItem.getNumberOfCases()));
                holder.locationLay.setVisibility(View.VISIBLE);
                // The coordinates come from getLatitude and getLongitude and are parsed with
                // Double.valueOf; if either fails to parse, the error is logged and the location
                // text is not set in this bind.
                try {
                    holder.locationTV.setText(getLocationLink(Double.valueOf(holder.mItem.getLatitude())
                            , Double.valueOf(holder.mItem.getLongitude())));
                } catch (Exception e) {
                    Log.e(TAG, "onBindViewHolder: ", e);
                }

                // Puts the spinner on the entry that matches the item's current status before the
                // selection listener is replaced.
                setSpinnerForPrivateSelection(holder);

                holder.statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                        // Private transitions: status 2 with position 1 opens the date dialog
                        // instead of updating directly; status 2 or 3 with position 2 becomes 1;
                        // status 3 with position 3 becomes 4.
                        if (holder.mItem.getStatus() == 2 && pos == 1) {
                            SelectAptStatusDateDialogFragment.newInstance(holder.mItem)
                                    .show(mContext.getSupportFragmentManager(), "SelectAptStatusDateDialogFragment");

                        } else if ((holder.mItem.getStatus() == 3 || holder.mItem.getStatus() == 2) && pos == 2) {
                            holder.mItem.setStatus(1);
                            callUpdateAptRequest(holder.mItem);

                        } else if (holder.mItem.getStatus() == 3 && pos == 3) {
                            holder.mItem.setStatus(4);
                            callUpdateAptRequest(holder.mItem);
                        } else {
                            // Any other pairing falls through here. For example, status 3 with
                            // position 1 puts the spinner back on position 1, the entry for status
                            // 3.
                            setSpinnerForPrivateSelection(holder);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

            } else {
                ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(mContext, R.array.directAptStatus, android.R.layout.simple_spinner_item);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                holder.statusSpinner.setAdapter(adapter);
                holder.aptTypeTV.setText(mContext.getString(R.string.direct_apt));
                holder.aptPaymentMethodLay.setVisibility(View.VISIBLE);
                holder.locationLay.setVisibility(View.GONE);
                holder.numberOfCasesLay.setVisibility(View.GONE);

                // Payment codes 0–3 each pick a label; any other code leaves the text as it was
                // from an earlier bind.
                switch (holder.mItem.getPayMethod()) {
                    case 0:
                        holder.aptPaymentMethodTV.setText(mContext.getString(R.string.sadad_raqi));
                        break;
                    case 1:
                        holder.aptPaymentMethodTV.setText(mContext.getString(R.string.visa));
                        break;
                    case 2:
                        holder.aptPaymentMethodTV.setText(mContext.getString(R.string.transfer));
                        break;
                    case 3:
                        holder.aptPaymentMethodTV.setText(mContext.getString(R.string.cash));
                        break;
                }

                setSpinnerForDirectSelection(holder);

                holder.statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                        // Direct transitions: status 0 with position 1 becomes 3; status 0 or 3
                        // with position 2 becomes 1; status 3 with position 3 becomes 4.
                        if (holder.mItem.getStatus() == 0 && pos == 1) {
                            holder.mItem.setStatus(3);
                            callUpdateAptRequest(holder.mItem);

                        } else if ((holder.mItem.getStatus() == 0 || holder.mItem.getStatus() == 3) && pos == 2) {
                            holder.mItem.setStatus(1);
                            callUpdateAptRequest(holder.mItem);

                        } else if (holder.mItem.getStatus() == 3 && pos == 3) {
                            holder.mItem.setStatus(4);
                            callUpdateAptRequest(holder.mItem);

                        } else {
                            // Any other pairing falls through here. For example, status 1 with
                            // position 0 matches no branch, so the spinner goes back to position
                            // 2, the entry for status 1.
                            setSpinnerForDirectSelection(holder);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }

            // The confirmed visit date is shown for statuses 0, 3 and 4 and hidden for every other
            // status, including 1 and 2.
            if (holder.mItem.getStatus() == 0
                    || holder.mItem.getStatus() == 3
                    || holder.mItem.getStatus() == 4) {
                holder.confirmedDateLay.setVisibility(View.VISIBLE);
                holder.confirmedDateTV.setText(holder.mItem.getVisitDate());
            } else {
                holder.confirmedDateLay.setVisibility(View.GONE);
            }
            holder.aptDateTV.setText(holder.mItem.getBookingDate());

            holder.callBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A call is placed only when the agent phone is not an empty string.
                    if (!holder.mItem.getAgentPhone().equals("")) {
                        mContext.callAgent(holder.mItem.getAgentPhone());
                    }
                }
            });

        } catch (Exception e) {
            Log.e(TAG, "onBindViewHolder: ", e);
        }
    }


    /**
     * Maps a direct appointment's status to a spinner position: 0→0, 3→1, 1→2, 4→3; any other code
     * leaves the selection unchanged.
     */
    private void setSpinnerForDirectSelection(ViewHolder holder) {
        if (holder.mItem.getStatus() == 0) {
            holder.statusSpinner.setSelection(0);
        } else if (holder.mItem.getStatus() == 3) {
            holder.statusSpinner.setSelection(1);
        } else if (holder.mItem.getStatus() == 1) {
            holder.statusSpinner.setSelection(2);
        } else if (holder.mItem.getStatus() == 4) {
            holder.statusSpinner.setSelection(3);
        }
    }

    /**
     * Same mapping as the direct case, except that status 2 takes position 0: 2→0, 3→1, 1→2, 4→3.
     */
    private void setSpinnerForPrivateSelection(ViewHolder holder) {
        if (holder.mItem.getStatus() == 2) {
            holder.statusSpinner.setSelection(0);
        } else if (holder.mItem.getStatus() == 3) {
            holder.statusSpinner.setSelection(1);
        } else if (holder.mItem.getStatus() == 1) {
            holder.statusSpinner.setSelection(2);
        } else if (holder.mItem.getStatus() == 4) {
            holder.statusSpinner.setSelection(3);
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final View mView;
        final TextView agentNameTV;
        final TextView aptDateTV;
        final TextView confirmedDateTV;
        final ImageButton callBtn;
        final AppCompatSpinner statusSpinner;
        final TextView aptPaymentMethodTV;
        final TextView locationTV;
        final TextView aptTypeTV;
        final TextView numberOfCasesTV;
        final LinearLayout confirmedDateLay;
        final LinearLayout aptPaymentMethodLay;
        final LinearLayout locationLay;
        final LinearLayout numberOfCasesLay;
        final Button agentApptItem_appt_cancel_btn;
        RaqiAppointments mItem;

        ViewHolder(View view) {
            super(view);
            mView = view;
            aptTypeTV = mView.findViewById(R.id.raqiApptItem_appt_type_tv);
            agentNameTV = mView.findViewById(R.id.raqiApptItem_appt_agent_tv);
            aptDateTV = mView.findViewById(R.id.raqiApptItem_appt_date_tv);
            aptPaymentMethodLay = mView.findViewById(R.id.raqiApptItem_payment_type_lay);
            aptPaymentMethodTV = mView.findViewById(R.id.raqiApptItem_payment_type_tv);
            numberOfCasesLay = mView.findViewById(R.id.raqiApptItem_number_cases_lay);
            locationLay = mView.findViewById(R.id.raqiApptItem_locatgion_lay);
            locationTV = mView.findViewById(R.id.raqiApptItem_appt_location_tv);
            confirmedDateLay = mView.findViewById(R.id.raqiApptItem_appt_confirmed_date_lay);
            numberOfCasesTV = mView.findViewById(R.id.raqiApptItem_appt_cases_number_tv);
            confirmedDateTV = mView.findViewById(R.id.raqiApptItem_appt_confirmed_date_tv);
            callBtn = mView.findViewById(R.id.raqiApptItem_appt_call_ib);
            statusSpinner = mView.findViewById(R.id.raqiApptItem_appt_status_spinner);
            agentApptItem_appt_cancel_btn = mView.findViewById(R.id.agentApptItem_appt_cancel_btn);
        }
    }


    /**
     * Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale; %f prints
     * six decimals, so 24.7 and 46.68 become "24.700000,46.680000".
     */
    private String getLocationLink(double latitude, double longitude) {

        return "http://maps.google.com/maps?q=loc:" +
                String.format(Locale.ENGLISH, "%f,%f", latitude, longitude);
    }

    /**
     * Callers have already changed the item's status before calling this; the request sends the
     * item and the callback reports the outcome.
     */
    private void callUpdateAptRequest(RaqiAppointments raqiAppointments) {
        myProgressBar.show();
        Log.e(TAG, "callUpdateAptRequest() called with: raqiAppointments = [" + raqiAppointments + "]");
        raqiAppointments.updateAptStatus(new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseModel) throws Exception {

                try {
                    myProgressBar.dismiss();

                    // A result of 1 means success and calls notifyDataSetChanged so every row
                    // rebinds with the new status; -5 shows a "not updated" message, and any other
                    // value shows a general error without rebinding.
                    if (responseModel.getResultNum() == 1) {
                        Toast.makeText(mContext, mContext.getString(R.string.status_update_success), Toast.LENGTH_SHORT).show();
                        notifyDataSetChanged();
                    } else if (responseModel.getResultNum() == -5) {
                        Toast.makeText(mContext, mContext.getString(R.string.sorry_status_not_updated), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    // An exception inside the callback is logged with its message only.
                    Log.e(TAG, "accept: MSG" + ex.getMessage());
                }
            }
        });

    }
}
