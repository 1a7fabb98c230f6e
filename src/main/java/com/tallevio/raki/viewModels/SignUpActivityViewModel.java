/*
 * Drives the sign-up screen: it loads the city list into a spinner, switches between agent and
 * raqi account types, checks the form into a SignUp model and then registers the user.
 * Registration runs in a fixed order. A background task first configures the QuickBlox SDK and
 * chat connection. Then a chat account is created or signed into, the chat login is tried, and
 * only after that does the SignUp request go to the backend with the QuickBlox id found on the
 * way. One MyProgressBar spans the whole chain and is dismissed when the backend answers or when
 * the chat steps give up.
 */
package com.tallevio.raki.viewModels;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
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
import com.tallevio.raki.databinding.ActivitySignupBinding;
import com.tallevio.raki.models.City;
import com.tallevio.raki.models.ResponseModel;
import com.tallevio.raki.models.SignUp;
import com.tallevio.raki.models.chat.ChatModel;
import com.tallevio.raki.utilities.MyProgressBar;
import com.tallevio.raki.utilities.Validation;
import com.tallevio.raki.views.activities.SignUpActivity;
import com.tallevio.raki.views.dialogs.DialogAcceptLicence;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

/**
 * Keeps strong references to the activity and its generated binding; MyTask reaches it only
 * through a WeakReference, so a running task does not keep it alive.
 */
public class SignUpActivityViewModel extends BaseObservable {

    //region Properties
    private static final String TAG = "SignUpActivityViewModel";

    /**
     * Holds the form values, account type, city id and QuickBlox id, and performs both backend
     * calls; validateInputs refills it from the fields on each tap.
     */
    SignUp mSignUp;

    // Activity Members
    private SignUpActivity signUpActivity;
    /**
     * Application context taken from the activity; used for toasts, strings, assets and the
     * spinner adapter.
     */
    private Context mContext;

    // Dialogs
    private MyProgressBar myProgressBar;

    // Layout Binding
    private ActivitySignupBinding mBinding;

    private ChatModel chatModel;

    /**
     * These three callbacks are built by initCallback at the start of each chat sign-up and chain
     * into one another: sign-up leads to sign-in, sign-in to chat login, and chat login to the
     * backend request.
     */
    private QBEntityCallback<QBUser> signInCallback;
    private QBEntityCallback<QBUser> signUpCallback;
    private QBEntityCallback loginToChatCallBack;
    // the sign-in error signs up once per tap, so that sign-in and sign-up cannot call each other without end
    private boolean chatSignUpTried;


    //endregion Properties

    //region Constructor

    public SignUpActivityViewModel(SignUpActivity signUpActivity) {
        this.signUpActivity = signUpActivity;
        mContext = signUpActivity.getApplicationContext();
        mBinding = signUpActivity.signupBinding;
        // Agent is the default type, so the raqi button starts at half opacity to match
        // setAgent(true) below.
        setClickable(mBinding.activitySignUpRaqiBtn, 0.5f, false);
        mSignUp = new SignUp();
        mSignUp.setAgent(true);

        myProgressBar = new MyProgressBar(signUpActivity);
        myProgressBar.setCancelable(false);
        // Shown while the city list loads and dismissed in that callback; it is not cancelable, so
        // back cannot hide it before the cities arrive.
        myProgressBar.show();

        chatModel = new ChatModel();
        callGetAllCitiesRequest();
    }

    //endregion Constructor

    //region Other bindings (OnClickListeners and RadioButtons)

    public void onSignUpClick(View view) {
        Log.e(TAG, "onSignUpClick: ");

        // Validation also copies the trimmed inputs into mSignUp; if it fails, only the field
        // errors are shown and nothing is sent.
        if (validateInputs()) {
            myProgressBar.show();

            // SDK setup runs off the main thread, and the chat and backend calls start from
            // onPostExecute on the main thread.
            new MyTask(this).execute();
        }
    }

    /**
     * Static nested class, so it holds no implicit reference to the view model; it reaches the
     * view model only through the weak reference below.
     */
    private static class MyTask extends AsyncTask<Void, Void, String> {

        private WeakReference<SignUpActivityViewModel> viewModelReference;

        MyTask(SignUpActivityViewModel viewModel) {
            viewModelReference = new WeakReference<>(viewModel);
        }

