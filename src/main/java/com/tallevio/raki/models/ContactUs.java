/*
 * Holds the four values of the contact form for data binding and sends them as one form-encoded
 * POST to Constants.CONTACT_US_URL. contactUsCall reads the getters at call time, so whatever the
 * bound fields hold at that moment is sent. The answer, or a ResponseModel carrying the failure,
 * reaches the consumer on the main thread.
 */
package com.tallevio.raki.models;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.tallevio.raki.BR;
import com.tallevio.raki.network.ApiClient;
import com.tallevio.raki.utilities.Constants;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The contact form: name, phone, message type (the type spinner's position, 0 being the prompt)
 * and body, sent to the ContactUs endpoint.
 */
public class ContactUs extends BaseObservable {

    String TAG = "ContactUs";
    private String name;
    private String phone;
    private int typePosition;
    private String body;

    /**
     * Only name and typePosition are bindable and notify when set, so views bound to them refresh;
     * the setters of phone and body notify nothing.
     */
    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Bindable
    public int getTypePosition() {
        return typePosition;
    }

    public void setTypePosition(int typePosition) {
        this.typePosition = typePosition;
        notifyPropertyChanged(BR.typePosition);
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    @SuppressLint("CheckResult")
    public void contactUsCall(Consumer<ResponseModel> consumer) {
        ContactUsAPIInterface contactUsAPIInterface =
                ApiClient.getClient().create(ContactUsAPIInterface.class);
        // typePosition is sent as the type field with no offset, so the prompt sends 0. There is
        // no doOnError here, so a failure is logged once, in the handler below.
        contactUsAPIInterface.contactUs(getName(), getPhone(), getTypePosition(), getBody())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(consumer, throwable -> {
                    // The failure is wrapped for the same consumer.
                    ResponseModel responseModel = new ResponseModel();
                    responseModel.setThroeable(throwable);
                    Log.e(TAG, "accept: ", throwable);
                    consumer.accept(responseModel);
                });
    }

    public interface ContactUsAPIInterface {
        @FormUrlEncoded
        @POST(Constants.CONTACT_US_URL)
        Observable<ResponseModel> contactUs(@Field("name") String name,
                                            @Field("phone") String phone,
                                            @Field("type") int type,
                                            @Field("body") String body);
    }
}
