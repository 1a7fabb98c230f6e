/*
 * Shows the intro screen, then sends the user to a main screen picked from the user type stored on
 * the application object, or to login. After the first run, onCreate skips the intro and routes at
 * once. Otherwise startLoginActivity does the routing when it is called with a view.
 */
package com.tallevio.raki.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.tallevio.raki.R;
import com.tallevio.raki.ShifaaApp;
import com.tallevio.raki.models.User;
import com.tallevio.raki.utilities.SharedPref;

public class IntroActvity extends AppCompatActivity {

    private static final String TAG = "IntroActvity";

    /**
     * The clear-task and new-task flags make the intro the only activity in the task, and the
     * calling activity is finished as well.
     */
    public static void startIntroActivity(Activity activity) {
        Intent intent = new Intent(activity, IntroActvity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        if(!SharedPref.isFirstTimeRun()){
            startLoginActivity(null);
        }
    }

    /**
     * The view argument is never read, which lets onCreate pass null.
     */
    public void startLoginActivity(View view) {
        User model = ((ShifaaApp)getApplication()).user;
        goToScreen(model);
    }

    // 1 = agent, 2 = raqi, anything else goes to login
    private void goToScreen(User model) {
        if (model.getUserType() == 1) {
            AgentMainActivity.start(IntroActvity.this, -1, null);
        } else if (model.getUserType() == 2) {
            RaqiMainActivity.start(IntroActvity.this, -1, null);
        } else {
            LoginActivity.start(IntroActvity.this);
        }
    }

}
