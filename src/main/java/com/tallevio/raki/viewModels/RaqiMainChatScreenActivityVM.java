/*
 * Runs one chat conversation: it joins a dialog, shows its history and live messages, sends new
 * ones and logs out on back. The constructor reads sender details, an ad id and the dialog from
 * the intent, then sets the title, callbacks, message adapter and input. If chat is already online
 * it joins right away. Otherwise it signs in with a stored phone, logs into chat with the session
 * token, then joins. Joining, whether it succeeds or fails, registers the message listener and
 * loads history, and that load dismisses the progress bar. Each sent message also triggers a
 * backend push notification.
 */
package com.tallevio.raki.viewModels;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.quickblox.auth.session.QBSessionManager;
import com.quickblox.chat.exception.QBChatException;
import com.quickblox.chat.listeners.QBChatDialogMessageListener;
import com.quickblox.chat.model.QBChatDialog;
import com.quickblox.chat.model.QBChatMessage;
import com.quickblox.chat.model.QBDialogType;
import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.messages.model.QBEvent;
import com.quickblox.messages.services.QBPushManager;
import com.quickblox.users.model.QBUser;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.tallevio.raki.R;
import com.tallevio.raki.ShifaaApp;
import com.tallevio.raki.databinding.ActivityRaqiMainChatScreenBinding;
import com.tallevio.raki.models.ChatNotification;
import com.tallevio.raki.models.ResponseModel;
import com.tallevio.raki.models.User;
import com.tallevio.raki.models.chat.Author;
import com.tallevio.raki.models.chat.ChatModel;
import com.tallevio.raki.models.chat.Message;
import com.tallevio.raki.utilities.MyProgressBar;
import com.tallevio.raki.utilities.SharedPref;
import com.tallevio.raki.views.activities.RaqiMainChatScreenActivity;

