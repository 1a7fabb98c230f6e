package com.tallevio.raki.views.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.tallevio.raki.databinding.FragmentRaqiAptSelectDateAndTimeBinding;
import com.tallevio.raki.models.RaqiAppointments;
import com.tallevio.raki.viewModels.SelectAptStatusDateFragmentVM;

/**
 * Approves a private visit: the raqi picks its date and time and sets the price, and
 * SelectAptStatusDateFragmentVM sends status 3 with them.
 * <p/>
 * Activities containing this fragment MUST implement the {@link OnListFragmentInteractionListener}
 * interface.
 */
public class SelectAptStatusDateDialogFragment extends DialogFragment {
    private static final String ARG_APPOINTMENT = "raqiAppointments";

    private RaqiAppointments mRaqiAppointments;
    private OnListFragmentInteractionListener mListener;

    public SelectAptStatusDateDialogFragment() {
        // Required empty public constructor
    }

    public static SelectAptStatusDateDialogFragment newInstance(RaqiAppointments raqiAppointments) {
        SelectAptStatusDateDialogFragment fragment = new SelectAptStatusDateDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_APPOINTMENT, raqiAppointments);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mRaqiAppointments = (RaqiAppointments) getArguments().getSerializable(ARG_APPOINTMENT);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentRaqiAptSelectDateAndTimeBinding binding = FragmentRaqiAptSelectDateAndTimeBinding.inflate(inflater, container, false);
        binding.setSelectTimeVM(new SelectAptStatusDateFragmentVM(this, binding, mRaqiAppointments));
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction();
    }
}
