/*
 * Describes the public details of a raqi as Gson fields and fetches them by id from the Roqat
 * endpoint. The caller sets the id, calls getRaqi and receives a ResponseModel on the main thread.
 * getRaqi does not fill this object's other fields, so parsing the answer is left to the consumer.
 * A failure reaches the same consumer as a ResponseModel that carries the throwable.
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
 * One raqi's details as others see them (read only). Set the raqi id, then getRaqi.
 */
public class RaqiData implements Serializable {
    private static final String TAG = "RaqiData";

    /**
     * Sent as the IdRaqi query value; it stays 0 until setId is called, and 0 is then sent as it
     * is.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("userId")
    private int userId;
    @SerializedName("quickbloxId")
    private int quickbloxId;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("photo")
    private String photo;
    @SerializedName("tel")
    private String tel;
    @SerializedName("privateVisit")
    private boolean privateVisit;
    @SerializedName("kashfPrice")
    private String kashfPrice;

    public int getId() {
        return id;
    }

    /**
     * This is the only setter, so the other fields are filled only when Gson parses an answer into
     * this class.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public int getQuickbloxId() {
        return quickbloxId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTel() {
        return tel;
    }

    public boolean isPrivateVisit() {
        return privateVisit;
    }

    public String getKashfPrice() {
        return kashfPrice;
    }

    @SuppressLint("CheckResult")
    public void getRaqi(Consumer<ResponseModel> consumer) {
        Log.e(TAG, "getRaqi ");
        RaqiDataApiInterface raqiDataApiInterface = ApiClient.getClient().create(RaqiDataApiInterface.class);
        // The request runs on the io scheduler and its answer is observed on the main thread; the
        // returned Disposable is dropped, so the request cannot be cancelled from here.
        raqiDataApiInterface.getRaqi(getId())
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

    public interface RaqiDataApiInterface {
        @GET("https://backend.example/api/Roqat")
        Observable<ResponseModel> getRaqi(@Query("IdRaqi") int id);
    }
}
