/*
 * Loads the raqi's ads list one page at a time. A single AdItem is the request object, and
 * pagerNbr is the page counter; the constructor, both pull directions and the search all end in
 * getAddsRequest, which sends the counter's current page. The reply either starts a new list or
 * adds to it, depending on whether page 1 was asked for. A fresh adapter is then built over the
 * whole list. Every branch of the reply, including a thrown exception, stops the refresh spinner.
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
import com.tallevio.raki.databinding.FragmentRaqiAdsListBinding;
import com.tallevio.raki.models.AdItem;
import com.tallevio.raki.models.ResponseModel;
import com.tallevio.raki.utilities.SharedPref;
import com.tallevio.raki.views.activities.RaqiMainActivity;
import com.tallevio.raki.views.adapters.AdsRecyclerViewAdapter;
import com.tallevio.raki.views.fragments.RaqiAddAdFragment;
import com.tallevio.raki.views.fragments.RaqiAdsFragment;
import com.tallevio.raki.views.fragments.RaqiHomeFragment;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The raqi side of FragmentAdsListVM, for RaqiAdsFragment under RaqiMainActivity: lists the ads one
 * page at a time. Pulling at the top reloads page 1, and pulling at the bottom appends the next
 * page.
 */
public class FragmentRaqiAdsListVM {

    FragmentRaqiAdsListBinding mBinding;
    Context mContext;
    private static final String TAG = "FragmentRaqiAdsListVM";

    /**
     * Reused for every request, so whatever is set on it, such as the user id and search text,
     * goes with each later page.
     */
    private AdItem adItem;

    List<AdItem> adItemList;

    private RaqiMainActivity raqiMainActivity;

    /**
     * The page the next request asks for. It starts at 1, a top pull or a search sets it back to
     * 1, and a bottom pull raises it by one.
     */
    private int pagerNbr = 1;

    public FragmentRaqiAdsListVM(RaqiAdsFragment adsFragment) {
        mContext = adsFragment.getActivity();
        mBinding = adsFragment.mBinding;
        // The host must be a RaqiMainActivity; any other activity makes this cast throw.
        raqiMainActivity = (RaqiMainActivity) adsFragment.getActivity();

        adItem = new AdItem();
        adItemList = new ArrayList<>();

        changeScreenTitle();
        initListeners();
        // The spinner is turned on by hand for the first load, since no pull started it.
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
                    pagerNbr++;
                    getAddsRequest();
                }
            }
        });
    }


    private void getAddsRequest() {
        // The user id is read from shared preferences again before every page, not only once.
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
                        // Page 1 starts an empty list, so a reload or a search drops the rows of
                        // earlier pages. Later pages are added to the end: after pages 1 and 2 of
                        // 10 ads each, the list holds 20 rows.
                        if (pagerNbr == 1) {
                            adItemList = new ArrayList<>();
                        }
                        List<AdItem> adItems = gson.fromJson(adsJson, listType);
                        adItemList.addAll(adItems);
                        // The adapter is rebuilt over the whole list rather than told about the
                        // new rows.
                        setAdapter();
                        mBinding.swipyrefreshlayout.setRefreshing(false);

                    } else if (responseModel.getResultNum() == -5) { //Ads not found
                        // The list already shown is kept; only the spinner stops and a message
                        // appears.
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
        mBinding.adsRv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.adsRv.setAdapter(new AdsRecyclerViewAdapter(adItemList, mContext));
    }


    public void onAddAdClick(View view) {
        raqiMainActivity.addFragment(RaqiAddAdFragment.newInstance());
    }

    private void changeScreenTitle() {
        // The title depends on which fragment fills main_container when this view model is built:
        // the home title if it is RaqiHomeFragment, otherwise the ads title.
        if (raqiMainActivity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof RaqiHomeFragment) {
            raqiMainActivity.viewModel.setToolBarTitle(raqiMainActivity.getString(R.string.title_home));
        } else {
            raqiMainActivity.viewModel.setToolBarTitle(raqiMainActivity.getString(R.string.ads_title));
        }
    }

    public void onSearchClick(View view) {
        // An empty search box clears the filter. The search text stays on adItem and is sent with
        // every later request, including refreshes and next pages. Like the agent list, a search
        // starts again from page 1.
        adItem.setSearch(mBinding.fragmentAgentListSearchET.getText().toString().trim());
        pagerNbr = 1;
        getAddsRequest();
    }
}
