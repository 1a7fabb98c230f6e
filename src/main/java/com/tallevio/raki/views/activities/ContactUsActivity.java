/*
 * Shows the contact-us form. onCreate replaces the action bar content with a custom toolbar layout
 * showing a title and an Up button, then binds a ContactUsActivityViewModel and an empty ContactUs
 * model to the layout. The Up button behaves like Back.
 */
package com.tallevio.raki.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tallevio.raki.R;
import com.tallevio.raki.databinding.ActivityContactUsBinding;
import com.tallevio.raki.models.ContactUs;
import com.tallevio.raki.viewModels.ContactUsActivityViewModel;

public class ContactUsActivity extends AppCompatActivity {
    public ActivityContactUsBinding contactUsBinding;

    public static void start(Context activity) {

        Intent starter = new Intent(activity, ContactUsActivity.class);

        // NEW_TASK lets start() be called with a non-Activity context.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(starter);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Assumes the theme supplies an action bar, since getSupportActionBar returns null
        // otherwise and these calls would then throw.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title view is looked up inside the custom view set above, so that call must come
        // first.
        TextView tv = getSupportActionBar().getCustomView().findViewById(R.id.toolbarTitle);
        tv.setText(getString(R.string.contact_us_title));


        initDataBinding();

    }

    private void initDataBinding() {
        contactUsBinding = DataBindingUtil.setContentView(this, R.layout.activity_contact_us);
        ContactUsActivityViewModel viewModel = new ContactUsActivityViewModel(this);
        contactUsBinding.setContactUsActivityVM(viewModel);
        // A fresh, empty ContactUs is bound each time the activity is created, so no earlier input
        // is restored from here.
        contactUsBinding.setContactUsModel(new ContactUs());
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up is treated as Back, returning to whichever screen started this one.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
