/*
 * Drives the ad screens of both app roles end to end under Robolectric, against a BackendServer
 * started in-process for each test, whose URL reaches the app through the raki.backend system
 * property. Each test first creates its users and ads through the app's own model classes. It then
 * builds activities, clicks their views and polls the main looper until the asynchronous answers
 * change the lists, toasts or fields it checks. Setup and teardown reset the static state the
 * screens share between tests: the picked image URIs, the current User and the default
 * uncaught-exception handler.
 */
package com.tallevio.raki.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.tallevio.raki.R;
import com.tallevio.raki.databinding.FragmentAddAdBinding;
import com.tallevio.raki.databinding.FragmentRaqiAddAdBinding;
import com.tallevio.raki.models.AdItem;
import com.tallevio.raki.models.AddAd;
import com.tallevio.raki.models.Login;
import com.tallevio.raki.models.ResponseModel;
import com.tallevio.raki.models.SignUp;
import com.tallevio.raki.models.User;
import com.tallevio.raki.viewModels.FragmentRaqiAddAdVM;
import com.tallevio.raki.views.activities.AdDetailsActivity;
import com.tallevio.raki.views.activities.AgentMainActivity;
import com.tallevio.raki.views.activities.RaqiMainActivity;
import com.tallevio.raki.views.activities.RateAdsScreenActivity;
import com.tallevio.raki.views.activities.SinglePhotoViewActivity;
import com.tallevio.raki.views.fragments.AddAdFragment;
import com.tallevio.raki.views.fragments.AdsFragment;
import com.tallevio.raki.views.fragments.AgentHomeFragment;
import com.tallevio.raki.views.fragments.RaqiAdsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import backend.BackendServer;

