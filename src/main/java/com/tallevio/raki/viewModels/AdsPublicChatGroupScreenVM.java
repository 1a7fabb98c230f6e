/*
 * Runs a public group chat screen tied to an ad, using QuickBlox for chat and ChatKit for the
 * message list. The constructor reads the ad and sender details from the launching intent and
 * builds the list and input. It then either looks up the dialog by name at once or first signs in
 * and logs into chat. Callbacks created once in initCallback chain the steps: find or create the
 * dialog, join it, attach the live message listener and load history. Text and picture sends, push
 * notifications and logout all go through ChatModel and the shared chatDialogMain, which is set
 * only once a dialog is found or created.
 */
package com.tallevio.raki.viewModels;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quickblox.auth.session.QBSessionManager;
import com.quickblox.chat.exception.QBChatException;
import com.quickblox.chat.listeners.QBChatDialogMessageListener;
import com.quickblox.chat.model.QBAttachment;
import com.quickblox.chat.model.QBChatDialog;
import com.quickblox.chat.model.QBChatMessage;
import com.quickblox.chat.model.QBDialogType;
import com.quickblox.content.model.QBFile;
import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.QBProgressCallback;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.messages.model.QBEvent;
import com.quickblox.messages.services.QBPushManager;
import com.quickblox.users.model.QBUser;
import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.tallevio.raki.R;
import com.tallevio.raki.ShifaaApp;
import com.tallevio.raki.databinding.ActivityAdsPublicChatGroupScreenBinding;
import com.tallevio.raki.databinding.RaqiAppBarMainBinding;
import com.tallevio.raki.models.ChatNotification;
import com.tallevio.raki.models.ResponseModel;
import com.tallevio.raki.models.User;
import com.tallevio.raki.models.chat.Author;
import com.tallevio.raki.models.chat.ChatModel;
import com.tallevio.raki.models.chat.Message;
import com.tallevio.raki.utilities.ExceptionHandler;
import com.tallevio.raki.utilities.ImageLoading;
import com.tallevio.raki.utilities.MyProgressBar;
import com.tallevio.raki.utilities.SharedPref;
import com.tallevio.raki.views.activities.AdsPublicChatGroupScreenActivity;
import com.tallevio.raki.views.activities.PublicChatGroupScreenActivity;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds the screen's bindings, the ChatModel and every callback as fields, so each asynchronous
 * step can reach the dialog and adapter set up by earlier steps.
 */
public class AdsPublicChatGroupScreenVM {
    private static final String TAG = "PublicChatVM";
    private ActivityAdsPublicChatGroupScreenBinding mBinding;
    private RaqiAppBarMainBinding appBarMainBinding;

    private ChatModel chatModel;
    private MessagesListAdapter<Message> adapter;
    private QBChatDialog chatDialogMain;
    private String chatDialogName;
    private String senderName;
    private String occupantName;
    private int senderId;
   /**
    * Ad identifier from the intent extra "adID", 0 when absent; passed as a string when a dialog
    * is created and as a number in push parameters.
    */
   private int adID;
    private int senderType;
    /**
     * total is the adapter item count at the last load-more event and history is the size of the
     * last loaded history batch; onLoadMore compares the two to decide whether to reload.
     */
    private int total = 0;
    private int history = 0;
    private QBEntityCallback<QBChatDialog> createPublicDialogCallback;
    private QBEntityCallback<QBUser> signInCallback;
    private QBEntityCallback loginToChatCallBack;
    private QBEntityCallback joinDialogCallback;
    private QBEntityCallback<Void> logoutCallback;
    protected ImageLoader imageLoader;
    @SuppressLint("StaticFieldLeak")
    private Context mContext;
    private MyProgressBar myProgressBar;
    AdsPublicChatGroupScreenActivity activity;
    private User user;

