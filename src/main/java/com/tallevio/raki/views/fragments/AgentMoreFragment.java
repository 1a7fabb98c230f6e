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
import com.tallevio.raki.databinding.FragmentAgentMoreBinding;
import com.tallevio.raki.viewModels.FragmentAgentMoreVM;

/**
 * The agent's More tab: roqyat, ads and notifications (FragmentAgentMoreVM). It opens the
 * notifications at once when a push has left its data in Constants.data.
 * <p/>
 * Activities that contain this fragment must implement the
 * {@link AgentMoreFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class AgentMoreFragment extends Fragment {

    public FragmentAgentMoreBinding fragmentAgentMoreBinding;
    private OnFragmentInteractionListener mListener;

    public AgentMoreFragment() {
        // Required empty public constructor
    }

    public static AgentMoreFragment newInstance() {
        return new AgentMoreFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The VM reads fragmentAgentMoreBinding, so the binding is assigned before the VM is made.
        fragmentAgentMoreBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_agent_more, container, false);
        fragmentAgentMoreBinding.setFragmentAgentMoreVM(new FragmentAgentMoreVM(this));
        return fragmentAgentMoreBinding.getRoot();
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
