package com.tallevio.raki.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.tallevio.raki.R;
import com.tallevio.raki.databinding.FragmentRaqiTimesRaqiBinding;
import com.tallevio.raki.viewModels.FragmentRaqiTimesRaqiVM;

/**
 * Another raqi's page as a raqi sees it: details, times of a chosen date (view only), call, chats
 * and reviews. FragmentRaqiTimesRaqiVM reads the public fields below.
 */
public class RaqiTimesRaqiFragment extends Fragment {
    private static final String ARG_RAQI_ID = "raqiId";
    private static final String ARG_RAQI_IMAGE = "raqiImage";

    public FragmentRaqiTimesRaqiBinding mBinding;
    public int mRaqiId;
    public String mRaqiImage;

    public RaqiTimesRaqiFragment() {
        // Required empty public constructor
    }

    public static RaqiTimesRaqiFragment newInstance(int raqiId, String image) {
        RaqiTimesRaqiFragment fragment = new RaqiTimesRaqiFragment();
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
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_raqi_times_raqi, container, false);
        mBinding.setRaqiTimesVM(new FragmentRaqiTimesRaqiVM(this));
        return mBinding.getRoot();
    }
}
