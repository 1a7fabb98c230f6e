package com.tallevio.raki;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.BackendServer;

/**
 * The README's start command (not a test): starts the backend stand-in on this machine, points
 * the app at it, then starts the app as Android does (the Application first, then the manifest's
 * launcher activity, then whatever that starts) and prints the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty("raki.backend", server.url());
        Application app = RuntimeEnvironment.getApplication();
        // the host's part: Firebase's init provider runs before any activity on a device
        FirebaseApp.initializeApp(app);
        Activity screen = follow(app, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        System.out.println("Screen: " + screen.getClass().getName() + " \"" + screen.getTitle() + "\"");
        server.stop();
    }

    /** Starts the activity of the intent, then each one it starts in turn; returns the last. */
    static Activity follow(Application app, Intent intent) throws Exception {
        Activity activity = null;
        while (intent != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            intent = next(app);
        }
        return activity;
    }

    /** The next activity the app starts, waited for up to 3 s (null if none). */
    static Intent next(Application app) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 3_000;
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
        return shadowOf(app).getNextStartedActivity();
    }
}
