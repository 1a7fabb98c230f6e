/*
 * Collects the fields of the add-ad form and posts them, together with the logged-in user's id and
 * type, as a form-encoded request. It also fetches the city list that the same form offers for
 * cityId. Both calls build a Retrofit service, run on an IO thread and report to the caller's
 * consumer on the main thread. A failure reaches that consumer as a new ResponseModel holding the
 * throwable. getAllCities also dismisses an optional progress bar, but only when the request
 * fails.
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
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * A new ad as the add-ad form fills it: title, phone, description, city, dates and the image as
 * Base64 JPEG. It is posted for the logged-in user.
 */
public class AddAd implements Serializable {
    private static final String TAG = "AddAd";

    @SerializedName("name")
    private String name;

    /**
     * Gson and the form both use the key tel, while the Java side calls it phone.
     */
    @SerializedName("tel")
    private String phone;

    @SerializedName("desc")
    private String desc;

    /**
     * Sent as a plain form field, so the whole encoded image travels in the request body.
     */
    @SerializedName("image")
    private String image;

    @SerializedName("startDate")
    private String startDate;

    @SerializedName("endDate")
    private String endDate;

    /**
     * Starts as "0", so a form that never picks a city still sends a cityId field.
     */
    @SerializedName("cityId")
    private String cityId = "0";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    @SuppressLint("CheckResult")
    public void addAd(Consumer<ResponseModel> consumer) {
        Log.e(TAG, "addAd ");
        // The user's id and type are read from the User singleton when the request is made, not
        // stored on this object, so the user must be logged in before addAd is called.
        int idUser = User.getInstance().getUserId();
        int userType = User.getInstance().getUserType();
        AddAdApiInterface addAdApiInterface = ApiClient.getClient().create(AddAdApiInterface.class);
        // Each getter is read once, when the request is built; later changes to this object do not
        // affect a request that is already in flight.
        addAdApiInterface.addAd(idUser, userType, getName(), getPhone(), getDesc(), getImage(),
                getStartDate(), getEndDate(), getCityId()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io())
                .doOnError(throwable -> Log.e(TAG, "accept:throwable: ", throwable.getCause()))
                .subscribe(consumer, throwable -> {
                    ResponseModel responseModel = new ResponseModel();
                    responseModel.setThroeable(throwable);
                    Log.e(TAG, "accept:throwable: ", throwable);
                    consumer.accept(responseModel);
                });
    }

    /**
     * Uses none of this object's fields, so any AddAd instance can fetch the cities. myProgressBar
     * may be null.
     */
    public void getAllCities(Consumer<ResponseModel> consumer, MyProgressBar myProgressBar) {
        Log.e(TAG, "getAllCities ");
        AddAdApiInterface addAdApiInterface = ApiClient.getClient().create(AddAdApiInterface.class);
        Observable<ResponseModel> request = addAdApiInterface.getAllCities();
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

    public interface AddAdApiInterface {
        /**
         * FormUrlEncoded sends each Field as a form body parameter, as a PUT or POST form
         * requires.
         */
        @FormUrlEncoded
        @POST("https://backend.example/api/Agents/PostAd")
        Observable<ResponseModel> addAd(@Field("idUser") int idUser,
                                        @Field("userType") int userType,
                                        @Field("name") String name,
                                        @Field("tel") String phone,
                                        @Field("desc") String desc,
                                        @Field("image") String image,
                                        @Field("startDate") String startDate,
                                        @Field("endDate") String endDate,
                                        @Field("cityId") String cityId);

        @GET("https://backend.example/api/Account/GetAllCities")
        Observable<ResponseModel> getAllCities();
    }
}