        @Override
        protected String doInBackground(Void... voids) {
            // The shared QuickBlox settings are initialised again on every valid tap and stored on
            // ShifaaApp for use elsewhere in the app.
            ShifaaApp.QBInstance = QBSettings.getInstance();
            ShifaaApp.QBInstance.init(ShifaaApp.getContext(), "YOUR_APP_ID", "YOUR_AUTH_KEY", "YOUR_AUTH_SECRET");
            ShifaaApp.QBInstance.setAccountKey("YOUR_ACCOUNT_KEY");

            initChatParams();

            return "task finished";
        }

        private void initChatParams() {
            QBChatService.setDebugEnabled(true);
            // Chat packet replies time out after 15000 ms, that is 15 seconds.
            QBChatService.setDefaultPacketReplyTimeout(15000);

            QBTcpConfigurationBuilder chatConfigurationBuilder = new QBTcpConfigurationBuilder();
            chatConfigurationBuilder.setKeepAlive(true);
            // A socket timeout of 0 means the chat socket never times out on reads, while
            // keep-alive holds the connection open.
            chatConfigurationBuilder.setSocketTimeout(0);
            chatConfigurationBuilder.setUseTls(true);
            chatConfigurationBuilder.setReconnectionAllowed(true);
            chatConfigurationBuilder.setAllowListenNetwork(true);
            chatConfigurationBuilder.setUseStreamManagement(true);
            chatConfigurationBuilder.setUseStreamManagementResumption(false);
            chatConfigurationBuilder.setAutojoinEnabled(false);
            chatConfigurationBuilder.setAutoMarkDelivered(true);

            QBTcpChatConnectionFabric chatConnectionFabric = new QBTcpChatConnectionFabric(chatConfigurationBuilder);
            // Later chat connections are built from this fabric, so these options must be in place
            // before loginToChat runs.
            QBChatService.setConnectionFabric(chatConnectionFabric);
        }

        @Override
        protected void onPostExecute(String result) {
            // Null if the view model was collected while the task ran; the chat sign-up then does
            // not start.
            SignUpActivityViewModel viewModel = viewModelReference.get();

            if (viewModel != null)
                viewModel.quickBloxSignUp();
        }

    }

    public void onAgentClick(View view) {
        setClickable(mBinding.activitySignUpRaqiBtn, 0.5f, false);
        // Choosing agent restores full opacity on the agent button and dims the raqi one; the raqi
        // handler below does the reverse.
        setClickable(mBinding.activitySignUpAgentBtn, 1f, true);
        mSignUp.setAgent(true);
    }

    public void onRaqiClick(View view) {
        setClickable(mBinding.activitySignUpAgentBtn, 0.5f, false);
        setClickable(mBinding.activitySignUpRaqiBtn, 1f, true);
        mSignUp.setAgent(false);
    }

    public void onConditionsCheck(View view) {
        openDialogLicence(view);
        // Clears the error validateInputs put on the box once the user touches it.
        mBinding.activitySignUpConditionsCb.setError(null);
    }

    public void onConditionsClick(View view) {
        openDialogLicence(view);
    }

    public void openDialogLicence(View view) {
        new DialogAcceptLicence(signUpActivity, "file:///android_asset/webpages/raqi_terms.htm").show();
    }

    private void setClickable(View view, Float alpha, boolean isClickable) {
        view.setAlpha(alpha);
        mBinding.activitySignUpAgentBtn.setClickable(isClickable);
    }

    //endregion Other bindings (OnClickListeners and RadioButtons)

    //region Api Calling
    private void callSignUpRequest() {

        // Result codes: 1 shows a success toast and leaves the screen, -3 marks the email as
        // taken, -4 marks the phone as taken, and any other code shows a generic error.
        mSignUp.signUp(new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseModel) throws Exception {
                try {

                    myProgressBar.dismiss();

                    if (responseModel.getResultNum() == 1) { // Success

                        Toast.makeText(mContext,
                                mContext.getString(R.string.success_register),
                                Toast.LENGTH_SHORT).show();

                        signUpActivity.onBackPressed();
                    } else if (responseModel.getResultNum() == -3) { // Fail
                        mBinding.activitySignUpMailEt.setError(mContext.getString(R.string.email_found));
                    } else if (responseModel.getResultNum() == -4) { // Fail
                        mBinding.activitySignUpPhoneEt.setError(mContext.getString(R.string.phone_found));
                    } else { // Fail
                        Toast.makeText(mContext,
                                mContext.getString(R.string.an_error),
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Exceptions from these UI updates are only logged; the progress bar has
                    // already been dismissed by then.
                    Log.e("responseBody Exception", "message:" + e.getMessage());
                }
            }
        }, myProgressBar);

    }

