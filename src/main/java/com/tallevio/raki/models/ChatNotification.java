/*
 * Sends one form-encoded POST that asks the backend to notify the other party of a chat after a
 * message. The caller builds a ChatNotificationParams and passes it, with a consumer, to
 * sendChatNotification. That method maps each getter to one form field of the private Retrofit
 * interface, runs the request on the io scheduler and hands the outcome to the consumer on the
 * main thread. Success and failure both reach that same consumer.
 */
package com.tallevio.raki.models;

import android.annotation.SuppressLint;
import android.util.Log;

import com.tallevio.raki.network.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Asks the backend to notify the other side of a chat after a message was sent: the sender is
 * known by phone and password, the receiver by user type and user id (0 for an ad's public group).
 */
public class ChatNotification implements Serializable {
    private static final String TAG = "ChatNotification";

    /**
     * The Disposable that subscribe returns is not kept, and the lint suppression allows this, so
     * the request cannot be cancelled from here and the consumer runs whenever the answer arrives.
     */
    @SuppressLint("CheckResult")
    public void sendChatNotification(Consumer<ResponseModel> consumer, ChatNotificationParams params) {
        Log.e(TAG, "sendChatNotification ");
        ChatNotificationApiInterface chatNotificationApiInterface = ApiClient.getClient().create(ChatNotificationApiInterface.class);
        // The getters are passed by position, so tel becomes phone, receiverType becomes userType,
        // receiverId becomes userId and dialogTypeCode becomes chatType. subscribeOn moves the
        // request to io wherever it stands in the chain.
        chatNotificationApiInterface.sendChatNotification(params.getTel(), params.getPassword(), params.getReceiverType(),
                params.getReceiverId(), params.getChannelName(), params.getDialogTypeCode(), params.getAdsId()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io())
                .doOnError(throwable -> Log.e(TAG, "accept:throwable: ", throwable.getCause()))
                .subscribe(consumer, throwable -> {
                    // A failure becomes a ResponseModel that carries the throwable, and it goes to
                    // the same consumer, so the caller tells the outcomes apart by what the model
                    // holds.
                    ResponseModel responseModel = new ResponseModel();
                    responseModel.setThroeable(throwable);
                    Log.e(TAG, "accept:throwable: ", throwable);
                    consumer.accept(responseModel);
                });
    }

    /**
     * As a non-static inner class it can only be created through a ChatNotification instance, for
     * example notification.new ChatNotificationParams(...).
     */
    public class ChatNotificationParams implements Serializable {
        private String tel;
        private String password;
        private int receiverType;
        private int receiverId;
        private String channelName;
        private int dialogTypeCode;
        private int adsId;

        public ChatNotificationParams(String tel, String password, int receiverType, int receiverId,
                                      String channelName, int dialogTypeCode, int adsId) {
            this.tel = tel;
            this.password = password;
            this.receiverType = receiverType;
            this.receiverId = receiverId;
            this.channelName = channelName;
            this.dialogTypeCode = dialogTypeCode;
            this.adsId = adsId;
        }

        public String getTel() {
            return tel;
        }

        public String getPassword() {
            return password;
        }

        public int getReceiverType() {
            return receiverType;
        }

        public int getReceiverId() {
            return receiverId;
        }

        public String getChannelName() {
            return channelName;
        }

        public int getDialogTypeCode() {
            return dialogTypeCode;
        }

        public int getAdsId() {
            return adsId;
        }
    }

    /**
     * Only sendChatNotification uses this interface, and its absolute URL overrides the client's
     * base URL.
     */
    private interface ChatNotificationApiInterface {
        @FormUrlEncoded
        @POST("https://backend.example/api/Account/Advertisment/SendChatNotification")
        Observable<ResponseModel> sendChatNotification(@Field("phone") String phone,
                                                       @Field("password") String password,
                                                       @Field("userType") int userType,
                                                       @Field("userId") int userId,
                                                       @Field("channelName") String channelName,
                                                       @Field("chatType") int chatType,
                                                       @Field("adsId") int adsId);
    }
}
