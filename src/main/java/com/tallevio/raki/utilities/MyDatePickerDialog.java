package com.tallevio.raki.utilities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public class MyDatePickerDialog extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    TextView textView;
    OnDateSelect onDateSelect;
    Boolean hasMinDate = true;

    public MyDatePickerDialog() {
    }

    @SuppressLint("ValidFragment")
    public MyDatePickerDialog(TextView textView) {
        this.textView = textView;
    }

    @SuppressLint("ValidFragment")
    public MyDatePickerDialog(TextView textView, OnDateSelect onDateSelect) {
        this.textView = textView;
        this.onDateSelect = onDateSelect;
    }

    @SuppressLint("ValidFragment")
    public MyDatePickerDialog(OnDateSelect onDateSelect, Boolean hasMinDate) {
        this.onDateSelect = onDateSelect;
        this.hasMinDate = hasMinDate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made again by the system (rotation, process restart) through the empty constructor, it
        // has no text view or callback to take the date, so it is closed instead of shown.
        if (textView == null && onDateSelect == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, this, year, month, day);

        if (hasMinDate) {
            datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
        }
        return datePickerDialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {

        String date = year + "/" + String.format(Locale.FRANCE, "%02d", month + 1) + "/" + String.format(Locale.FRANCE, "%02d", day);

        if (textView != null) {
            textView.setText(date);
        }
        if (onDateSelect != null) {
            onDateSelect.onDateSelected(date);
        }
    }
}
