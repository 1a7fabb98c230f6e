/*
 * Drives the login screen: it checks the email-or-phone and password fields, sends the login
 * request and, on success, stores the returned user and brings up QuickBlox chat before opening a
 * main screen. After a successful login, MyTask sets up QuickBlox and the TCP chat connection on a
 * background thread, then calls initChat on the UI thread. The callbacks form a chain: a failed
 * sign-in tries sign-up, a successful sign-up retries sign-in, and a successful sign-in logs in to
 * chat. Either outcome of the chat login closes this screen and opens the main screen for the
 * user's type.
 */
package com.tallevio.raki.viewModels;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quickblox.auth.session.QBSessionManager;
import com.quickblox.auth.session.QBSettings;
import com.quickblox.chat.QBChatService;
import com.quickblox.chat.connections.tcp.QBTcpChatConnectionFabric;
import com.quickblox.chat.connections.tcp.QBTcpConfigurationBuilder;
import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.users.model.QBUser;
import com.tallevio.raki.R;
import com.tallevio.raki.ShifaaApp;
import com.tallevio.raki.databinding.ActivityLoginBinding;
import com.tallevio.raki.models.Login;
import com.tallevio.raki.models.ResponseModel;
import com.tallevio.raki.models.User;
import com.tallevio.raki.models.chat.ChatModel;
import com.tallevio.raki.utilities.MyProgressBar;
import com.tallevio.raki.utilities.Validation;
import com.tallevio.raki.views.activities.AgentMainActivity;
import com.tallevio.raki.views.activities.ForgotPasswordActivity;
import com.tallevio.raki.views.activities.LoginActivity;
import com.tallevio.raki.views.activities.RaqiMainActivity;
import com.tallevio.raki.views.activities.SignUpActivity;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

public class LoginActivityViewModel extends BaseObservable {
    private static final String TAG = "LoginActivityViewModel";
    private MyProgressBar myProgressBar;
    private ActivityLoginBinding mBinding;
    /**
     * Starts as the shared User instance and is replaced by the parsed server user once login
     * succeeds; the chat callbacks read phone, email, name and type from it.
     */
    public User user;
    private Login mLogin;
    private ChatModel chatModel;
    private LoginActivity mContext;
    private QBEntityCallback<QBUser> signUpCallback;
    private QBEntityCallback<QBUser> signInCallback;
    private QBEntityCallback loginToChatCallBack;


    /**
     * Reads context.loginBinding, so the activity must set its binding before building this view
     * model. The progress bar is not cancelable, so it stays up until a branch or callback
     * dismisses it.
     */
    public LoginActivityViewModel(LoginActivity context) {
        this.mContext = context;
        mBinding = context.loginBinding;
        user = User.getInstance();
        mLogin = new Login();
        chatModel = new ChatModel();
        myProgressBar = new MyProgressBar(mContext);
        myProgressBar.setCancelable(false);
        initCallback();
    }

