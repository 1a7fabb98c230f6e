/*
 * Holds the backend endpoint URLs, two mutable static fields shared across the app, and a helper
 * that picks one color from an image palette. Most URLs are built by joining one of three path
 * prefixes with an action name; for example, LOGIN_POST_URL comes out as the Account prefix
 * followed by "Login". numMessages is the running count that the messaging service increments
 * before each notification it posts.
 */
package com.tallevio.raki.utilities;

import android.graphics.Color;

import androidx.palette.graphics.Palette;

import java.util.Map;

public class Constants {
    /**
     * Each of these prefixes ends with a slash, so the names joined onto them need no leading
     * slash.
     */
    private static final String ACCOUNT = "https://backend.example/api/Account/";
    private static final String AGENT = "https://backend.example/api/Agents/";
    private static final String RAQI = "https://backend.example/api/Roqat/";

    public static final String LOGIN_POST_URL = ACCOUNT + "Login";
    public static final String GET_NOTIFICATION_URL = ACCOUNT + "GetAllNotification";
    public static final String PUT_VIEW_NOTIFICATION_URL = ACCOUNT + "ViewNotification";
    public static final String CONTACT_US_URL = ACCOUNT + "ContactUs";
    public static final String CITIES_GET_URL = ACCOUNT + "GetAllCities";
    public static final String FORGOT_PASS_URL = ACCOUNT + "ForgotPassword";
    public static final String UPDATE_DEVICE_TOKEN_URL = ACCOUNT + "UpdateDeviceToken";
    /**
     * This path sits under the Account prefix, not a separate advertisement prefix.
     */
    public static final String SEND_NOTIFICATION_URL = ACCOUNT + "Advertisment/SendChatNotification";

    public static final String AGENT_SIGNUP_POST_URL = AGENT + "PostAgent";
    public static final String AGENT_NOTIFICATION_GET_URL = AGENT + "AgentNotifications";
    public static final String AGENT_ADS_GET_URL = AGENT + "Ads";
    public static final String AGENT_ADS_DETAILS_URL = AGENT + "Ads/Details";
    public static final String AGENT_AD_POST_URL = AGENT + "PostAd";
    /**
     * A full literal, not built from the Agents prefix, and it has no trailing slash.
     */
    public static final String GET_AGENT_DETAILS_URL = "https://backend.example/api/Agent";
    public static final String AGENT_AGENT_PUT_URL = AGENT + "PutAgent";
    public static final String AGENT_APT_GET_URL = AGENT + "AgentVisits";
    public static final String AGENT_AVAILABLE_VISITS_GET_URL = AGENT + "AvailabeVisits";
    public static final String POST_DIRICT_VISIT_URL = AGENT + "PostDirectVisit";
    public static final String AGENT_POST_PRIVATE_VISIT = AGENT + "PostPrivateVisit";
    public static final String AGENT_ROQATS_GET_URL = AGENT + "Roqats/hasLocation";
    public static final String AGENT_ROQIAT_GET_URL = AGENT + "Roqiat";
    public static final String POST_RAQI_RATE_URL = AGENT + "PostRaqiRating";
    public static final String AGENT_ADS_RATE_URL = AGENT + "RateAds";
    public static final String AGENT_GET_ADS_RATE_URL = AGENT + "GetRating";

    /**
     * A full literal with no trailing slash, separate from the RAQI prefix.
     */
    public static final String RAQI_GET_URL = "https://backend.example/api/Roqat";
    public static final String RAQI_SIGNUP_POST_URL = RAQI + "PostRaqi";
    public static final String RAQI_APT_GET_URL = RAQI + "RaqiVisits";
    public static final String RAQI_PUT_URL = RAQI + "PutRaqi";
    public static final String RAQI_APT_IN_DATE_GET_URL = RAQI + "RaqiVisitsInDate";
    public static final String RAQI_PUT_STATUS_URL = RAQI + "PutVisitStatus";
    public static final String RAQI_COMMENT_URL = RAQI + "GetRaqiEvaluations";
    public static final String RAQI_NOTIFICATION_GET_URL = RAQI + "RaqiNotifications";

    /**
     * Static and mutable, shared by every class that reads or writes it; it holds null until
     * something assigns it.
     */
    public static Map<String, String> data;
    /**
     * Starts at 0 and, on every notification, the messaging service pre-increments it and uses the
     * new value as the badge number.
     */
    public static int numMessages;

    /**
     * Tries the swatches in a fixed order and returns the first one present. The order is vibrant,
     * muted, dark vibrant, light vibrant, light muted, dark muted and dominant. If the palette has
     * none of them, it returns a fixed fallback color.
     */
    public static int getColor(Palette palette){
        Palette.Swatch vibrant = palette.getVibrantSwatch();
        Palette.Swatch darkVibrant = palette.getDarkVibrantSwatch();
        Palette.Swatch muted = palette.getMutedSwatch();
        Palette.Swatch darkMuted = palette.getDarkMutedSwatch();
        Palette.Swatch lightVibrant = palette.getLightVibrantSwatch();
        Palette.Swatch lightMuted = palette.getLightMutedSwatch();
        Palette.Swatch dominant = palette.getDominantSwatch();
        if (vibrant != null) {
            return vibrant.getRgb();
        } else if (muted != null) {
            return muted.getRgb();
        } else if (darkVibrant != null) {
            return darkVibrant.getRgb();
        } else if (lightVibrant != null) {
            return lightVibrant.getRgb();
        } else if (lightMuted != null) {
            return lightMuted.getRgb();
        } else if (darkMuted != null) {
            return darkMuted.getRgb();
        } else if (dominant != null) {
            return dominant.getRgb();
        } else {
            return Color.parseColor("#009688");
        }
    }

}
