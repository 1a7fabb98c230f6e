package com.tallevio.raki.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One weekday of a raqi's working hours: dayOfWeek 0 to 6 with "HH:mm:ss" start and end times,
 * both "" when the day is off. Read as RaqiAccount's "schedule" and sent back, with the same names,
 * as its "worktime".
 */
public class RaqiSchedule implements Serializable {
    @SerializedName("dayOfWeek")
    private int dayOfWeek;
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("endTime")
    private String endTime;

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
