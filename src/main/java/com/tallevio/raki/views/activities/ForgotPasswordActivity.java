/*
 * Shows the forgot-password screen. onCreate puts a custom toolbar with the title and an Up button
 * on the action bar, then binds a ForgotPasswordActivityViewModel to the layout. Unlike Back, the
 * Up button goes to the parent activity.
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
import com.tallevio.raki.databinding.ActivityForgotPasswordBinding;
import com.tallevio.raki.viewModels.ForgotPasswordActivityViewModel;

public class ForgotPasswordActivity extends AppCompatActivity {

    public ActivityForgotPasswordBinding forgotPasswordBinding;

    public static void start(Context activity) {

        Intent starter = new Intent(activity, ForgotPasswordActivity.class);

        // NEW_TASK lets start() be called from a non-Activity context.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires the theme to provide an action bar, because getSupportActionBar is used without
        // a null check.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // toolbarTitle is found inside the custom view set just above, so that call must come
        // first.
        TextView tv = getSupportActionBar().getCustomView().findViewById(R.id.toolbarTitle);
        tv.setText(getString(R.string.forgot_password_title));

        initDataBinding();
    }

    private void initDataBinding() {


        forgotPasswordBinding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        // The view model is held only by the binding, not by a field of this activity.
        ForgotPasswordActivityViewModel viewModel = new ForgotPasswordActivityViewModel(this);
        forgotPasswordBinding.setForgotPassActivityVM(viewModel);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            case android.R.id.home:
                // Navigates to the parent activity declared for this one in the manifest, rather
                // than following the back stack.
                NavUtils.navigateUpFromSameTask(this);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
