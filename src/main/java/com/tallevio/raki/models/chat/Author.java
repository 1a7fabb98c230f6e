package com.tallevio.raki.models.chat;

import com.stfalcon.chatkit.commons.models.IUser;

/**
 * The writer of a chat message, as the messages list shows it. The id is the app user id of the
 * sender (the message's "senderId" property), which the list compares with its own user id.
 */
public class Author implements IUser {
    private String id;
    private String name;
    private String avatar;
    private boolean online;

    public Author(String id, String name, String avatar, boolean online) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.online = online;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }
}
