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
import com.tallevio.raki.views.adapters.RaqiHomeFragmentAdapter;

/**
 * The raqi's home: a pager with the other raqis (tab 0) and the ads (tab 1).
 * <p/>
 * Activities that contain this fragment must implement the
 * {@link RaqiHomeFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class RaqiHomeFragment extends Fragment {

    private OnFragmentInteractionListener mListener;

    public RaqiHomeFragment() {
        // Required empty public constructor
    }

    public static RaqiHomeFragment newInstance() {
        return new RaqiHomeFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_raqi_home, container, false);
        ViewPager viewPager = view.findViewById(R.id.raqiHome_pager);
        TabLayout tabLayout = view.findViewById(R.id.raqiHome_tabs);
        // The pages are children of this fragment, so they go when home is replaced.
        viewPager.setAdapter(new RaqiHomeFragmentAdapter(getChildFragmentManager(),
                new String[]{getString(R.string.raqi_home_raqis_tab), getString(R.string.ads_title)}));
        tabLayout.setupWithViewPager(viewPager);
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
