// Stand-in for ChatKit's IUser (com.stfalcon.chatkit), written from the app's callers: the author
// of a message. getId() is compared with the adapter's senderId to tell outgoing messages.
package com.stfalcon.chatkit.commons.models;

public interface IUser {
    String getId();

    String getAvatar();
}
