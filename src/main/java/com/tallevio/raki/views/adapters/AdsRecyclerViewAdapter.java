/*
 * Shows ads as cards: onBindViewHolder fills each row from an AdItem, using fallback strings for a
 * missing city or phone and an admin label for userType 0. It loads the logo twice, once as a
 * bitmap whose Palette colours the row background and once into the logo view, and opens
 * AdDetailsActivity for the item when the row is tapped.
 */
package com.tallevio.raki.views.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.tallevio.raki.R;
import com.tallevio.raki.models.AdItem;
import com.tallevio.raki.utilities.Constants;
import com.tallevio.raki.utilities.ImageLoading;
import com.tallevio.raki.views.activities.AdDetailsActivity;

import java.util.List;

public class AdsRecyclerViewAdapter extends RecyclerView.Adapter<AdsRecyclerViewAdapter.ViewHolder> {

  private final List<AdItem> mValues;
  Context mContext;

  public AdsRecyclerViewAdapter(List<AdItem> items, Context context) {
    mValues = items;
    mContext = context;
  }

  @NonNull @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.fragment_ads_item, parent, false);
    return new ViewHolder(view);
  }

  @Override public void onBindViewHolder(final ViewHolder holder, int position) {
    holder.mItem = mValues.get(position);
    holder.adNameTV.setText(holder.mItem.getName());
    // userType 0 shows the admin label instead of a username; any other value shows getUserName().
    if (holder.mItem.getUserType() == 0) {
      holder.adDescTV.setText(mContext.getString(R.string.admin));
    } else {
      holder.adDescTV.setText(String.valueOf(holder.mItem.getUserName()));

    }

    // Null and empty both fall back to not_selected; the phone below follows the same rule.
    if (holder.mItem.getCityName() != null && !holder.mItem.getCityName().equals("")) {
      holder.city_tv.setText(holder.mItem.getCityName());
    } else {
      holder.city_tv.setText(mContext.getString(R.string.not_selected));
    }

    if (holder.mItem.getTel() != null && !holder.mItem.getTel().equals("")) {
      holder.adUserPhoneTV.setText(holder.mItem.getTel());
    } else {
      holder.adUserPhoneTV.setText(mContext.getString(R.string.not_selected));
    }
    // Keeps only the text before the first "T", so "xxxxTyyyy" shows "xxxx"; a null value or one
    // without "T" sets empty text so a recycled row does not keep an earlier date.
    if (holder.mItem.getStartDATE() != null && holder.mItem.getStartDATE().contains("T")) {
      holder.date_tv.setText(holder.mItem.getStartDATE()
          .substring(0, holder.mItem.getStartDATE().indexOf("T")));
    } else {
      holder.date_tv.setText("");
    }
    holder.adv_RateBar.setRating(holder.mItem.getRateAverage());
    // The count is wrapped in parentheses, so 12 shows as "(12)".
    holder.evalNbr_tv.setText("(" + holder.mItem.getRateCount() + ")");

    // The bitmap arrives asynchronously; when it does, a Palette is generated from it, the colour
    // returned by Constants.getColor is applied to bg, and bg's alpha is set to 100.
    Glide.with(mContext).asBitmap().load(holder.mItem.getLogo()).into(new SimpleTarget<Bitmap>() {
      @Override
      public void onResourceReady(@NonNull Bitmap bitmap,
          @Nullable Transition<? super Bitmap> transition) {
        Palette p = Palette.from(bitmap).generate();
        holder.bg.setBackgroundColor(Constants.getColor(p));
        holder.bg.setAlpha(100);
      }
    });

    // A second, independent load of the same logo for the visible image, through ImageLoading with
    // R.drawable.pub passed along.
    ImageLoading.loadImage(holder.adIV, holder.mItem.getLogo(), R.drawable.pub);

    // holder.mItem is read at click time, so the tap opens details for the item the holder is
    // bound to then.
    holder.mView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        AdDetailsActivity.start(mContext, holder.mItem);
      }
    });
  }

  @Override public int getItemCount() {
    return mValues.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    private final ImageView adIV;
    private final ImageView bg;
    private final TextView adNameTV;
    private final TextView adDescTV;
    private final TextView adUserPhoneTV;
    private final TextView city_tv;
    private final TextView date_tv;
    private final SimpleRatingBar adv_RateBar;
    private final TextView evalNbr_tv;
    private final View mView;
    private AdItem mItem;

    private ViewHolder(View view) {
      super(view);
      mView = view;
      this.adIV = view.findViewById(R.id.ad_iv);
      this.bg = view.findViewById(R.id.bg);
      this.adNameTV = view.findViewById(R.id.advName_tv);
      this.adDescTV = view.findViewById(R.id.advDesc_tv);
      this.adUserPhoneTV = view.findViewById(R.id.advUserPhone_tv);
      this.city_tv = view.findViewById(R.id.city_tv);
      this.date_tv = view.findViewById(R.id.date_tv);
      this.adv_RateBar = view.findViewById(R.id.adv_RateBar);
      this.evalNbr_tv = view.findViewById(R.id.evalNbr_tv);
    }
  }
}
