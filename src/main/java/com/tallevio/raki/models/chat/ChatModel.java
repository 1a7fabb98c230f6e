/*
 * Wraps the QuickBlox SDK for users, chat dialogs, messages, push notifications and file upload. A
 * user is created or signed in over REST, and the chat login then opens the XMPP connection that
 * sending, joining and online-user queries need. Dialogs are created with custom data of class
 * "occupantData", which getDialogFilterByAttribute later matches to find them by a stored field
 * such as advertId. Messages carry sender name, id and type as properties so receivers can show
 * who sent them. The only shared state is the SDK's chat service singleton, whose login state
 * decides what logout and checkOnline report.
 */
package com.tallevio.raki.models.chat;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.quickblox.chat.QBChatService;
import com.quickblox.chat.QBRestChatService;
import com.quickblox.chat.listeners.QBChatDialogMessageListener;
import com.quickblox.chat.model.QBAttachment;
import com.quickblox.chat.model.QBChatDialog;
import com.quickblox.chat.model.QBChatMessage;
import com.quickblox.chat.model.QBDialogCustomData;
import com.quickblox.chat.model.QBDialogType;
import com.quickblox.chat.request.QBMessageGetBuilder;
import com.quickblox.content.QBContent;
import com.quickblox.content.model.QBFile;
import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.QBProgressCallback;
import com.quickblox.core.helper.StringifyArrayList;
import com.quickblox.core.request.QBRequestGetBuilder;
import com.quickblox.messages.QBPushNotifications;
import com.quickblox.messages.model.QBEnvironment;
import com.quickblox.messages.model.QBEvent;
import com.quickblox.messages.model.QBNotificationType;
import com.quickblox.users.QBUsers;
import com.quickblox.users.model.QBUser;
import com.tallevio.raki.ShifaaApp;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smackx.muc.DiscussionHistory;

/**
 * Thin wrapper over the QuickBlox SDK. Every call is asynchronous and reports through the callback
 * passed in, except the send methods, which return whether the message was sent, and a logout
 * without a chat login, which reports at once.
 */
