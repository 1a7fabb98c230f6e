/*
 * Maps one item of the library and loads the whole roqyat list with a GET that takes no
 * parameters, running it on the io scheduler and delivering the ResponseModel on the main thread.
 * getRoqiat neither reads nor changes the instance's own fields, so any Roqiat can make the call,
 * and the consumer parses the list.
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

import retrofit2.http.GET;

/**
 * One item of the roqyat library, Gson-mapped from the list result. mediaType is "audio", "video"
 * or "text"; url is where the media or document is.
 */
public class Roqiat implements Serializable {

    private static final String TAG = "Roqiat";
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("mediaType")
    @Expose
    private String mediaType;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getMediaType() {
        return mediaType;
    }

    /**
     * Loads the whole library. A failed request reaches the consumer with result 0.
     */
    @SuppressLint("CheckResult")
    public void getRoqiat(Consumer<ResponseModel> consumer) {
        RoqiatApiInterface roqiatApiInterface = ApiClient.getClient().create(RoqiatApiInterface.class);
        roqiatApiInterface
                .getRoqiat()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> Log.e(TAG, "accept:throwable: ", throwable.getCause()))
                .subscribe(consumer, throwable -> {
                            // The throwable travels in the ResponseModel passed to the same
                            // consumer.
                            ResponseModel responseModel = new ResponseModel();
                            responseModel.setThroeable(throwable);
                            Log.e(TAG, "accept:throwable: ", throwable);
                            consumer.accept(responseModel);
                        }
                );
    }

    public interface RoqiatApiInterface {
        @GET("https://backend.example/api/Agents/Roqiat")
        Observable<ResponseModel> getRoqiat();
    }
}
