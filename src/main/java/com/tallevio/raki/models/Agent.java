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
import retrofit2.http.Query;

/**
 * An agent's details, Gson-mapped from the first result object of the agent lookup. The id is the
 * agent-table id (a notification's agentId); userId is the account id used for chat.
 */
public class Agent implements Serializable {

    private static final String TAG = "Agent";
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("userId")
    @Expose
    private int userId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("quickbloxId")
    @Expose
    private int quickbloxId;

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public int getQuickbloxId() {
        return quickbloxId;
    }

    /**
     * Looks up the agent with this id. A failed request reaches the consumer with result 0.
     */
    @SuppressLint("CheckResult")
    public void getAgent(Consumer<ResponseModel> consumer) {
        AgentApiInterface agentApiInterface = ApiClient.getClient().create(AgentApiInterface.class);
        agentApiInterface
                .getAgent(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> Log.e(TAG, "accept:throwable: ", throwable.getCause()))
                .subscribe(consumer, throwable -> {
                            ResponseModel responseModel = new ResponseModel();
                            responseModel.setThroeable(throwable);
                            Log.e(TAG, "accept:throwable: ", throwable);
                            consumer.accept(responseModel);
                        }
                );
    }

    public interface AgentApiInterface {
        @GET("https://backend.example/api/Agent")
        Observable<ResponseModel> getAgent(@Query("id") int id);
    }
}
