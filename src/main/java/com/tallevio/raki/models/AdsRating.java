/*
 * Holds one rating of an ad as Gson maps it, and fetches all the ratings of one ad. A caller sets
 * adsId, then calls getAdRatings; the request runs on an IO thread and the consumer is called on
 * the main thread. The consumer receives either the server's ResponseModel or a new one carrying
 * the throwable.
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

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * One rating of an ad: who rated it, the stars and the comment. An instance with adsId set also
 * asks for all the ratings of that ad.
 */
public class AdsRating implements Serializable {
    private static final String TAG = "AdsRating";

    @SerializedName("username")
    private String username;
    /**
     * Boxed Double, so a rating with no rate value in the JSON leaves this null rather than 0.
     */
    @SerializedName("rate")
    private Double rate;
    @SerializedName("comment")
    private String comment;

    /**
     * Transient, so Gson and Java serialization ignore it. It defaults to 0 until setAdsId is
     * called, and that 0 is what would be sent.
     */
    private transient int adsId;

    public String getUsername() {
        return username;
    }

    public Double getRate() {
        return rate;
    }

    public String getComment() {
        return comment;
    }

    public void setAdsId(int adsId) {
        this.adsId = adsId;
    }

    @SuppressLint("CheckResult")
    public void getAdRatings(Consumer<ResponseModel> consumer) {
        Log.e(TAG, "getAdRatings ");
        AdsRatingApiInterface adsRatingApiInterface = ApiClient.getClient().create(AdsRatingApiInterface.class);
        // Sends adsId as the only query parameter; the ad's id is the whole request.
        adsRatingApiInterface.getRatings(adsId).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io())
                .doOnError(throwable -> Log.e(TAG, "accept:throwable: ", throwable.getCause()))
                .subscribe(consumer, throwable -> {
                    // A failed request reaches the same consumer as a new ResponseModel with the
                    // throwable set.
                    ResponseModel responseModel = new ResponseModel();
                    responseModel.setThroeable(throwable);
                    Log.e(TAG, "accept:throwable: ", throwable);
                    consumer.accept(responseModel);
                });
    }

    private interface AdsRatingApiInterface {
        @GET("https://backend.example/api/Agents/GetRating")
        Observable<ResponseModel> getRatings(@Query("adsId") int adsId);
    }
}
