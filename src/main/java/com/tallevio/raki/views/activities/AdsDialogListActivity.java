/*
 * Hosts the ads dialog list. onCreate binds a new AdsDialogListActivityVM to the layout, and
 * onResume asks it to refresh its list whenever the screen comes back into view.
 */
package com.tallevio.raki.views.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tallevio.raki.R;
import com.tallevio.raki.databinding.ActivityAdsDialogListBinding;
import com.tallevio.raki.viewModels.AdsDialogListActivityVM;

public class AdsDialogListActivity extends AppCompatActivity {
    public ActivityAdsDialogListBinding adsDialogListBinding;
    public AdsDialogListActivityVM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDataBinding();
    }

    private void initDataBinding() {
        adsDialogListBinding = DataBindingUtil.setContentView(this, R.layout.activity_ads_dialog_list);
        viewModel = new AdsDialogListActivityVM(this);
        adsDialogListBinding.setAdsDialogListActivityVM(viewModel);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Relies on onCreate having already set viewModel. It runs after onCreate on the first
        // start as well as on each return.
        viewModel.refreshList();
    }
}
