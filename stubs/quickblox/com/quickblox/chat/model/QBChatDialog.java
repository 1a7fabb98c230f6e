// Stand-in for the QuickBlox Android SDK (not served here): only the members the app calls.
package com.quickblox.chat.model;

import com.quickblox.chat.QBChatService;
import com.quickblox.chat.listeners.QBChatDialogMessageListener;
import com.quickblox.core.LocalServer;
import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smackx.muc.DiscussionHistory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * A dialog as the server gives it to one user. Chat calls (join, sendMessage, listeners) go to the
 * stored dialog with the same id, so a copy (e.g. deserialized from an Intent) reaches it too.
 */
public class QBChatDialog implements Serializable {
    private String dialogId;
    private String name;
    private QBDialogType type;
    private ArrayList<Integer> occupantsIds = new ArrayList<>();
    private QBDialogCustomData customData;
    private Integer userId;
    private Date createdAt;
    private String lastMessage;
    private long lastMessageDateSent;
    private Integer unreadMessageCount = 0;
    private transient QBChatService chatService;

    public String getDialogId() {
        return dialogId;
    }

    public void setDialogId(String dialogId) {
        this.dialogId = dialogId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public QBDialogType getType() {
        return type;
    }

    public void setType(QBDialogType type) {
        this.type = type;
    }

    public List<Integer> getOccupants() {
        return occupantsIds;
    }

    public void setOccupantsIds(List<Integer> occupantsIds) {
        this.occupantsIds = new ArrayList<>(occupantsIds);
    }

    public QBDialogCustomData getCustomData() {
        return customData;
    }

    public void setCustomData(QBDialogCustomData customData) {
        this.customData = customData;
    }

    /** QuickBlox id of the creator. */
    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    /** Seconds since the epoch; 0 when the dialog has no message. */
    public long getLastMessageDateSent() {
        return lastMessageDateSent;
    }

    public void setLastMessageDateSent(long lastMessageDateSent) {
        this.lastMessageDateSent = lastMessageDateSent;
    }

    /** Messages from others that the requesting user has not loaded yet. */
    public Integer getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(Integer unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    /** Binds this object to the chat connection, which join and sendMessage use. */
    public void initForChat(QBChatService chatService) {
        this.chatService = chatService;
    }

    private boolean connected() {
        return chatService != null && chatService.isLoggedIn();
    }

    /** Enters the dialog's room as the chat user. */
    public void join(DiscussionHistory history, QBEntityCallback callback) {
        QBResponseException error = null;
        if (!connected()) {
            error = new QBResponseException("Dialog is not initialized for chat or chat is not logged in");
        } else {
            try {
                LocalServer.join(dialogId);
            } catch (QBResponseException e) {
                error = e;
            }
        }
        LocalServer.deliver(callback, null, error);
    }

    /** Sends as the chat user: the server stores it (when saved to history) and hands it to every listener of the dialog. */
    public void sendMessage(QBChatMessage message) throws SmackException.NotConnectedException {
        if (!connected()) {
            throw new SmackException.NotConnectedException("Dialog is not initialized for chat or chat is not logged in");
        }
        LocalServer.send(dialogId, message);
    }

    public void addMessageListener(QBChatDialogMessageListener listener) {
        LocalServer.addListener(dialogId, listener);
    }

    public void removeMessageListrener(QBChatDialogMessageListener listener) {
        LocalServer.removeListener(dialogId, listener);
    }

    /** Ids of the users now in the dialog's room. */
    public Collection<Integer> requestOnlineUsers() throws XMPPException.XMPPErrorException,
            SmackException.NotConnectedException, SmackException.NoResponseException {
        if (!connected()) {
            throw new SmackException.NotConnectedException("Dialog is not initialized for chat or chat is not logged in");
        }
        return LocalServer.onlineUsers(dialogId);
    }
}
