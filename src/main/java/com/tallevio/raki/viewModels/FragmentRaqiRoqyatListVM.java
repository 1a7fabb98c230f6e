/*
 * Loads the roqiat list for this screen and shows it in the fragment's RecyclerView. The
 * constructor takes the binding and the hosting RaqiMainActivity from the fragment, sets the
 * toolbar title and starts the request at once, so the fragment's mBinding must already be set
 * when this object is built. The callback parses the JSON result into roqiatList and only then
 * binds the adapter. Result code -5 and any other code but 1 end in a toast instead.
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
import com.tallevio.raki.databinding.FragmentRaqiRoqyatListBinding;
import com.tallevio.raki.models.ResponseModel;
import com.tallevio.raki.models.Roqiat;
import com.tallevio.raki.utilities.MyProgressBar;
import com.tallevio.raki.views.activities.RaqiMainActivity;
import com.tallevio.raki.views.adapters.RoqyatRaqiRecyclerViewAdapter;
import com.tallevio.raki.views.fragments.RaqiRoqyatFragment;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.List;

public class FragmentRaqiRoqyatListVM {

    private static final String TAG = "FragmentRoqyatListVM";
    Context mContext;
    private MyProgressBar myProgressBar;

    FragmentRaqiRoqyatListBinding mBinding;
    RaqiMainActivity raqiMainActivity;
    RaqiRoqyatFragment raqiRoqyatFragment;

    List<Roqiat> roqiatList;
    Roqiat roqiat;

    public FragmentRaqiRoqyatListVM(RaqiRoqyatFragment raqiRoqyatFragment) {
        this.raqiRoqyatFragment = raqiRoqyatFragment;
        mContext = raqiRoqyatFragment.getActivity();
        mBinding = raqiRoqyatFragment.mBinding;
        // The cast assumes the fragment is hosted by RaqiMainActivity; any other host would throw
        // ClassCastException here.
        raqiMainActivity = (RaqiMainActivity) raqiRoqyatFragment.getActivity();
        roqiat = new Roqiat();

        raqiMainActivity.viewModel.setToolBarTitle(raqiMainActivity.getString(R.string.roqyat_title));
        myProgressBar = new MyProgressBar(mContext);
        // Not cancelable, so the user cannot close the spinner while the request runs; it is
        // dismissed only at the start of the callback.
        myProgressBar.setCancelable(false);
        getRoqiatRequest();
    }


    private void getRoqiatRequest() {
       myProgressBar.show();
        roqiat.getRoqiat(new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseModel) throws Exception {
                try {
                    myProgressBar.dismiss();
                    // Result code 1 means the result object holds a JSON array, which Gson turns
                    // into roqiatList; -5 gets the not-found message.
                    if (responseModel.getResultNum() == 1) {
                        String responseData = responseModel.getResultObject().toString();
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        Type type = new TypeToken<List<Roqiat>>() {
                        }.getType();
                        roqiatList = gson.fromJson(responseData, type);
                        setAdapter();
                    } else {
                        if (responseModel.getResultNum() == -5) {
                            Toast.makeText(mContext, mContext.getString(R.string.not_found_roqiat), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // Parse or binding errors are only logged, which leaves no adapter bound and
                    // the list shows nothing.
                    Log.e(TAG, "accept: MSG" + e.getMessage());
                }


            }
        });
    }

    private void setAdapter() {
        mBinding.roqyatRv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.roqyatRv.setAdapter(new RoqyatRaqiRecyclerViewAdapter(roqiatList, raqiMainActivity));
    }

}