    private void callGetAllCitiesRequest() {
        mSignUp.getAllCities(new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseModel) throws Exception {

                myProgressBar.dismiss();
                // The sign-up button becomes clickable once the city response arrives, whether or
                // not it succeeded.
                mBinding.activitySignpSignupBtn.setClickable(true);
                try {
                    if (responseModel.getResultNum() == 1) { // Success

                        // The result object is turned back into a JSON string and parsed as a City
                        // array; a result that is not an array throws and is logged below.
                        String cities = responseModel.getResultObject().toString();
                        final Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        City[] fullCities = gson.fromJson(cities, City[].class);

                        setUpCitiesToSpinner(fullCities);

                    } else { // Fail
                        Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("responseBody Exception", e.getMessage());
                }
            }
        }, myProgressBar);
    }
    //endregion Api Calling


    //region Input Validation
    private boolean validateInputs() {
        boolean isValid = true;
        Log.e(TAG, "validateInputs");
        // Trimmed text is stored, so a name of only spaces counts as empty.
        mSignUp.setName(mBinding.activitySignUpFullNameEt.getText().toString().trim());
        mSignUp.setPhone(mBinding.activitySignUpPhoneEt.getText().toString().trim());
        mSignUp.setEmail(mBinding.activitySignUpMailEt.getText().toString().trim());
        mSignUp.setPassword(mBinding.activitySigUpPasswordEt.getText().toString().trim());

        // The name must be 2 to 29 characters after trimming: "Al" passes, "A" fails, and a
        // 30-character name fails.
        if ((mSignUp.getName() == null && mSignUp.getName().isEmpty()) || mSignUp.getName().length() >= 30 || mSignUp.getName().length() < 2) {

            mBinding.activitySignUpFullNameEt.setError(mContext.getString(R.string.name_validation));
            isValid = false;
        } else {
            mBinding.activitySignUpFullNameEt.setError(null);
        }

        // The phone must be non-empty and accepted by Validation.validatePhoneNumber.
        if ((mSignUp.getPhone() != null) && (!mSignUp.getPhone().isEmpty()) && (Validation.validatePhoneNumber(mSignUp.getPhone()))) {

            mBinding.activitySignUpPhoneEt.setError(null);
        } else {
            mBinding.activitySignUpPhoneEt.setError(mContext.getString(R.string.phone_validation));
            isValid = false;
        }

        if ((mSignUp.getEmail() != null) && (!mSignUp.getEmail().isEmpty()) && (Validation.validateEmail(mSignUp.getEmail()))) {

            mBinding.activitySignUpMailEt.setError(null);
        } else {
            mBinding.activitySignUpMailEt.setError(mContext.getString(R.string.email_validation));
            isValid = false;
        }

        // The password needs at least 6 characters after trimming, so "abc12" fails and "abc123"
        // passes.
        if ((mSignUp.getPassword() == null && mSignUp.getPassword().isEmpty()) || (mSignUp.getPassword().length() < 6)) {

            mBinding.activitySigUpPasswordEt.setError(mContext.getString(R.string.passwordValidation));
            isValid = false;
        } else {
            mBinding.activitySigUpPasswordEt.setError(null);
        }

        // The terms box must be checked to pass.
        if (!mBinding.activitySignUpConditionsCb.isChecked()) {
            mBinding.activitySignUpConditionsCb.setError(mContext.getString(R.string.conditios_validation));
            isValid = false;
        } else {
            mBinding.activitySignUpConditionsCb.setError(null);
        }
        // City id 0 comes from the "0" prompt entry built in setUpCitiesToSpinner, so it means no
        // real city is picked; the error goes on the spinner's selected TextView.
        if (mSignUp.getCityId() == 0) {

            if (mBinding.activitySigUpCitySpinner.getSelectedView() != null) {
                ((TextView) mBinding.activitySigUpCitySpinner.getSelectedView()).setError(mContext.getString(R.string.city_validation));
            }
            isValid = false;
        } else {
            ((TextView) mBinding.activitySigUpCitySpinner.getSelectedView()).setError(null);
        }


        // Every check runs even after one fails, so all bad fields show their errors at once.
        return isValid;
    }
    //endregion Input Validation

    //region Spinners
    private void setUpCitiesToSpinner(City[] fullCities) {
        // The arrays get one extra slot: index 0 holds the select-city prompt with id "0", and
        // city i sits at i + 1, so 3 cities give 4 entries.
        String[] cities = new String[fullCities.length + 1];
        final String[] citiesIds = new String[fullCities.length + 1];

        cities[0] = mContext.getString(R.string.select_city);
        citiesIds[0] = "0";

        // Collect all City Ids and all Cities names
        for (int i = 0; i < fullCities.length; i++) {
            cities[i + 1] = fullCities[i].getName();
            citiesIds[i + 1] = fullCities[i].getCityId();
        }

        // Create and attach Adapter
        ArrayAdapter dataAdapter = new ArrayAdapter<>(mContext,
                R.layout.spinner_item, cities);

        mBinding.activitySigUpCitySpinner.setAdapter(dataAdapter);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Set Click Listener to specify the selected city
        mBinding.activitySigUpCitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // pos indexes both arrays the same way, so picking the prompt stores "0" and fails
                // city validation.
                mSignUp.setCityId(citiesIds[pos]);

                // The font is loaded from assets on each selection and applied to the item the
                // spinner shows, together with the primary color.
                Typeface myCustomTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/elmessiri_rgular.ttf");
                ((TextView) parent.getChildAt(0)).setTypeface(myCustomTypeface);
                ((TextView) parent.getChildAt(0)).setTextColor(mContext.getResources().getColor(R.color.colorPrimary));

            }

            public void onNothingSelected(AdapterView<?> parent) {
                // With nothing selected, the placeholder id is stored, so validation reports a
                // missing city.
                mSignUp.setCityId(citiesIds[0]);
            }
        });

    }
    //endregion Spinners


    //region Quickblox reg
    private void quickBloxSignUp(){
        initCallback();
        chatSignUpTried = false;
        // The phone text is passed as the first, second and fourth argument, with the email and
        // full name; the retry path passes the same values from mSignUp.
        chatModel.signUp(mBinding.activitySignUpPhoneEt.getText().toString().trim(), mBinding.activitySignUpPhoneEt.getText().toString().trim(), mBinding.activitySignUpMailEt.getText().toString().trim(),  mBinding.activitySignUpPhoneEt.getText().toString().trim(), mBinding.activitySignUpFullNameEt.getText().toString().trim(), signUpCallback);
    }

    private void initCallback() {

        signInCallback = new QBEntityCallback<QBUser>() {
            @Override
            public void onSuccess(QBUser qbUser, Bundle bundle) {
                // The id is stored again after sign-in, which also covers the path where sign-up
                // failed and set no id.
                mSignUp.setQuickbloxId(qbUser.getId());

                // loginToChat
                String password = QBSessionManager.getInstance().getToken();

                final QBUser user = new QBUser();
                user.setId(qbUser.getId());
                user.setPassword(password);

                chatModel.loginToChat(user, loginToChatCallBack);
            }

            @Override
            public void onError(QBResponseException e) {
                // Worst case: sign-up fails, sign-in fails, sign-up runs again with the flag set
                // and fails, then sign-in fails and stops here; sign-up runs at most twice per
                // tap.
                if (chatSignUpTried) {
                    myProgressBar.dismiss();
                    Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                    return;
                }
                chatSignUpTried = true;
                // The retry reads from mSignUp, which validateInputs filled from the same trimmed
                // fields, and also gives the chat model the phone as its login and password.
                chatModel.setLogin(mSignUp.getPhone());
                chatModel.setPass(mSignUp.getPhone());
                chatModel.signUp(mSignUp.getPhone(), mSignUp.getPhone(), mSignUp.getEmail(), mSignUp.getPhone(), mSignUp.getName(), signUpCallback);
            }
        };

        signUpCallback = new QBEntityCallback<QBUser>() {
            @Override
            public void onSuccess(QBUser user, Bundle bundle) {
                mSignUp.setQuickbloxId(user.getId());
                // Sign-in uses the phone as both login and password, matching the values given to
                // signUp.
                chatModel.signIn(new QBUser(mSignUp.getPhone(), mSignUp.getPhone()), signInCallback);
            }

            @Override
            public void onError(QBResponseException e) {
                e.printStackTrace();
                // e.g. the chat account was made on an earlier try: sign in to it
                chatModel.signIn(new QBUser(mSignUp.getPhone(), mSignUp.getPhone()), signInCallback);
            }
        };

        loginToChatCallBack = new QBEntityCallback() {
            @Override
            public void onSuccess(Object o, Bundle bundle) {
                // The backend request is sent only here, after the QuickBlox id has been stored on
                // mSignUp.
                callSignUpRequest();
            }

            @Override
            public void onError(QBResponseException e) {
                e.printStackTrace();
                // the chat account exists and its id is known: register, as login goes on without the chat
                callSignUpRequest();
            }
        };
    }

    //endregion

}
