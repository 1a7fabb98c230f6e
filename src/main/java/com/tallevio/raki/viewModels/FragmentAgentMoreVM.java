/*
 * Drives the agent's More screen: each click handler pushes a fragment onto the agent activity,
 * and the constructor sets the toolbar title. A non-null Constants.data works as a
 * pending-notification flag. When it is set at construction, the notifications screen opens at
 * once, or the login screen opens if no user is logged in. The flag is cleared by
 * onNotificationClick and by FragmentNotificationVM's constructor, so reaching the notifications
 * screen uses it up.
 */
package com.tallevio.raki.viewModels;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.tallevio.raki.R;
import com.tallevio.raki.databinding.FragmentAgentMoreBinding;
import com.tallevio.raki.models.User;
import com.tallevio.raki.utilities.Constants;
import com.tallevio.raki.views.activities.AgentMainActivity;
import com.tallevio.raki.views.activities.LoginActivity;
import com.tallevio.raki.views.fragments.AdsFragment;
import com.tallevio.raki.views.fragments.AgentMoreFragment;
import com.tallevio.raki.views.fragments.AgentRoqyatFragment;
import com.tallevio.raki.views.fragments.NotificationsFragment;

public class FragmentAgentMoreVM {
    private static final String TAG = "FragmentAgentMoreVM";
    Context mContext;
    FragmentAgentMoreBinding fragmentAgentMoreBinding;
    AgentMainActivity agentMainActivity;
    AgentMoreFragment agentMoreFragment;


    public FragmentAgentMoreVM(AgentMoreFragment agentMoreFragment) {
        this.agentMoreFragment = agentMoreFragment;
        mContext = agentMoreFragment.getActivity();
        fragmentAgentMoreBinding = agentMoreFragment.fragmentAgentMoreBinding;
        agentMainActivity = (AgentMainActivity) agentMoreFragment.getActivity();
        agentMainActivity.viewModel.setToolBarTitle(agentMainActivity.getString(R.string.more_title));
        // Pending notification data: open notifications right away
        if (Constants.data != null) {
            performCick();
        }

    }

    /**
     * Takes the same logged-in branch as onNotificationClick but leaves Constants.data set; the
     * notifications view model clears it when it is built.
     */
    private void performCick() {
        if (User.getInstance().isLoggedIn(agentMainActivity)) {
            agentMainActivity.addFragment(NotificationsFragment.newInstance());

        } else {
            // Together the three flags start LoginActivity in a fresh task with the existing task
            // cleared, so Back cannot return to the agent screens.
            Intent intent = new Intent(agentMainActivity, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            agentMainActivity.startActivity(intent);
        }
    }

    /**
     * Takes a View so its signature fits a click listener; the argument is not used.
     */
    public void onRoqyatClick(View view) {
        Log.e(TAG, "onRoqyatClick: ");
        agentMainActivity.addFragment(AgentRoqyatFragment.newInstance());
    }

    public void onAdsClick(View view) {
        agentMainActivity.addFragment(AdsFragment.newInstance());
    }

    public void onNotificationClick(View view) {
        // Cleared first so that a later construction of this view model does not open
        // notifications again on its own.
        Constants.data = null;
        if (User.getInstance().isLoggedIn(agentMainActivity)) {
            agentMainActivity.addFragment(NotificationsFragment.newInstance());

        } else {
            Intent intent = new Intent(agentMainActivity, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            agentMainActivity.startActivity(intent);
        }
    }
}
