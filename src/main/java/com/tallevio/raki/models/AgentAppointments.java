/*
 * Holds one of the logged-in agent's visits as Gson maps it, and sends the two visit requests.
 * getAppointments loads the agent's visits from a URL that ends in the user id. updateAptStatus
 * sends this visit's id, status, visit date and price back, so a caller first calls setStatus on a
 * parsed visit and then calls updateAptStatus. Both run on an IO thread, and the consumer is
 * called on the main thread with the server's response or with a new ResponseModel holding the
 * throwable.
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
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Url;

/**
 * One visit the logged-in agent booked with a raqi. Status: 0 waiting, 1 cancelled, 2 stuck,
 * 3 approved, 4 done.
 */
public class AgentAppointments implements Serializable {
    private static final String TAG = "AgentAppointments";
    @SerializedName("visitDate")
    private String visitDate;
    @SerializedName("id")
    private int id;
    /**
     * The JSON key is raqiName, but the field and its getter are called name.
     */
    @SerializedName("raqiName")
    private String name;
    @SerializedName("idRaqi")
    private int raqiId;
    @SerializedName("bookingDate")
    private String bookingDate;
    @SerializedName("isPrivate")
    private boolean isPrivate;
    @SerializedName("status")
    private int status;
    /**
     * Kept as a string and sent back as a string in updateAptStatus, so its format is never
     * checked here.
     */
    @SerializedName("kashfPrice")
    private String kashfPrice;
    @SerializedName("payMethod")
    private int payMethod;

    public String getKashfPrice() {
        return kashfPrice;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public int getId() {
        return id;
    }

    public int getRaqiId() {
        return raqiId;
    }

    /**
     * Keeps the first 16 characters and swaps T for a space, so a value shaped like
     * yyyy-MM-ddTHH:mm:ss becomes yyyy-MM-dd HH:mm. bookingDate must be at least 16 characters
     * long; a shorter value or null throws.
     */
    public String getBookingDate() {
        return bookingDate.substring(0, 16).replace("T", " ");
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Changes only the local copy; the server sees the new status only after updateAptStatus is
     * called.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    @SuppressLint("CheckResult")
    public void getAppointments(Consumer<ResponseModel> consumer) {
        // The user id goes into the path rather than a query parameter, so the full URL is built
        // here and passed through Url.
        String apiUrl = "https://backend.example/api/Agents/AgentVisits/" + User.getInstance().getId();
        Log.e(TAG, "getAppointments ");
        GetAgentAptApiInterface agentAptApiInterface = ApiClient.getClient().
                create(GetAgentAptApiInterface.class);
        agentAptApiInterface.getApt(apiUrl).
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

    @SuppressLint("CheckResult")
    public void updateAptStatus(Consumer<ResponseModel> consumer) {

        // The phone and password are read from the User singleton each time, and they go in the
        // form body next to the visit fields.
        String phone = User.getInstance().getTel();
        String password = User.getInstance().getPassword();
        Log.e(TAG, "updateAptStatus ");
        GetAgentAptApiInterface agentAptApiInterface = ApiClient.getClient().
                create(GetAgentAptApiInterface.class);
        // getId, getVisitDate and getKashfPrice return the values parsed from the server, so only
        // the status changes unless the caller has changed other fields.
        agentAptApiInterface.updateAptStatus(phone, password, getId(), getStatus(), getVisitDate(), getKashfPrice()).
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

    public interface GetAgentAptApiInterface {
        /**
         * A bare GET with a Url parameter takes the whole request URL from the caller, so getApt
         * can reach any address passed to it.
         */
        @GET
        Observable<ResponseModel> getApt(@Url String url);

        @FormUrlEncoded
        @PUT("https://backend.example/api/Roqat/PutVisitStatus")
        Observable<ResponseModel> updateAptStatus(@Field("phone") String phone,
                                                  @Field("password") String password,
                                                  @Field("id") int id,
                                                  @Field("status") int status,
                                                  @Field("visitDate") String visitDate,
                                                  @Field("kashfPrice") String kashfPrice);
    }

}
