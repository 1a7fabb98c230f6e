/*
 * Shows one ad's details. start() packs the AdItem into the intent, and onCreate reads it back and
 * hands it to a new AdDetailsVM that is bound to the layout. onResume asks that view model to
 * reload each time the screen comes back. callAdOwner opens the dialer with the ad's phone number.
 */
package com.tallevio.raki.views.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tallevio.raki.R;
import com.tallevio.raki.databinding.ActivityAdDetailsBinding;
import com.tallevio.raki.models.AdItem;
import com.tallevio.raki.viewModels.AdDetailsVM;

public class AdDetailsActivity extends AppCompatActivity {

    public ActivityAdDetailsBinding mBinding;
    AdDetailsVM adDetailsVM;
    AdItem adItem;

    public static void start(Context context, AdItem adItem) {

        Intent starter = new Intent(context, AdDetailsActivity.class);
        // The AdItem travels as a Serializable extra under this key, and onCreate must read it
        // back with the same key.
        starter.putExtra("AD_ITEM_OBJ", adItem);

        // NEW_TASK lets callers pass a non-Activity context.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must run before initDataBinding, which passes adItem to the view model.
        adItem = (AdItem) getIntent().getSerializableExtra("AD_ITEM_OBJ");
        initDataBinding();
    }

    private void initDataBinding() {

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ad_details);
        adDetailsVM = new AdDetailsVM(this, adItem);
        mBinding.setAdDetailsVM(adDetailsVM);

    }

    public void callAdOwner() {
        // A null or empty phone number only logs and opens nothing. Otherwise ACTION_DIAL shows
        // the dialer with the number filled in, without placing the call.
        if(adItem.getTel() == null || adItem.getTel().equals("") )
            Log.d("tag", "ata");
        else
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + adItem.getTel()) ));

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adDetailsVM != null)
            adDetailsVM.reloadData();
    }
}
