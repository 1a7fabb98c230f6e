package com.tallevio.raki.views.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.tallevio.raki.R;
import com.tallevio.raki.databinding.FragmentRaqiAccountSelectDateAndTimeBinding;
import com.tallevio.raki.models.RaqiAccount;
import com.tallevio.raki.models.RaqiSchedule;
import com.tallevio.raki.viewModels.FragmentRaqiAccountVM;
import com.tallevio.raki.viewModels.SelectRaqiDayTimeFragmentVM;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets one weekday's working hours. SelectRaqiDayTimeFragmentVM writes them into the schedule of
 * the account it is given, the very account the profile screen shows and later saves.
 */
public class SelectRaqiDayTimeDialogFragment extends DialogFragment {
    private static final String ARG_RAQI_ACCOUNT = "raqiAccount";
    private static final int[] DAY_NAMES = {R.string.day0, R.string.day1, R.string.day2,
            R.string.day3, R.string.day4, R.string.day5, R.string.day6};

    private RaqiAccount mRaqiAccount;

    public SelectRaqiDayTimeDialogFragment() {
        // Required empty public constructor
    }

    public static SelectRaqiDayTimeDialogFragment newInstance(RaqiAccount raqiAccount) {
        SelectRaqiDayTimeDialogFragment fragment = new SelectRaqiDayTimeDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_RAQI_ACCOUNT, raqiAccount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mRaqiAccount = (RaqiAccount) getArguments().getSerializable(ARG_RAQI_ACCOUNT);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentRaqiAccountSelectDateAndTimeBinding binding = FragmentRaqiAccountSelectDateAndTimeBinding.inflate(inflater, container, false);
        // The VM uses the spinner position as the schedule index, so the days are listed in the
        // schedule's own order.
        List<String> days = new ArrayList<>();
        for (RaqiSchedule raqiSchedule : mRaqiAccount.getRaqiSchedule()) {
            days.add(getString(DAY_NAMES[raqiSchedule.getDayOfWeek()]));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, days);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.fragmentSelectDaySpinner.setAdapter(adapter);
        binding.setSelectTimeVM(new SelectRaqiDayTimeFragmentVM(this, binding, mRaqiAccount));
        return binding.getRoot();
    }

    /**
     * The profile's day list shows the same schedule items, so it is redrawn with the new hours.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (FragmentRaqiAccountVM.mRaqiAccountDaysRVA != null) {
            FragmentRaqiAccountVM.mRaqiAccountDaysRVA.notifyDataSetChanged();
        }
    }
}
