/*
 * Holds one visit booking as Gson reads it from the server's JSON, and sends the three visit
 * requests that use it. Each request method builds a Retrofit proxy of the nested interface, runs
 * the call on the io scheduler, delivers the reply on the main thread and hands it to the caller's
 * Consumer. On failure the same Consumer receives an empty ResponseModel instead. The two listing
 * calls read the current user's id from the User singleton, and the date-filtered one also reads
 * this object's date. The status update reads id, status, visit date and price from this object,
 * so those must be set first.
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
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Plain Serializable works here because every instance field is a primitive or a String; the
 * static TAG is not serialized.
 */
public class RaqiAppointments implements Serializable {
    private static final String TAG = "AgentAppointments";
    @SerializedName("visitDate")
    private String visitDate;
    @SerializedName("id")
    private int id;
    @SerializedName("agentName")
    private String name;
    @SerializedName("idRaqi")
    private int raqiId;
    @SerializedName("bookingDate")
    private String bookingDate;
    @SerializedName("isPrivate")
    private boolean isPrivate;
    @SerializedName("status")
    private int status;
    @SerializedName("agentPhone")
    private String agentPhone;
    @SerializedName("kashfPrice")
    private int kashfPrice;
    @SerializedName("payMethod")
    private int payMethod;
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("date")
    private String date;
    @SerializedName("numberOfCases")
    private int numberOfCases;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getKashfPrice() {
        return kashfPrice;
    }

    public void setKashfPrice(int kashfPrice) {
        this.kashfPrice = kashfPrice;
    }

    public String getAgentPhone() {
        return agentPhone;
    }

    public void setAgentPhone(String agentPhone) {
        this.agentPhone = agentPhone;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public int getNumberOfCases() {
        return numberOfCases;
    }

    public void setNumberOfCases(int numberOfCases) {
        this.numberOfCases = numberOfCases;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRaqiId() {
        return raqiId;
    }

    public void setRaqiId(int raqiId) {
        this.raqiId = raqiId;
    }

    /**
     * Reformats on read: it keeps the first 16 characters and swaps T for a space, so a value
     * shaped YYYY-MM-DDThh:mm:ss becomes YYYY-MM-DD hh:mm. bookingDate must be non-null and at
     * least 16 characters long, or this throws.
     */
    public String getBookingDate() {
        return bookingDate.substring(0, 16).replace("T", " ");
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    /**
     * The annotation silences the lint warning about the Disposable that subscribe returns; it is
     * not kept, so the request cannot be cancelled from here.
     */
    @SuppressLint("CheckResult")
    public void getAppointments(Consumer<ResponseModel> consumer) {
        // The user id is appended as a path segment, so user 42 requests .../RaqiVisits/42; @Url
        // sends this full string as the request URL.
        String apiUrl = "https://backend.example/api/Roqat/RaqiVisits/" + User.getInstance().getId();
        Log.e(TAG, "getAppointments ");
        GetRaqiAptApiInterface raqiAptApiInterface = ApiClient.getClient().
                create(GetRaqiAptApiInterface.class);
        // subscribeOn takes effect wherever it sits in the chain, so the HTTP call runs on the io
        // scheduler, while observeOn moves the reply and any error to the main thread before the
        // consumers run.
        raqiAptApiInterface.getApt(apiUrl).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io())
                .doOnError(throwable -> Log.e(TAG, "accept:throwable: ", throwable.getCause()))
                .subscribe(consumer, throwable -> {
                    // A failure reaches the caller through the same consumer as a success, as a
                    // model with null message and object and resultNum 0, after setThroeable has
                    // shown any toast; callers tell the two apart by those empty fields.
                    ResponseModel responseModel = new ResponseModel();
                    responseModel.setThroeable(throwable);
                    Log.e(TAG, "accept:throwable: ", throwable);
                    consumer.accept(responseModel);
                });
    }

    @SuppressLint("CheckResult")
    public void getAppointmentsInDate(Consumer<ResponseModel> consumer) {
        String apiUrl = "https://backend.example/api/Roqat/RaqiVisitsInDate/" + User.getInstance().getId();
        Log.e(TAG, "getAppointments ");

        GetRaqiAptApiInterface raqiAptApiInterface = ApiClient.getClient().
                create(GetRaqiAptApiInterface.class);
        // The date from setDate is added as a query parameter, so user 42 with date D requests
        // .../RaqiVisitsInDate/42?date=D.
        raqiAptApiInterface.getAptInDate(apiUrl, getDate()).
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
     * Sends the values held in this object, so setId, setStatus, setVisitDate and setKashfPrice
     * must be called first; unset ints go out as 0.
     */
    @SuppressLint("CheckResult")
    public void updateAptStatus(Consumer<ResponseModel> consumer) {

        // The current user's phone and password go in the form body of each update and are read
        // from the User singleton at call time.
        String phone = User.getInstance().getTel();
        String password = User.getInstance().getPassword();
        Log.e(TAG, "getAppointments ");
        GetRaqiAptApiInterface raqiAptApiInterface = ApiClient.getClient().
                create(GetRaqiAptApiInterface.class);
        raqiAptApiInterface.updateAptStatus(phone, password, getId(), getStatus(), getVisitDate(), getKashfPrice()).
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

    public interface GetRaqiAptApiInterface {
        @GET
        Observable<ResponseModel> getApt(@Url String url);

        @GET
        Observable<ResponseModel> getAptInDate(@Url String url, @Query("date") String date);

        @FormUrlEncoded
        @PUT("https://backend.example/api/Roqat/PutVisitStatus")
        Observable<ResponseModel> updateAptStatus(@Field("phone") String phone,
                                                  @Field("password") String password,
                                                  @Field("id") int id,
                                                  @Field("status") int status,
                                                  @Field("visitDate") String visitDate,
                                                  @Field("kashfPrice") int kashfPrice);
    }

}
