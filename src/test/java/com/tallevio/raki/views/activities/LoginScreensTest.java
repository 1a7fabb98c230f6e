/*
 * Drives the login, sign-up, terms, forgot-password and contact-us screens under Robolectric
 * against a local backend started for each test. It checks field errors, toasts, which activity a
 * tap starts, and the user and chat state that results. Each test builds screens with Robolectric
 * and clicks their bound views. When a screen starts another, nextStarted takes the queued intent
 * and the test builds the next activity from it. Results that arrive asynchronously only show up
 * once the main looper runs, so every such check goes through waitFor.
 */
package com.tallevio.raki.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.provider.FirebaseInitProvider;
import com.quickblox.chat.QBChatService;
import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.users.model.QBUser;
import com.tallevio.raki.R;
import com.tallevio.raki.databinding.ActivityContactUsBinding;
import com.tallevio.raki.databinding.ActivityForgotPasswordBinding;
import com.tallevio.raki.databinding.ActivityLoginBinding;
import com.tallevio.raki.databinding.ActivitySignupBinding;
import com.tallevio.raki.models.SignUp;
import com.tallevio.raki.models.User;
import com.tallevio.raki.models.chat.ChatModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Issue 5: log in, sign up as agent and as raqi, the terms dialog, forgot password and contact
 * us, each run from its screen against the backend and QuickBlox stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {
    /**
     * Created in startBackend and stopped in stopBackend, so each test gets its own server.
     */
    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        // The app is given the address from url() rather than a fixed address, so the test does
        // not depend on which port the server gets.
        server = BackendServer.start(0);
        // Screens are pointed at the local server through this property; the no-backend check
        // later overrides it with a dead port on the same key.
        System.setProperty("raki.backend", server.url());
        app = RuntimeEnvironment.getApplication();
        // Android creates the manifest's FirebaseInitProvider at process start; Robolectric does not.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.tallevio.raki.firebaseinitprovider");
        // the user singleton outlives a test: start each one as a guest
        User.setmUser(new User());
    }

    @After
    public void stopBackend() {
        System.clearProperty("raki.backend");
        server.stop();
    }

    /** Lets the main looper, its clock and the background requests run until done holds (10 s at most). */
    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // The deadline uses wall-clock time because idleFor advances the looper's virtual clock,
        // which would not bound work done on other threads.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for " + what);
            // Each pass runs the posted tasks and moves the paused clock 10 ms, so delayed posts
            // also fire; the sleep gives other threads real time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
    }

    /**
     * Assertions compare against resolved resource text, so they hold whatever the locale's
     * strings say.
     */
    private String text(int id) {
        return app.getString(id);
    }

    /**
     * Returns null when no error is set, so assertNull can test for its absence; otherwise it
     * returns a String so assertEquals can compare it with getString.
     */
    private static String error(TextView view) {
        return view.getError() == null ? null : view.getError().toString();
    }

    /**
     * Polling uses peek, which leaves the queue untouched; only the final get consumes the intent,
     * so the next call sees the activity started after this one.
     */
    private Intent nextStarted(Class<? extends Activity> expected) throws InterruptedException {
        waitFor(expected.getSimpleName() + " to start", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Passes as soon as the most recent toast carries the resource's text.
     */
    private void awaitToast(int id) throws InterruptedException {
        waitFor("toast " + text(id), () -> text(id).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A city is chosen once the spinner has laid out its new selection. */
    private static void chooseCity(Spinner spinner, int position) throws InterruptedException {
        // setSelection alone only requests a layout; the selected view reflects the new item only
        // after layout runs.
        spinner.setSelection(position);
        // Waits until layout is done and the selected view's text matches the selected item, so
        // any error read from that view belongs to the new choice.
        waitFor("city " + position, () -> !spinner.isLayoutRequested() && spinner.getSelectedView() != null
                && spinner.getSelectedItem().equals(((TextView) spinner.getSelectedView()).getText().toString()));
        // Runs any tasks posted while the selection settled before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SignUpActivity openSignUp() throws InterruptedException {
        // The sign-up screen is reached through the login screen's button, so it is built from the
        // intent the app itself starts.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.loginBinding.activityLoginSignupBtn.performClick();
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, nextStarted(SignUpActivity.class)).setup().get();
        Spinner cities = signUp.signupBinding.activitySigUpCitySpinner;
        // More than one entry means the city list has loaded beyond its first item, which
        // fillSignUp needs before it selects position 2.
        waitFor("cities", () -> cities.getCount() > 1 && cities.getSelectedView() != null);
        return signUp;
    }

    private void fillSignUp(ActivitySignupBinding b, String name, String phone, String email) throws InterruptedException {
        b.activitySignUpFullNameEt.setText(name);
        b.activitySignUpPhoneEt.setText(phone);
        b.activitySignUpMailEt.setText(email);
        // The password is fixed because signUpAndLogIn logs in with the same value.
        b.activitySigUpPasswordEt.setText("secret1");
        chooseCity(b.activitySigUpCitySpinner, 2);
        // ticking the box also shows the terms
        b.activitySignUpConditionsCb.performClick();
        // Closes the terms dialog that opened, so it does not stay the latest showing dialog for
        // later checks.
        ShadowDialog.getLatestDialog().dismiss();
    }

    /** Signs up on the sign-up screen, then logs in on the login screen; returns the main screen's intent. */
    private Intent signUpAndLogIn(boolean raqi, String phone, String email) throws InterruptedException {
        SignUpActivity signUp = openSignUp();
        ActivitySignupBinding b = signUp.signupBinding;
        // The raqi button is tapped before the form is filled; agents keep the screen's default.
        if (raqi) b.activitySignUpRaqiBtn.performClick();
        fillSignUp(b, "Ali Hassan", phone, email);
        b.activitySignpSignupBtn.performClick();
        awaitToast(R.string.success_register);
        // A successful registration both shows the success toast and closes the sign-up screen.
        assertTrue(signUp.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The email is typed upper-cased, so this login passes only if the email match ignores
        // case.
        login.loginBinding.activityLoginMailOrPhoneEt.setText(email.toUpperCase());
        login.loginBinding.activityLoginPasswordEt.setText("secret1");
        login.loginBinding.activityLoginSigninBtn.performClick();
        // Raqi accounts must land on RaqiMainActivity with user type 2; agents land on
        // AgentMainActivity with type 1.
        Intent main = nextStarted(raqi ? RaqiMainActivity.class : AgentMainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(raqi ? 2 : 1, User.getInstance().getUserType());
        assertEquals(phone, User.getInstance().getTel());
        assertTrue(User.getInstance().isLoggedIn(app));
        // job 35: the chat account was made on the way, and the user is in the chat
        assertTrue(User.getInstance().getQuickbloxId() > 0);
        assertTrue(QBChatService.getInstance().isLoggedIn());
        return main;
    }

    @Test
    public void agentSignsUpLogsInAndLandsOnAgentMain() throws Exception {
        Intent main = signUpAndLogIn(false, "0512340001", "agent@example.com");
        assertFalse(Robolectric.buildActivity(AgentMainActivity.class, main).setup().get().isFinishing());
    }

    @Test
    public void raqiSignsUpLogsInAndLandsOnRaqiMain() throws Exception {
        Intent main = signUpAndLogIn(true, "0512340002", "raqi@example.com");
        assertFalse(Robolectric.buildActivity(RaqiMainActivity.class, main).setup().get().isFinishing());
    }

    @Test
    public void signUpRefusesEmptyFieldsAndATakenEmail() throws Exception {
        // Registers the first account through the model directly, without the UI; a result number
        // of 1 counts as success.
        SignUp taken = new SignUp();
        taken.setAgent(true);
        taken.setName("First");
        taken.setEmail("taken@example.com");
        taken.setPhone("0512340003");
        taken.setPassword("secret1");
        AtomicBoolean registered = new AtomicBoolean();
        taken.signUp(r -> registered.set(r.getResultNum() == 1), null);
        waitFor("first sign-up", registered::get);

        ActivitySignupBinding b = openSignUp().signupBinding;
        // Tapping sign-up on an empty form must flag every field at once, including the city,
        // whose error is read from the spinner's selected view.
        b.activitySignpSignupBtn.performClick();
        assertEquals(text(R.string.name_validation), error(b.activitySignUpFullNameEt));
        assertEquals(text(R.string.phone_validation), error(b.activitySignUpPhoneEt));
        assertEquals(text(R.string.email_validation), error(b.activitySignUpMailEt));
        assertEquals(text(R.string.passwordValidation), error(b.activitySigUpPasswordEt));
        assertEquals(text(R.string.conditios_validation), error(b.activitySignUpConditionsCb));
        assertEquals(text(R.string.city_validation), error((TextView) b.activitySigUpCitySpinner.getSelectedView()));

        // The email differs from the registered one only in its capital T, so the email_found
        // error proves the check ignores case; the phone is new, so it gets no error.
        fillSignUp(b, "Second", "0512340004", "Taken@example.com");
        b.activitySignpSignupBtn.performClick();
        waitFor("email_found", () -> text(R.string.email_found).equals(error(b.activitySignUpMailEt)));
        assertNull(error(b.activitySignUpPhoneEt));

        // job 35: tapped again with another email, the chat account the first tap made is signed in to
        b.activitySignUpMailEt.setText("second@example.com");
        b.activitySignpSignupBtn.performClick();
        awaitToast(R.string.success_register);
    }

    /** Job 35: a phone taken as a chat login with another password ends the sign-up with an error. */
    @Test
    public void signUpTellsWhenThePhoneIsTakenInChat() throws Exception {
        // The phone already belongs to a chat account with another password.
        String phone = takenChatLogin();
        SignUpActivity signUp = openSignUp();
        fillSignUp(signUp.signupBinding, "Ali Hassan", phone, phone + "@example.com");
        signUp.signupBinding.activitySignpSignupBtn.performClick();
        awaitToast(R.string.an_error);
        // After the failure the progress dialog is closed and the screen stays open for another
        // try.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(signUp.isFinishing());
    }

    /** Job 35: when the chat account can be neither signed in to nor made, the login goes on without chat. */
    @Test
    public void loginGoesOnWhenTheChatAccountCannotBeMade() throws Exception {
        // Registers an account on the backend whose phone is also the taken chat login, so the
        // chat step of login cannot succeed.
        String phone = takenChatLogin();
        SignUp account = new SignUp();
        account.setAgent(true);
        account.setName("Ali Hassan");
        account.setEmail(phone + "@example.com");
        account.setPhone(phone);
        account.setPassword("secret1");
        AtomicBoolean registered = new AtomicBoolean();
        account.signUp(r -> registered.set(r.getResultNum() == 1), null);
        waitFor("sign-up", registered::get);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Logs in by phone rather than email; reaching AgentMainActivity shows the login finished
        // despite the chat failure.
        login.loginBinding.activityLoginMailOrPhoneEt.setText(phone);
        login.loginBinding.activityLoginPasswordEt.setText("secret1");
        login.loginBinding.activityLoginSigninBtn.performClick();
        nextStarted(AgentMainActivity.class);
        assertTrue(login.isFinishing());
    }

    /** A new phone that is already the login of a chat account with another password. */
    private static String takenChatLogin() {
        // Builds "05" plus the last eight digits of nanoTime, zero-padded: 123456789012 gives
        // 56789012 and so "0556789012", and 42 gives "0500000042". Each call yields a number
        // earlier runs are unlikely to have used.
        String phone = String.format("05%08d", System.nanoTime() % 100000000L);
        // The chat password "another" differs from "secret1", the password the screens use, so the
        // account exists but cannot be signed in to from the app.
        new ChatModel().signUp(phone, "another", null, phone, "Other", new QBEntityCallback<QBUser>() {
            @Override
            public void onSuccess(QBUser user, Bundle bundle) {
            }

            @Override
            public void onError(QBResponseException e) {
                // A failure to create the account is raised as an AssertionError when the callback
                // runs.
                throw new AssertionError(e.getMessage());
            }
        });
        // Runs any posted callback before the phone is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return phone;
    }

    @Test
    public void loginRefusesEmptyFieldsAWrongPasswordAndNoBackend() throws Exception {
        ActivityLoginBinding b = Robolectric.buildActivity(LoginActivity.class).setup().get().loginBinding;
        b.activityLoginSigninBtn.performClick();
        assertEquals(text(R.string.phoneOrMailValidation), error(b.activityLoginMailOrPhoneEt));
        assertEquals(text(R.string.passwordValidation), error(b.activityLoginPasswordEt));

        // The phone is well formed but unregistered, so no field error appears, the wrong-login
        // toast shows and no screen starts.
        b.activityLoginMailOrPhoneEt.setText("0599999999");
        b.activityLoginPasswordEt.setText("secret1");
        b.activityLoginSigninBtn.performClick();
        assertNull(error(b.activityLoginMailOrPhoneEt));
        awaitToast(R.string.error_username_password);
        assertNull(shadowOf(app).peekNextStartedActivity());

        // no backend (nothing listens on port 1): the an_error toast, and the progress bar goes
        System.setProperty("raki.backend", "http://127.0.0.1:1");
        // Same fields, tapped again after the address change, so only the missing backend can
        // cause the error.
        b.activityLoginSigninBtn.performClick();
        awaitToast(R.string.an_error);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void termsLinkShowsTheAssetPageAndAcceptTicksTheBox() throws Exception {
        ActivitySignupBinding b = openSignUp().signupBinding;
        // Tapping the terms text opens the terms dialog without ticking the box.
        b.activitySignUpConditionsTv.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebView page = dialog.findViewById(R.id.dialogAcceptLicence_web_view);
        // The dialog's web view loads the terms page from the app's assets; the next line checks
        // that the asset folder is not empty.
        assertEquals("file:///android_asset/webpages/raqi_terms.htm", shadowOf(page).getLastLoadedUrl());
        assertTrue(app.getAssets().list("webpages").length > 0);

        // Accept closes the dialog and ticks the conditions box.
        dialog.findViewById(R.id.dialogAcceptLicence_accept_btn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(b.activitySignUpConditionsCb.isChecked());
    }

    @Test
    public void forgotPasswordChecksTheMailAndAsksTheBackend() throws Exception {
        // Registers the known address first, so the last step has an account to find.
        SignUp account = new SignUp();
        account.setAgent(true);
        account.setName("Known");
        account.setEmail("known@example.com");
        account.setPhone("0512340005");
        account.setPassword("secret1");
        AtomicBoolean registered = new AtomicBoolean();
        account.signUp(r -> registered.set(r.getResultNum() == 1), null);
        waitFor("sign-up", registered::get);

        Robolectric.buildActivity(LoginActivity.class).setup().get().loginBinding.activityLoginForgotPasswordTv.performClick();
        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class,
                nextStarted(ForgotPasswordActivity.class)).setup().get();
        ActivityForgotPasswordBinding b = screen.forgotPasswordBinding;
        // The three taps cover an empty address (field error), an unknown address (not-found
        // toast) and the registered address (mail-sent toast).
        b.activityForgotPassSendBtn.performClick();
        assertEquals(text(R.string.email_validation), error(b.activityForgotPassMailEt));

        b.activityForgotPassMailEt.setText("nobody@example.com");
        b.activityForgotPassSendBtn.performClick();
        awaitToast(R.string.user_not_found);

        b.activityForgotPassMailEt.setText("known@example.com");
        b.activityForgotPassSendBtn.performClick();
        awaitToast(R.string.mail_sent);
    }

    @Test
    public void contactUsFromTheMainToolbarSendsTheFormAndCloses() throws Exception {
        // The main screen is built with no intent while the user is still the guest set in
        // startBackend.
        AgentMainActivity main = Robolectric.buildActivity(AgentMainActivity.class).setup().get();
        main.agentMainBinding.appBarMainLay.toolbarInfoIb.performClick();
        ContactUsActivity screen = Robolectric.buildActivity(ContactUsActivity.class,
                nextStarted(ContactUsActivity.class)).setup().get();
        ActivityContactUsBinding b = screen.contactUsBinding;
        b.activityContactUsSendBtn.performClick();
        assertEquals(text(R.string.name_validation), error(b.activityContactUsNameEt));
        assertEquals(text(R.string.phone_validation), error(b.activityContactUsPhoneEt));
        assertEquals(text(R.string.body_validation), error(b.activityContactUsBodyEt));
        // With no gender chosen, the error shows on the spinner's selected view.
        assertEquals(text(R.string.gender_validation), error((TextView) b.activityContactUsGenderSpinner.getSelectedView()));

        b.activityContactUsNameEt.setText("Ali Hassan");
        b.activityContactUsPhoneEt.setText("0512340006");
        b.activityContactUsBodyEt.setText("The app works well.");
        // Position 2 picks a gender, so the form passes validation and is sent.
        b.activityContactUsGenderSpinner.setSelection(2);
        b.activityContactUsSendBtn.performClick();
        awaitToast(R.string.send_success);
        // The screen closes after a successful send.
        assertTrue(screen.isFinishing());
    }
}
