/*
 * Hosts the raqi user's main screen, where a bottom navigation bar swaps fragments into
 * main_container and the activity acts as listener for the fragments it hosts. On creation a
 * background task sets up the QuickBlox settings and chat connection. When the task finishes, a
 * logged-in user is signed into chat, with one sign-up attempt if sign-in fails. Intent extras
 * built by start can open the appointments or notifications tab. Picked images are shown in the
 * add-ad form through a static binding.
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
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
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
import com.tallevio.raki.databinding.ActivityRaqiMainBinding;
import com.tallevio.raki.databinding.RaqiAppBarMainBinding;
import com.tallevio.raki.models.Roqats;
import com.tallevio.raki.models.User;
import com.tallevio.raki.utilities.Constants;
import com.tallevio.raki.viewModels.FragmentRaqiAddAdVM;
import com.tallevio.raki.viewModels.RaqiMainActivityVM;
import com.tallevio.raki.views.fragments.AddAdFragment;
import com.tallevio.raki.views.fragments.AdsFragment;
import com.tallevio.raki.views.fragments.NotificationsFragment;
import com.tallevio.raki.views.fragments.RaqiAccountFragment;
import com.tallevio.raki.views.fragments.RaqiAddAdFragment;
import com.tallevio.raki.views.fragments.RaqiAdsFragment;
import com.tallevio.raki.views.fragments.RaqiAppointmentFragment;
import com.tallevio.raki.views.fragments.RaqiHomeFragment;
import com.tallevio.raki.views.fragments.RaqiMoreFragment;
import com.tallevio.raki.views.fragments.RaqiRoqatListFragment;
import com.tallevio.raki.views.fragments.RaqiRoqyatFragment;
import com.tallevio.raki.views.fragments.RaqiTimesRaqiFragment;
import com.tallevio.raki.views.fragments.RoqatListFragment;
import com.tallevio.raki.views.fragments.SelectAptStatusDateDialogFragment;
import com.tallevio.raki.views.fragments.dummy.DummyContent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class RaqiMainActivity extends AppCompatActivity
        implements AddAdFragment.OnFragmentInteractionListener,
        RaqiAdsFragment.OnListFragmentInteractionListener,
        RoqatListFragment.OnListFragmentInteractionListener,
        RaqiHomeFragment.OnFragmentInteractionListener,
        RaqiAccountFragment.OnFragmentInteractionListener,
        RaqiAppointmentFragment.OnListFragmentInteractionListener,
        RaqiRoqatListFragment.OnListFragmentInteractionListener, RaqiAddAdFragment.OnFragmentInteractionListener, RaqiMoreFragment.OnFragmentInteractionListener, RaqiRoqyatFragment.OnListFragmentInteractionListener, SelectAptStatusDateDialogFragment.OnListFragmentInteractionListener

{

    /**
     * Static, so it is shared by every instance and outlives this one; onActivityResult sets it
     * from the picked image.
     */
    public static Uri imageURI;
    private static final String TAG = "RaqiMainActivity";

    public ActivityRaqiMainBinding mainBinding;
    public RaqiMainActivityVM viewModel;
    public RaqiAppBarMainBinding raqiAppBarMainBinding;
    FragmentTransaction transactionFragment;
    /**
     * Shared by onCreate, the navigation listener and onListFragmentInteraction. A selection that
     * assigns nothing leaves the previous fragment here, and that fragment is committed again.
     */
    Fragment newFragment = null;
    private long backPressed;

    /**
     * Built by initCallback; they refer to each other through these fields, which forms the
     * sign-in, sign-up, chat-login chain.
     */
    private QBEntityCallback<QBUser> signInCallback;
    private QBEntityCallback<QBUser> signUpCallback;
    private QBEntityCallback loginToChatCallBack;
    // the sign-in error signs up once per chat check, so that sign-in and sign-up cannot call each other without end
    private boolean chatSignUpTried;
    private String raqiPhone = "";

    /**
     * A gotoCode other than -1 asks for the appointments tab, and map is then ignored. With -1, a
     * non-null map is wrapped under the key data in a Serializable HashMap so it can travel as an
     * extra, which onCreate unwraps. NEW_TASK allows a context that is not an activity to start
     * this screen.
     */
    public static void start(Context context, int gotoCode, Map<String, String> map) {
        Intent intent = new Intent(context, RaqiMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (gotoCode != -1) {
            intent.putExtra("GOTO", RaqiAppointmentFragment.class.getSimpleName());
        }else if (map != null) {
            HashMap<String, Map<String, String>> dataMap = new HashMap<>();
            dataMap.put("data", map);
            intent.putExtra("data", dataMap);

        }
        context.startActivity(intent);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The task's result comes back on the main thread in onPostExecute, which runs
        // checkQBAccount.
        new MyTask(this).execute();

        initDataBinding();

        BottomNavigationView navigation = findViewById(R.id.raqi_navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        navigation.setSelectedItemId(0);
        newFragment = RaqiHomeFragment.newInstance();
        setNewFragment(newFragment);
        try
        {
            // With no GOTO extra, getStringExtra returns null and equals throws; the catch leaves
            // the home tab in place. Selecting the appointments item fires the listener, which
            // swaps in that fragment.
            if(getIntent().getStringExtra("GOTO").equals(RaqiAppointmentFragment.class.getSimpleName()))
                navigation.setSelectedItemId(R.id.raqi_navigation_appointments);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        try {
            // A missing extra makes the cast give null, so get throws and the exception is caught.
            // A non-null map goes into the static Constants.data, and the notifications tab is
            // selected, which commits RaqiMoreFragment through the listener.
            Constants.data = ((HashMap<String, Map<String, String>>) getIntent().getSerializableExtra("data")).get("data");
            if (Constants.data != null) {
                navigation.setSelectedItemId(R.id.raqi_navigation_notifications);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    private void initDataBinding() {

        mainBinding = DataBindingUtil.setContentView(this, R.layout.activity_raqi_main);
        viewModel = new RaqiMainActivityVM(this);
        mainBinding.setRaqiMainVM(viewModel);
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Each case only picks the fragment; the commit happens once, after the switch.
            switch (item.getItemId()) {
                case R.id.raqi_navigation_home:
                    newFragment = RaqiHomeFragment.newInstance();
                    break;
                case R.id.raqi_navigation_appointments:
                    newFragment = RaqiAppointmentFragment.newInstance();
                    break;
                case R.id.raqi_navigation_notifications:
                    newFragment = RaqiMoreFragment.newInstance();
                    viewModel.setToolBarFilterVisibility(View.GONE);
                    break;
                case R.id.raqi_navigation_my_account:
                    // When the user is not logged in, newFragment is not reassigned, so the
                    // previous selection's fragment is committed again. Returning true still marks
                    // the account item as selected.
                    if(User.getInstance().isLoggedIn(RaqiMainActivity.this)) {
                        newFragment = RaqiAccountFragment.newInstance();
                        viewModel.setToolBarFilterVisibility(View.GONE);
                    } else {
                        Toast.makeText(RaqiMainActivity.this, getString(R.string.should_login_first), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            setNewFragment(newFragment);
            return true;
        }
    };

    /**
     * Replaces the container content with no back stack entry, so back does not return to the
     * previous tab, and a null fragment is ignored. commitAllowingStateLoss lets the swap happen
     * even after state was saved, but the change can then be lost on restore.
     */
    private void setNewFragment(Fragment fragment) {
        if(fragment != null) {
            transactionFragment = getSupportFragmentManager().beginTransaction();
            transactionFragment.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transactionFragment.replace(R.id.main_container, fragment);
            transactionFragment.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only image picker results are handled. The first image's path becomes a file Uri, which
        // is shown through FragmentRaqiAddAdVM's static binding; that binding must already be set.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            Image image = ImagePicker.getFirstImageOrNull(data);
            // a pick that brings back no image leaves the form as it was
            if (image == null)
                return;
            imageURI = Uri.fromFile(new File(image.getPath()));
            FragmentRaqiAddAdVM.mBinding.fragmentAddAdImage.setImageURI(imageURI);
        }
    }

    @Override
    public void onBackPressed() {
        Fragment backPressedFragment = getSupportFragmentManager().findFragmentById(R.id.main_container);
        if(backPressedFragment instanceof RaqiAdsFragment) {
            // On the ads list with an empty back stack, exiting takes a double press within 2000
            // ms, and finishAffinity then closes every activity of the task affinity. If the back
            // stack has entries, back pops the last entry added by addFragment.
            if(getSupportFragmentManager().getBackStackEntryCount() < 1) {
                if (backPressed + 2000 > System.currentTimeMillis()) {
                    super.onBackPressed();
                    finishAffinity();
                } else
                    Toast.makeText(getBaseContext(), getString(R.string.double_press_exit), Toast.LENGTH_SHORT).show();
                backPressed = System.currentTimeMillis();
            } else {
                super.onBackPressed();
            }
        } else if (backPressedFragment instanceof RaqiRoqyatFragment || backPressedFragment instanceof RaqiTimesRaqiFragment || backPressedFragment instanceof AdsFragment || backPressedFragment instanceof NotificationsFragment || backPressedFragment instanceof RaqiAddAdFragment) {
            // These sub-screens go back at once, popping the back stack or, when it is empty,
            // finishing the activity.
            super.onBackPressed();
        } else {
            // Every other screen uses the double-press rule. With a first press at 10000 ms, a
            // press at 11500 ms exits (12000 > 11500), while one at 12500 ms only shows the toast
            // again.
            if (backPressed + 2000 > System.currentTimeMillis()) {
                super.onBackPressed();
                finishAffinity();
            } else
                Toast.makeText(getBaseContext(), getString(R.string.double_press_exit), Toast.LENGTH_SHORT).show();
            backPressed = System.currentTimeMillis();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only request code 2 is handled; a denial or a cancelled request shows a toast.
        switch (requestCode) {
            case 2: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // permission granted, nothing else to do here

                } else {

                    Toast.makeText(this, "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed. An empty number opens nothing.
     */
    public void callAgent(String mobile) {
        if (!mobile.equals("")) {
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + mobile));
            startActivity(callIntent);
        }
    }

    @Override
    public void onListFragmentInteraction() {

        Log.d(TAG, "onListFragmentInteraction() called");
        newFragment = RaqiHomeFragment.newInstance();
        setNewFragment(newFragment);

    }

    @Override
    public void onListFragmentInteraction(Roqats item) {

    }

    /**
     * Unlike setNewFragment, this pushes the replacement onto the back stack, so back in
     * onBackPressed pops to the previous screen. The fragment must not be null.
     */
    public void addFragment(Fragment fragment) {
        transactionFragment = getSupportFragmentManager().beginTransaction();
        transactionFragment.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transactionFragment.replace(R.id.main_container, fragment);
        transactionFragment.addToBackStack(fragment.getTag());
        transactionFragment.commitAllowingStateLoss();
    }

    /**
     * Unlike callAgent, this opens the dialer even for an empty number.
     */
    public void callAction(String raqiPhone) {
        this.raqiPhone = raqiPhone;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + raqiPhone));
        startActivity(intent);
    }

    @Override
    public void onListFragmentInteraction(DummyContent.DummyItem item) {

    }

    /**
     * Static, with a weak reference, so a pending task does not keep a destroyed activity alive;
     * the chat check is skipped once the activity is gone.
     */
    private static class MyTask extends AsyncTask<Void, Void, String> {

        private WeakReference<RaqiMainActivity> activityReference;

        MyTask(RaqiMainActivity context) {
            activityReference = new WeakReference<>(context);
        }

        @Override
        protected String doInBackground(Void... params) {

            // The settings are stored in ShifaaApp.QBInstance and the chat connection is
            // configured before onPostExecute starts the sign-in that depends on both.
            ShifaaApp.QBInstance = QBSettings.getInstance();
            ShifaaApp.QBInstance.init(ShifaaApp.getContext(), "YOUR_QB_APP_ID", "YOUR_QB_AUTH_KEY", "YOUR_QB_AUTH_SECRET");
            ShifaaApp.QBInstance.setAccountKey("YOUR_QB_ACCOUNT_KEY");
            initChatParams();

            return "task finished";
        }

        private void initChatParams() {
            QBChatService.setDebugEnabled(true); // enable chat logging
            QBChatService.setDefaultPacketReplyTimeout(15000); //set timeout for reply to packet

            QBTcpConfigurationBuilder configurationBuilder = new QBTcpConfigurationBuilder();
            configurationBuilder.setKeepAlive(true); //this chat with keep alive
            configurationBuilder.setSocketTimeout(0); //0 means socket timeot is max
            configurationBuilder.setUseTls(true); //use ssl for chat
            configurationBuilder.setReconnectionAllowed(true); //allow reconnect if connection is lost
            configurationBuilder.setAllowListenNetwork(true); //allow listen network state

            configurationBuilder.setUseStreamManagement(true); //configuration for stream management
            configurationBuilder.setUseStreamManagementResumption(false);   //configuration for stream management
            configurationBuilder.setAutojoinEnabled(false); //autojoin for group chat
            configurationBuilder.setAutoMarkDelivered(true); //auto mark messages as delivered

            // Installing the fabric makes later chat connections use these settings.
            QBChatService.setConnectionFabric(new QBTcpChatConnectionFabric(configurationBuilder));
        }

        @Override
        protected void onPostExecute(String result) {
            RaqiMainActivity activity = activityReference.get();
            if (activity != null) {
                activity.checkQBAccount();
            }
        }
    }

    /**
     * initCallback runs first so the callback fields passed on are not null. Only a user who is
     * logged into the app but not yet online in chat is signed in, with the phone number as both
     * chat login and password.
     */
    private void checkQBAccount() {
        User model = ((ShifaaApp)getApplication()).user;
        initCallback(model);

        Log.e(TAG, "startLoginActivity: "+model.getUserType() );
        if(model.isLoggedIn(getApplicationContext())){
            if(!model.getChatModel().checkOnline()){
                model.getChatModel().setLogin(model.getTel());
                model.getChatModel().setPass(model.getTel());
                QBUser qbUser = new QBUser();
                qbUser.setLogin(model.getTel());
                qbUser.setPassword(model.getTel());
                model.getChatModel().signIn(qbUser, signInCallback);
            }

        }
    }

    private void initCallback(User model) {
        signInCallback = new QBEntityCallback<QBUser>() {
            @Override
            public void onSuccess(QBUser qbUser, Bundle bundle) {

                // The chat id is stored on the user, and chat login then uses the current session
                // token in place of a password.
                model.setQuickbloxId(qbUser.getId());
                String token = QBSessionManager.getInstance().getToken();

                QBUser user = new QBUser();
                user.setId(qbUser.getId());
                user.setPassword(token);
                model.getChatModel().loginToChat(user, loginToChatCallBack);

            }

            @Override
            public void onError(QBResponseException e) {
                // Trace: the first sign-in error sets the flag and signs up. The sign-up callback
                // then signs in again, whether sign-up worked or failed. If that sign-in also
                // fails, the flag is already set and the chain stops with a stack trace. Nothing
                // in this class clears the flag.
                if (chatSignUpTried) {
                    e.printStackTrace();
                    return;
                }
                chatSignUpTried = true;
                model.getChatModel().setLogin(model.getTel());
                model.getChatModel().setPass(model.getTel());
                model.getChatModel().signUp(model.getTel(),model.getTel(),model.getEmail(),model.getTel(),model.getName(), signUpCallback);
            }
        };
        signUpCallback = new QBEntityCallback<QBUser>() {
            @Override
            public void onSuccess(QBUser qbUser, Bundle bundle) {
                // Signs in with the stored login as both login and password, which matches the
                // phone number set before sign-up.
                model.getChatModel().signIn(new QBUser(model.getChatModel().getLogin(),
                        model.getChatModel().getLogin()), signInCallback);
            }

            @Override
            public void onError(QBResponseException e) {
                e.printStackTrace();
                // A failed sign-up still leads to one more sign-in, and the flag in signInCallback
                // prevents a second sign-up.
                model.getChatModel().signIn(new QBUser(model.getChatModel().getLogin(),
                        model.getChatModel().getLogin()), signInCallback);
            }
        };
        // A successful chat login needs no further step; errors are only printed.
        loginToChatCallBack = new QBEntityCallback() {
            @Override
            public void onSuccess(Object o, Bundle bundle) {

            }

            @Override
            public void onError(QBResponseException e) {
                e.printStackTrace();
            }
        };
    }
}