    public AdsPublicChatGroupScreenVM(AdsPublicChatGroupScreenActivity activity) {
        // Replaces the default uncaught-exception handler for every thread in the process, not
        // only for this screen.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler());
        mContext = activity;
        mBinding = activity.activityPublicChatGroupScreeBinding;
        appBarMainBinding = activity.raqiAppBarMainBinding;
        myProgressBar = new MyProgressBar(mContext);
        this.activity = activity;
        chatModel = new ChatModel();
        setToolBarTitle(mContext.getString(R.string.group_chat));
        // The progress dialog cannot be cancelled by the user; it is dismissed when history loads,
        // when a push result arrives, or in the error callbacks that show a toast.
        myProgressBar.setCancelable(false);
        myProgressBar.show();
        actionHandler();
        // Callbacks must exist before any chat call below passes them on; moving initCallback
        // after sign-in or getChannelByName would hand those calls null callbacks.
        initCallback();
        // Missing string extras come back as null and missing int extras as 0, so senderId, adID
        // and senderType default to 0.
        chatDialogName = activity.getIntent().getStringExtra("dialogName");
        occupantName = activity.getIntent().getStringExtra("raqiName");
        senderId = activity.getIntent().getIntExtra("senderId", 0);
        senderName = activity.getIntent().getStringExtra("senderName");
        adID = activity.getIntent().getIntExtra("adID", 0);
        senderType = activity.getIntent().getIntExtra("senderType", 0);
        user = ((ShifaaApp) activity.getApplication()).user;
        // The adapter is built after senderId is read, because ChatKit compares each message
        // author's id with this id to choose outgoing or incoming layouts.
        setAdapter();
        initInputView();
        // When already online, go straight to the dialog lookup; otherwise sign-in and chat login
        // run first and loginToChatCallBack makes the same two calls.
        if (isUserOnline()) {
            getChannelByName(chatDialogName);
            initPictureAttachmentCallBack();
        } else {
            // The stored phone value is used as both login and password for the sign-in;
            // signInCallback then continues to chat login.
            QBUser user = new QBUser();
            user.setLogin(SharedPref.getString(activity, "user_pref_phone"));
            user.setPassword(SharedPref.getString(activity, "user_pref_phone"));
            chatModel.signIn(user, signInCallback);
        }
    }

    public void setToolBarTitle(String title) {
        mBinding.raqiAppBarMainLay.agentMainToolbarTitle.setText(title);
    }


