/*
 * Wraps the server's common reply shape, a message, a list payload and a number, as Gson fills it,
 * and turns request failures into a short toast. The request classes build an empty instance on
 * failure, call setThroeable, and pass it to the same consumer that receives successful replies.
 */
package com.tallevio.raki.models;

import android.widget.Toast;

import com.google.gson.annotations.SerializedName;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.tallevio.raki.R;
import com.tallevio.raki.ShifaaApp;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

import org.json.JSONArray;

public class ResponseModel<DATA> {

    @SerializedName("resultMessage")
    private String resultMessage;

    @SerializedName("resultObject")
    private List resultObject;

    @SerializedName("resultNum")
    private int resultNum;

    /**
     * Each call wraps the raw list Gson produced in a new JSONArray, so callers get a fresh array
     * rather than the stored list.
     */
    public JSONArray getResultObject() {
        return new JSONArray(resultObject);
    }

    public void setResultObject(List resultObject) {
        this.resultObject = resultObject;
    }

    public int getResultNum() {
        return resultNum;
    }

    public void setResultNum(int resultNum) {
        this.resultNum = resultNum;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    /**
     * Picks the toast by exception type: ConnectException shows no_internet, while HttpException,
     * InternalError and SocketTimeoutException show an_error. Any other type shows nothing, and
     * the throwable itself is not kept.
     */
    public void setThroeable(Throwable e) {
        if (e instanceof HttpException) {
            Toast.makeText(ShifaaApp.getContext(), ShifaaApp.getContext().getString(R.string.an_error), Toast.LENGTH_SHORT).show();
        }
        if (e instanceof InternalError) {
            Toast.makeText(ShifaaApp.getContext(), ShifaaApp.getContext().getString(R.string.an_error), Toast.LENGTH_SHORT).show();

        }
        if (e instanceof SocketTimeoutException) {
            Toast.makeText(ShifaaApp.getContext(), ShifaaApp.getContext().getString(R.string.an_error), Toast.LENGTH_SHORT).show();

        }
        if (e instanceof ConnectException) {
            Toast.makeText(ShifaaApp.getContext(), ShifaaApp.getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();

        }


    }
}
