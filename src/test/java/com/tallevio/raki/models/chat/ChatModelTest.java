/*
 * Exercises ChatModel's account and chat calls as the login, sign-up and chat screens use them,
 * with each step's outcome caught by Result, which counts callbacks and makes get() or error()
 * idle the main looper and demand exactly one call. logIn follows the app's order: sign in with
 * the phone as login and password, then log into chat with the session token as password, then
 * require checkOnline(). The private-dialog test switches users by calling logIn again for the
 * other phone, and checks that a sent message reaches both listeners and that the unread count
 * falls after the history is loaded.
 */
package com.tallevio.raki.models.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.quickblox.auth.session.QBSessionManager;
import com.quickblox.chat.exception.QBChatException;
import com.quickblox.chat.listeners.QBChatDialogMessageListener;
import com.quickblox.chat.model.QBChatDialog;
import com.quickblox.chat.model.QBChatMessage;
import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.users.model.QBUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Chat accounts and chat through ChatModel, as the login, sign-up and chat screens use it. */
@RunWith(RobolectricTestRunner.class)
public class ChatModelTest {
    /**
     * One instance serves every step of a test, across the user switches.
     */
    private final ChatModel chat = new ChatModel();

    /** Records the one call a request makes back; callbacks run when the main looper idles. */
    private static class Result<T> implements QBEntityCallback<T> {
        T value;
        QBResponseException error;
        /**
         * Counted so that a request calling back twice, or never, fails in get() or error().
         */
        int calls;

        @Override
        public void onSuccess(T result, Bundle bundle) {
            value = result;
            calls++;
        }

        @Override
        public void onError(QBResponseException e) {
            error = e;
            calls++;
        }

        /** The success value; fails on an error. */
        T get() {
            // Callbacks are delivered on the main looper, so it is idled before the result is
            // read.
            ShadowLooper.idleMainLooper();
            assertEquals(1, calls);
            if (error != null) throw new AssertionError(error.getMessage());
            return value;
        }

        /** The error; fails on a success. */
        QBResponseException error() {
            ShadowLooper.idleMainLooper();
            assertEquals(1, calls);
            assertNotNull(error);
            assertNotNull(error.getMessage());
            return error;
        }
    }

    /** Collects the messages a dialog listener receives. */
    private static class Inbox implements QBChatDialogMessageListener {
        /**
         * Filled in arrival order; the tests read the first message.
         */
        final List<QBChatMessage> messages = new ArrayList<>();

        @Override
        public void processMessage(String dialogId, QBChatMessage message, Integer senderId) {
            messages.add(message);
        }

        /**
         * Errors are ignored; a lost message shows up as a short list instead.
         */
        @Override
        public void processError(String dialogId, QBChatException e, QBChatMessage message, Integer senderId) {
        }
    }

    /** The server lives as long as the process, so every test makes its own users. */
    private static String newPhone() {
        // The remainder of nanoTime by 100000000 gives up to eight digits after "05", e.g.
        // 123456789012 gives "0556789012"; small remainders are not zero-padded.
        return "05" + (System.nanoTime() % 100000000L);
    }

    /** The app's flow: the phone is login and password; the session token is the chat password. */
    private QBUser logIn(String phone) {
        Result<QBUser> signIn = new Result<>();
        // The phone serves as both login and password, as the app's sign-in does.
        chat.signIn(new QBUser(phone, phone), signIn);
        QBUser chatUser = new QBUser();
        chatUser.setId(signIn.get().getId());
        // The session token the sign-in just created becomes the chat password.
        chatUser.setPassword(QBSessionManager.getInstance().getToken());
        // The chat login's own result is not checked; checkOnline after idling is the assertion.
        chat.loginToChat(chatUser, new Result<>());
        ShadowLooper.idleMainLooper();
        assertTrue(chat.checkOnline());
        return signIn.value;
    }

    private QBUser signUpAndLogIn(String phone, String name) {
        // The sign-up's result is not checked; a failed sign-up shows up in logIn's assertions
        // instead.
        chat.signUp(phone, phone, phone + "@mail.test", phone, name, new Result<QBUser>());
        ShadowLooper.idleMainLooper();
        return logIn(phone);
    }

    private QBChatDialog findByName(String name) {
        Result<ArrayList<QBChatDialog>> found = new Result<>();
        // Exactly one dialog must carry the name, which holds for fresh users.
        chat.getDialogWithName(name, found);
        assertEquals(1, found.get().size());
        assertEquals(name, found.value.get(0).getName());
        return found.value.get(0);
    }

