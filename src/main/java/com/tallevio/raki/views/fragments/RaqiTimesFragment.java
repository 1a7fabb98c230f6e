package com.tallevio.raki.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.tallevio.raki.R;
import com.tallevio.raki.databinding.FragmentRaqiTimesBinding;
import com.tallevio.raki.viewModels.FragmentRaqiTimesVM;

/**
 * One raqi's page for the agent: details, free times of a chosen date, calls, chats, reviews and
 * the home-visit button. FragmentRaqiTimesVM reads the public fields below.
 */
public class RaqiTimesFragment extends Fragment {
    private static final String ARG_RAQI_ID = "raqiId";
    private static final String ARG_RAQI_IMAGE = "raqiImage";

    public FragmentRaqiTimesBinding mBinding;
    public int mRaqiId;
    public String mRaqiImage;

    public RaqiTimesFragment() {
        // Required empty public constructor
    }

    public static RaqiTimesFragment newInstance(int raqiId, String image) {
        RaqiTimesFragment fragment = new RaqiTimesFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_RAQI_ID, raqiId);
        args.putString(ARG_RAQI_IMAGE, image);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mRaqiId = getArguments().getInt(ARG_RAQI_ID);
            mRaqiImage = getArguments().getString(ARG_RAQI_IMAGE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The VM reads mBinding, so the binding is assigned before the VM is made.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_raqi_times, container, false);
        mBinding.setRaqiTimesVM(new FragmentRaqiTimesVM(this));
        return mBinding.getRoot();
    }
}
