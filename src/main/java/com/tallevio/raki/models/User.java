package com.tallevio.raki.models;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.Gson;
import com.tallevio.raki.BR;
import com.tallevio.raki.ShifaaApp;
import com.tallevio.raki.models.chat.ChatModel;
import com.tallevio.raki.utilities.SharedPref;

/**
 * The logged-in user, as the login request returns it. One instance is shared by the whole app;
 * it is kept in the shared preferences so that a new start finds it again. A guest is a user with
 * type 0.
 */
public class User extends BaseObservable {
    private static final String PREF_USER = "user_pref_user";
    public static final String PREF_PHONE = "user_pref_phone";
    public static final String PREF_USER_ID = "user_pref_user_id";

    // agent or raqi record id
    private int id;
    // account id
    private int userId;
    // 1 agent, 2 raqi
    private int userType;
    private String name;
    private String email;
    private String tel;
    private String password;
    private int cityId;
    private int quickbloxId;
    private transient ChatModel chatModel;

    /**
     * The application holds the one instance, so a new process starts from what was saved.
     */
    public static User getInstance() {
        ShifaaApp app = ShifaaApp.getInstance();
        if (app.user == null) {
            String saved = SharedPref.getString(app, PREF_USER);
            app.user = saved == null ? new User() : new Gson().fromJson(saved, User.class);
        }
        return app.user;
    }

    public static void setmUser(User user) {
        ShifaaApp.getInstance().user = user;
    }

    public void login(Context context) {
        SharedPref.putBoolean(context, SharedPref.PREF_IS_lOGGING, true);
        updateUserAgentData(context);
    }

    public void updateUserAgentData(Context context) {
        SharedPref.putString(context, PREF_USER, new Gson().toJson(this));
        SharedPref.putString(context, PREF_PHONE, tel);
        SharedPref.putInt(context, PREF_USER_ID, userId);
    }

    public boolean isLoggedIn(Context context) {
        return SharedPref.getBoolean(context, SharedPref.PREF_IS_lOGGING);
    }

    public static void logout(Context context) {
        SharedPref.clear(context);
        setmUser(new User());
    }

    public ChatModel getChatModel() {
        if (chatModel == null) {
            chatModel = new ChatModel();
        }
        return chatModel;
    }

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(BR.email);
    }

    @Bindable
    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
        notifyPropertyChanged(BR.tel);
    }

    public String getPassword() {
        return password;
    }

    public int getCityId() {
        return cityId;
    }

    public int getQuickbloxId() {
        return quickbloxId;
    }

    public void setQuickbloxId(int quickbloxId) {
        this.quickbloxId = quickbloxId;
    }
}
