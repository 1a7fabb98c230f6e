/*
 * Sends the agent's edited name, phone and email to the server as a JSON body in a PUT request.
 * The other required fields come from the User singleton when updateAccount runs. The request runs
 * on an IO thread, and the consumer is called on the main thread with either the server's response
 * or a new ResponseModel holding the throwable. An optional progress bar is dismissed only on the
 * failure path.
 */
package com.tallevio.raki.models;

import android.annotation.SuppressLint;
import android.util.Log;

import com.google.gson.JsonObject;
import com.tallevio.raki.network.ApiClient;
import com.tallevio.raki.utilities.MyProgressBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

import retrofit2.http.Body;
import retrofit2.http.PUT;

/**
 * The agent's own name, phone and email as edited on the account screen. The agent id, password
 * and city are taken from the logged-in user.
 */
public class AgentAccount implements Serializable {
    private static final String TAG = "AgentAccount";
    /**
     * These fields carry no SerializedName because this object is never serialized itself;
     * updateAccount copies them into a JsonObject by hand.
     */
    private String name;
    private String tel;
    private String email;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @SuppressLint("CheckResult")
    public void updateAccount(Consumer<ResponseModel> consumer, MyProgressBar myProgressBar) {
        AgentUpdateAccountAPIInterface agentApi = ApiClient.getClient().create(AgentUpdateAccountAPIInterface.class);
        // The body is built by hand, so the JSON keys here, not the field names, decide what the
        // server receives.
        JsonObject jsonObject = new JsonObject();
        // The id, password and cityId are the logged-in user's current values, so only name, tel
        // and email can change through this screen.
        jsonObject.addProperty("id", User.getInstance().getId());
        jsonObject.addProperty("name", getName());
        jsonObject.addProperty("tel", getTel());
        jsonObject.addProperty("email", getEmail());
        jsonObject.addProperty("password", User.getInstance().getPassword());
        jsonObject.addProperty("cityId", User.getInstance().getCityId());

        agentApi.updateAccount(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> {
                    // doOnError runs before the subscribe error handler, so on failure the
                    // progress bar is dismissed here and again below.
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

    public interface AgentUpdateAccountAPIInterface {
        @PUT("https://backend.example/api/Agents/PutAgent")
        Observable<ResponseModel> updateAccount(@Body JsonObject agent);
    }
}