    private void actionHandler() {
        // The toolbar info button logs out of chat, and the screen closes only when logoutCallback
        // reports success.
        mBinding.raqiAppBarMainLay.toolbarInfoIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "onBackClick: ");
                logoutFromChat(logoutCallback);
            }
        });
    }

    private void initCallback() {
        signInCallback = new QBEntityCallback<QBUser>() {
            @Override
            public void onSuccess(QBUser qbUser, Bundle bundle) {
                // Chat login uses the session token from the sign-in as the password, together
                // with the user id the server returned.
                String user_token = QBSessionManager.getInstance().getToken();
                QBUser user = new QBUser();
                user.setId(qbUser.getId());
                user.setPassword(user_token);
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
        loginToChatCallBack = new QBEntityCallback() {
            @Override
            public void onSuccess(Object o, Bundle bundle) {
                getChannelByName(chatDialogName);
                initPictureAttachmentCallBack();

            }

            // A failed chat login is only printed; the dialog lookup and picture callbacks are
            // still set up exactly as after a successful login.
            @Override
            public void onError(QBResponseException e) {
                e.printStackTrace();
                getChannelByName(chatDialogName);
                initPictureAttachmentCallBack();
            }

        };
        // Runs after a dialog is created because the name lookup returned none; it prepares and
        // joins the new dialog, which continues in joinDialogCallback.
        createPublicDialogCallback = new QBEntityCallback<QBChatDialog>() {
            @Override
            public void onSuccess(QBChatDialog qbChatDialog, Bundle bundle) {
                chatModel.initDialogForChat(qbChatDialog);
                joinChat(qbChatDialog, joinDialogCallback);
            }

            @Override
            public void onError(QBResponseException e) {
                e.printStackTrace();
                myProgressBar.dismiss();
                Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        };
        // Join success and join failure take the same path: prepare chatDialogMain, listen for new
        // messages and load history, so past messages are still shown when joining fails.
        joinDialogCallback = new QBEntityCallback() {
            @Override
            public void onSuccess(Object o, Bundle bundle) {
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
        // Records the batch size in history for the load-more check, then appends the converted
        // messages at the end of the list with reverse set to true; a null list only dismisses the
        // progress dialog.
        loadHistoryCallback = new QBEntityCallback<ArrayList<QBChatMessage>>() {
            @Override
            public void onSuccess(ArrayList<QBChatMessage> qbChatMessages, Bundle bundle) {
                myProgressBar.dismiss();
                if (qbChatMessages != null) {
                    history = qbChatMessages.size();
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
        // Each live message is added at the start of the list, which ChatKit shows as the newest.
        // Text whose senderName property differs from this screen's senderName is prefixed with
        // that name, so a body "hi" from "X" shows as "X : hi". A message with attachments adds
        // one image item per attachment, with this screen's senderName as the author name.
        messageCallback = new QBChatDialogMessageListener() {
            String message;
            @Override
            public void processMessage(String dialogId, QBChatMessage qbChatMessage, Integer senderId) {
                if (qbChatMessage.getAttachments().isEmpty()) {
                    if (qbChatMessage.getProperty("senderName").toString().equals(senderName))
                        message = qbChatMessage.getBody();
                    else
                        message = qbChatMessage.getProperty("senderName").toString() + " : " + qbChatMessage.getBody();
                    // getDateSent is in seconds and Date needs milliseconds, so a value of 1000
                    // becomes 1,000,000 ms.
                    adapter.addToStart(new Message(
                            "5", new Author(qbChatMessage.getProperty("senderId").toString(),
                            qbChatMessage.getProperty("senderName").toString(), null, true),
                            message, new Date(new Timestamp(qbChatMessage.getDateSent() * 1000).getTime())), true);
                } else {
                    for (QBAttachment attach : qbChatMessage.getAttachments()) {
                        Message.Image image = new Message.Image(attach.getUrl());
                        adapter.addToStart(new Message(
                                "5", new Author(qbChatMessage.getProperty("senderId").toString(),
                                senderName, null, true), image,
                                new Date(new Timestamp(qbChatMessage.getDateSent() * 1000).getTime())), true);
                    }
                }
            }

            @Override
            public void processError(String s, QBChatException e, QBChatMessage qbChatMessage, Integer integer) {
                e.printStackTrace();
            }
        };
        // An empty result creates a new ad dialog. Otherwise the first dialog whose name equals
        // chatDialogName becomes chatDialogMain and is joined; if none match, no dialog is joined
        // or created.
        getChannelByNameCallback = new QBEntityCallback<ArrayList<QBChatDialog>>() {
            @Override
            public void onSuccess(ArrayList<QBChatDialog> qbChatDialogs, Bundle bundle) {
                if (qbChatDialogs.size() > 0) {
                    for (QBChatDialog chat : qbChatDialogs) {
                        if (chat.getName().equals(chatDialogName)) {
                            chatDialogMain = chat;
                            chatModel.initDialogForChat(chatDialogMain);
                            joinChat(chatDialogMain, joinDialogCallback);
                            break;
                        }
                    }
                } else {
                    createPublicChatGroup(createPublicDialogCallback, chatDialogName, occupantName, senderName, String.valueOf(adID));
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
        // The push result is only logged; a failed push does not affect the message already sent.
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
        // On logout failure only a log line is written and the screen stays open.
        logoutCallback = new QBEntityCallback<Void>() {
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
     * Builds an intent for the activity class named here from any Context, with no extras added.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PublicChatGroupScreenActivity.class);
        context.startActivity(intent);
    }

    /**
     * chatDialogMain is set before joining because joinDialogCallback reads that field rather than
     * the dialog passed in.
     */
    private void joinChat(QBChatDialog dialog, QBEntityCallback callback) {
        chatDialogMain = dialog;
        chatModel.joinGroup(chatDialogMain, callback);
    }

    /**
     * adName receives occupantName from the constructor, and the ad id is passed as a string.
     */
    private void createPublicChatGroup(QBEntityCallback<QBChatDialog> callback, String name, String adName, String senderName, String adID) {

        List<Integer> rakiQuickBloxId = new ArrayList<>();
        // The only occupant passed is the current user's QuickBlox id, taken from the User
        // singleton and converted with Integer.valueOf.
        rakiQuickBloxId.add(Integer.valueOf(User.getInstance().getQuickbloxId()));

        chatModel.createAdsPublicDialog(callback, name, adName, senderName, adID,rakiQuickBloxId);
    }

    private void loadHistory(QBChatDialog dialog, QBEntityCallback<ArrayList<QBChatMessage>> callback) {
        chatModel.loadHistory(dialog, callback);
    }

    private void setAdapter() {
        imageLoader = new ImageLoader() {
            @Override
            public void loadImage(ImageView imageView, @Nullable String url, @Nullable Object payload) {
                // Images show the add drawable while loading and are requested at 400 by 400
                // pixels.
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.add);
                requestOptions.override(400, 400);
                Glide.with(activity).load(url).apply(requestOptions).into(imageView);
            }
        };
        MessagesListAdapter.HoldersConfig holdersConfig = new MessagesListAdapter.HoldersConfig();
        holdersConfig.setIncomingLayout(R.layout.item_custom_incoming_message);
        holdersConfig.setOutcomingLayout(R.layout.item_custom_outcoming_message);
        holdersConfig.setIncomingImageLayout(R.layout.item_custom_incoming_image_message);
        holdersConfig.setOutcomingImageLayout(R.layout.item_custom_outcoming_image_message);
        // The string form of senderId is the adapter's own-user id; messages whose author id
        // matches it use the outcoming layouts.
        adapter = new MessagesListAdapter<>(String.valueOf(senderId), holdersConfig, imageLoader);
        adapter.setLoadMoreListener(new MessagesListAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // If the list holds fewer items than the last history batch, for example 15 shown
                // against 20 loaded, it is cleared and the full history is loaded again; otherwise
                // scrolling does nothing.
                total = adapter.getItemCount();
                if (total < history) {
                    adapter.clear();
                    loadHistory(chatDialogMain, loadHistoryCallback);
                }
            }
        });
        mBinding.messages.setAdapter(adapter);
    }

    /**
     * Converts history messages with the same text prefix and per-attachment image rules as the
     * live listener, but takes each author name from the message's own senderName property.
     */
    private List<Message> convertToMessage(List<QBChatMessage> messageList) {
        newList = new ArrayList<>();
        String message;
        for (int i = 0; i < messageList.size(); i++) {
            // Each message is converted inside its own try, so a message lacking a senderName or
            // senderId property is printed and skipped while the rest still convert.
            try {
                if (messageList.get(i).getAttachments().isEmpty()) {
                    if (messageList.get(i).getProperty("senderName").toString().equals(senderName))
                        message = messageList.get(i).getBody();
                    else
                        message = messageList.get(i).getProperty("senderName").toString() + " : " + messageList.get(i).getBody();
                    newList.add(new Message(
                            "5", new Author(messageList.get(i).getProperty("senderId").toString(),
                            messageList.get(i).getProperty("senderName").toString(), null, true),
                            message, new Date(new Timestamp(messageList.get(i).getDateSent() * 1000).getTime())));
                } else {
                    for (QBAttachment attach : messageList.get(i).getAttachments()) {
                        Message.Image image = new Message.Image(attach.getUrl());
                        newList.add(new Message(
                                "5", new Author(messageList.get(i).getProperty("senderId").toString(),
                                messageList.get(i).getProperty("senderName").toString(), null, true), image,
                                new Date(new Timestamp(messageList.get(i).getDateSent() * 1000).getTime())));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return newList;
    }

    /**
     * Replaced with a new list on every conversion, so it holds only the most recent history
     * batch.
     */
    List<Message> newList;

    private void initInputView() {
        mBinding.input.setInputListener(new MessageInput.InputListener() {
            @Override
            public boolean onSubmit(CharSequence input) {
                // Returning false keeps the typed text in the input box so the user can retry;
                // true lets ChatKit clear it. The message is not added to the list here.
                if (!chatModel.sendMessage(chatDialogMain, input.toString().trim(), senderName, String.valueOf(senderId),String.valueOf(senderType))) {
                    Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                    return false;
                }
                // The push is sent only after ChatModel reports the text send succeeded.
                sendPushNotification(sendPushCallBack, senderName, input.toString(), chatDialogMain, chatDialogMain.getUserId());
                return true;
            }
        });
        mBinding.input.setAttachmentsListener(new MessageInput.AttachmentsListener() {
            @Override
            public void onAddAttachments() {
                selectImage();
            }
        });
    }

    QBChatDialogMessageListener messageCallback;
    QBEntityCallback<ArrayList<QBChatMessage>> loadHistoryCallback;

    private void initMessageListener(QBChatDialog dialog) {
        chatModel.addMessageListener(dialog, messageCallback);
    }

    QBEntityCallback<ArrayList<QBChatDialog>> getChannelByNameCallback;

    private void getChannelByName(String name) {
        chatModel.getDialogWithName(name, getChannelByNameCallback);
    }

    QBPushManager.QBSubscribeListener pushCallBack;
    QBEntityCallback<QBEvent> sendPushCallBack;

    /**
     * Builds the push parameters from the logged-in app user's phone, password and type, plus the
     * dialog name, the public group type code and adID; the fourth value is fixed at 0.
     */
    private void sendPushNotification(QBEntityCallback<QBEvent> callback, String name, String body, QBChatDialog chatDialog, int Id) {
        ChatNotification chatNotification = new ChatNotification();

        ChatNotification.ChatNotificationParams params = chatNotification.
                new ChatNotificationParams(
                user.getTel(),
                user.getPassword(),
                user.getUserType(),
                0,
                chatDialogMain.getName(),
                QBDialogType.PUBLIC_GROUP.getCode(),
                adID
        );
        // The response handler dismisses the progress dialog and reads the result number inside a
        // try, so any exception there is only logged.
        chatNotification.sendChatNotification(new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseModel) throws Exception {
                try {
                    myProgressBar.dismiss();
                    responseModel.getResultNum();
                } catch (Exception exception) {
                    Log.e(TAG, "accept: MSG" + exception.getMessage());
                }
            }
        }, params);
    }

    /**
     * Request code 1 is the value onActivityResult checks to recognise this picker.
     */
    private void selectImage() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, 1);
    }


    public static Uri imageURI;

    /**
     * Only handles a successful result from the image picker. It looks up the file path through
     * the DATA column and uploads that file; when no path is available, a cache copy made by
     * ImageLoading is uploaded instead.
     */
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            imageURI = data.getData();
            String[] filePath = {MediaStore.Images.Media.DATA};
            Cursor cursor = activity.getContentResolver().query(imageURI,
                    filePath, null, null, null);
            String imaePath = null;
            // A null cursor leaves the path null, which routes the upload through the cache-copy
            // branch below.
            if (cursor != null) {
                int columnIndex = cursor.getColumnIndexOrThrow(filePath[0]);
                cursor.moveToFirst();
                imaePath = cursor.getString(columnIndex);
                cursor.close();
            }
            File file;
            if (imaePath != null) {
                file = new File(imaePath);
            } else {
                // no file path (scoped storage): upload a copy of the picked content
                try {
                    file = ImageLoading.copyToCache(activity, imageURI);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Upload success continues in pictureCallback, which is set by
            // initPictureAttachmentCallBack once the dialog lookup has started.
            chatModel.uploadPicture(file, uploadProgressCallback, pictureCallback);
        }
    }

    QBProgressCallback uploadProgressCallback;
    QBEntityCallback<QBFile> pictureCallback;
    QBEntityCallback<InputStream> downloadCallback;

    /**
     * Called on both the online path and after chat login; the progress callback and the download
     * callback do nothing.
     */
    private void initPictureAttachmentCallBack() {
        uploadProgressCallback = new QBProgressCallback() {
            @Override
            public void onProgressUpdate(int i) {
            }
        };
        pictureCallback = new QBEntityCallback<QBFile>() {
            @Override
            public void onSuccess(QBFile qbFile, Bundle bundle) {
                // The file's public URL is what the picture message carries to other members.
                sendPictureMessage(qbFile.getPublicUrl(), qbFile);
            }

            @Override
            public void onError(QBResponseException e) {
                e.printStackTrace();
                Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
            }
        };
        downloadCallback = new QBEntityCallback<InputStream>() {
            @Override
            public void onSuccess(InputStream inputStream, Bundle bundle) {
            }

            @Override
            public void onError(QBResponseException e) {

            }
        };
    }

    /**
     * Sends an empty text body with the file URL attached; a null QBFile sends nothing, and a
     * failed send shows an error toast while exceptions are only printed.
     */
    private void sendPictureMessage(String fileUrl, QBFile qbFile) {
        if (qbFile != null) {
            try {
                if (!chatModel.sendMessageWithFiles(chatDialogMain, "", senderName, String.valueOf(senderId), fileUrl)) {
                    Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Completion is reported through the given callback, which for the toolbar button is
     * logoutCallback.
     */
    private void logoutFromChat(QBEntityCallback<Void> logoutCallback) {
        chatModel.logout(logoutCallback);
    }

    /**
     * Delegates to ChatModel.checkOnline; the constructor uses it to choose between direct dialog
     * lookup and the sign-in chain.
     */
    private Boolean isUserOnline() {
        return chatModel.checkOnline();
    }
}
