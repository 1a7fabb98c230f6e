package com.tallevio.raki.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.tallevio.raki.R;
import com.tallevio.raki.databinding.FragmentAgentAppoitnmentsBinding;
import com.tallevio.raki.viewModels.FragmentAgentAptListVM;

/**
 * The agent's appointments, loaded and refreshed by FragmentAgentAptListVM. Each row may cancel
 * its visit or open the rating of a done one (AgentAppointmentsRVA).
 */
public class AgentAppointmentsFragment extends Fragment {

    public FragmentAgentAppoitnmentsBinding mBinding;

    public AgentAppointmentsFragment() {
        // Required empty public constructor
    }

    public static AgentAppointmentsFragment newInstance() {
        return new AgentAppointmentsFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The VM reads mBinding, so the binding is assigned before the VM is made.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_agent_appoitnments, container, false);
        mBinding.setAgentAptVM(new FragmentAgentAptListVM(this));
        return mBinding.getRoot();
    }
}
