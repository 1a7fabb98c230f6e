/*
 * Backs the provider account screen: on construction it loads the account from the server, binds
 * it to the layout and lists its schedule, then lets the user edit, relocate, chat or log out.
 * Loaded data goes from callRaqiDataRequest through Gson into raqiAccount, and then setValues and
 * setAdapter push it into the views. Editing runs the other way: validateInputs copies view text
 * back into raqiAccount, and getAdapterItemsData folds the adapter's schedule list into it before
 * callUpdateRequest sends it. The binding and the adapter sit in static fields, so static
 * updateLocationUrl can reach the views without an instance, and each new view model overwrites
 * them.
 */
package com.tallevio.raki.viewModels;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.tallevio.raki.R;
import com.tallevio.raki.databinding.FragmentRaqiAccountBinding;
import com.tallevio.raki.models.RaqiAccount;
import com.tallevio.raki.models.RaqiSchedule;
import com.tallevio.raki.models.ResponseModel;
import com.tallevio.raki.models.UpdateDeviceToken;
import com.tallevio.raki.models.User;
import com.tallevio.raki.utilities.Constants;
import com.tallevio.raki.utilities.MyProgressBar;
import com.tallevio.raki.utilities.Validation;
import com.tallevio.raki.views.activities.LoginActivity;
import com.tallevio.raki.views.activities.RaqiDialogListActivity;
import com.tallevio.raki.views.activities.RaqiMainActivity;
import com.tallevio.raki.views.adapters.RaqiAccountDaysRVA;
import com.tallevio.raki.views.fragments.RaqiAccountFragment;
import com.tallevio.raki.views.fragments.SelectRaqiDayTimeDialogFragment;
import com.tallevio.raki.views.fragments.SelectRaqiLocationFragment;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Locale;

public class FragmentRaqiAccountVM extends BaseObservable {

    private static final String TAG = "FragmentRaqiAccountVM";
    /**
     * Public and static, so code outside this class can reach the schedule adapter; setAdapter
     * replaces it each time the account loads successfully.
     */
    @SuppressLint("StaticFieldLeak")
    public static RaqiAccountDaysRVA mRaqiAccountDaysRVA;
    /**
     * Static so updateLocationUrl can write to it; the constructor overwrites it for every new
     * instance, so it points at the latest fragment's views.
     */
    private static FragmentRaqiAccountBinding mBinding;
    /**
     * Null if the fragment has no activity when the view model is built; only the toolbar title
     * step checks for that.
     */
    private RaqiMainActivity mContext;
    /**
     * Replaced wholesale by the server copy once loading succeeds, so any object handed out
     * earlier (for example to a dialog) is no longer the one edited and sent.
     */
    private RaqiAccount raqiAccount;
    private MyProgressBar myProgressBar;
    private UpdateDeviceToken updateDeviceToken;

    public FragmentRaqiAccountVM(RaqiAccountFragment raqiAccountFragment) {

        this.mContext = (RaqiMainActivity) raqiAccountFragment.getActivity();
        mBinding = raqiAccountFragment.raqiAccountBinding;
        if (mContext != null)
            mContext.viewModel.setToolBarTitle(mContext.getString(R.string.my_account_title));

        // Not cancelable, so the user cannot dismiss it while a request runs; each request
        // callback dismisses it.
        myProgressBar = new MyProgressBar(mContext);
        myProgressBar.setCancelable(false);

        // Empty placeholder whose getRaqiData method starts the load; the parsed server object
        // later takes its place.
        raqiAccount = new RaqiAccount();

        callRaqiDataRequest();

        updateDeviceToken = new UpdateDeviceToken();
    }

