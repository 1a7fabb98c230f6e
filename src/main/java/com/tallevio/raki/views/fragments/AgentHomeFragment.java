package com.tallevio.raki.views.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tallevio.raki.R;
import com.tallevio.raki.views.activities.AgentMainActivity;
import com.tallevio.raki.views.adapters.AgentHomeFragmentAdapter;

/**
 * The agent's home: a pager with the raqi list (tab 0) and the ads (tab 1), and a button that opens
 * the raqi map.
 * <p/>
 * Activities that contain this fragment must implement the
 * {@link AgentHomeFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class AgentHomeFragment extends Fragment {

    private OnFragmentInteractionListener mListener;

    public AgentHomeFragment() {
        // Required empty public constructor
    }

    public static AgentHomeFragment newInstance() {
        return new AgentHomeFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agent_home, container, false);
        ViewPager viewPager = view.findViewById(R.id.agentHome_pager);
        TabLayout tabLayout = view.findViewById(R.id.agentHome_tabs);
        // The pages are children of this fragment, so they go when home is replaced.
        viewPager.setAdapter(new AgentHomeFragmentAdapter(getChildFragmentManager(),
                new String[]{getString(R.string.agent_home_raqis_tab), getString(R.string.ads_title)}));
        tabLayout.setupWithViewPager(viewPager);
        view.findViewById(R.id.agentHome_map_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AgentMainActivity) getActivity()).addFragment(new AgentMapFragment());
            }
        });
        return view;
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
