package com.tallevio.raki.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quickblox.auth.session.QBSessionManager;
import com.quickblox.chat.model.QBChatDialog;
import com.quickblox.chat.model.QBDialogType;
import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.users.model.QBUser;
import com.stfalcon.chatkit.messages.MessageInput;
import com.tallevio.raki.R;
import com.tallevio.raki.databinding.ActivityAdDetailsBinding;
import com.tallevio.raki.models.AdItem;
import com.tallevio.raki.models.User;
import com.tallevio.raki.models.chat.ChatModel;
import com.tallevio.raki.utilities.SharedPref;
import com.tallevio.raki.views.activities.AdDetailsActivity;
import com.tallevio.raki.views.activities.AdsDialogListActivity;
import com.tallevio.raki.views.activities.AdsPrivateChatScreenActivity;
import com.tallevio.raki.views.activities.AdsPublicChatGroupScreenActivity;
import com.tallevio.raki.views.activities.PrivateChatScreenActivity;
import com.tallevio.raki.views.activities.PublicChatGroupScreenActivity;
import com.tallevio.raki.views.activities.RaqiDialogListActivity;
import com.tallevio.raki.views.activities.RaqiMainChatScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import backend.BackendServer;

/**
 * Issue 9, jobs 36-41: the chat screens over the QuickBlox stand-in (one chat server for the whole
 * process, one chat user at a time) and the backend stand-in in-process. The screens are started
 * with the extras their callers put (raqi page, account tab, ad details).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private static final String PASSWORD = "pw";

    private BackendServer server;

    @Before
    public void startBackend() throws IOException {
        server = BackendServer.start(0);
        System.setProperty("raki.backend", server.url());
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Job 36: the agent's messages show in the open chat and the raqi gets a notification. */
    @Test
    public void agentWritesToRaqiPrivately() throws Exception {
        User raqi = account("Raqi R", 2);
        User agent = account("Agent A", 1);
        agentWritesTwice(agent, raqi);
        // one notification row per channel, counting the messages
        waitUntil(() -> notificationOn(raqi, name(agent, raqi)) != null
                && notificationOn(raqi, name(agent, raqi)).get("totalCount").getAsInt() == 2);
    }

    /** Job 38: the raqi's list shows the dialog; the raqi reads both and the reply reaches the agent. */
    @Test
    public void raqiReadsTheDialogListAndRepliesToTheAgent() throws Exception {
        User raqi = account("Raqi R", 2);
        User agent = account("Agent A", 1);
        RecyclerView agentMessages = agentWritesTwice(agent, raqi);

        chatAs(raqi);
        Intent listIntent = new Intent(app(), RaqiDialogListActivity.class)
                .putExtra("senderName", raqi.getName()).putExtra("senderId", raqi.getUserId()).putExtra("senderType", 2);
        RaqiDialogListActivity list = Robolectric.buildActivity(RaqiDialogListActivity.class, listIntent).setup().get();
        RecyclerView dialogs = list.raqiDialogListBinding.dialogsList;
        waitUntil(() -> dialogs.getChildCount() == 1);
        View row = dialogs.getChildAt(0);
        assertEquals("Agent A", shown(row, R.id.dialogName));
        assertEquals("are you free today?", shown(row, R.id.dialogLastMessage));
        assertEquals(View.VISIBLE, row.findViewById(R.id.dialogUnreadBubble).getVisibility());
        assertEquals("2", shown(row, R.id.dialogUnreadBubble));

        row.performClick();
        RaqiMainChatScreenActivity reply = opened(list, RaqiMainChatScreenActivity.class);
        RecyclerView raqiMessages = reply.activityRaqiMainChatScreenBinding.messages;
        waitUntil(() -> raqiMessages.getAdapter().getItemCount() == 2);
        assertEquals("are you free today?", text(raqiMessages, 0));
        assertEquals("salam", text(raqiMessages, 1));
        sendAndSee(reply.activityRaqiMainChatScreenBinding.input, raqiMessages, "yes, after the evening prayer");

        waitUntil(() -> agentMessages.getAdapter().getItemCount() == 3);
        assertEquals("yes, after the evening prayer", text(agentMessages, 0));
    }

    /**
     * Job 37: a raqi's group chat takes a text and pictures picked from the gallery, with or without
     * a file path; while the chat is logged out, it tells what it could not send.
     */
    @Test
    public void groupChatTakesATextAndAPicture() throws Exception {
        User raqi = account("Raqi R", 2);
        User agent = account("Agent A", 1);
        chatAs(agent);
        Intent intent = new Intent(app(), PublicChatGroupScreenActivity.class)
                .putExtra("dialogName", raqi.getUserId() + "_DEV").putExtra("raqiName", raqi.getName())
                .putExtra("senderId", agent.getUserId()).putExtra("senderName", agent.getName()).putExtra("senderType", 1);
        PublicChatGroupScreenActivity group = Robolectric.buildActivity(PublicChatGroupScreenActivity.class, intent).setup().get();
        RecyclerView messages = group.activityPublicChatGroupScreeBinding.messages;
        assertEquals(group.getString(R.string.group_chat),
                group.activityPublicChatGroupScreeBinding.raqiAppBarMainLay.agentMainToolbarTitle.getText().toString());
        sendAndSee(group.activityPublicChatGroupScreeBinding.input, messages, "salam to all");

        File picture = File.createTempFile("picked", ".png");
        Files.copy(Paths.get("src/main/res/drawable/add.png"), picture.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        Gallery.path = picture.getAbsolutePath();
        Robolectric.setupContentProvider(Gallery.class, "raki.test.gallery");
        pickPicture(group, "content://raki.test.gallery/images/1");

        waitUntil(() -> messages.getAdapter().getItemCount() == 2 && messages.getChildCount() == 2);
        View newest = messages.findViewHolderForAdapterPosition(0).itemView;
        assertNotNull("the picture is shown in the image layout", newest.findViewById(R.id.image));

        // a gallery that gives no file path (scoped storage) gives the picture's content
        pickPicture(group, "content://raki.test.gallery/images/2");
        waitUntil(() -> messages.getAdapter().getItemCount() == 3 && messages.findViewHolderForAdapterPosition(0) != null);
        assertNotNull(messages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image));

        // with the chat connection gone, the text stays in the field and the picture is not
        // shown, and the user is told; the toolbar button still closes the screen
        new ChatModel().logout(new Callback<>());
        shadowOf(Looper.getMainLooper()).idle();
        MessageInput input = group.activityPublicChatGroupScreeBinding.input;
        field(input).setText("are you there?");
        input.getChildAt(input.getChildCount() - 1).performClick();
        waitUntil(() -> group.getString(R.string.an_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("are you there?", field(input).getText().toString());
        ShadowToast.reset();
        pickPicture(group, "content://raki.test.gallery/images/1");
        waitUntil(() -> group.getString(R.string.an_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, messages.getAdapter().getItemCount());
        group.activityPublicChatGroupScreeBinding.raqiAppBarMainLay.toolbarInfoIb.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(group.isFinishing());
    }

    /** Jobs 36-41: with no chat account to sign in to, each chat screen says so and closes. */
    @Test
    public void chatScreensCloseWithAnErrorWhenTheChatSignInFails() throws Exception {
        new ChatModel().logout(new Callback<>());
        SharedPref.putString(app(), User.PREF_PHONE, "05" + (System.nanoTime() % 100000000L));
        Class<?>[] screens = {PrivateChatScreenActivity.class, AdsPrivateChatScreenActivity.class,
                RaqiMainChatScreenActivity.class, PublicChatGroupScreenActivity.class, AdsPublicChatGroupScreenActivity.class};
        for (Class<?> screen : screens) {
            ShadowToast.reset();
            Intent intent = new Intent(app(), screen).putExtra("dialogName", "1_2_DEV").putExtra("occupantId", "2");
            Activity chat = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
            waitUntil(() -> chat.getString(R.string.an_error).equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(screen.getSimpleName(), ShadowDialog.getLatestDialog().isShowing());
            assertTrue(screen.getSimpleName(), chat.isFinishing());
        }
    }

    /** Job 38: a dialog that is gone leaves the raqi's chat screen with an error, not a progress bar. */
    @Test
    public void raqiChatTellsWhenTheDialogIsGone() throws Exception {
        User raqi = account("Raqi R", 2);
        chatAs(raqi);
        QBChatDialog gone = new QBChatDialog();
        gone.setDialogId("000000000000000000000000");
        gone.setName("1_" + raqi.getUserId() + "_DEV");
        gone.setType(QBDialogType.GROUP);
        Intent intent = new Intent(app(), RaqiMainChatScreenActivity.class).putExtra("EXTRA_DIALOG", gone)
                .putExtra("senderName", raqi.getName()).putExtra("senderId", raqi.getUserId()).putExtra("senderType", 2);
        RaqiMainChatScreenActivity chat = Robolectric.buildActivity(RaqiMainChatScreenActivity.class, intent).setup().get();
        waitUntil(() -> chat.getString(R.string.an_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Job 39: from an ad's details, a user writes to the ad's owner, who gets a notification. */
    @Test
    public void userAsksTheAdOwnerPrivately() throws Exception {
        User owner = account("Owner O", 2);
        int adId = postAd(owner, "Honey");
        asksOwnerPrivately(account("Agent A", 1), adId);
        assertEquals(adId, notified(owner, "ADS_PRIVATE_" + adId).get("adsId").getAsInt());
    }

    /** Job 40: the owner's list of chats about the ad shows the dialog and opens it to reply. */
    @Test
    public void adOwnerListsTheChatsAboutTheAdAndReplies() throws Exception {
        User owner = account("Owner O", 2);
        int adId = postAd(owner, "Honey");
        User asker = account("Agent A", 1);
        asksOwnerPrivately(asker, adId);

        AdsDialogListActivity list = tapOnAd(owner, adId, ad -> ad.privateChatListBtn, AdsDialogListActivity.class);
        RecyclerView dialogs = list.adsDialogListBinding.dialogsList;
        waitUntil(() -> dialogs.getChildCount() == 1);
        View row = dialogs.getChildAt(0);
        assertEquals("Agent A", shown(row, R.id.dialogName));
        assertEquals("Is the honey still there?", shown(row, R.id.dialogLastMessage));

        row.performClick();
        RaqiMainChatScreenActivity reply = opened(list, RaqiMainChatScreenActivity.class);
        RecyclerView messages = reply.activityRaqiMainChatScreenBinding.messages;
        waitUntil(() -> messages.getAdapter().getItemCount() == 1);
        assertEquals("Is the honey still there?", text(messages, 0));
        sendAndSee(reply.activityRaqiMainChatScreenBinding.input, messages, "Yes, two jars left");
        // the asker is told about the answer, with the ad, so the tap opens the ad chat again
        assertEquals(adId, notified(asker, "ADS_PRIVATE_" + adId).get("adsId").getAsInt());
    }

    /** Job 41: an ad's public chat takes a message, and the ad's owner is notified. */
    @Test
    public void adPublicChatTakesAMessage() throws Exception {
        User owner = account("Owner O", 2);
        int adId = postAd(owner, "Honey");
        AdsPublicChatGroupScreenActivity group = tapOnAd(account("Agent A", 1), adId, ad -> ad.groupChatBtn,
                AdsPublicChatGroupScreenActivity.class);
        sendAndSee(group.activityPublicChatGroupScreeBinding.input, group.activityPublicChatGroupScreeBinding.messages,
                "Where is it sold?");
        notified(owner, "ADS_PUBLIC_" + adId);
    }

    // ---------------------------------------------------------------------------------------------

    /** The gallery the picker reads: one picture, its file path in the DATA column of image 1 only. */
    public static class Gallery extends ContentProvider {
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{"1".equals(uri.getLastPathSegment()) ? path : null});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** One QuickBlox call's answer; callbacks run when the main looper idles. */
    private static class Callback<T> implements QBEntityCallback<T> {
        T value;
        QBResponseException error;

        @Override
        public void onSuccess(T result, Bundle bundle) {
            value = result;
        }

        @Override
        public void onError(QBResponseException e) {
            error = e;
        }

        T get() {
            shadowOf(Looper.getMainLooper()).idle();
            if (error != null) throw new AssertionError(error.getMessage());
            return value;
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * A new agent (1) or raqi (2) with a chat account, as sign-up leaves them (job 35), logged in.
     * The chat server outlives the test, so each account gets a fresh phone.
     */
    private User account(String name, int type) throws IOException {
        String phone = "05" + (System.nanoTime() % 100000000L);
        Callback<QBUser> chatUser = new Callback<>();
        new ChatModel().signUp(phone, phone, phone + "@raki.test", phone, name, chatUser);
        String path = type == 1 ? "/api/Agents/PostAgent" : "/api/Roqat/PostRaqi";
        call("POST", path, "name=" + name.replace(' ', '+') + "&email=" + phone + "@raki.test&password=" + PASSWORD
                + "&tel=" + phone + "&quickbloxId=" + chatUser.get().getId());
        JsonObject reply = call("POST", "/api/Account/Login", "emailOrTel=" + phone + "&password=" + PASSWORD);
        User user = new Gson().fromJson(reply.getAsJsonArray("resultObject").get(0), User.class);
        logIn(user);
        return user;
    }

    private static void logIn(User user) {
        user.login(app());
        User.setmUser(user);
    }

    /** What the main screens do on start for a logged-in user: sign in and log in to chat. */
    private static void chatAs(User user) {
        logIn(user);
        ChatModel chat = new ChatModel();
        Callback<QBUser> signIn = new Callback<>();
        chat.signIn(new QBUser(user.getTel(), user.getTel()), signIn);
        QBUser chatUser = new QBUser();
        chatUser.setId(signIn.get().getId());
        chatUser.setPassword(QBSessionManager.getInstance().getToken());
        Callback<Object> login = new Callback<>();
        chat.loginToChat(chatUser, login);
        login.get();
        assertTrue(chat.checkOnline());
    }

    /**
     * Job 36's path: the agent opens the private chat with the extras the raqi page's button puts
     * (FragmentRaqiTimesVM.privateChat) and writes twice. Returns the agent's open messages list.
     */
    private static RecyclerView agentWritesTwice(User agent, User raqi) throws InterruptedException {
        chatAs(agent);
        Intent intent = new Intent(app(), PrivateChatScreenActivity.class)
                .putExtra("dialogName", name(agent, raqi)).putExtra("raqiName", raqi.getName())
                .putExtra("raqiId", raqi.getUserId()).putExtra("senderId", agent.getUserId())
                .putExtra("senderName", agent.getName()).putExtra("occupantId", String.valueOf(raqi.getQuickbloxId()))
                .putExtra("senderType", 1);
        PrivateChatScreenActivity chat = Robolectric.buildActivity(PrivateChatScreenActivity.class, intent).setup().get();
        sendAndSee(chat.activityPrivateChatScreenBinding.input, chat.activityPrivateChatScreenBinding.messages, "salam");
        sendAndSee(chat.activityPrivateChatScreenBinding.input, chat.activityPrivateChatScreenBinding.messages,
                "are you free today?");
        return chat.activityPrivateChatScreenBinding.messages;
    }

    private static String name(User agent, User raqi) {
        return agent.getUserId() + "_" + raqi.getUserId() + "_DEV";
    }

    private int postAd(User owner, String title) throws IOException {
        return call("POST", "/api/Agents/PostAd", "idUser=" + owner.getUserId() + "&name=" + title)
                .getAsJsonArray("resultObject").get(0).getAsJsonObject().get("id").getAsInt();
    }

    /**
     * The user, logged in to chat, opens the ad's details (as a tap on its row in the ads list
     * does) and taps the button, which must show: returns the screen it opens.
     */
    private <T extends Activity> T tapOnAd(User user, int adId, Function<ActivityAdDetailsBinding, View> button,
                                           Class<T> screen) throws Exception {
        chatAs(user);
        JsonElement ad = call("GET", "/api/Agents/Ads/Details?id=" + adId, null).getAsJsonArray("resultObject").get(0);
        Intent intent = new Intent(app(), AdDetailsActivity.class).putExtra("AD_ITEM_OBJ", new Gson().fromJson(ad, AdItem.class));
        AdDetailsActivity details = Robolectric.buildActivity(AdDetailsActivity.class, intent).setup().get();
        View tapped = button.apply(details.mBinding);
        assertEquals(View.VISIBLE, tapped.getVisibility());
        tapped.performClick();
        return opened(details, screen);
    }

    /** Job 39's path: the user opens the ad's private chat and asks the owner. */
    private void asksOwnerPrivately(User asker, int adId) throws Exception {
        AdsPrivateChatScreenActivity chat = tapOnAd(asker, adId, ad -> ad.privateChatBtn, AdsPrivateChatScreenActivity.class);
        sendAndSee(chat.activityPrivateChatScreenBinding.input, chat.activityPrivateChatScreenBinding.messages,
                "Is the honey still there?");
    }

    /** Taps the attach button and answers the gallery pick with the picture at the URI. */
    private static void pickPicture(Activity group, String uri) {
        ((PublicChatGroupScreenActivity) group).activityPublicChatGroupScreeBinding.input.getChildAt(0).performClick();
        Intent pick = shadowOf(group).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(group).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
    }

    private static EditText field(MessageInput input) {
        EditText field = null;
        for (int i = 0; i < input.getChildCount(); i++) {
            if (input.getChildAt(i) instanceof EditText) field = (EditText) input.getChildAt(i);
        }
        return field;
    }

    /** Types the text, presses send and sees it shown as one more message, the newest. */
    private static void sendAndSee(MessageInput input, RecyclerView messages, String text) throws InterruptedException {
        int before = messages.getAdapter().getItemCount();
        EditText field = field(input);
        field.setText(text);
        input.getChildAt(input.getChildCount() - 1).performClick();
        waitUntil(() -> messages.getAdapter().getItemCount() == before + 1);
        assertEquals(text, text(messages, 0));
    }

    /** The text shown for the message at the position (0 is the newest). */
    private static String text(RecyclerView messages, int position) throws InterruptedException {
        waitUntil(() -> messages.findViewHolderForAdapterPosition(position) != null);
        return shown(messages.findViewHolderForAdapterPosition(position).itemView, R.id.messageText);
    }

    private static String shown(View row, int textViewId) {
        return ((TextView) row.findViewById(textViewId)).getText().toString();
    }

    /** The activity of the type that `from` started, created and shown. */
    private static <T extends Activity> T opened(Activity from, Class<T> type) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    /** The user's notification row on the channel, or null. */
    private JsonObject notificationOn(User user, String channel) {
        try {
            JsonObject reply = call("POST", "/api/Account/GetAllNotification", "phone=" + user.getTel() + "&password=" + PASSWORD);
            for (JsonElement row : reply.getAsJsonArray("resultObject")) {
                if (channel.equals(row.getAsJsonObject().get("channelName").getAsString())) {
                    return row.getAsJsonObject();
                }
            }
        } catch (AssertionError | IOException noneYet) {
            // -5 until the first one arrives
        }
        return null;
    }

    /** Waits for the user's notification row on the channel. */
    private JsonObject notified(User user, String channel) throws InterruptedException {
        waitUntil(() -> notificationOn(user, channel) != null);
        return notificationOn(user, channel);
    }

    private JsonObject call(String method, String path, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setRequestMethod(method);
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = connection.getInputStream()) {
            JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertEquals(reply.toString(), 1, reply.get("resultNum").getAsInt());
            return reply;
        }
    }

    /** Runs the main looper (backend replies arrive from io threads) until the condition holds. */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not reached in time");
    }
}
