/*
 * Hosts the public ad chat group screen. onCreate inflates the layout through data binding and
 * attaches a new AdsPublicChatGroupScreenVM. onActivityResult forwards each result to that view
 * model, so screens it starts from this activity report back to it.
 */
package com.tallevio.raki.views.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tallevio.raki.R;
import com.tallevio.raki.databinding.ActivityAdsPublicChatGroupScreenBinding;
import com.tallevio.raki.databinding.RaqiAppBarMainBinding;
import com.tallevio.raki.viewModels.AdsPublicChatGroupScreenVM;

public class AdsPublicChatGroupScreenActivity extends AppCompatActivity {
    public ActivityAdsPublicChatGroupScreenBinding activityPublicChatGroupScreeBinding;
    public RaqiAppBarMainBinding raqiAppBarMainBinding;
    public static Uri imageURI;
    public AdsPublicChatGroupScreenVM viewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDataBinding();
    }

    private void initDataBinding() {

        activityPublicChatGroupScreeBinding = DataBindingUtil.setContentView(this, R.layout.activity_ads_public_chat_group_screen);
        viewModel = new AdsPublicChatGroupScreenVM(this);
        activityPublicChatGroupScreeBinding.setAdsChatGroupActivityVM(viewModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every request code is passed on unfiltered, and the view model decides which ones it
        // handles. This relies on viewModel having been set in onCreate.
        viewModel.onActivityResult(requestCode, resultCode, data);
    }
}