    /**
     * Copies the location link, waiting count and private flag into their views; any failure, such
     * as a coordinate that Double.valueOf cannot parse, is printed and leaves the later views
     * unset.
     */
    private void setValues() {
        try {
            Log.e(TAG, "isPrivateVisit: " + raqiAccount.isPrivateVisit());
            // If either coordinate is missing, both fall back to "0.0", so the link shows
            // 0.000000,0.000000 instead of Double.valueOf failing on null.
            if (raqiAccount.getLatitude() == null || raqiAccount.getLongitude() == null) {
                raqiAccount.setLatitude("0.0");
                raqiAccount.setLongitude("0.0");
            }
            mBinding.fragmentRaqiAccountLocationTv.setText(getLocationLink(Double.valueOf(raqiAccount.getLatitude()),
                    Double.valueOf(raqiAccount.getLongitude())));

            mBinding.fragmentRaqiAccountWaitingTimeEt.setText(String.valueOf(raqiAccount.getNbrWaitPerHr()));
            mBinding.fragmentRaqiAccountPrivateSwitch.setChecked(raqiAccount.isPrivateVisit());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends the edited raqiAccount. Result 1 mirrors name, email and phone into the User singleton
     * and persists it with updateUserAgentData. Results -3 and -4 flag the email or phone field,
     * and any other result shows a generic error toast.
     */
    private void callUpdateRequest() {
        myProgressBar.show();
        raqiAccount.updateAccount(new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseBody) throws Exception {
                // Dismissed before the result is examined, so the bar goes away even if handling
                // throws.
                myProgressBar.dismiss();
                try {
                    if (responseBody.getResultNum() == 1) {
                        User.getInstance().setName(raqiAccount.getName());
                        User.getInstance().setEmail(raqiAccount.getEmail());
                        User.getInstance().setTel(raqiAccount.getTel());
                        User.getInstance().updateUserAgentData(mContext);
                        Toast.makeText(mContext, mContext.getString(R.string.success_edit), Toast.LENGTH_SHORT).show();
                    } else {
                        if (responseBody.getResultNum() == -3) {
                            mBinding.fragmentRaqiAccountMailEt.setError(mContext.getString(R.string.email_found));
                        } else if (responseBody.getResultNum() == -4) {
                            mBinding.fragmentRaqiAccountPhoneEt.setError(mContext.getString(R.string.phone_found));
                        } else
                            Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("responseBody Exception", "message:" + e.getMessage());
                }
            }
        }, myProgressBar);
    }

    /**
     * Loads the account; only result 1 is acted on, and any other result just hides the progress
     * bar.
     */
    private void callRaqiDataRequest() {
        myProgressBar.show();
        raqiAccount.getRaqiData(new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseBody) throws Exception {
                try {
                    myProgressBar.dismiss();
                    if (responseBody.getResultNum() == 1) {

                        // Only the first element of the result array is read and parsed into a
                        // fresh RaqiAccount.
                        String userStr = responseBody.getResultObject().getJSONObject(0).toString();
                        GsonBuilder builder = new GsonBuilder().setPrettyPrinting();
                        Gson gson = builder.create();
                        raqiAccount = gson.fromJson(userStr, RaqiAccount.class);
                        mBinding.setRaqiAccount(raqiAccount);
                        // setValues and setAdapter run after the new object is assigned and bound,
                        // since both read from raqiAccount.
                        setValues();
                        Log.e(TAG, "RaqSc:" + raqiAccount.getRaqiSchedule().size());
                        setAdapter();
                        // A pending channelName in Constants.data opens the chat list at once; it
                        // runs here, so the account name and user id are already loaded.
                        if (Constants.data.get("channelName") != null) {
                            onChatClick(null);
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "accept: " + e.getMessage());
                }
            }
        }, myProgressBar);
    }

    /**
     * Order matters: validateInputs copies the fields into raqiAccount, then the schedule is
     * added, and only then is the request sent; invalid input sends nothing.
     */
    public void onEditClick(View v) {
        if (validateInputs()) {
            getAdapterItemsData();
            callUpdateRequest();
        }
    }

