package com.tallevio.raki.views.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.tallevio.raki.R;
import com.tallevio.raki.databinding.FragmentRaqiAppoinmentListBinding;
import com.tallevio.raki.viewModels.FragmentRaqiAppointmentsVM;
import com.tallevio.raki.views.activities.RaqiMainActivity;
import com.tallevio.raki.views.fragments.dummy.DummyContent.DummyItem;

/**
 * The raqi's appointments, all or those of the date picked with the toolbar filter; loaded and
 * refreshed by FragmentRaqiAppointmentsVM. Each row changes its visit's status (RaqiAppointmentRVA).
 * <p/>
 * Activities containing this fragment MUST implement the {@link OnListFragmentInteractionListener}
 * interface.
 */
public class RaqiAppointmentFragment extends Fragment {

    public FragmentRaqiAppoinmentListBinding mBinding;
    private OnListFragmentInteractionListener mListener;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public RaqiAppointmentFragment() {
    }

    public static RaqiAppointmentFragment newInstance() {
        return new RaqiAppointmentFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The VM reads mBinding, so the binding is assigned before the VM is made.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_raqi_appoinment_list, container, false);
        mBinding.setRaqiAppoimnentsVM(new FragmentRaqiAppointmentsVM(this));
        return mBinding.getRoot();
    }

    /**
     * The toolbar's date filter belongs to this list, so it goes with it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RaqiMainActivity raqiMainActivity = (RaqiMainActivity) getActivity();
        raqiMainActivity.viewModel.setToolBarFilterVisibility(View.GONE);
        raqiMainActivity.viewModel.setOnRaqiDateFilterClick(null);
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
        void onListFragmentInteraction(DummyItem item);
    }
}