public class ChatModel implements Serializable {
    /**
     * Only the accessors below read or write login and pass; no method in this class uses them.
     */
    private String login;
    private String pass;
    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }


    /**
     * Register
     */
    public void signUp(String login,String pass, String email, String mobileNumber, String userName, QBEntityCallback<QBUser> callback) {
        // The login and password go into the QBUser; phone, full name and email are attached
        // before the asynchronous sign-up call.
        QBUser qbUser = new QBUser(login,pass);
        qbUser.setPhone(mobileNumber);
        qbUser.setFullName(userName);
        qbUser.setEmail(email);
        QBUsers.signUp(qbUser).performAsync(callback);
    }


    /**
     * Sign IN Rest API
     */
    public void signIn(QBUser user, QBEntityCallback<QBUser> callback) {
        QBUsers.signIn(user).performAsync(callback);
    }


    /**
     * Login XMPP Connection
     */
    public void loginToChat(QBUser user, QBEntityCallback callback) {
        // Opens the XMPP chat session on the SDK's chat service singleton, which checkOnline and
        // logout later query.
        QBChatService.getInstance().login(user,callback);
    }

    public void logout( QBEntityCallback<Void> callback){

        // When the chat is not logged in, there is nothing to end: the callback is told so at once.
        if (!QBChatService.getInstance().isLoggedIn()) {
            callback.onSuccess(null, null);
            return;
        }
        QBChatService.getInstance().logout(callback);
    }


    /**
     * Create Dialog
     */
    public void createPrivateDialog(int opponentID, QBEntityCallback<QBChatDialog> callback , String dialogTitle,String occupantName,String senderName,String userType,String userIdSender) {
        // The opponent is the only id put in the occupant list, and the dialog is created as GROUP
        // type, not a one-to-one type.
        ArrayList<Integer> occupantIdsList = new ArrayList<Integer>();
        occupantIdsList.add(opponentID);
        QBChatDialog dialog = new QBChatDialog();
        dialog.setName(dialogTitle);
        dialog.setType(QBDialogType.GROUP);
        dialog.setOccupantsIds(occupantIdsList);

        // This custom data class name is the one getDialogFilterByAttribute matches with
        // data[class_name], so dialogs made here can be found by any of these fields.
        QBDialogCustomData dialogCustomData = new QBDialogCustomData("occupantData");
        dialogCustomData.putString("occupantName",occupantName);
        dialogCustomData.putString("senderName",senderName);
        dialogCustomData.putString("senderType",userType);
        dialogCustomData.putString("userIdSender",userIdSender);
        dialog.setCustomData(dialogCustomData);

        QBRestChatService.createChatDialog(dialog).performAsync(callback);
    }

    /**
     * Same as createPrivateDialog, but it also stores advertId so dialogs about one advert can be
     * found with getDialogFilterByAttribute.
     */
    public void createAdsPrivateDialog(int opponentID, QBEntityCallback<QBChatDialog> callback , String dialogTitle, String occupantName, String senderName, String advertId, String userType,String userIdSender) {
        ArrayList<Integer> occupantIdsList = new ArrayList<Integer>();
        occupantIdsList.add(opponentID);
        QBChatDialog dialog = new QBChatDialog();
        dialog.setName(dialogTitle);
        dialog.setType(QBDialogType.GROUP);
        dialog.setOccupantsIds(occupantIdsList);
        QBDialogCustomData dialogCustomData = new QBDialogCustomData("occupantData");
        dialogCustomData.putString("occupantName",occupantName);
        dialogCustomData.putString("senderName",senderName);
        dialogCustomData.putString("advertId",advertId);
        dialogCustomData.putString("senderType",userType);
        dialogCustomData.putString("userIdSender",userIdSender);
        dialog.setCustomData(dialogCustomData);
        QBRestChatService.createChatDialog(dialog).performAsync(callback);
    }

    /**
     * Public dialogs take a caller-supplied occupant list and store only occupantName and
     * senderName, with no sender type or sender id.
     */
    public void createPublicDialog(QBEntityCallback<QBChatDialog> callback , String dialogTitle,String occupantName,String senderName,List<Integer> occupantIds) {
        QBChatDialog dialog = new QBChatDialog();
        dialog.setName(dialogTitle);
        dialog.setOccupantsIds(occupantIds);
        dialog.setType(QBDialogType.PUBLIC_GROUP);

        QBDialogCustomData dialogCustomData = new QBDialogCustomData("occupantData");
        dialogCustomData.putString("occupantName",occupantName);
        dialogCustomData.putString("senderName",senderName);
        dialog.setCustomData(dialogCustomData);
        QBRestChatService.createChatDialog(dialog).performAsync(callback);
    }



    /**
     * This is the public-group counterpart of createAdsPrivateDialog: it adds advertId to the
     * custom data but leaves out senderType and userIdSender.
     */
    public void createAdsPublicDialog(QBEntityCallback<QBChatDialog> callback , String dialogTitle, String occupantName, String senderName, String advertId, List<Integer> occupantIds) {
        QBChatDialog dialog = new QBChatDialog();
        dialog.setName(dialogTitle);
        dialog.setType(QBDialogType.PUBLIC_GROUP);
        dialog.setOccupantsIds(occupantIds);

        QBDialogCustomData dialogCustomData = new QBDialogCustomData("occupantData");
        dialogCustomData.putString("occupantName",occupantName);
        dialogCustomData.putString("senderName",senderName);
        dialogCustomData.putString("advertId",advertId);
        dialog.setCustomData(dialogCustomData);
        QBRestChatService.createChatDialog(dialog).performAsync(callback);

    }

    public void initDialogForChat(QBChatDialog dialog) {
        // Binds the dialog to the chat service singleton, so its join, send and listener calls go
        // over this app's XMPP connection.
        dialog.initForChat(QBChatService.getInstance());
    }



    public void joinGroup(QBChatDialog dialog, QBEntityCallback callback)
    {
        // A history limit of 0 stanzas asks the room to replay no past messages on join. Past
        // messages come instead from loadHistory over REST.
        DiscussionHistory history = new DiscussionHistory();
        history.setMaxStanzas(0);
        dialog.join(history,callback);
    }

    public void loadHistory(QBChatDialog dialog,  QBEntityCallback<ArrayList<QBChatMessage>> callback)
    {
        QBMessageGetBuilder history = new QBMessageGetBuilder();
        // At most 500 messages are fetched in one request. A dialog with more returns only one
        // page of them.
        history.setLimit(500);
        QBRestChatService.getDialogMessages(dialog,history).performAsync(callback);
    }
    /**
     * The connection failure goes to the caller here. The overload below catches it and returns
     * false instead.
     */
    public void sendMessage(QBChatDialog dialog, String message) throws SmackException.NotConnectedException {
        QBChatMessage chatMessage = new QBChatMessage();
        chatMessage.setBody(message);
        chatMessage.setSaveToHistory(true);
        // The send time is in whole seconds. For example, 1234567 ms divides to 1234 s, and the
        // remainder is dropped by integer division.
        chatMessage.setDateSent(System.currentTimeMillis() / 1000);
        chatMessage.setMarkable(true);

        dialog.sendMessage(chatMessage);
    }
    public void addMessageListener(QBChatDialog dialog, QBChatDialogMessageListener listener)
    {
        // The listener stays on the dialog until removeMessageListrener is called with the same
        // instance.
        dialog.addMessageListener(listener);
    }
    public void removeMessageListrener(QBChatDialog dialog, QBChatDialogMessageListener listener)
    {
        dialog.removeMessageListrener(listener);
    }

    public void getDialogWithName(String dialogName, QBEntityCallback<ArrayList<QBChatDialog>> callback)
    {
        QBRequestGetBuilder requestBuilder = new QBRequestGetBuilder();
        // The rule matches the dialog name exactly, and at most 100 matching dialogs are returned.
        requestBuilder.setLimit(100);
        requestBuilder.addRule("name", "eq", dialogName);
        QBRestChatService.getChatDialogs(null, requestBuilder).performAsync(callback);
    }

    public Boolean checkOnline()
    {
        // This reflects only the XMPP login state, not whether the REST session is valid.
        return QBChatService.getInstance().isLoggedIn();
    }

    /** Returns whether the message was sent: false when the chat connection is down. */
    public boolean sendMessage(QBChatDialog dialog, String message,String senderName,String senderId,String currentUserType) {
        QBChatMessage chatMessage = new QBChatMessage();
        chatMessage.setBody(message);
        chatMessage.setSaveToHistory(true);
        chatMessage.setDateSent(System.currentTimeMillis() / 1000);
        chatMessage.setMarkable(true);
        // These properties travel with the message so receivers can read the sender's name, id and
        // type without another lookup.
        chatMessage.setProperty("senderName",senderName);
        chatMessage.setProperty("senderId",senderId);
        chatMessage.setProperty("senderType",currentUserType);
        try {
            dialog.sendMessage(chatMessage);
            return true;
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void sendPushNotification(QBEntityCallback<QBEvent> callback, int currentUserID, String senderName, String message, QBChatDialog dialog){
        // The callback is invoked only when a push event is actually created. If no other user is
        // online, or the online query fails, only a log line is written.
        Collection<Integer> onlineUsers = null;
        StringifyArrayList<Integer> users = new StringifyArrayList<Integer>();

        try {
            // This query asks the chat room which occupants are online, so it needs a live, joined
            // connection. On any of the three exceptions, onlineUsers stays null and the else
            // branch logs.
            onlineUsers = dialog.requestOnlineUsers();
        } catch (XMPPException.XMPPErrorException e) {
            e.printStackTrace();
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        } catch (SmackException.NoResponseException e) {
            e.printStackTrace();
        }
        if (onlineUsers != null && !onlineUsers.isEmpty()) {
            // Collection has only remove(Object), so the int is boxed and the element equal to the
            // id is removed. For example, online users {5, 7} with current id 5 leave {7}, while
            // {5} alone leaves nothing and is logged.
            onlineUsers.remove(currentUserID);
            users.addAll(onlineUsers);
            if (users.isEmpty()) {
                Log.d("push","no user online to send");
            } else {
                QBEvent event = new QBEvent();
                event.setUserIds(users);
                // A debuggable build sends to the development push environment, a released one to production.
                boolean debuggable = (ShifaaApp.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                event.setEnvironment(debuggable ? QBEnvironment.DEVELOPMENT : QBEnvironment.PRODUCTION);
                event.setNotificationType(QBNotificationType.PUSH);
                // The push text is "sender: message", and it goes only to users who were online in
                // this dialog.
                event.setMessage(senderName + ": " + message);
                QBPushNotifications.createEvent(event).performAsync(callback);
            }
        } else {
            Log.d("push","no online users to send push");
        }
    }


    /**
     * A limit of 20 with skip 40 returns dialogs 41 to 60.
     */
    public void getDialog(QBEntityCallback<ArrayList<QBChatDialog>> callback,int limit,int skip){
        QBRequestGetBuilder requestBuilder = new QBRequestGetBuilder();
        requestBuilder.setLimit(limit);
        requestBuilder.setSkip(skip);
        QBRestChatService.getChatDialogs(null, requestBuilder).performAsync(callback);
    }


    public void getDialogFilterByAttribute(QBEntityCallback<ArrayList<QBChatDialog>> callback,int limit,int skip,String attributeName,String attributeValue){
        QBRequestGetBuilder requestBuilder = new QBRequestGetBuilder();
        requestBuilder.setLimit(limit);
        requestBuilder.setSkip(skip);
        // Both rules must hold. For example, attributeName "advertId" with value "12" matches only
        // dialogs whose occupantData custom data has advertId equal to "12".
        requestBuilder.addRule( "data[class_name]", "eq", "occupantData");
        requestBuilder.addRule( "data["+attributeName+"]", "eq", attributeValue);
        QBRestChatService.getChatDialogs(null, requestBuilder).performAsync(callback);
    }


    //////////////////////////////FILE UPLOAD////////////////////////////////

    public void uploadPicture(File file, QBProgressCallback progressCallback,QBEntityCallback<QBFile> callback) {
        // true marks the uploaded file as public and null passes no tags. Progress goes to
        // progressCallback and the resulting QBFile to callback.
        QBContent.uploadFileTask(file, true, null,progressCallback).performAsync(callback);
    }



    /** Returns whether the message was sent: false when the chat connection is down. */
    public boolean sendMessageWithFiles(QBChatDialog dialog, String message,String senderName,String senderId,String filePath) {

        // The filePath is stored as the attachment's URL, so it is expected to be an address
        // receivers can open, such as one from an uploaded QBFile, and the attachment is always
        // typed "image".
        QBAttachment qbAttachment=new QBAttachment("image");
        qbAttachment.setUrl(filePath);
        Collection<QBAttachment> filesURL = new ArrayList<>();
        filesURL.add(qbAttachment);

        QBChatMessage chatMessage = new QBChatMessage();
        chatMessage.setBody(message);
        chatMessage.setSaveToHistory(true);
        chatMessage.setDateSent(System.currentTimeMillis() / 1000);
        chatMessage.setMarkable(true);
        // Unlike the three-property overload of sendMessage, this sets only senderName and
        // senderId and adds no senderType property.
        chatMessage.setProperty("senderName",senderName);
        chatMessage.setProperty("senderId",senderId);

        chatMessage.setAttachments(filesURL);
        try {
            dialog.sendMessage(chatMessage);
            return true;
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            return false;
        }

    }




}
