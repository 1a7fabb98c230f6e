/*
 * Runs the agent main screen. On construction it installs a process-wide uncaught-exception
 * handler and takes the data bindings from the hosting activity. It then sends the current
 * Firebase device token to the server and attaches the toolbar button listeners. Other screens
 * call setToolBarTitle and setToolBarBackAction to change this shared toolbar. The activity's
 * bindings must already be set when the constructor runs, because they are read once here and
 * kept.
 */
package com.tallevio.raki.viewModels;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.google.firebase.iid.FirebaseInstanceId;
import com.tallevio.raki.databinding.ActivityAgentMainBinding;
import com.tallevio.raki.databinding.AppBarMainBinding;
import com.tallevio.raki.models.ResponseModel;
import com.tallevio.raki.models.UpdateDeviceToken;
import com.tallevio.raki.models.User;
import com.tallevio.raki.utilities.ExceptionHandler;
import com.tallevio.raki.views.activities.AgentMainActivity;
import com.tallevio.raki.views.activities.ContactUsActivity;
import com.tallevio.raki.views.fragments.AdsFragment;

import io.reactivex.functions.Consumer;

public class AgentMainActivityViewModel extends BaseObservable {
    private static final String TAG = "AgentMainActivityViewMo";
    private Context mContext;
    private ActivityAgentMainBinding mBinding;
    private AppBarMainBinding appBarMainBinding;
    private AgentMainActivity agentMainActivity;
    private UpdateDeviceToken updateDeviceToken;

    public AgentMainActivityViewModel(AgentMainActivity agentMainActivity) {
        // setDefaultUncaughtExceptionHandler replaces the default handler for every thread in the
        // process, not just for this screen.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler());
        // The application context is used to start the contact screen; the activity itself is kept
        // for fragment transactions.
        this.mContext = agentMainActivity.getApplicationContext();
        this.mBinding = agentMainActivity.agentMainBinding;
        this.agentMainActivity = agentMainActivity;
        this.appBarMainBinding = agentMainActivity.appBarMainBinding;
        updateDeviceToken = new UpdateDeviceToken();
        callUpdateTokeRequest();
        actionHandler();
        Log.e(TAG, "USERID: " + User.getInstance().getId());
    }

    private void actionHandler() {
        // The info button opens the contact screen, and the ads button pushes an AdsFragment
        // through the activity's addFragment.
        mBinding.appBarMainLay.toolbarInfoIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "onContactUsClick: ");
                ContactUsActivity.start(mContext);
            }
        });
        mBinding.appBarMainLay.toolbarAdsIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "onToolbarAdsIbClick: ");
                agentMainActivity.addFragment(AdsFragment.newInstance());

            }
        });

    }

    public void setToolBarTitle(String msg) {
        mBinding.appBarMainLay.agentMainToolbarTitle.setText(msg);
    }

    public void setToolBarBackAction() {
        // Only the button's background is removed; its click listener stays attached, so a tap
        // still opens the contact screen.
        mBinding.appBarMainLay.toolbarInfoIb.setBackground(null);

    }

    private void callUpdateTokeRequest() {
        // getToken can return null before Firebase has issued a token, and that value is passed on
        // unchanged.
        String token = FirebaseInstanceId.getInstance().getToken();
        // The last argument is null here, while the forgot-password request passes its progress
        // bar in that place.
        updateDeviceToken.updateDeviceToken(token, new Consumer<ResponseModel>() {
            @Override
            public void accept(final ResponseModel responseModel) throws Exception {
                try {
                   // The result number is read but not acted on; only an exception raised while
                   // reading the reply is logged.
                   responseModel.getResultNum();

                } catch (Exception e) {
                    Log.e("responseBody Exception","message:"+e.getMessage());
                }
            }
        }, null);
    }

}
