package com.tallevio.raki.models.chat;

import com.quickblox.chat.model.QBChatDialog;
import com.quickblox.chat.model.QBDialogCustomData;
import com.stfalcon.chatkit.commons.models.IDialog;

import java.util.ArrayList;

/**
 * A conversation as a dialogs list shows it, keeping the QuickBlox dialog and its custom data it
 * was made from.
 */
public class Dialog implements IDialog<Message> {
    private String id;
    private String dialogName;
    private String dialogPhoto;
    private ArrayList<Author> users;
    private Message lastMessage;
    private int unreadCount;
    private QBChatDialog qbChatDialog;
    private QBDialogCustomData customData;

    public Dialog(String id, String dialogName, String dialogPhoto, ArrayList<Author> users, Message lastMessage,
                  int unreadCount, QBChatDialog qbChatDialog, QBDialogCustomData customData) {
        this.id = id;
        this.dialogName = dialogName;
        this.dialogPhoto = dialogPhoto;
        this.users = users;
        this.lastMessage = lastMessage;
        this.unreadCount = unreadCount;
        this.qbChatDialog = qbChatDialog;
        this.customData = customData;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getDialogPhoto() {
        return dialogPhoto;
    }

    @Override
    public String getDialogName() {
        return dialogName;
    }

    @Override
    public ArrayList<Author> getUsers() {
        return users;
    }

    @Override
    public Message getLastMessage() {
        return lastMessage;
    }

    @Override
    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;
    }

    @Override
    public int getUnreadCount() {
        return unreadCount;
    }
}
