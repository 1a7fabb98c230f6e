/*
 * Lets the user rate an ad. The constructor reads the AdItem passed in the launching intent and
 * shows its name and logo. onSubmitClick copies the ad id, the rounded star rating and the comment
 * into a RateAds model, which sends the request and reports back through a Consumer. A result
 * number of 1 shows a success toast and goes back, and any other result shows the already-rated
 * message.
 */
package com.tallevio.raki.viewModels;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.tallevio.raki.R;
import com.tallevio.raki.databinding.ActivityRateAdsScreenBinding;
import com.tallevio.raki.models.AdItem;
import com.tallevio.raki.models.RateAds;
import com.tallevio.raki.models.ResponseModel;
import com.tallevio.raki.utilities.ImageLoading;
import com.tallevio.raki.utilities.MyProgressBar;
import com.tallevio.raki.views.activities.RateAdsScreenActivity;

import io.reactivex.functions.Consumer;

public class RateAdsScreenActivityVM {
    private static final String TAG = "RateRaqiActivityVM";
    ActivityRateAdsScreenBinding mRateAdsBinding;
    RateAdsScreenActivity rateAdsActivity;
    RateAds rateAds;
    AdItem adItem;
    private MyProgressBar myProgressBar;

    public RateAdsScreenActivityVM(RateAdsScreenActivity context) {
        this.rateAdsActivity = context;
        // The binding is taken from the activity, so the activity must have inflated it before it
        // creates this view model.
        mRateAdsBinding = context.activityRateAdsScreenBinding;

        rateAds = new RateAds();

        // The launching intent must carry an AdItem under "adItem", because setValuesInViews reads
        // it right away.
        adItem = (AdItem) context.getIntent().getSerializableExtra("adItem");
        setValuesInViews();
        myProgressBar = new MyProgressBar(context);
        // Non-cancelable, so the user cannot dismiss the spinner while a request is pending; in
        // this class only the response callback dismisses it.
        myProgressBar.setCancelable(false);

    }
    private void setValuesInViews() {
        mRateAdsBinding.activityRateRaqiRaqiNamaTv.setText(adItem.getName());
        ImageLoading.loadImage(mRateAdsBinding.activityRateRaqiRaqiImage,adItem.getLogo(),R.drawable.user);
    }

    public void onBackClick(View view){
        rateAdsActivity.onBackPressed();
    }

    public void onSubmitClick(View view){
        rateAds.setAdsId(adItem.getId());
        // Math.round on the float rating gives an int, so 3.5 stars is sent as 4 and 2.4 stars as
        // 2.
        rateAds.setRating(Math.round(mRateAdsBinding.activityRateRaqiRaqiRateBar.getRating()));
        // A null comment text is sent as an empty string.
        rateAds.setComment(mRateAdsBinding.activityRateRaqiCommentET.getText() == null ? ""
                : mRateAdsBinding.activityRateRaqiCommentET.getText().toString());

        sendAdRateRequest();
    }
    private void sendAdRateRequest() {
        myProgressBar.show();
        // Any exception thrown inside the callback, such as one from a null response, is caught
        // and logged, so it does not reach the Consumer's caller.
        rateAds.rateAds(new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseModel) throws Exception {
                try {
                    myProgressBar.dismiss();
                    if (responseModel.getResultNum() == 1){
                        Toast.makeText(rateAdsActivity,rateAdsActivity.getString(R.string.success_rate),Toast.LENGTH_LONG).show();

                        rateAdsActivity.onBackPressed();
                    }else{
                        Toast.makeText(rateAdsActivity,rateAdsActivity.getString(R.string.ad_already_rated),Toast.LENGTH_SHORT).show();

                    }
                }catch (Exception e){
                    Log.e(TAG, "accept: MSG"+e.getMessage() );
                }
            }
        });
    }

}
