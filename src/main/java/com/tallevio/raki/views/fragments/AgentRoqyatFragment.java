package com.tallevio.raki.views.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.tallevio.raki.R;
import com.tallevio.raki.databinding.FragmentRoqyatListBinding;
import com.tallevio.raki.viewModels.FragmentRoqyatListVM;
import com.tallevio.raki.views.fragments.dummy.DummyContent.DummyItem;

/**
 * The roqyat library opened from the agent's More screen. FragmentRoqyatListVM loads the items and casts the host to
 * AgentMainActivity.
 * <p/>
 * Activities containing this fragment MUST implement the {@link OnListFragmentInteractionListener}
 * interface.
 */
public class AgentRoqyatFragment extends Fragment {

    public FragmentRoqyatListBinding mBinding;
    private OnListFragmentInteractionListener mListener;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public AgentRoqyatFragment() {
    }

    public static AgentRoqyatFragment newInstance() {
        return new AgentRoqyatFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The VM reads mBinding, so the binding is assigned before the VM is made.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_roqyat_list, container, false);
        mBinding.setFragmentRoqyatListVM(new FragmentRoqyatListVM(this));
        return mBinding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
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
    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(DummyItem item);
    }
}
