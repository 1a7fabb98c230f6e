/*
 * Shows the signed-in agent's ads as a paged list with pull-to-refresh. The constructor sets the
 * toolbar title, wires the refresh listener and loads page 1. Pulling from the top reloads page 1,
 * and pulling from the bottom asks for the next page. A search stores the term on the shared
 * AdItem and restarts from page 1. Each successful reply either replaces the list (page 1) or
 * appends to it, then rebuilds the RecyclerView adapter.
 */
package com.tallevio.raki.viewModels;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.tallevio.raki.R;
import com.tallevio.raki.databinding.FragmentAdsListBinding;
import com.tallevio.raki.models.AdItem;
import com.tallevio.raki.models.ResponseModel;
import com.tallevio.raki.utilities.SharedPref;
import com.tallevio.raki.views.activities.AgentMainActivity;
import com.tallevio.raki.views.adapters.AdsRecyclerViewAdapter;
import com.tallevio.raki.views.fragments.AddAdFragment;
import com.tallevio.raki.views.fragments.AdsFragment;
import com.tallevio.raki.views.fragments.AgentHomeFragment;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FragmentAdsListVM {

    FragmentAdsListBinding mBinding;
    Context mContext;
    private static final String TAG = "FragmentAdsListVM";

    private AdItem adItem;

    List<AdItem> adItemList;

    private AdsFragment adsFragment;
    private AgentMainActivity agentMainActivity;

    /**
     * This is the 1-based page number, shared by refresh, search and the reply handler.
     */
    private int pagerNbr = 1;

    public FragmentAdsListVM(AdsFragment adsFragment) {
        this.adsFragment = adsFragment;
        mContext = adsFragment.getActivity();
        mBinding = adsFragment.mBinding;
        agentMainActivity = (AgentMainActivity) adsFragment.getActivity();

        // changeScreenTitle below may replace this title with the home title.
        agentMainActivity.viewModel.setToolBarTitle(agentMainActivity.getString(R.string.ads_title));

        adItem = new AdItem();
        adItemList = new ArrayList<>();

        changeScreenTitle();
        initListeners();
        // Shows the spinner for the first load. Every reply branch, including the exception path,
        // turns it off again.
        mBinding.swipyrefreshlayout.setRefreshing(true);
        getAddsRequest();
    }

    private void initListeners() {
        mBinding.swipyrefreshlayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    pagerNbr = 1;
                    getAddsRequest();
                } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
                    // The page number moves forward before the request is made. A not-found or
                    // error reply leaves it at the new value.
                    pagerNbr++;
                    getAddsRequest();
                }
            }
        });
    }


    private void getAddsRequest() {
        // The user id is read from shared preferences under "user_pref_user_id" on every request.
        adItem.setIdUser(SharedPref.getInt(mContext, "user_pref_user_id"));
        adItem.getAds(pagerNbr, new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseModel) throws Exception {
                try {
                    if (responseModel.getResultNum() == 1) {  //Ads loaded successfully
                        String adsJson = responseModel.getResultObject().toString();
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        Type listType = new TypeToken<List<AdItem>>() {
                        }.getType();
                        // The handler reads pagerNbr when the reply arrives. Page 1 starts a new
                        // list and later pages append to it; for example, with two pages of 10
                        // items the list holds 20.
                        if (pagerNbr == 1) {
                            adItemList = new ArrayList<>();
                        }
                        List<AdItem> adItems = gson.fromJson(adsJson, listType);
                        adItemList.addAll(adItems);
                        setAdapter();
                        mBinding.swipyrefreshlayout.setRefreshing(false);

                    } else if (responseModel.getResultNum() == -5) { //Ads not found
                        mBinding.swipyrefreshlayout.setRefreshing(false);
                        Toast.makeText(mContext, mContext.getString(R.string.not_found_ads), Toast.LENGTH_SHORT).show();
                    } else {
                        mBinding.swipyrefreshlayout.setRefreshing(false);
                        Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    mBinding.swipyrefreshlayout.setRefreshing(false);
                    Log.e(TAG, "accept: MSG" + ex.getMessage());
                }
            }
        });

    }

    private void setAdapter() {
        // A new layout manager and adapter are built from the whole accumulated list on every
        // successful reply.
        mBinding.adsRv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.adsRv.setAdapter(new AdsRecyclerViewAdapter(adItemList, mContext));
    }


    public void onAddAdClick(View view) {
        agentMainActivity.addFragment(AddAdFragment.newInstance());
        Log.e(TAG, "onAddAdClick: ");
    }

    private void changeScreenTitle() {
        // The title depends on which fragment currently sits in main_container.
        if (agentMainActivity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof AgentHomeFragment) {
            agentMainActivity.viewModel.setToolBarTitle(agentMainActivity.getString(R.string.title_home));
        } else {
            agentMainActivity.viewModel.setToolBarTitle(agentMainActivity.getString(R.string.ads_title));
        }
    }

    public void onSearchClick(View view) {
        Log.e(TAG, "onSearchClick: ");
        doSearch();
    }

    private void doSearch() {
        String search = mBinding.fragmentAgentListSearchET.getText().toString().trim();
        // An empty box stores an empty term, which replaces any earlier search term.
        if (search.isEmpty()) {
            adItem.setSearch("");
        } else {
            adItem.setSearch(search);
        }

        // A search starts again from page 1, whichever page was last reached.
        pagerNbr = 1;
        getAddsRequest();

    }
}
