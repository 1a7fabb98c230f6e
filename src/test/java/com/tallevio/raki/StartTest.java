/*
 * Drives the app's start as a device would, using Start.follow and Start.next to chase each
 * started activity from the launcher intent until the app stops starting new ones. Each test gets
 * a new BackendServer whose URL goes in "raki.backend", and Firebase is initialized for the
 * application only when no app exists yet. login() walks from the launcher through the intro to
 * the login screen and fills the fields; tap() clicks a view and follows whatever it starts.
 */
package com.tallevio.raki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.firebase.FirebaseApp;
import com.tallevio.raki.models.ResponseModel;
import com.tallevio.raki.models.SignUp;
import com.tallevio.raki.models.User;
import com.tallevio.raki.views.activities.AgentMainActivity;
import com.tallevio.raki.views.activities.IntroActvity;
import com.tallevio.raki.views.activities.LoginActivity;
import com.tallevio.raki.views.activities.RaqiMainActivity;
import com.tallevio.raki.views.fragments.AgentHomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/** The start: launcher, intro, routing of a saved user, and the guest. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private BackendServer server;
    private Application app;
    /**
     * The intent the package manager resolves from the manifest's launcher entry, the same one a
     * device uses to open the app.
     */
    private Intent launcher;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("raki.backend", server.url());
        app = RuntimeEnvironment.getApplication();
        // Initializing the default Firebase app a second time fails, so the check keeps repeated
        // setup in one application from throwing.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app);
        }
        launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @After
    public void stopBackend() {
        // Cleared so code run after this test does not reach the stopped server.
        System.clearProperty("raki.backend");
        server.stop();
    }

    private Activity tap(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        // Start.next waits up to 3 s for a started activity; when the click starts none, follow
        // gets null and returns null.
        return Start.follow(app, Start.next(app));
    }

    private LoginActivity login(String emailOrTel) throws Exception {
        Activity intro = Start.follow(app, launcher);
        assertTrue(intro instanceof IntroActvity);
        // The cast fails the test if the intro's start button opens anything but LoginActivity.
        LoginActivity login = (LoginActivity) tap(intro, R.id.introStartBtn);
        login.loginBinding.activityLoginMailOrPhoneEt.setText(emailOrTel);
        // The same password the first test signs up with.
        login.loginBinding.activityLoginPasswordEt.setText("secret1");
        return login;
    }

    @Test
    public void savedRaqiGoesStraightToRaqiMainOnTheNextStart() throws Exception {
        SignUp signUp = new SignUp();
        signUp.setAgent(false);
        signUp.setName("Saad Omar");
        signUp.setEmail("saad@example.com");
        signUp.setPhone("0551112233");
        signUp.setPassword("secret1");
        AtomicReference<ResponseModel> result = new AtomicReference<>();
        // No explicit wait: the looper runs inside login() through Start.follow and Start.next,
        // which delivers the sign-up reply before it is checked.
        signUp.signUp(result::set, null);
        LoginActivity login = login("saad@example.com");
        assertEquals(1, result.get().getResultNum());

        Activity main = tap(login, R.id.activityLogin_signin_btn);
        // A raqi account (setAgent(false)) must land on the raqi's main screen.
        assertTrue(main instanceof RaqiMainActivity);

        // a new process: the application restores the user that login saved
        User.setmUser(null);
        // Calling onCreate again acts as a fresh process; the application must restore the saved
        // user, and the launcher must then route straight to RaqiMainActivity.
        app.onCreate();
        assertEquals("0551112233", ((ShifaaApp) app).user.getTel());
        assertTrue(Start.follow(app, launcher) instanceof RaqiMainActivity);
    }

    @Test
    public void guestBrowsesHomeAndIsSentToLoginForAppointments() throws Exception {
        // The guest button is pressed with an empty login field, and the guest lands on the agent
        // screen's home fragment.
        AgentMainActivity main = (AgentMainActivity) tap(login(""), R.id.activityLogin_guest_btn);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof AgentHomeFragment);

        // Choosing appointments as a guest must start LoginActivity rather than show the tab.
        main.agentMainBinding.agentNavigation.setSelectedItemId(R.id.agent_navigation_appointments);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
