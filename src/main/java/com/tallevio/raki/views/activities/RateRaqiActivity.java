/*
 * Shows the rating screen by inflating its layout through data binding and attaching a new
 * RateRaqiActivityVM, built with this activity, as the layout's rateRaqiVM variable.
 */
package com.tallevio.raki.views.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tallevio.raki.R;
import com.tallevio.raki.databinding.ActivityRateRaqiBinding;
import com.tallevio.raki.viewModels.RateRaqiActivityVM;

public class RateRaqiActivity extends AppCompatActivity {

  /**
   * Public and assigned only in onCreate, so it is null until onCreate has run.
   */
  public ActivityRateRaqiBinding mRateRaqiBinding;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mRateRaqiBinding = DataBindingUtil.setContentView(this, R.layout.activity_rate_raqi);
    RateRaqiActivityVM rateRaqiActivityVM = new RateRaqiActivityVM(this);
    mRateRaqiBinding.setRateRaqiVM(rateRaqiActivityVM);
  }

}
