/*
 * Main screen for the agent role. onCreate starts a background task that configures the QB chat
 * SDK, binds AgentMainActivityViewModel and shows the home fragment; extras from start() can then
 * switch the bottom navigation to appointments or "more". When the task ends, checkQBAccount signs
 * the logged-in user into chat, signing up once if sign-in fails. The activity also swaps
 * fragments in one container, applies a double-press rule to Back, and passes picked images to
 * AddAdFragment.
 */
package com.tallevio.raki.views.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quickblox.auth.session.QBSessionManager;
import com.quickblox.auth.session.QBSettings;
import com.quickblox.chat.QBChatService;
import com.quickblox.chat.connections.tcp.QBTcpChatConnectionFabric;
import com.quickblox.chat.connections.tcp.QBTcpConfigurationBuilder;
import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.users.model.QBUser;
import com.tallevio.raki.R;
import com.tallevio.raki.ShifaaApp;
import com.tallevio.raki.databinding.ActivityAgentMainBinding;
import com.tallevio.raki.databinding.AppBarMainBinding;
import com.tallevio.raki.models.Roqats;
import com.tallevio.raki.models.User;
import com.tallevio.raki.utilities.Constants;
import com.tallevio.raki.viewModels.AgentMainActivityViewModel;
import com.tallevio.raki.views.fragments.AddAdFragment;
import com.tallevio.raki.views.fragments.AdsFragment;
import com.tallevio.raki.views.fragments.AgentAccountFragment;
import com.tallevio.raki.views.fragments.AgentAppointmentsFragment;
import com.tallevio.raki.views.fragments.AgentHomeFragment;
import com.tallevio.raki.views.fragments.AgentMapFragment;
import com.tallevio.raki.views.fragments.AgentMoreFragment;
import com.tallevio.raki.views.fragments.AgentRoqyatFragment;
import com.tallevio.raki.views.fragments.NotificationsFragment;
import com.tallevio.raki.views.fragments.PaymentMethodFragment;
import com.tallevio.raki.views.fragments.RaqiTimesFragment;
import com.tallevio.raki.views.fragments.RoqatListFragment;
import com.tallevio.raki.views.fragments.SelectPrivateVisitFragment;
import com.tallevio.raki.views.fragments.dummy.DummyContent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class AgentMainActivity extends AppCompatActivity implements AgentHomeFragment.OnFragmentInteractionListener, AgentMapFragment.OnFragmentInteractionListener,
        RoqatListFragment.OnListFragmentInteractionListener, AgentAccountFragment.OnFragmentInteractionListener,
        AgentMoreFragment.OnFragmentInteractionListener, AgentRoqyatFragment.OnListFragmentInteractionListener,
        AddAdFragment.OnFragmentInteractionListener, AdsFragment.OnListFragmentInteractionListener {

    private static final String TAG = "AgentMainActivity";
    /**
     * Holds the last image picked through ImagePicker; it is set in onActivityResult.
     */
    public static Uri imageURI;
    public BottomNavigationView navigation;
    public ActivityAgentMainBinding agentMainBinding;
    public AgentMainActivityViewModel viewModel;
    public AppBarMainBinding appBarMainBinding;
    FragmentTransaction transactionFragment;
    /**
     * Shared by the navigation listener and onCreate. It holds the fragment chosen last and keeps
     * that value when a tab sends the user to login instead.
     */
    Fragment newFragment = null;
    /**
     * Stored by callAction so that a later permission result can dial the same number.
     */
    private String raqiPhone;
    /**
     * Time in milliseconds of the last Back press that could exit; it stays 0 until the first such
     * press.
     */
    private long backPressed;

    /**
     * These three callbacks are built in initCallback and reach each other through these fields,
     * so all of them must be set before the first sign-in.
     */
    private QBEntityCallback<QBUser> signInCallback;
    private QBEntityCallback<QBUser> signUpCallback;
    private QBEntityCallback loginToChatCallBack;
    // the sign-in error signs up once per chat check, so that sign-in and sign-up cannot call each other without end
    private boolean chatSignUpTried;

    /**
     * Maps each bottom tab to a fresh fragment. Appointments and My account need a logged-in user;
     * otherwise LoginActivity starts in a cleared new task and newFragment keeps its previous
     * value, which setNewFragment then receives. Returning true lets the tab show as selected.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.agent_navigation_appointments:

                    if (User.getInstance().isLoggedIn(AgentMainActivity.this))
                        newFragment = AgentAppointmentsFragment.newInstance();
                    else {
                        startActivity(new Intent(AgentMainActivity.this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                    }
                    break;

                case R.id.agent_navigation_home:
                    newFragment = AgentHomeFragment.newInstance();
                    break;

                case R.id.agent_navigation_my_account:
                    if (User.getInstance().isLoggedIn(AgentMainActivity.this))

                        newFragment = AgentAccountFragment.newInstance();
                    else
                        startActivity(new Intent(AgentMainActivity.this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                    break;

                case R.id.agent_navigation_more:
                    newFragment = AgentMoreFragment.newInstance();
                    break;
            }

            setNewFragment(newFragment);


            return true;
        }
    };

    /**
     * NEW_TASK with CLEAR_TOP clears any activities above an existing instance. A goto_page other
     * than -1 asks onCreate to open appointments and drops data. With -1 and non-null data, the
     * map is wrapped in a HashMap under "data" so the extra is Serializable, and onCreate unwraps
     * it to open the more tab.
     */
    public static void start(Context context, int goto_page, Map<String, String> data) {
        Intent intent = new Intent(context, AgentMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (goto_page != -1)
            intent.putExtra("GOTO", AgentAppointmentsFragment.class.getSimpleName());
        else if (data != null) {
            HashMap<String, Map<String, String>> datas = new HashMap<>();
            datas.put("data", data);
            intent.putExtra("data", datas);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Initializes Maps before any map fragment can be shown.
        MapsInitializer.initialize(getApplicationContext());

        // Chat setup runs off the main thread, and its onPostExecute then calls checkQBAccount on
        // the main thread.
        new MyTask(this).execute();

        // Must come before findViewById, because setContentView happens inside initDataBinding.
        initDataBinding();

        navigation = findViewById(R.id.agent_navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        navigation.setSelectedItemId(0);

        // Home is always shown first, directly through setNewFragment; the extras handled below
        // may replace it.
        newFragment = AgentHomeFragment.newInstance();
        setNewFragment(newFragment);
        try {
            // With no GOTO extra, getStringExtra returns null, so equals throws and the catch
            // leaves home in place. Selecting the tab fires the listener, which loads appointments
            // or sends the user to login.
            if (getIntent().getStringExtra("GOTO").equals(AgentAppointmentsFragment.class.getSimpleName())) {
                navigation.setSelectedItemId(R.id.agent_navigation_appointments);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Without a data extra, the cast value is null and get throws, so Constants.data is
            // not updated and the catch skips the tab switch. Otherwise the inner map is published
            // in Constants.data for the more tab to read.
            Constants.data = ((HashMap<String, Map<String, String>>) getIntent().getSerializableExtra("data")).get("data");
            if (Constants.data != null)
                navigation.setSelectedItemId(R.id.agent_navigation_more);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initDataBinding() {

        agentMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_agent_main);

        viewModel = new AgentMainActivityViewModel(this);

        agentMainBinding.setAgentMainVM(viewModel);

    }

    /**
     * Replaces the container's content without a back stack entry, so Back from these fragments
     * goes through the exit rules in onBackPressed. A null fragment is ignored.
     */
    private void setNewFragment(Fragment newFragment) {
        if (newFragment != null) {
            transactionFragment = getSupportFragmentManager().beginTransaction();
            transactionFragment.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transactionFragment.replace(R.id.main_container, newFragment);
            // commitAllowingStateLoss lets this run after the activity state has been saved
            // without throwing.
            transactionFragment.commitAllowingStateLoss();

        }
    }

    /**
     * Works like setNewFragment but adds the change to the back stack, so Back returns to the
     * previous fragment. newFragment must not be null here.
     */
    public void addFragment(Fragment newFragment) {
        transactionFragment = getSupportFragmentManager().beginTransaction();
        transactionFragment.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transactionFragment.replace(R.id.main_container, newFragment);
        transactionFragment.addToBackStack(newFragment.getTag());
        transactionFragment.commitAllowingStateLoss();

    }


    @Override
    public void onBackPressed() {
        // Back behaviour depends on which fragment is now in the container.
        Fragment inflatedFragment = getSupportFragmentManager().findFragmentById(R.id.main_container);
        if (inflatedFragment instanceof AgentMapFragment) {
            // On the map with nothing on the back stack, Back needs two presses within 2000 ms to
            // exit.
            if (getSupportFragmentManager().getBackStackEntryCount() < 1) {
                // Example: a press at 10000 ms only shows a toast and stores 10000. A second press
                // at 11500 passes, since 12000 > 11500, and exits; a press at 12500 shows the
                // toast again and restarts the window.
                if (backPressed + 2000 > System.currentTimeMillis()) {
                    super.onBackPressed();

                    // finishAffinity also closes the activities below this one in the task.
                    finishAffinity();
                } else
                    Toast.makeText(getBaseContext(), getString(R.string.double_press_exit), Toast.LENGTH_SHORT).show();
                backPressed = System.currentTimeMillis();
            } else {
                super.onBackPressed();
            }
        } else if (inflatedFragment instanceof AgentRoqyatFragment
                || inflatedFragment instanceof RaqiTimesFragment
                || inflatedFragment instanceof AdsFragment
                || inflatedFragment instanceof NotificationsFragment
                || inflatedFragment instanceof PaymentMethodFragment
                || inflatedFragment instanceof AddAdFragment
                || inflatedFragment instanceof SelectPrivateVisitFragment

        ) {
            // These sub-screens go back normally with a single press.
            super.onBackPressed();

        } else {
            // Any other fragment, home included, uses the same two-press exit rule whatever the
            // back stack holds.
            if (backPressed + 2000 > System.currentTimeMillis()) {
                super.onBackPressed();

                finishAffinity();
            } else
                Toast.makeText(getBaseContext(), getString(R.string.double_press_exit), Toast.LENGTH_SHORT).show();
            backPressed = System.currentTimeMillis();
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // shouldHandle limits this branch to ImagePicker results, so other results are ignored
        // here.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            Image image = ImagePicker.getFirstImageOrNull(data);
            // a pick that brings back no image leaves the form as it was
            if (image == null)
                return;
            imageURI = Uri.fromFile(new File(image.getPath()));
            // Writes straight into AddAdFragment's static binding, so that fragment's binding must
            // exist when the pick returns.
            AddAdFragment.mBinding.fragmentAddAdImage.setImageURI(imageURI);
        }
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void onListFragmentInteraction(Roqats item) {

    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in.
     */
    public void callAction(String phone) {
        raqiPhone = phone;
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + raqiPhone)));

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // For request code 2, a grant dials the stored raqiPhone, while a denial or an empty
            // result only shows a toast.
            case 2:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // permission was granted, do the phone call
                    callAction(raqiPhone);

                } else {

                    Toast.makeText(this, "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
                }
                return;
        }

    }

    @Override
    public void onListFragmentInteraction(DummyContent.DummyItem item) {

    }

    private void checkQBAccount() {

        // The user comes from the application object, not from User.getInstance().
        final User user = ((ShifaaApp) getApplication()).user;

        // Callbacks are built before the login check so that the fields are set for any later
        // sign-in.
        initCallback(user);

        Log.e(TAG, "startLoginActivity: " + user.getUserType());
        // Nothing happens for a logged-out user.
        if (!user.isLoggedIn(getApplicationContext()))
            return;

        // Sign-in happens only when chat is not online. It uses the user's phone number as both
        // login and password, which are also kept in the chat model for later retries.
        if (!user.getChatModel().checkOnline()) {

            user.getChatModel().setLogin(user.getTel());
            user.getChatModel().setPass(user.getTel());
            QBUser qbUser = new QBUser();
            qbUser.setLogin(user.getTel());
            qbUser.setPassword(user.getTel());
            user.getChatModel().signIn(qbUser, signInCallback);

        }


    }

    private void initCallback(final User user) {

        // On sign-in success, the QB id is stored on the user, and chat login uses that id with
        // the current session token as password.
        signInCallback = new QBEntityCallback<QBUser>() {
            @Override
            public void onSuccess(QBUser qbUser, Bundle bundle) {

                user.setQuickbloxId(qbUser.getId());

                String pass = QBSessionManager.getInstance().getToken();
                QBUser qbuser = new QBUser();
                qbuser.setId(qbUser.getId());

                qbuser.setPassword(pass);

                user.getChatModel().loginToChat(qbuser, loginToChatCallBack);


            }

            @Override
            public void onError(QBResponseException e) {
                // The first failure triggers a single sign-up; a later failure only prints the
                // error.
                if (chatSignUpTried) {
                    e.printStackTrace();
                    return;
                }
                chatSignUpTried = true;

                user.getChatModel().setLogin(user.getTel());
                user.getChatModel().setPass(user.getTel());

                // Sign-up passes the phone number in three slots, plus the email and the name.
                // Both paths of signUpCallback then retry sign-in.
                user.getChatModel().signUp(user.getTel(), user.getTel(), user.getEmail(), user.getTel(), user.getName(), signUpCallback);

            }
        };

        signUpCallback = new QBEntityCallback<QBUser>() {
            @Override
            public void onSuccess(QBUser qbUser, Bundle bundle) {

                // Signs in again with the stored login as both login and password, which is the
                // phone number set earlier.
                user.getChatModel().signIn(new QBUser(user.getChatModel().getLogin(), user.getChatModel().getLogin()), signInCallback);
            }

            @Override
            public void onError(QBResponseException e) {

                e.printStackTrace();

                // Sign-in is retried even after a sign-up failure; because chatSignUpTried is now
                // set, a further sign-in error stops there.
                user.getChatModel().signIn(new QBUser(user.getChatModel().getLogin(), user.getChatModel().getLogin()), signInCallback);


            }
        };

        // A successful chat login needs no action, and errors are only printed.
        loginToChatCallBack = new QBEntityCallback() {
            @Override
            public void onSuccess(Object result, Bundle bundle) {

            }

            @Override
            public void onError(QBResponseException e) {

                e.printStackTrace();
            }
        };
    }

    private static class MyTask extends AsyncTask<Void, Void, String> {

        // Weak references will still allow the Activity to be garbage-collected
        private WeakReference<AgentMainActivity> activityReference;

        MyTask(AgentMainActivity context) {
            activityReference = new WeakReference<>(context);
        }

        @Override
        protected String doInBackground(Void... params) {
            // Stores the settings instance in ShifaaApp for other code to reuse, and init uses the
            // application context rather than the activity.
            ShifaaApp.QBInstance = QBSettings.getInstance();
            ShifaaApp.QBInstance.init(ShifaaApp.getContext(), "YOUR_QB_APP_ID", "YOUR_QB_AUTH_KEY", "YOUR_QB_AUTH_SECRET");
            ShifaaApp.QBInstance.setAccountKey("YOUR_QB_ACCOUNT_KEY");

            // Chat connection settings must be in place before any sign-in or chat login, and
            // those start only after this task ends.
            initChatParams();

            return "task finished";
        }

        private void initChatParams() {
            QBChatService.setDebugEnabled(true);
            // Sets the reply timeout for chat packets to 15000.
            QBChatService.setDefaultPacketReplyTimeout(15000);
            QBTcpConfigurationBuilder tcpConfBuilder = new QBTcpConfigurationBuilder();
            // TLS, keep-alive, reconnection, network listening and stream management are on.
            // Stream resumption and auto-join are off, and delivery is marked automatically.
            tcpConfBuilder.setKeepAlive(true);
            tcpConfBuilder.setSocketTimeout(0);
            tcpConfBuilder.setUseTls(true);
            tcpConfBuilder.setReconnectionAllowed(true);
            tcpConfBuilder.setAllowListenNetwork(true);
            tcpConfBuilder.setUseStreamManagement(true);
            tcpConfBuilder.setUseStreamManagementResumption(false);
            tcpConfBuilder.setAutojoinEnabled(false);
            tcpConfBuilder.setAutoMarkDelivered(true);
            // Later chat connections are built from this fabric and these settings.
            QBChatService.setConnectionFabric(new QBTcpChatConnectionFabric(tcpConfBuilder));
        }

        @Override
        protected void onPostExecute(String result) {
            // If the activity has already been collected, the account check is skipped.
            AgentMainActivity activity = activityReference.get();
            if (activity != null) {
                activity.checkQBAccount();
            }
        }
    }
}
