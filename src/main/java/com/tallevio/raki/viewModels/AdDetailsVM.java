package com.tallevio.raki.viewModels;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tallevio.raki.R;
import com.tallevio.raki.databinding.ActivityAdDetailsBinding;
import com.tallevio.raki.models.AdItem;
import com.tallevio.raki.models.AdsRating;
import com.tallevio.raki.models.ResponseModel;
import com.tallevio.raki.models.User;
import com.tallevio.raki.utilities.ImageLoading;
import com.tallevio.raki.utilities.SharedPref;
import com.tallevio.raki.views.activities.AdDetailsActivity;
import com.tallevio.raki.views.activities.AdsDialogListActivity;
import com.tallevio.raki.views.activities.AdsPrivateChatScreenActivity;
import com.tallevio.raki.views.activities.AdsPublicChatGroupScreenActivity;
import com.tallevio.raki.views.activities.RateAdsScreenActivity;
import com.tallevio.raki.views.activities.SinglePhotoViewActivity;
import com.tallevio.raki.views.adapters.AdsRatingsRecycleViewAdapter;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * View model of one ad's screen. It shows the ad it was opened with at once, then loads the ad's
 * details and its ratings again each time the screen resumes (for example back from rating it).
 * The buttons call the owner, open the image, rate the ad and open the ad's chats.
 */
public class AdDetailsVM {
    private static final String TAG = "AdDetailsVM";

    private ActivityAdDetailsBinding mBinding;
    private Context mContext;
    private AdDetailsActivity adDetailsActivity;
    private AdItem adItem;
    private List<AdsRating> adsRatingList;

    public AdDetailsVM(AdDetailsActivity adDetailsActivity, AdItem adItem) {
        this.adDetailsActivity = adDetailsActivity;
        this.mContext = adDetailsActivity;
        this.mBinding = adDetailsActivity.mBinding;
        this.adItem = adItem;
        adsRatingList = new ArrayList<>();

        // The list row already holds everything shown here, so the screen is filled before the
        // details request answers.
        setAdData();
    }

    /**
     * Called from the activity's onResume, so it also runs once right after creation.
     */
    public void reloadData() {
        getAdDetailsRequest();
        getAdRatingsRequest();
    }

    private void getAdDetailsRequest() {
        // A separate request object, so the shown ad keeps its owner's id in idUser.
        AdItem request = new AdItem();
        request.setIdUser(SharedPref.getInt(mContext, "user_pref_user_id"));
        request.setId(adItem.getId());
        request.getAdDetails(new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseModel) throws Exception {
                try {
                    if (responseModel.getResultNum() == 1) {
                        String resultObject = responseModel.getResultObject().get(0).toString();
                        adItem = new GsonBuilder().setPrettyPrinting().create().fromJson(resultObject, AdItem.class);
                        setAdData();
                    } else if (responseModel.getResultNum() == -5) {
                        Toast.makeText(mContext, mContext.getString(R.string.not_found_ads), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e(TAG, "accept: MSG" + e.getMessage());
                }
            }
        });
    }

