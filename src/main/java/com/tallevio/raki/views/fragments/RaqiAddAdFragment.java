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
import com.tallevio.raki.databinding.FragmentRaqiAddAdBinding;
import com.tallevio.raki.viewModels.FragmentRaqiAddAdVM;

/**
 * The raqi's form for posting an ad, opened from the raqi ads list. FragmentRaqiAddAdVM keeps the
 * binding in its own static field, where RaqiMainActivity shows the picked image.
 * <p/>
 * Activities that contain this fragment must implement the
 * {@link RaqiAddAdFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class RaqiAddAdFragment extends Fragment {

    public FragmentRaqiAddAdBinding mBinding;
    private OnFragmentInteractionListener mListener;

    public RaqiAddAdFragment() {
        // Required empty public constructor
    }

    public static RaqiAddAdFragment newInstance() {
        return new RaqiAddAdFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The VM reads mBinding, so the binding is assigned before the VM is made.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_raqi_add_ad, container, false);
        mBinding.setFragmentAddAdVM(new FragmentRaqiAddAdVM(this));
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
