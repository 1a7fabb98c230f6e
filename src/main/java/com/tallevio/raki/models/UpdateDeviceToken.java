/*
 * Stores device-token fields as a Gson-serializable model and sends the current user's push token
 * to the server as a form-encoded PUT through Retrofit and RxJava. updateDeviceToken takes the
 * user id and type from User.getInstance(), runs the request on the io scheduler and delivers the
 * result on the main thread. Success and failure both reach the one consumer the caller passes.
 * That consumer must therefore check whether the ResponseModel it gets carries a throwable.
 */
package com.tallevio.raki.models;

import android.annotation.SuppressLint;
import android.util.Log;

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
import retrofit2.http.PUT;

public class UpdateDeviceToken implements Serializable {
    String TAG = "UpdateDeviceToken";
    @SerializedName("nbrAffectedRows")
    private int nbrAffectedRows = 0;
    @SerializedName("userId")
    private int userId = 0;
    @SerializedName("userType")
    private int userType = 0;
    @SerializedName("deviceToken")
    private String deviceToken = "";
    @SerializedName("deviceType")
    private int deviceType = 0;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getNbrAffectedRows(){
        return nbrAffectedRows;
    }
    public void setNbrAffectedRows(int nbrAffectedRows){
        this.nbrAffectedRows = nbrAffectedRows;
    }

    @SuppressLint("CheckResult")
    public void updateDeviceToken(String devicetoken, Consumer<ResponseModel> consumer, final MyProgressBar myProgressBar) {
        // The token argument is sent as given, deviceType is always 0, and userId and userType
        // come from the User singleton, not from this object's fields.
        ApiClient.getClient()
                .create(UpdateDeviceTokenAPIInterface.class)
                .userUpdateDeviceToken(User.getInstance().getId(), User.getInstance().getUserType(), devicetoken, 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On an error, this doOnError side effect runs first and logs only the
                        // throwable's cause. The error handler passed to subscribe then does the
                        // rest of the handling.
                        if (myProgressBar != null)
                            myProgressBar.dismiss();
                        Log.e(TAG, "accept:throwable: ", throwable.getCause());
                    }
                })
                .subscribe(consumer, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (myProgressBar != null)
                            myProgressBar.dismiss();
                        // The failure is wrapped in a new ResponseModel and handed to the same
                        // consumer used for success, so callers get one path for both outcomes.
                        ResponseModel responseModel = new ResponseModel();
                        responseModel.setThroeable(throwable);
                        Log.e(TAG, "accept: ", throwable);
                        consumer.accept(responseModel);
                    }
                });
    }

    public interface UpdateDeviceTokenAPIInterface {
        @FormUrlEncoded
        @PUT("https://app.example/api/Account/UpdateDeviceToken")
        Observable<ResponseModel> userUpdateDeviceToken(@Field("userId") int userId, @Field("userType") int userType,
                                                        @Field("deviceToken") String deviceToken, @Field("deviceType") int deviceType);
    }
}
