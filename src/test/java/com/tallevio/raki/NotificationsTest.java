/*
 * Runs the notifications list, push-message handling, the roqyat library list and the boot
 * receiver end to end under Robolectric, against a BackendServer started on a free port for each
 * test and published through the "raki.backend" system property. Each test seeds the backend with
 * call(), which posts form-encoded requests and insists on resultNum 1, then sets a current User
 * through logIn. Screens are built, a fragment is added, and waitUntil turns the main looper while
 * the app's background requests return, before rows are read or tapped. viewed() reads the
 * backend's notification rows back to check what a tap marked as viewed. setUp must finish before
 * any screen or service is built, since it points the app at the server and creates the Firebase
 * provider.
 */
package com.tallevio.raki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tallevio.raki.models.User;
import com.tallevio.raki.services.MyFirebaseMessagingService;
import com.tallevio.raki.views.activities.AgentMainActivity;
import com.tallevio.raki.views.activities.PrivateChatScreenActivity;
import com.tallevio.raki.views.activities.RaqiMainActivity;
import com.tallevio.raki.views.fragments.AgentRoqyatFragment;
import com.tallevio.raki.views.fragments.NotificationsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Issue 10: notifications list, push messages, roqyat library, boot receiver; against the backend
 * stand-in in-process.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * Used both as the sign-up tel and as the login and lookup key in logIn and viewed, so the two
     * must stay distinct.
     */
    private static final String AGENT_TEL = "0511111111";
    private static final String RAQI_TEL = "0522222222";

    /**
     * A new server per test, stopped in tearDown, so accounts, visits and notifications never
     * carry over from one test to the next.
     */
    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the server choose a free port; url() then yields the address the app reads
        // from "raki.backend".
        server = BackendServer.start(0);
        System.setProperty("raki.backend", server.url());
        // Android creates the manifest's FirebaseInitProvider at process start; Robolectric does not.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.tallevio.raki.firebaseinitprovider");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Job 32: a visit booking and a chat message reach the raqi's list; a tap opens the chat. */
    @Test
    public void raqiListShowsBookingAndChatAndATapOpensTheChat() throws Exception {
        // One chat message gives the raqi exactly two notifications, the visit booking and the
        // chat, which the row count below relies on.
        bookAndMessageTheRaqi(1);

        RaqiMainActivity activity = Robolectric.buildActivity(RaqiMainActivity.class).setup().get();
        activity.addFragment(NotificationsFragment.newInstance());
        // waitForFragment returns only once this fragment sits in main_container, so its binding
        // is ready to read.
        RecyclerView list = ((NotificationsFragment) waitForFragment(activity, NotificationsFragment.class)).mBinding.notificationsRv;
        // Rows appear only after the fragment's request has come back on the main looper, so the
        // count is polled rather than read once.
        waitUntil(() -> list.getChildCount() == 2);
        // newest first: the chat message, then the booking
        assertEquals("New message from Agent A", rowText(list, 0));
        // The booking row's exact wording is not pinned; it only has to mention the agent, and its
        // text is the failure message.
        assertTrue(rowText(list, 1), rowText(list, 1).contains("Agent A"));

        // Tapping the chat row should start the chat screen with the agent's side of the
        // conversation: its name, id 1 and chat id "11" from the sign-up in bookAndMessageTheRaqi.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent chat = waitForStartedActivity(activity, PrivateChatScreenActivity.class);
        assertEquals("1_2_DEV", chat.getStringExtra("dialogName"));
        assertEquals("Agent A", chat.getStringExtra("raqiName"));
        assertEquals(1, chat.getIntExtra("raqiId", 0));
        assertEquals("11", chat.getStringExtra("occupantId"));
        // Marking as viewed goes through a backend request, so it is polled; the booking on
        // "VISIT_1" must stay unviewed, showing a tap marks only the tapped channel.
        waitUntil(() -> viewed(RAQI_TEL, "pr", "1_2_DEV") == 1);
        assertEquals(0, viewed(RAQI_TEL, "pr", "VISIT_1"));
    }

    /** Job 32: a row bound again shows the new notification's count and highlight, not the last one's. */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aRecycledRowShowsItsOwnCountAndHighlight() throws Exception {
        // Two messages on one channel give the chat row a count of 2, while the booking row has
        // none.
        bookAndMessageTheRaqi(2);

        RaqiMainActivity activity = Robolectric.buildActivity(RaqiMainActivity.class).setup().get();
        activity.addFragment(NotificationsFragment.newInstance());
        RecyclerView list = ((NotificationsFragment) waitForFragment(activity, NotificationsFragment.class)).mBinding.notificationsRv;
        waitUntil(() -> list.getChildCount() == 2);
        // newest first: the two unviewed chat messages, then the booking
        RecyclerView.Adapter adapter = list.getAdapter();
        // One holder made by hand and bound to different positions acts as a recycled row; view
        // type 0 is the only one asked for.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        TextView counter = holder.itemView.findViewById(R.id.notificationItem_counter_tv);
        // Binding the booking row first means any count or highlight seen after binding position 0
        // must have been set by that bind, not left unset.
        adapter.onBindViewHolder(holder, 1);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, counter.getVisibility());
        assertEquals("(2)", counter.getText().toString());
        // An unviewed row is highlighted with a plain colour background.
        assertTrue(holder.itemView.getBackground() instanceof ColorDrawable);

        // Binding the booking row again must remove the highlight (a null background), not keep
        // the chat row's.
        adapter.onBindViewHolder(holder, 1);
        assertNull(holder.itemView.getBackground());
    }

    /** Job 33: a push message posts a notification that opens the main screen, then the list. */
    @Test
    public void pushMessageNotificationOpensMainScreenAndThenTheList() throws Exception {
        // The agent signs up and logs in first, so the service has a current agent and its
        // notification is expected to open AgentMainActivity.
        call("POST", "/api/Agents/PostAgent", "name=Agent+A&email=a@raki.test&password=pa&tel=" + AGENT_TEL);
        logIn(AGENT_TEL, "pa");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        // Called directly, as Firebase messaging would; the payload carries only the "title" and
        // "message" data keys.
        service.onMessageReceived(new RemoteMessage.Builder("raki@fcm.test")
                .addData("title", "Raki").addData("message", "New message from Raqi R").build());

        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("shifaa_notification_channel", posted.get(0).getChannelId());
        // The shadow exposes the intent saved inside the notification's PendingIntent, which is
        // what a tap would start.
        Intent open = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(AgentMainActivity.class.getName(), open.getComponent().getClassName());

        // Starting the main screen with that intent must end with NotificationsFragment in
        // main_container; waitForFragment fails the test otherwise.
        AgentMainActivity activity = Robolectric.buildActivity(AgentMainActivity.class, open).setup().get();
        waitForFragment(activity, NotificationsFragment.class);
    }

    /** Job 33: nothing is posted while a chat screen is in front. */
    @Test
    public void pushMessageWhileAChatScreenIsInFrontPostsNothing() throws Exception {
        // Robolectric's ActivityManager shadow is made to report one task whose top activity is
        // the chat screen.
        ActivityManager.RunningTaskInfo chatTask = new ActivityManager.RunningTaskInfo();
        chatTask.topActivity = new ComponentName(app(), PrivateChatScreenActivity.class);
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(chatTask));

        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(
                new RemoteMessage.Builder("raki@fcm.test").addData("title", "Raki").addData("message", "Hello").build());

        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Nothing may be posted at all, so no notification has been made for the chat screen that
        // is in front.
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    /** Job 31: the roqyat list shows the library; a tap on an audio item starts a viewer. */
    @Test
    public void roqyatListShowsTheItemsAndAudioStartsAViewer() throws Exception {
        // A blank User is set as current before the screen is built; the library is fetched
        // separately to compare against.
        User.setmUser(new User());
        JsonArray library = call("GET", "/api/Agents/Roqiat", null).getAsJsonArray("resultObject");

        AgentMainActivity activity = Robolectric.buildActivity(AgentMainActivity.class).setup().get();
        activity.addFragment(AgentRoqyatFragment.newInstance());
        RecyclerView list = ((AgentRoqyatFragment) waitForFragment(activity, AgentRoqyatFragment.class)).mBinding.roqyatRv;
        // The adapter is null until the reply arrives, and every item must be laid out, since the
        // loop below reads each position's view holder.
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() == library.size());

        // Ends as the index of the last audio item; the click below needs the library to hold at
        // least one.
        int audio = -1;
        for (int i = 0; i < library.size(); i++) {
            JsonObject item = library.get(i).getAsJsonObject();
            TextView name = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.roqyatItem_raqy_name_tv);
            assertEquals(item.get("name").getAsString(), name.getText().toString());
            if ("audio".equals(item.get("mediaType").getAsString())) audio = i;
        }
        list.findViewHolderForAdapterPosition(audio).itemView.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("audio/*", viewer.getType());
        assertEquals(library.get(audio).getAsJsonObject().get("url").getAsString(), viewer.getDataString());
    }

    /** Job 43: the boot broadcast starts the messaging service. */
    @Test
    public void bootBroadcastStartsTheMessagingService() {
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Broadcast receivers run on the main looper, so it is idled before the started service is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app()).getNextStartedService();
        assertNotNull(started);
        assertEquals(MyFirebaseMessagingService.class.getName(), started.getComponent().getClassName());
    }

    // ---------------------------------------------------------------------------------------------

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Sends one request to the test's backend; a non-null form is written as a url-encoded body,
     * and a null form (as for GET) sends none. The reply is parsed as a JSON object and must carry
     * resultNum 1, with the whole reply as the failure message, so any failed seeding step stops
     * the test at once.
     */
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
        // getInputStream throws an IOException when the server answers with an error status, which
        // ends the test too.
        try (InputStream in = connection.getInputStream()) {
            JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertEquals(reply.toString(), 1, reply.get("resultNum").getAsInt());
            return reply;
        }
    }

    /** Agent A books raqi R privately and sends the given number of chat messages; R logs in. */
    private void bookAndMessageTheRaqi(int messages) throws IOException {
        // Both accounts get chat ids, 11 and 22; the later calls assume the agent and the raqi
        // each get id 1.
        call("POST", "/api/Agents/PostAgent", "name=Agent+A&email=a@raki.test&password=pa&quickbloxId=11&tel=" + AGENT_TEL);
        call("POST", "/api/Roqat/PostRaqi", "name=Raqi+R&email=r@raki.test&password=pr&quickbloxId=22&tel=" + RAQI_TEL);
        // Private visits are switched on for the raqi before the agent books one.
        call("PUT", "/api/Roqat/PutRaqi", "id=1&password=pr&privatevisite=true");
        call("POST", "/api/Agents/PostPrivateVisit", "idAgent=1&idRaqi=1&NumberOfCases=1");
        for (int i = 0; i < messages; i++) {
            // Each call adds one chat message on channel "1_2_DEV", the channel the tapped row
            // must carry into the chat screen.
            call("POST", "/api/Account/Advertisment/SendChatNotification",
                    "password=pa&userType=2&userId=2&channelName=1_2_DEV&chatType=2&adsId=0&phone=" + AGENT_TEL);
        }
        // The raqi logs in last, so the list screens load the raqi's notifications.
        logIn(RAQI_TEL, "pr");
    }

    /** What a successful login leaves behind: the user kept and marked logged in. */
    private void logIn(String tel, String password) throws IOException {
        // Gson maps the first element of the reply's resultObject array onto the app's User.
        JsonObject reply = call("POST", "/api/Account/Login", "emailOrTel=" + tel + "&password=" + password);
        User user = new Gson().fromJson(reply.getAsJsonArray("resultObject").get(0), User.class);
        user.login(app());
        User.setmUser(user);
    }

    /**
     * Returns isViewed of the first backend notification row on the given channel. The IOException
     * is turned into an AssertionError so this can be called inside a BooleanSupplier, which
     * cannot throw checked exceptions.
     */
    private int viewed(String tel, String password, String channel) {
        JsonObject reply;
        try {
            reply = call("POST", "/api/Account/GetAllNotification", "phone=" + tel + "&password=" + password);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        for (JsonElement row : reply.getAsJsonArray("resultObject")) {
            if (channel.equals(row.getAsJsonObject().get("channelName").getAsString())) {
                return row.getAsJsonObject().get("isViewed").getAsInt();
            }
        }
        // No row on the channel means the notification was never made, so the test fails here.
        throw new AssertionError("no notification on " + channel);
    }

    private static String rowText(RecyclerView list, int position) {
        // Only laid-out positions have a holder; an unknown position gives null and the lookup
        // throws.
        TextView body = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.notificationItem_content_tv);
        return body.getText().toString();
    }

    private static Fragment waitForFragment(FragmentActivity activity, Class<? extends Fragment> type) throws InterruptedException {
        // Fragment transactions apply as the looper runs, so the container is polled until it
        // holds the wanted type.
        waitUntil(() -> type.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.main_container)));
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static Intent waitForStartedActivity(Activity activity, Class<? extends Activity> type) throws InterruptedException {
        // A one-element array, since the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            // Drains every activity started so far, dropping intents without a component and those
            // for other screens, until the wanted one is found.
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Runs the main looper (replies arrive from the io threads) until the condition holds. */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds, each advancing the looper clock by 20 ms (so delayed posts run) and sleeping
        // 20 ms of real time (so io threads can answer): about 4 s of real time and 4 s of looper
        // time.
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
