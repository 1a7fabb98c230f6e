/*
 * Shows the current sender's chat dialogs and opens the chosen one in the chat screen. The
 * constructor reads the sender name, id and type from the launching intent, builds the fetch
 * callback, then asks ChatModel for dialogs using the stored limit and skip. On success the
 * callback drops public-group dialogs, builds a fresh adapter with its click listener, and
 * dismisses the progress bar that initCallBack showed. On failure it dismisses the bar and shows a
 * toast. refreshList repeats the same request.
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
import com.tallevio.raki.databinding.ActivityRaqiDialogListBinding;
import com.tallevio.raki.models.chat.Author;
import com.tallevio.raki.models.chat.ChatModel;
import com.tallevio.raki.models.chat.Dialog;
import com.tallevio.raki.models.chat.Message;
import com.tallevio.raki.utilities.Constants;
import com.tallevio.raki.utilities.MyProgressBar;
import com.tallevio.raki.views.activities.RaqiDialogListActivity;
import com.tallevio.raki.views.activities.RaqiMainChatScreenActivity;
import com.tallevio.raki.views.adapters.CustomDialogsListAdapter;

import java.util.ArrayList;
import java.util.List;

public class RaqiDialogListActivityVM {
    private RaqiDialogListActivity raqiDialogListActivity;
    private ActivityRaqiDialogListBinding raqiDialogListBinding;
    private ChatModel chatModel;
    private String senderName;
    private int senderId;
    private int senderType;
    private List<Dialog> items = new ArrayList<>();
    /**
     * skip and limit never change, so every fetch, including each refresh, asks for the same first
     * 50 dialogs.
     */
    private int skip = 0;
    private int limit = 50;
    private QBEntityCallback<ArrayList<QBChatDialog>> getAllDialogsCallback;
    private MyProgressBar myProgressBar;
    private CustomDialogsListAdapter dialogsListAdapter;

    public RaqiDialogListActivityVM(RaqiDialogListActivity raqiDialogListActivity) {
        this.raqiDialogListActivity = raqiDialogListActivity;
        raqiDialogListBinding = raqiDialogListActivity.raqiDialogListBinding;
        myProgressBar = new MyProgressBar(this.raqiDialogListActivity);
        myProgressBar.setCancelable(false);
        chatModel = new ChatModel();
        // Missing int extras default to 0; senderId and senderType are passed unchanged into every
        // chat screen intent built by the item listener.
        senderName = raqiDialogListActivity.getIntent().getStringExtra("senderName");
        senderId = raqiDialogListActivity.getIntent().getIntExtra("senderId", 0);
        senderType = raqiDialogListActivity.getIntent().getIntExtra("senderType", 0);
        // initCallBack must run before getDialogList because the request is handed
        // getAllDialogsCallback, which is still null until initCallBack assigns it; initCallBack
        // also shows the non-cancelable progress bar that only the callback dismisses.
        initCallBack();
        getDialogList(limit, skip);
    }

    public void actionHandler(View view) {
        raqiDialogListActivity.onBackPressed();
    }

    /**
     * A new adapter is built on each successful load and replaces the previous one, so the list
     * holds only the latest result; the click listener is attached before the adapter is set on
     * the list.
     */
    private void setDialogsListAdapter(ArrayList<QBChatDialog> data) {
        dialogsListAdapter = new CustomDialogsListAdapter(data, raqiDialogListActivity);
        intiDialogListListener(dialogsListAdapter);
        raqiDialogListBinding.dialogsList.setAdapter(dialogsListAdapter);
        myProgressBar.dismiss();
    }

    private void initCallBack() {
        myProgressBar.show();
        getAllDialogsCallback = new QBEntityCallback<ArrayList<QBChatDialog>>() {
            @Override
            public void onSuccess(ArrayList<QBChatDialog> dialogs, Bundle bundle) {
                ArrayList<QBChatDialog> privateDialogs = new ArrayList<>();
                for (QBChatDialog chatDialog : dialogs) {
                    // Type codes are compared, so every dialog except a public group is kept,
                    // group dialogs included.
                    if (chatDialog.getType().getCode() != QBDialogType.PUBLIC_GROUP.getCode()) {
                        privateDialogs.add(chatDialog);
                    }
                }
                setDialogsListAdapter(privateDialogs);
                // The shared static Constants.data is cleared after each successful load.
                Constants.data = null;
            }

            @Override
            public void onError(QBResponseException e) {
                // The bar is non-cancelable, so it must be dismissed here or the screen stays
                // blocked after a failed fetch.
                myProgressBar.dismiss();
                e.printStackTrace();
                Toast.makeText(raqiDialogListActivity, raqiDialogListActivity.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
            }
        };
    }

    private void getDialogList(int limit, int skip) {
        chatModel.getDialog(getAllDialogsCallback, limit, skip);
    }

    private List<Dialog> convertToDialog(ArrayList<QBChatDialog> allDialogs) {
        ArrayList<Author> authors = new ArrayList();
        for (QBChatDialog qbChatDialog : allDialogs) {
            if (!(qbChatDialog.getName().contains("ADS"))){

                authors.add(
                        new Author(String.valueOf(qbChatDialog.getUserId().intValue()), qbChatDialog.getCustomData().get("senderName").toString(), null, true));
                items.add(new Dialog(qbChatDialog.getDialogId(), qbChatDialog.getCustomData().get("senderName").toString(), null, authors, new Message("0", new Author(String.valueOf(qbChatDialog.getUserId().intValue()), qbChatDialog.getCustomData().get("senderName").toString(), null, true), qbChatDialog.getLastMessage(), qbChatDialog.getCreatedAt()), 0, qbChatDialog, qbChatDialog.getCustomData()));
            }
        }
        return items;
    }

    private void intiDialogListListener(CustomDialogsListAdapter customDialogsListAdapter) {
        customDialogsListAdapter.setOnItemClickListener(new CustomDialogsListAdapter.onItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position, QBChatDialog dialog) {
                Intent intent = new Intent(raqiDialogListActivity, RaqiMainChatScreenActivity.class);
                intent.putExtra("EXTRA_DIALOG", dialog);
                // Each dialog must carry a senderName custom field, since toString is called on
                // its value; this name comes from the dialog, not from this screen's own
                // senderName.
                intent.putExtra("senderName", dialog.getCustomData().get("senderName").toString());
                intent.putExtra("senderId", senderId);
                intent.putExtra("senderType", senderType);
                raqiDialogListActivity.startActivity(intent);
            }
        });
    }

    public void refreshList() {
        // Current rows are cleared before the refetch; the list fills again only when the new
        // adapter is set on success.
        raqiDialogListBinding.dialogsList.removeAllViewsInLayout();
        getDialogList(limit, skip);
    }
}
