/*
 * Loads the chat dialogs tagged with this ad's id and shows them in a list, keeping only the
 * non-public ones. The constructor reads the ids from the launching intent, builds the result
 * callback and fires the first request, so loading starts as soon as the view model exists. On
 * success a fresh adapter is built, and it is given a click listener that opens the chosen dialog
 * in the chat screen. A non-cancelable progress bar is shown for the first load and is dismissed
 * by either callback branch.
 */
package com.tallevio.raki.viewModels;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.quickblox.chat.model.QBChatDialog;
import com.quickblox.chat.model.QBDialogType;
import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;
import com.tallevio.raki.R;
import com.tallevio.raki.databinding.ActivityAdsDialogListBinding;
import com.tallevio.raki.models.chat.ChatModel;
import com.tallevio.raki.utilities.MyProgressBar;
import com.tallevio.raki.views.activities.AdsDialogListActivity;
import com.tallevio.raki.views.activities.RaqiMainChatScreenActivity;
import com.tallevio.raki.views.adapters.CustomDialogsListAdapter;

import java.util.ArrayList;

/**
 * The ad owner's private chats about one ad: the dialogs whose custom data holds the ad's id
 * (advertId). A tap opens that dialog to read and reply, with the ad's id for the notification.
 */
public class AdsDialogListActivityVM {
    private AdsDialogListActivity adsDialogListActivity;
    private ActivityAdsDialogListBinding adsDialogListBinding;
    private ChatModel chatModel;
    private int senderId;
    private int senderType;
    private int adID;
    /**
     * skip stays 0 and limit stays 50, so every request, refreshes included, asks for the first 50
     * matching dialogs.
     */
    private int skip = 0;
    private int limit = 50;
    private QBEntityCallback<ArrayList<QBChatDialog>> getAllDialogsCallback;
    private MyProgressBar myProgressBar;
    private CustomDialogsListAdapter dialogsListAdapter;

    public AdsDialogListActivityVM(AdsDialogListActivity adsDialogListActivity) {
        this.adsDialogListActivity = adsDialogListActivity;
        // The activity's binding must already be set when this constructor runs, because it is
        // copied here only once.
        adsDialogListBinding = adsDialogListActivity.adsDialogListBinding;
        myProgressBar = new MyProgressBar(this.adsDialogListActivity);
        myProgressBar.setCancelable(false);
        chatModel = new ChatModel();
        // Missing extras fall back to 0; with no adID the filter asks for dialogs whose advertId
        // is "0".
        senderId = adsDialogListActivity.getIntent().getIntExtra("senderId", 0);
        senderType = adsDialogListActivity.getIntent().getIntExtra("senderType", 0);
        adID = adsDialogListActivity.getIntent().getIntExtra("adID", 0);
        // initCallBack must run before getDialogList, because the request hands over
        // getAllDialogsCallback and would otherwise pass null.
        initCallBack();
        getDialogList(limit, skip);
    }

    public void actionHandler(View view) {
        adsDialogListActivity.onBackPressed();
    }

    /**
     * Each load replaces the adapter, so a refresh shows only the latest result rather than
     * merging it with the old one.
     */
    private void setDialogsListAdapter(ArrayList<QBChatDialog> data) {
        dialogsListAdapter = new CustomDialogsListAdapter(data, adsDialogListActivity);
        intiDialogListListener(dialogsListAdapter);
        adsDialogListBinding.dialogsList.setAdapter(dialogsListAdapter);
        myProgressBar.dismiss();
    }

    private void initCallBack() {
        myProgressBar.show();
        getAllDialogsCallback = new QBEntityCallback<ArrayList<QBChatDialog>>() {
            @Override
            public void onSuccess(ArrayList<QBChatDialog> dialogs, Bundle bundle) {
                // the ad's public group carries the same advertId: only the private chats are listed
                ArrayList<QBChatDialog> privateDialogs = new ArrayList<>();
                for (QBChatDialog chatDialog : dialogs) {
                    // Types are compared by their numeric code, so every type except the public
                    // group is kept.
                    if (chatDialog.getType().getCode() != QBDialogType.PUBLIC_GROUP.getCode()) {
                        privateDialogs.add(chatDialog);
                    }
                }
                setDialogsListAdapter(privateDialogs);
            }

            @Override
            public void onError(QBResponseException e) {
                // The list is left as it was; only the progress bar is closed and a generic error
                // is shown.
                myProgressBar.dismiss();
                e.printStackTrace();
                Toast.makeText(adsDialogListActivity, adsDialogListActivity.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
            }
        };
    }

    private void getDialogList(int limit, int skip) {
        // The advertId field in the dialogs' custom data is matched against the ad id as text; for
        // example, adID 12 is sent as "12".
        chatModel.getDialogFilterByAttribute(getAllDialogsCallback, limit, skip, "advertId", String.valueOf(adID));
    }

    private void intiDialogListListener(CustomDialogsListAdapter customDialogsListAdapter) {
        customDialogsListAdapter.setOnItemClickListener(new CustomDialogsListAdapter.onItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position, QBChatDialog dialog) {
                Intent intent = new Intent(adsDialogListActivity, RaqiMainChatScreenActivity.class);
                intent.putExtra("EXTRA_DIALOG", dialog);
                intent.putExtra("senderName", dialog.getCustomData().get("senderName").toString());
                intent.putExtra("senderId", senderId);
                intent.putExtra("senderType", senderType);
                intent.putExtra("adID", adID);
                adsDialogListActivity.startActivity(intent);
            }
        });
    }

    public void refreshList() {
        // Old rows are cleared from the layout before the new request, and the progress bar is not
        // shown again for a refresh.
        adsDialogListBinding.dialogsList.removeAllViewsInLayout();
        getDialogList(limit, skip);
    }
}
