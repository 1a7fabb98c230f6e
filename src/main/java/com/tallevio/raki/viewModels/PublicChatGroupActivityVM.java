/*
 * Runs a group chat screen on QuickBlox, with messages shown through a stfalcon chatkit adapter.
 * The constructor reads the dialog and sender details from intent extras and builds the adapter
 * and the input. If the chat model reports the user online, it looks up the dialog by name at
 * once. Otherwise it signs in, logs in to chat with the session token and then does the lookup.
 * The lookup joins the first dialog whose name matches, or creates a new one when the search
 * returns nothing; after the join, incoming messages are listened for and the history is loaded
 * into the adapter. Text is sent straight through the chat model, while a picked gallery image is
 * uploaded first and then sent as a message carrying its public URL; the callback fields,
 * chatDialogMain, history and the adapter are shared across these asynchronous steps.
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
import com.tallevio.raki.databinding.ActivityPublicChatGroupScreenBinding;
import com.tallevio.raki.databinding.RaqiAppBarMainBinding;
import com.tallevio.raki.models.User;
import com.tallevio.raki.models.chat.Author;
import com.tallevio.raki.models.chat.ChatModel;
import com.tallevio.raki.models.chat.Message;
import com.tallevio.raki.utilities.ImageLoading;
import com.tallevio.raki.utilities.MyProgressBar;
import com.tallevio.raki.utilities.SharedPref;
import com.tallevio.raki.views.activities.PublicChatGroupScreenActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/*
    this class represents the logic of group chat
    using QuickBlox and the stfalcon chatkit library
 */
public class PublicChatGroupActivityVM {

    private static final String TAG = "PublicChatVM";
    /**
     * Static and public, so it is shared by every instance; onActivityResult overwrites it with
     * the URI of each image picked.
     */
    public static Uri imageURI;
    /**
     * Dialog the screen talks to; it stays null until the name lookup or creation has reached
     * joinChat, so sends made before then pass null to the chat model.
     */
    private QBChatDialog chatDialogMain;
    PublicChatGroupScreenActivity activity;
    private ChatModel chatModel;
    /**
     * Adapter item count captured on each load-more event, compared against history to decide
     * whether to reload.
     */
    private int total = 0;
    @SuppressLint("StaticFieldLeak")
    private Context mContext;
    private RaqiAppBarMainBinding appBarMainBinding;
    private ActivityPublicChatGroupScreenBinding mBinding;
    private MyProgressBar myProgressBar;
    /**
     * Size of the last history batch loaded; load-more reloads only while the adapter holds fewer
     * items than this.
     */
    private int history = 0;
    private MessagesListAdapter<Message> adapter;
    /**
     * chatDialogName, occupantName and senderName all come from intent extras in the constructor;
     * senderName also decides which incoming messages are shown without a name prefix.
     */
    private String chatDialogName, senderName, occupantName;
    /**
     * senderId becomes the adapter's own-user id; both ints default to 0 when the extra is
     * missing.
     */
    private int senderId, senderType;

