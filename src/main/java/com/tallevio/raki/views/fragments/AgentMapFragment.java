package com.tallevio.raki.views.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.tallevio.raki.R;
import com.tallevio.raki.databinding.FragmentAgentMapBinding;
import com.tallevio.raki.viewModels.AgentMapFragmentViewModel;

/**
 * The raqis on a map, opened from the home screen's map button. The layout holds the map as a
 * child SupportMapFragment, which AgentMapFragmentViewModel looks up.
 * <p/>
 * Activities that contain this fragment must implement the
 * {@link AgentMapFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class AgentMapFragment extends Fragment {

    public FragmentAgentMapBinding agentMapBinding;
    private OnFragmentInteractionListener mListener;

    public AgentMapFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        agentMapBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_agent_map, container, false);
        return agentMapBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The VM finds the child map fragment, which exists once the layout is inflated.
        agentMapBinding.setFragmentAgentMapVM(new AgentMapFragmentViewModel(this));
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
