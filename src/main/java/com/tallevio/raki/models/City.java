package com.tallevio.raki.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One city of the GetAllCities list. The id is kept as a String, as the spinners store it with
 * the names in String arrays ("0" stands for "no city chosen").
 */
public class City implements Serializable {

    @SerializedName("cityId")
    private String cityId;

    @SerializedName("name")
    private String name;

    public String getCityId() {
        return cityId;
    }

    public String getName() {
        return name;
    }
}
