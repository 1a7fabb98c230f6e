/*
 * Loads the agent's appointment list from the server and shows it in a RecyclerView inside a
 * pull-to-refresh layout. The constructor reads the hosting fragment's binding and activity, sets
 * the toolbar title and wires the refresh listener, then starts the first request with the spinner
 * already showing. After that, only a pull from the top starts another request. Each successful
 * response is parsed with Gson into a new list behind a new adapter, and every outcome, including
 * a thrown exception, turns the spinner off.
 */
package com.tallevio.raki.viewModels;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.tallevio.raki.R;
import com.tallevio.raki.databinding.FragmentAgentAppoitnmentsBinding;
import com.tallevio.raki.models.AgentAppointments;
import com.tallevio.raki.views.activities.AgentMainActivity;
import com.tallevio.raki.views.adapters.AgentAppointmentsRVA;
import com.tallevio.raki.views.fragments.AgentAppointmentsFragment;

import java.lang.reflect.Type;
import java.util.List;

public class FragmentAgentAptListVM {
    private static final String TAG = "FragmentAgentAptListVM";
    Context mContext;
    FragmentAgentAppoitnmentsBinding mBinding;
    List<AgentAppointments> appointmentsList;
    private AgentAppointments agentAppointments;
    private AgentMainActivity agentMainActivity;
    private AgentAppointmentsFragment fragment;

    /**
     * The fragment's binding must already be inflated and its host must be an AgentMainActivity,
     * since both are used here; the cast fails for any other host.
     */
    public FragmentAgentAptListVM(AgentAppointmentsFragment fragment) {
        this.fragment = fragment;
        mContext = fragment.getActivity();
        mBinding = fragment.mBinding;
        agentMainActivity = (AgentMainActivity) fragment.getActivity();
        agentAppointments = new AgentAppointments();
        agentMainActivity.viewModel.setToolBarTitle(agentMainActivity.getString(R.string.apt_title));
        initListeners();
        // The spinner is switched on by hand because the first load does not come from a pull
        // gesture.
        mBinding.swipyrefreshlayout.setRefreshing(true);
        getAppointmentsRequest();
        Log.e(TAG, "FragmentAgentAptListVM: ");
    }


    private void initListeners() {
        mBinding.swipyrefreshlayout.setOnRefreshListener(direction -> {
            // Pulls from the bottom edge are ignored, so only a top pull reloads.
            if (direction == SwipyRefreshLayoutDirection.TOP) {
                getAppointmentsRequest();
            }
        });
    }


    private void getAppointmentsRequest() {
        agentAppointments.getAppointments(response -> {
            try {
                // Result code 1 means data came back, -5 means the server found no appointments,
                // and any other code is shown as a generic error.
                if (response.getResultNum() == 1) {
                    String appointmentsJson = response.getResultObject().toString();
                    Gson gson = new GsonBuilder().setPrettyPrinting().create();
                    Type listType = new TypeToken<List<AgentAppointments>>() {
                    }.getType();
                    // The result object is turned back into text and parsed as a JSON array of
                    // AgentAppointments; the TypeToken keeps the generic element type that a plain
                    // class literal would lose.
                    appointmentsList = gson.fromJson(appointmentsJson, listType);
                    setAdapter();
                    mBinding.swipyrefreshlayout.setRefreshing(false);

                } else if (response.getResultNum() == -5) {
                    mBinding.swipyrefreshlayout.setRefreshing(false);
                    Toast.makeText(mContext, mContext.getString(R.string.not_found_apts), Toast.LENGTH_SHORT).show();

                } else {
                    mBinding.swipyrefreshlayout.setRefreshing(false);
                    Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                mBinding.swipyrefreshlayout.setRefreshing(false);
                Log.e(TAG, "accept: MSG" + e.getMessage());

            }
        });

    }

    private void setAdapter() {
        mBinding.agentNavigationAppointmentsList.setLayoutManager(new LinearLayoutManager(mContext));

        mBinding.agentNavigationAppointmentsList.setAdapter(new AgentAppointmentsRVA(appointmentsList, agentMainActivity));
    }


}
