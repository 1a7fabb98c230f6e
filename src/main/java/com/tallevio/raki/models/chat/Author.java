package com.tallevio.raki.models.chat;

import com.stfalcon.chatkit.commons.models.IUser;

/**
 * The writer of a chat message, as the messages list shows it. The id is the app user id of the
 * sender (the message's "senderId" property), which the list compares with its own user id. The
 * name and online state are not kept: the list shows neither.
 */
public class Author implements IUser {
    private String id;
    private String avatar;

    public Author(String id, String name, String avatar, boolean online) {
        this.id = id;
        this.avatar = avatar;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }
}
