/*
 * Holds one notification as parsed from JSON and also issues two notification calls: one fetches
 * the list and one marks a channel's notifications as viewed. Both calls run on the io scheduler,
 * deliver on the main thread, and turn any error into a ResponseModel carrying the throwable, so
 * the single consumer handles both outcomes. Neither call reads the instance's own fields. The
 * fetch takes its credentials from the User singleton and the update takes them as arguments, so
 * any instance, even an empty one, can issue them.
 */
package com.tallevio.raki.models;

import android.annotation.SuppressLint;
import android.util.Log;

import com.google.gson.annotations.Expose;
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
import retrofit2.http.PUT;

public class Notifications implements Serializable {

    private static final String TAG = "Notifications";
    /**
     * Each field is mapped to a JSON key through SerializedName; the boxed types stay null when
     * that key is missing from the reply.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("body")
    @Expose
    private String body;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("totalCount")
    @Expose
    private Integer totalCount;
    /**
     * setIsViewed changes only this object; nothing here sends that change to the server.
     */
    @SerializedName("isViewed")
    @Expose
    private Integer isViewed;
    @SerializedName("type")
    @Expose
    private Integer type;
    @SerializedName("senderUserId")
    @Expose
    private Integer senderUserId;
    /**
     * updateNotificationStatus takes the channel name as a parameter rather than reading this
     * field, so callers must pass this value themselves.
     */
    @SerializedName("channelName")
    @Expose
    private String channelName;
    @SerializedName("senderUserType")
    @Expose
    private Integer senderUserType;
    @SerializedName("adsId")
    @Expose
    private Integer adsId;
    @SerializedName("agentId")
    @Expose
    private Integer agentId;
    @SerializedName("visitId")
    @Expose
    private Integer visitId;
    @SerializedName("raquiId")
    @Expose
    private Integer raquiId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getIsViewed() {
        return isViewed;
    }

    public void setIsViewed(Integer isViewed) {
        this.isViewed = isViewed;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(Integer senderUserId) {
        this.senderUserId = senderUserId;
    }

    public Integer getSenderUserType() {
        return senderUserType;
    }

    public void setSenderUserType(Integer senderUserType) {
        this.senderUserType = senderUserType;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public Integer getAdsId() {
        return adsId;
    }

    public void setAdsId(Integer adsId) {
        this.adsId = adsId;
    }

    public Integer getVisitId() {
        return visitId;
    }

    public void setVisitId(Integer visitId) {
        this.visitId = visitId;
    }

    public Integer getRaquiId() {
        return raquiId;
    }

    public void setRaquiId(Integer raquiId) {
        this.raquiId = raquiId;
    }

    public Integer getAgentId() {
        return agentId;
    }

    public void setAgentId(Integer agentId) {
        this.agentId = agentId;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    @SuppressLint("CheckResult")
    public void getNotifications(Consumer<ResponseModel> consumer) {

        Log.e(TAG, "getNotifications ");
        // Credentials are read from the User singleton at call time, so it must already hold tel
        // and password; they are posted as the phone and password form fields.
        NotificationsApiInterface notificationsApiInterface = ApiClient.getClient().create(NotificationsApiInterface.class);
        // Replies and errors are observed on the main thread, while subscribeOn moves the request
        // itself to the io scheduler whatever the order of the two calls.
        notificationsApiInterface
                .getNotification(User.getInstance().getTel(),
                        User.getInstance().getPassword())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> Log.e(TAG, "accept:throwable: ", throwable.getCause()))
                .subscribe(consumer, throwable -> {
                            // The error is logged twice, once by doOnError with its cause and once
                            // here in full, then handed to the consumer as a ResponseModel whose
                            // only set field is the throwable.
                            ResponseModel responseModel = new ResponseModel();
                            responseModel.setThroeable(throwable);
                            Log.e(TAG, "accept:throwable: ", throwable);
                            consumer.accept(responseModel);
                        }
                );
    }

    @SuppressLint("CheckResult")
    public void updateNotificationStatus(String phone, String password, String channelName,
                                         Consumer<ResponseModel> consumer) {
        // Unlike getNotifications, the phone, password and channel name come from the caller, and
        // they are sent as form fields in a PUT.
        Log.e(TAG, "getNotifications ");
        NotificationsApiInterface notificationsApiInterface = ApiClient.getClient().create(NotificationsApiInterface.class);
        notificationsApiInterface
                .updateNotificationStatus(phone, password, channelName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> Log.e(TAG, "accept:throwable: ", throwable.getCause()))
                .subscribe(consumer, throwable -> {
                            // Errors are wrapped the same way as in getNotifications: the consumer
                            // receives a ResponseModel with the throwable set.
                            ResponseModel responseModel = new ResponseModel();
                            responseModel.setThroeable(throwable);
                            Log.e(TAG, "accept:throwable: ", throwable);
                            consumer.accept(responseModel);
                        }
                );
    }

    /**
     * Both endpoints are form-encoded, so each Field value is sent as a URL-encoded key/value
     * pair; the paths are absolute URLs, which replace the client's base URL.
     */
    public interface NotificationsApiInterface {
        @FormUrlEncoded
        @POST("https://backend.example/api/Account/GetAllNotification")
        Observable<ResponseModel> getNotification(@Field("phone") String phone,
                                                  @Field("password") String password);

        @FormUrlEncoded
        @PUT("https://backend.example/api/Account/ViewNotification")
        Observable<ResponseModel> updateNotificationStatus(@Field("phone") String phone,
                                                           @Field("password") String password,
                                                           @Field("channelName") String channelName);

    }
}
