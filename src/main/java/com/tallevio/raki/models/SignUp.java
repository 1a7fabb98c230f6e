/*
 * Holds a new account's details and registers it as either an agent or a raqi; it also fetches the
 * list of cities. signUp reads the device's push token from FirebaseInstanceId and picks one of
 * two POST endpoints by isAgent, sending the same eight form fields to either. getAllCities makes
 * a plain GET. Both methods run on the io scheduler and deliver to the caller's Consumer on the
 * main thread. On failure they dismiss the optional progress bar and hand the consumer an empty
 * ResponseModel.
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
import retrofit2.http.GET;
import retrofit2.http.POST;

public class SignUp implements Serializable {

    @SerializedName("isAgent")
    private boolean isAgent;

    @SerializedName("name")
    private String name;

    /**
     * Defaults to "0", so getCityId returns 0 when no city was chosen.
     */
    @SerializedName("cityId")
    private String cityId = "0";

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    /**
     * Gson maps this field to the JSON key Password with a capital P, while the form field sent in
     * signUp is lowercase password.
     */
    @SerializedName("Password")
    private String password;

    @SerializedName("quickbloxId")
    private int quickbloxId;

    String TAG = "SignUp";


    public boolean isAgent() {
        return isAgent;
    }

    public void setAgent(boolean agent) {
        isAgent = agent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Lowercases on every read, so the stored value keeps the user's casing but the server
     * receives lowercase. email must be set before signUp, or this throws.
     */
    public String getEmail() {
        return email.toLowerCase();
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Integer.parseInt throws NumberFormatException for text that is not a whole number, such as
     * an empty string, so setCityId must receive digits like "3".
     */
    public int getCityId() {
        return Integer.parseInt(cityId);
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getQuickbloxId() {
        return quickbloxId;
    }

    public void setQuickbloxId(int quickbloxId) {
        this.quickbloxId = quickbloxId;
    }

    @SuppressLint("CheckResult")
    public void signUp(Consumer<ResponseModel> consumer, MyProgressBar myProgressBar) {
        // The device's current push token, sent as the regId field.
        String token = FirebaseInstanceId.getInstance().getToken();
        SignUpAPIInterface signUpAPIInterface = ApiClient.getClient().create(SignUpAPIInterface.class);
        Observable<ResponseModel> request;
        // Both endpoints take the same arguments in the same order and differ only in path; the
        // fixed 0 is sent as the os field.
        if (isAgent()) {
            request = signUpAPIInterface.agentSignUp(getPhone(), getName(), getEmail(), getPassword(), 0, token, getCityId(), getQuickbloxId());
        } else {
            request = signUpAPIInterface.raqiSignUp(getPhone(), getName(), getEmail(), getPassword(), 0, token, getCityId(), getQuickbloxId());
        }
        request. observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> {
                    if (myProgressBar != null)
                        myProgressBar.dismiss();
                    Log.e(TAG, "accept:throwable: ", throwable.getCause());
                })
                .subscribe(consumer, throwable -> {
                    if (myProgressBar != null)
                        myProgressBar.dismiss();
                    ResponseModel responseModel = new ResponseModel();
                    responseModel.setThroeable(throwable);
                    Log.e(TAG, "accept: ", throwable);
                    consumer.accept(responseModel);
                });
    }

    /**
     * Unlike signUp, this sends no fields and needs no setters called first; myProgressBar may be
     * null, and the same dismiss rules apply.
     */
    public void getAllCities(Consumer<ResponseModel> consumer, MyProgressBar myProgressBar) {
        Log.e(TAG, "getAllCities ");
        SignUpAPIInterface signUpAPIInterface = ApiClient.getClient().create(SignUpAPIInterface.class);
        Observable<ResponseModel> request = signUpAPIInterface.getAllCities();
        request.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> {
                    if (myProgressBar != null)
                        myProgressBar.dismiss();
                    Log.e(TAG, "accept:throwable: ", throwable.getCause());
                })
                .subscribe(consumer, throwable -> {
                    if (myProgressBar != null)
                        myProgressBar.dismiss();
                    ResponseModel responseModel = new ResponseModel();
                    responseModel.setThroeable(throwable);
                    Log.e(TAG, "accept: ", throwable);
                    consumer.accept(responseModel);
                });
    }

    /**
     * Every endpoint is an absolute URL, which overrides Retrofit's base URL.
     */
    public interface SignUpAPIInterface {
        @FormUrlEncoded
        @POST("https://backend.example/api/Agents/PostAgent")
        Observable<ResponseModel> agentSignUp(@Field("tel") String phone,
                                              @Field("name") String name, @Field("email") String email,
                                              @Field("password") String password,
                                              @Field("os") int os,
                                              @Field("regId") String regId, @Field("cityId") int cityId,
                                              @Field("quickbloxId") int quickbloxId);

        @FormUrlEncoded
        @POST("https://backend.example/api/Roqat/PostRaqi")
        Observable<ResponseModel> raqiSignUp(@Field("tel") String phone,
                                             @Field("name") String name,
                                             @Field("email") String email,
                                             @Field("password") String password,
                                             @Field("os") int os,
                                             @Field("regId") String regId,
                                             @Field("cityId") int cityId,
                                             @Field("quickbloxId") int quickbloxId);

        @GET("https://backend.example/api/Account/GetAllCities")
        Observable<ResponseModel> getAllCities();
    }
}
