// Stand-in for the QuickBlox Android SDK (not served here): only the members the app calls.
package com.quickblox.chat;

import com.quickblox.chat.model.QBChatDialog;
import com.quickblox.chat.model.QBChatMessage;
import com.quickblox.chat.model.QBDialogType;
import com.quickblox.chat.request.QBMessageGetBuilder;
import com.quickblox.core.LocalServer;
import com.quickblox.core.Performer;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.core.request.QBRequestGetBuilder;

import java.util.ArrayList;

/** Dialog and history requests, made as the user of the current session. */
public class QBRestChatService {

    public static Performer<QBChatDialog> createChatDialog(final QBChatDialog dialog) {
        return new Performer<QBChatDialog>() {
            @Override
            protected QBChatDialog execute() throws QBResponseException {
                return LocalServer.createDialog(dialog);
            }
        };
    }

    /** Dialogs the user may see (type null: any), newest first, filtered by the builder's rules. */
    public static Performer<ArrayList<QBChatDialog>> getChatDialogs(final QBDialogType type, final QBRequestGetBuilder builder) {
        return new Performer<ArrayList<QBChatDialog>>() {
            @Override
            protected ArrayList<QBChatDialog> execute() throws QBResponseException {
                return LocalServer.findDialogs(type, builder);
            }
        };
    }

    /** The dialog's saved messages, oldest first (the newest ones when there are more than the limit). */
    public static Performer<ArrayList<QBChatMessage>> getDialogMessages(final QBChatDialog dialog, final QBMessageGetBuilder builder) {
        return new Performer<ArrayList<QBChatMessage>>() {
            @Override
            protected ArrayList<QBChatMessage> execute() throws QBResponseException {
                return LocalServer.messages(dialog.getDialogId(), builder.getLimit());
            }
        };
    }
}