    @Test
    public void privateDialogCarriesMessagesToBothSidesAndKeepsThem() {
        String agentPhone = newPhone();
        QBUser agent = signUpAndLogIn(agentPhone, "Agent");
        String raqiPhone = newPhone();
        QBUser raqi = signUpAndLogIn(raqiPhone, "Raqi");

        // The raqi opens a private dialog with the agent (FragmentRaqiTimesRaqiVM / PrivateChatScreenVM).
        String name = raqi.getId() + "_" + agent.getId() + "_DEV";
        // The name is "<raqi id>_<agent id>_DEV", the pattern the private dialogs use.
        Result<QBChatDialog> created = new Result<>();
        // Made while the raqi is logged in, so the raqi must come back as the dialog's creator.
        chat.createPrivateDialog(agent.getId(), created, name, "Agent", "Raqi", "2", "11");
        assertEquals(raqi.getId(), created.get().getUserId());
        QBChatDialog raqiDialog = findByName(name);

        // The agent, an occupant, finds it too and listens.
        logIn(agentPhone);
        QBChatDialog agentDialog = findByName(name);
        // Initialized before a listener is added, the same order the raqi's steps follow below.
        chat.initDialogForChat(agentDialog);
        Inbox agentInbox = new Inbox();
        chat.addMessageListener(agentDialog, agentInbox);

        // The raqi joins and sends; the screen shows its own message only when it comes back.
        logIn(raqiPhone);
        chat.initDialogForChat(raqiDialog);
        Result<Object> joined = new Result<>();
        // The raqi joins before adding a listener and sending; get() demands the join succeeded.
        chat.joinGroup(raqiDialog, joined);
        joined.get();
        Inbox raqiInbox = new Inbox();
        chat.addMessageListener(raqiDialog, raqiInbox);
        chat.sendMessage(raqiDialog, "salam", "Raqi", "11", "2");
        ShadowLooper.idleMainLooper();
        for (Inbox inbox : new Inbox[]{agentInbox, raqiInbox}) {
            assertEquals(1, inbox.messages.size());
            QBChatMessage received = inbox.messages.get(0);
            assertEquals("salam", received.getBody());
            // The "senderName" property set by sendMessage travels with the message.
            assertEquals("Raqi", received.getProperty("senderName"));
            assertEquals(raqi.getId(), received.getSenderId());
        }

        // The agent's dialog list shows it unread with its last message; loading the history reads it.
        logIn(agentPhone);
        Result<ArrayList<QBChatDialog>> list = new Result<>();
        chat.getDialog(list, 50, 0);
        // The agent's only dialog, since the agent is new, so the first entry is this one.
        QBChatDialog listed = list.get().get(0);
        assertEquals(name, listed.getName());
        assertEquals("salam", listed.getLastMessage());
        // Unread before the history is loaded.
        assertEquals(1, listed.getUnreadMessageCount().intValue());
        Result<ArrayList<QBChatMessage>> history = new Result<>();
        chat.loadHistory(listed, history);
        assertEquals(1, history.get().size());
        // The "senderId" property is the "11" passed to sendMessage.
        assertEquals("11", history.value.get(0).getProperty("senderId"));
        Result<ArrayList<QBChatDialog>> again = new Result<>();
        chat.getDialog(again, 50, 0);
        // Loading the history marks the message read, so the next listing shows no unread
        // messages.
        assertEquals(0, again.get().get(0).getUnreadMessageCount().intValue());
    }

    @Test
    public void wrongPasswordsAndARepeatedSignUpAreRefused() {
        String phone = newPhone();
        Result<QBUser> first = new Result<>();
        // A null email is accepted; the first sign-up must succeed.
        chat.signUp(phone, phone, null, phone, "Agent", first);
        first.get();
        Result<QBUser> repeated = new Result<>();
        chat.signUp(phone, phone, null, phone, "Agent", repeated);
        // The same login a second time must call back with an error.
        repeated.error();

        Result<QBUser> wrongSignIn = new Result<>();
        // A wrong password at sign-in must fail.
        chat.signIn(new QBUser(phone, "not-" + phone), wrongSignIn);
        wrongSignIn.error();

        QBUser user = logIn(phone);
        QBUser wrongChat = new QBUser();
        wrongChat.setId(user.getId());
        // The phone instead of the session token as chat password must be refused.
        wrongChat.setPassword(phone);
        Result<Object> chatLogin = new Result<>();
        chat.loginToChat(wrongChat, chatLogin);
        chatLogin.error();
    }
}
