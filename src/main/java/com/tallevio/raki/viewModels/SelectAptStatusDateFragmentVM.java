/*
 * Backs a dialog where a raqi sets an appointment's visit date, time and price. MyDatePickerDialog
 * fills the date field and a TimePickerDialog fills the time field. onSubmitClicked checks that
 * all three fields are filled and converts the date and time into a dash-separated date joined by
 * "T" to a time with seconds. It then sets status 3, that visit date and the price on the shared
 * RaqiAppointments and calls updateAptStatus. A result of 1 reopens RaqiMainActivity, -5 shows a
 * not-updated message, and any other result shows a generic error.
 */
package com.tallevio.raki.viewModels;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TimePicker;
import android.widget.Toast;

import com.tallevio.raki.R;
import com.tallevio.raki.databinding.FragmentRaqiAptSelectDateAndTimeBinding;
import com.tallevio.raki.models.RaqiAppointments;
import com.tallevio.raki.models.ResponseModel;
import com.tallevio.raki.utilities.MyDatePickerDialog;
import com.tallevio.raki.utilities.MyProgressBar;
import com.tallevio.raki.views.activities.RaqiMainActivity;
import com.tallevio.raki.views.fragments.SelectAptStatusDateDialogFragment;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SelectAptStatusDateFragmentVM {


    private static final String TAG = "SelectAptDateFragmentVM";
    /**
     * Pads to two digits, so hour 9 and minute 5 become "09" and "05".
     */
    NumberFormat f = new DecimalFormat("00");
    Context context;
    RaqiAppointments raqiAppointments;
    private RaqiMainActivity raqiMainActivity;
    private FragmentRaqiAptSelectDateAndTimeBinding binding;
    private SelectAptStatusDateDialogFragment selectAptStatusDateDialogFragment;
    private MyProgressBar myProgressBar;

    public SelectAptStatusDateFragmentVM(SelectAptStatusDateDialogFragment selectAptStatusDateDialogFragment, FragmentRaqiAptSelectDateAndTimeBinding binding, RaqiAppointments raqiAppointments) {
        // The hosting activity must be a RaqiMainActivity, or this cast throws.
        raqiMainActivity = (RaqiMainActivity) selectAptStatusDateDialogFragment.getActivity();
        context = raqiMainActivity;
        this.binding = binding;
        this.selectAptStatusDateDialogFragment = selectAptStatusDateDialogFragment;
        this.raqiAppointments = raqiAppointments;
        myProgressBar = new MyProgressBar(raqiMainActivity);
        myProgressBar.setCancelable(false);
    }

    public void onSubmitClicked(View view) {
        try {
            // Each of the three fields must be non-empty, the price after trimming. Any missing
            // field shows the same validation toast.
            if (binding.fragmentSelectAptDateTv.getText() != null && !binding.fragmentSelectAptDateTv.getText().equals("")) {
                if (binding.fragmentSelectAptTimeTv.getText() != null && !binding.fragmentSelectAptTimeTv.getText().equals("")){
                    if (binding.fragmentSelectAptPriceTv.getText() != null && !binding.fragmentSelectAptPriceTv.getText().toString().trim().equals("")){
                        String date = convertDateToLocal(binding.fragmentSelectAptDateTv.getText().toString());
                        String time = convertTimeToLocal(binding.fragmentSelectAptTimeTv.getText().toString());
                        // A price that is not a plain integer throws NumberFormatException here,
                        // before the model is changed; the outer catch only logs it and shows no
                        // message.
                        int price = Integer.parseInt(binding.fragmentSelectAptPriceTv.getText().toString().trim());
                        raqiAppointments.setStatus(3);
                        // The model gets "yyyy-MM-dd" + "T" + "HH:mm:ss", so a time field of
                        // "14:05" ends the value with "T14:05:00".
                        raqiAppointments.setVisitDate(date+"T"+time);
                        raqiAppointments.setKashfPrice(price);
                        // The model is changed before the request, so a failed request still
                        // leaves the new status, date and price on the raqiAppointments object
                        // passed in by the fragment.
                        callUpdateAptRequest();
                    }else {
                        Toast.makeText(context, context.getString(R.string.select_date_time_validation), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, context.getString(R.string.select_date_time_validation), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, context.getString(R.string.select_date_time_validation), Toast.LENGTH_SHORT).show();
            }
        }catch (Exception ex){
            Log.e(TAG, "onSubmitClicked: ",ex);
        }
    }

    private void callUpdateAptRequest() {
        myProgressBar.show();
        raqiAppointments.updateAptStatus(new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseModel) throws Exception {
                try {
                    myProgressBar.dismiss();
                    if (responseModel.getResultNum() == 1){
                        Toast.makeText(raqiMainActivity, raqiMainActivity.getString(R.string.status_update_success),Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(raqiMainActivity, RaqiMainActivity.class);
                        raqiMainActivity.startActivity(intent);
                    } else if(responseModel.getResultNum() == -5){
                        Toast.makeText(raqiMainActivity, raqiMainActivity.getString(R.string.sorry_status_not_updated),Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(raqiMainActivity,raqiMainActivity.getString(R.string.an_error),Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    Log.e(TAG, "accept: MSG"+e.getMessage() );
                }
            }
        });

    }

    public void onSelectDateClicked(View view) {
        // The picker is given the same date TextView that onSubmitClicked later reads and
        // validates.
        MyDatePickerDialog myDatePickerDialog = new MyDatePickerDialog(binding.fragmentSelectAptDateTv);
        myDatePickerDialog.show( raqiMainActivity.getFragmentManager(),"Theme");
    }

    public void onTimeClicked(View view) {
        TimePickerDialog timePicker;
        // The picker starts at 00:00 in 12-hour mode, but onTimeSet still receives a 0–23 hour. So
        // 2:05 PM is written as "14:05", which matches the "HH:mm" pattern parsed on submit.
        timePicker = new TimePickerDialog(context, R.style.DialogTheme, new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay,
                                          int minute) {
                        Log.e(TAG, "onTimeClicked Time is : "+f.format(hourOfDay)+":"+ f.format(minute));
                        binding.fragmentSelectAptTimeTv.setText(f.format(hourOfDay) + ":" + f.format(minute));

                    }

                }, 0, 0, false);
        timePicker.show();

    }
    private String convertTimeToLocal(String timeToChange) {
        String pattern = "HH:mm";
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
        try {
            // Parsing and reformatting only adds seconds, so "14:05" becomes "14:05:00". If
            // parsing fails, the stack trace is printed and null is returned.
            Date dateObj = dateFormat.parse(timeToChange);

            timeToChange = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(dateObj);
            Log.e(TAG, ".....Time..."+timeToChange);
            return timeToChange;
        } catch (final ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
    private String convertDateToLocal(String dateToChange) {
        String dateFormat = "yyyy/MM/dd";
        SimpleDateFormat dateHelper = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
        try {
            // Only the separators change, from slashes to dashes. Locale.ENGLISH keeps the digits
            // ASCII whatever the device locale is. If parsing fails, null is returned.
            Date dateObj = dateHelper.parse(dateToChange);

            dateToChange = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(dateObj);
            Log.e(TAG, ".....Date..."+dateToChange);

            return dateToChange;
        } catch (final ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
}
