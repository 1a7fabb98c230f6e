/*
 * Logs a user in by posting the lowercased email or phone, the password and the device's Firebase
 * token to the backend. The call runs on the io scheduler and delivers to the caller's consumer on
 * the main thread. Any error dismisses the optional progress bar and goes to the same consumer,
 * wrapped in a ResponseModel.
 */
package com.tallevio.raki.models;

import android.annotation.SuppressLint;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.annotations.SerializedName;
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

public class Login implements Serializable {

    String TAG = "Login";

    @SerializedName("EmailOrTel")
    private String emailOrTel;

    @SerializedName("Password")
    private String password;

    public String getEmailOrTel() {
        return emailOrTel.toLowerCase();
    }

    public void setEmailOrTel(String emailOrTel) {
        this.emailOrTel = emailOrTel;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @SuppressLint("CheckResult")
    public void login(Consumer<ResponseModel> consumer, MyProgressBar myProgressBar) {

        // get user firebase token
        String regid = FirebaseInstanceId.getInstance().getToken();
        Log.e(TAG, "Login " + regid);

        LogInAPIInterface loginAPIInterface = ApiClient.getClient().create(LogInAPIInterface.class);
        // The Firebase token is sent as regId alongside the credentials, and the os field is
        // always 0.
        loginAPIInterface.login(getEmailOrTel(),
                getPassword(),
                regid,
                0)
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
                            // Errors reach the same consumer as replies, carried in a new
                            // ResponseModel whose only set field is the throwable.
                            ResponseModel responseModel = new ResponseModel();
                            responseModel.setThroeable(throwable);
                            Log.e(TAG, "accept: ", throwable);
                            consumer.accept(responseModel);
                        }
                );
    }

    /**
     * The field names in this Retrofit interface must match the form keys the backend reads.
     */
    public interface LogInAPIInterface {
        @FormUrlEncoded
        @POST("https://backend.example/api/Account/Login")
        Observable<ResponseModel> login(@Field("emailOrTel") String emailOrTel, @Field("password") String password, @Field("regId") String regId,
                                        @Field("os") int os);
    }
}
