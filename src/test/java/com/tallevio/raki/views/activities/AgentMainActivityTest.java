/*
 * Robolectric tests drive the agent main screen end to end against a BackendServer started fresh
 * for each test, whose URL goes into the "raki.backend" system property; some tests point that
 * property at a dead address to make app requests fail. Each test seeds accounts and visits over
 * plain HTTP with call(), puts a logged-in User in place with logIn() when it needs one, and
 * builds the activity with start(). It then clicks views and uses waitUntil to step the main
 * looper until replies from io threads have landed, and checks both the screen and the server's
 * records. The fields server, controller and activity are shared by the helpers, and openRaqiPage
 * starts the activity only while activity is still null.
 */
package com.tallevio.raki.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quickblox.chat.QBChatService;
import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;
import com.tallevio.raki.R;
import com.tallevio.raki.models.User;
import com.tallevio.raki.models.chat.ChatModel;
import com.tallevio.raki.utilities.MyDatePickerDialog;
import com.tallevio.raki.views.fragments.AgentAccountFragment;
import com.tallevio.raki.views.fragments.AgentAppointmentsFragment;
import com.tallevio.raki.views.fragments.AgentHomeFragment;
import com.tallevio.raki.views.fragments.AgentMapFragment;
import com.tallevio.raki.views.fragments.AgentRoqyatFragment;
import com.tallevio.raki.views.fragments.PaymentMethodFragment;
import com.tallevio.raki.views.fragments.RaqiTimesFragment;
import com.tallevio.raki.views.fragments.RoqatListFragment;
import com.tallevio.raki.views.fragments.SelectPrivateVisitFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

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
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Issue 6: the agent main screen (jobs 8-9, 13-22) against the backend and QuickBlox stand-ins.
 * Raqi 1 ("Raqi One") has a location, a schedule of four slots a day and home visits; raqi 2 has
 * none of these. Agent 1 logs in where a test needs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class AgentMainActivityTest {
    /**
     * Agent A's phone, used to log agent 1 in and to give the account form its own phone back
     * after a refused change.
     */
    private static final String AGENT_TEL = "0511111111";
    /**
     * Raqi 1's phone: the dial intent must carry it, PutVisitStatus calls sign in with it, and the
     * account test offers it as a phone another account already holds.
     */
    private static final String RAQI_TEL = "0520000001";
    /** A backend address nothing listens on. */
    private static final String NO_BACKEND = "http://127.0.0.1:1";

    /**
     * One server per test, stopped in tearDown, so each test starts from the same seeded records.
     * The ids the tests hard-code (raqi 1 and 2, agent 1, visits 1 to 5) rely on the order of the
     * calls in setUp and in each test.
     */
    private BackendServer server;
    /**
     * Kept so a test can recreate the activity as a rotation would.
     */
    private ActivityController<AgentMainActivity> controller;
    /**
     * Null until start() runs; openRaqiPage reads null as "nothing started yet". waitForFragment,
     * waitForView and assertStarted all look at this instance.
     */
    private AgentMainActivity activity;

    @Before
    public void setUp() throws IOException {
        server = BackendServer.start(0);
        // Set before any activity is built, and switched later by the tests that want the app's
        // requests to fail.
        System.setProperty("raki.backend", server.url());
        // Creates FirebaseInitProvider under its authority so Firebase is ready before any
        // activity starts.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.tallevio.raki.firebaseinitprovider");
        // A blank User, so each test that skips logIn runs as a guest and no earlier test's login
        // carries over.
        User.setmUser(new User());
        call("POST", "/api/Roqat/PostRaqi", "name=Raqi One", "email=r1@raki.test", "password=pr", "quickbloxId=21", "tel=" + RAQI_TEL);
        // Seven entries, days 0 to 6, each 09:00 to 11:00. With the 30 minute visit set below,
        // each day gives four slots, 09:00, 09:30, 10:00 and 10:30: the four rows the tests wait
        // for.
        String day = "{\"dayOfWeek\":%d,\"startTime\":\"09:00:00\",\"endTime\":\"11:00:00\"}";
        StringBuilder week = new StringBuilder("[");
        // The array is left open here; the PutRaqi body below appends the closing bracket after
        // week.
        for (int d = 0; d < 7; d++) week.append(d > 0 ? "," : "").append(String.format(day, d));
        // The body starts with "{", so call() sends it as JSON. It sets a price of 100, 30 minute
        // visits, home visits on and a location, which is the only one any raqi gets.
        call("PUT", "/api/Roqat/PutRaqi", "{\"id\":1,\"password\":\"pr\",\"kashfPrice\":\"100\",\"visitDuration\":\"30\","
                + "\"privatevisite\":true,\"description\":\"Ruqyah\",\"latitude\":\"24.7\",\"longitude\":\"46.7\",\"worktime\":" + week + "]}");
        // Posted second, so this raqi is the one the tests open as id 2.
        call("POST", "/api/Roqat/PostRaqi", "name=Raqi Two", "email=r2@raki.test", "password=pr", "tel=0520000002");
        // The only agent, so it is agent 1 in every visit and rating call.
        call("POST", "/api/Agents/PostAgent", "name=Agent A", "email=a@raki.test", "password=pa", "tel=" + AGENT_TEL);
    }

    @After
    public void tearDown() {
        // Frees the server so the next test's setUp can start its own.
        server.stop();
    }

    /** Job 13: the list shows the raqis who signed up, searches by name, and a tap opens the page. */
    @Test
    public void listShowsRaqisSearchesAndOpensTheirPage() throws Exception {
        logIn();
        RoqatListFragment list = roqatList(start());
        // Both raqis from setUp come back, Raqi One first.
        waitUntil(() -> list.mBinding.agentlistRV.getChildCount() == 2);
        assertEquals("Raqi One", text(list.mBinding.agentlistRV, 0, R.id.fragmentAgentListItem_raqi_name_tv));

        list.mBinding.fragmentAgentListSearchET.setText("Two");
        // The search only runs on the button. The wait needs both the single row and its name, so
        // a stale one-row state cannot pass.
        list.mBinding.fragmentMapAgentSearchBtn.performClick();
        waitUntil(() -> list.mBinding.agentlistRV.getChildCount() == 1
                && "Raqi Two".equals(text(list.mBinding.agentlistRV, 0, R.id.fragmentAgentListItem_raqi_name_tv)));
        list.mBinding.agentlistRV.getChildAt(0).performClick();
        // The tapped row is the only one left after the search, and the page it opens carries id
        // 2. The id therefore comes from the filtered data, not from the row's position in the
        // full list.
        assertEquals(2, ((RaqiTimesFragment) waitForFragment(RaqiTimesFragment.class)).mRaqiId);
    }

    /** Job 3/13: a guest who taps a raqi is sent to log in. */
    @Test
    public void guestTappingARaqiGoesToLogin() throws Exception {
        // No logIn, so the blank User from setUp makes this a guest.
        RoqatListFragment list = roqatList(start());
        waitUntil(() -> list.mBinding.agentlistRV.getChildCount() == 2);
        list.mBinding.agentlistRV.getChildAt(0).performClick();
        // a new task, without which the clear-task flag leaves the screens below reachable
        int flags = assertStarted(LoginActivity.class).getFlags();
        // Only these two bits are masked and compared, so other flags the app adds do not matter,
        // but both must be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                flags & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /** Job 14: the map shows the raqis with a location; the info window of a marker opens the page. */
    @Test
    public void mapShowsLocatedRaqisAndTheInfoWindowOpensThePage() throws Exception {
        logIn();
        start().findViewById(R.id.agentHome_map_btn).performClick();
        AgentMapFragment map = (AgentMapFragment) waitForFragment(AgentMapFragment.class);
        // The markers and info windows are looked up as children of this map view by their content
        // descriptions.
        ViewGroup mapView = (ViewGroup) map.getChildFragmentManager().findFragmentById(R.id.fragment_agent_map).getView();
        // Only raqi 1 has a location, so exactly one marker appears.
        waitUntil(() -> overlays(mapView, "marker") == 1);
        overlay(mapView, "marker").performClick();
        waitUntil(() -> overlays(mapView, "info window") == 1);
        View info = overlay(mapView, "info window");
        assertEquals("Raqi One", ((TextView) info.findViewById(R.id.markerPopup_name)).getText().toString());
        info.performClick();
        assertEquals(1, ((RaqiTimesFragment) waitForFragment(RaqiTimesFragment.class)).mRaqiId);
    }

    /**
     * Job 15: the raqi's page shows the details and today's slots from the schedule; a date picked
     * on the raqi's day off then shows no rows, even after the list is laid out again.
     */
    @Test
    public void raqiPageShowsDetailsAndTodaysTimes() throws Exception {
        // No activity exists yet, so openRaqiPage logs agent 1 in and starts the screen.
        RaqiTimesFragment page = openRaqiPage(1);
        RecyclerView rows = page.mBinding.fragmentRaqiTimesRv;
        assertEquals("Ruqyah", page.mBinding.fragmentRaqiTimesDescription.getText().toString());
        // Four rows: the 09:00 to 11:00 window cut into 30 minute slots.
        waitUntil(() -> rows.getChildCount() == 4);
        assertEquals("09:00:00", text(rows, 0, R.id.raqiTimeItem_hour_tv));
        // The kashfPrice of 100 is shown with the currency word after it.
        assertEquals("100 ريال", text(rows, 0, R.id.raqiTimeItem_price_tv));
        // With no date picked, the rows carry today's date in year/month/day form.
        assertEquals(today(), text(rows, 0, R.id.raqiApptItem_date_tv));

        // getValue() runs from 1 for Monday to 7 for Sunday, and % 7 maps it onto the 0 to 6
        // numbering used in setUp. A Sunday tomorrow sends 7 % 7 = 0, a Monday sends 1. Null start
        // and end times make that day a day off.
        LocalDate dayOff = LocalDate.now().plusDays(1);
        call("PUT", "/api/Roqat/PutRaqi", "{\"id\":1,\"password\":\"pr\",\"worktime\":[{\"dayOfWeek\":"
                + dayOff.getDayOfWeek().getValue() % 7 + ",\"startTime\":null,\"endTime\":null}]}");
        // The picker is a framework dialog fragment tagged "Theme", which is why
        // getFragmentManager() is searched rather than the support manager.
        page.mBinding.fragmentRaqiTimesCalenderLayout.performClick();
        // onDateSet is called directly with a zero-based month, hence the minus one on
        // getMonthValue().
        waitUntil(() -> activity.getFragmentManager().findFragmentByTag("Theme") != null);
        ((MyDatePickerDialog) activity.getFragmentManager().findFragmentByTag("Theme"))
                .onDateSet(null, dayOff.getYear(), dayOff.getMonthValue() - 1, dayOff.getDayOfMonth());
        // This toast is the sign that the picked day has no slots.
        waitUntil(() -> activity.getString(R.string.no_found_available_times).equals(ShadowToast.getTextOfLatestToast()));
        // A fresh layout pass would bring today's four rows back if the adapter still held them,
        // so the zero below shows the data was cleared and not just left undrawn.
        rows.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rows.getChildCount());
    }

    /** Job 15: a picker open when the screen is rotated is not shown again with nowhere to put its date. */
    @Test
    public void datePickerIsNotShownAgainAfterARotation() throws Exception {
        openRaqiPage(1).mBinding.fragmentRaqiTimesCalenderLayout.performClick();
        waitUntil(() -> activity.getFragmentManager().findFragmentByTag("Theme") != null);
        // recreate() destroys and rebuilds the activity as a rotation does. The field is
        // reassigned because every later lookup must use the new instance.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The rebuilt activity must not have the picker back.
        assertNull(activity.getFragmentManager().findFragmentByTag("Theme"));
    }

    /** Job 16: a slot booked with cash shows up in the appointments as a clinic visit. */
    @Test
    public void bookingASlotDirectlyShowsItInAppointments() throws Exception {
        RaqiTimesFragment page = openRaqiPage(1);
        waitUntil(() -> page.mBinding.fragmentRaqiTimesRv.getChildCount() == 4);
        // Row 1 is the 09:30 slot, which is why the stored visit time is 09:30:00.
        page.mBinding.fragmentRaqiTimesRv.getChildAt(1).performClick();
        PaymentMethodFragment payment = (PaymentMethodFragment) waitForFragment(PaymentMethodFragment.class);
        assertEquals("Examination price: 100 ريال", payment.mBinding.fragmentPaymentMethodPriceTv.getText().toString());
        // Cash is chosen before paying; this is what the kash line in the appointment shows.
        payment.mBinding.fragmentPaymentMethodCashRb.setChecked(true);
        payment.mBinding.fragmentPaymentMethodPayBtn.performClick();

        // Returns once the appointments fragment is on top with at least one row, so the booking
        // has to end on that tab.
        RecyclerView apts = appointments();
        assertEquals(activity.getString(R.string.direct_apt), text(apts, 0, R.id.agentApptItem_appt_type_tv));
        assertEquals(activity.getString(R.string.kash), text(apts, 0, R.id.agentApptItem_appt_payment_method_tv));
        assertEquals(R.id.agent_navigation_appointments, activity.navigation.getSelectedItemId());
        // visits() lists newest first; the new booking is the only visit.
        JsonObject visit = visits().get(0).getAsJsonObject();
        // The server keeps the date with dashes and a time after T. today()'s slashes become
        // dashes: year/MM/dd turns into year-MM-ddT09:30:00.
        assertEquals(today().replace('/', '-') + "T09:30:00", visit.get("visitDate").getAsString());
    }

    /**
     * Job 17: a home visit needs the number of cases, then shows up as pending, at the map's centre
     * where the agent moved it, whatever location comes next; raqi 2 has none.
     */
    @Test
    public void bookingAHomeVisitShowsItInAppointments() throws Exception {
        // Location permissions are granted, so the map screen may ask for location updates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With GPS on, simulateLocation below reaches the app's listeners.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        RaqiTimesFragment other = openRaqiPage(2);
        other.mBinding.fragmentRaqiTimesAddPrivateVisitIb.performClick();
        // Raqi 2 has home visits off, so the button only shows this toast.
        assertEquals(activity.getString(R.string.no_private_available_visits), ShadowToast.getTextOfLatestToast());

        activity.addFragment(RaqiTimesFragment.newInstance(1, null));
        // The raqi 2 page is still on top and is of the same class, so the predicate waits for a
        // different instance.
        RaqiTimesFragment page = (RaqiTimesFragment) waitForFragment(RaqiTimesFragment.class, f -> f != other);
        // The name filled in marks raqi 1's details as loaded.
        waitUntil(() -> "Raqi One".equals(page.mBinding.fragmentRaqiTimesName.getText().toString()));
        page.mBinding.fragmentRaqiTimesAddPrivateVisitIb.performClick();
        SelectPrivateVisitFragment visit = (SelectPrivateVisitFragment) waitForFragment(SelectPrivateVisitFragment.class);
        // The view model holds the GoogleMap only once the map is ready.
        waitUntil(() -> visit.mBinding.getSelectPrivateVisitVM().mMap != null);
        GoogleMap map = visit.mBinding.getSelectPrivateVisitVM().mMap;
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(24.5);
        here.setLongitude(46.7);
        shadowOf(locationManager).simulateLocation(here);
        // The camera follows the first location before the drag begins.
        waitUntil(() -> map.getCameraPosition().target.latitude == 24.5);
        View mapView = visit.getChildFragmentManager().findFragmentById(R.id.fragment_agent_location_map).getView();
        long now = SystemClock.uptimeMillis();
        // A drag from (100, 100) to (200, 200): move[1] is used for both x and y, and all three
        // events share one timestamp.
        for (int[] move : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_UP, 200}}) {
            mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, move[0], move[1], move[1], 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The centre is taken right after the drag, before the next location comes in.
        double centre = map.getCameraPosition().target.latitude;
        Location there = new Location(LocationManager.GPS_PROVIDER);
        there.setLatitude(21.4);
        there.setLongitude(39.8);
        there.setElapsedRealtimeNanos(Duration.ofMinutes(1).toNanos()); // after the updates' 10 s
        // A second location arrives after the drag, far from the dragged centre.
        shadowOf(locationManager).simulateLocation(there);
        shadowOf(Looper.getMainLooper()).idle();
        visit.mBinding.fragmentSelectPrivateVisitSubmitBtn.performClick();
        // With the number of cases empty, submitting only sets an error on that field.
        assertNotNull(visit.mBinding.fragmentSelectPrivateVisitNumberOfCasesET.getError());
        visit.mBinding.fragmentSelectPrivateVisitNumberOfCasesET.setText("2");
        visit.mBinding.fragmentSelectPrivateVisitSubmitBtn.performClick();

        RecyclerView apts = appointments();
        assertEquals(activity.getString(R.string.private_apt), text(apts, 0, R.id.agentApptItem_appt_type_tv));
        // The new home visit is pending, shown with the stuck text on the info button.
        assertEquals(activity.getString(R.string.stuck), text(apts, 0, R.id.agentApptItem_appt_info_btn));
        assertEquals(2, visits().get(0).getAsJsonObject().get("numberOfCases").getAsInt());
        // The drag moved the centre at least 0.01 away from the first location.
        assertNotEquals(24.5, centre, 0.01);
        // The stored latitude is the dragged centre within 1e-6, so the later location at 21.4 did
        // not replace it.
        assertEquals(centre, visits().get(0).getAsJsonObject().get("latitude").getAsDouble(), 1e-6);
    }

    /**
     * Jobs 15-17 without the backend: a booking, the times of a picked date and a home visit each
     * end in the an_error toast, with no progress bar left up.
     */
    @Test
    public void raqiPageRequestsWithoutTheBackendShowAnError() throws Exception {
        RaqiTimesFragment page = openRaqiPage(1);
        waitUntil(() -> page.mBinding.fragmentRaqiTimesRv.getChildCount() == 4);
        page.mBinding.fragmentRaqiTimesRv.getChildAt(1).performClick();
        PaymentMethodFragment payment = (PaymentMethodFragment) waitForFragment(PaymentMethodFragment.class);
        // Switched only now: the page and the payment screen have loaded, so only the booking
        // request meets the dead address.
        System.setProperty("raki.backend", NO_BACKEND);
        payment.mBinding.fragmentPaymentMethodCashRb.setChecked(true);
        payment.mBinding.fragmentPaymentMethodPayBtn.performClick();
        awaitError();

        // back on the page, loaded again from the backend
        System.setProperty("raki.backend", server.url());
        // With the real URL back, going back reloads the page, and the four rows show the load
        // succeeded.
        activity.onBackPressed();
        waitForFragment(RaqiTimesFragment.class);
        waitUntil(() -> page.mBinding.fragmentRaqiTimesRv.getChildCount() == 4);
        // Dead again before a date is picked, so the times request for tomorrow fails.
        System.setProperty("raki.backend", NO_BACKEND);
        page.mBinding.fragmentRaqiTimesCalenderLayout.performClick();
        waitUntil(() -> activity.getFragmentManager().findFragmentByTag("Theme") != null);
        MyDatePickerDialog picker = (MyDatePickerDialog) activity.getFragmentManager().findFragmentByTag("Theme");
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        picker.onDateSet(null, tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        picker.dismiss();
        awaitError();
        // The failed load leaves no adapter, so none of the rows from before stay on screen.
        assertNull(page.mBinding.fragmentRaqiTimesRv.getAdapter());

        page.mBinding.fragmentRaqiTimesAddPrivateVisitIb.performClick();
        SelectPrivateVisitFragment visit = (SelectPrivateVisitFragment) waitForFragment(SelectPrivateVisitFragment.class);
        visit.mBinding.fragmentSelectPrivateVisitNumberOfCasesET.setText("2");
        // Two cases pass the field check, so the request is sent and meets the dead address.
        visit.mBinding.fragmentSelectPrivateVisitSubmitBtn.performClick();
        awaitError();
    }

    /** Job 18: the reviews button lists what agents wrote about the raqi. */
    @Test
    public void reviewsListTheRaqisEvaluations() throws Exception {
        // The rating below refers to visitId 1, the done visit made here.
        doneVisit();
        call("POST", "/api/Agents/PostRaqiRating", "idAgent=1", "idRaqi=1", "visitId=1", "rating=4", "comment=Very good");
        openRaqiPage(1).mBinding.evaluationBtn.performClick();
        // The reviews list sits in a dialog, taken as the latest one shown.
        RecyclerView reviews = ShadowDialog.getLatestDialog().findViewById(R.id.dialogComment_rv);
        waitUntil(() -> reviews.getChildCount() == 1);
        assertEquals("Very good", text(reviews, 0, R.id.notificationItem_content_tv));
    }

    /** Job 19: the call button dials the raqi's phone. */
    @Test
    public void callDialsTheRaqi() throws Exception {
        openRaqiPage(1).mBinding.callRaqiTV.performClick();
        // The dial intent names no component, so any class is accepted and the action and data are
        // checked instead.
        Intent dial = assertStarted(null);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + RAQI_TEL, dial.getDataString());
    }

    /** Jobs 20-21: the appointments tab lists the agent's visits; cancel sets one to cancelled. */
    @Test
    public void appointmentsListTheVisitsAndOneIsCancelled() throws Exception {
        // Posted before the app starts: visit 1 is a direct 09:00 slot paid with payMethod 1, and
        // visit 2 is a home visit paid with payMethod 3.
        call("POST", "/api/Agents/PostDirectVisit", "idAgent=1", "idRaqi=1", "visitDate=" + today(), "visitTime=09:00:00", "payMethod=1");
        call("POST", "/api/Agents/PostPrivateVisit", "idAgent=1", "idRaqi=1", "NumberOfCases=1", "payMethod=3");
        logIn();
        start().findViewById(R.id.agent_navigation_appointments).performClick();
        RecyclerView apts = appointments();
        waitUntil(() -> apts.getChildCount() == 2);
        // Row 0 is the newest, visit 2.
        apts.getChildAt(0).findViewById(R.id.agentApptItem_appt_cancel_btn).performClick();
        waitUntil(() -> activity.getString(R.string.status_update_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(activity.getString(R.string.cancelled), text(apts, 0, R.id.agentApptItem_appt_info_btn));
        // Newest first again, so index 0 is visit 2, now status 1 (cancelled); visit 1 keeps
        // status 0.
        assertEquals(1, visits().get(0).getAsJsonObject().get("status").getAsInt());
        assertEquals(0, visits().get(1).getAsJsonObject().get("status").getAsInt());
    }

    /** Job 20: a row bound again shows only the new visit's buttons and lines, not the last one's. */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aRecycledRowShowsOnlyItsOwnVisit() throws Exception {
        // Five visits end up as: 1 done direct, 2 private approved at price 150 then done, 3
        // private approved at 120, 4 direct cancelled, 5 direct waiting. Status 3 approves, 4
        // marks done and 1 cancels.
        doneVisit();
        call("POST", "/api/Agents/PostPrivateVisit", "idAgent=1", "idRaqi=1", "NumberOfCases=1", "payMethod=3");
        call("PUT", "/api/Roqat/PutVisitStatus", "phone=" + RAQI_TEL, "password=pr", "id=2", "status=3", "visitDate=" + today() + " 10:30", "kashfPrice=150");
        call("PUT", "/api/Roqat/PutVisitStatus", "phone=" + RAQI_TEL, "password=pr", "id=2", "status=4");
        call("POST", "/api/Agents/PostPrivateVisit", "idAgent=1", "idRaqi=1", "NumberOfCases=1", "payMethod=3");
        call("PUT", "/api/Roqat/PutVisitStatus", "phone=" + RAQI_TEL, "password=pr", "id=3", "status=3", "visitDate=" + today() + " 10:30", "kashfPrice=120");
        call("POST", "/api/Agents/PostDirectVisit", "idAgent=1", "idRaqi=1", "visitDate=" + today(), "visitTime=09:30:00", "payMethod=1");
        call("PUT", "/api/Roqat/PutVisitStatus", "phone=" + RAQI_TEL, "password=pr", "id=4", "status=1");
        call("POST", "/api/Agents/PostDirectVisit", "idAgent=1", "idRaqi=1", "visitDate=" + today(), "visitTime=10:00:00", "payMethod=1");
        logIn();
        start().findViewById(R.id.agent_navigation_appointments).performClick();
        RecyclerView apts = appointments();
        // Raw adapter type, which is what the unchecked and rawtypes suppression covers.
        RecyclerView.Adapter adapter = apts.getAdapter();
        waitUntil(() -> adapter.getItemCount() == 5);
        // newest first: waiting direct, cancelled direct, approved private, done private, done direct
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(apts, 0);
        View row = holder.itemView;
        adapter.onBindViewHolder(holder, 4);
        // The done direct visit, bound first, shows the rate button.
        assertEquals(View.VISIBLE, row.findViewById(R.id.agentApptItem_appt_rate_btn).getVisibility());

        adapter.onBindViewHolder(holder, 3);
        // The done private visit hides the rate button and the payment method line, even though
        // the last bind had shown the button.
        assertEquals(View.GONE, row.findViewById(R.id.agentApptItem_appt_rate_btn).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.agentApptItem_appt_payment_method_lay).getVisibility());

        adapter.onBindViewHolder(holder, 2);
        assertEquals(View.VISIBLE, row.findViewById(R.id.agentApptItem_appt_cancel_btn).getVisibility());
        // The approved private visit shows cancel and the 120 set when it was approved, not the
        // 150 of the visit bound before it.
        assertEquals("120", ((TextView) row.findViewById(R.id.agentApptItem_appt_price_tv)).getText().toString());

        adapter.onBindViewHolder(holder, 1);
        // The cancelled direct visit hides the date and time, price and date lines.
        assertEquals(View.GONE, row.findViewById(R.id.agentApptItem_date_time_lay).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.agentApptItem_appt_price_lay).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.agentApptItem_appt_date_lay).getVisibility());

        adapter.onBindViewHolder(holder, 0);
        // The waiting direct visit shows cancel again after the cancelled row was bound.
        assertEquals(View.VISIBLE, row.findViewById(R.id.agentApptItem_appt_cancel_btn).getVisibility());
    }

    /** Job 22: a done direct visit can be rated; the rating reaches the raqi's average. */
    @Test
    public void aDoneVisitIsRated() throws Exception {
        doneVisit();
        logIn();
        start().findViewById(R.id.agent_navigation_appointments).performClick();
        RecyclerView apts = appointments();
        View rate = apts.getChildAt(0).findViewById(R.id.agentApptItem_appt_rate_btn);
        // Only a done visit shows the rate button, and doneVisit made visit 1 done.
        assertEquals(View.VISIBLE, rate.getVisibility());
        rate.performClick();
        // The rating screen is built from the intent the app started, so it receives the same
        // extras.
        RateRaqiActivity rating = Robolectric.buildActivity(RateRaqiActivity.class, assertStarted(RateRaqiActivity.class)).setup().get();
        rating.mRateRaqiBinding.activityRateRaqiRaqiRateBar.setRating(4);
        rating.mRateRaqiBinding.activityRateRaqiCommentET.setText("Thanks");
        // without the backend the rating ends in the an_error toast and can be sent again
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        System.setProperty("raki.backend", NO_BACKEND);
        rating.mRateRaqiBinding.activityRateRaqiSubmitBtn.performClick();
        awaitError();
        System.setProperty("raki.backend", server.url());
        rating.mRateRaqiBinding.activityRateRaqiSubmitBtn.performClick();
        // A successful rating starts another screen, with the GOTO extra naming the appointments
        // fragment.
        waitUntil(() -> shadowOf(rating).peekNextStartedActivity() != null);
        assertEquals(AgentAppointmentsFragment.class.getSimpleName(), shadowOf(rating).getNextStartedActivity().getStringExtra("GOTO"));
        JsonObject raqi = call("GET", "/api/Agents/Roqats?search=One").getAsJsonArray("resultObject").get(0).getAsJsonObject();
        // One rater with 4 stars gives an average of exactly 4.
        assertEquals("1", raqi.get("raters").getAsString());
        assertEquals(4, raqi.get("average").getAsDouble(), 0);
    }

    /** Job 9: the account form saves a new name; a phone of another account is refused. */
    @Test
    public void accountEditSavesTheNameAndRefusesATakenPhone() throws Exception {
        AgentAccountFragment account = openAccount();
        assertEquals("Agent A", account.agentAccountBinding.fragmentAgentAccountFullNameEt.getText().toString());
        account.agentAccountBinding.fragmentAgentAccountPhoneEt.setText(RAQI_TEL);
        account.agentAccountBinding.fragmentAgentAccountSendBtn.performClick();
        // The phone belongs to raqi 1, so the server refuses it and the form shows an error on the
        // phone field.
        waitUntil(() -> account.agentAccountBinding.fragmentAgentAccountPhoneEt.getError() != null);

        account.agentAccountBinding.fragmentAgentAccountPhoneEt.setText(AGENT_TEL);
        account.agentAccountBinding.fragmentAgentAccountFullNameEt.setText("Agent B");
        account.agentAccountBinding.fragmentAgentAccountSendBtn.performClick();
        // The saved name reaches the current User once the server accepts it.
        waitUntil(() -> "Agent B".equals(User.getInstance().getName()));
        // Logging in again reads the agent back from the server to check the stored name.
        JsonObject agent = call("POST", "/api/Account/Login", "emailOrTel=" + AGENT_TEL, "password=pa")
                .getAsJsonArray("resultObject").get(0).getAsJsonObject();
        assertEquals("Agent B", agent.get("name").getAsString());
    }

    /** Job 8: log out forgets the user and goes to the login screen. */
    @Test
    public void logoutGoesToLogin() throws Exception {
        openAccount().agentAccountBinding.fragmentAgentAccountLogoutBtn.performClick();
        assertStarted(LoginActivity.class);
        // After logout the stored login no longer counts.
        assertFalse(User.getInstance().isLoggedIn(activity));
    }

    /** The More tab opens the roqyat; a guest asking for notifications is sent to log in. */
    @Test
    public void moreTabOpensRoqyatAndSendsAGuestToLogin() throws Exception {
        // A guest; the More tab has no login check of its own.
        start().findViewById(R.id.agent_navigation_more).performClick();
        View notifications = waitForView(R.id.fragmentAgentMore_notifications_btn);
        activity.findViewById(R.id.fragmentAgentMore_roqyat_btn).performClick();
        waitForFragment(AgentRoqyatFragment.class);
        // The button was found before the roqyat fragment replaced the More screen and still
        // answers the click.
        notifications.performClick();
        assertStarted(LoginActivity.class);
    }

    /**
     * A phone taken as a chat login with another password: the chat check on start signs up once,
     * then gives up instead of signing in and up again without end.
     */
    @Test
    public void chatCheckEndsWhenTheChatAccountCannotBeMade() throws Exception {
        // Eight digits of nanoTime, zero-padded, after "05" make a ten-digit phone, different on
        // each run so the chat sign-up below finds the login free.
        String tel = String.format("05%08d", System.nanoTime() % 100000000L);
        ChatModel chat = new ChatModel();
        // The chat login now exists with password "another", which differs from the agent's
        // password px below.
        chat.signUp(tel, "another", null, tel, "Other", ignored());
        chat.logout(ignored());
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Delivers any sign-up and logout callbacks before the agent is made.
        looper.idle();
        call("POST", "/api/Agents/PostAgent", "name=Agent B", "email=x@raki.test", "password=px", "tel=" + tel);
        logInAs(tel, "px");
        // the chat check starts from a background task: run it here, then step the main thread
        List<Runnable> background = new ArrayList<>();
        // Background tasks are collected instead of run, so the test decides when they run.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        // Built without touching the controller and activity fields, which this test does not use.
        Robolectric.buildActivity(AgentMainActivity.class).setup();
        // Runs the collected tasks on the test thread; whatever they post waits on the main
        // looper.
        background.forEach(Runnable::run);
        // Steps the main looper one task at a time. The cap of 100 turns an endless sign-in and
        // sign-up loop into a failure instead of a hang.
        for (int tasks = 0; !looper.isIdle(); tasks++) {
            assertTrue("the chat check ends", tasks < 100);
            looper.runOneTask();
        }
        // The chat check ended without a chat session.
        assertFalse(QBChatService.getInstance().isLoggedIn());
    }

    // ---------------------------------------------------------------------------------------------

    /** A QuickBlox callback for answers the test does not read. */
    private static <T> QBEntityCallback<T> ignored() {
        // Both callbacks do nothing.
        return new QBEntityCallback<T>() {
            @Override
            public void onSuccess(T result, Bundle bundle) {
            }

            @Override
            public void onError(QBResponseException e) {
            }
        };
    }

    private AgentMainActivity start() throws InterruptedException {
        // setup() takes the activity through creation to resumed, and the controller is kept for
        // recreate().
        controller = Robolectric.buildActivity(AgentMainActivity.class).setup();
        activity = controller.get();
        // The home fragment in main_container marks the screen as ready.
        waitForFragment(AgentHomeFragment.class);
        return activity;
    }

    private RoqatListFragment roqatList(AgentMainActivity activity) throws InterruptedException {
        AgentHomeFragment home = (AgentHomeFragment) waitForFragment(AgentHomeFragment.class);
        // The list is a child fragment of home, added later than home itself, hence the second
        // wait.
        waitUntil(() -> home.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RoqatListFragment));
        return (RoqatListFragment) home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RoqatListFragment).findFirst().get();
    }

    private RaqiTimesFragment openRaqiPage(int raqiId) throws Exception {
        // Tests that already started the screen reuse it; the others get agent 1 logged in and a
        // new screen.
        if (activity == null) {
            logIn();
            start();
        }
        // The page is added on top of whatever main_container holds.
        activity.addFragment(RaqiTimesFragment.newInstance(raqiId, null));
        RaqiTimesFragment page = (RaqiTimesFragment) waitForFragment(RaqiTimesFragment.class);
        // The name being filled in marks the raqi's details as loaded.
        waitUntil(() -> !page.mBinding.fragmentRaqiTimesName.getText().toString().isEmpty());
        return page;
    }

    private AgentAccountFragment openAccount() throws Exception {
        logIn();
        start().findViewById(R.id.agent_navigation_my_account).performClick();
        return (AgentAccountFragment) waitForFragment(AgentAccountFragment.class);
    }

    private RecyclerView appointments() throws InterruptedException {
        // Returns only once at least one row has been laid out.
        RecyclerView list = ((AgentAppointmentsFragment) waitForFragment(AgentAppointmentsFragment.class))
                .mBinding.agentNavigationAppointmentsList;
        waitUntil(() -> list.getChildCount() > 0);
        return list;
    }

    /** The agent's visits on the server, newest first. */
    private JsonArray visits() throws IOException {
        // Agent 1's visits, read straight from the server.
        return call("GET", "/api/Agents/AgentVisits/1").getAsJsonArray("resultObject");
    }

    /** A direct visit of agent 1 that raqi 1 approved and marked done. */
    private void doneVisit() throws IOException {
        // The visit is posted as visit 1, then approved (status 3) and marked done (status 4), the
        // raqi signing in with phone and password.
        call("POST", "/api/Agents/PostDirectVisit", "idAgent=1", "idRaqi=1", "visitDate=" + today(), "visitTime=09:00:00", "payMethod=0");
        call("PUT", "/api/Roqat/PutVisitStatus", "phone=" + RAQI_TEL, "password=pr", "id=1", "status=3");
        call("PUT", "/api/Roqat/PutVisitStatus", "phone=" + RAQI_TEL, "password=pr", "id=1", "status=4");
    }

    private static String today() {
        LocalDate date = LocalDate.now();
        // Year, then month and day padded to two digits, joined by slashes: month 3 day 7 becomes
        // year/03/07.
        return String.format("%d/%02d/%02d", date.getYear(), date.getMonthValue(), date.getDayOfMonth());
    }

    /** What a successful login leaves behind: agent 1 kept and marked logged in. */
    private void logIn() throws IOException {
        logInAs(AGENT_TEL, "pa");
    }

    private void logInAs(String tel, String password) throws IOException {
        // The first result object of the login reply becomes the User. login() stores it on the
        // application, and setmUser makes it the instance that User.getInstance() returns.
        JsonObject reply = call("POST", "/api/Account/Login", "emailOrTel=" + tel, "password=" + password);
        User user = new Gson().fromJson(reply.getAsJsonArray("resultObject").get(0), User.class);
        user.login(RuntimeEnvironment.getApplication());
        User.setmUser(user);
    }

    private JsonObject call(String method, String path, String... form) throws IOException {
        // Every path is relative to the running server, whatever the raki.backend property holds.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setRequestMethod(method);
        // Without form fields, for example on GETs, no body is sent.
        if (form.length > 0) {
            // one JSON object (PutRaqi takes a JSON body), or form fields
            boolean json = form[0].startsWith("{");
            StringBuilder body = new StringBuilder(json ? form[0] : "");
            // Each "key=value" keeps the key and its "=" as written and URL-encodes only the value
            // in UTF-8, joining pairs with "&". For example "name=Raqi One" becomes
            // "name=Raqi+One", and "comment=Very good" becomes "comment=Very+good".
            for (String pair : json ? new String[0] : form) {
                int eq = pair.indexOf('=');
                body.append(body.length() > 0 ? "&" : "").append(pair, 0, eq + 1)
                        .append(URLEncoder.encode(pair.substring(eq + 1), "UTF-8"));
            }
            // Output has to be enabled before the body can be written.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", json ? "application/json" : "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        // An HTTP error status makes getInputStream throw, which fails the test with an
        // IOException.
        try (InputStream in = connection.getInputStream()) {
            JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            // Every reply must carry resultNum 1, with the whole reply as the failure message.
            // Refusals are therefore checked through the UI rather than through call().
            assertEquals(reply.toString(), 1, reply.get("resultNum").getAsInt());
            return reply;
        }
    }

    private static String text(RecyclerView list, int position, int id) {
        // getChildAt counts laid-out rows, which match adapter positions only while the list is
        // scrolled to its top.
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    private static int overlays(ViewGroup map, String description) {
        int count = 0;
        for (int i = 0; i < map.getChildCount(); i++) {
            // String.valueOf turns a missing description into "null", so contentEquals never sees
            // null.
            if (description.contentEquals(String.valueOf(map.getChildAt(i).getContentDescription()))) count++;
        }
        return count;
    }

    private static View overlay(ViewGroup map, String description) {
        for (int i = 0; i < map.getChildCount(); i++) {
            // Returns the first child whose content description matches.
            if (description.contentEquals(String.valueOf(map.getChildAt(i).getContentDescription()))) return map.getChildAt(i);
        }
        // No match means the overlay never appeared.
        throw new AssertionError("no " + description);
    }

    private View waitForView(int id) throws InterruptedException {
        // Polls until a view with this id exists in the current activity.
        waitUntil(() -> activity.findViewById(id) != null);
        return activity.findViewById(id);
    }

    private Fragment waitForFragment(Class<? extends Fragment> type) throws InterruptedException {
        return waitForFragment(type, f -> true);
    }

    private Fragment waitForFragment(Class<? extends Fragment> type, java.util.function.Predicate<Fragment> also)
            throws InterruptedException {
        waitUntil(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
            // A match needs the fragment on top of main_container to be of the type, to pass the
            // extra check and to have its view created.
            return type.isInstance(f) && also.test(f) && f.getView() != null;
        });
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** The an_error toast of a request that failed, with its progress bar gone. */
    private void awaitError() throws InterruptedException {
        // The toast that ends a failed request.
        waitUntil(() -> activity.getString(R.string.an_error).equals(ShadowToast.getTextOfLatestToast()));
        // The progress bar, taken as the latest dialog, must be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Clears the toast so the next awaitError cannot match this one.
        ShadowToast.reset();
    }

    /** The next activity started from the main screen, of the given class (any class if null). */
    private Intent assertStarted(Class<?> type) throws InterruptedException {
        // peek leaves the intent queued; getNextStartedActivity then takes it off, so the next
        // call sees the next start.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Compares class names, since the component is named by string.
        if (type != null) assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Runs the main looper (replies arrive from the io threads) until the condition holds. */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 rounds, each running 20 ms of main-looper time and then sleeping 20 ms of real
        // time so the io threads can reply. That gives about 5 s of real waiting before the
        // failure.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Checked after the looper runs, so replies posted in this round are counted.
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("condition not reached in time");
    }
}
