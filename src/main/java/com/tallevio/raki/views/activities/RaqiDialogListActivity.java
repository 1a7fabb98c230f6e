/*
 * Shows a list screen through data binding with a RaqiDialogListActivityVM and has that view model
 * refresh its list each time the activity resumes.
 */
package com.tallevio.raki.views.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tallevio.raki.R;
import com.tallevio.raki.databinding.ActivityRaqiDialogListBinding;
import com.tallevio.raki.viewModels.RaqiDialogListActivityVM;

public class RaqiDialogListActivity extends AppCompatActivity {

    public ActivityRaqiDialogListBinding raqiDialogListBinding;
    public RaqiDialogListActivityVM viewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initDataBinding();

    }

    private void initDataBinding() {
        raqiDialogListBinding = DataBindingUtil.setContentView(this, R.layout.activity_raqi_dialog_list);
        viewModel = new RaqiDialogListActivityVM(this);
        raqiDialogListBinding.setRaqiDialogListActivityVM(viewModel);

    }

    /**
     * onResume runs after onCreate and again on every return to this screen, so the list reloads
     * on first display and after coming back from another activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        viewModel.refreshList();

    }
}
