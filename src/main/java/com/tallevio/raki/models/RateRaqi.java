/*
 * Gathers the rating a user gives a raqi for one visit and posts it. The rating is stored as a
 * float and rounded to an int only when sent. The raqi id comes from the attached
 * AgentAppointments, the agent id from the User singleton, and the visit id and comment from this
 * object. The reply, or an empty ResponseModel after a failure, goes to the caller's Consumer on
 * the main thread.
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

public class RateRaqi implements Serializable {
    private static final String TAG = "PaymentMethod";
    private float rate;
    private String comment;
    private AgentAppointments agentAppointments;
    private int visitId;

    public int getVisitId() {
        return visitId;
    }

    public void setVisitId(int visitId) {
        this.visitId = visitId;
    }

    public AgentAppointments getAgentAppointments() {
        return agentAppointments;
    }

    public void setAgentAppointments(AgentAppointments agentAppointments) {
        this.agentAppointments = agentAppointments;
    }

    /**
     * Math.round on a float rounds half up, so 3.5 becomes 4 and 2.4 becomes 2, matching the int
     * form field.
     */
    public int getRate() {
        return Math.round(rate);
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * setAgentAppointments and setComment must be called before sending. The raqi id is read from
     * the appointment and the comment is trimmed, so a null in either throws before any request is
     * made.
     */
    @SuppressLint("CheckResult")
    public void sendRaqiRateRequest(Consumer<ResponseModel> consumer) {
        int idAgent = User.getInstance().getId();
        int idRaqi = getAgentAppointments().getRaqiId();
        RateRaqiAPIInterface rateRaqiAPIInterface = ApiClient.getClient().
                create(RateRaqiAPIInterface.class);
        // The comment is trimmed, so leading and trailing spaces are not posted.
        rateRaqiAPIInterface.rateRaqi(idAgent, idRaqi, getVisitId(), getRate(), getComment().trim()).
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


    public interface RateRaqiAPIInterface {
        @FormUrlEncoded
        @POST("https://backend.example/api/Agents/PostRaqiRating")
        Observable<ResponseModel> rateRaqi(@Field("idAgent") int idAgent, @Field("idRaqi") int idRaqi,
                                           @Field("visitId") int visitId,
                                           @Field("rating") int rating, @Field("comment") String comment);
    }

}
