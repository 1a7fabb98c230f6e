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
import com.tallevio.raki.databinding.FragmentAddAdBinding;
import com.tallevio.raki.viewModels.FragmentAddAdVM;

/**
 * The agent's form for posting an ad, opened from the ads list. The binding is static because
 * AgentMainActivity shows the image picked for it, and FragmentAddAdVM reads it from here.
 * <p/>
 * Activities that contain this fragment must implement the
 * {@link AddAdFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class AddAdFragment extends Fragment {

    public static FragmentAddAdBinding mBinding;
    private OnFragmentInteractionListener mListener;

    public AddAdFragment() {
        // Required empty public constructor
    }

    public static AddAdFragment newInstance() {
        return new AddAdFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The VM reads the static mBinding, so it is assigned before the VM is made.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_ad, container, false);
        mBinding.setFragmentAddAdVM(new FragmentAddAdVM(this));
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
