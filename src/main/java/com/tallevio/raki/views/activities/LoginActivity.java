/*
 * Hosts the login screen. It puts a custom title bar on the support action bar, inflates the login
 * layout through data binding and gives the binding a LoginActivityViewModel built with this
 * activity. Leaving the screen takes two back presses within two seconds, and the Observer update
 * hook does nothing.
 */
package com.tallevio.raki.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tallevio.raki.R;
import com.tallevio.raki.databinding.ActivityLoginBinding;
import com.tallevio.raki.viewModels.LoginActivityViewModel;

import java.util.Observable;
import java.util.Observer;

public class LoginActivity extends AppCompatActivity implements Observer {

    public ActivityLoginBinding loginBinding;

    private long backPressed;

    /**
     * The clear-task and new-task flags leave this screen alone in a fresh task, so back cannot
     * reach the caller, which is finished too.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the custom view is shown, so the title comes from the toolbar layout's text view
        // and not from the activity label.
        this.getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        this.getSupportActionBar().setCustomView(R.layout.toolbar);
        TextView mTitleTextView = this.getSupportActionBar().getCustomView().findViewById(R.id.toolbarTitle);
        mTitleTextView.setText(getString(R.string.activity_login));
        initDataBinding();

    }

    private void initDataBinding() {
        loginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        LoginActivityViewModel loginActivityViewModel = new LoginActivityViewModel(this);
        loginBinding.setLoginActivityVM(loginActivityViewModel);
    }

    @Override
    public void onBackPressed() {
        // backPressed starts at zero, so the first press always shows the toast. A later press
        // exits only within 2000 ms: presses at 10000 and 11500 ms exit because 10000 + 2000 =
        // 12000 > 11500.
        if(backPressed + 2000 > System.currentTimeMillis())
            super.onBackPressed();
        else
            Toast.makeText(getBaseContext(), getString(R.string.double_press_exit), Toast.LENGTH_SHORT).show();
        backPressed = System.currentTimeMillis();
    }

    @Override
    public void update(Observable o, Object arg) {

    }
}
