/*
 * Shows the ad rating screen through data binding, attaching a RateAdsScreenActivityVM built with
 * this activity via setRateRaqiVM.
 */
package com.tallevio.raki.views.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tallevio.raki.R;
import com.tallevio.raki.databinding.ActivityRateAdsScreenBinding;
import com.tallevio.raki.viewModels.RateAdsScreenActivityVM;

public class RateAdsScreenActivity extends AppCompatActivity{

    public ActivityRateAdsScreenBinding activityRateAdsScreenBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the binding is kept in a field; the view model is reachable only through the
        // binding.
        activityRateAdsScreenBinding = DataBindingUtil.setContentView(this, R.layout.activity_rate_ads_screen);
        RateAdsScreenActivityVM rateAdsScreenM = new RateAdsScreenActivityVM(this);
        activityRateAdsScreenBinding.setRateRaqiVM(rateAdsScreenM);
    }
}
