/*
 * Describes one raqi row of the agent's list and map, and sends two search requests that differ
 * only in their endpoint: hasLocation for the map and the plain Roqats list for the list. Both
 * read the transient search field at call time and send it as the search query. The answer, or a
 * ResponseModel carrying the failure, is passed to the consumer on the main thread. Set the search
 * text before calling either one.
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
 * One raqi as the agent's list and map show it. The same object carries the search text of the
 * next request (null means no filter).
 */
public class Roqats implements Serializable {
    private static final String TAG = "Roqats";

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("cityName")
    private String cityName;
    @SerializedName("raters")
    private String raters;
    @SerializedName("average")
    private float average;
    @SerializedName("image")
    private String image;
    /**
     * The coordinates are stored as the text received; this class does no number conversion.
     */
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;

    /**
     * Because the field is transient, Gson neither reads nor writes it, so rows parsed from an
     * answer always have search set to null; it only carries the filter of the next request.
     */
    private transient String search;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCityName() {
        return cityName;
    }

    public String getRaters() {
        return raters;
    }

    public float getAverage() {
        return average;
    }

    public String getImage() {
        return image;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    // raqis that have set a location, for the map
    @SuppressLint("CheckResult")
    public void getAllRoqats(Consumer<ResponseModel> consumer) {
        Log.e(TAG, "getAllRoqats ");
        RoqatsApiInterface roqatsApiInterface = ApiClient.getClient().create(RoqatsApiInterface.class);
        // When search is null, Retrofit leaves the parameter off the URL, which gives the
        // unfiltered list; an empty string would instead be sent as search=.
        roqatsApiInterface.getRoqatsHasLocation(search)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> Log.e(TAG, "accept:throwable: ", throwable.getCause()))
                .subscribe(consumer, throwable -> {
                    // The failure is wrapped with its throwable and handed to the same consumer,
                    // after doOnError has logged its cause.
                    ResponseModel responseModel = new ResponseModel();
                    responseModel.setThroeable(throwable);
                    Log.e(TAG, "accept:throwable: ", throwable);
                    consumer.accept(responseModel);
                });
    }

    // every raqi, with or without a location, for the list
    @SuppressLint("CheckResult")
    public void getAllRoqatsHasNoLocation(Consumer<ResponseModel> consumer) {
        Log.e(TAG, "getAllRoqatsHasNoLocation ");
        RoqatsApiInterface roqatsApiInterface = ApiClient.getClient().create(RoqatsApiInterface.class);
        roqatsApiInterface.getRoqats(search)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> Log.e(TAG, "accept:throwable: ", throwable.getCause()))
                .subscribe(consumer, throwable -> {
                    ResponseModel responseModel = new ResponseModel();
                    responseModel.setThroeable(throwable);
                    Log.e(TAG, "accept:throwable: ", throwable);
                    consumer.accept(responseModel);
                });
    }

    /**
     * Both endpoints take the same search query and return a ResponseModel, from which the
     * consumer parses the rows.
     */
    public interface RoqatsApiInterface {
        @GET("https://backend.example/api/Agents/Roqats/hasLocation")
        Observable<ResponseModel> getRoqatsHasLocation(@Query("search") String search);

        @GET("https://backend.example/api/Agents/Roqats")
        Observable<ResponseModel> getRoqats(@Query("search") String search);
    }
}
