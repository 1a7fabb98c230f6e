/*
 * A view model for a chat screen that runs the QuickBlox setup as a chain of callbacks. The
 * constructor reads the dialog and sender details from the launching Intent and prepares the
 * ChatKit list and input. If the chat session is not online, it first signs in and logs in to
 * chat. From there the chain is: look up the dialog by name, create it when the lookup returns
 * nothing, join it, attach the message listener and load history. chatDialogMain is the shared
 * state that sending, reloading and listening rely on. The progress bar shown at construction is
 * dismissed when history loads or a push request answers, or it goes away with the screen on
 * errors.
 */
package com.tallevio.raki.viewModels;

import android.annotation.SuppressLint;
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
import com.tallevio.raki.databinding.ActivityPrivateChatScreenBinding;
import com.tallevio.raki.databinding.RaqiAppBarMainBinding;
import com.tallevio.raki.models.ChatNotification;
import com.tallevio.raki.models.Notifications;
import com.tallevio.raki.models.ResponseModel;
import com.tallevio.raki.models.User;
import com.tallevio.raki.models.chat.Author;
import com.tallevio.raki.models.chat.ChatModel;
import com.tallevio.raki.models.chat.Message;
import com.tallevio.raki.utilities.MyProgressBar;
import com.tallevio.raki.utilities.SharedPref;
import com.tallevio.raki.views.activities.PrivateChatScreenActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PrivateChatScreenVM {
    private static final String TAG = "PrivateChatVM";
    PrivateChatScreenActivity activity;
    /**
     * Binding owned by the activity; its messages list and input view are wired in setAdapter and
     * initInputView.
     */
    private ActivityPrivateChatScreenBinding mBinding;
    private MessagesListAdapter<Message> adapter;
    @SuppressLint("StaticFieldLeak")
    private Context mContext;
    private RaqiAppBarMainBinding appBarMainBinding;
    private ChatModel chatModel;
    private String occupantId;
    private String occupantName, senderName;
    private int adsId, raqiId, senderId, senderType;
    /**
     * Adapter item count captured on each load-more event, compared against history.
     */
    private int total = 0;
    /**
     * Size of the most recently loaded history page, used to decide whether a load-more event
     * should reload everything.
     */
    private int history = 0;
    private MyProgressBar myProgressBar;
    private QBChatDialog chatDialogMain;
    private String chatDialogName;
    private User user;
    private QBEntityCallback<Void> chatLogoutCallback;
    private QBEntityCallback<QBUser> signInCallback;
    private QBEntityCallback loginToChatCallBack;
    private QBEntityCallback<QBChatDialog> createPrivateDialogCallback;
    private QBEntityCallback joinDialogCallback;
    QBEntityCallback<ArrayList<QBChatMessage>> loadHistoryCallback;
    QBChatDialogMessageListener messageCallback;
    QBEntityCallback<ArrayList<QBChatDialog>> getChannelByNameCallback;
    QBPushManager.QBSubscribeListener pushCallBack;
    QBEntityCallback<QBEvent> sendPushCallBack;
    List<Message> newList;

    public PrivateChatScreenVM(PrivateChatScreenActivity mContext) {
        this.mContext = mContext;
        mBinding = mContext.activityPrivateChatScreenBinding;
        activity = mContext;
        chatModel = new ChatModel();
        myProgressBar = new MyProgressBar(activity);
        myProgressBar.setCancelable(false);
        // The bar cannot be cancelled by the user, so it blocks the screen until a callback
        // dismisses it.
        myProgressBar.show();
        // Callbacks must exist before any chatModel call below, since each async step hands the
        // next callback along.
        initCallback();
        chatDialogName = activity.getIntent().getStringExtra("dialogName");
        occupantName = activity.getIntent().getStringExtra("raqiName");
        raqiId = activity.getIntent().getIntExtra("raqiId",0);
        occupantId = activity.getIntent().getStringExtra("occupantId");
        senderId = activity.getIntent().getIntExtra("senderId", 0);
        senderType = activity.getIntent().getIntExtra("senderType", 0);
        adsId = activity.getIntent().getIntExtra("adsId", 0);
        senderName = activity.getIntent().getStringExtra("senderName");
        user = ((ShifaaApp) activity.getApplication()).user;
        // Runs after senderId is read, because the adapter uses senderId to decide which messages
        // are outgoing.
        setAdapter();
        initInputView();
        if (isUserOnline()) {
            getChannelByName(chatDialogName);
        } else {
            QBUser qbUser = new QBUser();
            // The stored phone number is used as both login and password for the QuickBlox
            // sign-in.
            qbUser.setLogin(SharedPref.getString(activity, "user_pref_phone"));
            qbUser.setPassword(SharedPref.getString(activity, "user_pref_phone"));
            chatModel.signIn(qbUser, signInCallback);
        }
    }

    public void actionHandler(View view) {
        logoutFromChat(chatLogoutCallback);
    }

    private void initCallback() {
        signInCallback = new QBEntityCallback<QBUser>() {
            @Override
            public void onSuccess(QBUser user, Bundle bundle) {
                // The session token serves as the chat password.
                String userPassword = QBSessionManager.getInstance().getToken();

                // Build the QB user used to log in to chat.
                QBUser qbUser = new QBUser();
                // Only the id from the signed-in user and the session token are carried into chat
                // login.
                qbUser.setId(user.getId());
                qbUser.setPassword(userPassword);


                // call login to chat .
                chatModel.loginToChat(qbUser, loginToChatCallBack);

            }

            @Override
            public void onError(QBResponseException e) {
                e.printStackTrace();
                // Any sign-in failure ends the screen after a short error toast.
                myProgressBar.dismiss();
                Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        };
        loginToChatCallBack = new QBEntityCallback() {
            @Override
            public void onSuccess(Object o, Bundle bundle) {
                getChannelByName(chatDialogName);
            }

            @Override
            public void onError(QBResponseException e) {
                // Chat login failure does not stop the flow; the dialog lookup runs just as on
                // success.
                getChannelByName(chatDialogName);
                e.printStackTrace();
            }
        };
        createPrivateDialogCallback = new QBEntityCallback<QBChatDialog>() {
            @Override
            public void onSuccess(QBChatDialog dialog, Bundle bundle) {
                // A newly created dialog is prepared for chat and then joined; joinChat stores it
                // in chatDialogMain before joining.
                chatModel.initDialogForChat(dialog);
                joinChat(dialog, joinDialogCallback);
            }

            @Override
            public void onError(QBResponseException error) {
                error.printStackTrace();
                myProgressBar.dismiss();
                Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        };
        // Works on chatDialogMain rather than the callback argument, relying on joinChat having
        // set it first.
        joinDialogCallback = new QBEntityCallback() {
            @Override
            public void onSuccess(Object o, Bundle bundle) {
                chatModel.initDialogForChat(chatDialogMain);
                initMessageListener(chatDialogMain);
                loadHistory(chatDialogMain, loadHistoryCallback);
            }

            @Override
            public void onError(QBResponseException e) {
                // A join error takes the same path as success, so the listener is attached and
                // history requested either way.
                chatModel.initDialogForChat(chatDialogMain);
                initMessageListener(chatDialogMain);
                loadHistory(chatDialogMain, loadHistoryCallback);
            }
        };

        loadHistoryCallback = new QBEntityCallback<ArrayList<QBChatMessage>>() {
            @Override
            public void onSuccess(ArrayList<QBChatMessage> messageList, Bundle bundle) {
                // The progress bar is dismissed before the null check, so an empty result still
                // unblocks the screen.
                myProgressBar.dismiss();
                if (messageList != null) {
                    history = messageList.size();
                    // Loaded messages go to the end of the list; in ChatKit's reversed list that
                    // places them above newer ones.
                    adapter.addToEnd(convertToMessage(messageList), true);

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
            @Override
            public void processMessage(String s, QBChatMessage qbChatMessage, Integer integer) {
                // Every live message gets the same id "5", and its author comes from the custom
                // senderId and senderName properties, so a message lacking them throws here.
                adapter.addToStart(new Message("5",
                        new Author(qbChatMessage.getProperty("senderId").toString(),
                                qbChatMessage.getProperty("senderName").toString(), null, true)
                        , qbChatMessage.getBody(), new Date(new java.sql.Timestamp((qbChatMessage.getDateSent()) * 1000L).getTime())), true);
                // Only messages from someone other than the current user's QuickBlox id trigger a
                // notification status update for this dialog name.
                if(qbChatMessage.getSenderId().intValue()!= user.getQuickbloxId()) {
                    Notifications notifications = new Notifications();
                    notifications.updateNotificationStatus(User.getInstance().getTel(),
                            User.getInstance().getPassword(), chatDialogName, new Consumer<ResponseModel>() {
                                @Override
                                public void accept(ResponseModel response) throws Exception {
                                    try {
                                        // The result number is read inside a try so that a missing
                                        // or malformed response is only logged.
                                        response.getResultNum();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            });
                }
            }

            @Override
            public void processError(String s, QBChatException e, QBChatMessage qbChatMessage, Integer integer) {

            }
        };
        getChannelByNameCallback = new QBEntityCallback<ArrayList<QBChatDialog>>() {
            @Override
            public void onSuccess(ArrayList<QBChatDialog> list, Bundle bundle) {
                // A new dialog is created only when the lookup returns an empty list; a non-empty
                // list is scanned in order and the first exact name match is joined.
                if (list.size() > 0) {
                    for (QBChatDialog dialog : list) {
                        if (dialog.getName().equals(chatDialogName)) {
                            chatDialogMain = dialog;
                            joinChat(dialog, joinDialogCallback);
                            // Return after the first match so no other dialog with the same name
                            // is joined.
                            return;
                        }
                    }
                } else {
                    // The current user's type and id are passed as strings for the new dialog's
                    // data.
                    createPrivateDialog(occupantId, createPrivateDialogCallback, occupantName, chatDialogName, senderName,
                            String.valueOf(user.getUserType()), String.valueOf(user.getUserId()));
                }
            }

            @Override
            public void onError(QBResponseException e) {
                e.printStackTrace();
                myProgressBar.dismiss();
                Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                activity.finish();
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
                // A non-negative code is logged separately as a Google Play services error code.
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
                // The screen closes only after a successful logout; on failure it stays open and
                // just logs.
                activity.finish();
            }

            @Override
            public void onError(QBResponseException e) {
                Log.d("logout", "problem in logout");
            }
        };

    }

    /**
     * Starts the activity with no extras, so the constructor's Intent reads give null strings and
     * zero ids.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PrivateChatScreenActivity.class);
        context.startActivity(intent);
    }

    /**
     * Storing the dialog before joining makes it available to joinDialogCallback, which reads
     * chatDialogMain instead of its argument.
     */
    private void joinChat(QBChatDialog dialog, QBEntityCallback callback) {
        chatDialogMain = dialog;
        chatModel.joinGroup(dialog, callback);

    }

    private void loadHistory(QBChatDialog chatDialogMain, QBEntityCallback<ArrayList<QBChatMessage>> callback) {
        chatModel.loadHistory(chatDialogMain, callback);
    }

    private void setAdapter() {
        MessagesListAdapter.HoldersConfig holdersConfig = new MessagesListAdapter.HoldersConfig();
        holdersConfig.setIncomingLayout(R.layout.item_custom_incoming_message);
        holdersConfig.setOutcomingLayout((R.layout.item_custom_outcoming_message));
        // ChatKit shows messages whose author id equals this sender id with the outgoing layout;
        // no image loader is given.
        adapter = new MessagesListAdapter<Message>(String.valueOf(senderId), holdersConfig, null);
        adapter.setLoadMoreListener(new MessagesListAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // If the adapter holds fewer items than the last loaded page, for example 48
                // against 50, the list is cleared and the full history is requested again;
                // otherwise load-more does nothing.
                total = adapter.getItemCount();
                if (total < history) {
                    adapter.clear();
                    loadHistory(chatDialogMain, loadHistoryCallback);
                }
            }
        });
        mBinding.messages.setAdapter(adapter);
    }

    private List<Message> convertToMessage(List<QBChatMessage> qbChatMessageList) {
        // The field is replaced on every call, so it always holds the result of the latest
        // conversion.
        newList = new ArrayList<>();
        for (int i = 0; i < qbChatMessageList.size(); i++) {
            // Each message is converted in its own try, so a message missing senderId or
            // senderName is skipped and the rest still load.
            try {
                newList.add(new Message("5",
                        new Author(qbChatMessageList.get(i).getProperty("senderId").toString(),
                                qbChatMessageList.get(i).getProperty("senderName").toString(), null, true)
                        , qbChatMessageList.get(i).getBody(), new Date(new java.sql.Timestamp((qbChatMessageList.get(i).getDateSent()) * 1000L).getTime())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return newList;
    }

    private void initInputView() {
        mBinding.input.setInputListener(new MessageInput.InputListener() {
            @Override
            public boolean onSubmit(CharSequence input) {
                // The text is trimmed for the chat message, and the user sees a toast when
                // chatModel reports that sending failed.
                if (!chatModel.sendMessage(chatDialogMain, input.toString().trim(), senderName, String.valueOf(senderId), String.valueOf(senderType))) {
                    Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                    // In ChatKit, returning false leaves the typed text in the input so it can be
                    // resent.
                    return false;
                }
                // The push request follows a successful send and receives the untrimmed text.
                sendPushNotification(sendPushCallBack, senderName, input.toString(), chatDialogMain, chatDialogMain.getUserId());
                return true;
            }
        });
    }

    private void initMessageListener(QBChatDialog dialog) {
        chatModel.addMessageListener(dialog, messageCallback);
    }

    private void getChannelByName(String name) {
        chatModel.getDialogWithName(name, getChannelByNameCallback);
    }

    private void sendPushNotification(QBEntityCallback<QBEvent> callback, String senderName, String message, QBChatDialog dialog, int userId) {
        ChatNotification chatNotification = new ChatNotification();
        // The notification carries the current user's credentials, the constant 2, the raqi and
        // ads ids from the Intent, the dialog name and the GROUP dialog type code.
        ChatNotification.ChatNotificationParams notificationParams =
                chatNotification.new ChatNotificationParams(user.getTel(), user.getPassword(),
                        2, raqiId, chatDialogName, QBDialogType.GROUP.getCode(), adsId);
        chatNotification.sendChatNotification(new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel response) throws Exception {
                try {
                    // The progress bar is dismissed when the push response arrives, inside the try
                    // so that any exception while handling the response is only logged.
                    myProgressBar.dismiss();
                    response.getResultNum();
                } catch (Exception ex) {
                    Log.e(TAG, "accept: MSG" + ex.getMessage());
                }
            }
        }, notificationParams);
    }

    private void createPrivateDialog(String occupantId, QBEntityCallback<QBChatDialog> createPrivateDialogCallback, String occupantName,
                                     String chatDialogName, String senderName, String userType, String userId) {
        // occupantId comes from the Intent as a string, so a null or non-numeric value throws
        // NumberFormatException here, before any request is made.
        chatModel.createPrivateDialog(Integer.parseInt(occupantId), createPrivateDialogCallback,
                chatDialogName, occupantName, senderName, userType, userId);
    }

    private void logoutFromChat(QBEntityCallback<Void> callback) {
        chatModel.logout(callback);
    }

    private Boolean isUserOnline() {
        // Decides in the constructor whether sign-in and chat login can be skipped.
        return chatModel.checkOnline();
    }

    public void setToolBarTitle(String title) {
    }

    /**
     * The name is taken from the raqiName extra and can be replaced through setOccupantName.
     */
    public String getOccupantName() {
        return occupantName;
    }

    public void setOccupantName(String s) {
        this.occupantName = s;
    }
}
