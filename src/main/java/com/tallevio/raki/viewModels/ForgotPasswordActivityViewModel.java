/*
 * Handles the forgot-password screen. The send button checks the trimmed email and, if it is
 * valid, sends it through ForgotPassword and reports the result in a toast. The email is stored on
 * forgotPassword during validation, and the request then uses that stored value.
 */
package com.tallevio.raki.viewModels;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;

import com.tallevio.raki.R;
import com.tallevio.raki.databinding.ActivityForgotPasswordBinding;
import com.tallevio.raki.models.ForgotPassword;
import com.tallevio.raki.models.ResponseModel;
import com.tallevio.raki.utilities.MyProgressBar;
import com.tallevio.raki.utilities.Validation;
import com.tallevio.raki.views.activities.ForgotPasswordActivity;

import io.reactivex.functions.Consumer;

public class ForgotPasswordActivityViewModel extends BaseObservable {
    private static final String TAG = "ForgotPasswordActivityV";
    private ActivityForgotPasswordBinding mBinding;
    private Context mContext;
    private MyProgressBar myProgressBar;
    ForgotPassword forgotPassword;

    public ForgotPasswordActivityViewModel(ForgotPasswordActivity activity) {
        this.mContext = activity.getApplicationContext();
        this.mBinding = activity.forgotPasswordBinding;
        myProgressBar = new MyProgressBar(activity);
        // The progress bar can't be cancelled, so it stays until the reply handler or the request
        // dismisses it.
        myProgressBar.setCancelable(false);
        forgotPassword = new ForgotPassword();
        clickAction();

    }

    private void clickAction() {
        mBinding.activityForgotPassSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "onSendClick:");
                if (validateInputs())
                    callForgotPasswordRequest();
            }
        });
    }


    private void callForgotPasswordRequest() {
        myProgressBar.show();

        // The progress bar is passed to the request and is also dismissed in this handler.
        forgotPassword.forgotPassword(new Consumer<ResponseModel>() {
            @Override
            public void accept(final ResponseModel responseModel) throws Exception {
                myProgressBar.dismiss();
                Log.e(TAG, "acceptnum: " + responseModel.getResultNum());
                Log.e(TAG, "acceptmsg: " + responseModel.getResultMessage());
                try {
                    // Result 1 means the mail was sent, -5 that no user matched, and any other
                    // value shows the generic error.
                    if (responseModel.getResultNum() == 1) {
                        Toast.makeText(mContext,
                                mContext.getString(R.string.mail_sent), Toast.LENGTH_SHORT)
                                .show();

                    } else if (responseModel.getResultNum() == -5) {

                        Toast.makeText(mContext,
                                mContext.getString(R.string.user_not_found), Toast.LENGTH_SHORT)
                                .show();

                    } else {
                        Toast.makeText(mContext,
                                mContext.getString(R.string.an_error), Toast.LENGTH_SHORT)
                                .show();
                    }


                } catch (Exception e) {
                    Log.e("responseBody Exception", e.getMessage());
                }


            }
        }, myProgressBar);

    }

    private boolean validateInputs() {
        boolean isValidate = true;
        // The trimmed email is stored on forgotPassword here, and callForgotPasswordRequest then
        // sends that stored value.
        forgotPassword.setEmail(mBinding.activityForgotPassMailEt.getText().toString().trim());
//valid Email
        if (!Validation.validateEmail(forgotPassword.getEmail())) {
            // An invalid email marks the field, while a valid one clears any error left from an
            // earlier attempt.
            mBinding.activityForgotPassMailEt.setError(mContext.getString(R.string.email_validation));
            isValidate = false;
        } else
            mBinding.activityForgotPassMailEt.setError(null);

        return isValidate;
    }
}
