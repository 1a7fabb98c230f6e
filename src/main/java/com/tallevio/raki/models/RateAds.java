/*
 * Collects a rating and comment for an ad and posts them as a form, together with the current
 * user's id. rateAds takes idUser from the User singleton and sends adsId, rating and comment as
 * set through the setters. It delivers the server's ResponseModel, or an empty one after a
 * failure, to the caller's Consumer on the main thread.
 */
package com.tallevio.raki.models;

import android.annotation.SuppressLint;
import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.tallevio.raki.network.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class RateAds implements Serializable {
    private static final String TAG = "rateAds";

    /**
     * Filled by Gson or the setter, but rateAds sends User.getInstance().getUserId() in its place,
     * so this value never reaches the request.
     */
    @SerializedName("idUser")
    private int idUser;

    @SerializedName("adsId")
    private int adsId;

    @SerializedName("rating")
    private int rating;

    @SerializedName("comment")
    private String comment;

    public int getIdUser() {
        return idUser;
    }

    public void setIdUser(int idUser) {
        this.idUser = idUser;
    }

    public int getAdsId() {
        return adsId;
    }

    public void setAdsId(int adsId) {
        this.adsId = adsId;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    @SuppressLint("CheckResult")
    public void rateAds(Consumer<ResponseModel> consumer) {
        Log.e(TAG, "getAds ");
        int idUser = User.getInstance().getUserId();
        RateAdsApiInterface rateAdsApiInterface = ApiClient.getClient().create(RateAdsApiInterface.class);
        // The values are form-encoded in the POST body; an unset adsId or rating goes out as 0.
        rateAdsApiInterface.rateAds(idUser, getAdsId(), getRating(), getComment()).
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
     * Private, so only this class creates the Retrofit proxy for it.
     */
    private interface RateAdsApiInterface {
        @FormUrlEncoded
        @POST("https://backend.example/api/Agents/RateAds")
        Observable<ResponseModel> rateAds(@Field("idUser") int idUser,
                                          @Field("adsId") int adsId,
                                          @Field("rating") int rating,
                                          @Field("comment") String comment);
    }
}
