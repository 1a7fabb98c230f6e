/*
 * Signs up and logs in through the SignUp and Login models against a new BackendServer per test,
 * reached through "raki.backend". Each model reports through a callback, so await runs the main
 * looper until the reply lands in an AtomicReference or 10 s pass. The tests check the result
 * codes seen here (1 success, -3 used email, -4 used phone, -5 wrong password) and how a login
 * reply maps onto User through Gson.
 */
package com.tallevio.raki.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/** Sign-up and login through the app's models, ApiClient and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        // what the manifest's FirebaseInitProvider does on a device (the models ask for the token)
        Context context = RuntimeEnvironment.getApplication();
        // Initializing the default Firebase app twice fails, so it is done only when none exists
        // yet.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context);
        }
        server = BackendServer.start(0);
        System.setProperty("raki.backend", server.url());
    }

    @After
    public void stopBackend() {
        // Cleared so code run after this test does not reach the stopped server.
        System.clearProperty("raki.backend");
        server.stop();
    }

    /** Runs the main looper until a model's request has called back, for at most 10 seconds. */
    private static ResponseModel await(AtomicReference<ResponseModel> result) throws InterruptedException {
        // The deadline is wall-clock time; each round runs the callbacks already posted, then
        // sleeps so the request thread can answer.
        long deadline = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A missing reply fails with a message instead of a later NullPointerException.
        assertNotNull("no response from the backend", result.get());
        return result.get();
    }

    private static ResponseModel login(String emailOrTel, String password) throws InterruptedException {
        Login login = new Login();
        login.setEmailOrTel(emailOrTel);
        login.setPassword(password);
        AtomicReference<ResponseModel> result = new AtomicReference<>();
        // The second argument is null, as every call here passes it.
        login.login(result::set, null);
        return await(result);
    }

    @Test
    public void signedUpAccountLogsInAndWrongPasswordIsRefused() throws Exception {
        SignUp signUp = new SignUp();
        signUp.setAgent(true);
        signUp.setName("Ali Hassan");
        // A mixed-case email, which login later returns in lower case and accepts in any case.
        signUp.setEmail("Ali@Example.com");
        signUp.setPhone("0512345678");
        signUp.setPassword("secret1");
        // The city id goes in as the string "2" and comes back as the int 2.
        signUp.setCityId("2");
        signUp.setQuickbloxId(77);
        AtomicReference<ResponseModel> signedUp = new AtomicReference<>();
        signUp.signUp(signedUp::set, null);
        assertEquals(1, await(signedUp).getResultNum());

        // by phone, as the login screen sends it, into the app's User
        ResponseModel response = login("0512345678", "secret1");
        assertEquals(1, response.getResultNum());
        // resultObject is a JSON array; its first object is turned back into text for Gson to map
        // onto User.
        User user = new Gson().fromJson(response.getResultObject().getJSONObject(0).toString(), User.class);
        // An agent sign-up comes back as user type 1.
        assertEquals(1, user.getUserType());
        assertEquals("Ali Hassan", user.getName());
        assertEquals("ali@example.com", user.getEmail());
        assertEquals("0512345678", user.getTel());
        assertEquals("secret1", user.getPassword());
        assertEquals(2, user.getCityId());
        assertEquals(77, user.getQuickbloxId());

        // by email, whatever its case
        assertEquals(user.getUserId(), new Gson().fromJson(login("ALI@example.com", "secret1")
                .getResultObject().getJSONObject(0).toString(), User.class).getUserId());

        // Right account, wrong password gives -5.
        assertEquals(-5, login("0512345678", "wrong").getResultNum());
    }

    @Test
    public void signUpRefusesUsedEmailThenUsedPhone() throws Exception {
        SignUp first = raqiSignUp("raqi@example.com", "0550000001");
        AtomicReference<ResponseModel> result = new AtomicReference<>();
        first.signUp(result::set, null);
        assertEquals(1, await(result).getResultNum());

        // Reset so await waits for the new reply instead of returning the previous one.
        result.set(null);
        raqiSignUp("RAQI@example.com", "0550000002").signUp(result::set, null);
        // An email that differs from a used one only in case counts as used: -3.
        assertEquals(-3, await(result).getResultNum());

        result.set(null);
        raqiSignUp("other@example.com", "0550000001").signUp(result::set, null);
        // A new email with a used phone gives -4.
        assertEquals(-4, await(result).getResultNum());
    }

    /**
     * A raqi (not agent) sign-up with a fixed name and password; only email and phone vary between
     * calls.
     */
    private static SignUp raqiSignUp(String email, String phone) {
        SignUp signUp = new SignUp();
        signUp.setAgent(false);
        signUp.setName("Raqi");
        signUp.setEmail(email);
        signUp.setPhone(phone);
        signUp.setPassword("pw");
        return signUp;
    }
}