    /**
     * constructor
     *
     * @param mContext => context
     */
    public PublicChatGroupActivityVM(PublicChatGroupScreenActivity mContext) {
        // The bindings are stored first because setToolBarTitle and setAdapter read mBinding.
        this.mContext = mContext;
        this.mBinding = mContext.activityPublicChatGroupScreeBinding;
        this.appBarMainBinding = mContext.raqiAppBarMainBinding;
        this.myProgressBar = new MyProgressBar(mContext);
        this.activity = mContext;
        this.chatModel = new ChatModel();
        setToolBarTitle(this.mContext.getString(R.string.group_chat));
        myProgressBar.setCancelable(false);
        // The non-cancelable progress bar is dismissed by a history load (success or error) or by
        // one of the error callbacks that finish the activity.
        myProgressBar.show();
        actionHandler();
        // The callbacks are fields assigned here, so this must run before any chat call below that
        // passes them, such as the sign-in.
        initCallback();
        chatDialogName = activity.getIntent().getStringExtra("dialogName");
        occupantName = activity.getIntent().getStringExtra("raqiName");
        // Extras are read before setAdapter because the adapter is built with senderId.
        senderId = activity.getIntent().getIntExtra("senderId", 0);
        senderType = activity.getIntent().getIntExtra("senderType", 0);
        senderName = activity.getIntent().getStringExtra("senderName");
        setAdapter();
        initInputView();
        // Qb Login
        if (isUserOnline()) {
            // The session is already online, so sign-in is skipped and the dialog lookup starts
            // directly.
            getChannelByName(chatDialogName);
            // init picture callBack to be utilized in getting picture from gallery
            initPictureAttachmentCallBack();
        } else {
            // Login and password are both set from the same stored preference value; chat login
            // continues in signInCallback.
            QBUser qbUser = new QBUser();
            qbUser.setLogin(SharedPref.getString(activity, "user_pref_phone"));
            qbUser.setPassword(SharedPref.getString(activity, "user_pref_phone"));
            chatModel.signIn(qbUser, signInCallback);
        }
    }

    /**
     * set toolbar title according to passed param
     *
     * @param toolbarTitle => String : toolbar title
     */
    public void setToolBarTitle(String toolbarTitle) {
        // Writes through mBinding's nested app bar, not through the separate appBarMainBinding
        // field.
        mBinding.raqiAppBarMainLay.agentMainToolbarTitle.setText(toolbarTitle);
    }


    // region -> ActionHandler
    // method to hold click listener for all views
    private void actionHandler() {

        // The info button starts a chat logout; the activity closes only when chatLogoutCallback
        // reports success.
        mBinding.raqiAppBarMainLay.toolbarInfoIb.setOnClickListener(view -> {
            Log.e(TAG, "onBackClick: ");
            logoutFromChat(chatLogoutCallback);
        });

    }
    // endregion


    // region -> qb callbacks
    //call back to sign in
    private QBEntityCallback<QBUser> signInCallback;
    //call back to login to chat
    private QBEntityCallback loginToChatCallBack;
    // call back to create a new dialog
    private QBEntityCallback<QBChatDialog> createPublicDialogCallback;
    // call back to join to dialog
    private QBEntityCallback joinDialogCallback;
    //call back to load history
    QBEntityCallback<ArrayList<QBChatMessage>> loadHistoryCallback;
    // callback for new message
    QBChatDialogMessageListener messageCallback;
    // callback to get channel by name if exists or create one
    QBEntityCallback<ArrayList<QBChatDialog>> getChannelByNameCallback;
    // callback to listen to push notification send
    QBEntityCallback<QBEvent> sendPushCallBack;
    // listens to push notification
    QBPushManager.QBSubscribeListener pushCallBack;
    // call back to logout from chat
    private QBEntityCallback<Void> chatLogoutCallback;


    // callBacks for the picture upload
    QBProgressCallback uploadProgressCallback;
    QBEntityCallback<QBFile> pictureCallback;
    QBEntityCallback<InputStream> downloadCallback;

    // endregion

