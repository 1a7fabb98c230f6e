/*
 * Describes one time slot as Gson reads it from the server, and asks the server for the slots open
 * on a given date. getRaqiTimes sends this object's date and raqiId, with the current user's id as
 * idAgent, to a GET endpoint on the io scheduler. It passes the ResponseModel, or an empty one
 * after a failure, to the caller's Consumer on the main thread.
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

public class RaqiTimes implements Serializable {
    private static final String TAG = "RaqiTimes";

    @SerializedName("state")
    private int state;
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("raqiId")
    private int raqiId;
    @SerializedName("date")
    private String date;
    /**
     * Kept as a String, unlike the int price in RaqiAppointments, so callers that need a number
     * must parse it.
     */
    @SerializedName("kashfPrice")
    private String kashfPrice;

    public String getKashfPrice() {
        return kashfPrice;
    }

    public void setKashfPrice(String kashfPrice) {
        this.kashfPrice = kashfPrice;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getRaqiId() {
        return raqiId;
    }

    public void setRaqiId(int raqiId) {
        this.raqiId = raqiId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @SuppressLint("CheckResult")
    public void getRaqiTimes(Consumer<ResponseModel> consumer) {
        Log.e(TAG, "getRaqiTimes ");
        GetRaqAvailableTimesApiInterface availableTimesApiInterface = ApiClient.getClient().
                create(GetRaqAvailableTimesApiInterface.class);
        int agentId = User.getInstance().getId();
        // The values become query parameters: date D, user 7 and raqi 12 give
        // ?date=D&idAgent=7&idRaqi=12. setDate and setRaqiId must run first, since an unset raqiId
        // is sent as 0.
        availableTimesApiInterface.getAvailableTimes(getDate(), agentId, getRaqiId()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io())
                .doOnError(throwable -> Log.e(TAG, "accept:throwable: ", throwable.getCause()))
                .subscribe(consumer, throwable -> {
                    // Failures still reach the caller's consumer, as a model with no data after
                    // setThroeable has shown any toast.
                    ResponseModel responseModel = new ResponseModel();
                    responseModel.setThroeable(throwable);
                    Log.e(TAG, "accept:throwable: ", throwable);
                    consumer.accept(responseModel);
                });
    }


    /**
     * Both methods target the same absolute path; only getAvailableTimes is called in this class.
     */
    public interface GetRaqAvailableTimesApiInterface {
        @GET("https://backend.example/api/Agents/AvailabeVisits")
        Observable<ResponseModel> getAvailableTimes(@Query("date") String date,
                                                    @Query("idAgent") int idAgent, @Query("idRaqi") int idRaqi);

        @GET("https://backend.example/api/Agents/AvailabeVisits")
        Observable<ResponseModel> getRaqi(@Query("idRaqi") int idRaqi);

    }
}
