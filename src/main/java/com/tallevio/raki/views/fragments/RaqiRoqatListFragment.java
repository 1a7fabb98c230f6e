package com.tallevio.raki.views.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.tallevio.raki.R;
import com.tallevio.raki.databinding.FragmentRaqiRoqatListBinding;
import com.tallevio.raki.models.ResponseModel;
import com.tallevio.raki.models.Roqats;
import com.tallevio.raki.views.activities.RaqiMainActivity;
import com.tallevio.raki.views.adapters.RaqiRoquatListRecyclerViewAdapter;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The other raqis, tab 0 of RaqiHomeFragment. Its layout has no view model, so the fragment loads,
 * searches and refreshes the list itself, as FragmentRoqatListVM does on the agent side; a tap on
 * a raqi is handled by RaqiRoquatListRecyclerViewAdapter.
 * <p/>
 * Activities containing this fragment MUST implement the {@link OnListFragmentInteractionListener}
 * interface.
 */
public class RaqiRoqatListFragment extends Fragment {

    private static final String TAG = "RaqiRoqatListFragment";
    public FragmentRaqiRoqatListBinding mBinding;
    private OnListFragmentInteractionListener mListener;
    private Roqats roqats;
    private List<Roqats> roqatsList;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public RaqiRoqatListFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_raqi_roqat_list, container, false);
        ((RaqiMainActivity) getActivity()).viewModel.setToolBarTitle(getString(R.string.title_home));

        roqats = new Roqats();
        roqatsList = new ArrayList<>();

        // The spinner is turned on before the first request; every branch of the reply turns it
        // off.
        mBinding.swipyrefreshlayout.setRefreshing(true);
        getRoqatsRequest();
        initListeners();
        return mBinding.getRoot();
    }

    private void initListeners() {
        mBinding.swipyrefreshlayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Only a pull from the top reloads.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    getRoqatsRequest();
                }
            }
        });
        mBinding.fragmentMapAgentSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSearch();
            }
        });
        mBinding.fragmentAgentListSearchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });
    }

    private void doSearch() {
        String search = mBinding.fragmentAgentListSearchET.getText().toString().trim();
        // Blank input clears the filter; the filter stays for later pulls.
        roqats.setSearch(search.isEmpty() ? null : search);
        getRoqatsRequest();
    }

    private void getRoqatsRequest() {
        roqats.getAllRoqatsHasNoLocation(new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseModel) throws Exception {
                try {
                    mBinding.swipyrefreshlayout.setRefreshing(false);
                    if (responseModel.getResultNum() == 1) {
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        Type listType = new TypeToken<List<Roqats>>() {
                        }.getType();
                        roqatsList = gson.fromJson(responseModel.getResultObject().toString(), listType);
                        mBinding.agentlistRV.setLayoutManager(new LinearLayoutManager(getActivity()));
                        mBinding.agentlistRV.setAdapter(new RaqiRoquatListRecyclerViewAdapter(RaqiRoqatListFragment.this, roqatsList));
                    } else if (responseModel.getResultNum() == -5) {
                        Toast.makeText(getActivity(), getString(R.string.not_found_roqat), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A reply after the fragment has gone only gets logged.
                    Log.e(TAG, "accept: MSG" + e.getMessage());
                }
            }
        });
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
        void onListFragmentInteraction(Roqats item);
    }
}
