/*
 * Backs the agent account screen. Edit validates the name, phone and email from the form, stores
 * them on an AgentAccount and sends an update. Only when the server accepts are they copied into
 * the User singleton and saved. Logout leaves chat, sends a device-token update, clears the stored
 * user data and restarts at the login screen. Reply codes -3 and -4 mark the email or phone field
 * as already in use.
 */
package com.tallevio.raki.viewModels;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;

import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;
import com.tallevio.raki.R;
import com.tallevio.raki.databinding.FragmentAgentAccountBinding;
import com.tallevio.raki.models.AgentAccount;
import com.tallevio.raki.models.ResponseModel;
import com.tallevio.raki.models.UpdateDeviceToken;
import com.tallevio.raki.models.User;
import com.tallevio.raki.models.chat.ChatModel;
import com.tallevio.raki.utilities.MyProgressBar;
import com.tallevio.raki.utilities.Validation;
import com.tallevio.raki.views.activities.AgentMainActivity;
import com.tallevio.raki.views.activities.LoginActivity;
import com.tallevio.raki.views.fragments.AgentAccountFragment;

import io.reactivex.functions.Consumer;

public class FragmentAgentAccountViewModel extends BaseObservable {
    private static final String TAG = "FragmentAgentAccountVM";

    private Context mContext;
    private FragmentAgentAccountBinding mBinding;
    AgentAccount agentAccount;
    private UpdateDeviceToken updateDeviceToken;
    private MyProgressBar myProgressBar;
    AgentAccountFragment agentAccountFragment;

    private ChatModel chatModel;
    private QBEntityCallback<Void> logoutCallback;

    AgentMainActivity agentMainActivity;

    /**
     * The fragment must already be attached to an AgentMainActivity, because the cast and the
     * toolbar title both use it.
     */
    public FragmentAgentAccountViewModel(AgentAccountFragment agentAccountFragment) {
        this.mContext = agentAccountFragment.getActivity();
        this.mBinding = agentAccountFragment.agentAccountBinding;
        this.agentAccountFragment = agentAccountFragment;
        this.agentMainActivity= (AgentMainActivity) agentAccountFragment.getActivity();
        agentMainActivity.viewModel.setToolBarTitle(agentMainActivity.getString(R.string.my_account_title));

        chatModel = new ChatModel();

        myProgressBar=new MyProgressBar(mContext);
        // The bar cannot be dismissed by the user, so it stays up until the update reply dismisses
        // it.
        myProgressBar.setCancelable(false);

        agentAccount = new AgentAccount();
        initCallback();
        updateDeviceToken = new UpdateDeviceToken();

    }

    private void initCallback() {
        // Both outcomes of the chat logout are ignored, so onLogoutClick goes ahead whether or not
        // the chat logout works.
        logoutCallback = new QBEntityCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid, Bundle bundle) {

            }

            @Override
            public void onError(QBResponseException e) {

            }
        };
    }


    private void callUpdateRequest() {
        myProgressBar.show();

        agentAccount.updateAccount(new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseModel) throws Exception {

                // The bar is dismissed before the result is checked, so it is hidden on every
                // reply, including ones that throw below.
                myProgressBar.dismiss();
                try {
                    if (responseModel.getResultNum() == 1) {  //Account updated successfully
                        // Only values that passed validation and were sent are written into the
                        // singleton, and updateUserAgentData then stores them.
                        User.getInstance().setName(agentAccount.getName());
                        User.getInstance().setEmail(agentAccount.getEmail());
                        User.getInstance().setTel(agentAccount.getTel());
                        User.getInstance().updateUserAgentData(mContext);
                        Toast.makeText(mContext, mContext.getString(R.string.success_edit) , Toast.LENGTH_SHORT).show();
                    }else if(responseModel.getResultNum()==-3) { //Email is found
                        // An email already in use shows as a field error instead of a toast. The
                        // User singleton is not changed.
                        mBinding.fragmentAgentAccountMailEt.setError(mContext.getString(R.string.email_found));
                    }else if(responseModel.getResultNum()==-4) { //Phone is found
                        mBinding.fragmentAgentAccountPhoneEt.setError(mContext.getString(R.string.phone_found));
                    } else {
                        Toast.makeText(mContext, mContext.getString(R.string.an_error) , Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    Log.e("responseBody Exception", "message:" + ex.getMessage());
                }

            }
        }, myProgressBar);
    }


    public void onEditClick(View view) {
        Log.e(TAG, "onEditClick: ");
        // The update is sent only when all three fields pass.
        if (validateInputs())
            callUpdateRequest();

    }

    /**
     * The chat logout and the token update are started here, but this method does not wait for
     * their callbacks. The local user data is cleared and the login screen opened straight after.
     */
    public void onLogoutClick(View view) {
        //call logout chat
        logoutFromChat(logoutCallback);

        //update device token
        callUpdateTokeRequest();

        //remove user data
        User.logout(mContext);

        //Back to login
        Intent intent=new Intent(mContext, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // CLEAR_TASK together with NEW_TASK clears the existing task, so Back cannot return to the
        // agent screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);

    }

    private boolean validateInputs() {

        boolean isValid = true;
        Log.e(TAG, "validateInputs");
        // Values are trimmed and stored on agentAccount before they are checked, and the update
        // request then sends those stored values.
        agentAccount.setName(mBinding.fragmentAgentAccountFullNameEt.getText().toString().trim());
        agentAccount.setTel(mBinding.fragmentAgentAccountPhoneEt.getText().toString().trim());
        agentAccount.setEmail(mBinding.fragmentAgentAccountMailEt.getText().toString().trim());


        // In practice the name must be between 2 and 29 characters after trimming.
        if (agentAccount.getName() == null && agentAccount.getName().isEmpty() || agentAccount.getName().length() > 29
                || agentAccount.getName().length() < 2) {
            isValid = false;
            mBinding.fragmentAgentAccountFullNameEt.setError(mContext.getString(R.string.name_validation));
        } else {
            mBinding.fragmentAgentAccountFullNameEt.setError(null);
        }

        if (agentAccount.getTel() != null && !agentAccount.getTel().isEmpty() && Validation.validatePhoneNumber(agentAccount.getTel())) {
            mBinding.fragmentAgentAccountPhoneEt.setError(null);
        } else {
            isValid = false;
            mBinding.fragmentAgentAccountPhoneEt.setError(mContext.getString(R.string.phone_validation));
        }

        // The email must be non-empty and must also pass Validation.validateEmail.
        if (agentAccount.getEmail() != null && !agentAccount.getEmail().isEmpty() && Validation.validateEmail(agentAccount.getEmail())) {
            mBinding.fragmentAgentAccountMailEt.setError(null);
        } else {
            isValid = false;
            mBinding.fragmentAgentAccountMailEt.setError(mContext.getString(R.string.email_validation));
        }

        // All three checks run every time, so each invalid field gets its error marked in a single
        // pass.
        return isValid;
    }

    private void logoutFromChat(QBEntityCallback<Void> callback) {
        chatModel.logout(callback);
    }

    private void callUpdateTokeRequest() {

        // The response is read but not acted on, and no progress bar is passed, so logout never
        // shows progress for this request; a failure shows only ResponseModel's toast.
        updateDeviceToken.updateDeviceToken("00", new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseModel) throws Exception {
                try {
                    // The result code is read only to trigger any exception from the response,
                    // which the catch below logs.
                    responseModel.getResultNum();
                } catch (Exception ex) {
                    Log.e("responseBody Exception", "message:" + ex.getMessage());

                }
            }
        }, null);
    }
}
