/*
 * Runs a chat screen about an ad. It reads the chat settings from the launching intent, signs the
 * user in to QuickBlox chat if needed, then finds the dialog by name or creates it, joins it,
 * listens for new messages and loads history into a ChatKit list. Control passes through callbacks
 * built in initCallback: sign-in, then chat login, then the name lookup, then optional creation,
 * then joinChat, then the listener and history load. chatDialogMain is the shared state that
 * sending, paging and notifications all read. The callbacks are null until initCallback runs, so
 * it must run before any chatModel call that passes one of them. The progress bar shown in the
 * constructor is dismissed when history loads, on most errors, or when a sent-message notification
 * returns.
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
import com.tallevio.raki.databinding.ActivityAdsPrivateChatScreenBinding;
import com.tallevio.raki.databinding.RaqiAppBarMainBinding;
import com.tallevio.raki.models.ChatNotification;
import com.tallevio.raki.models.Notifications;
import com.tallevio.raki.models.ResponseModel;
import com.tallevio.raki.models.User;
import com.tallevio.raki.models.chat.Author;
import com.tallevio.raki.models.chat.ChatModel;
import com.tallevio.raki.models.chat.Message;
import com.tallevio.raki.utilities.ExceptionHandler;
import com.tallevio.raki.utilities.MyProgressBar;
import com.tallevio.raki.utilities.SharedPref;
import com.tallevio.raki.views.activities.AdsPrivateChatScreenActivity;
import com.tallevio.raki.views.activities.PrivateChatScreenActivity;

import io.reactivex.functions.Consumer;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AdsPrivateChatScreenVM {
    private static final String TAG = "PrivateChatVM";

    @SuppressLint("StaticFieldLeak")
    private Context mContext;
    /**
     * Keyed to the sender id, so ChatKit draws a message with the outgoing layout when its author
     * id equals String.valueOf(senderId).
     */
    private MessagesListAdapter<Message> adapter;
    /**
     * All four come from intent extras. chatDialogName is the key used to look up the dialog and
     * to tag notification updates.
     */
    private String occupantName, occupantId, chatDialogName, senderName;
    /**
     * Defaults to 0 when the "senderId" extra is absent, and 0 then becomes the adapter's
     * own-author id "0".
     */
    private int senderId;
    private int adOwnerId;
    private int adOwnerType;
    private int senderType;
    AdsPrivateChatScreenActivity activity;
    /**
     * Scratch value that onLoadMore refills from the adapter's item count before each comparison
     * with history.
     */
    private int total = 0;
    /**
     * Size of the most recent history batch, compared against the shown item count when ChatKit
     * asks for more.
     */
    private int history = 0;
    private MyProgressBar myProgressBar;
    private ActivityAdsPrivateChatScreenBinding mBinding;
    private RaqiAppBarMainBinding appBarMainBinding;
    private User user;
    private ChatModel chatModel;
    /**
     * Stays null until joinChat or the name lookup stores a dialog. Sending, paging and push
     * notifications all read it.
     */
    private QBChatDialog chatDialogMain;

    private int adID;




    /**
     * Bound to a view click. Only a successful logout finishes the activity; a failed one just
     * logs and leaves the screen open.
     */
    public void actionHandler(View view) {
        logoutFromChat(chatLogoutCallback);
    }


    /**
     * The binding must already be inflated by the activity, because both setAdapter and
     * initInputView read it here.
     */
    public AdsPrivateChatScreenVM(AdsPrivateChatScreenActivity mContext) {
        // Replaces the process-wide default uncaught exception handler each time a view model is
        // built.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler());

        this.mContext = mContext;
        mBinding = mContext.activityPrivateChatScreenBinding;
        activity = mContext;
        myProgressBar = new MyProgressBar(this.mContext);
        myProgressBar.setCancelable(false);
        chatModel = new ChatModel();
        myProgressBar.show();
        // Builds the callback fields before the sign-in or dialog lookup below passes them to
        // chatModel.
        initCallback();
        chatDialogName = activity.getIntent().getStringExtra("dialogName");
        occupantName = activity.getIntent().getStringExtra("raqiName");
        occupantId = activity.getIntent().getStringExtra("occupantId");
        // Integer extras default to 0 when missing, as do senderType, adID, ownerId and ownerType
        // below.
        senderId = activity.getIntent().getIntExtra("senderId",0);
        senderType = activity.getIntent().getIntExtra("senderType",0);
        senderName = activity.getIntent().getStringExtra("senderName");
        adID = activity.getIntent().getIntExtra("adID",0);
        adOwnerId=activity.getIntent().getIntExtra("ownerId",0);
        adOwnerType = activity.getIntent().getIntExtra("ownerType",0);

        user = ((ShifaaApp) activity.getApplication()).user;
        // Must follow the extras, because the adapter captures senderId when it is created.
        setAdapter();
        initInputView();
        // An already connected user skips sign-in and goes straight to the dialog lookup.
        if (isUserOnline()) {
            getChannelByName(chatDialogName);
        } else {
            QBUser user = new QBUser();
            // The stored phone value is used as both the login and the password.
            user.setLogin(SharedPref.getString(activity, "user_pref_phone"));
            user.setPassword(SharedPref.getString(activity, "user_pref_phone"));
            chatModel.signIn(user, signInCallback);
        }
    }


    private void initCallback() {
        /////////////////////////////////////////login start
        signInCallback = new QBEntityCallback<QBUser>() {
            @Override
            public void onSuccess(QBUser qbUser, Bundle bundle) {
                // Chat login uses the user id with the REST session token as its password, not the
                // stored password.
                String signInSession = QBSessionManager.getInstance().getToken();
                QBUser qb = new QBUser();
                qb.setId(qbUser.getId());
                qb.setPassword(signInSession);
                chatModel.loginToChat(qb, loginToChatCallBack);
            }

            @Override
            public void onError(QBResponseException e) {
                // A failed sign-in closes the screen after a toast.
                e.printStackTrace();
                myProgressBar.dismiss();
                Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        };

        //listening to login to chat
        loginToChatCallBack = new QBEntityCallback() {
            @Override
            public void onSuccess(Object o, Bundle bundle) {
                getChannelByName(chatDialogName);
            }

            @Override
            public void onError(QBResponseException e) {
                e.printStackTrace();
                // A failed chat login still goes on to the dialog lookup, exactly as on success.
                getChannelByName(chatDialogName);
            }
        };

        ///////////////////////////////////////login end

/////////////////////////////////////  createGroup start
        createPrivateDialogCallback = new QBEntityCallback<QBChatDialog>() {
            @Override
            public void onSuccess(QBChatDialog dialog, Bundle bundle) {
                // joinChat stores the new dialog in chatDialogMain, which joinDialogCallback then
                // reads.
                chatModel.initDialogForChat(dialog);
                joinChat(dialog, joinDialogCallback);
            }

            @Override
            public void onError(QBResponseException e) {
                e.printStackTrace();
                myProgressBar.dismiss();
                Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        };
        /////////////////////////////////////  createGroup end


///////////////////////////////   joinDialog start
        joinDialogCallback = new QBEntityCallback() {
            @Override
            public void onSuccess(Object result, Bundle b) {
                // Reads chatDialogMain rather than the callback result. The error branch does the
                // same work, so the listener and history are set up even when the join fails.
                chatModel.initDialogForChat(chatDialogMain);
                initMessageListener(chatDialogMain);
                loadHistory(chatDialogMain, loadHistoryCallback);
            }

            @Override
            public void onError(QBResponseException e) {
                chatModel.initDialogForChat(chatDialogMain);
                initMessageListener(chatDialogMain);
                loadHistory(chatDialogMain, loadHistoryCallback);
            }
        };

        /////////////////////////////////// joinDialog end

        ///////////////////////////////////////// loadHistory start
        loadHistoryCallback = new QBEntityCallback<ArrayList<QBChatMessage>>() {
            @Override
            public void onSuccess(ArrayList<QBChatMessage> qbChatMessages, Bundle bundle) {
                myProgressBar.dismiss();
                if (qbChatMessages != null) {
                    // Saves the batch size for the load-more check. ChatKit's addToEnd with
                    // reverse true puts the list in its newest-first order.
                    history = qbChatMessages.size();
                    adapter.addToEnd(convertToMessage(qbChatMessages), true);
                }
            }

            @Override
            public void onError(QBResponseException e) {
                // A history error dismisses the progress bar but keeps the screen open.
                e.printStackTrace();
                myProgressBar.dismiss();
                Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
            }
        };
        /////////////////////////////////////////// loadHistory end


        ///////////////////////// messageCallback start
        messageCallback = new QBChatDialogMessageListener() {
            @Override
            public void processMessage(String s, QBChatMessage qbChatMessage, Integer integer) {
                // Each live message goes to the start of the list with the fixed id "5". Its
                // author id comes from the custom "senderId" property, so a value equal to this
                // screen's senderId, e.g. "42", shows as outgoing.
                adapter.addToStart(new Message(
                        "5",
                        new Author(
                                qbChatMessage.getProperty("senderId").toString(),
                                qbChatMessage.getProperty("senderName").toString(),
                                null,
                                true),
                        qbChatMessage.getBody(),
                        new Date(new Timestamp(qbChatMessage.getDateSent() * 1000L).getTime())
                ), true);
                // Only messages from other senders update the server notification status for this
                // dialog name.
                if (qbChatMessage.getSenderId() != user.getQuickbloxId()) {
                    Notifications mNotifications = new Notifications();
                    mNotifications.updateNotificationStatus(User.getInstance().getTel(), User.getInstance().getPassword(), chatDialogName, new Consumer<ResponseModel>() {
                        @Override
                        public void accept(ResponseModel responseModel) throws Exception {
                            // Exceptions raised while reading the response are caught and printed,
                            // so they do not reach the Rx error path.
                            try {
                                responseModel.getResultNum();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
            // Chat delivery errors for incoming messages are ignored.
            @Override
            public void processError(String s, QBChatException e, QBChatMessage qbChatMessage, Integer integer) {

            }
        };
        ////////////////////////////////////////// messageCallback end


        ////////////////////////////////////////getChannelByNameCallback start
        getChannelByNameCallback = new QBEntityCallback<ArrayList<QBChatDialog>>() {
            @Override
            public void onSuccess(ArrayList<QBChatDialog> qbChatDialogs, Bundle bundle) {
                // A non-empty result is searched for an exact, case-sensitive name match, and only
                // the first match is joined.
                if (qbChatDialogs.size() > 0) {
                    for (QBChatDialog dialog : qbChatDialogs) {
                        if (dialog.getName().equals(chatDialogName)) {
                            chatDialogMain = dialog;
                            joinChat(dialog, joinDialogCallback);
                            break;
                        }
                    }
                } else {
                    // An empty result creates the dialog, passing the app user's type and id as
                    // strings.
                    createPrivateDialog(occupantId, createPrivateDialogCallback, occupantName, chatDialogName, senderName, adID,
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

////////////////////////////////////////getChannelByNameCallback end


        //////////////////////////////////send push notification start
        sendPushCallBack = new QBEntityCallback<QBEvent>() {
            @Override
            public void onSuccess(QBEvent qbEvent, Bundle bundle) {
                // Only logs the push outcome; nothing in the UI changes.
                Log.d("push", "success");
            }

            @Override
            public void onError(QBResponseException e) {
                Log.d("push", e.getMessage());
            }
        };
        ////////////////////////////////////send push notification end

        /////////////////////////////////////// pushCallBack
        pushCallBack = new QBPushManager.QBSubscribeListener() {
            @Override
            public void onSubscriptionCreated() {
                Log.d("success", "onSubscriptionCreated");
            }

            @Override
            public void onSubscriptionError(Exception e, int i) {
                Log.d("error", "onSubscriptionError" + e);
                // A non-negative code is logged as a Google Play services error code.
                if (i >= 0) {
                    Log.d("error", "Google play service exception" + i);
                }
                Log.d("error", "onSubscriptionError " + e.getMessage());
            }

            @Override
            public void onSubscriptionDeleted(boolean b) {
            }
        };
        ///////////////////////////////////////// pushCallBack end



        chatLogoutCallback = new QBEntityCallback<Void>() {
            @Override
            public void onSuccess(Void qbVoid, Bundle bundle) {
                // A successful logout closes the screen.
                activity.finish();
            }

            @Override
            public void onError(QBResponseException e) {
                Log.d("logout","problem in logout");
            }
        };



    }


    /**
     * Opens PrivateChatScreenActivity with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PrivateChatScreenActivity.class);
        context.startActivity(intent);
    }

    private void joinChat(QBChatDialog qbChatDialog, QBEntityCallback callback) {
        // Records the dialog before joining, because joinDialogCallback works on this field rather
        // than on its own result.
        chatDialogMain = qbChatDialog;
        chatModel.joinGroup(qbChatDialog, callback);
    }

    private void loadHistory(QBChatDialog qbChatDialog, QBEntityCallback<ArrayList<QBChatMessage>> callback) {
        chatModel.loadHistory(qbChatDialog, callback);
    }


    private void setAdapter() {
        MessagesListAdapter.HoldersConfig holdersConfig = new MessagesListAdapter.HoldersConfig();
        holdersConfig.setIncomingLayout(R.layout.item_custom_incoming_message);
        holdersConfig.setOutcomingLayout(R.layout.item_custom_outcoming_message);
        // The third argument is null, so no image loader is set.
        adapter = new MessagesListAdapter<>(String.valueOf(senderId), holdersConfig, null);
        adapter.setLoadMoreListener(new MessagesListAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Example: history 20 and 15 items shown clears the list and reloads the whole
                // history; 20 or more shown does nothing.
                total = adapter.getItemCount();
                // reload the whole history when fewer items are shown than were loaded
                if (total < history) {
                    adapter.clear();
                    loadHistory(chatDialogMain, loadHistoryCallback);
                }
            }
        });
        mBinding.messages.setAdapter(adapter);

    }

    /**
     * Replaced with a new list on every convertToMessage call.
     */
    List<Message> newList;

    private List<Message> convertToMessage(List<QBChatMessage> chat) {
        newList = new ArrayList<>();
        for (int i = 0; i < chat.size(); i++) {
            // Any message whose conversion throws, for example when a property is absent, is
            // logged and skipped. With 10 messages and one bad one, 9 are returned.
            try {
                newList.add(new Message("5",
                        new Author(
                                chat.get(i).getProperty("senderId").toString(),
                                chat.get(i).getProperty("senderName").toString(),
                                null,
                                true),
                        chat.get(i).getBody(),
                        new Date(new Timestamp(chat.get(i).getDateSent() * 1000L).getTime())
                ));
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
                // Sends the trimmed text. On failure it shows a toast and returns false, so
                // ChatKit leaves the input as typed. The message is not added to the list here;
                // the list changes only through messageCallback and history loads.
                if (!chatModel.sendMessage(chatDialogMain, input.toString().trim(), senderName, String.valueOf(senderId), String.valueOf(senderType))) {
                    Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                    return false;
                }
                // Runs only after a successful send, and passes the untrimmed input text.
                sendPushNotification(sendPushCallBack, senderName, input.toString(), chatDialogMain, chatDialogMain.getUserId());
                return true;
            }
        });
    }

    private void initMessageListener(QBChatDialog qbChatDialog) {
        chatModel.addMessageListener(qbChatDialog, messageCallback);
    }

    private void getChannelByName(String name) {
        chatModel.getDialogWithName(name, getChannelByNameCallback);
    }

    /**
     * Builds the notification from the app user's credentials, the ad owner's type and id, the
     * dialog name, the GROUP dialog type code and the ad id. Any exception while building or
     * sending is caught and printed.
     */
    private void sendPushNotification(QBEntityCallback<QBEvent> callback, String senderName, final String message, QBChatDialog chatDialog, int occupantId) {
        try {
            ChatNotification mChatNotification = new ChatNotification();
            ChatNotification.ChatNotificationParams data = mChatNotification.new ChatNotificationParams(
                    user.getTel(),
                    user.getPassword(),
                    adOwnerType,
                    adOwnerId,
                    chatDialogMain.getName(),
                    QBDialogType.GROUP.getCode(),
                    adID
            );
            mChatNotification.sendChatNotification(new Consumer<ResponseModel>() {
                @Override
                public void accept(ResponseModel responseModel) throws Exception {
                    try {
                        // Also dismisses the progress bar, in case the history load has not
                        // already done so.
                        myProgressBar.dismiss();
                        responseModel.getResultNum();
                    } catch (Exception e) {
                        Log.e(TAG, "accept: MSG"+e.getMessage() );
                    }
                }
            }, data);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void createPrivateDialog(String occupantId, QBEntityCallback<QBChatDialog> callback, String occupantName, String dialogName,
                                     String senderName, int adID, String userType, String userManagementId) {
        // Integer.parseInt throws NumberFormatException if the occupantId extra is null or not
        // numeric.
        chatModel.createAdsPrivateDialog(Integer.parseInt(occupantId), callback, dialogName, occupantName,
                senderName, String.valueOf(adID), userType, userManagementId);
    }

    public void setToolBarTitle(String title) {
    }

    public String getOccupantName() {
        return occupantName;
    }

    public void setOccupantName(String occupantName) {
        this.occupantName = occupantName;
    }

    /**
     * These callback fields are assigned only in initCallback and stay null before it runs.
     */
    QBChatDialogMessageListener messageCallback;
    QBEntityCallback<ArrayList<QBChatDialog>> getChannelByNameCallback;
    QBEntityCallback<QBEvent> sendPushCallBack;
    QBEntityCallback<ArrayList<QBChatMessage>> loadHistoryCallback;
    QBPushManager.QBSubscribeListener pushCallBack;
    private QBEntityCallback joinDialogCallback;
    private QBEntityCallback loginToChatCallBack;
    private QBEntityCallback<Void> chatLogoutCallback;

    private void logoutFromChat(QBEntityCallback<Void> callback) {
        // The callback decides what follows: chatLogoutCallback finishes the activity on success.
        chatModel.logout(callback);
    }

    private QBEntityCallback<QBUser> signInCallback;
    private QBEntityCallback<QBChatDialog> createPrivateDialogCallback;
    //Return true if the user is online
    private Boolean isUserOnline() {
        // Delegates to ChatModel's connection check; the result is boxed into a Boolean.
        return chatModel.checkOnline();
    }
}
