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
import com.tallevio.raki.databinding.FragmentRaqiAccountBinding;
import com.tallevio.raki.viewModels.FragmentRaqiAccountVM;

/**
 * The raqi's profile: details, prices, working hours, clinic location, chats and logout.
 * FragmentRaqiAccountVM loads the account into the binding and saves it.
 * <p/>
 * Activities that contain this fragment must implement the
 * {@link RaqiAccountFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class RaqiAccountFragment extends Fragment {

    public FragmentRaqiAccountBinding raqiAccountBinding;
    private OnFragmentInteractionListener mListener;

    public RaqiAccountFragment() {
        // Required empty public constructor
    }

    public static RaqiAccountFragment newInstance() {
        return new RaqiAccountFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The VM reads raqiAccountBinding, so the binding is assigned before the VM is made.
        raqiAccountBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_raqi_account, container, false);
        raqiAccountBinding.setRaqiAccountVM(new FragmentRaqiAccountVM(this));
        return raqiAccountBinding.getRoot();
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
