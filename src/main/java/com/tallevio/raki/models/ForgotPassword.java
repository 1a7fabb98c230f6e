/*
 * Sends a forgot-password request for the stored email to the backend and reports the outcome
 * through one consumer supplied by the caller. The request runs on the io scheduler and results
 * arrive on the Android main thread. On failure the optional progress bar is dismissed and the
 * error is wrapped in a ResponseModel, so the consumer sees success and failure through the same
 * callback.
 */
package com.tallevio.raki.models;

import android.annotation.SuppressLint;
import android.util.Log;

import com.tallevio.raki.network.ApiClient;
import com.tallevio.raki.utilities.MyProgressBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class ForgotPassword implements Serializable {

    String TAG = "ForgotPassword";
    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @SuppressLint("CheckResult")
    public void forgotPassword(Consumer<ResponseModel> consumer, MyProgressBar myProgressBar) {
        // A new Retrofit proxy is created from the shared client on every call.
        ForgotPasswordAPIInterface forgotPasswordAPIInterface =
                ApiClient.getClient().create(ForgotPasswordAPIInterface.class);
        forgotPasswordAPIInterface.forgotPassword(getEmail())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> {
                    if (myProgressBar != null)
                        myProgressBar.dismiss();
                    Log.e(TAG, "accept:throwable: ", throwable.getCause());
                })
                .subscribe(consumer, throwable -> {
                            if (myProgressBar != null)
                                myProgressBar.dismiss();
                            // Wraps the failure so the caller's consumer handles it too; callers
                            // tell it apart from a server reply by the throwable set through
                            // setThroeable.
                            ResponseModel responseModel = new ResponseModel();
                            responseModel.setThroeable(throwable);
                            Log.e(TAG, "accept: ", throwable);
                            consumer.accept(responseModel);
                        }
                );
    }

    public interface ForgotPasswordAPIInterface {
        @FormUrlEncoded
        @POST("https://backend.example/api/Account/ForgotPassword")
        Observable<ResponseModel> forgotPassword(@Field("email") String email);
    }
}
