// Stand-in for the QuickBlox Android SDK (not served here): only the members the app calls.
package com.quickblox.users.model;

import java.io.Serializable;

public class QBUser implements Serializable {
    private Integer id;
    private String login;
    private String password;
    private String phone;
    private String fullName;
    private String email;

    public QBUser() {
    }

    public QBUser(String login, String password) {
        this.login = login;
        this.password = password;
    }

    public Integer getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Phone, full name and email can only be set in this stub, unlike the SDK's QBUser, which also
     * has getters for them.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
