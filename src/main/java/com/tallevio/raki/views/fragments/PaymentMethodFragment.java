/*
 * Carries a RaqiTimes slot from newInstance through the fragment's arguments, reads it back in
 * onCreate, and hands it with the fragment to FragmentPaymentMethodsVM, which the layout binds as
 * its view model. Create it with newInstance, since the bare constructor leaves the slot null.
 */
package com.tallevio.raki.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.tallevio.raki.R;
import com.tallevio.raki.databinding.FragmentPaymentMethodBinding;
import com.tallevio.raki.models.RaqiTimes;
import com.tallevio.raki.viewModels.FragmentPaymentMethodsVM;

/**
 * Books the chosen time slot as a direct visit once the agent picks a payment method.
 */
public class PaymentMethodFragment extends Fragment {
    /**
     * The bundle key that newInstance writes and onCreate reads; both must use the same string.
     */
    private static final String ARG_RAQI_TIMES = "raqiTimes";

    public FragmentPaymentMethodBinding mBinding;
    /**
     * Stays null if the fragment has no arguments or the bundle lacks the key.
     */
    private RaqiTimes mRaqiTimes;

    public PaymentMethodFragment() {
        // Required empty public constructor
    }

    public static PaymentMethodFragment newInstance(RaqiTimes raqiTimes) {
        PaymentMethodFragment fragment = new PaymentMethodFragment();
        Bundle args = new Bundle();
        // Keeping the slot in the arguments lets it come back when the system recreates the
        // fragment; RaqiTimes must be Serializable.
        args.putSerializable(ARG_RAQI_TIMES, raqiTimes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mRaqiTimes = (RaqiTimes) getArguments().getSerializable(ARG_RAQI_TIMES);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The VM reads mBinding, so the binding is assigned before the VM is made.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_method, container, false);
        // onCreate has already run by now, so mRaqiTimes is set whenever arguments exist;
        // otherwise null is passed on.
        mBinding.setPaymentMethodVM(new FragmentPaymentMethodsVM(this, mRaqiTimes));
        return mBinding.getRoot();
    }
}