    /**
     * The callbacks refer to each other through fields, which works because all three are assigned
     * here and none runs until an async chat call completes.
     */
    private void initCallback() {
        signInCallback = new QBEntityCallback<QBUser>() {
            @Override
            public void onSuccess(QBUser user, Bundle bundle) {


                // The chat login uses the current session token as the password, with only the
                // user id set beside it.
                String token = QBSessionManager.getInstance().getToken();
                QBUser qbUser = new QBUser();
                qbUser.setId(user.getId());
                qbUser.setPassword(token);
                chatModel.loginToChat(qbUser, loginToChatCallBack);
            }


            @Override
            public void onError(QBResponseException errors) {
                // A failed sign-in is treated as a missing chat account: one is created from the
                // phone number, email and name, and signUpCallback signs in again on success.
                chatModel.setLogin(LoginActivityViewModel.this.user.getTel());
                chatModel.setPass(LoginActivityViewModel.this.user.getTel());

                chatModel.signUp(LoginActivityViewModel.this.user.getTel(), LoginActivityViewModel.this.user.getTel(), LoginActivityViewModel.this.user.getEmail(),
                        LoginActivityViewModel.this.user.getTel(), LoginActivityViewModel.this.user.getName(), signUpCallback);
            }
        };
        signUpCallback = new QBEntityCallback<QBUser>() {
            @Override
            public void onSuccess(QBUser user, Bundle bundle) {
                // Login and password are both chatModel's login, which was set to the phone number
                // just before sign-up.
                QBUser qbUser = new QBUser(chatModel.getLogin(), chatModel.getLogin());
                chatModel.signIn(qbUser, signInCallback);
            }

            @Override
            public void onError(QBResponseException errors) {
                // without a chat account the app goes on, as when the chat login fails
                loginToChatCallBack.onError(errors);
            }
        };
        loginToChatCallBack = new QBEntityCallback() {
            @Override
            public void onSuccess(Object o, Bundle bundle) {
                myProgressBar.dismiss();
                // A user type of 1 opens the agent screen; any other value opens the raqi screen.
                if (LoginActivityViewModel.this.user.getUserType() == 1) {
                    AgentMainActivity.start(mContext, -1, null);
                } else {
                    RaqiMainActivity.start(mContext, -1, null);
                }
                // Finishing the login activity keeps it out of the back stack once a main screen
                // is open.
                mContext.finish();
            }

            @Override
            public void onError(QBResponseException e) {
                e.printStackTrace();
                myProgressBar.dismiss();
                // Same path as onSuccess, so a chat failure still lets the user into the app, only
                // without chat.
                if (LoginActivityViewModel.this.user.getUserType() == 1) {
                    AgentMainActivity.start(mContext, -1, null);
                } else {
                    RaqiMainActivity.start(mContext, -1, null);
                }
                mContext.finish();
            }
        };
    }

    public void onSignInClick(View view) {
        if (validateInputs())
            callLoginRequest();
        else
            Log.e(TAG, "onSignInClickNot Valid");
    }

    public void onLoginAsGuestClick(View view) {
        Log.e(TAG, "onLoginAsGuestClick");
        // Guests skip validation and the login request and go straight to the agent screen.
        AgentMainActivity.start(mContext, -1, null);
    }

    public void onSignUpClick(View view) {
        Log.e(TAG, "onSignUpClick");
        SignUpActivity.start(mContext);
    }

    public void onForgotPasswordClick(View view) {
        Log.e(TAG, "onForgotPasswordClick");
        ForgotPasswordActivity.start(mContext);
    }

