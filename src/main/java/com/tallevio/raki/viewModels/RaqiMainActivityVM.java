/*
 * Wires the main screen's toolbar buttons and registers this device's Firebase token with the
 * backend. The constructor attaches the click listeners, logs the user id, then sends the token
 * update. The info button opens the contact screen. The filter button forwards to whatever
 * OnRaqiDateFilterClick has been set and does nothing while none is set. Callers can also change
 * the toolbar title and the filter button's visibility.
 */
package com.tallevio.raki.viewModels;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.google.firebase.iid.FirebaseInstanceId;
import com.tallevio.raki.databinding.ActivityRaqiMainBinding;
import com.tallevio.raki.databinding.RaqiAppBarMainBinding;
import com.tallevio.raki.models.ResponseModel;
import com.tallevio.raki.models.UpdateDeviceToken;
import com.tallevio.raki.models.User;
import com.tallevio.raki.utilities.OnRaqiDateFilterClick;
import com.tallevio.raki.views.activities.ContactUsActivity;
import com.tallevio.raki.views.activities.RaqiMainActivity;

import io.reactivex.functions.Consumer;

public class RaqiMainActivityVM extends BaseObservable {
    /**
     * Null until setOnRaqiDateFilterClick is called; the filter click checks for null, so clicks
     * before then are ignored.
     */
    OnRaqiDateFilterClick onRaqiDateFilterClick;
    private static final String TAG = "AgentMainActivityViewMo";
    private Context mContext;
    private ActivityRaqiMainBinding mBinding;
    private RaqiAppBarMainBinding appBarMainBinding;
    private UpdateDeviceToken updateDeviceToken;
    private RaqiMainActivity raqiMainActivity;

    public RaqiMainActivityVM(RaqiMainActivity raqiMainActivity) {
        // The application context is kept and used to launch the contact screen.
        this.mContext = raqiMainActivity.getApplicationContext();
        this.mBinding = raqiMainActivity.mainBinding;
        this.raqiMainActivity = raqiMainActivity;
        this.appBarMainBinding = raqiMainActivity.raqiAppBarMainBinding;

        actionHandler();
        Log.e(TAG, "USERID: " + User.getInstance().getId());

        updateDeviceToken = new UpdateDeviceToken();

        callUpdateTokeRequest();



    }

    private void actionHandler() {

        mBinding.raqiAppBarMainLay.toolbarInfoIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "onContactUsClick: ");
                ContactUsActivity.start(mContext);
            }
        });
        mBinding.raqiAppBarMainLay.toolbarFilterIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "toolbarAdsIbClick: ");

                if (onRaqiDateFilterClick != null) {
                    onRaqiDateFilterClick.onRaqiDateFilterClick();
                }

            }
        });
    }

    public void setToolBarTitle(String toolBarTitle) {
        mBinding.raqiAppBarMainLay.agentMainToolbarTitle.setText(toolBarTitle);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setToolBarFilterVisibility (int visibility) {
        mBinding.raqiAppBarMainLay.toolbarFilterIb.setVisibility(visibility);
    }


    private void callUpdateTokeRequest() {

        // The token is sent as returned, even when Firebase has not produced one yet and returns
        // null.
        String deviceToken = FirebaseInstanceId.getInstance().getToken();

        updateDeviceToken.updateDeviceToken(deviceToken, new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseModel) throws Exception {
                // The result number is read but not used; an exception thrown while reading it is
                // logged here rather than leaving the consumer.
                try {
                    responseModel.getResultNum();

                } catch (Exception exception) {
                    Log.e("responseBody Exception", "message:" + exception.getMessage());
                }
            }
        }, null);
    }


    public void setOnRaqiDateFilterClick (OnRaqiDateFilterClick onRaqiDateFilterClick) {
        this.onRaqiDateFilterClick  = onRaqiDateFilterClick;
    }
}
