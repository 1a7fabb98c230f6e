package com.tallevio.raki.models.chat;

import com.quickblox.chat.model.QBChatDialog;
import com.quickblox.chat.model.QBDialogCustomData;

import java.util.ArrayList;

/**
 * A conversation as a dialogs list would show it. Only RaqiDialogListActivityVM.convertToDialog
 * makes one, and nothing calls that (the list shows the QuickBlox dialogs themselves), so it keeps
 * nothing of what it is given.
 */
public class Dialog {

    public Dialog(String id, String dialogName, String dialogPhoto, ArrayList<Author> users, Message lastMessage,
                  int unreadCount, QBChatDialog qbChatDialog, QBDialogCustomData customData) {
    }
}