    /**
     * The token request is fired before User.logout runs. The three flags start LoginActivity in a
     * fresh task, so Back cannot return to this screen.
     */
    public void onLogoutClick(View v) {
        callUpdateTokeRequest();
        User.logout(mContext);
        Intent i = new Intent(mContext, LoginActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(i);
    }

    /**
     * Passes the current raqiAccount; before loading finishes that is still the empty placeholder.
     */
    public void onAddDayClick(View v) {
        SelectRaqiDayTimeDialogFragment selectDateTimeDialogFragment = SelectRaqiDayTimeDialogFragment.newInstance(raqiAccount);
        selectDateTimeDialogFragment.show(mContext.getSupportFragmentManager(), "SelectRaqiDayTimeDialogFragment");
    }

    /**
     * Formats both coordinates with %f, six decimals, in an English locale so the separator is a
     * dot; for example 24.7 and 46.6 end the URL with loc:24.700000,46.600000.
     */
    private static String getLocationLink(double latitude, double longitude) {
        return "http://maps.google.com/maps?q=loc:" + String.format(Locale.ENGLISH, "%f,%f", latitude, longitude);
    }

    /**
     * A new adapter over the account's schedule list replaces any earlier one and becomes the list
     * that getAdapterItemsData reads.
     */
    private void setAdapter() {
        mRaqiAccountDaysRVA = new RaqiAccountDaysRVA(raqiAccount.getRaqiSchedule(), mContext);
        mBinding.fragmentRaqiAccountDatesRv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.fragmentRaqiAccountDatesRv.setAdapter(mRaqiAccountDaysRVA);
    }

    /**
     * Copies every form field into raqiAccount before checking, so the model holds the entered
     * values even when false is returned. Each failing field gets its error and each passing one
     * is cleared, so every problem shows at once.
     */
    private boolean validateInputs() {

        Log.e(TAG, "validateInputs");

        raqiAccount.setName(mBinding.fragmentRaqiAccountFullNameEt.getText().toString().trim());
        raqiAccount.setTel(mBinding.fragmentRaqiAccountPhoneEt.getText().toString().trim());
        raqiAccount.setEmail(mBinding.fragmentRaqiAccountMailEt.getText().toString().trim());
        raqiAccount.setKashfPrice(mBinding.fragmentRaqiAccountKashfPriceEt.getText().toString().trim());
        raqiAccount.setVisitDuration(mBinding.fragmentRaqiAccountKashfTimeEt.getText().toString().trim());
        // An empty, non-numeric or too long field is kept as -1, which the check below refuses.
        String waiting = mBinding.fragmentRaqiAccountWaitingTimeEt.getText().toString().trim();
        raqiAccount.setNbrWaitPerHr(waiting.matches("\\d{1,9}") ? Integer.parseInt(waiting) : -1);
        raqiAccount.setPrivateVisit(mBinding.fragmentRaqiAccountPrivateSwitch.isChecked());
        raqiAccount.setLatitude(raqiAccount.getLatitude());
        raqiAccount.setLongitude(raqiAccount.getLongitude());
        // The logged-in user's stored password is sent along with the update.
        raqiAccount.setPassword(User.getInstance().getPassword());

        boolean isValid = true;

        // The trimmed name must be 2 to 29 characters long; "Al" passes and "A" fails.
        if ((raqiAccount.getName() == null && raqiAccount.getName().isEmpty()) ||
                29 < raqiAccount.getName().length() ||
                raqiAccount.getName().length() < 2) {
            mBinding.fragmentRaqiAccountFullNameEt.setError(mContext.getString(R.string.name_validation));
            isValid = false;
        } else
            mBinding.fragmentRaqiAccountFullNameEt.setError(null);

        if (raqiAccount.getTel() == null ||
                raqiAccount.getTel().isEmpty() || !Validation.validatePhoneNumber(raqiAccount.getTel())) {
            mBinding.fragmentRaqiAccountPhoneEt.setError(mContext.getString(R.string.phone_validation));
            isValid = false;
        } else
            mBinding.fragmentRaqiAccountPhoneEt.setError(null);

        if (raqiAccount.getEmail() == null || raqiAccount.getEmail().isEmpty() ||
                !Validation.validateEmail(raqiAccount.getEmail())) {
            mBinding.fragmentRaqiAccountMailEt.setError(mContext.getString(R.string.email_validation));
            isValid = false;
        } else
            mBinding.fragmentRaqiAccountMailEt.setError(null);


        if (raqiAccount.getKashfPrice() == null || raqiAccount.getKashfPrice().isEmpty()) {
            mBinding.fragmentRaqiAccountKashfPriceEt.setError(mContext.getString(R.string.kshf_price_validation));
            isValid = false;
        } else
            mBinding.fragmentRaqiAccountKashfPriceEt.setError(null);

        if (raqiAccount.getVisitDuration() == null || raqiAccount.getVisitDuration().isEmpty()) {
            mBinding.fragmentRaqiAccountKashfTimeEt.setError(mContext.getString(R.string.kshf_time_validation));
            isValid = false;
        } else
            mBinding.fragmentRaqiAccountKashfTimeEt.setError(null);

        // Zero passes; a negative value can only be the -1 set above.
        if (raqiAccount.getNbrWaitPerHr() < 0) {
            mBinding.fragmentRaqiAccountWaitingTimeEt.setError(mContext.getString(R.string.waiting_validation));
            isValid = false;
        } else
            mBinding.fragmentRaqiAccountWaitingTimeEt.setError(null);

        return isValid;
    }

    /**
     * Static so it can be called without an instance; it writes through the static binding and
     * changes only the shown link, not raqiAccount's coordinates. Double.valueOf throws on null or
     * non-numeric text.
     */
    public static void updateLocationUrl(String lat, String lng) {
        mBinding.fragmentRaqiAccountLocationTv.setText(getLocationLink(Double.valueOf(lat), Double.valueOf(lng)));
    }

    /**
     * The location dialog receives the current raqiAccount object.
     */
    public void onEditLocationClick(View v) {
        SelectRaqiLocationFragment selectRaqiLocationFragment = SelectRaqiLocationFragment.newInstance(raqiAccount);
        selectRaqiLocationFragment.show(mContext.getSupportFragmentManager(), "SelectRaqiLocationFragment");
    }

    /**
     * Serializes the adapter's current schedule list to a JSON tree and stores it as the work
     * time. If no adapter was ever created, the exception is logged and the work time keeps its
     * earlier value.
     */
    private void getAdapterItemsData() {
        try {
            if (mRaqiAccountDaysRVA.getList() != null) {
                List<RaqiSchedule> list = mRaqiAccountDaysRVA.getList();
                GsonBuilder builder = new GsonBuilder();
                Gson gson = builder.create();
                JsonElement element = gson.toJsonTree(list);
                raqiAccount.setWorkTime(element);
            }
        } catch (Exception ex) {
            Log.e(TAG, "getAdapterItemsData: " + ex.getMessage());
        }
    }

    /**
     * Also called with a null view from the load callback; opens the dialog list as this account,
     * with its name, its user id and senderType 2.
     */
    public void onChatClick(View v) {

        Intent intent;
        intent = new Intent(mContext, RaqiDialogListActivity.class);
        intent.putExtra("senderName", raqiAccount.getName());
        intent.putExtra("senderId", raqiAccount.getUserId());
        intent.putExtra("senderType", 2);
        mContext.startActivity(intent);
    }

    /**
     * The callback reads the result number but acts on nothing, and no progress bar is passed.
     */
    private void callUpdateTokeRequest() {
        updateDeviceToken.updateDeviceToken("00", new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseBody) throws Exception {
                try {
                    responseBody.getResultNum();
                } catch (Exception e) {
                    Log.e("responseBody Exception", "message:" + e.getMessage());
                }
            }
        }, null);
    }
}
