package com.tallevio.raki.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.tallevio.raki.R;
import com.tallevio.raki.databinding.FragmentNotificationsBinding;
import com.tallevio.raki.viewModels.FragmentNotificationVM;

/**
 * The user's notifications, under AgentMainActivity (from More) or RaqiMainActivity (its
 * notifications tab). FragmentNotificationVM loads the list as soon as it is created.
 */
public class NotificationsFragment extends Fragment {

    public FragmentNotificationsBinding mBinding;
    private FragmentNotificationVM fragmentNotificationVM;
    // False until the first resume of this view, which already has the VM's first request running.
    private boolean shownOnce;

    public NotificationsFragment() {
    }

    public static NotificationsFragment newInstance() {
        return new NotificationsFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The VM reads mBinding and the host activity, so the binding is assigned first.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_notifications, container, false);
        fragmentNotificationVM = new FragmentNotificationVM(this);
        mBinding.setFragmentNotificationVM(fragmentNotificationVM);
        shownOnce = false;
        return mBinding.getRoot();
    }

    /**
     * Coming back (for example from a chat opened by a tap) loads the list again, so viewed states
     * and counts are current.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (shownOnce) {
            fragmentNotificationVM.reloadData();
        }
        shownOnce = true;
    }
}
