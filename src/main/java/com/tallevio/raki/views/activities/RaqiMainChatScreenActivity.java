/*
 * Shows the main chat screen by inflating its layout through data binding and binding a
 * RaqiMainChatScreenActivityVM built with this activity. The binding is public while the view
 * model stays private.
 */
package com.tallevio.raki.views.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tallevio.raki.R;
import com.tallevio.raki.databinding.ActivityRaqiMainChatScreenBinding;
import com.tallevio.raki.viewModels.RaqiMainChatScreenActivityVM;

public class RaqiMainChatScreenActivity extends AppCompatActivity {

    public ActivityRaqiMainChatScreenBinding activityRaqiMainChatScreenBinding;
    private RaqiMainChatScreenActivityVM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDataBinding();

    }

    /**
     * DataBindingUtil.setContentView inflates the layout and returns the binding the view model is
     * attached to, in place of a plain setContentView.
     */
    private void initDataBinding() {
        activityRaqiMainChatScreenBinding = DataBindingUtil.setContentView(this, R.layout.activity_raqi_main_chat_screen);
        viewModel = new RaqiMainChatScreenActivityVM(this);
        activityRaqiMainChatScreenBinding.setRaqiMainChatScreenActivityVM(viewModel);
    }
}
