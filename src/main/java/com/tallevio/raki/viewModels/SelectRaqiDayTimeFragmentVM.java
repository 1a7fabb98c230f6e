/*
 * Backs a dialog where a raqi sets the start and end time for one day of the schedule. The two
 * time buttons open pickers that write the chosen time into text views as zero-padded 24-hour
 * "HH:mm". On submit those texts are read back and checked: both must be filled, and the start
 * must come before the end. Both times are then stored as "HH:mm:ss" in the schedule entry at the
 * spinner's selected position, and the dialog is dismissed. The account's schedule list is changed
 * in place, so the caller sees the new times through the same RaqiAccount object.
 */
package com.tallevio.raki.viewModels;

import android.app.TimePickerDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TimePicker;
import android.widget.Toast;

import com.tallevio.raki.R;
import com.tallevio.raki.databinding.FragmentRaqiAccountSelectDateAndTimeBinding;
import com.tallevio.raki.models.RaqiAccount;
import com.tallevio.raki.views.activities.RaqiMainActivity;
import com.tallevio.raki.views.fragments.SelectRaqiDayTimeDialogFragment;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SelectRaqiDayTimeFragmentVM {

    private static final String TAG = "SelectTimeFragmentVM";
    private SelectRaqiDayTimeDialogFragment mSelectRaqiDayTimeDialogFragment;
    private FragmentRaqiAccountSelectDateAndTimeBinding binding;
    private RaqiMainActivity raqiMainActivity;
    private RaqiAccount raqiAccount;
    /**
     * Pads each number to at least two digits, so 7 becomes "07"; the fixed-width "HH:mm" text
     * this gives is what the integer comparison and the parse on submit depend on.
     */
    private NumberFormat numberFormat = new DecimalFormat("00");
    Context context;


    public SelectRaqiDayTimeFragmentVM(SelectRaqiDayTimeDialogFragment selectRaqiDayTimeDialogFragment, FragmentRaqiAccountSelectDateAndTimeBinding binding, RaqiAccount raqiAccount) {
        Log.e(TAG, "SelectRaqiDayTimeFragmentVM() called with: selectRaqiDayTimeDialogFragment = [" + selectRaqiDayTimeDialogFragment + "], binding = [" + binding + "]");
        // The host activity serves as the context for toasts and time pickers; it must be a
        // RaqiMainActivity, or this cast throws ClassCastException.
        raqiMainActivity = (RaqiMainActivity) selectRaqiDayTimeDialogFragment.getActivity();
        this.context = raqiMainActivity;
        this.binding = binding;
        this.mSelectRaqiDayTimeDialogFragment = selectRaqiDayTimeDialogFragment;
        this.raqiAccount = raqiAccount;
    }


    public void onSubmitClicked(View view) {
        if (binding.fragmentSelectDayTimeStartTimeTv.getText() != null && !binding.fragmentSelectDayTimeStartTimeTv.getText().equals("") &&
                binding.fragmentSelectDayTimeEndTimeTv.getText() != null && !binding.fragmentSelectDayTimeEndTimeTv.getText().equals("")) {
            String startTime = binding.fragmentSelectDayTimeStartTimeTv.getText().toString();
            String endTime = binding.fragmentSelectDayTimeEndTimeTv.getText().toString();

            Log.e(TAG, "startTime:" + convertTimeToInteger(binding.fragmentSelectDayTimeStartTimeTv.getText().toString()));
            Log.e(TAG, "endTime:" + convertTimeToInteger(binding.fragmentSelectDayTimeEndTimeTv.getText().toString()));
            // Removing the colon turns a time into a comparable number: "09:30" gives 930 and
            // "13:05" gives 1305, so 930 < 1305 passes. Equal times fail the strict check and show
            // the end-after-start message.
            if (convertTimeToInteger(binding.fragmentSelectDayTimeStartTimeTv.getText().toString()) < convertTimeToInteger(binding.fragmentSelectDayTimeEndTimeTv.getText().toString())) {
                int selectedItemPosition = binding.fragmentSelectDaySpinner.getSelectedItemPosition();
                Log.e(TAG, "onSubmitClicked: " + selectedItemPosition);
                // The spinner position is used directly as the schedule index, so the spinner's
                // items must be in the same order as the schedule list. A start of "09:30" is
                // stored as "09:30:00".
                raqiAccount.getRaqiSchedule().get(selectedItemPosition).setStartTime(convertTimeToLocal(startTime));
                raqiAccount.getRaqiSchedule().get(selectedItemPosition).setEndTime(convertTimeToLocal(endTime));
                // The dialog closes only after both times are saved; any failed check leaves it
                // open with a toast.
                mSelectRaqiDayTimeDialogFragment.dismiss();
            } else {
                Toast.makeText(context, context.getString(R.string.the_end_time_must_be_after_start), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, context.getString(R.string.start_end_time_validation_message), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Works only on digits and colons; any other character makes parseInt throw
     * NumberFormatException.
     */
    private int convertTimeToInteger(String timeStr) {
        return Integer.parseInt(timeStr.replace(":", ""));
    }

    public void onStartTimeClicked(View view) {
        // The picker opens at 00:00 and, with the last argument false, shows a 12-hour clock.
        new TimePickerDialog(context, R.style.DialogTheme, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                Log.e(TAG, "onStartTimeClicked Time is : " + numberFormat.format(hourOfDay) + ":" + numberFormat.format(minute));
                // hourOfDay is always 0–23 whatever the picker's display mode, so 3:07 PM is
                // written as "15:07".
                binding.fragmentSelectDayTimeStartTimeTv.setText(numberFormat.format(hourOfDay) + ":" + numberFormat.format(minute));
            }
        }, 0, 0, false).show();
    }

    public void onEndTimeClicked(View view) {
        new TimePickerDialog(context, R.style.DialogTheme, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                Log.e(TAG, "onEndTimeClicked Time is : " + numberFormat.format(hourOfDay) + ":" + numberFormat.format(minute));
                binding.fragmentSelectDayTimeEndTimeTv.setText(numberFormat.format(hourOfDay) + ":" + numberFormat.format(minute));
            }
        }, 0, 0, false).show();
    }

    /**
     * Reformats "HH:mm" to "HH:mm:ss" by parsing and re-printing, so "15:07" becomes "15:07:00".
     * On a ParseException it logs the stack trace and returns null, which the caller then stores
     * as the time.
     */
    private String convertTimeToLocal(String time) {
        DateFormat f1 = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        Date d = null;
        try {
            d = f1.parse(time);
            DateFormat f2 = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
            Log.e(TAG, ".....Time..." + f2.format(d));
            return f2.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
}
