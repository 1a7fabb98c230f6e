// Stand-in for ChatKit's IMessage (com.stfalcon.chatkit), written from the app's callers: a chat
// message as the messages list shows it.
package com.stfalcon.chatkit.commons.models;

import java.util.Date;

public interface IMessage {
    String getText();

    IUser getUser();

    Date getCreatedAt();
}
