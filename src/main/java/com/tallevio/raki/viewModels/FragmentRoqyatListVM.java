/*
 * View model that loads the roqiat list once, when it is created, and shows it in a RecyclerView.
 * The constructor sets the toolbar title, creates a progress bar that cannot be canceled and
 * starts `getRoqiatRequest`. The callback closes the progress bar before doing anything else, so
 * it is closed on every outcome, including a failed parse. This class has no refresh or search, so
 * only a new instance loads the list again.
 */
package com.tallevio.raki.viewModels;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tallevio.raki.R;
import com.tallevio.raki.databinding.FragmentRoqyatListBinding;
import com.tallevio.raki.models.ResponseModel;
import com.tallevio.raki.models.Roqiat;
import com.tallevio.raki.utilities.MyProgressBar;
import com.tallevio.raki.views.activities.AgentMainActivity;
import com.tallevio.raki.views.adapters.RoqyatRecyclerViewAdapter;
import com.tallevio.raki.views.fragments.AgentRoqyatFragment;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.List;

public class FragmentRoqyatListVM {
    private static final String TAG = "FragmentRoqyatListVM";
    FragmentRoqyatListBinding mBinding;
    Context mContext;
    AgentRoqyatFragment agentRoqyatFragment;
    Roqiat roqiat;
    List<Roqiat> roqiatList;
    private MyProgressBar myProgressBar;
    AgentMainActivity agentMainActivity;

    public FragmentRoqyatListVM(AgentRoqyatFragment agentRoqyatFragment) {
        this.agentRoqyatFragment = agentRoqyatFragment;
        mContext = agentRoqyatFragment.getActivity();
        mBinding = agentRoqyatFragment.mBinding;
        agentMainActivity = (AgentMainActivity) agentRoqyatFragment.getActivity();
        roqiat = new Roqiat();

        agentMainActivity.viewModel.setToolBarTitle(agentMainActivity.getString(R.string.roqyat_title));
        myProgressBar = new MyProgressBar(mContext);
        // Not cancelable, so the user cannot close it before the response arrives.
        myProgressBar.setCancelable(false);
        getRoqiatRequest();

    }

    /**
     * A result of 1 parses the result as a list of `Roqiat` and shows it. A result of -5 shows a
     * message that none were found. Any other code shows a general error.
     */
    private void getRoqiatRequest() {
        myProgressBar.show();
        roqiat.getRoqiat(new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseModel) throws Exception {
                try {
                    // Closed before the result is read, so an exception thrown later in this block
                    // cannot leave it open.
                    myProgressBar.dismiss();

                    if (responseModel.getResultNum() == 1) {
                        String resultObj = responseModel.getResultObject().toString();
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        Type listType = new TypeToken<List<Roqiat>>() {
                        }.getType();
                        roqiatList = gson.fromJson(resultObj, listType);
                        setAdapter();


                    } else if (responseModel.getResultNum() == -5) {
                        Toast.makeText(mContext, mContext.getString(R.string.not_found_roqiat), Toast.LENGTH_SHORT)
                                .show();

                    } else {
                        Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // The exception is only logged; no message is shown.
                    Log.e(TAG, "accept: MSG" + e.getMessage());
                }
            }
        });
    }

    /**
     * A new layout manager and adapter are set each time, with the adapter given the host
     * activity.
     */
    private void setAdapter() {
        mBinding.roqyatRv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.roqyatRv.setAdapter(new RoqyatRecyclerViewAdapter(roqiatList, agentMainActivity));
    }

}
