/*
 * Drives the contact-us form. It prefills name and phone for a logged-in user, checks four inputs
 * when send is pressed, and posts them through ContactUs. Validation copies the trimmed field
 * values into mContactUs, so the request that follows sends exactly what was checked. The social
 * buttons open the matching profile, trying the installed app first and the browser second.
 */
package com.tallevio.raki.viewModels;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.BaseObservable;

import com.tallevio.raki.R;
import com.tallevio.raki.databinding.ActivityContactUsBinding;
import com.tallevio.raki.models.ContactUs;
import com.tallevio.raki.models.ResponseModel;
import com.tallevio.raki.models.User;
import com.tallevio.raki.utilities.MyProgressBar;
import com.tallevio.raki.utilities.Validation;
import com.tallevio.raki.views.activities.ContactUsActivity;

import io.reactivex.functions.Consumer;

public class ContactUsActivityViewModel extends BaseObservable {

    private static final String TAG = "ContactUsActivityViewMo";

    private Context mContext;
    private ActivityContactUsBinding mBinding;
    ContactUs mContactUs;
    ContactUsActivity contactUsActivity;
    private MyProgressBar myProgressBar;

    public ContactUsActivityViewModel(ContactUsActivity contactUsActivity) {
        // Toasts use the application context, while the progress bar and activity starts use the
        // activity itself.
        this.mContext = contactUsActivity.getApplicationContext();
        this.mBinding = contactUsActivity.contactUsBinding;
        this.contactUsActivity = contactUsActivity;
        mContactUs = new ContactUs();
        myProgressBar = new MyProgressBar(contactUsActivity);
        myProgressBar.setCancelable(false);

        actionHandler();
    }

    private void actionHandler() {
        // Fields are prefilled only for a logged-in user, and only with values that aren't null.
        if (User.getInstance().isLoggedIn(contactUsActivity)) {
            if (User.getInstance().getName() != null)
                mBinding.activityContactUsNameEt.setText(User.getInstance().getName());
            if (User.getInstance().getTel() != null)
                mBinding.activityContactUsPhoneEt.setText(User.getInstance().getTel());
        }
        // A scrolling movement method lets long message text scroll inside the body field.
        mBinding.activityContactUsBodyEt.setMovementMethod(new ScrollingMovementMethod());

    }

    public void onSendClick(View view) {
        Log.e(TAG, "onSendClick: ");
        // The request is sent only when every check passes; otherwise the invalid fields show
        // their errors.
        if (validateInputs())
            callContactUsRequest();

    }

    private void callContactUsRequest() {
        myProgressBar.show();
        mContactUs.contactUsCall(new Consumer<ResponseModel>() {
            @Override
            public void accept(final ResponseModel responseModel) throws Exception {
                try {
                    // Dismissing first hides the progress bar for both success and error replies.
                    myProgressBar.dismiss();
                    if (responseModel.getResultNum() == 1) {
                        Toast.makeText(mContext,
                                mContext.getString(R.string.send_success), Toast.LENGTH_LONG)
                                .show();
                        // On success the screen is closed after the confirmation toast.
                        contactUsActivity.onBackPressed();
                        contactUsActivity.finish();
                    } else {

                        Toast.makeText(mContext,
                                mContext.getString(R.string.an_error), Toast.LENGTH_SHORT)
                                .show();


                    }

                } catch (Exception e) {
                    Log.e(TAG, "accept: ", e);
                }

            }
        });
    }

    public void onFaceBookClick(View view) {
        try {
            // getPackageInfo throws when the Facebook app isn't installed, which selects the web
            // address in the catch. Because the catch takes any exception, a failure to open the
            // app link also falls back to the web.
            contactUsActivity.getPackageManager().getPackageInfo("com.facebook.katana", 0);
           contactUsActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/100000000000001")));
        } catch (Exception e) {
            contactUsActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/profile.php?id=100000000000001")));
        }

    }

    public void onTwitterClick(View view) {
        // There is no fallback here; startActivity throws ActivityNotFoundException if no app can
        // open the link.
        Uri uri = Uri.parse("https://twitter.com/example_account");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      contactUsActivity.startActivity(intent);
    }

    public void onInstaClick(View view) {
        Uri uri = Uri.parse("http://instagram.com/_u/example.account");
        Intent instagramIntent = new Intent(Intent.ACTION_VIEW, uri);

        // setPackage restricts the intent to the Instagram app. If that app is missing,
        // ActivityNotFoundException sends the user to the web profile instead.
        instagramIntent.setPackage("com.instagram.android");

        try {
            contactUsActivity.startActivity(instagramIntent);
        } catch (ActivityNotFoundException e) {
            contactUsActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://instagram.com/example.account")));
        }

    }


    private boolean validateInputs() {

        Log.e(TAG, "validateInputs");
        // Every check runs without returning early, so all invalid fields show their errors at the
        // same time.
        boolean isValidate = true;
        mContactUs.setName(mBinding.activityContactUsNameEt.getText().toString().trim());
        mContactUs.setPhone(mBinding.activityContactUsPhoneEt.getText().toString().trim());
        mContactUs.setTypePosition(mBinding.activityContactUsGenderSpinner.getSelectedItemPosition());
        mContactUs.setBody(mBinding.activityContactUsBodyEt.getText().toString().trim());

        // After trimming, the name must be between 2 and 29 characters long; "A" fails, and so
        // does a 30-character name.
        if (mContactUs.getName() == null
                && mContactUs.getName().isEmpty() || mContactUs.getName().length() > 29 || mContactUs.getName().length() < 2) {
            mBinding.activityContactUsNameEt.setError(mContext.getString(R.string.name_validation));
            isValidate = false;
        } else
            mBinding.activityContactUsNameEt.setError(null);
//valid phone
        if (mContactUs.getPhone() == null
                || mContactUs.getPhone().isEmpty() ||
                !Validation.validatePhoneNumber(mContactUs.getPhone()))

        {
            // Reached when the phone is empty or Validation.validatePhoneNumber rejects it.
            mBinding.activityContactUsPhoneEt.setError(mContext.getString(R.string.phone_validation));
            isValidate = false;
        } else
            mBinding.activityContactUsPhoneEt.setError(null);

        //valid type
        if (mContactUs.getTypePosition() == 0) {
            // Spinner position 0 counts as no choice. The error is shown on the selected item's
            // view, which is cast to TextView and skipped when no view is present.
            if (mBinding.activityContactUsGenderSpinner.getSelectedView() != null)
                ((TextView) mBinding.activityContactUsGenderSpinner.getSelectedView())
                        .setError(mContext.getString(R.string.gender_validation));
            isValidate = false;
        } else if (mBinding.activityContactUsGenderSpinner.getSelectedView() != null)
            ((TextView) mBinding.activityContactUsGenderSpinner.getSelectedView()).setError(null);
        // The body only has to be non-empty after trimming; there is no length limit.
        if (mContactUs.getBody() == null
                || mContactUs.getBody().isEmpty()
        ) {
            mBinding.activityContactUsBodyEt.setError(mContext.getString(R.string.body_validation));
            isValidate = false;
        } else
            mBinding.activityContactUsBodyEt.setError(null);


        return isValidate;
    }
}
