/*
 * Shows the private chat screen by inflating its layout through data binding and giving the
 * binding a PrivateChatScreenVM built with this activity; both are kept in public fields.
 */
package com.tallevio.raki.views.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tallevio.raki.R;
import com.tallevio.raki.databinding.ActivityPrivateChatScreenBinding;
import com.tallevio.raki.viewModels.PrivateChatScreenVM;

public class PrivateChatScreenActivity extends AppCompatActivity {

    public ActivityPrivateChatScreenBinding activityPrivateChatScreenBinding;
    public PrivateChatScreenVM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDataBinding();
    }

    /**
     * The binding has to exist before the view model can be set on it, so inflation comes first.
     */
    private void initDataBinding() {
        activityPrivateChatScreenBinding = DataBindingUtil.setContentView(this, R.layout.activity_private_chat_screen);
        viewModel = new PrivateChatScreenVM(this);
        activityPrivateChatScreenBinding.setPrivateChatScreenVM(viewModel);
    }
}
