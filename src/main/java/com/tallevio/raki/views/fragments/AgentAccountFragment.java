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
import com.tallevio.raki.databinding.FragmentAgentAccountBinding;
import com.tallevio.raki.models.User;
import com.tallevio.raki.viewModels.FragmentAgentAccountViewModel;

/**
 * The agent's account: name, phone and email filled from the logged-in user, a save button and
 * log out (FragmentAgentAccountViewModel).
 * <p/>
 * Activities that contain this fragment must implement the
 * {@link AgentAccountFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class AgentAccountFragment extends Fragment {

    public FragmentAgentAccountBinding agentAccountBinding;
    private OnFragmentInteractionListener mListener;

    public AgentAccountFragment() {
        // Required empty public constructor
    }

    public static AgentAccountFragment newInstance() {
        return new AgentAccountFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The VM reads agentAccountBinding, so the binding is assigned before the VM is made.
        agentAccountBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_agent_account, container, false);
        agentAccountBinding.setFragmentAgentAccountVM(new FragmentAgentAccountViewModel(this));
        agentAccountBinding.setUser(User.getInstance());
        return agentAccountBinding.getRoot();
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
