/*
 * Holds the editable account profile of the logged-in user, binds name, email and phone to the UI
 * through data binding, and sends the profile to the backend or loads it from there. Every
 * instance captures the User singleton when it is built, and the id, city and user id getters read
 * from it instead of from the JSON fields of the same names. updateAccount builds the request body
 * by hand from the getters, so the JSON keys it sends are set there and not by the SerializedName
 * annotations. getRaqiData fetches by the singleton's id. Both calls deliver on the main thread
 * and turn errors into a ResponseModel for the same consumer.
 */
package com.tallevio.raki.models;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.tallevio.raki.BR;
import com.tallevio.raki.network.ApiClient;
import com.tallevio.raki.utilities.MyProgressBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public class RaqiAccount extends BaseObservable implements Serializable {
    private static final String TAG = "RaqiAccount";
    /**
     * Set once in the instance initializer; later changes to what User.getInstance() returns do
     * not reach this reference.
     */
    private User user;
    @SerializedName("name")
    private String name;
    @SerializedName("tel")
    private String tel;
    @SerializedName("email")
    private String email;
    @SerializedName("kashfPrice")
    private String kashfPrice;
    @SerializedName("visitDuration")
    private String visitDuration;
    /**
     * Latitude and longitude start as "0.0", so an account with no chosen location still sends a
     * numeric string.
     */
    @SerializedName("latitude")
    private String latitude = "0.0";
    @SerializedName("longitude")
    private String longitude = "0.0";
    @SerializedName("nbrWaitPerHr")
    private int nbrWaitPerHr;
    @SerializedName("schedule")
    private List<RaqiSchedule> raqiSchedule;
    /**
     * workTime is kept as a raw JsonElement and placed into the update body unchanged.
     */
    @SerializedName("worktime")
    private JsonElement workTime;
    @SerializedName("privateVisit")
    private boolean privateVisit;
    @SerializedName("description")
    private String description;
    @SerializedName("password")
    private String password;
    /**
     * id, cityId and userId are filled from JSON, but their getters ignore these fields and return
     * the User singleton's values.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("cityId")
    private String cityId;
    @SerializedName("userId")
    private int userId;

    {
        // Runs for every constructor, so user is set before any getter below can be called.
        this.user = User.getInstance();
    }

    public RaqiAccount() {
    }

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

    public JsonElement getWorkTime() {
        return workTime;
    }

    public void setWorkTime(JsonElement workTime) {
        this.workTime = workTime;
    }

    public String getKashfPrice() {
        return kashfPrice;
    }

    public void setKashfPrice(String kashfPrice) {
        this.kashfPrice = kashfPrice;
    }

    public String getVisitDuration() {
        return visitDuration;
    }

    public void setVisitDuration(String visitDuration) {
        this.visitDuration = visitDuration;
    }

    public int getNbrWaitPerHr() {
        return nbrWaitPerHr;
    }

    public void setNbrWaitPerHr(int nbrWaitPerHr) {
        this.nbrWaitPerHr = nbrWaitPerHr;
    }

    public boolean isPrivateVisit() {
        return privateVisit;
    }

    public void setPrivateVisit(boolean privateVisit) {
        this.privateVisit = privateVisit;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<RaqiSchedule> getRaqiSchedule() {
        return raqiSchedule;
    }

    public void setRaqiSchedule(List<RaqiSchedule> raqiSchedule) {
        this.raqiSchedule = raqiSchedule;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getId() {
        // Returns the singleton's id rather than the id field, so an account parsed from JSON
        // still reports the logged-in user's id.
        return user.getId();
    }

    @Bindable
    public String getEmail() {
        return email;
    }

    @Bindable
    public void setEmail(String email) {
        this.email = email;
        // Each bound setter calls notifyPropertyChanged with its generated BR id, so views bound
        // to that property refresh.
        notifyPropertyChanged(BR.email);
    }

    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getTel() {
        return tel;
    }

    @Bindable
    public void setTel(String tel) {
        this.tel = tel;
        notifyPropertyChanged(BR.tel);
    }

    public int getCityId() {
        return user.getCityId();
    }

    public int getUserId() {
        return user.getUserId();
    }

    @SuppressLint("CheckResult")
    public void updateAccount(Consumer<ResponseModel> consumer, MyProgressBar myProgressBar) {
        RaqiUpdateAccountAPIInterface raqiApi = ApiClient.getClient().create(RaqiUpdateAccountAPIInterface.class);
        // The body is built key by key, and its keys need not match the SerializedName values; for
        // example, the private visit flag goes out as "privatevisite".
        JsonObject jsonObject = new JsonObject();
        // A failure while filling the object is only printed, and the request is still sent with
        // whatever properties were added before it.
        try {
            jsonObject.addProperty("id", getId());
            jsonObject.addProperty("name", getName());
            jsonObject.addProperty("tel", getTel());
            jsonObject.addProperty("email", getEmail());
            jsonObject.addProperty("password", getPassword());
            jsonObject.addProperty("cityId", getCityId());
            jsonObject.addProperty("kashfPrice", getKashfPrice());
            jsonObject.addProperty("visitDuration", getVisitDuration());
            jsonObject.addProperty("nbrWaitPerHr", getNbrWaitPerHr());
            jsonObject.addProperty("privatevisite", (isPrivateVisit()));
            jsonObject.addProperty("description", getDescription());
            jsonObject.addProperty("latitude", getLatitude());
            jsonObject.addProperty("longitude", getLongitude());
            // Unlike addProperty, add nests the element as it is, and a null workTime is stored as
            // JSON null.
            jsonObject.add("worktime", getWorkTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The request runs on the io scheduler. On failure the progress bar, if there is one, is
        // dismissed, and the consumer receives either the reply or a ResponseModel holding the
        // throwable.
        raqiApi.updateAccount(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> {
                    if (myProgressBar != null)
                        myProgressBar.dismiss();
                    Log.e(TAG, "accept:throwable: ", throwable.getCause());
                })
                .subscribe(consumer, throwable -> {
                            if (myProgressBar != null)
                                myProgressBar.dismiss();
                            ResponseModel responseModel = new ResponseModel();
                            responseModel.setThroeable(throwable);
                            Log.e(TAG, "accept:throwable: ", throwable);
                            consumer.accept(responseModel);
                        }
                );
    }

    @SuppressLint("CheckResult")
    public void getRaqiData(Consumer<ResponseModel> consumer, MyProgressBar myProgressBar) {
        // Loads by the singleton's id, sent as the IdRaqi query parameter, rather than by this
        // object's fields.
        int id = User.getInstance().getId();
        RaqiUpdateAccountAPIInterface raqiApi = ApiClient.getClient().create(RaqiUpdateAccountAPIInterface.class);
        raqiApi.getRaqiData(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> {
                    if (myProgressBar != null)
                        myProgressBar.dismiss();
                    Log.e(TAG, "accept:throwable: ", throwable.getCause());
                })
                .subscribe(consumer, throwable -> {
                            if (myProgressBar != null)
                                myProgressBar.dismiss();
                            ResponseModel responseModel = new ResponseModel();
                            responseModel.setThroeable(throwable);
                            Log.e(TAG, "accept:throwable: ", throwable);
                            consumer.accept(responseModel);
                        }
                );
    }

    /**
     * updateAccount sends the JsonObject as the request body, while getRaqiData passes its id in
     * the query string.
     */
    public interface RaqiUpdateAccountAPIInterface {

        @PUT("https://backend.example/api/Roqat/PutRaqi")
        Observable<ResponseModel> updateAccount(@Body JsonObject raqi);

        @GET("https://backend.example/api/Roqat")
        Observable<ResponseModel> getRaqiData(@Query("IdRaqi") int id);
    }
}
