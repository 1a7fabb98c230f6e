/*
 * Sign-up screen: onCreate replaces the action bar content with a custom toolbar layout whose
 * title comes from a string resource, then binds the sign-up layout to a new
 * SignUpActivityViewModel that receives this activity; the Up button returns to the parent
 * activity.
 */
package com.tallevio.raki.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;
import androidx.databinding.DataBindingUtil;

import com.tallevio.raki.R;
import com.tallevio.raki.databinding.ActivitySignupBinding;
import com.tallevio.raki.viewModels.SignUpActivityViewModel;

public class SignUpActivity extends AppCompatActivity {
    public ActivitySignupBinding signupBinding;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start the screen from a Context that is not an activity,
     * such as an application context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SignUpActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setDisplayOptions replaces every display flag, so only the custom view shows and the
        // default title is hidden; the next calls then add the custom layout and turn Up back on.
        // getSupportActionBar() is non-null only if the theme provides an action bar.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView toolbarTitle = getSupportActionBar().getCustomView().findViewById(R.id.toolbarTitle);
        toolbarTitle.setText(getString(R.string.activity_signup));
        initDataBinding();

    }

    private void initDataBinding() {
        signupBinding = DataBindingUtil.setContentView(this, R.layout.activity_signup);
        SignUpActivityViewModel signUpActivityViewModel = new SignUpActivityViewModel(this);
        signupBinding.setSignUpActivityVM(signUpActivityViewModel);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // NavUtils needs a parent activity declared for this activity to navigate up.
            case android.R.id.home:
                NavUtils.navigateUpFromSameTask(this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