/** Ads (jobs 26-30): post, list and search, details, the image full screen, rating. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // ImageView decodes the picked file as on a device
public class AdsTest {
    /**
     * A new server for each test, started with port 0 in setup and stopped in teardown; its url()
     * is what the app, the image checks and the rating test's property switch all use.
     */
    private BackendServer server;
    /**
     * The default handler found before the test, put back in teardown.
     */
    private Thread.UncaughtExceptionHandler uncaughtHandler;

    @Before
    public void startBackend() throws Exception {
        // the add-ad screen installs a handler that ends the process; the next tests need it back
        uncaughtHandler = Thread.getDefaultUncaughtExceptionHandler();
        // what the manifest's FirebaseInitProvider does when the process starts on a device
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            // The isEmpty check keeps later tests in the same process from initializing the
            // default app a second time, which would throw.
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        }
        server = BackendServer.start(0);
        // Set before any screen or model is built, because requests made before this would have no
        // backend address.
        System.setProperty("raki.backend", server.url());
        // These static fields keep the last picked image between tests; clearing them means the
        // assertNull checks after an empty pick test that pick, not an earlier test.
        AgentMainActivity.imageURI = null;
        RaqiMainActivity.imageURI = null;
    }

    @After
    public void stopBackend() {
        // Teardown undoes setup, then replaces the static user with an empty User so the next test
        // does not start as this test's user.
        System.clearProperty("raki.backend");
        server.stop();
        User.setmUser(new User());
        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler);
    }

    /**
     * Covers the whole agent path: the toolbar button to the ads tab, the add button, the form
     * prefilled with the user's phone, an empty pick and then a real image pick, the send, and the
     * new row on the home's ads tab.
     */
    @Test
    public void agentPostsAdWithPickedImageAndItShowsInTheList() throws Exception {
        signUpAndLogIn(true, "Ali", "0511111111");
        AgentMainActivity activity = Robolectric.buildActivity(AgentMainActivity.class).setup().get();
        activity.agentMainBinding.appBarMainLay.toolbarAdsIb.performClick();
        // Runs the posted fragment transaction so that current() sees the AdsFragment.
        idle();
        ((AdsFragment) current(activity)).mBinding.fragmentAdsListAddBtn.performClick();
        idle();
        // The form's binding is a static field of AddAdFragment, so it belongs to the fragment
        // shown last.
        FragmentAddAdBinding form = AddAdFragment.mBinding;
        assertEquals("0511111111", form.fragmentAddAdPhoneEt.getText().toString());
        form.fragmentAddAdNameEt.setText("Black seed oil");
        form.fragmentAddAdBodyEt.setText("Pure, cold pressed");

        // the picker asks the system for an image; the answer is a file this test made
        form.fragmentAddAdImage.performClick();
        // Robolectric records the startActivityForResult call instead of opening a picker; its
        // intent is reused below to deliver both results.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // a pick that brings back no image leaves the form as it was
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent());
        assertNull(AgentMainActivity.imageURI);
        // This result carries a real PNG from imageFile(), so the screen stores its URI.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(imageFile())));
        assertNotNull(AgentMainActivity.imageURI);

        form.fragmentAddAdSendBtn.performClick();
        // The post is answered off the main thread, so one idle is not enough; waitFor keeps
        // idling until the success toast appears.
        waitFor(() -> ShadowToast.showedToast(text(R.string.success_add_ad)));
        idle();
        // After a successful post the activity goes back to the home fragment in main_container.
        assertTrue(current(activity) instanceof AgentHomeFragment);

        // the home's ads tab shows it, with its owner
        RecyclerView list = shown(activity, AdsFragment.class).mBinding.adsRv;
        // The list fills only when the backend's answer arrives, hence the wait for exactly one
        // row.
        waitFor(() -> rows(list) == 1);
        View row = row(list, 0);
        // A row shows the ad title in advName_tv and the owner's name in advDesc_tv.
        assertEquals("Black seed oil", textOf(row, R.id.advName_tv));
        assertEquals("Ali", textOf(row, R.id.advDesc_tv));
    }

    /**
     * The picked file is 40 by 20 pixels and the stored logo is 512 by 256, so the app scales it
     * to 256 high and keeps the 2:1 ratio: 40 * 256 / 20 = 512.
     */
    @Test
    public void raqiPostsAdWithItsImageScaledTo256PixelsHigh() throws Exception {
        signUpAndLogIn(false, "Omar", "0522222222");
        RaqiMainActivity activity = Robolectric.buildActivity(RaqiMainActivity.class).setup().get();
        shown(activity, RaqiAdsFragment.class).mBinding.fragmentAdsListAddBtn.performClick();
        idle();
        // The raqi form's binding is a static field of its view model, not of a fragment.
        FragmentRaqiAddAdBinding form = FragmentRaqiAddAdVM.mBinding;
        form.fragmentAddAdNameEt.setText("Black seed oil");
        form.fragmentAddAdImage.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent());
        assertNull(RaqiMainActivity.imageURI);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(imageFile())));
        form.fragmentAddAdSendBtn.performClick();
        waitFor(() -> ShadowToast.showedToast(text(R.string.success_add_ad)));

        AtomicReference<ResponseModel> ads = new AtomicReference<>();
        // Reads page 1 through the app's model; the only ad posted is first, and its logo field is
        // a URL served by the backend, which ImageIO downloads and decodes.
        new AdItem().getAds(1, ads::set);
        BufferedImage uploaded = ImageIO.read(new URL(await(ads).getResultObject().getJSONObject(0).getString("logo")));
        assertEquals(512, uploaded.getWidth());
        assertEquals(256, uploaded.getHeight());
    }

    /**
     * Eleven ads make page one of ten rows, and a bottom pull adds the eleventh; a search after
     * that must show just its match.
     */
    @Test
    public void agentSearchAfterMorePagesStartsFromTheFirstPage() throws Exception {
        postHoneyAndTenAds();
        AgentMainActivity activity = Robolectric.buildActivity(AgentMainActivity.class).setup().get();
        AdsFragment ads = shown(activity, AdsFragment.class);
        RecyclerView list = ads.mBinding.adsRv;
        waitFor(() -> rows(list) == 10);
        pull(ads.mBinding.swipyrefreshlayout, SwipyRefreshLayoutDirection.BOTTOM);
        waitFor(() -> rows(list) == 11);

        ads.mBinding.fragmentAgentListSearchET.setText("honey");
        ads.mBinding.fragmentMapAgentSearchBtn.performClick();
        // The search text is lower case and the title is not, so matching ignores case.
        waitFor(() -> rows(list) == 1);
        assertEquals("Honey", textOf(row(list, 0), R.id.advName_tv));
    }

    /**
     * Sends the untouched form: the title and image fields both get their error texts, and the
     * form stays in main_container.
     */
    @Test
    public void adWithoutTitleIsRefusedWithItsMessage() throws Exception {
        signUpAndLogIn(true, "Ali", "0511111111");
        AgentMainActivity activity = Robolectric.buildActivity(AgentMainActivity.class).setup().get();
        // The form is added directly, skipping the ads tab.
        activity.addFragment(AddAdFragment.newInstance());
        idle();
        AddAdFragment.mBinding.fragmentAddAdSendBtn.performClick();
        idle();
        assertEquals(text(R.string.ad_title_validation), AddAdFragment.mBinding.fragmentAddAdNameEt.getError().toString());
        assertEquals(text(R.string.image_validation), AddAdFragment.mBinding.fragmentAddAdImageText.getError().toString());
        assertTrue(current(activity) instanceof AddAdFragment);
    }

    /**
     * Same eleven ads seen by a raqi: the list is newest first, so "Ad 10" leads page one and
     * "Honey", posted first, is the only row of page 2.
     */
    @Test
    public void raqiListPagesAndSearchesAds() throws Exception {
        postHoneyAndTenAds();
        // The ads were posted by the agent; signing up the raqi afterwards makes the raqi the
        // current user.
        signUpAndLogIn(false, "Omar", "0522222222");
        RaqiMainActivity activity = Robolectric.buildActivity(RaqiMainActivity.class).setup().get();
        RaqiAdsFragment ads = shown(activity, RaqiAdsFragment.class);
        RecyclerView list = ads.mBinding.adsRv;
        waitFor(() -> rows(list) == 10);
        assertEquals("Ad 10", textOf(row(list, 0), R.id.advName_tv));

        // pulling at the bottom appends page 2, pulling at the top starts again from page 1
        pull(ads.mBinding.swipyrefreshlayout, SwipyRefreshLayoutDirection.BOTTOM);
        waitFor(() -> rows(list) == 11);
        assertEquals("Honey", textOf(row(list, 10), R.id.advName_tv));
        // A top pull drops the appended page, going from 11 rows back to 10.
        pull(ads.mBinding.swipyrefreshlayout, SwipyRefreshLayoutDirection.TOP);
        waitFor(() -> rows(list) == 10);

        // a search after the next page starts again from page 1
        pull(ads.mBinding.swipyrefreshlayout, SwipyRefreshLayoutDirection.BOTTOM);
        waitFor(() -> rows(list) == 11);
        ads.mBinding.fragmentAgentListSearchET.setText("honey");
        ads.mBinding.fragmentMapAgentSearchBtn.performClick();
        waitFor(() -> rows(list) == 1);
        assertEquals("Honey", textOf(row(list, 0), R.id.advName_tv));
    }

    @Test
    public void detailsShowOwnerAndOpenTheImageFullScreen() throws Exception {
        signUpAndLogIn(true, "Ali", "0511111111");
        postAd("Honey");
        // openDetailsFromAgentList expects exactly one row, the ad just posted.
        ActivityController<AdDetailsActivity> details = openDetailsFromAgentList();
        AdDetailsActivity screen = details.get();
        // The details fields fill asynchronously, so the title is awaited before the others are
        // read.
        waitFor(() -> "Honey".equals(screen.mBinding.activityAdDetailsAdTitleTv.getText().toString()));
        assertEquals("Ali", screen.mBinding.advDescTv.getText().toString());
        // This phone equals the one postAd sends, which is also this user's phone.
        assertEquals("0511111111", screen.mBinding.activityAdDetailsAdPhoneTv.getText().toString());

        screen.mBinding.activityAdDetailsAdImageIv.performClick();
        Intent photo = shadowOf(screen).getNextStartedActivity();
        // The image click starts SinglePhotoViewActivity with the image URL in the "image" extra.
        assertEquals(SinglePhotoViewActivity.class.getName(), photo.getComponent().getClassName());
        String image = photo.getStringExtra("image");
        // Fetching the URL directly shows the backend serves it: a 200 answer with a non-empty
        // body.
        HttpURLConnection connection = (HttpURLConnection) new URL(image).openConnection();
        try (InputStream in = connection.getInputStream()) {
            assertEquals(200, connection.getResponseCode());
            assertTrue(in.readAllBytes().length > 0);
        }
        // Built from the recorded intent; the check below shows the activity copies the extra into
        // its static image field.
        SinglePhotoViewActivity full = Robolectric.buildActivity(SinglePhotoViewActivity.class, photo).setup().get();
        assertNotNull(full.findViewById(R.id.photo_view));
        assertEquals(image, SinglePhotoViewActivity.image);
    }

    @Test
    public void anotherUserRatesTheAdOnceAndTheRatingShows() throws Exception {
        signUpAndLogIn(true, "Ali", "0511111111");
        postAd("Honey");
        // A second agent becomes the current user, so the rating comes from someone other than the
        // ad's owner.
        signUpAndLogIn(true, "Sara", "0533333333");
        ActivityController<AdDetailsActivity> details = openDetailsFromAgentList();
        AdDetailsActivity screen = details.get();
        waitFor(() -> "Honey".equals(screen.mBinding.activityAdDetailsAdTitleTv.getText().toString()));

        screen.mBinding.rateAdsBtn.performClick();
        // This intent is kept and builds a fresh RateAdsScreenActivity for each of the three
        // attempts below.
        Intent rate = shadowOf(screen).getNextStartedActivity();
        // without the backend (nothing listens on port 1) the progress bar goes and the screen stays
        System.setProperty("raki.backend", "http://127.0.0.1:1");
        RateAdsScreenActivity offline = rateAd(rate, 4f, "Very good");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The progress dialog closes but the activity does not finish, so the user can try again.
        assertFalse(offline.isFinishing());
        // With the real URL back, the same stars and comment succeed and the screen finishes.
        System.setProperty("raki.backend", server.url());
        RateAdsScreenActivity rating = rateAd(rate, 4f, "Very good");
        waitFor(() -> text(R.string.success_rate).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rating.isFinishing());

        // back on the details, the rating and the new average are loaded again
        details.pause().resume();
        // Both the ratings list and the count "(1)" are awaited; a single 4-star rating makes the
        // average 4.
        waitFor(() -> rows(screen.mBinding.adsRv) == 1 && "(1)".equals(screen.mBinding.evalNbrTv.getText().toString()));
        assertEquals(4f, screen.mBinding.advRateBar.getRating(), 0.01f);
        View row = row(screen.mBinding.adsRv, 0);
        assertEquals("Sara", textOf(row, R.id.advName_tv));
        assertEquals("Very good", textOf(row, R.id.advDesc_tv));

        // a second rating by the same user is refused
        RateAdsScreenActivity again = rateAd(rate, 1f, "");
        waitFor(() -> text(R.string.ad_already_rated).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    // ---------------------------------------------------------------------------------------

    private ActivityController<AdDetailsActivity> openDetailsFromAgentList() throws Exception {
        // Builds a fresh agent home, waits for its single ad row, clicks it and builds the details
        // screen from the recorded intent; the controller is returned so callers can pause and
        // resume it.
        AgentMainActivity activity = Robolectric.buildActivity(AgentMainActivity.class).setup().get();
        RecyclerView list = shown(activity, AdsFragment.class).mBinding.adsRv;
        waitFor(() -> rows(list) == 1);
        row(list, 0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AdDetailsActivity.class, intent).setup();
    }

    /**
     * Each call makes a new screen from the same intent, sets stars and comment and submits; the
     * caller checks the outcome.
     */
    private static RateAdsScreenActivity rateAd(Intent intent, float stars, String comment) {
        RateAdsScreenActivity activity = Robolectric.buildActivity(RateAdsScreenActivity.class, intent).setup().get();
        activity.activityRateAdsScreenBinding.activityRateRaqiRaqiRateBar.setRating(stars);
        activity.activityRateAdsScreenBinding.activityRateRaqiCommentET.setText(comment);
        activity.activityRateAdsScreenBinding.activityRateRaqiSubmitBtn.performClick();
        return activity;
    }

    /** Signs up through the app's model, logs in and makes the result the app's user. */
    private static void signUpAndLogIn(boolean agent, String name, String tel) throws Exception {
        SignUp signUp = new SignUp();
        signUp.setAgent(agent);
        signUp.setName(name);
        signUp.setEmail(name.toLowerCase() + "@example.com");
        signUp.setPhone(tel);
        signUp.setPassword("secret1");
        AtomicReference<ResponseModel> result = new AtomicReference<>();
        signUp.signUp(result::set, null);
        // A resultNum of 1 marks success; anything else fails the test here rather than at a later
        // step.
        assertEquals(1, await(result).getResultNum());

        Login login = new Login();
        login.setEmailOrTel(tel);
        login.setPassword("secret1");
        // Cleared so that await waits for the login answer instead of returning the sign-up answer
        // still held.
        result.set(null);
        login.login(result::set, null);
        // The first object of resultObject is the logged-in user, which Gson maps to User.
        User user = new Gson().fromJson(await(result).getResultObject().getJSONObject(0).toString(), User.class);
        // The static current user and the app's stored login are both set.
        User.setmUser(user);
        user.login(RuntimeEnvironment.getApplication());
    }

    /** Ali posts "Honey", then "Ad 1" to "Ad 10": eleven ads, one more than a page. */
    private static void postHoneyAndTenAds() throws Exception {
        signUpAndLogIn(true, "Ali", "0511111111");
        // Posted before the ten others, "Honey" is the oldest and so the eleventh row of a
        // newest-first list.
        postAd("Honey");
        for (int i = 1; i <= 10; i++) {
            postAd("Ad " + i);
        }
    }

    /** An ad of the current user, posted through the app's model. */
    private static void postAd(String title) throws Exception {
        AddAd addAd = new AddAd();
        addAd.setName(title);
        addAd.setPhone("0511111111");
        // A fixed base64 image string, which the backend accepts when the ad is posted.
        addAd.setImage("aW1hZ2U=");
        AtomicReference<ResponseModel> result = new AtomicReference<>();
        addAd.addAd(result::set);
        assertEquals(1, await(result).getResultNum());
    }

    private static File imageFile() throws Exception {
        // A blank 40 by 20 RGB PNG in the app's cache dir, rewritten under the same name on each
        // call.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    private static void pull(SwipyRefreshLayout layout, SwipyRefreshLayoutDirection direction) {
        // what the layout calls when the user pulls at that edge
        SwipyRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(layout, "mListener");
        listener.onRefresh(direction);
    }

    /** The fragment of that type once the activity shows it (the home pagers add theirs on layout). */
    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) throws InterruptedException {
        // Polls until the fragment appears, then looks it up again to return it.
        waitFor(() -> find(activity.getSupportFragmentManager(), type) != null);
        return find(activity.getSupportFragmentManager(), type);
    }

    private static Fragment current(FragmentActivity activity) {
        // Null when main_container holds no fragment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** The first fragment of that type, searched through the child fragments (pagers) too. */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        // Depth first: each fragment is checked before its children, so a match at the top level
        // wins over any nested one.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            // Only added fragments are searched into, because getChildFragmentManager throws for a
            // fragment that has no host.
            if (fragment.isAdded()) {
                T child = find(fragment.getChildFragmentManager(), type);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    private static int rows(RecyclerView list) {
        // A list with no adapter yet counts as empty, so waitFor can poll before the screen sets
        // one.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row at that position, bound by the list's adapter. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View row(RecyclerView list, int position) {
        // Creates and binds a new holder rather than reading laid-out children, so any position
        // works whatever has been laid out or scrolled.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String textOf(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static void idle() {
        // Runs the tasks already due on the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (requests answer on it), for at most 10 s. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The limit is measured in real time, so a condition that never holds fails with "timed
        // out" after about 10 seconds.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // lets due frames (layout of the home pagers) and posted answers run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /**
     * Blocks until the callback has stored a result; the reference must be null before the call,
     * or this returns at once.
     */
    private static ResponseModel await(AtomicReference<ResponseModel> result) throws InterruptedException {
        waitFor(() -> result.get() != null);
        return result.get();
    }
}
