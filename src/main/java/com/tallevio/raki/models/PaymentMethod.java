/*
 * Books a direct visit for the current user by posting a chosen time slot and payment method to
 * the backend. setRaqiTimes must be called before sendDirectRequest, which reads the target id,
 * date and start time from that object. The reply, or a wrapped error, reaches the caller's
 * consumer on the main thread.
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

public class PaymentMethod implements Serializable {
    private static final String TAG = "PaymentMethod";

    /**
     * Defaults to 0 when setPayMethod is never called, and is sent as is.
     */
    private int payMethod;
    private RaqiTimes raqiTimes;

    public void setRaqiTimes(RaqiTimes raqiTimes) {
        this.raqiTimes = raqiTimes;
    }

    private int getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    @SuppressLint("CheckResult")
    public void sendDirectRequest(Consumer<ResponseModel> consumer) {
        // The current user's id is sent in the idAgent field.
        int id = User.getInstance().getId();//user id

        DirectVisitAPIInterface directVisitAPIInterface = ApiClient.getClient().create(DirectVisitAPIInterface.class);
        // raqiTimes is dereferenced here, so if setRaqiTimes was never called this throws before
        // any request is made.
        directVisitAPIInterface.directVisit(id, raqiTimes.getRaqiId(),
                raqiTimes.getDate(), raqiTimes.getStartTime(), getPayMethod())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> Log.e(TAG, "accept:throwable: ", throwable.getCause()))
                .subscribe(consumer, throwable -> {
                    // Failures are wrapped in a ResponseModel so the same consumer handles both
                    // outcomes.
                    ResponseModel responseModel = new ResponseModel();
                    responseModel.setThroeable(throwable);
                    Log.e(TAG, "accept:throwable: ", throwable);
                    consumer.accept(responseModel);
                });
    }

    public interface DirectVisitAPIInterface {
        @FormUrlEncoded
        @POST("https://backend.example/api/Agents/PostDirectVisit")
        Observable<ResponseModel> directVisit(@Field("idAgent") int idAgent, @Field("idRaqi") int idRaqi,
                                              @Field("visitDate") String visitDate,
                                              @Field("visitTime") String visitTime,
                                              @Field("payMethod") int payMethod);
    }
}
