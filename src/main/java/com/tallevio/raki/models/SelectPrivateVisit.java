/*
 * Holds the choices for booking a private visit: which raqi, where, and how many cases. It posts
 * them with the current user's id as idAgent. sendPrivateVisitRequest sends a form-encoded POST on
 * the io scheduler and passes the reply, or an empty ResponseModel after a failure, to the
 * caller's Consumer on the main thread.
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

public class SelectPrivateVisit implements Serializable {
    private static final String TAG = "SelectPrivateVisit";
    private int raqiId;
    private double latitude;
    private double longitude;
    private int numberOfCases;

    public int getNumberOfCases() {
        return numberOfCases;
    }

    public void setNumberOfCases(int numberOfCases) {
        this.numberOfCases = numberOfCases;
    }

    /**
     * Stored as a double but returned narrowed to float because the form field is declared float;
     * a float keeps about seven significant digits.
     */
    public float getLatitude() {
        return (float) latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return (float) longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getRaqiId() {
        return raqiId;
    }

    public void setRaqiId(int raqiId) {
        this.raqiId = raqiId;
    }

    @SuppressLint("CheckResult")
    public void sendPrivateVisitRequest(Consumer<ResponseModel> consumer) {
        int idAgent = User.getInstance().getId();
        int idRaqi = getRaqiId();
        PrivateVisitApiInterface privateVisitApiInterface = ApiClient.getClient().
                create(PrivateVisitApiInterface.class);
        // payMethod is sent as the fixed value 3, and no field of this class changes it. The other
        // values come from the setters, and unset ones go out as 0.
        privateVisitApiInterface.privateVisit(idAgent, idRaqi, getNumberOfCases(), 3,
                getLatitude(), getLongitude()).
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
     * The form key NumberOfCases is capitalized and must match the server's name exactly.
     */
    public interface PrivateVisitApiInterface {
        @FormUrlEncoded
        @POST("https://backend.example/api/Agents/PostPrivateVisit")
        Observable<ResponseModel> privateVisit(@Field("idAgent") int idAgent, @Field("idRaqi") int idRaqi,
                                               @Field("NumberOfCases") int NumberOfCases,
                                               @Field("payMethod") int payMethod,
                                               @Field("latitude") float latitude,
                                               @Field("longitude") float longitude
        );
    }
}
