/*
 * Robolectric tests that drive RaqiMainActivity against a BackendServer started in-process, whose
 * address reaches the app through the raki.backend system property. setUp registers two raqis and
 * one agent over HTTP through call(), gives raqi 1 a 09:00-11:00 schedule on all seven days, and
 * logs raqi 1 in by storing the login reply as the current User; tearDown undoes all three. Each
 * test first builds the activity with start() or appointments(), then uses waitUntil to step the
 * main looper until fragments, dialogs, list rows or toasts appear. Most helpers read the shared
 * activity field, so a start must come before them.
 */
package com.tallevio.raki.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.quickblox.chat.QBChatService;
import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;
import com.tallevio.raki.R;
import com.tallevio.raki.databinding.FragmentRaqiAccountBinding;
import com.tallevio.raki.databinding.FragmentRaqiAccountSelectDateAndTimeBinding;
import com.tallevio.raki.databinding.FragmentRaqiAptSelectDateAndTimeBinding;
import com.tallevio.raki.databinding.FragmentRaqiSelectLocationBinding;
import com.tallevio.raki.models.User;
import com.tallevio.raki.models.chat.ChatModel;
import com.tallevio.raki.utilities.MyDatePickerDialog;
import com.tallevio.raki.views.fragments.AgentAppointmentsFragment;
import com.tallevio.raki.views.fragments.NotificationsFragment;
import com.tallevio.raki.views.fragments.RaqiAccountFragment;
import com.tallevio.raki.views.fragments.RaqiAppointmentFragment;
import com.tallevio.raki.views.fragments.RaqiHomeFragment;
import com.tallevio.raki.views.fragments.RaqiMoreFragment;
import com.tallevio.raki.views.fragments.RaqiRoqatListFragment;
import com.tallevio.raki.views.fragments.RaqiRoqyatFragment;
import com.tallevio.raki.views.fragments.RaqiTimesRaqiFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Issue 7: the raqi main screen (jobs 8, 10-12, 23-25 and the More tab) against the backend and
 * QuickBlox stand-ins. Raqi 1 ("Raqi One", logged in) works 09:00-11:00 every day and makes home
 * visits; raqi 2 is only listed; agent 1 books with raqi 1 where a test needs visits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class RaqiMainActivityTest {
    /**
     * Raqi 1's phone, which doubles as its login id in logIn.
     */
    private static final String RAQI_TEL = "0520000001";
    private static final String AGENT_TEL = "0511111111";
    /**
     * A week ahead, so every visit booked on DAY or the day after is still in the future; it is
     * fixed once for all tests in the run.
     */
    private static final LocalDate DAY = LocalDate.now().plusDays(7);

    private BackendServer server;
    private RaqiMainActivity activity;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the server take any free port; server.url() reports the one it got.
        server = BackendServer.start(0);
        // The app's requests go to this server; one test later points the property at a closed
        // port to force failures.
        System.setProperty("raki.backend", server.url());
        // Registers Firebase's init provider by hand, because activity creation needs Firebase set
        // up and Robolectric does not run manifest providers on its own.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.tallevio.raki.firebaseinitprovider");
        // Raqi 1 is registered first, which is why the PUT below and bookVisits can address it as
        // id 1.
        call("POST", "/api/Roqat/PostRaqi", "name=Raqi One", "email=r1@raki.test", "password=pr", "tel=" + RAQI_TEL);
        // privatevisite true lets this raqi take home visits; the day entries are appended by the
        // loop below and the array is closed at the PUT.
        StringBuilder raqi = new StringBuilder("{\"id\":1,\"password\":\"pr\",\"kashfPrice\":\"100\","
                + "\"visitDuration\":\"30\",\"nbrWaitPerHr\":1,\"privatevisite\":true,\"worktime\":[");
        // Seven entries for dayOfWeek 0 to 6; each one after the first is prefixed with a comma,
        // so d=1 appends ",{\"dayOfWeek\":1,...}".
        for (int d = 0; d < 7; d++) {
            raqi.append(d > 0 ? "," : "").append("{\"dayOfWeek\":").append(d)
                    .append(",\"startTime\":\"09:00:00\",\"endTime\":\"11:00:00\"}");
        }
        // A single argument that starts with "{" makes call() send it as JSON rather than as a
        // form.
        call("PUT", "/api/Roqat/PutRaqi", raqi + "]}");
        // Raqi 2 gets no schedule; it is there only to be listed and opened (the browse test
        // expects id 2).
        call("POST", "/api/Roqat/PostRaqi", "name=Raqi Two", "email=r2@raki.test", "password=pr", "tel=0520000002");
        // The first agent registered, referred to as idAgent=1 in bookVisits.
        call("POST", "/api/Agents/PostAgent", "name=Agent A", "email=a@raki.test", "password=pa", "tel=" + AGENT_TEL);
        // The login comes last so the shared User is raqi 1 when each test starts.
        logIn(RAQI_TEL, "pr");
    }

    @After
    public void tearDown() {
        // Undoes everything setUp changed, so no backend address, server or logged-in user carries
        // over into the next test.
        System.clearProperty("raki.backend");
        server.stop();
        // A blank User replaces the shared one, so no test starts logged in as whoever the
        // previous one used.
        User.setmUser(new User());
    }

    /** Job 23: the GOTO extra opens the appointments; the toolbar date filter keeps one day's. */
    @Test
    public void appointmentsListAllAndTheDateFilterKeepsThatDay() throws Exception {
        bookVisits();
        RecyclerView list = appointments();
        // The two rows are the clinic visit and the home visit from bookVisits.
        assertEquals(2, list.getChildCount());
        View filter = activity.mainBinding.raqiAppBarMainLay.toolbarFilterIb;
        assertEquals(View.VISIBLE, filter.getVisibility());

        // The filter button shows the date picker under the tag "MyDatePickerDialog", which
        // pickDate waits for.
        filter.performClick();
        pickDate("MyDatePickerDialog", DAY);
        // Only the clinic visit was booked for DAY, so one row stays and its type reads as a
        // direct visit.
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals(activity.getString(R.string.direct_apt), text(list, 0, R.id.raqiApptItem_appt_type_tv));

        filter.performClick();
        // Nothing was booked on the next day, so the list empties and a not-found toast appears.
        pickDate("MyDatePickerDialog", DAY.plusDays(1));
        waitUntil(() -> list.getChildCount() == 0);
        assertEquals(activity.getString(R.string.not_found_apts), ShadowToast.getTextOfLatestToast());

        // The filter belongs to the appointments tab only; switching to the account tab hides it.
        activity.findViewById(R.id.raqi_navigation_my_account).performClick();
        waitForFragment(RaqiAccountFragment.class);
        assertEquals(View.GONE, filter.getVisibility());
    }

    /** Job 24: the direct visit is approved from its spinner, the home visit through the dialog. */
    @Test
    public void approvedVisitsShowAsApprovedToTheAgent() throws Exception {
        bookVisits();
        RecyclerView list = appointments();
        // Position 1 of a row's status spinner is the approval, and a direct visit is sent as soon
        // as it is chosen.
        spinner(list, R.string.direct_apt).setSelection(1);
        waitUntil(() -> activity.getString(R.string.status_update_success).equals(ShadowToast.getTextOfLatestToast()));

        // The home visit has no date yet, so approving it opens a dialog for date, time and price
        // instead.
        spinner(list, R.string.private_apt).setSelection(1);
        DialogFragment dialog = waitForDialog("SelectAptStatusDateDialogFragment");
        FragmentRaqiAptSelectDateAndTimeBinding form = DataBindingUtil.getBinding(dialog.getView());
        // Submitting before a date and time are chosen stops at the validation toast.
        form.fragmentSelectAptSubmitBtn.performClick();
        assertEquals(activity.getString(R.string.select_date_time_validation), ShadowToast.getTextOfLatestToast());
        ((View) form.fragmentSelectAptDateTv.getParent()).performClick();
        // This date picker is registered under the tag "Theme", not under "MyDatePickerDialog".
        pickDate("Theme", DAY.plusDays(1));
        ((View) form.fragmentSelectAptTimeTv.getParent()).performClick();
        pickTime(10, 30);
        form.fragmentSelectAptPriceTv.setText("150");
        form.fragmentSelectAptSubmitBtn.performClick();
        // A successful submit starts RaqiMainActivity again, which assertStarted reads from the
        // recorded intents.
        assertStarted(RaqiMainActivity.class);

        // Switches the shared User to the agent so the agent screen loads the agent's own visits.
        logIn(AGENT_TEL, "pa");
        // start only records the intent in Robolectric; the next line takes it and builds the
        // activity from it.
        AgentMainActivity.start(RuntimeEnvironment.getApplication(), 1, null);
        AgentMainActivity agent = Robolectric.buildActivity(AgentMainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView apts = ((AgentAppointmentsFragment) waitForFragment(agent, AgentAppointmentsFragment.class)).mBinding.agentNavigationAppointmentsList;
        // Both visits belong to agent 1, so both rows appear once loaded.
        waitUntil(() -> apts.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            // Each row's info button carries the status text, which must read as approved for both
            // visits.
            assertEquals(activity.getString(R.string.approved), text(apts, i, R.id.agentApptItem_appt_info_btn));
        }
        // newest first: the home visit, with the raqi's date, time and price
        assertEquals(String.format("%sT10:30:00", DAY.plusDays(1)), text(apts, 0, R.id.agentApptItem_date_time_tv));
        // The price typed by the raqi replaces the raqi's usual 100.
        assertEquals("150", text(apts, 0, R.id.agentApptItem_appt_price_tv));
    }

    /**
     * Jobs 23-24 without the backend (nothing listens on port 1): a pull to reload, the date
     * filter and a status change each end in the an_error toast, the spinner and progress bar gone.
     */
    @Test
    public void appointmentRequestsWithoutTheBackendShowAnError() throws Exception {
        bookVisits();
        RecyclerView list = appointments();
        SwipyRefreshLayout refresh = ((RaqiAppointmentFragment) waitForFragment(RaqiAppointmentFragment.class)).mBinding.swipyrefreshlayout;
        // Swapped after the list has loaded, so every later request fails to connect.
        System.setProperty("raki.backend", "http://127.0.0.1:1");
        // what the layout does when the user pulls at the top
        refresh.setRefreshing(true);
        // SwipyRefreshLayout keeps its listener in the private mListener field, so the test calls
        // onRefresh through reflection to act as a pull from the top.
        ReflectionHelpers.<SwipyRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh(SwipyRefreshLayoutDirection.TOP);
        awaitError();
        assertFalse(refresh.isRefreshing());

        activity.mainBinding.raqiAppBarMainLay.toolbarFilterIb.performClick();
        pickDate("MyDatePickerDialog", DAY);
        // The filtered request fails too, and the error toast must appear again.
        awaitError();
        assertFalse(refresh.isRefreshing());
        // A failed filter leaves the two rows already shown.
        assertEquals(2, list.getChildCount());

        spinner(list, R.string.direct_apt).setSelection(1);
        awaitError();
        // The latest dialog is the one shown during the status request; it must be closed again
        // after the error.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Job 10: edits of the profile are saved and come back when the account tab opens again. */
    @Test
    public void profileEditsComeBackOnReload() throws Exception {
        FragmentRaqiAccountBinding account = openAccount();
        account.fragmentRaqiAccountFullNameEt.setText("Raqi Uno");
        account.fragmentRaqiAccountKashfPriceEt.setText("120");
        account.fragmentRaqiAccountPrivateSwitch.setChecked(false);
        // An empty waiting time must block the save and put an error on that field.
        account.fragmentRaqiAccountWaitingTimeEt.setText("");
        account.fragmentRaqiAccountSendBtn.performClick();
        assertNotNull(account.fragmentRaqiAccountWaitingTimeEt.getError());
        account.fragmentRaqiAccountWaitingTimeEt.setText("3");
        // Only now does the form pass validation, so this is the single save of the edits.
        save(account);
        // A successful save also updates the shared User, not just the server.
        assertEquals("Raqi Uno", User.getInstance().getName());

        // Reopening the tab rebuilds the account form from the server, so these values prove the
        // edits were stored.
        FragmentRaqiAccountBinding reloaded = reopenAccount();
        assertEquals("Raqi Uno", reloaded.fragmentRaqiAccountFullNameEt.getText().toString());
        assertEquals("120", reloaded.fragmentRaqiAccountKashfPriceEt.getText().toString());
        assertEquals("3", reloaded.fragmentRaqiAccountWaitingTimeEt.getText().toString());
        assertFalse(reloaded.fragmentRaqiAccountPrivateSwitch.isChecked());
    }

    /** Job 11: a day set in the hours dialog and a removed day are saved with the profile. */
    @Test
    public void workingHoursFromTheDialogAreSaved() throws Exception {
        FragmentRaqiAccountBinding account = openAccount();
        account.fragmentRaqiAccountWorkingDatesTv.performClick();
        DialogFragment dialog = waitForDialog("SelectRaqiDayTimeDialogFragment");
        FragmentRaqiAccountSelectDateAndTimeBinding hours = DataBindingUtil.getBinding(dialog.getView());
        // Spinner positions line up with the day strings, so position 5 is day5 and matches row 5
        // of the day list.
        assertEquals(activity.getString(R.string.day5), hours.fragmentSelectDaySpinner.getItemAtPosition(5));
        hours.fragmentSelectDaySpinner.setSelection(5);
        ((View) hours.fragmentSelectDayTimeStartTimeTv.getParent()).performClick();
        pickTime(16, 0);
        ((View) hours.fragmentSelectDayTimeEndTimeTv.getParent()).performClick();
        // An end at 15:00 before the 16:00 start must be refused by the submit below.
        pickTime(15, 0);
        hours.fragmentSelectDayTimeSubmitBtn.performClick();
        assertEquals(activity.getString(R.string.the_end_time_must_be_after_start), ShadowToast.getTextOfLatestToast());
        ((View) hours.fragmentSelectDayTimeEndTimeTv.getParent()).performClick();
        pickTime(20, 0);
        hours.fragmentSelectDayTimeSubmitBtn.performClick();
        // getDialog() is null once the dialog fragment is dismissed, which happens only after a
        // valid submit.
        waitUntil(() -> dialog.getDialog() == null);
        RecyclerView days = account.fragmentRaqiAccountDatesRv;
        // Row 5 of the day list takes the new hours as soon as the dialog closes, before any save.
        waitUntil(() -> "16:00:00 - 20:00:00".equals(text(days, 5, R.id.raqiDaysItem_time_tv)));
        // Clears the first day's hours, which the save then stores as an empty day.
        days.getChildAt(0).findViewById(R.id.raqiDaysItem_remove_ib).performClick();
        save(account);

        RecyclerView reloaded = reopenAccount().fragmentRaqiAccountDatesRv;
        waitUntil(() -> reloaded.getChildCount() == 7);
        // A cleared day shows an empty start and end around the separator.
        assertEquals(" - ", text(reloaded, 0, R.id.raqiDaysItem_time_tv));
        // Days not touched keep the setUp schedule.
        assertEquals("09:00:00 - 11:00:00", text(reloaded, 1, R.id.raqiDaysItem_time_tv));
        assertEquals("16:00:00 - 20:00:00", text(reloaded, 5, R.id.raqiDaysItem_time_tv));
    }

    /** Job 12: the device location moves the map; its centre is saved as the clinic location. */
    @Test
    public void clinicLocationFromTheMapIsSaved() throws Exception {
        // Granting both location permissions up front lets the map dialog use the device location
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider must be enabled for simulateLocation to reach listeners on it.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        FragmentRaqiAccountBinding account = openAccount();
        // %f gives six decimals, so 24.5 and 46.7 appear as 24.500000 and 46.700000 in the saved
        // link.
        String link = "http://maps.google.com/maps?q=loc:24.500000,46.700000";

        FragmentRaqiSelectLocationBinding map = openLocationDialog(account);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(24.5);
        here.setLongitude(46.7);
        shadowOf(locationManager).simulateLocation(here);
        // The camera follows the simulated fix; the wait ends once the map centre has moved to it.
        waitUntil(() -> map.getSelectRaqiLocationVM().mMap.getCameraPosition().target.latitude == 24.5);
        // The button writes the map centre, as a maps link, into the account form's location
        // field.
        map.fragmentMapRaqiLocationBtn.performClick();
        assertEquals(link, account.fragmentRaqiAccountLocationTv.getText().toString());
        save(account);

        FragmentRaqiAccountBinding reloaded = reopenAccount();
        assertEquals(link, reloaded.fragmentRaqiAccountLocationTv.getText().toString());
        // the map left with the first dialog, so the dialog opens again; once the raqi has moved
        // the map, its centre is kept whatever location comes next
        FragmentRaqiSelectLocationBinding again = openLocationDialog(reloaded);
        shadowOf(locationManager).simulateLocation(here);
        waitUntil(() -> again.getSelectRaqiLocationVM().mMap.getCameraPosition().target.latitude == 24.5);
        View mapView = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_raqi_location_map).getView();
        // The three events share one down time: a press at (100,100), a move to (200,200) and a
        // lift there, which drags the map.
        long now = SystemClock.uptimeMillis();
        for (int[] move : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_UP, 200}}) {
            mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, move[0], move[1], move[1], 0));
        }
        // Runs the camera updates the drag queued before the centre is read.
        shadowOf(Looper.getMainLooper()).idle();
        LatLng centre = again.getSelectRaqiLocationVM().mMap.getCameraPosition().target;
        // The drag must have moved the centre at least 0.01 degrees away from the device fix.
        assertNotEquals(24.5, centre.latitude, 0.01);
        Location there = new Location(LocationManager.GPS_PROVIDER);
        there.setLatitude(21.4);
        there.setLongitude(39.8);
        there.setElapsedRealtimeNanos(Duration.ofMinutes(1).toNanos()); // after the updates' 10 s
        // A newer fix far away, sent after the raqi moved the map, must not pull the camera back.
        shadowOf(locationManager).simulateLocation(there);
        shadowOf(Looper.getMainLooper()).idle();
        again.fragmentMapRaqiLocationBtn.performClick();
        // Locale.ENGLISH forces a dot as the decimal mark, the same as the expected link above.
        assertEquals(String.format(Locale.ENGLISH, "http://maps.google.com/maps?q=loc:%f,%f", centre.latitude, centre.longitude),
                reloaded.fragmentRaqiAccountLocationTv.getText().toString());
    }

    /** Job 25: the home lists the other raqis, searches them and opens one's page. */
    @Test
    public void raqiBrowsesRaqisAndOpensOnesPage() throws Exception {
        start(new Intent(RuntimeEnvironment.getApplication(), RaqiMainActivity.class));
        waitForFragment(RaqiHomeFragment.class);
        // The raqi list is a child of the home fragment, so find searches the home fragment's
        // child fragments until it has a view.
        waitUntil(() -> find(RaqiRoqatListFragment.class) != null);
        RecyclerView list = find(RaqiRoqatListFragment.class).mBinding.agentlistRV;
        waitUntil(() -> list.getChildCount() == 2);
        // A search for "Two" must leave only Raqi Two, the sole raqi whose name contains it.
        find(RaqiRoqatListFragment.class).mBinding.fragmentAgentListSearchET.setText("Two");
        find(RaqiRoqatListFragment.class).mBinding.fragmentMapAgentSearchBtn.performClick();
        waitUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        RaqiTimesRaqiFragment page = (RaqiTimesRaqiFragment) waitForFragment(RaqiTimesRaqiFragment.class);
        // Raqi Two was registered second, so its page opens with id 2.
        assertEquals(2, page.mRaqiId);
        waitUntil(() -> "Raqi Two".equals(page.mBinding.fragmentRaqiTimesName.getText().toString()));
    }

    /** Job 8: logging out from the account tab forgets the user and opens the login. */
    @Test
    public void logoutOpensTheLogin() throws Exception {
        openAccount().fragmentRaqiAccountLogoutBtn.performClick();
        assertStarted(LoginActivity.class);
        // The stored login is cleared, so the app no longer sees any user as logged in.
        assertFalse(User.getInstance().isLoggedIn(activity));
    }

    /** The More tab opens the roqyat library and the notifications. */
    @Test
    public void moreTabOpensRoqyatAndNotifications() throws Exception {
        start(new Intent(RuntimeEnvironment.getApplication(), RaqiMainActivity.class));
        // This navigation item opens the More tab.
        activity.findViewById(R.id.raqi_navigation_notifications).performClick();
        ((RaqiMoreFragment) waitForFragment(RaqiMoreFragment.class)).mBinding.fragmentRaqiMoreRoqyatBtn.performClick();
        waitForFragment(RaqiRoqyatFragment.class);
        // Back leaves the roqyat page and returns to the More tab.
        activity.onBackPressed();
        ((RaqiMoreFragment) waitForFragment(RaqiMoreFragment.class)).mBinding.fragmentRaqiMoreNotificationsBtn.performClick();
        waitForFragment(NotificationsFragment.class);
    }

    /**
     * A phone taken as a chat login with another password: the chat check on start signs up once,
     * then gives up instead of signing in and up again without end.
     */
    @Test
    public void chatCheckEndsWhenTheChatAccountCannotBeMade() throws Exception {
        // "05" plus eight digits from the clock, for a phone that no earlier run has taken; a
        // remainder of 1234 gives "0500001234".
        String tel = String.format("05%08d", System.nanoTime() % 100000000L);
        ChatModel chat = new ChatModel();
        // The chat account is created with a password other than the raqi's, so the app cannot
        // sign in to it with the raqi's password.
        chat.signUp(tel, "another", null, tel, "Other", ignored());
        chat.logout(ignored());
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Delivers the chat callbacks queued on the main thread before the app starts.
        looper.idle();
        // A raqi with the same phone but password px, which differs from the chat account's.
        call("POST", "/api/Roqat/PostRaqi", "name=Raqi Three", "email=x@raki.test", "password=px", "tel=" + tel);
        logIn(tel, "px");
        // the chat check starts from a background task: run it here, then step the main thread
        List<Runnable> background = new ArrayList<>();
        // AsyncTask work is collected into the list instead of running, so the test can run it
        // itself on this thread.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        Robolectric.buildActivity(RaqiMainActivity.class).setup();
        background.forEach(Runnable::run);
        // Each loop runs one main-thread task; more than 100 means the app keeps signing in and up
        // without end.
        for (int tasks = 0; !looper.isIdle(); tasks++) {
            assertTrue("the chat check ends", tasks < 100);
            looper.runOneTask();
        }
        // The check gave up, so no chat session remains open.
        assertFalse(QBChatService.getInstance().isLoggedIn());
    }

    // ---------------------------------------------------------------------------------------------

    /** A QuickBlox callback for answers the test does not read. */
    private static <T> QBEntityCallback<T> ignored() {
        // Both methods do nothing; results of these calls only matter through the chat state read
        // later.
        return new QBEntityCallback<T>() {
            @Override
            public void onSuccess(T result, Bundle bundle) {
            }

            @Override
            public void onError(QBResponseException e) {
            }
        };
    }

    /** Agent 1 books a clinic visit on DAY at 09:30 and asks for a home visit; raqi 1 is back. */
    private void bookVisits() throws IOException {
        // Year, then month and day padded to two digits, joined by slashes.
        String day = String.format("%d/%02d/%02d", DAY.getYear(), DAY.getMonthValue(), DAY.getDayOfMonth());
        call("POST", "/api/Agents/PostDirectVisit", "idAgent=1", "idRaqi=1", "visitDate=" + day, "visitTime=09:30:00", "payMethod=3");
        // A home visit with a location but no date; its date is set only when the raqi approves
        // it.
        call("POST", "/api/Agents/PostPrivateVisit", "idAgent=1", "idRaqi=1", "NumberOfCases=2", "payMethod=3",
                "latitude=24.7", "longitude=46.7");
    }

    /** Opens the app as a tapped notification of a visit would (RaqiMainActivity.start with GOTO). */
    private RecyclerView appointments() throws Exception {
        // Records the intent that a visit notification would launch (GOTO with id 1); the next
        // line builds the activity from it.
        RaqiMainActivity.start(RuntimeEnvironment.getApplication(), 1, null);
        start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        RecyclerView list = ((RaqiAppointmentFragment) waitForFragment(RaqiAppointmentFragment.class)).mBinding.fragmentRaqiApptRv;
        // Both booked visits must be on screen before a test reads rows by index.
        waitUntil(() -> list.getChildCount() == 2);
        return list;
    }

    private void awaitError() throws InterruptedException {
        waitUntil(() -> activity.getString(R.string.an_error).equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toasts makes the next awaitError wait for a new error instead of matching
        // this one.
        ShadowToast.reset();
    }

    /**
     * Picks the row whose type text matches the given string resource; the test fails if no shown
     * row has that type.
     */
    private Spinner spinner(RecyclerView list, int type) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (activity.getString(type).equals(text(list, i, R.id.raqiApptItem_appt_type_tv))) {
                return list.getChildAt(i).findViewById(R.id.raqiApptItem_appt_status_spinner);
            }
        }
        throw new AssertionError("no row of that type");
    }

    private FragmentRaqiAccountBinding openAccount() throws Exception {
        start(new Intent(RuntimeEnvironment.getApplication(), RaqiMainActivity.class));
        // The shared activity is replaced before the account tab is opened.
        return reopenAccount();
    }

    /** Goes to the account tab (from home) and waits for the account to load. */
    private FragmentRaqiAccountBinding reopenAccount() throws Exception {
        // Going home first makes the account tab load again even if it was already shown.
        activity.findViewById(R.id.raqi_navigation_home).performClick();
        waitForFragment(RaqiHomeFragment.class);
        activity.findViewById(R.id.raqi_navigation_my_account).performClick();
        FragmentRaqiAccountBinding account = ((RaqiAccountFragment) waitForFragment(RaqiAccountFragment.class)).raqiAccountBinding;
        // Seven day rows mean the account data has come back from the server and filled the form.
        waitUntil(() -> account.fragmentRaqiAccountDatesRv.getChildCount() == 7);
        return account;
    }

    private void save(FragmentRaqiAccountBinding account) throws InterruptedException {
        account.fragmentRaqiAccountSendBtn.performClick();
        // The success toast confirms the server accepted the save; validation errors never show
        // it, so the wait would fail.
        waitUntil(() -> activity.getString(R.string.success_edit).equals(ShadowToast.getTextOfLatestToast()));
    }

    private FragmentRaqiSelectLocationBinding openLocationDialog(FragmentRaqiAccountBinding account) throws Exception {
        // The second child of the location row opens the map dialog.
        account.locationLay.getChildAt(1).performClick();
        FragmentRaqiSelectLocationBinding map = DataBindingUtil.getBinding(waitForDialog("SelectRaqiLocationFragment").getView());
        // The map arrives some time after the dialog's view, and the tests read mMap straight
        // away.
        waitUntil(() -> map.getSelectRaqiLocationVM().mMap != null);
        return map;
    }

    private void pickDate(String tag, LocalDate date) throws InterruptedException {
        // MyDatePickerDialog lives in the platform fragment manager, not the support one used for
        // the other dialogs.
        waitUntil(() -> activity.getFragmentManager().findFragmentByTag(tag) != null);
        MyDatePickerDialog picker = (MyDatePickerDialog) activity.getFragmentManager().findFragmentByTag(tag);
        // onDateSet takes a zero-based month, so March is passed as 2; the picker view is not
        // needed and is passed as null.
        picker.onDateSet(null, date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // Closes the picker as a real pick would, so it no longer holds the tag the next pickDate
        // looks for.
        picker.dismiss();
    }

    private static void pickTime(int hour, int minute) {
        // The latest dialog must be a time picker, which the click before each call opens.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        // Pressing the positive button hands the chosen time to the app, as confirming a real pick
        // does.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private void logIn(String tel, String password) throws IOException {
        // call() has already checked resultNum is 1, so a wrong password fails here.
        JsonObject reply = call("POST", "/api/Account/Login", "emailOrTel=" + tel, "password=" + password);
        // The first element of resultObject holds the user fields.
        User user = new Gson().fromJson(reply.getAsJsonArray("resultObject").get(0), User.class);
        // Both the stored login and the shared User are set, so the app sees this user either way.
        user.login(RuntimeEnvironment.getApplication());
        User.setmUser(user);
    }

    private void start(Intent intent) {
        // setup() runs create, start and resume before returning, so the views exist when this
        // returns.
        activity = Robolectric.buildActivity(RaqiMainActivity.class, intent).setup().get();
    }

    private <T extends Fragment> T find(Class<T> type) {
        // Expects a fragment in main_container; its child fragments are searched, not the
        // activity's.
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
            // A fragment without a view is skipped, since callers read its binding at once.
            if (type.isInstance(fragment) && fragment.getView() != null) return type.cast(fragment);
        }
        // Returns null while no such child has a view, which waitUntil callers poll for.
        return null;
    }

    private DialogFragment waitForDialog(String tag) throws InterruptedException {
        // The tag can be found before the dialog's view exists, and callers need the view to get
        // the binding.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && activity.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private Fragment waitForFragment(Class<? extends Fragment> type) throws InterruptedException {
        return waitForFragment(activity, type);
    }

    /**
     * Takes the host so the same wait serves the agent activity in the approval test.
     */
    private static Fragment waitForFragment(androidx.fragment.app.FragmentActivity host, Class<? extends Fragment> type)
            throws InterruptedException {
        waitUntil(() -> {
            Fragment f = host.getSupportFragmentManager().findFragmentById(R.id.main_container);
            return type.isInstance(f) && f.getView() != null;
        });
        // Read again after the wait so the fragment returned is the one that passed the check.
        return host.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private void assertStarted(Class<?> type) throws InterruptedException {
        // peek waits without using up the intent; get then takes it, so each started activity is
        // checked once.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(type.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A form request, or a JSON one when the only argument is a JSON object. */
    private JsonObject call(String method, String path, String... form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setRequestMethod(method);
        boolean json = form.length == 1 && form[0].startsWith("{");
        StringBuilder body = new StringBuilder(json ? form[0] : "");
        // The loop is skipped for JSON, whose body was set whole when the builder was made.
        for (int i = 0; !json && i < form.length; i++) {
            // A part without "=" gives eq = -1, so it is sent with no key and the whole part
            // encoded as its value.
            int eq = form[i].indexOf('=');
            body.append(body.length() > 0 ? "&" : "").append(form[i], 0, eq + 1)
                    .append(URLEncoder.encode(form[i].substring(eq + 1), "UTF-8"));
        }
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", json ? "application/json" : "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // An HTTP error status makes getInputStream throw, so the test fails with an IOException.
        try (InputStream in = connection.getInputStream()) {
            JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            // Every reply must report resultNum 1; on failure the message shows the whole reply.
            assertEquals(reply.toString(), 1, reply.get("resultNum").getAsInt());
            return reply;
        }
    }

    private static String text(RecyclerView list, int position, int id) {
        // position is an index among the rows on screen, not an adapter position.
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    /** Runs the main looper (replies arrive from the io threads) until the condition holds. */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 250 rounds, each advancing the main looper clock by 20 ms and then sleeping 20
        // ms so other threads can answer; about 5 s of each before the test fails.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("condition not reached in time");
    }
}