    // region -> Method -> initCallBacks : initialize all quickblox callbacks
    private void initCallback() {

        signInCallback = new QBEntityCallback<QBUser>() {
            @Override
            public void onSuccess(QBUser qbUser, Bundle bundle) {
                // Chat login uses the user id returned by sign-in with the current session token
                // as its password.
                String token = QBSessionManager.getInstance().getToken();
                QBUser chatUser = new QBUser();
                chatUser.setId(qbUser.getId());
                chatUser.setPassword(token);
                chatModel.loginToChat(chatUser, loginToChatCallBack);
            }

            @Override
            public void onError(QBResponseException e) {
                e.printStackTrace();
                myProgressBar.dismiss();
                Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        };


        // login call back listener
        loginToChatCallBack = new QBEntityCallback() {
            @Override
            public void onSuccess(Object params, Bundle bundle) {
                //get group dialog if exists or create a new one
                getChannelByName(chatDialogName);
                //init successCallBack
                initPictureAttachmentCallBack();
            }

            @Override
            public void onError(QBResponseException responseException) {
                responseException.printStackTrace();
                getChannelByName(chatDialogName);
                initPictureAttachmentCallBack();
            }
        };

        // called when a new dialog is created
        createPublicDialogCallback = new QBEntityCallback<QBChatDialog>() {
            @Override
            public void onSuccess(QBChatDialog qbChatDialog, Bundle bundle) {
                // The newly created dialog is prepared and then joined; joinChat stores it in
                // chatDialogMain so joinDialogCallback can use it.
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

        // join the existing dialog
        joinDialogCallback = new QBEntityCallback() {
            @Override
            public void onSuccess(Object o, Bundle bundle) {

                // initiate the current dialog
                chatModel.initDialogForChat(chatDialogMain);
                // init message listener
                initMessageListener(chatDialogMain);
                // load history 1st
                loadHistory(chatDialogMain, loadHistoryCallback);
            }

            @Override
            public void onError(QBResponseException e) {
                // initiate the current dialog
                chatModel.initDialogForChat(chatDialogMain);

                // init message listener
                initMessageListener(chatDialogMain);

                // load history 1st
                loadHistory(chatDialogMain, loadHistoryCallback);

            }
        };

        // call back to fetch chat Dialog if exists
        getChannelByNameCallback = new QBEntityCallback<ArrayList<QBChatDialog>>() {
            @Override
            public void onSuccess(ArrayList<QBChatDialog> qbChatDialogs, Bundle bundle) {
                // A non-empty result is searched for an exact name match; only the first match is
                // joined because of the break, and if nothing matches, nothing is joined or
                // created. An empty result creates the dialog instead.
                if (qbChatDialogs.size() > 0) {
                    // dialog with this name exists , return it
                    for (QBChatDialog qbChatDialog : qbChatDialogs)
                        if (qbChatDialog.getName().equals(chatDialogName)) {
                            chatDialogMain = qbChatDialog;
                            // initiate the current dialog
                            chatModel.initDialogForChat(chatDialogMain);
                            // join chat
                            joinChat(chatDialogMain, joinDialogCallback);
                            break;
                        }
                } else {
                    // no existing dialog , create a new one !!
                    createPublicChatGroup(createPublicDialogCallback,
                            chatDialogName,
                            occupantName,
                            senderName);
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


        // call back on load history
        loadHistoryCallback = new QBEntityCallback<ArrayList<QBChatMessage>>() {
            @Override
            public void onSuccess(ArrayList<QBChatMessage> qbChatMessages, Bundle bundle) {
                // dismiss progress bar on load successfully
                myProgressBar.dismiss();
                if (qbChatMessages != null) {
                    // refresh history length
                    history = qbChatMessages.size();
                    // convert message to list & add it to adapter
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


        // call back for new message
        messageCallback = new QBChatDialogMessageListener() {

            // Field of the listener object, overwritten on each incoming text message.
            String message;

            @Override
            public void processMessage(String s, QBChatMessage qbChatMessage, Integer userId) {
                // Text from the local sender shows only the body; from anyone else it is prefixed,
                // so sender "X" with body "hi" becomes "X : hi".
                if (qbChatMessage.getAttachments().isEmpty()) {
                    // qbChatMessage doesn't have attachment
                    if (qbChatMessage.getProperty("senderName").toString()
                            .equals(senderName))
                        message = qbChatMessage.getBody();
                    else
                        message = qbChatMessage.getProperty("senderName").toString() +
                                " : " + qbChatMessage.getBody();

                    // Every item gets the id "5"; dateSent is in seconds and is multiplied by 1000
                    // to get milliseconds (for example 2 becomes 2000 ms), and the Timestamp round
                    // trip keeps that value.
                    adapter.addToStart(new Message("5",
                            new Author(qbChatMessage.getProperty("senderId").toString(),
                                    qbChatMessage.getProperty("senderName").toString(),
                                    null,
                                    true),
                            message,
                            new Date(new Timestamp(qbChatMessage.getDateSent() * 1000L).getTime())),
                            true);
                } else {
                    //has attachment
                    for (QBAttachment attachment : qbChatMessage.getAttachments()) {
                        final Message.Image image = new Message.Image(attachment.getUrl());
                        adapter.addToStart(new Message("5",
                                new Author(qbChatMessage.getProperty("senderId").toString(),
                                        senderName,
                                        null,
                                        true),
                                image,
                                new Date(new Timestamp(qbChatMessage.getDateSent() * 1000L)
                                        .getTime())),
                                true);
                    }
                }
            }

            @Override
            public void processError(String s, QBChatException e, QBChatMessage qbChatMessage, Integer userId) {
                e.printStackTrace();
            }
        };

        sendPushCallBack = new QBEntityCallback<QBEvent>() {
            @Override
            public void onSuccess(QBEvent qbEvent, Bundle bundle) {
                // push send to user successfully
                Log.d("push", "success");
            }

            @Override
            public void onError(QBResponseException e) {
                // there was a problem sending push
                Log.d("push", e.getMessage());
            }
        };

        // Only logs subscription events; a non-negative code is logged as a Google Play services
        // error code.
        pushCallBack = new QBPushManager.QBSubscribeListener() {
            @Override
            public void onSubscriptionCreated() {
                Log.d("success", "onSubscriptionCreated");
            }

            @Override
            public void onSubscriptionError(Exception e, int i) {
                Log.d("error", "onSubscriptionError" + e);
                if (i >= 0)
                    Log.d("error", "Google play service exception" + i);
                Log.d("error", "onSubscriptionError " + e.getMessage());
            }

            @Override
            public void onSubscriptionDeleted(boolean b) {

            }
        };

        // A successful logout closes the screen; a failed one only logs, so the user stays in the
        // chat.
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
    // endregion


    // region -> initiating activity with intents

    /**
     * starts the activity
     *
     * @param context => Context
     */
    public static void start(Context context) {
        // No extras are added, so the constructor reads null names and 0 for senderId and
        // senderType.
        Intent starter = new Intent(context, PublicChatGroupScreenActivity.class);
        context.startActivity(starter);
    }
    // endregion

    // region -> method : joinChat
    /*
        join dialog
     */
    private void joinChat(QBChatDialog chatDialog, QBEntityCallback joinCallback) {
        // Stored before joining because joinDialogCallback reads chatDialogMain rather than its
        // argument.
        this.chatDialogMain = chatDialog;
        chatModel.joinGroup(chatDialog, joinCallback);
    }
    // endregion


    // region -> method : createPublicChatGroup
    /*
        create a new Dialog , basically a group chat
     */
    private void createPublicChatGroup(QBEntityCallback<QBChatDialog> createPublicDialogCallback,
                                       String chatDialogName,
                                       String occupantName,
                                       String senderName) {
        // The new dialog's occupant list holds only the current user's QuickBlox id.
        List<Integer> occupantIdsList = new ArrayList<>();
        occupantIdsList.add(Integer.valueOf(User.getInstance().getQuickbloxId()));
        chatModel.createPublicDialog(createPublicDialogCallback,
                chatDialogName,
                occupantName,
                senderName,
                occupantIdsList);
    }
    // endregion


    // region -> method : loadHistory
    private void loadHistory(QBChatDialog qbChatDialog, QBEntityCallback<ArrayList<QBChatMessage>> callback) {
        chatModel.loadHistory(qbChatDialog, callback);
    }
// endregion


    // region -> method : setAdapter
    protected ImageLoader imageLoader;

    /**
     * creates a new adapter & attach it to the view
     */
    private void setAdapter() {
        imageLoader = new ImageLoader() {
            @Override
            public void loadImage(ImageView imageView, @Nullable String url, @Nullable Object payload) {
                // Glide shows the add drawable while loading and resizes the image to 400 by 400.
                Glide.with(activity).load(url).apply(new RequestOptions().placeholder(R.drawable.add).override(400, 400)).into(imageView);
            }
        };
        MessagesListAdapter.HoldersConfig holdersConfig = new MessagesListAdapter.HoldersConfig();

        holdersConfig.setIncomingLayout(R.layout.item_custom_incoming_message);
        holdersConfig.setOutcomingLayout(R.layout.item_custom_outcoming_message);

        holdersConfig.setIncomingImageLayout(R.layout.item_custom_incoming_image_message);
        holdersConfig.setOutcomingImageLayout(R.layout.item_custom_outcoming_image_message);

        // chatkit compares each author id with this id to choose the outgoing layouts; the author
        // ids come from each message's senderId property.
        adapter = new MessagesListAdapter<>(String.valueOf(senderId), holdersConfig, imageLoader);

        // set on scroll listener
        adapter.setLoadMoreListener(new MessagesListAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int page, int totalItemCount) {
                // Example: after a history batch of 50, an adapter holding 30 items is cleared and
                // the full history is reloaded; with 50 or more items nothing happens.
                total = adapter.getItemCount();
                if (total < history) {
                    adapter.clear();
                    loadHistory(chatDialogMain, loadHistoryCallback);
                }
            }
        });
        // attach the adapter
        mBinding.messages.setAdapter(adapter);
    }
    // endregion


    // region -> method : convertToMessage {QBList<QBMessage>} -> { List<Message> }
    List<Message> newList;

    /**
     * convert QbChatMessage to common usable object message
     *
     * @param qbChatMessageList => QbChatMessage
     * @return => list<Message>
     */
    private List<Message> convertToMessage(List<QBChatMessage> qbChatMessageList) {
        // Uses the same text and image rules as the live listener, but each message is converted
        // inside its own try, so one that throws, such as one missing a property, is logged and
        // skipped while the rest are kept.
        String message;
        newList = new ArrayList<Message>();
        for (int i = 0; i < qbChatMessageList.size(); i++) {
            try {
                if (qbChatMessageList.get(i).getAttachments().isEmpty()) {
                    if (qbChatMessageList.get(i).getProperty("senderName").toString()
                            .equals(senderName))
                        message = qbChatMessageList.get(i).getBody();
                    else
                        message = qbChatMessageList.get(i).getProperty("senderName").toString() +
                                " : " + qbChatMessageList.get(i).getBody();
                    newList.add(new Message("5",
                            new Author(qbChatMessageList.get(i).getProperty("senderId").toString(),
                                    qbChatMessageList.get(i).getProperty("senderName").toString(),
                                    null,
                                    true),
                            message,
                            new Date(new Timestamp(qbChatMessageList.get(i).getDateSent() * 1000L)
                                    .getTime())));
                } else {
                    //has attachment
                    for (QBAttachment attachment : qbChatMessageList.get(i).getAttachments()) {
                        final Message.Image image = new Message.Image(attachment.getUrl());
                        newList.add(new Message("5",
                                new Author(qbChatMessageList.get(i).getProperty("senderId").toString(),
                                        qbChatMessageList.get(i).getProperty("senderName").toString(),
                                        null,
                                        true),
                                image,
                                new Date(new Timestamp(qbChatMessageList.get(i).getDateSent() * 1000L)
                                        .getTime())));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return newList;
    }
    // endregion


    // region -> method : initInputView
    private void initInputView() {
        mBinding.input.setInputListener(new MessageInput.InputListener() {

            @Override
            public boolean onSubmit(CharSequence input) {
                // The trimmed text is sent with the sender's name, id and type as strings; a false
                // result shows a toast and rejects the input.
                if (!chatModel.sendMessage(chatDialogMain,
                        input.toString().trim(),
                        senderName,
                        String.valueOf(senderId),
                        String.valueOf(senderType))) {
                    Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                    return false;
                }
                sendPushNotification(sendPushCallBack, senderName, input.toString(), chatDialogMain, chatDialogMain.getUserId());
                return true;
            }
        });

        mBinding.input.setAttachmentsListener(new MessageInput.AttachmentsListener() {
            @Override
            public void onAddAttachments() {
                // The attachment button opens the gallery picker; the upload continues in
                // onActivityResult.
                selectImage();
            }
        });

    }
    // endregion


    // region -> method : init Message Listener : initiates the listener for new message incoming , resource of data
    private void initMessageListener(QBChatDialog qbChatDialog) {
        // Incoming messages for this dialog are delivered to messageCallback, which adds them to
        // the top of the adapter.
        chatModel.addMessageListener(qbChatDialog, messageCallback);
    }
    // endregion


    // region -> method : getChannelByName if exists or createOne
    private void getChannelByName(String chatDialogName) {
        chatModel.getDialogWithName(chatDialogName, getChannelByNameCallback);
    }
    // endregion


    // region -> method : sendPushNotification to specific user
    private void sendPushNotification(QBEntityCallback<QBEvent> callback, String
            senderName, String
                                              message, QBChatDialog chatDialog, int userId) {
    }
    // endregion


    // region -> upload file by intent action select image
    private void selectImage() {
        // Request code 1 is the value onActivityResult checks to recognize this pick.
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        // Start the Intent
        activity.startActivityForResult(intent, 1);
    }

    // get link of chosen image
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled picks are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Get the Image from data
            imageURI = data.getData();
            // The DATA column is queried for a file path; if the cursor is null or the path is
            // null, the content is copied to the cache instead.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            // Get the cursor
            Cursor cursor = activity.getContentResolver().query(imageURI, filePathColumn, null, null, null);
            String imgDecodableString = null;
            if (cursor != null) {
                // Move to first row
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

                cursor.moveToFirst();

                imgDecodableString = cursor.getString(columnIndex);
                cursor.close();
            }
            File file;
            if (imgDecodableString != null) {
                file = new File(imgDecodableString);
            } else {
                // no file path (scoped storage): upload a copy of the picked content
                try {
                    // If the copy fails, a toast is shown and nothing is uploaded.
                    file = ImageLoading.copyToCache(activity, imageURI);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // pictureCallback is set only by initPictureAttachmentCallBack, which runs after the
            // online check or the chat login has finished.
            chatModel.uploadPicture(file, uploadProgressCallback, pictureCallback);

        }
    }
    // endregion


    // region -> init picture callBack
    private void initPictureAttachmentCallBack() {
        // Upload progress is received but ignored.
        uploadProgressCallback = new QBProgressCallback() {
            @Override
            public void onProgressUpdate(int i) {
            }
        };

        pictureCallback = new QBEntityCallback<QBFile>() {
            @Override
            public void onSuccess(QBFile file, Bundle bundle) {
                // The uploaded file's public URL is what the recipients get as the attachment.
                sendPictureMessage(file.getPublicUrl(), file);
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
    // endregion


    // region -> send the uploaded file as a message
    private void sendPictureMessage(String publicUrl, QBFile file) {
        // Nothing is sent if the upload returned no file; otherwise the message has an empty body
        // plus the URL, and a false result or an exception is reported with a toast or a log.
        if (file != null) {
            try {
                if (!chatModel.sendMessageWithFiles(chatDialogMain, "", senderName,

                        String.valueOf(senderId), publicUrl)) {
                    Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {

                e.printStackTrace();
            }

        }
    }
    // endregion


    // region -> logout from chat
    private void logoutFromChat(QBEntityCallback<Void> callback) {
        // The result goes to the given callback; in this class that is chatLogoutCallback.
        chatModel.logout(callback);
    }
    // endregion


    // region -> check if user is online
    private Boolean isUserOnline() {
        // The boolean from the chat model is boxed; the constructor uses it to choose between a
        // direct lookup and a sign-in.
        return chatModel.checkOnline();
    }
    // endregion


}
