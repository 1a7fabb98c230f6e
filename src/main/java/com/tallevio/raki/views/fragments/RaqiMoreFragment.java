package com.tallevio.raki.views.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.tallevio.raki.R;
import com.tallevio.raki.databinding.FragmentRaqiMoreBinding;
import com.tallevio.raki.utilities.Constants;
import com.tallevio.raki.views.activities.RaqiMainActivity;

/**
 * The raqi's More tab: the roqyat library and the notifications. Its layout has no view model, so
 * the fragment handles the taps. Pending notification data (Constants.data, from a push) opens the
 * notifications at once; NotificationsFragment clears it.
 * <p/>
 * Activities that contain this fragment must implement the
 * {@link RaqiMoreFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class RaqiMoreFragment extends Fragment {

    public FragmentRaqiMoreBinding mBinding;
    private OnFragmentInteractionListener mListener;

    public RaqiMoreFragment() {
        // Required empty public constructor
    }

    public static RaqiMoreFragment newInstance() {
        return new RaqiMoreFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_raqi_more, container, false);
        final RaqiMainActivity raqiMainActivity = (RaqiMainActivity) getActivity();
        raqiMainActivity.viewModel.setToolBarTitle(getString(R.string.more_title));
        mBinding.fragmentRaqiMoreRoqyatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                raqiMainActivity.addFragment(RaqiRoqyatFragment.newInstance());
            }
        });
        mBinding.fragmentRaqiMoreNotificationsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.data = null;
                raqiMainActivity.addFragment(NotificationsFragment.newInstance());
            }
        });
        if (Constants.data != null) {
            raqiMainActivity.addFragment(NotificationsFragment.newInstance());
        }
        return mBinding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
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
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
