/*
 * Holds one ad as Gson maps it from the server, and also sends the requests that fetch ads.
 * Callers set idUser, search and id, then call getAds for one page of ads or getAdDetails for a
 * single ad. Both methods build a Retrofit service, run the request on an IO thread and hand the
 * result to the caller's consumer on the main thread. A failed request reaches the same consumer
 * as a new ResponseModel that carries only the throwable, so one consumer handles both outcomes.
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
 * One ad, as the ads list and the ad details return it. The same object carries the list and
 * details requests: idUser is the user asking (for a parsed ad, the ad's owner), search the title
 * filter and id the ad asked for.
 */
public class AdItem implements Serializable {
    private static final String TAG = "AdItem";

    @SerializedName("id")
    private int id;
    @SerializedName("idUser")
    private int idUser;
    @SerializedName("userType")
    private int userType;
    @SerializedName("userName")
    private String userName;
    @SerializedName("name")
    private String name;
    @SerializedName("desc")
    private String desc;
    @SerializedName("tel")
    private String tel;
    @SerializedName("cityName")
    private String cityName;
    /**
     * The JSON key is startDate; only the Java field and getter use the startDATE spelling.
     */
    @SerializedName("startDate")
    private String startDATE;
    @SerializedName("logo")
    private String logo;
    @SerializedName("rateAverage")
    private float rateAverage;
    @SerializedName("rateCount")
    private int rateCount;
    @SerializedName("quickbloxId")
    private int quickbloxId;

    /**
     * Transient, so Gson skips it when parsing and Java serialization leaves it out. It starts as
     * an empty string rather than null, so getAds sends the search parameter unless setSearch was
     * given null, because Retrofit drops query parameters that are null.
     */
    private transient String search = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdUser() {
        return idUser;
    }

    public void setIdUser(int idUser) {
        this.idUser = idUser;
    }

    public int getUserType() {
        return userType;
    }

    public String getUserName() {
        return userName;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getTel() {
        return tel;
    }

    public String getCityName() {
        return cityName;
    }

    public String getStartDATE() {
        return startDATE;
    }

    public String getLogo() {
        return logo;
    }

    public float getRateAverage() {
        return rateAverage;
    }

    public int getRateCount() {
        return rateCount;
    }

    public int getQuickbloxId() {
        return quickbloxId;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    /**
     * The returned Disposable is not kept, which is why the CheckResult lint is suppressed; the
     * page number is passed straight through as the page query value.
     */
    @SuppressLint("CheckResult")
    public void getAds(int page, Consumer<ResponseModel> consumer) {
        Log.e(TAG, "getAds ");
        AdsApiInterface adsApiInterface = ApiClient.getClient().create(AdsApiInterface.class);
        // subscribeOn makes the request itself run on an IO thread wherever it sits in the chain,
        // while observeOn delivers both the result and any error on the main thread, so the
        // consumer can update views.
        adsApiInterface.getAds(page, getIdUser(), search).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io())
                .doOnError(throwable -> Log.e(TAG, "accept:throwable: ", throwable.getCause()))
                .subscribe(consumer, throwable -> {
                    // A failure is turned into a fresh ResponseModel with the throwable set and
                    // passed to the same consumer, so the caller gets exactly one callback for
                    // success or for failure.
                    ResponseModel responseModel = new ResponseModel();
                    responseModel.setThroeable(throwable);
                    Log.e(TAG, "accept:throwable: ", throwable);
                    consumer.accept(responseModel);
                });
    }

    @SuppressLint("CheckResult")
    public void getAdDetails(Consumer<ResponseModel> consumer) {
        Log.e(TAG, "getAdDetails ");
        AdsApiInterface adsApiInterface = ApiClient.getClient().create(AdsApiInterface.class);
        // Needs id set to the wanted ad first; idUser travels with it as a second query value.
        adsApiInterface.getAdDetails(getId(), getIdUser()).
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

    public interface AdsApiInterface {
        /**
         * An absolute URL in the annotation overrides the Retrofit client's base URL, so these
         * calls do not depend on how ApiClient is configured.
         */
        @GET("https://backend.example/api/Agents/Ads")
        Observable<ResponseModel> getAds(@Query("page") int page, @Query("idUser") int idUser,
                                         @Query("search") String search);

        @GET("https://backend.example/api/Agents/Ads/Details")
        Observable<ResponseModel> getAdDetails(@Query("id") int id, @Query("idUser") int idUser);
    }
}
