/*
 * Maps the text of one evaluation and, through getComments, asks the GetRaqiEvaluations endpoint
 * for every evaluation of one raqi. The answer, or a failure, reaches a single consumer on the
 * main thread.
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
 * One evaluation an agent left for a raqi.
 */
public class Comment implements Serializable {
    private static final String TAG = "Comment";

    @SerializedName("comment")
    private String comment;

    public String getComment() {
        return comment;
    }

    // the evaluations of one raqi
    @SuppressLint("CheckResult")
    public void getComments(int raqiId, Consumer<ResponseModel> consumer) {
        Log.e(TAG, "getComments ");
        CommentApiInterface commentApiInterface = ApiClient.getClient().create(CommentApiInterface.class);
        // The instance's own comment field is neither read nor set here, so any Comment can make
        // the call, and the consumer parses the raw ResponseModel itself.
        commentApiInterface.getComments(raqiId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> Log.e(TAG, "accept:throwable: ", throwable.getCause()))
                .subscribe(consumer, throwable -> {
                    // A failure arrives as a ResponseModel that holds the throwable, so the one
                    // consumer handles both outcomes.
                    ResponseModel responseModel = new ResponseModel();
                    responseModel.setThroeable(throwable);
                    Log.e(TAG, "accept:throwable: ", throwable);
                    consumer.accept(responseModel);
                });
    }

    public interface CommentApiInterface {
        @GET("https://backend.example/api/Roqat/GetRaqiEvaluations")
        Observable<ResponseModel> getComments(@Query("idRaqi") int idRaqi);
    }
}
