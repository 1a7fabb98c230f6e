/*
 * Hosts the private ad chat screen by inflating its layout through data binding and attaching a
 * new AdsPrivateChatScreenVM built with this activity. The rest of the screen's behaviour is left
 * to that view model.
 */
package com.tallevio.raki.views.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tallevio.raki.R;
import com.tallevio.raki.databinding.ActivityAdsPrivateChatScreenBinding;
import com.tallevio.raki.viewModels.AdsPrivateChatScreenVM;

public class AdsPrivateChatScreenActivity extends AppCompatActivity {
    public ActivityAdsPrivateChatScreenBinding activityPrivateChatScreenBinding;
    public AdsPrivateChatScreenVM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDataBinding();
    }

    private void initDataBinding() {
        activityPrivateChatScreenBinding = DataBindingUtil.setContentView(this, R.layout.activity_ads_private_chat_screen);
        // Created after setContentView, so the binding exists by the time the view model is
        // attached to it.
        viewModel = new AdsPrivateChatScreenVM(this);
        activityPrivateChatScreenBinding.setAdsPrivateChatScreenVM(viewModel);
    }
}
