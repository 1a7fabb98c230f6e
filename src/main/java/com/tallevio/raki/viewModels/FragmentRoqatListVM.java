/*
 * View model for a searchable list of roqats loaded through `Roqats.getAllRoqatsHasNoLocation`.
 * The constructor turns the refresh spinner on by hand, sends the first request and then installs
 * the pull-to-refresh and keyboard-search listeners. The search text is stored on the shared
 * `roqats` request object. Later pulls therefore reuse the last term until a search is run with an
 * empty box. Every response path turns the spinner off, but only a result of 1 replaces the list
 * and adapter; other results leave the rows already shown.
 */
package com.tallevio.raki.viewModels;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.tallevio.raki.R;
import com.tallevio.raki.databinding.FragmentRoqatListBinding;
import com.tallevio.raki.models.ResponseModel;
import com.tallevio.raki.models.Roqats;
import com.tallevio.raki.views.activities.AgentMainActivity;
import com.tallevio.raki.views.adapters.AgentListRecyclerViewAdapter;
import com.tallevio.raki.views.fragments.RoqatListFragment;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FragmentRoqatListVM {

    private static final String TAG = "FragmentNotificationVM";

    FragmentRoqatListBinding mBinding;
    Context mContext;
    AgentMainActivity agentMainActivity;
    private RoqatListFragment roqatListFragment;
    /**
     * One request object shared by the first load, refreshes and searches, so its search filter
     * carries over between them.
     */
    private Roqats roqats;
    private List<Roqats> roqatsList;

    public FragmentRoqatListVM(RoqatListFragment roqatsListFragment) {
        this.roqatListFragment = roqatsListFragment;
        mContext = roqatListFragment.getActivity();
        mBinding = roqatsListFragment.mBinding;
        agentMainActivity = (AgentMainActivity) roqatsListFragment.getActivity();
        agentMainActivity.viewModel.setToolBarTitle(agentMainActivity.getString(R.string.title_home));

        roqats = new Roqats();
        roqatsList = new ArrayList<>();

        // The first load is not started by a swipe, so the spinner is turned on here and turned
        // off in the callback.
        mBinding.swipyrefreshlayout.setRefreshing(true);
        getRoqatsRequest();
        initListeners();
        actionListener();
    }

    private void initListeners() {
        mBinding.swipyrefreshlayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {

                // Only a pull from the top reloads; a pull from the bottom sends no request.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    getRoqatsRequest();

                }
            }
        });
    }

    /**
     * The search button and the keyboard search action both run `doSearch`.
     */
    public void onSearchClick(View view) {
        Log.e(TAG, "onSearchClick: ");
        doSearch();

    }

    private void doSearch() {
        String search = mBinding.fragmentAgentListSearchET.getText().toString().trim();
        // An empty or whitespace-only box sets the filter to null, which removes the last search
        // term from later requests.
        if (search.isEmpty()) {
            roqats.setSearch(null);

        } else {
            roqats.setSearch(search);

        }
        getRoqatsRequest();
    }

    private void actionListener() {
        mBinding.fragmentAgentListSearchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Other actions return false so the default
                // editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * Sends the request with the filter currently on `roqats`. A result of 1 replaces the list and
     * adapter. A result of -5, any other code, or a parse exception stops the spinner and shows a
     * message or writes a log entry.
     */
    private void getRoqatsRequest() {
        roqats.getAllRoqatsHasNoLocation(new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseModel) throws Exception {
                try {
                    if (responseModel.getResultNum() == 1) {
                        String resultObj = responseModel.getResultObject().toString();
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        Type listType = new TypeToken<List<Roqats>>() {
                        }.getType();
                        roqatsList = gson.fromJson(resultObj, listType);
                        setAdapter();
                        mBinding.swipyrefreshlayout.setRefreshing(false);


                    } else if (responseModel.getResultNum() == -5) {
                        mBinding.swipyrefreshlayout.setRefreshing(false);
                        Toast.makeText(mContext, mContext.getString(R.string.not_found_roqat), Toast.LENGTH_SHORT)
                                .show();

                    } else {
                        mBinding.swipyrefreshlayout.setRefreshing(false);
                        Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    mBinding.swipyrefreshlayout.setRefreshing(false);
                    Log.e(TAG, "accept: MSG" + e.getMessage());
                }
            }
        });
    }

    private void setAdapter() {
        mBinding.agentlistRV.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets the fragment and a newly parsed list on each successful load.
        mBinding.agentlistRV.setAdapter(new AgentListRecyclerViewAdapter(roqatListFragment, roqatsList));
    }

}