    private void callLoginRequest(){
        // Shown here and dismissed in every non-success branch below; on success it stays up
        // through the chat setup until loginToChatCallBack dismisses it.
        myProgressBar.show();
        mLogin.login(new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseModel) throws Exception {
                try{
                    // Result codes: 1 is success, -5 wrong credentials, -8 account not enabled,
                    // and anything else shows a generic error.
                    if(responseModel.getResultNum() == 1){
                       // The first row of the result array holds the user record, which Gson maps
                       // onto User.
                       JSONObject response = responseModel.getResultObject().getJSONObject(0);
                       String userJson = response.toString();
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        user = gson.fromJson(userJson, User.class);
                        // Saves the user through login(mContext) and makes it the shared instance
                        // before chat setup reads it.
                        user.login(mContext);
                        User.setmUser(user);

                        // Chat setup starts only after a successful login, with the view model
                        // held weakly by the task.
                        new MyTask(LoginActivityViewModel.this).execute();

                    }else if (responseModel.getResultNum() == -5){
                        myProgressBar.dismiss();
                        Toast.makeText(mContext, mContext.getString(R.string.error_username_password), Toast.LENGTH_SHORT).show();
                    }else if (responseModel.getResultNum() == -8){
                        myProgressBar.dismiss();
                        Toast.makeText(mContext, mContext.getString(R.string.account_not_enabled), Toast.LENGTH_SHORT).show();
                    }else {
                        myProgressBar.dismiss();
                        Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    // Parsing or setup errors are only logged here.
                    Log.e(TAG,"responseBody Exception message"+e.getMessage());
                }
            }
        },myProgressBar);
    }

    /**
     * Reads and trims both fields into mLogin, then checks both without stopping at the first
     * failure, so each field shows its own error at once and a valid field has its error cleared.
     */
    private boolean validateInputs() {
        Log.e(TAG, "validateInputs");
        boolean isValidInputs = true;
        mLogin.setEmailOrTel(mBinding.activityLoginMailOrPhoneEt.getText().toString().trim());
        mLogin.setPassword(mBinding.activityLoginPasswordEt.getText().toString().trim());
        // The value passes if it is non-empty and either validator accepts it, so one field takes
        // an email or a phone number.
        if(mLogin.getEmailOrTel() != null && !mLogin.getEmailOrTel().isEmpty() && (Validation.validateEmail(mLogin.getEmailOrTel()) || Validation.validatePhoneNumber(mLogin.getEmailOrTel()))){
            mBinding.activityLoginMailOrPhoneEt.setError(null);
        }else {
            isValidInputs = false;
            mBinding.activityLoginMailOrPhoneEt.setError(mContext.getString(R.string.phoneOrMailValidation));
        }

        // Passwords under six characters fail: "abc12" has length 5 and gets the error, "abc123"
        // passes.
        if(mLogin.getPassword() == null && mLogin.getPassword().isEmpty() || mLogin.getPassword().length() < 6){
            isValidInputs = false;
            mBinding.activityLoginPasswordEt.setError(mContext.getString(R.string.passwordValidation));
        }else {
            mBinding.activityLoginPasswordEt.setError(null);
        }
        return isValidInputs;
    }

    /**
     * Does the QuickBlox setup off the main thread and hands back to the view model in
     * onPostExecute.
     */
    private static class MyTask extends AsyncTask<Void, Void, String> {

        private WeakReference<LoginActivityViewModel> viewModelReference;

        // only retain a weak reference to the view model
        MyTask(LoginActivityViewModel viewModel) {
            viewModelReference = new WeakReference<>(viewModel);
        }

        @Override
        protected String doInBackground(Void... params) {
            // Stores the settings instance on ShifaaApp and initialises it with the application
            // context, not the activity.
            ShifaaApp.QBInstance = QBSettings.getInstance();
            ShifaaApp.QBInstance.init(ShifaaApp.getContext(), "YOUR_APP_ID", "YOUR_AUTH_KEY", "YOUR_AUTH_SECRET");
            ShifaaApp.QBInstance.setAccountKey("YOUR_ACCOUNT_KEY");

            initChatParams();

            return "task finished";
        }

        @Override
        protected void onPostExecute(String result) {
            // The view model may already be collected if the activity went away; chat sign-in then
            // does not start.
            LoginActivityViewModel viewModel = viewModelReference.get();
            if (viewModel != null) {
                viewModel.initChat();
            }
        }

        private void initChatParams() {
            QBChatService.setDebugEnabled(true); // enable chat logging
            // Chat packets wait up to 15000 ms, fifteen seconds, for a reply.
            QBChatService.setDefaultPacketReplyTimeout(15000);

            QBTcpConfigurationBuilder configurationBuilder = new QBTcpConfigurationBuilder();
            configurationBuilder.setKeepAlive(true);
            configurationBuilder.setSocketTimeout(0);
            configurationBuilder.setUseTls(true);
            configurationBuilder.setReconnectionAllowed(true);
            configurationBuilder.setAllowListenNetwork(true);
            configurationBuilder.setUseStreamManagement(true);
            configurationBuilder.setUseStreamManagementResumption(false);
            configurationBuilder.setAutojoinEnabled(false);
            configurationBuilder.setAutoMarkDelivered(true);

            // Chat connections use this TCP factory, so the configuration must be in place before
            // initChat signs in.
            QBChatService.setConnectionFabric(new QBTcpChatConnectionFabric(configurationBuilder));
        }

    }

    /**
     * Runs on the UI thread after MyTask, using the phone number as chat login and password; a
     * failure here leads through signInCallback to sign-up.
     */
    private void initChat() {

        chatModel.setLogin(user.getTel());
        chatModel.setPass(user.getTel());

        QBUser qbUser = new QBUser(chatModel.getLogin(), user.getTel());
        chatModel.signIn(qbUser, signInCallback);
    }

}