    private void getAdRatingsRequest() {
        AdsRating request = new AdsRating();
        request.setAdsId(adItem.getId());
        request.getAdRatings(new Consumer<ResponseModel>() {
            @Override
            public void accept(ResponseModel responseModel) throws Exception {
                try {
                    if (responseModel.getResultNum() == 1) {
                        String ratingsJson = responseModel.getResultObject().toString();
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        Type listType = new TypeToken<List<AdsRating>>() {
                        }.getType();
                        adsRatingList = gson.fromJson(ratingsJson, listType);
                        setRatingsAdapter();
                    } else if (responseModel.getResultNum() == -5) {
                        // No ratings yet: an empty list.
                        adsRatingList = new ArrayList<>();
                        setRatingsAdapter();
                    } else {
                        Toast.makeText(mContext, mContext.getString(R.string.an_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e(TAG, "accept: MSG" + e.getMessage());
                }
            }
        });
    }

    private void setRatingsAdapter() {
        mBinding.adsRv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.adsRv.setAdapter(new AdsRatingsRecycleViewAdapter(adsRatingList, mContext));
    }

    /**
     * Fills the screen from adItem. Missing city, phone or date show not_selected, as in the list
     * rows, and an ad of user type 0 shows the admin label as its owner.
     */
    private void setAdData() {
        mBinding.activityAdDetailsAdTitleTv.setText(adItem.getName());
        mBinding.activityAdDetailsAdDescTv.setText(adItem.getDesc());
        mBinding.advRateBar.setRating(adItem.getRateAverage());
        mBinding.evalNbrTv.setText("(" + adItem.getRateCount() + ")");

        if (adItem.getUserType() == 0) {
            mBinding.advDescTv.setText(mContext.getString(R.string.admin));
        } else {
            mBinding.advDescTv.setText(String.valueOf(adItem.getUserName()));
        }

        if (adItem.getCityName() != null && !adItem.getCityName().equals("")) {
            mBinding.cityTv.setText(adItem.getCityName());
        } else {
            mBinding.cityTv.setText(mContext.getString(R.string.not_selected));
        }

        if (adItem.getTel() != null && !adItem.getTel().equals("")) {
            mBinding.activityAdDetailsAdPhoneTv.setText(adItem.getTel());
        } else {
            mBinding.activityAdDetailsAdPhoneTv.setText(mContext.getString(R.string.not_selected));
        }

        // Only the date part before "T" is shown, as in the list rows.
        if (adItem.getStartDATE() != null && adItem.getStartDATE().contains("T")) {
            mBinding.dateTv.setText(adItem.getStartDATE().substring(0, adItem.getStartDATE().indexOf("T")));
        } else {
            mBinding.dateTv.setText(mContext.getString(R.string.not_selected));
        }

        ImageLoading.loadImage(mBinding.activityAdDetailsAdImageIv, adItem.getLogo(), R.drawable.pub);
        ImageLoading.loadImage(mBinding.activityAdDetailsAdImageBg, adItem.getLogo(), R.drawable.pub);

        // The owner reads the chats others opened about the ad; anyone else writes to the owner.
        if (isOwner()) {
            mBinding.privateChatBtn.setVisibility(View.GONE);
            mBinding.privateChatListBtn.setVisibility(View.VISIBLE);
        } else {
            mBinding.privateChatBtn.setVisibility(View.VISIBLE);
            mBinding.privateChatListBtn.setVisibility(View.GONE);
        }
    }

    private boolean isOwner() {
        return User.getInstance().isLoggedIn(mContext)
                && adItem.getIdUser() == User.getInstance().getUserId();
    }

    public void onBackClick(View view) {
        adDetailsActivity.onBackPressed();
    }

    public void onCallClick(View view) {
        adDetailsActivity.callAdOwner();
    }

    public void onImageClick(View view) {
        Intent intent = new Intent(mContext, SinglePhotoViewActivity.class);
        intent.putExtra("image", adItem.getLogo());
        mContext.startActivity(intent);
    }

    public void rateAdsAction(View view) {
        Intent intent = new Intent(mContext, RateAdsScreenActivity.class);
        intent.putExtra("adItem", adItem);
        mContext.startActivity(intent);
    }

    /**
     * The same extras as a tap on an ad-chat notification: the dialog is named after the ad, so
     * 42 gives "ADS_PRIVATE_42", and the owner gets the message notifications.
     */
    public void privateChat(View view) {
        Intent intent = new Intent(mContext, AdsPrivateChatScreenActivity.class);
        intent.putExtra("dialogName", "ADS_PRIVATE_" + adItem.getId());
        intent.putExtra("raqiName", adItem.getName());
        intent.putExtra("senderId", User.getInstance().getUserId());
        intent.putExtra("senderName", User.getInstance().getName());
        intent.putExtra("senderType", User.getInstance().getUserType());
        intent.putExtra("occupantId", String.valueOf(adItem.getQuickbloxId()));
        intent.putExtra("adID", adItem.getId());
        intent.putExtra("ownerId", adItem.getIdUser());
        intent.putExtra("ownerType", adItem.getUserType());
        mContext.startActivity(intent);
    }

    /**
     * The owner's inbox of the private chats about this ad.
     */
    public void privateListChat(View view) {
        Intent intent = new Intent(mContext, AdsDialogListActivity.class);
        intent.putExtra("senderId", User.getInstance().getUserId());
        intent.putExtra("senderName", User.getInstance().getName());
        intent.putExtra("senderType", User.getInstance().getUserType());
        intent.putExtra("adID", adItem.getId());
        mContext.startActivity(intent);
    }

    /**
     * One public group per ad, for example "ADS_PUBLIC_42", shared by everyone who opens it.
     */
    public void groupChat(View view) {
        Intent intent = new Intent(mContext, AdsPublicChatGroupScreenActivity.class);
        intent.putExtra("dialogName", "ADS_PUBLIC_" + adItem.getId());
        intent.putExtra("raqiName", adItem.getName());
        intent.putExtra("senderId", User.getInstance().getUserId());
        intent.putExtra("senderName", User.getInstance().getName());
        intent.putExtra("senderType", User.getInstance().getUserType());
        intent.putExtra("adID", adItem.getId());
        mContext.startActivity(intent);
    }
}
