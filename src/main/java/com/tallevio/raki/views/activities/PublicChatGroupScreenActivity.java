/*
 * Shows the public group chat screen through data binding with a PublicChatGroupActivityVM, and
 * passes every activity result on to that view model.
 */
package com.tallevio.raki.views.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tallevio.raki.R;
import com.tallevio.raki.databinding.ActivityPublicChatGroupScreenBinding;
import com.tallevio.raki.databinding.RaqiAppBarMainBinding;
import com.tallevio.raki.viewModels.PublicChatGroupActivityVM;

public class PublicChatGroupScreenActivity extends AppCompatActivity {

    public ActivityPublicChatGroupScreenBinding activityPublicChatGroupScreeBinding;
    public PublicChatGroupActivityVM viewModel;
    public RaqiAppBarMainBinding raqiAppBarMainBinding;

    public static Uri imageURI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDataBinding();
    }

    private void initDataBinding() {
        activityPublicChatGroupScreeBinding = DataBindingUtil.setContentView(this, R.layout.activity_public_chat_group_screen);
        viewModel = new PublicChatGroupActivityVM(this);
        activityPublicChatGroupScreeBinding.setPublicChatGroupActivityVM(viewModel);
    }

    /**
     * viewModel is created in onCreate, so it already exists when a result arrives. Request codes
     * are not filtered here, so the view model receives every result and must ignore the ones it
     * does not own.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
    }
}
