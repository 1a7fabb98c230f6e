/*
 * Fetches notifications from the server and lists them in a RecyclerView with a divider, inside a
 * pull-to-refresh layout. It serves both the agent and the raqi activities and picks which toolbar
 * to title by the host's class. The constructor starts the first load with the spinner showing, a
 * top pull reloads, and reloadData lets the fragment start a load from outside. Each successful
 * response is parsed into a new list behind a new adapter, and every branch, including a caught
 * exception, turns the spinner off. Building this view model also clears Constants.data, the
 * pending-notification flag that FragmentAgentMoreVM reads.
 */
package com.tallevio.raki.viewModels;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.tallevio.raki.R;
import com.tallevio.raki.databinding.FragmentNotificationsBinding;
import com.tallevio.raki.models.Notifications;
import com.tallevio.raki.utilities.Constants;
import com.tallevio.raki.views.activities.AgentMainActivity;
import com.tallevio.raki.views.activities.RaqiMainActivity;
import com.tallevio.raki.views.adapters.NotificationsRecyclerViewAdapter;
import com.tallevio.raki.views.fragments.NotificationsFragment;

import java.lang.reflect.Type;
import java.util.List;

public class FragmentNotificationVM {
    private static final String TAG = "FragmentNotificationVM";
    Context mContext;
    FragmentNotificationsBinding mBinding;
    private List<Notifications> notificationsList;
    private Notifications notifications;
    private NotificationsFragment notificationsFragment;

    /**
     * The fragment's binding must be inflated before construction, since the refresh layout is
     * used straight away.
     */
    public FragmentNotificationVM(NotificationsFragment notificationsFragment) {
        this.notificationsFragment = notificationsFragment;
        mContext = notificationsFragment.getActivity();
        mBinding = notificationsFragment.mBinding;
        setTitle();
        notifications = new Notifications();
        initListeners();
        mBinding.swipyrefreshlayout.setRefreshing(true);
        getNotificationRequest();
        // Cleared after the request starts; the flag only marks that notifications should be
        // shown, and this screen now shows them.
        Constants.data = null;
    }


    private void initListeners() {
        mBinding.swipyrefreshlayout.setOnRefreshListener(direction -> {
            if (direction == SwipyRefreshLayoutDirection.TOP) {
                getNotificationRequest();
            }
        });

    }

    /**
     * Drops the current rows from the layout and swaps in a new Notifications model before
     * fetching; unlike the constructor, it does not switch the spinner on.
     */
    public void reloadData() {
        mBinding.notificationsRv.removeAllViewsInLayout();
        notifications = new Notifications();
        getNotificationRequest();

    }

    private void setTitle() {
        // A host that is neither activity leaves the toolbar title unchanged.
        if (mContext instanceof AgentMainActivity) {
            AgentMainActivity agentMainActivity = (AgentMainActivity) mContext;
            agentMainActivity.viewModel.setToolBarTitle(agentMainActivity.getString(R.string.notification));
        } else if (mContext instanceof RaqiMainActivity) {
            RaqiMainActivity raqiMainActivity = (RaqiMainActivity) mContext;
            raqiMainActivity.viewModel.setToolBarTitle(raqiMainActivity.getString(R.string.notification));
        }
    }

    private void getNotificationRequest() {
        notifications.getNotifications(response -> {
            try {
                // Code 1 carries the list, -5 means no notifications exist, and anything else is a
                // generic error.
                if (response.getResultNum() == 1) {
                    String notificationsJson = response.getResultObject().toString();
                    Gson gson = new GsonBuilder().setPrettyPrinting().create();
                    Type listType = new TypeToken<List<Notifications>>() {
                    }.getType();
                    // The TypeToken subclass keeps the List<Notifications> element type available
                    // to Gson at runtime.
                    notificationsList = gson.fromJson(notificationsJson, listType);
                    Log.d(TAG, "accept() called with: response = [" + notificationsList.get(0).getBody() + "]");
                    setAdapter();
                    mBinding.swipyrefreshlayout.setRefreshing(false);

                } else if (response.getResultNum() == -5) {
                    Toast.makeText(mContext, mContext.getString(R.string.not_found_notifications), Toast.LENGTH_SHORT).show();
                    mBinding.swipyrefreshlayout.setRefreshing(false);

                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                    mBinding.swipyrefreshlayout.setRefreshing(false);

                }
            } catch (Exception e) {
                Log.e(TAG, "accept: MSG" + e.getMessage());
                mBinding.swipyrefreshlayout.setRefreshing(false);
            }

        });
    }

    private void setAdapter() {
        // A new layout manager and adapter are set on each load, so old rows are replaced rather
        // than added to.
        mBinding.notificationsRv.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mBinding.notificationsRv.getContext(),
                new LinearLayoutManager(mContext).getOrientation());
        // Added once; a reload keeps the divider the first load put in.
        if (mBinding.notificationsRv.getItemDecorationCount() == 0)
            mBinding.notificationsRv.addItemDecoration(dividerItemDecoration);
        mBinding.notificationsRv.setAdapter(new NotificationsRecyclerViewAdapter(notificationsList, mContext));
    }
}