import io.reactivex.functions.Consumer;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RaqiMainChatScreenActivityVM {
    private static final String TAG = "RaqiMainChatScreenActivityVM";
    private ActivityRaqiMainChatScreenBinding activityRaqiMainChatScreenBinding;
    private RaqiMainChatScreenActivity activity;
    private Context mContext;
    private ChatModel chatModel;
    private MyProgressBar myProgressBar;
    private String senderName;
    private int senderId;
    private int senderType;
    private int adID;
    private QBChatDialog chatDialogMain;
    private MessagesListAdapter<Message> adapter;
    private User user;
    private List<Message> newList;
    /**
     * total is the adapter's item count at the last load-more and history is the size of the last
     * history batch; load-more reloads only while total is below history.
     */
    private int total = 0;
    private int history = 0;
    private QBEntityCallback<Void> chatLogoutCallback;
    private QBEntityCallback<QBUser> signInCallback;
    private QBEntityCallback loginToChatCallBack;
    private QBEntityCallback<QBChatDialog> createPrivateDialogCallback;
    private QBEntityCallback joinDialogCallback;
    private QBEntityCallback<ArrayList<QBChatMessage>> loadHistoryCallback;
    private QBChatDialogMessageListener messageCallback;
    private QBEntityCallback<QBEvent> sendPushCallBack;
    private QBPushManager.QBSubscribeListener pushCallBack;

    public RaqiMainChatScreenActivityVM(RaqiMainChatScreenActivity activity) {
        activityRaqiMainChatScreenBinding = activity.activityRaqiMainChatScreenBinding;
        this.activity = activity;
        this.mContext = activity;
        chatModel = new ChatModel();
        myProgressBar = new MyProgressBar(activity);
        myProgressBar.setCancelable(false);
        // Shown before any network step; it is dismissed by the history callbacks, a sign-in
        // error, or a push response.
        myProgressBar.show();
        senderName = activity.getIntent().getStringExtra("senderName");
        senderId = activity.getIntent().getIntExtra("senderId", 0);
        senderType = activity.getIntent().getIntExtra("senderType", 0);
        // Defaults to 0 when absent; it is only used in the push notification parameters.
        adID = activity.getIntent().getIntExtra("adID", 0);

        // The dialog arrives serialized under EXTRA_DIALOG, as put by the dialog list screen's
        // click listener.
        chatDialogMain = (QBChatDialog) activity.getIntent().getSerializableExtra("EXTRA_DIALOG");
        user = ((ShifaaApp)activity.getApplication()).user;
        messageCallback = null;

        // Both branches run the same setup first because the callbacks must exist before any
        // request is handed them; they differ only in whether a sign-in has to come before the
        // join.
        if (isUserOnline()) {
            changeTopBarTitle();
            initCallback();
            setAdapter();
            initInputView();
            joinDialog(chatDialogMain);
        } else {
            changeTopBarTitle();
            initCallback();
            setAdapter();
            initInputView();
            QBUser user = new QBUser();
            // The stored phone value is used as both login and password.
            user.setLogin(SharedPref.getString(activity, "user_pref_phone"));
            user.setPassword(SharedPref.getString(activity, "user_pref_phone"));

            chatModel.signIn(user, signInCallback);
        }
    }

    private void changeTopBarTitle() {
        activityRaqiMainChatScreenBinding.chatTitleTV.setText(senderName);
    }

    public void actionHandler(View view) {
        logoutFromChat(chatLogoutCallback);
    }

    private void initCallback() {
        signInCallback = new QBEntityCallback<QBUser>() {
            @Override
            public void onSuccess(QBUser qbUser, Bundle bundle) {
                // Chat login uses the user's id with the current REST session token as the
                // password.
                String token = QBSessionManager.getInstance().getToken();
                QBUser user = new QBUser();
                user.setId(qbUser.getId());
                user.setPassword(token);
                chatModel.loginToChat(user, loginToChatCallBack);
            }

            @Override
            public void onError(QBResponseException e) {
                e.printStackTrace();
                myProgressBar.dismiss();
                Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        };
        // Success and error both go on to join, so a chat login failure is printed and the flow
        // continues anyway.
        loginToChatCallBack = new QBEntityCallback() {
            @Override
            public void onSuccess(Object o, Bundle bundle) {
                joinDialog(chatDialogMain);
            }

            @Override
            public void onError(QBResponseException e) {
                e.printStackTrace();
                joinDialog(chatDialogMain);
            }
        };
        createPrivateDialogCallback = new QBEntityCallback<QBChatDialog>() {
            @Override
            public void onSuccess(QBChatDialog qbChatDialog, Bundle bundle) {
                chatModel.initDialogForChat(qbChatDialog);
                joinChat(qbChatDialog, joinDialogCallback);
            }

            @Override
            public void onError(QBResponseException e) {
                e.printStackTrace();
            }
        };
        joinDialogCallback = new QBEntityCallback() {
            @Override
            public void onSuccess(Object o, Bundle bundle) {
                chatModel.initDialogForChat(chatDialogMain);
                initMessageListener(chatDialogMain);
                loadHistory(chatDialogMain, loadHistoryCallback);
            }

            // Mirrors onSuccess, so the listener and history load are set up even when joining
            // fails.
            @Override
            public void onError(QBResponseException e) {
                chatModel.initDialogForChat(chatDialogMain);
                initMessageListener(chatDialogMain);
                loadHistory(chatDialogMain, loadHistoryCallback);
            }
        };
        loadHistoryCallback = new QBEntityCallback<ArrayList<QBChatMessage>>() {
            @Override
            public void onSuccess(ArrayList<QBChatMessage> qbChatMessages, Bundle bundle) {
                myProgressBar.dismiss();
                if (qbChatMessages != null) {
                    // history holds this batch's size, which the load-more check compares against
                    // the adapter's item count.
                    history = qbChatMessages.size();
                    // The true flag asks ChatKit to reverse the batch before appending it.
                    adapter.addToEnd(convertToMessage(qbChatMessages), true);
                }
            }

            @Override
            public void onError(QBResponseException e) {
                e.printStackTrace();
                myProgressBar.dismiss();
                Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
            }
        };
        messageCallback = new QBChatDialogMessageListener() {
            String messsage;

            @Override
            public void processMessage(String s, QBChatMessage qbChatMessage, Integer integer) {
                // In a public group, messages from others are prefixed with their name, as in
                // "<name> : hello", while the user's own messages show the body only. Every other
                // dialog type shows the body only.
                if (chatDialogMain.getType().getCode() == QBDialogType.PUBLIC_GROUP.getCode()) {
                    if (qbChatMessage.getProperty("senderName").toString().equals(senderName)) {
                        messsage = qbChatMessage.getBody();
                    } else {
                        messsage = qbChatMessage.getProperty("senderName").toString() + " : " + qbChatMessage.getBody();
                    }
                } else {
                    messsage = qbChatMessage.getBody();
                }
                // dateSent is in seconds and is multiplied by 1000 to get milliseconds, so 60
                // becomes 60000. Every message gets the fixed id "5", and the true flag scrolls
                // the list to the new item.
                adapter.addToStart(new Message("5", new Author(qbChatMessage.getProperty("senderId").toString(), qbChatMessage.getProperty("senderName").toString(), null, true), messsage, new Date(new java.sql.Timestamp((qbChatMessage.getDateSent()) * 1000L).getTime())), true);
            }

            @Override
            public void processError(String s, QBChatException e, QBChatMessage qbChatMessage, Integer integer) {
                e.printStackTrace();
            }
        };
        sendPushCallBack = new QBEntityCallback<QBEvent>() {
            @Override
            public void onSuccess(QBEvent qbEvent, Bundle bundle) {
                Log.d("push", "success");
            }

            @Override
            public void onError(QBResponseException e) {
                Log.d("push", e.getMessage());
            }
        };
        pushCallBack = new QBPushManager.QBSubscribeListener() {
            @Override
            public void onSubscriptionCreated() {
                Log.d("success", "onSubscriptionCreated");
            }

            @Override
            public void onSubscriptionError(Exception e, int i) {
                Log.d("error", "onSubscriptionError" + e);
                // A non-negative code is logged as a Google Play services error.
                if (i >= 0) {
                    Log.d("error", "Google play service exception" + i);
                }
                Log.d("error", "onSubscriptionError " + e.getMessage());
            }

            @Override
            public void onSubscriptionDeleted(boolean b) {

            }
        };
        chatLogoutCallback = new QBEntityCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid, Bundle bundle) {
                activity.finish();
            }

            @Override
            public void onError(QBResponseException e) {
                Log.d("logout", "problem in logout");
            }
        };
    }


    /**
     * Starts the chat screen with no extras, so the constructor's int extras fall back to 0.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RaqiMainChatScreenActivity.class);
        context.startActivity(intent);
    }

    private void joinChat(QBChatDialog qbChatDialog, QBEntityCallback joinDialogCallback) {
        // chatDialogMain is replaced so that later callbacks act on the dialog being joined.
        chatDialogMain = qbChatDialog;
        chatModel.joinGroup(chatDialogMain, joinDialogCallback);
    }

    private void loadHistory(QBChatDialog qbChatDialog, QBEntityCallback<ArrayList<QBChatMessage>> loadHistoryCallback) {
        chatModel.loadHistory(qbChatDialog, loadHistoryCallback);
    }

    private void setAdapter() {
        MessagesListAdapter.HoldersConfig holdersConfig = new MessagesListAdapter.HoldersConfig();
        holdersConfig.setIncomingLayout(R.layout.item_custom_incoming_message);
        holdersConfig.setOutcomingLayout(R.layout.item_custom_outcoming_message);
        // ChatKit treats messages whose author id equals this sender id as outgoing; null means no
        // image loader.
        adapter = new MessagesListAdapter<Message>(String.valueOf(senderId), holdersConfig, null);
        adapter.setLoadMoreListener(new MessagesListAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // For example, if history was 30 and the adapter shows 20 items, the list is
                // cleared and the whole history is reloaded. At 30 or more nothing happens.
                total = adapter.getItemCount();
                if (total < history) {
                    adapter.clear();
                    loadHistory(chatDialogMain, loadHistoryCallback);
                }
            }
        });
        activityRaqiMainChatScreenBinding.messages.setAdapter(adapter);
    }

    private List<Message> convertToMessage(List<QBChatMessage> qbChatMessageList) {
        newList = new ArrayList<>();
        String message = null;
        // Each message is converted on its own; one that throws, such as one lacking a senderName
        // property, is printed and skipped without dropping the rest.
        for (int i = 0; i < qbChatMessageList.size(); i++) {
            try {
                if (chatDialogMain.getType().getCode() == QBDialogType.PUBLIC_GROUP.getCode()) {
                    if (qbChatMessageList.get(i).getProperty("senderName").toString().equals(senderName)) {
                        message = qbChatMessageList.get(i).getBody();
                    } else {
                        message = qbChatMessageList.get(i).getProperty("senderName").toString() + " : " + qbChatMessageList.get(i).getBody();
                    }
                } else {
                    message = qbChatMessageList.get(i).getBody();
                }
                newList.add(new Message("5", new Author(qbChatMessageList.get(i).getProperty("senderId").toString(), qbChatMessageList.get(i).getProperty("senderName").toString(), null, true), message, new Date(new java.sql.Timestamp((qbChatMessageList.get(i).getDateSent()) * 1000L).getTime())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return newList;
    }

    private void initInputView() {
        activityRaqiMainChatScreenBinding.input.setInputListener(new MessageInput.InputListener() {
            @Override
            public boolean onSubmit(CharSequence charSequence) {
                // The trimmed text is sent. On failure a toast is shown and false is returned,
                // which tells ChatKit to keep the input instead of clearing it.
                if (!chatModel.sendMessage(chatDialogMain, charSequence.toString().trim(), senderName, String.valueOf(senderId), String.valueOf(senderType))) {
                    Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                    return false;
                }
                // The push is sent only after a successful send, and it carries the untrimmed
                // text.
                sendPushNotification(sendPushCallBack, senderName, charSequence.toString(), chatDialogMain, chatDialogMain.getUserId());
                return true;
            }
        });
    }

    private void initMessageListener(QBChatDialog qbChatDialog) {
        chatModel.addMessageListener(qbChatDialog, messageCallback);
    }

    private void sendPushNotification(QBEntityCallback<QBEvent> sendPushCallBack, String senderName, String message, QBChatDialog chatDialogMain, int adminID) {
        try {
            ChatNotification chatNotification = new ChatNotification();
            // The parameters combine the user's phone and password, the dialog's senderType and
            // userIdSender custom fields, the dialog name, the GROUP type code and adID. Any
            // exception while building or sending them is caught and printed below.
            ChatNotification.ChatNotificationParams params = chatNotification.new ChatNotificationParams(user.getTel(), user.getPassword(), chatDialogMain.getCustomData().getInteger("senderType"),
                    chatDialogMain.getCustomData().getInteger("userIdSender"), this.chatDialogMain.getName(), QBDialogType.GROUP.getCode(), adID);
            chatNotification.sendChatNotification(new Consumer<ResponseModel>() {
                @Override
                public void accept(ResponseModel responseModel) throws Exception {
                    try {
                        // The progress bar is also dismissed when the push response arrives.
                        myProgressBar.dismiss();
                        responseModel.getResultNum();
                    } catch (Exception exception) {
                        Log.e(TAG, "accept: MSG" + exception.getMessage());
                    }
                }
            }, params);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void joinDialog(QBChatDialog qbChatDialog) {
        // The dialog is initialised before joining, and joinDialogCallback initialises it again
        // afterwards.
        chatModel.initDialogForChat(qbChatDialog);
        joinChat(qbChatDialog, joinDialogCallback);
    }

    private void logoutFromChat(QBEntityCallback<Void> chatLogoutCallback) {
        chatModel.logout(chatLogoutCallback);
    }

    /**
     * Checked once in the constructor to decide whether sign-in must come before joining.
     */
    private Boolean isUserOnline() {
        return chatModel.checkOnline();
    }
}
